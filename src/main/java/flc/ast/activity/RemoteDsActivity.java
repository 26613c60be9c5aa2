/*
 * Runs a TV remote screen in one of two modes, chosen by the static isAdd flag. In add mode it
 * fetches the code indexes for the brand in bean, downloads the first one and builds
 * mRemoteController from it. After the power key is pressed, the user says whether the TV reacted:
 * "no" steps through mRemoteIndexList one index at a time, and "yes" saves the remote and opens
 * the rename dialog. In the other mode the controller is built at once from the saved bean2. Each
 * key button sends its key value through the shared controller, and the three dialogs are built
 * once in initView and shown from onClickCallback.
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
import com.valtaza.ixvadex.lib.base.key.IrTvKey;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.RemoteDsBinding;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * The layout comes from onCreate and the wiring from initView. Clicks routed to this object end in
 * onClickCallback; only the top back arrow has its own listener.
 */
public class RemoteDsActivity extends BaseAc<RemoteDsBinding> {

    /**
     * Selects the mode when initView runs: true needs bean, false needs bean2. Because it is
     * static, the false written after a save stays set for later instances of this screen until
     * something sets it again.
     */
    public static boolean isAdd;
    /**
     * Brand whose categoryId and id drive the index request and whose name starts the title in add
     * mode.
     */
    public static IrBrand bean;
    /**
     * Saved remote used in edit mode, both for the title and to build the controller without any
     * download.
     */
    public static IxvaDex bean2;

    private Dialog myTipDialog;
    private EditText etDialogRenName;
    private Dialog myReNameDialog;
    private Dialog myResponseDialog;

    /**
     * Candidate indexes from the last successful request; the list is replaced as a whole and
     * never appended to.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Index in mRemoteIndexList of the code set now loaded. It is reset to 0 on each request and
     * only moves forward, one step per "no response".
     */
    private int mCurRemotePos = 0;
    /**
     * Null until a binary has downloaded in add mode; while it is null, tagged key views are
     * ignored by onClickCallback.
     */
    private IrComRemoteController mRemoteController;

