/*
 * Shows a saved air-conditioner remote: initData builds the controller from the IxvaDex argument
 * and listens to it, and clicks on tagged buttons or on rename are handled after the base delay.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import com.valtaza.ixvadex.lib.base.IrAcRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;

public class IrAcRemoteFragment extends BaseAcRemoteFragment {

    private IxvaDex mRemote;

    @Override
    public void initView() {
        super.initView();
        mDataBinding.renameBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Needs an IxvaDex stored as "data". Without it no controller is made and every key does
     * nothing.
     */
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
        mDataBinding.nameText.setText(mRemote.name);
        mAcRemoteController = IrAcRemoteController.create(mRemote);
        // Registering here is what lets state changes redraw the view.
        mAcRemoteController.setListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        Object obj = view.getTag();
        // The two checks are independent; renameBtn has no tag, so it reaches only the rename
        // branch.
        if (obj != null && obj instanceof IrAcKey) {
            IrAcKey key = (IrAcKey) obj;
            handleIrKey(key);
        }
        if (view == mDataBinding.renameBtn) {
            showModifyNameDialog();
        }
    }

}
