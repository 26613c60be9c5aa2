package com.valtaza.ixvadex.lib.ui.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Provinces of the set-top box flow, one name a row (item_ir_pco).
 */
public class IrProvinceAdapter extends StkProviderMultiAdapter<IrProvince> {

    public IrProvinceAdapter() {
        addItemProvider(new BaseItemProvider<IrProvince>() {
            @Override
            public int getItemViewType() {
                return ITEM_TYPE;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_ir_pco;
            }

            @Override
            public void convert(BaseViewHolder holder, IrProvince item) {
                holder.setText(R.id.tvName, item.name);
            }
        });
    }
}
