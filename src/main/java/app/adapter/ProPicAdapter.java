/*
 * Shows SelectMediaEntity items as picture tiles. Glide loads each image from its path, and a
 * selection mark is shown only for checked entities.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public ProPicAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(126));
        this.addItemProvider(new ProPicProvider());
    }

    public class ProPicProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro_pic;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity bean = (SelectMediaEntity) o;
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivProPicItemImg));
            // GONE removes the mark entirely when the entry is unchecked. Because both states are
            // set on every bind, a recycled tile never keeps another entry's check. A change to
            // isChecked takes effect only after the tile is rebound.
            baseViewHolder.getView(R.id.ivProPicItemSel).setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
}
