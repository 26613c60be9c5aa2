/*
 * Binds IrCity items to item_address rows, showing each city's name in tvAddressItemText. The
 * constructor registers a StkSingleSpanProvider and then CityProvider, which claims view type 1.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrCity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CityAdapter extends StkProviderMultiAdapter<IrCity> {

    public CityAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new CityProvider());
    }

    public class CityProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            IrCity city = (IrCity) o;
            helper.setText(R.id.tvAddressItemText, city.name);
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
