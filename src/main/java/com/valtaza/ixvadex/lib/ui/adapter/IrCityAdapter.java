package com.valtaza.ixvadex.lib.ui.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrCity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Cities of a province, one name a row (item_ir_pco).
 */
public class IrCityAdapter extends StkProviderMultiAdapter<IrCity> {

    public IrCityAdapter() {
        addItemProvider(new BaseItemProvider<IrCity>() {
            @Override
            public int getItemViewType() {
                return ITEM_TYPE;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_ir_pco;
            }

            @Override
            public void convert(BaseViewHolder holder, IrCity item) {
                holder.setText(R.id.tvName, item.name);
            }
        });
    }
}
