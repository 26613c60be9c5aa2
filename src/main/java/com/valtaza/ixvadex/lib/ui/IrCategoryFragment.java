/*
 * Shows remote device categories fetched from the network in a two-column grid and routes a tapped
 * category onward. initData makes one listCategories request tied to the view lifecycle. A loading
 * dialog stays up until the callback closes it, and the callback then either fills the adapter or
 * shows the returned message. A tap opens IrContentActivity hosting IrBrandFragment with the
 * category under "data", except for the set-top-box category, which starts the province, city and
 * operator screens instead.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.ui.adapter.IrCategoryAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import databinding.FragmentIrCategoryBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.retrofit.IReqRetCallback;

public class IrCategoryFragment extends BaseNoModelFragment<FragmentIrCategoryBinding> {

    private IrCategoryAdapter mAdapter;


    @Override
    public int onCreate() {
        return R.layout.fragment_ir_category;
    }

    @Override
    public void initView() {
        // The grid's span count of 2 is the same count passed to the adapter below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mDataBinding.rvCategory.setLayoutManager(layoutManager);
        mAdapter = new IrCategoryAdapter(2);
        mDataBinding.rvCategory.setAdapter(mAdapter);
        // This shows while the adapter has no items, both before the request returns and when the
        // server sends an empty list.
        mAdapter.setEmptyView(R.layout.layout_ir_no_data);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listCategories(getViewLifecycleOwner(), new IReqRetCallback<List<IrCategory>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrCategory> data) {
                dismissDialog();
                // Only a null list counts as failure, whatever the success flag says. An empty
                // list still goes to the adapter and shows the empty view.
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mAdapter.setNewInstance(data);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        IrCategory irCategory = (IrCategory) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", irCategory);
        // The set-top-box branch passes no bundle, since IrProvinceFragment loads provinces
        // without reading any arguments.
        if (irCategory.id != Category.STB.getId()) {
            IrContentActivity.start(getContext(), irCategory.name, IrBrandFragment.class, bundle);
        } else {
            IrContentActivity.start(getContext(), getString(R.string.ir_sel_province), IrProvinceFragment.class);
        }
    }
}
