/*
 * Renders StkResBean resources as cards, each with a thumbnail that Glide fetches from the bean's
 * thumbnail URL and with the bean's name.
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

public class HotAdapter extends StkProviderMultiAdapter<StkResBean> {
    public HotAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<StkResBean>(126));
        this.addItemProvider(new HotProvider());
    }

    public class HotProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;

            // The image loads asynchronously, so the name is set at once and the picture appears
            // when Glide finishes. A new load on a recycled view replaces the old one.
            Glide.with(getContext()).load(bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivHotItemImg));
            baseViewHolder.setText(R.id.tvHotItemName, bean.getName());
        }
    }
}