    /**
     * isLoading says whether a loading dialog is already up: the first download runs inside the
     * one opened by reqRemoteIndexAndDownloadFirst, and later ones open their own. The callback
     * closes it either way. A null binData counts as failure and only shows errMsg, leaving
     * mRemoteController as it was. Otherwise the controller is built from remoteIndex itself, and
     * the downloaded string is not passed on.
     */
    private void downloadRemoteIndexBin(boolean isLoading, IxvaDexIndex remoteIndex) {
        if (!isLoading) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String errMsg, String binData) {
                dismissDialog();
                if (binData == null) {
                    ToastUtils.showShort(errMsg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // On a screen 1080 pixels wide this gives 972.
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p); // 设置生效
        // Kept in a field because onClickCallback fills it with the current title before showing
        // the dialog and reads it back on confirm.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        // Both buttons go to onClickCallback, which tells them apart by view id.
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    /**
     * Shows loading and asks for the indexes of bean's category and brand. It can call itself
     * again from the failure dialogs.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<IxvaDexIndex> data) {
                // Each failure path dismisses loading itself and shows a dialog whose callback
                // retries or closes the screen.
                if (!success) {
                    dismissDialog();
                    String textMsg = errMsg;
                    if (TextUtils.isEmpty(textMsg)) {
                        textMsg = getString(R.string.ir_get_data_exception);
                    }
                    // Choosing to try again repeats the whole request; declining finishes the
                    // activity.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, textMsg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                } else {
                    // A successful reply with no indexes is handled like a failure, with its own
                    // message.
                    if (data == null || data.size() == 0) {
                        dismissDialog();
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    } else {
                        mRemoteIndexList = data;
                        // Always starts at the first index; "no response" moves to the next one.
                        mCurRemotePos = 0;
                        // Passes true because the loading dialog opened at the start of this
                        // method is still showing.
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                    }
                }
            }
        });
    }

    /**
     * Built for the question asked after a power key press in add mode: did the TV respond?
     */
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // Not cancelable, so the dialog closes only through one of its two answers, which keeps
        // the index walk in step with the user's replies.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);
        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);
        ImageView ivDialogUseRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogUseRight.setOnClickListener(this);
        // Shown only in add mode; in edit mode the dialog is built but this code never shows it.
        if (isAdd) {
            myTipDialog.show();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_remote_ds;
    }

    @Override
    public void initView() {
        // The back arrow finishes directly instead of going through onClickCallback.
        mDataBinding.ivRemoteDsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivRemoteDsRename.setOnClickListener(this);
        mDataBinding.ivRemoteDsHome.setOnClickListener(this);
        mDataBinding.ivRemoteDsSource.setOnClickListener(this);
        mDataBinding.ivRemoteDsMenu.setOnClickListener(this);
        mDataBinding.ivRemoteDsSetting.setOnClickListener(this);
        mDataBinding.ivRemoteDsSignal.setOnClickListener(this);
        mDataBinding.ivRemoteDsBack2.setOnClickListener(this);
        mDataBinding.ivRemoteDsVolumeReduce.setOnClickListener(this);
        mDataBinding.ivRemoteDsVolumeAdd.setOnClickListener(this);
        mDataBinding.ivRemoteDsShang.setOnClickListener(this);
        mDataBinding.ivRemoteDsXia.setOnClickListener(this);
        mDataBinding.ivRemoteDsZuo.setOnClickListener(this);
        mDataBinding.ivRemoteDsYou.setOnClickListener(this);
        mDataBinding.ivRemoteDsRight.setOnClickListener(this);
        mDataBinding.tvKeyboard0.setOnClickListener(this);
        mDataBinding.tvKeyboard1.setOnClickListener(this);
        mDataBinding.tvKeyboard2.setOnClickListener(this);
        mDataBinding.tvKeyboard3.setOnClickListener(this);
        mDataBinding.tvKeyboard4.setOnClickListener(this);
        mDataBinding.tvKeyboard5.setOnClickListener(this);
        mDataBinding.tvKeyboard6.setOnClickListener(this);
        mDataBinding.tvKeyboard7.setOnClickListener(this);
        mDataBinding.tvKeyboard8.setOnClickListener(this);
        mDataBinding.tvKeyboard9.setOnClickListener(this);
        // Tags mark these views as keys for the null-controller check in onClickCallback. The
        // switch there picks the key by view id, not by tag. The source button is tagged and sent
        // as POWER.
        mDataBinding.ivRemoteDsHome.setTag(IrTvKey.HOME);
        mDataBinding.ivRemoteDsSource.setTag(IrTvKey.POWER);
        mDataBinding.ivRemoteDsMenu.setTag(IrTvKey.MENU);
        mDataBinding.ivRemoteDsSetting.setTag(IrTvKey.SETTING);
        mDataBinding.ivRemoteDsSignal.setTag(IrTvKey.SIGNAL);
        mDataBinding.ivRemoteDsBack2.setTag(IrTvKey.BACK);
        mDataBinding.ivRemoteDsVolumeReduce.setTag(IrTvKey.VOL_MINUS);
        mDataBinding.ivRemoteDsVolumeAdd.setTag(IrTvKey.VOL_ADD);
        mDataBinding.ivRemoteDsShang.setTag(IrTvKey.UP);
        mDataBinding.ivRemoteDsXia.setTag(IrTvKey.DOWN);
        mDataBinding.ivRemoteDsZuo.setTag(IrTvKey.LEFT);
        mDataBinding.ivRemoteDsYou.setTag(IrTvKey.RIGHT);
        mDataBinding.ivRemoteDsRight.setTag(IrTvKey.OK);
        // The digits follow the named keys in getKeyValues(), so digit i sits at values().length + i.
        mDataBinding.tvKeyboard0.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 0).value);
        mDataBinding.tvKeyboard1.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 1).value);
        mDataBinding.tvKeyboard2.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 2).value);
        mDataBinding.tvKeyboard3.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 3).value);
        mDataBinding.tvKeyboard4.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 4).value);
        mDataBinding.tvKeyboard5.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 5).value);
        mDataBinding.tvKeyboard6.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 6).value);
        mDataBinding.tvKeyboard7.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 7).value);
        mDataBinding.tvKeyboard8.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 8).value);
        mDataBinding.tvKeyboard9.setTag(IrTvKey.getKeyValues().get(IrTvKey.values().length + 9).value);
        // Add mode loads codes asynchronously, so the dialogs below are built before any reply
        // arrives. Edit mode has a controller as soon as this branch ends.
        if (isAdd) {
            // The title is the brand name followed by the ds string. It is also the name saved on
            // "yes" and the default offered for renaming.
            mDataBinding.tvRemoteDsTitle.setText(bean.name + getString(R.string.ds));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvRemoteDsTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }
        // These calls set the dialog fields that onClickCallback uses without null checks, so they
        // must run before any dialog or rename click.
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
        switch (v.getId()) {
            case R.id.ivRemoteDsRename:
                // The rename view has no tag, so it works even before a controller exists.
                etDialogRenName.setText(mDataBinding.tvRemoteDsTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            // "No response": downloads the next index, or says that there is none.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // With three indexes: at position 0 it downloads index 1, at 1 it downloads index
                // 2, and at 2 the test 2 < 2 fails and only the toast appears. Pre-increment moves
                // the position before the download starts, even if that download then fails.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Cleared first, so later power presses no longer ask for a response.
                isAdd = false;
                // The controller is non-null here, since this dialog only appears after the power
                // key, which needs a controller. The remote is saved under the current title, then
                // a rename is offered.
                mRemoteController.saveRemote(mDataBinding.tvRemoteDsTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteDsTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String s = etDialogRenName.getText().toString();
                // An empty name keeps the dialog open and shows a prompt instead.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(R.string.please_input_name);
                } else {
                    myReNameDialog.dismiss();
                    mDataBinding.tvRemoteDsTitle.setText(s);
                    // Without a controller only the displayed title changes and nothing is
                    // updated.
                    if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteDsTitle.getText().toString());
                }
                break;
            case R.id.ivRemoteDsSource:
                // Each key case calls DelayUtil.delay(200), then sends that key's value through
                // the controller.
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.POWER.getValue());
                // In add mode this key is the test press; the response dialog follows so the user
                // can say whether the TV reacted.
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteDsHome:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.HOME.getValue());
                break;
            case R.id.ivRemoteDsMenu:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.MENU.getValue());
                break;
            case R.id.ivRemoteDsSetting:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.SETTING.getValue());
                break;
            case R.id.ivRemoteDsSignal:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.SIGNAL.getValue());
                break;
            case R.id.ivRemoteDsBack2:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.BACK.getValue());
                break;
            case R.id.ivRemoteDsVolumeReduce:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.VOL_MINUS.getValue());
                break;
            case R.id.ivRemoteDsVolumeAdd:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteDsShang:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.UP.getValue());
                break;
            case R.id.ivRemoteDsXia:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.DOWN.getValue());
                break;
            case R.id.ivRemoteDsZuo:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.LEFT.getValue());
                break;
            case R.id.ivRemoteDsYou:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteDsRight:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.OK.getValue());
                break;
            case R.id.tvKeyboard0:
                DelayUtil.delay(200);
                // Digits send the same values their views were tagged with in initView, using the
                // offset past IrTvKey.values().length.
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 0).value);
                break;
            case R.id.tvKeyboard1:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 1).value);
                break;
            case R.id.tvKeyboard2:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 2).value);
                break;
            case R.id.tvKeyboard3:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 3).value);
                break;
            case R.id.tvKeyboard4:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 4).value);
                break;
            case R.id.tvKeyboard5:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 5).value);
                break;
            case R.id.tvKeyboard6:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 6).value);
                break;
            case R.id.tvKeyboard7:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 7).value);
                break;
            case R.id.tvKeyboard8:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 8).value);
                break;
            case R.id.tvKeyboard9:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrTvKey.getKeyValues().get(IrTvKey.values().length + 9).value);
                break;
        }
    }
}
