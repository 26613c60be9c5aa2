/*
 * Lists MyVideoBean videos as item_video rows, reading three public adapter fields on every bind:
 * keyword highlights a search match in the name, showSelect shows the selection image, and
 * hideMore drops the more button. A change to any of them only reaches rows bound afterwards, so
 * the list has to be refreshed. VideoProvider is an inner class so it can see these fields.
 */
package app.adapter;

import android.text.Html;
import android.text.TextUtils;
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

public class VideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new VideoProvider());
    }

    public boolean showSelect = false;
    public boolean hideMore = false;
    /**
     * An empty keyword means no highlighting. Otherwise the name is split around the spot where
     * this text first occurs.
     */
    public String keyword = "";

    public class VideoProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            MyVideoBean videoBean = (MyVideoBean) o;
            Glide.with(getContext()).load(videoBean.getPath()).into((ImageView) helper.getView(R.id.ivVideoItemImg));
            CharSequence cs;
            if (TextUtils.isEmpty(keyword)) {
                cs = videoBean.getName();
            } else {
                // Only the first occurrence is wrapped. For the name "holiday.mp4" and keyword
                // "day", index is 4 and length is 3, giving "holi" plus the font tag around "day"
                // plus ".mp4". Html.fromHtml then turns this into styled text with "day" drawn in
                // #3160FF.
                int index = videoBean.getName().indexOf(keyword);
                int keywordLength = keyword.length();
                String highlightedName = videoBean.getName().substring(0, index) + "<font color=#3160FF>" + videoBean.getName().substring(index, index + keywordLength) + "</font>" + videoBean.getName().substring(index + keywordLength, videoBean.getName().length());
                cs = Html.fromHtml(highlightedName);
            }
            helper.setText(R.id.tvVideoItemName, cs);
            helper.setText(R.id.tvVideoItemSize, ConvertUtils.byte2FitMemorySize(videoBean.getSize()));
            helper.setText(R.id.tvVideoItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(videoBean.getPath()), new SimpleDateFormat("yyyy-MM-dd")));
            helper.setText(R.id.tvVideoItemLength, TimeUtil.getHHmmss(videoBean.getLength()));

            // INVISIBLE keeps the selection image's space, so rows don't shift when selection mode
            // toggles. The more button below uses GONE and gives its space up.
            if (showSelect) {
                helper.getView(R.id.ivVideoItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivVideoItemSel, videoBean.isSelect() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);
            } else {
                helper.getView(R.id.ivVideoItemSel).setVisibility(View.INVISIBLE);
            }
            View ivVideoItemMore = helper.getView(R.id.ivVideoItemMore);
            if (hideMore) {
                ivVideoItemMore.setVisibility(View.GONE);
            } else {
                ivVideoItemMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }
    }
}
