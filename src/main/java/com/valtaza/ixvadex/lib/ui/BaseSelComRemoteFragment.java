/*
 * Finds a working code set for a common remote by trial. A subclass fetches candidate indexes and
 * passes them to handleOnResult, which downloads the first candidate and builds a controller from
 * it. While matching, each power press hands code 0 to the controller and then asks through
 * IrRespDialog whether the device reacted. A yes ends matching, saves the remote and enables the
 * keys; a no moves on to the next candidate. mRemoteIndexList and mCurRemotePos hold the
 * candidates and the one being tried.
 */
package com.valtaza.ixvadex.lib.ui;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.dialog.IrRespDialog;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;

public abstract class BaseSelComRemoteFragment extends BaseComRemoteFragment {

    public IrRespDialog mRespDialog;

    /**
     * True until the user confirms a candidate; after that the power button only sends its code.
     */
    public boolean isInMatch = true;

    private void showRespDialog() {
        if (mRespDialog == null) {
            mRespDialog = new IrRespDialog(getContext());
            mRespDialog.setListener(new IrRespDialog.Listener() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        isInMatch = false;
                        mDataBinding.modifyNameBtn.setVisibility(View.VISIBLE);
                        saveRemote();
                        enableAllKey(true);
                    } else if (mCurRemotePos < mRemoteIndexList.size() - 1) {
                        mCurRemotePos++;
                        IxvaDexIndex remoteIndex = mRemoteIndexList.get(mCurRemotePos);
                        downloadRemoteIndexBin(false, remoteIndex);
                    } else {
                        ToastUtils.showShort(R.string.ir_no_more_remote);
                    }
                }
            });
        }
        mRespDialog.show();
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden during matching and shown once a candidate is confirmed.
        mDataBinding.modifyNameBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        // super has already handed the power code to the controller, so the dialog asks about a
        // press the device has just received.
        if (view == mDataBinding.powerBtn) {
            if (!isInMatch) {
                return;
            }
            showRespDialog();
        }
    }

    public void saveRemote() {
        String name = mDataBinding.nameText.getText().toString();
        if (mRemoteController != null) {
            mRemoteController.saveRemote(name);
        }
    }

    public List<IxvaDexIndex> mRemoteIndexList;
    public int mCurRemotePos = 0;

    /**
     * isLoadingShown true skips showing the loading dialog. The controller is replaced when content
     * arrives. On failure it is cleared, so that keys never send the codes of a candidate the user
     * turned down, and msg is toasted.
     */
    public void downloadRemoteIndexBin(boolean isLoadingShown, IxvaDexIndex remoteIndex) {
        if (!isLoadingShown) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                // A null path counts as failure whatever success says; the controller is built
                // from the index, not from this path.
                String binPath = (String) obj;
                dismissDialog();
                if (binPath == null) {
                    mRemoteController = null;
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    /**
     * A failed request or an empty list ends in a dialog that retries or closes the screen.
     * Otherwise matching restarts at index 0.
     */
    public void handleOnResult(boolean success, String msg, List<IxvaDexIndex> remoteIndexList) {
        if (!success) {
            dismissDialog();
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.ir_get_data_exception);
            }
            // Choosing retry reruns initData; declining closes the host activity.
            IrDialogUtil.showNoRemoteIdxDialog(getContext(), msg, isTryDownloadFirst -> { if (isTryDownloadFirst) initData(); else finishOnNoRemoteIdx(this); });
        } else if (remoteIndexList == null || remoteIndexList.size() == 0) {
            dismissDialog();
            IrDialogUtil.showNoRemoteIdxDialog(getContext(), getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) initData(); else finishOnNoRemoteData(this); });
        } else {
            mRemoteIndexList = remoteIndexList;
            mCurRemotePos = 0;
            // Passes true, so no further loading dialog is opened; the one dismissed when the
            // download answers is whichever dialog the caller showed.
            downloadRemoteIndexBin(true, remoteIndexList.get(0));
        }
    }


    private void finishActivityForNoRemoteIdx() {
        getActivity().finish();
    }

    private void finishActivityForNoRemoteData() {
        getActivity().finish();
    }

    /**
     * These static wrappers let the dialog callbacks finish the host activity; both paths end the
     * same way.
     */
    public static void finishOnNoRemoteIdx(BaseSelComRemoteFragment fragment) {
        fragment.finishActivityForNoRemoteIdx();
    }

    public static void finishOnNoRemoteData(BaseSelComRemoteFragment fragment) {
        fragment.finishActivityForNoRemoteData();
    }
}
