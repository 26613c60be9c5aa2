/*
 * Lists the cities of a province chosen on the previous screen and sends a tapped city on to
 * operator selection. The province arrives as the serializable "data" argument. If the arguments
 * or the province are missing, initData stops after setting the empty view and makes no request.
 * Otherwise it asks for cities by province code under the view lifecycle, and the callback closes
 * the loading dialog before filling the list or showing the message.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import app.adapter.CityAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.retrofit.IReqRetCallback;

public class IrCityFragment extends BasePcoFragment {

    private CityAdapter mAdapter;
    private IrProvince mProvince;

    @Override
    public StkProviderMultiAdapter getAdapter() {
        // mAdapter is assigned only here, so initData relies on getAdapter having already run.
        mAdapter = new CityAdapter();
        return mAdapter;
    }

    @Override
    public void initData() {
        mAdapter.setEmptyView(R.layout.layout_ir_no_data);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mProvince = (IrProvince) bundle.getSerializable("data");
        if (mProvince == null) {
            return;
        }

        loadData();
    }


    private void loadData() {
        showDialog(getString(R.string.loading));
        String code = mProvince.code;
        // Only the first two characters of the code are sent. For example, "110000" becomes "11".
        // A null code, or one of two characters or fewer, is sent unchanged.
        if (code != null && code.length() > 2) {
            code = code.substring(0, 2);
        }

        IRextReqManager.irextApi().listCities(getViewLifecycleOwner(), code, new IReqRetCallback<List<IrCity>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrCity> data) {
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
        IrCity irCity = (IrCity) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", irCity);

        // The city goes on as "data", which IrOperatorFragment reads to get the city code for its
        // request.
        IrContentActivity.start(getContext(), getString(R.string.ir_sel_operator), IrOperatorFragment.class, bundle);
    }

}
