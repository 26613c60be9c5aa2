/*
 * Binds StkResBean resources to item_tab cells with a thumbnail, name and description. The
 * StkSingleSpanProvider is registered before TabProvider, which claims view type 1.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class TabAdapter extends StkProviderMultiAdapter<StkResBean> {

    public TabAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new TabProvider());
    }

    public class TabProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object iData) {
            StkResBean itemBean = (StkResBean) iData;
            // Glide fetches the thumbnail from the bean's thumb URL into ivTabItemImg. The name
            // and description are plain text copied from the bean on each bind.
            Glide.with(getContext()).load(itemBean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivTabItemImg));
            helper.setText(R.id.tvTabItemName, itemBean.getName());
            helper.setText(R.id.tvTabItemDesc, itemBean.getDesc());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tab;
        }
    }
}
