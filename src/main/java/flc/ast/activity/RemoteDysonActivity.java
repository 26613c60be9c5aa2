/*
 * Drives an infrared remote screen in one of two modes chosen by the static isAdd flag, which the
 * caller sets along with bean or bean2 before the activity starts. In add mode it fetches the
 * candidate remote indexes for a brand and downloads the first one into mRemoteController. The
 * user then presses the source key and answers the response dialog: "no" downloads the next
 * candidate, and "yes" saves the remote and offers a rename. In saved mode the controller is built
 * straight from bean2. Every key press goes through onClickCallback, which sends the matching key
 * value through the controller.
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
import com.valtaza.ixvadex.lib.base.key.IrDysonKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import p9.ActivityRemoteDysonBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteDysonActivity extends BaseAc<ActivityRemoteDysonBinding> {

    /**
     * Read in initView, tipDialog and the source key case. It is set to false once a candidate is
     * confirmed, so later source presses send the key without asking again.
     */
    public static boolean isAdd;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private Dialog myTipDialog;
    private EditText etDialogRenName;
    private IrComRemoteController mRemoteController;
    /**
     * Brand used only in add mode: its name starts the title, and its categoryId and id select the
     * indexes to fetch.
     */
    public static IrBrand bean;
    /**
     * Saved remote used only when isAdd is false: its name becomes the title and the controller is
     * created from it.
     */
    public static IxvaDex bean2;

    /**
     * Candidates for add mode, replaced in full by each successful index fetch.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Index into mRemoteIndexList of the candidate being tried. For example, with three
     * candidates, pressing "no" moves it 0 to 1 to 2, and a third "no" shows the no-more toast
     * because 2 < 2 fails.
     */
    private int mCurRemotePos = 0;

    @Override
    public int onCreate() {
        // Layout resource id for this screen.
        return R.layout.activity_remote_dyson;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity itself is the listener, so each of these clicks reaches onClickCallback.
        mDataBinding.ivRename.setOnClickListener(this);
        mDataBinding.ivPower.setOnClickListener(this);
        mDataBinding.ivSpread.setOnClickListener(this);
        mDataBinding.ivPreference.setOnClickListener(this);
        mDataBinding.ivSleep.setOnClickListener(this);
        mDataBinding.ivShake.setOnClickListener(this);
        mDataBinding.ivTiming.setOnClickListener(this);
        mDataBinding.ivCryogen.setOnClickListener(this);
        mDataBinding.ivWindAdd.setOnClickListener(this);
        mDataBinding.ivWindMinus.setOnClickListener(this);
        mDataBinding.ivTimingAdd.setOnClickListener(this);
        mDataBinding.ivTimingMinus.setOnClickListener(this);
        mDataBinding.ivTempAdd.setOnClickListener(this);
        mDataBinding.ivTempMinus.setOnClickListener(this);

        // The shown handler tests only whether a tag is present. It picks the key to send by view
        // id, not by tag value.
        mDataBinding.ivPower.setTag(IrDysonKey.POWER);
        mDataBinding.ivSpread.setTag(IrDysonKey.SPREAD);
        mDataBinding.ivPreference.setTag(IrDysonKey.PREFERENCE);
        mDataBinding.ivSleep.setTag(IrDysonKey.SLEEP);
        mDataBinding.ivShake.setTag(IrDysonKey.SHAKE);
        mDataBinding.ivTiming.setTag(IrDysonKey.TIMING);
        mDataBinding.ivCryogen.setTag(IrDysonKey.CRYOGEN);
        mDataBinding.ivWindAdd.setTag(IrDysonKey.WIND_ADD);
        mDataBinding.ivWindMinus.setTag(IrDysonKey.WIND_MINUS);
        mDataBinding.ivTimingAdd.setTag(IrDysonKey.TIMING_ADD);
        mDataBinding.ivTimingMinus.setTag(IrDysonKey.TIMING_MINUS);
        mDataBinding.ivTempAdd.setTag(IrDysonKey.TEMP_ADD);
        mDataBinding.ivTempMinus.setTag(IrDysonKey.TEMP_MINUS);


        // In add mode the controller stays null until a download succeeds, so tagged keys are
        // ignored until then.
        if (isAdd) {
            mDataBinding.tvTitle.setText(bean.name + getString(R.string.dyson));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }


        // All three dialogs are built here, before any click can reach onClickCallback, which uses
        // them without null checks. In add mode tipDialog also shows its dialog at once.
        tipDialog();
        responseDialog();
        reNameDialog();

    }

    @Override
    public void onClickCallback(View view) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && view.getTag() != null) return;
        switch (view.getId()) {
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            // The device did not respond: the next index is downloaded, if there is one.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // The pre-increment moves to the next candidate before it is read, and the guard
                // keeps the index within the list.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // The remote is saved under the current title, which is the brand name plus the
                // suffix. The rename dialog is then pre-filled with that title so the user can
                // change it, and a confirmed rename updates the saved entry.
                isAdd = false;
                mRemoteController.saveRemote(mDataBinding.tvTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String name = etDialogRenName.getText().toString();
                // An empty name keeps the dialog open and changes nothing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvTitle.setText(name);
                // Rename buttons carry no tag, so they pass the guard even without a controller;
                // in that case only the title text changes.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvTitle.getText().toString());
                break;
            case R.id.ivRemoteDysonRename:
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;

            //源
            case R.id.ivRemoteDysonSource:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.POWER.getValue());
                // In add mode this key is the test signal: after POWER is sent, the response
                // dialog asks whether the device reacted.
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            //扩展
            case R.id.ivRemoteDysonSpread:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.SPREAD.getValue());
                break;
            //智能
            case R.id.ivRemoteDysonPreference:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.PREFERENCE.getValue());
                break;
            //深睡
            case R.id.ivRemoteDysonSleep:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.SLEEP.getValue());
                break;
            //摇头
            case R.id.ivRemoteDysonShake:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.SHAKE.getValue());
                break;
            //定时
            case R.id.ivRemoteDysonTime:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.TIMING.getValue());
                break;
            //制冷
            case R.id.ivRemoteDysonCool:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.CRYOGEN.getValue());
                break;
            //风量+
            case R.id.ivRemoteDysonPowerAdd:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.WIND_ADD.getValue());
                break;
            //风量-
            case R.id.ivRemoteDysonPowerReduce:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.WIND_MINUS.getValue());
                break;
            //时间+
            case R.id.ivRemoteDysonTimeAdd:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.TIMING_ADD.getValue());
                break;
            //时间-
            case R.id.ivRemoteDysonTimeReduce:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.TIMING_MINUS.getValue());
                break;
            //温度+
            case R.id.ivRemoteDysonTempAdd:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.TEMP_ADD.getValue());
                break;
            //温度-
            case R.id.ivRemoteDysonTempReduce:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrDysonKey.TEMP_MINUS.getValue());
                break;
        }
    }

    /**
     * Marked not cancelable, so the user must leave through one of its two buttons, both handled
     * in onClickCallback. Its width is 90% of the screen: 1080 px gives (int) 972.0 = 972.
     */
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    /**
     * Shows itself on creation only in add mode; its confirm button dismisses it through
     * onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    /**
     * etDialogRenName is kept as a field because onClickCallback both pre-fills it and reads the
     * entered name from it.
     */
    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Fetches the remote indexes for bean's category and brand, then downloads the first one. A
     * failure, a null list or an empty list closes the loading dialog and shows a dialog whose
     * action retries or finishes the activity.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        // This loading dialog stays up through the first download, which passes isAuto true and so
        // shows none of its own; that download's callback dismisses it.
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> decList) {
                if (!success) {
                    dismissDialog();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getString(R.string.ir_get_data_exception);
                    }
                    // Choosing retry calls this method again, which shows the loading dialog anew;
                    // the other choice closes the screen.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, msg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    return;
                }
                if (decList == null || decList.size() == 0) {
                    dismissDialog();
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    return;
                }
                // The position is reset together with the list, so a retry starts again from the
                // first candidate.
                mRemoteIndexList = decList;
                mCurRemotePos = 0;
                downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
            }
        });
    }

    /**
     * isAuto true means a loading dialog is already showing from the index request; false, used
     * for the next-candidate path, shows one here. The callback dismisses the dialog in either
     * case. When data is null it shows msg as a toast and leaves mRemoteController as it was.
     */
    private void downloadRemoteIndexBin(boolean isAuto, IxvaDexIndex remoteIndex) {
        if (!isAuto) {
            showDialog(getString(R.string.loading));
        }
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    // The controller is built from the index itself, not from the returned data
                    // string.
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }
}
