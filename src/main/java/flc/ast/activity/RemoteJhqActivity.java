/*
 * Turns the screen into an infrared remote that sends air-cleaner keys through an
 * IrComRemoteController, in one of two modes chosen by the static fields before launch. In add
 * mode it requests the index list for the brand in bean, downloads the first candidate's binary
 * and lets the user test it with the power key, moving to the next candidate each time the device
 * does not respond. Otherwise it builds the controller straight from the saved remote in bean2.
 * Key presses, the yes/no response dialog and the rename dialog all run through onClickCallback,
 * which shares the controller, the index list and the current position with the download
 * callbacks.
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

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.key.IrAirCleanKey;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import p9.ActivityRemoteJhqBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteJhqActivity extends BaseAc<ActivityRemoteJhqBinding> {

    /**
     * Brand used only in add mode: its name builds the title, and its categoryId and id select the
     * index list to request.
     */
    public static IrBrand bean;
    /**
     * Saved remote used when isAdd is false; its name becomes the title and the controller is
     * created from it at once.
     */
    public static IxvaDex bean2;
    /**
     * Static mode flag read by initView, tipDialog and the power key; the yes answer clears it, so
     * later power presses stop asking for a response.
     */
    public static boolean isAdd;

    private IrComRemoteController mRemoteController;
    private Dialog myReNameDialog, myResponseDialog, myTipDialog;
    private EditText etDialogRenName;
    /**
     * Candidate indexes for the brand; replaced by the server's list, with mCurRemotePos as the
     * index of the candidate now loaded.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    private int mCurRemotePos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_remote_jhq;
    }

    @Override
    public void initView() {
        mDataBinding.ivRemoteJhqBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivRemoteJhqRename.setOnClickListener(this);
        mDataBinding.ivRemoteJhqSource.setOnClickListener(this);
        mDataBinding.ivRemoteJhqFl.setOnClickListener(this);
        mDataBinding.ivRemoteJhqStrength.setOnClickListener(this);
        mDataBinding.ivRemoteJhqLight.setOnClickListener(this);
        mDataBinding.ivRemoteJhqAuto.setOnClickListener(this);
        mDataBinding.ivRemoteJhqMode.setOnClickListener(this);
        mDataBinding.ivRemoteJhqTime.setOnClickListener(this);
        mDataBinding.ivRemoteJhqPowerAdd.setOnClickListener(this);
        mDataBinding.ivRemoteJhqPowerReduce.setOnClickListener(this);
        mDataBinding.ivRemoteJhqShang.setOnClickListener(this);
        mDataBinding.ivRemoteJhqXia.setOnClickListener(this);
        mDataBinding.ivRemoteJhqZuo.setOnClickListener(this);
        mDataBinding.ivRemoteJhqYou.setOnClickListener(this);
        mDataBinding.ivRemoteJhqRight.setOnClickListener(this);

        // These tags matter only as a non-null marker for the guard at the top of onClickCallback;
        // the switch there picks keys by view id, not by tag. The rename view stays untagged so it
        // works before any controller exists.
        mDataBinding.ivRemoteJhqSource.setTag(IrAirCleanKey.POWER);
        mDataBinding.ivRemoteJhqFl.setTag(IrAirCleanKey.WIND_POWER);
        mDataBinding.ivRemoteJhqStrength.setTag(IrAirCleanKey.STRONG);
        mDataBinding.ivRemoteJhqLight.setTag(IrAirCleanKey.LIGHT);
        mDataBinding.ivRemoteJhqAuto.setTag(IrAirCleanKey.AUTO);
        mDataBinding.ivRemoteJhqMode.setTag(IrAirCleanKey.MODE);
        mDataBinding.ivRemoteJhqTime.setTag(IrAirCleanKey.TIMING);
        mDataBinding.ivRemoteJhqPowerAdd.setTag(IrAirCleanKey.ADD);
        mDataBinding.ivRemoteJhqPowerReduce.setTag(IrAirCleanKey.MINUS);
        mDataBinding.ivRemoteJhqShang.setTag(IrAirCleanKey.UP);
        mDataBinding.ivRemoteJhqXia.setTag(IrAirCleanKey.DOWN);
        mDataBinding.ivRemoteJhqZuo.setTag(IrAirCleanKey.LEFT);
        mDataBinding.ivRemoteJhqYou.setTag(IrAirCleanKey.RIGHT);
        mDataBinding.ivRemoteJhqRight.setTag(IrAirCleanKey.WIND_POWER);

        // Add mode starts the asynchronous index request; the title keeps the brand name plus a
        // fixed suffix until the user renames it.
        if (isAdd) {
            mDataBinding.tvRemoteJhqTitle.setText(bean.name + getString(R.string.kqjhq));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvRemoteJhqTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }

        // tipDialog shows itself right away in add mode only; the other two dialogs are only built
        // here and shown later from onClickCallback.
        tipDialog();
        responseDialog();
        reNameDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && v.getTag() != null) return;
        // Most key cases only set key, which is sent once after the switch; cases that act on
        // their own leave it null.
        IrAirCleanKey key = null;
        switch (v.getId()) {
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            case R.id.ivRemoteJhqRename:
                etDialogRenName.setText(mDataBinding.tvRemoteJhqTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivRemoteJhqAuto:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.AUTO;
                break;
            case R.id.ivRemoteJhqSource:
                DelayUtil.delay(200L);
                // Power is sent here directly so that in add mode the response dialog can follow
                // it, asking whether the device reacted.
                mRemoteController.handleIrKey(IrAirCleanKey.POWER.getValue());
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteJhqStrength:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.STRONG;
                break;
            case R.id.ivRemoteJhqLight:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.LIGHT;
                break;
            case R.id.ivRemoteJhqMode:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.MODE;
                break;
            case R.id.ivRemoteJhqTime:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.TIMING;
                break;
            case R.id.ivRemoteJhqPowerAdd:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.ADD;
                break;
            case R.id.ivRemoteJhqPowerReduce:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.MINUS;
                break;
            case R.id.ivRemoteJhqFl:
            case R.id.ivRemoteJhqRight:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.WIND_POWER;
                break;
            case R.id.ivRemoteJhqShang:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.UP;
                break;
            case R.id.ivRemoteJhqXia:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.DOWN;
                break;
            case R.id.ivRemoteJhqZuo:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.LEFT;
                break;
            case R.id.ivRemoteJhqYou:
                DelayUtil.delay(200L);
                key = IrAirCleanKey.RIGHT;
                break;
            // The device did not respond, so the next index is downloaded, if there is one.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // The pre-increment stores the new position before reading it: with 3 indexes and
                // position 0, 0 < 2, so index 1 downloads. At position 2, 2 < 2 fails and the
                // toast shows. Until a new download succeeds, the previous candidate's controller
                // stays in use.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Clearing isAdd before saving means the remote is stored under the current title,
                // and the rename dialog then opens prefilled with that same title.
                isAdd = false;
                mRemoteController.saveRemote(mDataBinding.tvRemoteJhqTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteJhqTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String etName = etDialogRenName.getText().toString();
                // An empty name returns early, so the dialog stays open and the title is
                // unchanged.
                if (TextUtils.isEmpty(etName)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvRemoteJhqTitle.setText(etName);
                // In add mode before any download has finished, the controller is null and only
                // the on-screen title changes.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteJhqTitle.getText().toString());
                break;
        }
        if (key != null) {
            mRemoteController.handleIrKey(key.getValue());
        }
    }

    /**
     * 下载遥控器索引对应的bin文件
     */
    private void downloadRemoteIndexBin(boolean isFirst, IxvaDexIndex remoteIndex) {
        // The first download runs under the loading dialog that reqRemoteIndexAndDownloadFirst
        // already showed, so a second one is not opened; both paths close it in the callback.
        if (!isFirst) showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {

            @Override
            public void onResult(boolean success, String msg, String data) {
                dismissDialog();
                // Success is judged by data being non-null, not by the success flag; on failure
                // msg is shown and the current controller stays as it was.
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    /**
     * Builds the tip dialog at 90% of the screen width, for example 972 px on a 1080 px wide
     * display. Its confirm button is routed to onClickCallback, which dismisses it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        inflate.findViewById(R.id.ivDialogTipRight).setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // The dialog cannot be cancelled, so the user must tap yes or no; each answer dismisses it
        // in onClickCallback.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        inflate.findViewById(R.id.tvDialogResOff).setOnClickListener(this);
        inflate.findViewById(R.id.tvDialogResOn).setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);

        // Kept as a field because both the rename button and the yes answer prefill it, and the
        // confirm case reads it back.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    /**
     * 请求索引表并下第一个
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listIndexes(this, bean.categoryId, bean.id,
            new IReqRetCallback<List<IxvaDexIndex>>() {
                @Override
                public void onResult(boolean success, String msg, List<IxvaDexIndex> data) {
                    if (!success) {
                        dismissDialog();
                        // An empty message from the server falls back to a generic data-error
                        // string.
                        String toastStr = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, toastStr, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    } else if (data == null || data.size() == 0) {
                        dismissDialog();
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    } else {
                        mRemoteIndexList = data;
                        mCurRemotePos = 0;
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                    }
                }
            });
    }
}
