/*
 * Matches a set-top-box remote for one operator. initData reads the IrStbOperator from the
 * arguments, titles the screen with the STB category name and requests indexes by city code and
 * operator id. Results go to the inherited handleOnResult.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import java.util.List;

import databinding.FragmentIrSelComRemoteBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class IrSelStbRemoteFragment extends BaseSelComRemoteFragment {

    private IrStbOperator mOperator;

    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listStbIndexes(getViewLifecycleOwner(), mOperator.cityCode, mOperator.operatorId, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<IxvaDexIndex> remoteIndexList) {
                // Success, error text and list are passed on unchanged, and the loading dialog is
                // not dismissed here.
                handleOnResult(success,errMsg,remoteIndexList);
            }
        });
    }

    @Override
    public List<IrKeyValue> getKeyValues() {
        // Keys always come from the STB category; the operator only gates them, so this returns
        // null before initData.
        if (mOperator != null){
            return IrUtil.getKeyValues(Category.STB.getId(),true);
        }
        return null;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // With no operator under "data", no title is set and nothing is requested.
        mOperator = (IrStbOperator) bundle.getSerializable("data");
        if (mOperator == null){
            return;
        }
        ((FragmentIrSelComRemoteBinding)mDataBinding).tvTitle.setText(Category.STB.getName());
        reqRemoteIndexAndDownloadFirst();
    }
}
