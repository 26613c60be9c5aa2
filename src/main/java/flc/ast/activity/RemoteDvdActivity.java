/*
 * Runs a DVD infrared remote screen in one of two modes, picked by the static isAdd flag. In add
 * mode it asks for the candidate code indexes of the static brand bean and downloads one
 * candidate's code binary at a time, so the user can test each candidate and keep one. Otherwise
 * it builds the controller directly from the saved bean2. initView must run first: it sets up the
 * key views, builds the three dialogs and starts the chosen mode. onClickCallback then sends
 * IrDvdKey values through mRemoteController or drives the test, save and rename dialogs.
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
import com.valtaza.ixvadex.lib.base.key.IrDvdKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRemoteDvdBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteDvdActivity extends BaseAc<ActivityRemoteDvdBinding> {

    /**
     * Stays null until a candidate's binary downloads in add mode, or until initView builds it
     * from bean2; tagged key views do nothing while it is null.
     */
    private IrComRemoteController mRemoteController;
    /**
     * Candidate code indexes for the brand, in server order; replaced as a whole when a list
     * request succeeds.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Index into mRemoteIndexList of the candidate under test; it only moves forward, one step per
     * "no response" answer.
     */
    private int mCurRemotePos = 0;
    /**
     * Being static, these three keep their values across openings of this screen until some code
     * reassigns them; bean is read only in add mode, bean2 only otherwise.
     */
    public static IrBrand bean;
    public static IxvaDex bean2;
    public static boolean isAdd=false;
    /**
     * Built once in initView and reused, so show and dismiss always act on the same instances.
     */
    private Dialog myTipDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private EditText etDialogRenName;

    @Override
    public int onCreate() {
        return R.layout.activity_remote_dvd;
    }

    /**
     * isLoaded true means the caller already showed the loading dialog, so it is not shown twice;
     * the callback always dismisses it. The outcome depends on binFilePath, not on the success
     * flag: null shows msg as a toast, otherwise a new controller replaces the previous one.
     */
    private void downloadRemoteIndexBin(boolean isLoaded, IxvaDexIndex remoteIndex) {
        if (!isLoaded) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String binFilePath) {
                dismissDialog();
                if (binFilePath == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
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
        mDataBinding.ivRename.setOnClickListener(this);
        mDataBinding.ivPower.setOnClickListener(this);
        mDataBinding.ivEject.setOnClickListener(this);
        mDataBinding.ivMenu.setOnClickListener(this);
        mDataBinding.ivFast.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivStop.setOnClickListener(this);
        mDataBinding.ivVolumeAdd.setOnClickListener(this);
        mDataBinding.ivVolumeReduce.setOnClickListener(this);
        mDataBinding.ivShang.setOnClickListener(this);
        mDataBinding.ivXia.setOnClickListener(this);
        mDataBinding.ivZuo.setOnClickListener(this);
        mDataBinding.ivYou.setOnClickListener(this);
        mDataBinding.ivOk.setOnClickListener(this);
        mDataBinding.ivPlayBack.setOnClickListener(this);

        // Each key view is tagged with its key; the null-controller guard in onClickCallback
        // relies on these tags to tell key views from dialog buttons.
        mDataBinding.ivPower.setTag(IrDvdKey.POWER);
        mDataBinding.ivEject.setTag(IrDvdKey.OUT);
        mDataBinding.ivMenu.setTag(IrDvdKey.MENU);
        mDataBinding.ivFast.setTag(IrDvdKey.FAST_FORWARD);
        mDataBinding.ivStart.setTag(IrDvdKey.PLAY);
        mDataBinding.ivStop.setTag(IrDvdKey.PAUSE);
        mDataBinding.ivVolumeAdd.setTag(IrDvdKey.VOL_ADD);
        mDataBinding.ivVolumeReduce.setTag(IrDvdKey.VOL_MINUS);
        mDataBinding.ivShang.setTag(IrDvdKey.UP);
        mDataBinding.ivXia.setTag(IrDvdKey.DOWN);
        mDataBinding.ivZuo.setTag(IrDvdKey.LEFT);
        mDataBinding.ivYou.setTag(IrDvdKey.RIGHT);
        mDataBinding.ivOk.setTag(IrDvdKey.OK);
        mDataBinding.ivPlayBack.setTag(IrDvdKey.PLAY_BACK);

        // Add mode titles the screen as brand name plus the DVD label and starts the index
        // request; the saved-remote path has a controller ready at once.
        if (isAdd) {
            mDataBinding.tvTitle.setText(bean.name+getString(R.string.dvd));
            reqRemoteIndexAndDownloadFirst();
        }else {
            mDataBinding.tvTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }
        // Start and stop swap enabled states on each press, so only one of them can be pressed at
        // a time; the screen starts in the stopped state.
        mDataBinding.ivStart.setEnabled(true);
        mDataBinding.ivStop.setEnabled(false);
        tipDialog();
        responseDialog();
        reNameDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && view.getTag() != null) return;
        // Each key case calls DelayUtil.delay(200L) before sending the key's value through the
        // controller.
        switch (view.getId()) {
            // In add mode, sending power also opens the non-cancelable response dialog, which asks
            // whether the device reacted to the candidate under test.
            case R.id.ivRemoteDvdSource:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.POWER.getValue());
                if(isAdd==true){
                    myResponseDialog.show();
                }
                break;
            // Disables start, enables stop and swaps both images before sending PLAY; the stop
            // case below does the reverse before sending PAUSE.
            case R.id.ivRemoteDvdStart:
                mDataBinding.ivStart.setEnabled(false);
                mDataBinding.ivStop.setEnabled(true);
                mDataBinding.ivStart.setImageResource(R.drawable.azantanniuweian);
                mDataBinding.ivStop.setImageResource(R.drawable.abofangsyan);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.PLAY.getValue());
                break;
            case R.id.ivRemoteDvdRight:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.OK.getValue());
                break;
            case R.id.ivRemoteDvdXia:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.DOWN.getValue());
                break;
            case R.id.ivRemoteDvdZuo:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.LEFT.getValue());
                break;
            case R.id.ivRemoteDvdYou:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteDvdBack2:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.PLAY_BACK.getValue());
                break;
            case R.id.ivRemoteDvdEject:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.OUT.getValue());
                break;
            case R.id.ivRemoteDvdMenu:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.MENU.getValue());
                break;
            case R.id.ivRemoteDvdFast:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.FAST_FORWARD.getValue());
                break;
            case R.id.ivRemoteDvdStop:
                mDataBinding.ivStart.setEnabled(true);
                mDataBinding.ivStop.setEnabled(false);
                mDataBinding.ivStart.setImageResource(R.drawable.azantin);
                mDataBinding.ivStop.setImageResource(R.drawable.abofangz2);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.PAUSE.getValue());
                break;
            case R.id.ivRemoteDvdShang:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.UP.getValue());
                break;
            case R.id.ivRemoteDvdVolumeAdd:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteDvdVolumeReduce:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrDvdKey.VOL_MINUS.getValue());
                break;

            // Pre-fills the editor with the current title so confirming without edits keeps the
            // name.
            case R.id.ivRemoteDvdRename:
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            // An empty name shows a toast and returns early, leaving the dialog open so the user
            // can correct it.
            case R.id.ivDialogRenameRight:
                String dialogRenameText = etDialogRenName.getText().toString();
                if (TextUtils.isEmpty(dialogRenameText)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvTitle.setText(dialogRenameText);
                // Updates the stored remote only when a controller exists; the new title is still
                // shown on screen either way.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvTitle.getText().toString());
                break;
            // "Responded": clearing isAdd ends add mode, so later power presses no longer ask. The
            // remote is saved under the current title, and the rename dialog opens so the user can
            // name it at once.
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                isAdd=false;
                mRemoteController.saveRemote(mDataBinding.tvTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;
            // "No response": advances to the next candidate and downloads it with its own loading
            // dialog. For example, with 3 candidates, the position moves 0 to 1 to 2; a third "no"
            // then finds 2 < 2 false and shows the no-more-remotes toast.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
        }
    }

    /**
     * Shows the loading dialog, which stays up through both the list request and the first
     * download; downloadRemoteIndexBin dismisses it. The retry choice calls this method again, so
     * each retry restarts the whole flow.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> data) {
                if (!success) {
                    dismissDialog();
                    // Falls back to the generic data-error text when the failure carries no
                    // message.
                    String displayMsg = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, displayMsg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                } else {
                    // A successful but null or empty list is handled like a failure, with its own
                    // message, because there is no candidate to try.
                    if (data == null || data.size() == 0) {
                        dismissDialog();
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data),
                                isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    } else {
                        // A fresh list restarts testing at the first candidate, even on a retry.
                        mRemoteIndexList = data;
                        mCurRemotePos = 0;
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));//下载遥控器码库bin文件
                    }
                }
            }
        });
    }

    /**
     * Builds the help dialog; it is shown right away only in add mode.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen, truncated; for example, 1080 pixels gives (int) 972.0 = 972.
        params.width = (int) (dm.widthPixels * 0.9);//定义宽度
        window.setAttributes(params);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        if(isAdd){
            myTipDialog.show();
        }
    }

    /**
     * Builds the yes/no dialog opened after power is sent in add mode; its buttons route back into
     * onClickCallback.
     */
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // Not cancelable, so the user must pick one of the two buttons, and every test ends in
        // either saving or moving to the next candidate.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);//定义宽度
        window.setAttributes(params);
        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog; etDialogRenName is kept in a field because the rename and save
     * cases fill it and read it back.
     */
    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);//定义宽度
        window.setAttributes(params);
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);

    }
}
