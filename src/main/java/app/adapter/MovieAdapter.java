/*
 * Renders StkResBean resources the same way as HotAdapter but with its own item_movie layout: a
 * Glide thumbnail from the thumbnail URL, plus the name.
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

public class MovieAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MovieAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<StkResBean>(126));
        this.addItemProvider(new MovieProvider());
    }

    public class MovieProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;
            // Glide loads getThumbUrl() asynchronously. A failed load leaves the picture missing,
            // but the name is still set on the next line.
            Glide.with(getContext()).load(bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivMovieItemImg));
            baseViewHolder.setText(R.id.tvMovieItemName, bean.getName());
        }
    }
}
