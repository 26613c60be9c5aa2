/*
 * Drives an infrared remote screen for a cleaning robot in one of two modes, chosen by the static
 * isAdd flag. In add mode it fetches the candidate remote indexes for the brand in bean, downloads
 * the first candidate's binary and builds a controller from it. Each power press then asks through
 * a dialog whether the device reacted: a "no" downloads the next candidate, and a "yes" saves the
 * remote and opens the rename dialog. Otherwise it builds the controller straight from the saved
 * remote in bean2. Every click, from key views and dialog buttons alike, goes through
 * onClickCallback, which picks a key by view id and sends it through the controller.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.key.IrCleanRobotKey;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import p9.ActivityRemoteJqrBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteJqrActivity extends BaseAc<ActivityRemoteJqrBinding> {

    /**
     * Static inputs read in initView, so they must be set before this activity is created: bean
     * must be non-null when isAdd is true, and bean2 when it is false.
     */
    public static IrBrand bean;
    public static IxvaDex bean2;
    /**
     * Cleared once the user confirms a candidate, which stops later power presses from opening the
     * response dialog.
     */
    public static boolean isAdd;
    private Dialog myTipDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    /**
     * Candidate indexes from listIndexes in add mode; mCurRemotePos points at the one whose binary
     * is in use. The Off button advances it one step at a time and stops at the last: with three
     * candidates, positions go 0, 1, 2, and then a toast reports none left.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    private int mCurRemotePos = 0;
    private EditText etDialogRenName;
    /**
     * Stays null until created, which happens at once for a saved remote or after a candidate's
     * binary downloads in add mode; the click guard relies on this.
     */
    private IrComRemoteController mRemoteController;

    @Override
    public int onCreate() {
        return R.layout.activity_remote_jqr;
    }

    @Override
    public void initView() {
        mDataBinding.ivRemoteJqrRename.setOnClickListener(this);
        mDataBinding.ivRemoteJqrSource.setOnClickListener(this);
        mDataBinding.ivRemoteJprSpeed.setOnClickListener(this);
        mDataBinding.ivRemoteJqrOrder.setOnClickListener(this);
        mDataBinding.ivRemoteJqrCharge.setOnClickListener(this);
        mDataBinding.ivRemoteJqrAuto.setOnClickListener(this);
        mDataBinding.ivRemoteJqrFix.setOnClickListener(this);
        mDataBinding.ivRemoteJqrTime.setOnClickListener(this);
        mDataBinding.ivRemoteJqrSpeedAdd.setOnClickListener(this);
        mDataBinding.ivRemoteJqrSpeedReduce.setOnClickListener(this);
        mDataBinding.ivRemoteJqrShang.setOnClickListener(this);
        mDataBinding.ivRemoteJqrXia.setOnClickListener(this);
        mDataBinding.ivRemoteJqrZuo.setOnClickListener(this);
        mDataBinding.ivRemoteJqrYou.setOnClickListener(this);
        mDataBinding.ivRemoteJqrRight.setOnClickListener(this);

        // Only the presence of a tag is read, by the guard in onClickCallback, which blocks tagged
        // views while no controller exists; the key actually sent is chosen from the view id. The
        // rename view stays untagged, so it works without a controller. Both ivRemoteJprSpeed and
        // ivRemoteJqrRight carry and send SPEED.
        mDataBinding.ivRemoteJqrSource.setTag(IrCleanRobotKey.POWER);
        mDataBinding.ivRemoteJprSpeed.setTag(IrCleanRobotKey.SPEED);
        mDataBinding.ivRemoteJqrOrder.setTag(IrCleanRobotKey.RESERVE);
        mDataBinding.ivRemoteJqrCharge.setTag(IrCleanRobotKey.RECHARGE);
        mDataBinding.ivRemoteJqrAuto.setTag(IrCleanRobotKey.AUTO);
        mDataBinding.ivRemoteJqrFix.setTag(IrCleanRobotKey.FIXED_POINT);
        mDataBinding.ivRemoteJqrTime.setTag(IrCleanRobotKey.TIMING);
        mDataBinding.ivRemoteJqrSpeedAdd.setTag(IrCleanRobotKey.ADD);
        mDataBinding.ivRemoteJqrSpeedReduce.setTag(IrCleanRobotKey.MINUS);
        mDataBinding.ivRemoteJqrShang.setTag(IrCleanRobotKey.FRONT);
        mDataBinding.ivRemoteJqrZuo.setTag(IrCleanRobotKey.LEFT);
        mDataBinding.ivRemoteJqrYou.setTag(IrCleanRobotKey.RIGHT);
        mDataBinding.ivRemoteJqrXia.setTag(IrCleanRobotKey.REAR);
        mDataBinding.ivRemoteJqrRight.setTag(IrCleanRobotKey.SPEED);

        // Add mode titles the screen with the brand name plus a suffix and starts the candidate
        // search, while the saved-remote mode gets a working controller immediately.
        if (isAdd) {
            mDataBinding.tvRemoteJqrName.setText(bean.name + getString(R.string.sdjqr));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvRemoteJqrName.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }

        // The three dialogs are built once here and reused; only the tip dialog is shown at once,
        // and only in add mode.
        tipDialog();
        responseDialog();
        reNameDialog();
    }


    /**
     * Shows a loading dialog that stays up through the first download: that download runs silent,
     * so it opens no second dialog, and its callback dismisses this one. On a failed request or an
     * empty list the loading is closed, and a dialog offers a retry, which re-enters this method,
     * or leaving, which finishes the activity. An empty failure message falls back to a generic
     * one.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listIndexes(this,bean.categoryId, bean.id,
                new IReqRetCallback<List<IxvaDexIndex>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<IxvaDexIndex> data) {
                        if (!success) {
                            dismissDialog();
                            msg = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                            IrDialogUtil.showNoRemoteIdxDialog(mContext, msg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                        } else {
                            if (data == null || data.size() == 0) {
                                dismissDialog();
                                IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data),
                                        isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                            } else {
                                mRemoteIndexList = data;
                                mCurRemotePos = 0;
                                downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                            }
                        }
                    }
                });
    }

    /**
     * With silent true it relies on a loading dialog already showing; with false it opens its own.
     * The outcome is judged by data alone: null data shows msg as a toast and builds no
     * controller, while any other result builds the controller from the index rather than from the
     * returned string.
     */
    private void downloadRemoteIndexBin(boolean silent, IxvaDexIndex index) {
        if (!silent) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(index, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(index);
                }
            }
        });
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 90% of the screen, truncated to whole pixels; for example 1080 px gives
        // 972 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // Not cancelable, so the user must answer Off or On and back cannot skip the choice.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        // Kept in a field because both the rename button and the On answer prefill it with the
        // current title before showing the dialog.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && v.getTag() != null) return;
        int id = v.getId();
        if (id == R.id.ivDialogTipRight) {
            myTipDialog.dismiss();
        } else if (id == R.id.tvDialogResOff) {
            myResponseDialog.dismiss();
            // Off means this candidate did not work: move to the next index and download it with
            // its own loading dialog, or report that none are left.
            if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
            else ToastUtils.showShort(R.string.ir_no_more_remote);
        } else if (id == R.id.tvDialogResOn) {
            myResponseDialog.dismiss();
            // isAdd is cleared first so later power presses act as plain keys. The remote is saved
            // under the current title, and the rename dialog opens prefilled with that same text
            // so the user can change it.
            isAdd = false;
            mRemoteController.saveRemote(mDataBinding.tvRemoteJqrName.getText().toString());
            etDialogRenName.setText(mDataBinding.tvRemoteJqrName.getText().toString());
            myReNameDialog.show();
        } else if (id == R.id.ivDialogRenameCancel) {
            myReNameDialog.dismiss();
        } else if (id == R.id.ivDialogRenameRight) {
            String name = etDialogRenName.getText().toString();
            // An empty name is rejected with a toast, and the dialog stays open because the
            // dismiss comes after this check.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            myReNameDialog.dismiss();
            mDataBinding.tvRemoteJqrName.setText(name);
            // The new title is passed on to the saved remote; this step is skipped when no
            // controller exists yet.
            if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteJqrName.getText().toString());
        } else if (id == R.id.ivRemoteJqrRename) {
            etDialogRenName.setText(mDataBinding.tvRemoteJqrName.getText().toString());
            myReNameDialog.show();
        } else {
            DelayUtil.delay(200L);
            // Every matched id assigns a key and an unmatched id returns early, so the send at the
            // end never receives null.
            IrCleanRobotKey key = null;
            if (id == R.id.ivRemoteJqrSource) {
                // Power is sent here rather than through the shared send at the end, because in
                // add mode it is the test key that triggers the response question.
                mRemoteController.handleIrKey(IrCleanRobotKey.POWER.getValue());
                // while adding, ask whether the device reacted to the power key
                if (isAdd) {
                    myResponseDialog.show();
                }
                return;
            } else if (id == R.id.ivRemoteJprSpeed) {
                key = IrCleanRobotKey.SPEED;
            } else if (id == R.id.ivRemoteJqrOrder) {
                key = IrCleanRobotKey.RESERVE;
            } else if (id == R.id.ivRemoteJqrCharge) {
                key = IrCleanRobotKey.RECHARGE;
            } else if (id == R.id.ivRemoteJqrAuto) {
                key = IrCleanRobotKey.AUTO;
            } else if (id == R.id.ivRemoteJqrFix) {
                key = IrCleanRobotKey.FIXED_POINT;
            } else if (id == R.id.ivRemoteJqrTime) {
                key = IrCleanRobotKey.TIMING;
            } else if (id == R.id.ivRemoteJqrSpeedAdd) {
                key = IrCleanRobotKey.ADD;
            } else if (id == R.id.ivRemoteJqrSpeedReduce) {
                key = IrCleanRobotKey.MINUS;
            } else if (id == R.id.ivRemoteJqrShang) {
                key = IrCleanRobotKey.FRONT;
            } else if (id == R.id.ivRemoteJqrXia) {
                key = IrCleanRobotKey.REAR;
            } else if (id == R.id.ivRemoteJqrZuo) {
                key = IrCleanRobotKey.LEFT;
            } else if (id == R.id.ivRemoteJqrYou) {
                key = IrCleanRobotKey.RIGHT;
            } else if (id == R.id.ivRemoteJqrRight) {
                key = IrCleanRobotKey.SPEED;
            } else {
                return;
            }
            mRemoteController.handleIrKey(key.getValue());
        }
    }
}
