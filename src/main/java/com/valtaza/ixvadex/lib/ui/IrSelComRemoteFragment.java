/*
 * Matches a remote for a brand. initData reads the IrBrand from the arguments, titles the screen
 * and requests the brand's remote index list. The result goes unchanged to the inherited
 * handleOnResult, and getKeyValues supplies keys for the brand's category.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import java.util.List;

import databinding.FragmentIrSelComRemoteBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class IrSelComRemoteFragment extends BaseSelComRemoteFragment {

    private IrBrand mBrand;


    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listIndexes(getViewLifecycleOwner(), mBrand.categoryId, mBrand.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<IxvaDexIndex> remoteIndexList) {
                // This callback does not dismiss the loading dialog itself.
                handleOnResult(success,errMsg,remoteIndexList);
            }
        });
    }

    @Override
    public List<IrKeyValue> getKeyValues() {
        // Returns null until initData has read a brand.
        if (mBrand != null) {
            return IrUtil.getKeyValues(mBrand.categoryId,true);
        }
        return null;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // With no brand under "data", no title is set and nothing is requested.
        mBrand = (IrBrand) bundle.getSerializable("data");
        if (mBrand == null){
            return;
        }
        // The title joins the brand name and the category name with no separator.
        String categoryName = Category.getCategory(mBrand.categoryId).getName();
        ((FragmentIrSelComRemoteBinding)mDataBinding).tvTitle.setText(mBrand.name+categoryName);

        reqRemoteIndexAndDownloadFirst();
    }
}
