/*
 * Renders MyCategoryBean items as selectable tabs. Each row shows the name, and the bean's select
 * flag picks between the on and off backgrounds and between black and grey text.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import flc.ast.bean.MyCategoryBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CategoryAdapter extends StkProviderMultiAdapter<MyCategoryBean> {
    public CategoryAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<MyCategoryBean>(82));
        this.addItemProvider(new CategoryProvider());
    }

    public class CategoryProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_category;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            MyCategoryBean bean = (MyCategoryBean) o;
            baseViewHolder.setText(R.id.tvCategoryItemName, bean.getName());
            // Both branches set the background and the text colour, so a recycled row always
            // matches its current bean. To move the highlight, update the select flags and rebind
            // the affected rows.
            if (bean.isSelect()) {
                baseViewHolder.setBackgroundResource(R.id.llCategoryItem, R.drawable.shape_category);
                // Colours are parsed from ARGB hex on every bind: #FF000000 is opaque black and
                // #FF949494 is opaque grey.
                baseViewHolder.setTextColor(R.id.tvCategoryItemName, Color.parseColor("#FF000000"));
            } else {
                baseViewHolder.setBackgroundResource(R.id.llCategoryItem, R.drawable.shape_category_off);
                baseViewHolder.setTextColor(R.id.tvCategoryItemName, Color.parseColor("#FF949494"));
            }
        }
    }
}
