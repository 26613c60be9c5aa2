/*
 * Lists the set-top-box operators of a city chosen on the previous screen and sends a tapped
 * operator on to remote selection. The city arrives as the "data" argument. Without arguments or a
 * city, initData returns after setting the empty view and no request is made. Otherwise
 * listOperators is called with the city's code under the view lifecycle, and the callback closes
 * the loading dialog before filling the list or showing the message.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import app.adapter.OperatorAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.retrofit.IReqRetCallback;

public class IrOperatorFragment extends BasePcoFragment {

    private OperatorAdapter mAdapter;
    private IrCity mCity;

    @Override
    public StkProviderMultiAdapter getAdapter() {
        // mAdapter is assigned only here, so initData relies on getAdapter having already run.
        mAdapter = new OperatorAdapter();
        return mAdapter;
    }

    @Override
    public void initData() {
        mAdapter.setEmptyView(R.layout.layout_ir_no_data);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mCity = (IrCity) bundle.getSerializable("data");
        if (mCity == null) {
            return;
        }

        loadData();
    }


    private void loadData() {
        showDialog(getString(R.string.loading));
        // The city code is sent as it is, unlike the province code, which IrCityFragment cuts to
        // two characters.
        IRextReqManager.irextApi().listOperators(getViewLifecycleOwner(), mCity.code, new IReqRetCallback<List<IrStbOperator>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrStbOperator> data) {
                dismissDialog();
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
        IrStbOperator irStbOperator = (IrStbOperator) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", irStbOperator);

        // The operator is passed on as "data" for IrSelStbRemoteFragment.
        IrContentActivity.start(getContext(), getString(R.string.ir_remote_controller), IrSelStbRemoteFragment.class, bundle);
    }

}
