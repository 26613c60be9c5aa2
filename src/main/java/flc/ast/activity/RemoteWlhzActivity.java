/*
 * Drives an on-screen infrared remote with power, home, menu, back, volume, direction and OK keys,
 * each sent through an IrComRemoteController. The caller sets the static fields before starting
 * the screen: with isAdd true it reads bean, lists the cloud code indexes for that brand and
 * category, and downloads the first; with isAdd false it builds the controller straight from
 * bean2. In add mode, pressing power opens a yes/no dialog. No downloads the next candidate index,
 * and yes saves the remote, clears isAdd and opens the rename dialog. All key buttons and dialog
 * buttons share the single onClickCallback dispatcher.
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
import com.valtaza.ixvadex.lib.base.key.IrNetBoxKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRemoteWlhzBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteWlhzActivity extends BaseAc<ActivityRemoteWlhzBinding> {

    /**
     * Candidate code indexes returned for the brand in add mode; replaced whole by each successful
     * index request.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Null in add mode until a candidate's binary downloads; each later successful download
     * replaces it.
     */
    private IrComRemoteController mRemoteController;
    /**
     * Position in mRemoteIndexList of the candidate being tried; reset to 0 whenever a new list
     * arrives.
     */
    private int mCurRemotePos = 0;
    private Dialog myTipDialog,myResponseDialog,myReNameDialog;
    private EditText etDialogRenName;

    /**
     * Static inputs read in initView, so they must be set before the activity starts: bean is
     * dereferenced when isAdd is true, bean2 when it is false.
     */
    public static IrBrand bean;
    public static IxvaDex bean2;
    public static boolean isAdd;

    @Override
    public int onCreate() {
        // Supplies the layout resource for this screen.
        return R.layout.activity_remote_wlhz;
    }

    @Override
    public void initView() {
        mDataBinding.ivRemoteWlhzBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These share the activity as listener, so clicks go through onClickCallback, unlike the
        // top back arrow above.
        mDataBinding.ivRemoteWlhzRename.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzSource.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzHome.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzMenu.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzBack2.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzVolumeAdd.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzVolumeReduce.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzShang.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzXia.setOnClickListener(this);
        mDataBinding. ivRemoteWlhzZuo.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzYou.setOnClickListener(this);
        mDataBinding.ivRemoteWlhzRight.setOnClickListener(this);

        // The tags mark these views as keys for the null-controller check in onClickCallback; the
        // rename button gets no tag, so it still works before any code has loaded.
        mDataBinding.ivRemoteWlhzSource.setTag(IrNetBoxKey.POWER);
        mDataBinding.ivRemoteWlhzHome.setTag(IrNetBoxKey.HOME);
        mDataBinding.ivRemoteWlhzMenu.setTag(IrNetBoxKey.MENU);
        mDataBinding.ivRemoteWlhzBack2.setTag(IrNetBoxKey.BACK);
        mDataBinding.ivRemoteWlhzVolumeAdd.setTag(IrNetBoxKey.VOL_ADD);
        mDataBinding.ivRemoteWlhzVolumeReduce.setTag(IrNetBoxKey.VOL_MINUS);
        mDataBinding.ivRemoteWlhzShang.setTag(IrNetBoxKey.UP);
        mDataBinding.ivRemoteWlhzXia.setTag(IrNetBoxKey.DOWN);
        mDataBinding.ivRemoteWlhzZuo.setTag(IrNetBoxKey.LEFT);
        mDataBinding.ivRemoteWlhzYou.setTag(IrNetBoxKey.RIGHT);
        mDataBinding.ivRemoteWlhzRight.setTag(IrNetBoxKey.OK);

        if (isAdd) {
            //添加
            mDataBinding.tvRemoteWlhzTitle.setText(bean.name+getString(R.string.wlhz));
            //请求对应云端遥控器列表数据并下载编码
            reqRemoteIndexAndDownloadFirst();
        } else {
            //打开已保存的遥控器
            mDataBinding.tvRemoteWlhzTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }

        // The dialogs are built after isAdd is known because tipDialog shows itself only in add
        // mode.
        tipDialog();
        responseDialog();
        reNameDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && view.getTag() != null) return;
        // Dialog buttons carry no tag, so they reach this switch even while the controller is
        // still null.
        switch (view.getId()) {
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // Steps to the next candidate, pre-incrementing the position. With 3 candidates at
                // position 1, this downloads index 2; at position 2 the test 2 < 2 fails and the
                // no-more toast shows.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Clearing isAdd stops later power presses from asking again. Saving happens
                // before the rename dialog opens, so confirming a new name updates an already
                // saved remote.
                isAdd = false;
                mRemoteController.saveRemote(mDataBinding.tvRemoteWlhzTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteWlhzTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivRemoteWlhzSource:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.POWER.getValue());
                // Only in add mode does a power press ask whether the device reacted; this is how
                // the user judges the current candidate.
                if (isAdd){
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteWlhzBack2:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.BACK.getValue());
                break;
            case R.id.ivRemoteWlhzHome:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.HOME.getValue());
                break;
            case R.id.ivRemoteWlhzMenu:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.MENU.getValue());
                break;
            case R.id.ivRemoteWlhzVolumeAdd:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteWlhzVolumeReduce:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.VOL_MINUS.getValue());
                break;
            case R.id.ivRemoteWlhzShang:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.UP.getValue());
                break;
            case R.id.ivRemoteWlhzXia:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.DOWN.getValue());

                break;
            case R.id.ivRemoteWlhzZuo:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.LEFT.getValue());
                break;
            case R.id.ivRemoteWlhzYou:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteWlhzRight:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrNetBoxKey.OK.getValue());
                break;
            case R.id.ivRemoteWlhzRename:
                etDialogRenName.setText(mDataBinding.tvRemoteWlhzTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameRight:
                String name = etDialogRenName.getText().toString();
                // An empty name only shows a toast, and the dialog stays open for another try.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }else {
                    myReNameDialog.dismiss();
                    mDataBinding.tvRemoteWlhzTitle.setText(name);
                    // updateRemote is skipped when no controller exists yet, so the new title then
                    // only changes on screen.
                    if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteWlhzTitle.getText().toString());
                }
                break;
        }
    }

    /**
     * 下载遥控器二进制文件
     *
     * @param remoteIndex 远程指数
     */
    private void downloadRemoteIndexBin(boolean isShowLoadDialog,IxvaDexIndex remoteIndex) {
        if (!isShowLoadDialog) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String binData) {
                dismissDialog();
                // A null binary leaves mRemoteController unchanged and shows the request's
                // message; on success the controller is built from the index rather than from
                // binData.
                if (binData == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController =IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    /**
     * 请求远程索引并下载第一个
     */
    private void reqRemoteIndexAndDownloadFirst() {
        // This loading dialog stays open through the first binary download and is dismissed only
        // in that download's callback or on an error path here.
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();

        irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> remoteIndexList) {

                if (!success) {
                    dismissDialog();

                    String displayMsg;
                    if (!TextUtils.isEmpty(msg)) {
                        displayMsg = msg;
                    } else {
                        displayMsg = getString(R.string.ir_get_data_exception);
                    }
                    // On failure the user can retry, which re-runs this whole request and shows
                    // loading again, or leave, which finishes the activity.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, displayMsg, isTryDownloadFirst -> {
                        if (isTryDownloadFirst) {
                            reqRemoteIndexAndDownloadFirst();
                        } else {
                            finish();
                        }
                    });
                } else {
                    // A successful call with a null or empty list gets the same retry-or-finish
                    // choice, with a fixed message instead of the server's.
                    if (remoteIndexList == null || remoteIndexList.size() == 0) {
                        dismissDialog();

                        //List或者为空(没有网络或者不存在数据，需要调用方认为的处理)
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> {
                            if (isTryDownloadFirst) {
                                reqRemoteIndexAndDownloadFirst();
                            } else {
                                finish();
                            }
                        });
                    } else {
                        // The candidate cycle restarts at the first index of the new list.
                        mRemoteIndexList = remoteIndexList;
                        mCurRemotePos = 0;
                        downloadRemoteIndexBin(true,mRemoteIndexList.get(mCurRemotePos));
                    }
                }
            }
        });
    }

    private void tipDialog() {
        myTipDialog =new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Each dialog is 90 percent of the screen width, e.g. 1080 px wide gives (int)(1080 *
        // 0.90) = 972 px.
        params.width = (int) (dm.widthPixels * 0.90);
        window.setAttributes(params);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        // The tip appears once at start in add mode; its close button is the only listener set
        // here.
        if (isAdd){
            myTipDialog.show();
        }
    }

    private void responseDialog() {
        myResponseDialog =new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // Not cancelable, so back or an outside tap cannot close it; the user must answer yes or
        // no, which either saves or moves on.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.90);
        window.setAttributes(params);
        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog =new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.90);
        window.setAttributes(params);
        // Kept as a field because onClickCallback fills it with the current title before showing
        // the dialog and reads it on confirm.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }
}
