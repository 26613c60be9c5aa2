package com.valtaza.ixvadex.lib.ui.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Set-top box operators of a city, one name a row (item_ir_pco).
 */
public class IrOperatorAdapter extends StkProviderMultiAdapter<IrStbOperator> {

    public IrOperatorAdapter() {
        addItemProvider(new BaseItemProvider<IrStbOperator>() {
            @Override
            public int getItemViewType() {
                return ITEM_TYPE;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_ir_pco;
            }

            @Override
            public void convert(BaseViewHolder holder, IrStbOperator item) {
                holder.setText(R.id.tvName, item.operatorName);
            }
        });
    }
}
