/*
 * Runs an infrared remote screen for one device type in one of two modes, chosen by the static
 * isAdd flag. In add mode it fetches the candidate code indexes for the brand in bean, downloads
 * the first one's binary and builds a controller from it. The user then presses power, and a
 * response dialog either moves to the next candidate or saves the current one and opens a rename
 * dialog. In edit mode the controller is built at once from the saved bean2. Three dialogs are
 * built once in initView and reused, and each key case sends its key through the shared
 * mRemoteController.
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
import com.valtaza.ixvadex.lib.base.key.IrProjKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.RemoteTyyBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteTyyActivity extends BaseAc<RemoteTyyBinding> {
    /**
     * Built once in initView and afterwards only shown or dismissed, so their views and click
     * listeners stay bound to this activity.
     */
    private Dialog myTipDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private EditText etDialogRenName;

    public static boolean isAdd;//true = 新增；如果是false，说明是修改的遥控
    public static IrBrand bean;//顶部栏显示数据和下载bin文件
    /**
     * The saved remote used in edit mode, which supplies the title and builds the controller
     * directly with no download.
     */
    public static IxvaDex bean2;

    /**
     * Holds the candidates returned by the index request. It starts empty, so before a list
     * arrives the no-response branch finds no next entry (0 < -1 is false) and only shows a toast.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Index into mRemoteIndexList of the candidate whose binary is loaded or loading. It is reset
     * to 0 for each new list and only moved forward by the no-response branch.
     */
    private int mCurRemotePos = 0;
    /**
     * Null in add mode until a binary has downloaded. While the next candidate downloads, or if
     * that download fails, it still holds the previous candidate's controller.
     */
    private IrComRemoteController mRemoteController;


    /**
     * Builds the tip dialog and shows it at once, but only in add mode. Its confirm image just
     * dismisses it through the click handler.
     */
    private void tipDialog(){
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);

        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen, truncated to int: a 1080 px wide screen gives 972 px. The
        // other two dialogs size themselves the same way.
        params.width = (int) (d.widthPixels * 0.9);//设置弹窗宽度
        window.setAttributes(params);

        ImageView ivDialogGuideOk = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogGuideOk.setOnClickListener(this);

        if (isAdd){
            myTipDialog.show();
        }
    }

    /**
     * Builds the rename dialog but leaves it hidden. It is opened from the rename case and after a
     * candidate is accepted, each time prefilled with the current title.
     */
    private void reNameDialog(){
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);

        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.9);//设置弹窗宽度
        window.setAttributes(params);

        // Kept as a field because the confirm case reads it and both openers prefill it.
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenOk = inflate.findViewById(R.id.ivDialogRenameRight);
        ImageView ivDialogRenNo = inflate.findViewById(R.id.ivDialogRenameCancel);
        ivDialogRenOk.setOnClickListener(this);
        ivDialogRenNo.setOnClickListener(this);
    }

    /**
     * Builds the question asked after a power press in add mode: off tries the next candidate, on
     * accepts the current one.
     */
    private void responseDialog(){
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        //设置弹窗不能被取消
        myResponseDialog.setCancelable(false);

        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.9);//设置弹窗宽度
        window.setAttributes(params);

        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    /**
     * Fetches one index's binary and, when a path comes back, replaces the controller with one
     * built from that index. With isFirst true it opens no loading dialog of its own, since the
     * list request's dialog is still showing and is closed here. A null path, whatever success
     * says, only shows msg as a toast and keeps the old controller.
     */
    private void downloadRemoteIndexBin(boolean isFirst, IxvaDexIndex remoteIndex) {
        if (!isFirst) showDialog(getString(R.string.loading));

        IRextApi api = IRextReqManager.irextApi();
        api.downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String binPath) {
                // Runs on every outcome, closing whichever loading dialog is up.
                dismissDialog();
                if (binPath == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    /**
     * Requests the candidate indexes for the brand's categoryId and id, then hands the first one
     * to the download. A failure and an empty list both close the loading dialog and show a dialog
     * whose answer either calls this method again or finishes the activity.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextApi api = IRextReqManager.irextApi();
        api.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> remoteIndices) {
                if (!success) {
                    dismissDialog();
                    // An empty error message falls back to the generic data-exception text.
                    String message = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, message, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                } else {
                    if (remoteIndices != null && remoteIndices.size() != 0) {
                        // The new list replaces any earlier one and the position restarts at 0, so
                        // a retry starts again from the first candidate.
                        mRemoteIndexList = remoteIndices;
                        mCurRemotePos = 0;
                        //下载该列表第一条的bin文件
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                    } else {
                        dismissDialog();
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    }
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_remote_tyy;
    }

    @Override
    public void initView() {
        // The back arrow closes the screen without saving anything.
        mDataBinding.ivTitleBack.setOnClickListener(view -> finish());

        mDataBinding.ivRename.setOnClickListener(this);
        mDataBinding.ivPower.setOnClickListener(this);
        mDataBinding.ivHome.setOnClickListener(this);
        mDataBinding.ivMenu.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEnlarge.setOnClickListener(this);
        mDataBinding.ivZoomOut.setOnClickListener(this);
        mDataBinding.ivVolAdd.setOnClickListener(this);
        mDataBinding.ivVolMinus.setOnClickListener(this);
        mDataBinding.ivUp.setOnClickListener(this);
        mDataBinding.ivDown.setOnClickListener(this);
        mDataBinding.ivLeft.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
        mDataBinding.ivOk.setOnClickListener(this);

        // Each key image carries its IrProjKey as a tag. The click handler uses a non-null tag to
        // tell key presses apart from dialog buttons.
        mDataBinding.ivPower.setTag(IrProjKey.POWER);
        mDataBinding.ivHome.setTag(IrProjKey.HOME);
        mDataBinding.ivMenu.setTag(IrProjKey.MENU);
        mDataBinding.ivBack.setTag(IrProjKey.BACK);
        mDataBinding.ivEnlarge.setTag(IrProjKey.ENLARGE);
        mDataBinding.ivZoomOut.setTag(IrProjKey.ZOOM_OUT);
        mDataBinding.ivVolAdd.setTag(IrProjKey.VOL_ADD);
        mDataBinding.ivVolMinus.setTag(IrProjKey.VOL_MINUS);
        mDataBinding.ivUp.setTag(IrProjKey.UP);
        mDataBinding.ivDown.setTag(IrProjKey.DOWN);
        mDataBinding.ivLeft.setTag(IrProjKey.LEFT);
        mDataBinding.ivRight.setTag(IrProjKey.RIGHT);
        mDataBinding.ivOk.setTag(IrProjKey.OK);

        // Add mode titles the screen with the brand name plus the device type text and starts the
        // async index fetch. Edit mode uses the saved remote's name and needs no download.
        if (isAdd){
            mDataBinding.tvTitle.setText(bean.name+getString(R.string.tyy));

            reqRemoteIndexAndDownloadFirst();
        }else {
            mDataBinding.tvTitle.setText(bean2.name);
            mRemoteController=IrComRemoteController.create(bean2);
        }

        // The dialogs are built after the fetch starts, and the tip dialog shows itself only in
        // add mode.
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
        switch (view.getId()) {
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;

            case R.id.ivDialogRenameRight:
                // An empty name is refused with a toast and the dialog stays open. Otherwise the
                // title is set first, and its text is passed to updateRemote when a controller
                // exists.
                String renText = etDialogRenName.getText().toString();
                if (TextUtils.isEmpty(renText)){
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }else {
                    myReNameDialog.dismiss();
                    mDataBinding.tvTitle.setText(renText);
                    if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvTitle.getText().toString());

                }
                break;

            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // The pre-increment moves to the next candidate before its download starts. With 3
                // candidates at position 0 it loads position 1; at position 2 the check 2 < 2
                // fails and only a toast shows.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;

            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Clearing the static isAdd stops later power presses from reopening the response
                // dialog. Because the field is static, the change also carries over to later
                // instances of this screen. saveRemote stores the current controller under the
                // title, and the rename dialog then opens prefilled with it.
                isAdd=false;
                mRemoteController.saveRemote(mDataBinding.tvTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;

            case R.id.ivRemoteTyyRename:
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;

            case R.id.ivRemoteTyySource:
                //延迟0.2s
                DelayUtil.delay(200L);

                //发射电源按键；不保存遥控；弹出响应和重新匹配弹窗
                mRemoteController.handleIrKey(IrProjKey.POWER.getValue());
                // Only in add mode does a power press ask whether the device responded; in edit
                // mode it just sends the key.
                if (isAdd){
                    myResponseDialog.show();
                }

                break;

            case R.id.ivRemoteTyyHome:
                // This and the remaining key cases each apply the same 200 ms delay and send their
                // key value, with no prompt in either mode.
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.HOME.getValue());
                break;

            case R.id.ivRemoteTyyMenu:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.MENU.getValue());
                break;

            case R.id.ivRemoteTyyBack2:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.BACK.getValue());
                break;

            case R.id.ivRemoteTyyScaleOn:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.ENLARGE.getValue());
                break;

            case R.id.ivRemoteTyyScaleOff:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.ZOOM_OUT.getValue());
                break;

            case R.id.ivRemoteTyyVolumeAdd:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.VOL_ADD.getValue());
                break;

            case R.id.ivRemoteTyyVolumeReduce:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.VOL_MINUS.getValue());
                break;

            case R.id.ivRemoteTyyShang:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.UP.getValue());
                break;

            case R.id.ivRemoteTyyXia:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.DOWN.getValue());
                break;

            case R.id.ivRemoteTyyZuo:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.LEFT.getValue());
                break;

            case R.id.ivRemoteTyyYou:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.RIGHT.getValue());
                break;

            case R.id.ivRemoteTyyRight:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrProjKey.OK.getValue());
                break;

            case R.id.ivDialogTipRight:
                // Closes the add-mode tip and has no other effect.
                myTipDialog.dismiss();
        }
    }

}
