/*
 * Runs an infrared fan remote screen, where each key button sends its key value through an
 * IrComRemoteController. The static fields isAdd, bean and bean2 must be set before the activity
 * starts. With isAdd true, it fetches the remote indexes for bean's category and brand and
 * downloads the first binary; the user then steps through candidates using the response dialog
 * after pressing the power key. With isAdd false, it builds the controller straight from the saved
 * bean2. Accepting a candidate saves it under the shown name and opens the rename dialog, and
 * confirming that dialog updates the saved name.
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
import com.valtaza.ixvadex.lib.base.key.IrFanKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.RemoteFsBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteFsActivity extends BaseAc<RemoteFsBinding> {
    
    /**
     * Null until a controller exists. In add mode it is replaced each time a candidate binary
     * downloads; in the other mode it is built once in initView.
     */
    private IrComRemoteController mRemoteController;
    
    private Dialog myTipDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private EditText etDialogRenName;
    /**
     * Static, so whatever starts this screen sets it. isAdd picks the mode, bean is read only when
     * isAdd is true, and bean2 only when it is false. Accepting a candidate clears isAdd here, and
     * the cleared value stays for the next start unless the caller sets it again.
     */
    public static boolean isAdd = false;
    public static IrBrand bean;
    public static IxvaDex bean2;
    
    @Override
    public int onCreate() {
        return R.layout.activity_remote_fs;
    }
    
    @Override
    public void initView() {
        mDataBinding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every button routes to onClickCallback with this activity as listener; only the back
        // arrow above bypasses it.
        mDataBinding.ivRemoteFsRename.setOnClickListener(this);
        mDataBinding.ivRemoteFsSource.setOnClickListener(this);
        mDataBinding.ivRemoteFsHome.setOnClickListener(this);
        mDataBinding.ivRemoteFsMenu.setOnClickListener(this);
        mDataBinding.ivRemoteFsBack2.setOnClickListener(this);
        mDataBinding.ivRemoteFsShake.setOnClickListener(this);
        mDataBinding.ivRemoteFsPowerReduce.setOnClickListener(this);
        mDataBinding.ivRemoteFsPowerAdd.setOnClickListener(this);
        mDataBinding.ivRemoteFsShang.setOnClickListener(this);
        mDataBinding.ivRemoteFsXia.setOnClickListener(this);
        mDataBinding.ivRemoteFsZuo.setOnClickListener(this);
        mDataBinding.ivRemoteFsYou.setOnClickListener(this);
        mDataBinding.ivRemoteFsRight.setOnClickListener(this);
    
        // The tags mark the key buttons so onClickCallback can ignore them while no controller
        // exists. The rename button gets no tag, so it still works. The switch dispatches by view
        // id, not by tag.
        mDataBinding.ivRemoteFsSource.setTag(IrFanKey.POWER);
        mDataBinding.ivRemoteFsHome.setTag(IrFanKey.HOME);
        mDataBinding.ivRemoteFsMenu.setTag(IrFanKey.MENU);
        mDataBinding.ivRemoteFsBack2.setTag(IrFanKey.BACK);
        mDataBinding.ivRemoteFsShake.setTag(IrFanKey.SHAKE);
        mDataBinding.ivRemoteFsPowerReduce.setTag(IrFanKey.WIND_MINUS);
        mDataBinding.ivRemoteFsPowerAdd.setTag(IrFanKey.WIND_ADD);
        mDataBinding.ivRemoteFsShang.setTag(IrFanKey.UP);
        mDataBinding.ivRemoteFsXia.setTag(IrFanKey.DOWN);
        mDataBinding.ivRemoteFsZuo.setTag(IrFanKey.LEFT);
        mDataBinding.ivRemoteFsYou.setTag(IrFanKey.RIGHT);
        mDataBinding.ivRemoteFsRight.setTag(IrFanKey.OK);
    
        // In add mode the title is the brand name followed by the fs string, and the controller
        // comes later from the download. Otherwise the saved remote's name and controller are used
        // right away.
        if (isAdd) {
            mDataBinding.tvRemoteFsName.setText(bean.name+getString(R.string.fs));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvRemoteFsName.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }
        // The dialogs are built after the mode is chosen, and tipDialog shows itself only in add
        // mode.
        tipDialog();
        responseDialog();
        reNameDialog();
    }
    
    @Override
    public void initData() {
    
    }
    
    /**
     * Each of the three dialog builders centers its dialog at 90 percent of screen width; for
     * example, 1080 px gives (int)(1080 * 0.9) = 972 px.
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
    
        ImageView close = inflate.findViewById(R.id.ivDialogTipRight);
        // The close button is handled by onClickCallback, which only dismisses the dialog.
        close.setOnClickListener(this);
    
        if (isAdd) {
            myTipDialog.show();
        }
    }
    
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // The dialog is not cancelable, so the user must answer with one of its two buttons, and
        // each of them dismisses it.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
    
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
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
    
        // Kept in a field because both the rename button and the accept path prefill it with the
        // current title, and the confirm button reads it back.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView close = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView right = inflate.findViewById(R.id.ivDialogRenameRight);
        close.setOnClickListener(this);
        right.setOnClickListener(this);
    }
    
    /**
     * 获取遥控器索引列表并下载第一个
     */
    private void reqRemoteIndexAndDownloadFirst() {
        // The loading dialog shown here is dismissed by whichever callback ends the chain: one of
        // the failure branches below, or the download callback.
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> data) {
                // A failed request and an empty list both dismiss the loading dialog and show the
                // no-remote dialog. On success the loading dialog
                // stays up until the download callback dismisses it.
                if (!success) {
                    dismissDialog();
                    String errMsg = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                    // Choosing to retry reruns the whole request, which resets the position to 0;
                    // declining closes the screen.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, errMsg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    return;
                }
                if (data == null || data.size() == 0) {
                    dismissDialog();
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data),
                        isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    return;
                }
                // The new list replaces any earlier one, and the walk starts again from the first
                // candidate.
                mRemoteIndexList = data;
                mCurRemotePos = 0;
                downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
            }
        });
    }
    
    /**
     * Holds the candidates from the last successful index request. mCurRemotePos is the candidate
     * whose binary was last requested, and the bound check before each advance keeps it inside the
     * list.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    private int mCurRemotePos = 0;
    
    /**
     * 下载bin文件
     */
    private void downloadRemoteIndexBin(boolean auto, IxvaDexIndex remoteIndex) {
        // auto is true only for the first download, while the index request's loading dialog is
        // still showing, so that dialog is not shown twice.
        if (!auto) {
            showDialog(getString(R.string.loading));
        }
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.downloadBin(remoteIndex, (success, msg, data) -> {
            // Dismissed on every outcome. When no data comes back, the message is toasted and
            // mRemoteController keeps what it held before: the earlier candidate, or null on the
            // first download.
            dismissDialog();
            if (data == null) {
                ToastUtils.showShort(msg);
            } else {
                // The controller is built from the index, not from the downloaded data.
                mRemoteController = IrComRemoteController.create(remoteIndex);
            }
        });
    }
    
    @Override
    public void onClickCallback(View view) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && view.getTag() != null) return;
        switch (view.getId()) {
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Clearing isAdd first stops later power presses from reopening the response
                // dialog, so the accepted remote stays fixed.
                isAdd = false;
                // Saved under the current title; the rename dialog is then prefilled with that
                // same title so the user can change it.
                mRemoteController.saveRemote(mDataBinding.tvRemoteFsName.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteFsName.getText().toString());
                myReNameDialog.show();
                break;
            // The device did not respond. The next index is downloaded, if there is one.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // The pre-increment moves the position before it is read. With three candidates,
                // No at 0 loads candidate 1, No at 1 loads candidate 2, and No at 2 fails the
                // check 2 < 2 and only shows a toast.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String s = etDialogRenName.getText().toString();
                // An empty name leaves the dialog open and the title unchanged.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvRemoteFsName.setText(s);
                // The title always changes, but the stored name is updated only when a controller
                // exists.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteFsName.getText().toString());
                break;
            case R.id.ivRemoteFsRight:
                // Each key case calls DelayUtil.delay with 200 before sending the key value. That
                // value matches the tag set on the same button in initView.
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.OK.getValue());
                break;
            case R.id.ivRemoteFsYou:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteFsZuo:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.LEFT.getValue());
                break;
            case R.id.ivRemoteFsXia:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.DOWN.getValue());
                break;
            case R.id.ivRemoteFsShang:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.UP.getValue());
                break;
            case R.id.ivRemoteFsPowerAdd:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.WIND_ADD.getValue());
                break;
            case R.id.ivRemoteFsPowerReduce:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.WIND_MINUS.getValue());
                break;
            case R.id.ivRemoteFsShake:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.SHAKE.getValue());
                break;
            case R.id.ivRemoteFsBack2:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.BACK.getValue());
                break;
            case R.id.ivRemoteFsMenu:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.MENU.getValue());
                break;
            case R.id.ivRemoteFsHome:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.HOME.getValue());
                break;
            case R.id.ivRemoteFsSource:
                util.DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrFanKey.POWER.getValue());
                // In add mode the power key is the test press; after it, the response dialog asks
                // whether the device reacted.
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteFsRename:
                // Works in both modes and without a controller, because this button has no tag.
                etDialogRenName.setText(mDataBinding.tvRemoteFsName.getText().toString());
                myReNameDialog.show();
                break;
        }
    }
}
