/*
 * Lists LelinkServiceInfo devices as item_search rows. Each row shows the device name, with icons
 * and a text color that depend on whether the device reports itself connected.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {

    public SearchAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(38));
        addItemProvider(new SearchProvider());
    }

    public class SearchProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            LelinkServiceInfo lelinkServiceInfo = (LelinkServiceInfo) o;
            helper.setText(R.id.tvSearchItemName, lelinkServiceInfo.getName());
            // This initial value is overwritten in both branches. Each branch sets the device
            // icon, the action icon and the color together, so a recycled row never mixes states.
            String colorStr = "#FFFFFFFF";
            if (lelinkServiceInfo.isConnect()) {
                helper.setImageResource(R.id.ivSearchItemIcon, R.drawable.atoupsheb);
                helper.setImageResource(R.id.ivSearchItemSel, R.drawable.aduankai);
                colorStr = "#FF3160FF";
            } else {
                helper.setImageResource(R.id.ivSearchItemIcon, R.drawable.atoupshebai);
                helper.setImageResource(R.id.ivSearchItemSel, R.drawable.alianjie);
                colorStr = "#FFFFFFFF";
            }
            // Color.parseColor reads the strings as ARGB hex, so connected names are drawn in
            // opaque blue #FF3160FF and the others in opaque white.
            helper.setTextColor(R.id.tvSearchItemName, Color.parseColor(colorStr));
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }
    }
}
