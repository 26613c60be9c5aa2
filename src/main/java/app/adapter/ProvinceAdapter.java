/*
 * Shows IrProvince items by name in item_address's tvAddressItemText, with the same row layout and
 * text id as the city and operator lists.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProvinceAdapter extends StkProviderMultiAdapter<IrProvince> {

    public ProvinceAdapter() {
        // The StkSingleSpanProvider is added before ProvinceProvider, which handles view type 1
        // and casts each item to IrProvince.
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new ProvinceProvider());
    }

    public class ProvinceProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            IrProvince province = (IrProvince) o;
            helper.setText(R.id.tvAddressItemText, province.name);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_address;
        }
    }
}
