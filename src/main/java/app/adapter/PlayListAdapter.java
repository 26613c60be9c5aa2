/*
 * Binds MyVideoBean items to play-list rows that show a Glide thumbnail from the file path, the
 * name, the file date, the size and the length. The bean's select flag swaps the size label for a
 * selection mark, so a selected row shows the mark in place of its size.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.bean.MyVideoBean;

import java.text.SimpleDateFormat;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class PlayListAdapter extends StkProviderMultiAdapter<MyVideoBean> {
    public PlayListAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<MyVideoBean>(70));
        this.addItemProvider(new PlayListProvider());
    }

    public class PlayListProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_play_list;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            MyVideoBean bean = (MyVideoBean) o;
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivPlayListItemImg));
            baseViewHolder.setText(R.id.tvPlayListItemName, bean.getName());
            // The date is the file's last-modified time, read from disk at each bind and printed
            // as year-month-day in the default time zone.
            baseViewHolder.setText(R.id.tvPlayListItemDate, TimeUtils.millis2String
                    (
                            FileUtils.getFileLastModified(bean.getPath()),
                            new SimpleDateFormat("yyyy-MM-dd")
                    )
            );
            baseViewHolder.setText(R.id.tvPlayListItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize()));
            baseViewHolder.setText(R.id.tvPlayListItemLength, TimeUtil.getHHmmss(bean.getLength()));

            // Using GONE on both sides lets the mark and the size label share one spot, so exactly
            // one of them is visible per row. Both are reset on every bind because rows are
            // recycled.
            if (bean.isSelect()) {
                baseViewHolder.getView(R.id.ivPlayListItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvPlayListItemSize).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.ivPlayListItemSel).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tvPlayListItemSize).setVisibility(View.VISIBLE);
            }
        }
    }
}
