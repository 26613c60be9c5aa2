/*
 * Lists cast receivers from the Lelink SDK, one LelinkServiceInfo per row. Each row shows the
 * device name and is styled by the info's connect flag.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DeviceAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {
    public DeviceAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<LelinkServiceInfo>(38));
        this.addItemProvider(new DeviceProvider());
    }

    public class DeviceProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The connect state is read from the info object at bind time, so a connection change
            // shows only after the row is rebound.
            LelinkServiceInfo bean = (LelinkServiceInfo) o;
            baseViewHolder.setText(R.id.tvDeviceItemName, bean.getName());

            // A connected device gets the atoupsheb icon, blue text (#FF3160FF) and a visible
            // check mark. Other devices get the atoupshebai icon, white text and a hidden mark
            // that still keeps its space. Each branch resets all three views because rows are
            // recycled.
            if (bean.isConnect()) {
                baseViewHolder.setImageResource(R.id.ivDeviceItemIcon, R.drawable.atoupsheb);
                baseViewHolder.setTextColor(R.id.tvDeviceItemName, Color.parseColor("#FF3160FF"));
                baseViewHolder.getView(R.id.ivDeviceItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.setImageResource(R.id.ivDeviceItemIcon, R.drawable.atoupshebai);
                baseViewHolder.setTextColor(R.id.tvDeviceItemName, Color.parseColor("#FFFFFFFF"));
                baseViewHolder.getView(R.id.ivDeviceItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
