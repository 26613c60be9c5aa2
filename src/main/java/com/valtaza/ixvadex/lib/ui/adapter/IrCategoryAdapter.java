/*
 * Shows IrCategory items in a RecyclerView through BaseQuickAdapter, inflating item_ir_category
 * for each row and writing the category's name into its tvName text.
 */
package com.valtaza.ixvadex.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;

/**
 * Device categories as tiles of a grid of spanCount columns.
 */
public class IrCategoryAdapter extends BaseQuickAdapter<IrCategory, BaseViewHolder> {

    public IrCategoryAdapter(int spanCount) {
        super(R.layout.item_ir_category);
    }

    /**
     * Runs for each row the adapter binds; only the name is written.
     */
    @Override
    protected void convert(BaseViewHolder holder, IrCategory item) {
        holder.setText(R.id.tvName, item.name);
    }
}
