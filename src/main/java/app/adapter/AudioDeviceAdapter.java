/*
 * Shows AudioBean items as rows of the device layout. Each row gets the bean's name, and a check
 * mark appears only for a bean whose selected flag is set.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class AudioDeviceAdapter extends StkProviderMultiAdapter<AudioBean> {
    public AudioDeviceAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<AudioBean>(38));
        this.addItemProvider(new AudioDeviceProvider());
    }

    public class AudioDeviceProvider extends BaseItemProvider {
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
            // Uses the same item_device layout as DeviceAdapter but fills only its name and
            // check-mark views.
            AudioBean bean = (AudioBean) o;
            baseViewHolder.setText(R.id.tvDeviceItemName, bean.getName());

            // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift
            // when selection changes. Both branches run so that a recycled row is reset.
            if (bean.isSelected()) {
                baseViewHolder.getView(R.id.ivDeviceItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.ivDeviceItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
