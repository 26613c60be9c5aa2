/*
 * Lists provinces as the first step of set-top-box remote setup and opens city selection for the
 * one tapped. It reads no arguments. initData sets the empty view and at once requests provinces
 * under the view lifecycle, and a loading dialog stays up until the callback closes it.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import app.adapter.ProvinceAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.retrofit.IReqRetCallback;

public class IrProvinceFragment extends BasePcoFragment {

    private ProvinceAdapter mAdapter;

    @Override
    public StkProviderMultiAdapter getAdapter() {
        mAdapter = new ProvinceAdapter();
        return mAdapter;
    }

    @Override
    public void initData() {
        mAdapter.setEmptyView(R.layout.layout_ir_no_data);
        loadData();
    }


    private void loadData() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listProvinces(getViewLifecycleOwner(), new IReqRetCallback<List<IrProvince>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrProvince> data) {
                dismissDialog();
                // Only a null list is treated as an error. An empty list simply shows the empty
                // view.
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
        IrProvince irProvince = (IrProvince) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", irProvince);

        // The province goes on as "data", and IrCityFragment trims its code before requesting
        // cities.
        IrContentActivity.start(getContext(), getString(R.string.ir_sel_city), IrCityFragment.class, bundle);
    }

}
