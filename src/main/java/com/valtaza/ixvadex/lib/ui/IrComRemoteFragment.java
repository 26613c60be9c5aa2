/*
 * Shows a general remote control for a saved remote passed in as the "data" argument. initData
 * puts the remote's name on the label and builds an IrComRemoteController from it into the
 * inherited mRemoteController. getKeyValues supplies the keys for the remote's category, with each
 * key switched on.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;

import java.util.List;

public class IrComRemoteFragment extends BaseComRemoteFragment {

    private IxvaDex mRemote;

    @Override
    public List<IrKeyValue> getKeyValues() {
        if (mRemote != null) {
            List<IrKeyValue> irKeyValues = IrUtil.getKeyValues(mRemote.categoryId, true);
            if (irKeyValues != null) {
                // Each key is forced on, whatever flag IrUtil returned. A null list, or a missing
                // remote, yields null.
                for (IrKeyValue irKeyValue : irKeyValues) {
                    irKeyValue.enabled = true;
                }
            }
            return irKeyValues;
        }
        return null;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mRemote = (IxvaDex) bundle.getSerializable("data");
        if (mRemote == null) {
            return;
        }
        mDataBinding.tvName.setText(mRemote.name);
        mRemoteController = IrComRemoteController.create(mRemote);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.remoteView.setVisibility(View.VISIBLE);
    }
}
