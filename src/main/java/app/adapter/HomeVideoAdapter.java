/*
 * Fills video tiles from MyVideoBean items. Each tile gets a thumbnail that Glide loads from the
 * file path, and the length formatted by TimeUtil.getHHmmss.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import flc.ast.bean.MyVideoBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class HomeVideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {
    public HomeVideoAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<MyVideoBean>(100));
        this.addItemProvider(new HomeVideoProvider());
    }

    public class HomeVideoProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_video;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            MyVideoBean bean = (MyVideoBean) o;
            // Only the image and the length are bound, so the bean's name, size and date do not
            // appear in this layout. Glide loads the path and replaces any earlier request on the
            // recycled view.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivHomeVideoItemImg));
            baseViewHolder.setText(R.id.tvHomeVideoItemTime, TimeUtil.getHHmmss(bean.getLength()));
        }
    }
}
