/*
 * Lists MyVideoBean videos as item_pro_video rows with a thumbnail, name, modified date, size,
 * duration and a selection mark. The selection flag lives on each bean, so flipping it and
 * rebinding the row swaps the mark and the size label. The constructor adds a
 * StkSingleSpanProvider before ProVideoProvider, which uses view type 1.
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

public class ProVideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {

    public ProVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new ProVideoProvider());
    }

    public class ProVideoProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            MyVideoBean videoBean = (MyVideoBean) o;
            // Glide loads the thumbnail straight from the video's file path, so the video file
            // itself is the image source.
            Glide.with(getContext()).load(videoBean.getPath()).into((ImageView) helper.getView(R.id.ivProVideoItemImg));
            helper.setText(R.id.tvProVideoItemName, videoBean.getName());
            // The date comes from the file's last-modified time on disk rather than from the bean,
            // formatted as yyyy-MM-dd.
            helper.setText(R.id.tvProVideoItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(videoBean.getPath()), new SimpleDateFormat("yyyy-MM-dd")));
            helper.setText(R.id.tvProVideoItemSize, ConvertUtils.byte2FitMemorySize(videoBean.getSize()));
            helper.setText(R.id.tvProVideoItemLength, TimeUtil.getHHmmss(videoBean.getLength()));
            // Selected rows show the check image in place of the size text. Both views are set in
            // each branch, so a recycled row never keeps the previous item's state.
            if (videoBean.isSelect()) {
                helper.getView(R.id.ivProVideoItemSel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvProVideoItemSize).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivProVideoItemSel).setVisibility(View.GONE);
                helper.getView(R.id.tvProVideoItemSize).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro_video;
        }
    }
}
