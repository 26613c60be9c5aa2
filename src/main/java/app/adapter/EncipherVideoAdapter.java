/*
 * Shows MyVideoBean items as rows holding a Glide thumbnail loaded from the file path, plus the
 * name, size, file date and length. The adapter-wide selectMode flag decides whether each row
 * shows a selection icon, and the bean's select flag decides which icon it shows.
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

public class EncipherVideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {

    /**
     * This flag is shared by every row and read only in convert. After changing it, the rows must
     * be rebound, for example by notifying the adapter that its data changed, before the icons
     * appear or hide.
     */
    public boolean selectMode = false;

    public EncipherVideoAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<MyVideoBean>(100));
        this.addItemProvider(new EncipherVideoProvider());
    }

    public class EncipherVideoProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_encipher;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            MyVideoBean bean = (MyVideoBean) o;
            // Glide cancels any earlier load on the same ImageView, so a recycled row does not
            // keep a stale thumbnail.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivEncipherItemImg));
            baseViewHolder.setText(R.id.tvEncipherItemName, bean.getName());
            baseViewHolder.setText(R.id.tvEncipherItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize()));
            baseViewHolder.setText(R.id.tvEncipherItemDate, TimeUtils.millis2String
                    (
                            FileUtils.getFileLastModified(bean.getPath()),
                            new SimpleDateFormat("yyyy-MM-dd")
                    )
            );
            baseViewHolder.setText(R.id.tvEncipherItemLength, TimeUtil.getHHmmss(bean.getLength()));
            // In select mode the icon is made visible and then given its image. Outside select
            // mode, INVISIBLE keeps the icon's space, so the text does not move when the mode
            // toggles.
            if (selectMode) {
                baseViewHolder.getView(R.id.ivEncipherItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.setImageResource(R.id.ivEncipherItemSel, bean.isSelect() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);
            } else {
                baseViewHolder.getView(R.id.ivEncipherItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
