/*
 * Shows an infrared remote for an IPTV box and sends a key code each time one of its buttons is
 * pressed. The static isAdd flag picks the mode when initView runs. In add mode, the brand in bean
 * is used to fetch candidate remote indexes and the first one's binary is downloaded. After each
 * power press the user says whether the device reacted: "no" loads the next candidate, and "yes"
 * saves the remote and offers a rename. Otherwise the controller is built straight from the saved
 * remote in bean2, and renaming only updates that record.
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
import com.valtaza.ixvadex.lib.base.key.IrIptvKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRemoteIptvactivityBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteIPTVActivity extends BaseAc<ActivityRemoteIptvactivityBinding> {

    /**
     * All three dialogs are built once at the end of initView and are only shown or dismissed
     * afterwards, so they must exist before any click arrives.
     */
    private Dialog myTipDialog, myResponseDialog, myReNameDialog;
    /**
     * Text field of the rename dialog; it is filled with the current title before the dialog opens
     * and read when the user confirms.
     */
    private EditText etDialogRenName;
    /**
     * True selects add mode. initView, tipDialog and the power key read it, so it must be set
     * before this screen's initView runs. Saving a remote clears it, so later power presses no
     * longer open the response dialog.
     */
    public static boolean isAdd = false;
    /**
     * Candidate indexes for the brand; empty until listIndexes returns a non-empty list, which
     * then replaces it whole.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Position in mRemoteIndexList of the candidate last sent for download; only the "no response"
     * button advances it.
     */
    private int mCurRemotePos = 0;

    /**
     * Sends the key codes; null in add mode until a candidate's binary downloads, and replaced by
     * each later successful download.
     */
    private IrComRemoteController mRemoteController;

    /**
     * Brand used only in add mode, for the title and for the categoryId and id passed to
     * listIndexes.
     */
    public static IrBrand bean;
    /**
     * Read only when isAdd is false, for the title and to build the controller directly.
     */
    public static IxvaDex bean2;//已添加遥控器

    /**
     * When isLoading is true, the caller's loading dialog is already up, so none is opened here.
     * Both paths dismiss it in the callback.
     */
    private void downloadRemoteIndexBin(boolean isLoading, IxvaDexIndex remoteIndex) {
        if (!isLoading) {
            showDialog(getString(R.string.loading));
        }
        // The callback checks only retData and ignores the success flag: a null result shows msg
        // and leaves mRemoteController unchanged.
        IRextReqManager.irextApi().downloadBin(remoteIndex,
            new IReqRetCallback<String>() {
                @Override
                public void onResult(boolean success, String msg, String retData) {
                    dismissDialog();
                    if (retData == null) {
                        ToastUtils.showShort(msg);
                    } else {
                        // The controller is created from the index; the returned string serves
                        // here only as the sign that the download succeeded.
                        mRemoteController = IrComRemoteController.create(remoteIndex);
                    }
                }
            });
    }

    /**
     * Builds the rename dialog without showing it; it opens from the rename icon, or after a save
     * in add mode.
     */
    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);

        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 90% of the screen, truncated by the int cast: a 1080 px wide screen gives 972
        // px. The other two dialogs use the same rule.
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRight = inflate.findViewById(R.id.ivDialogRenameRight);
        // Both icons are told apart by id in onClickCallback: cancel only closes the dialog, while
        // confirm checks the name and applies it.
        ivDialogCancel.setOnClickListener(this);
        ivDialogRight.setOnClickListener(this);
    }

    /**
     * Uses the entry at mCurRemotePos, still 0 when this runs (only "no response" moves it on,
     * after a download), so every call downloads the first index of the list.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        // This loading dialog stays up through the download, because downloadRemoteIndexBin is
        // called with true and dismisses it in its own callback.
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listIndexes(this, bean.categoryId, bean.id,
            new IReqRetCallback<List<IxvaDexIndex>>() {
                @Override
                public void onResult(boolean success, String msg, List<IxvaDexIndex> retData) {
                    if (success) {
                        // An empty list and a failed request open the same dialog.
                        if (retData == null || retData.size() == 0) {
                            dismissDialog();
                            // Choosing retry runs this whole request again with a fresh loading
                            // dialog; any other choice closes the screen.
                            IrDialogUtil.showNoRemoteIdxDialog(mContext,
                                getString(R.string.ir_no_remote_data),
                                isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                        } else {
                            // The list is replaced, but mCurRemotePos is not reset here.
                            mRemoteIndexList = retData;
                            downloadRemoteIndexBin(true,
                                mRemoteIndexList.get(mCurRemotePos));
                        }
                    } else {
                        dismissDialog();
                        // Used when the failed request gives no message of its own.
                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(R.string.ir_get_data_exception);
                        }
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, msg,
                            isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    }
                }
            });
    }

    /**
     * Asks whether the device reacted to the power key; it is shown only in add mode, after a
     * power press.
     */
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        // Not cancelable, so the dialog closes only through its on or off buttons, both handled in
        // onClickCallback.
        myResponseDialog.setCancelable(false);

        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        TextView tvDialogOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogOff.setOnClickListener(this);
        tvDialogOn.setOnClickListener(this);
    }

    /**
     * Built in both modes but shown at once only in add mode; its confirm icon dismisses it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);

        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);

        ImageView ivRight=inflate.findViewById(R.id.ivDialogTipRight);
        ivRight.setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    @Override
    public int onCreate() {
        // Layout resource for this screen; mDataBinding has the matching generated binding type.
        return R.layout.activity_remote_iptvactivity;
    }

    @Override
    public void initView() {
        // Leaves the screen without saving; in add mode an unconfirmed candidate is dropped.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rename icon has no tag, so it stays usable before a controller exists; the key
        // buttons below are tagged.
        mDataBinding.ivRemoteIptvRename.setOnClickListener(this);
        mDataBinding.ivRemoteIptvSource.setOnClickListener(this);
        mDataBinding.ivRemoteIptvSignal.setOnClickListener(this);
        mDataBinding.ivRemoteIptvBack2.setOnClickListener(this);
        mDataBinding.ivRemoteIptvPageLast.setOnClickListener(this);
        mDataBinding.ivRemoteIptvPageNext.setOnClickListener(this);
        mDataBinding.ivRemoteIptvMenu.setOnClickListener(this);
        mDataBinding.ivRemoteIptvVolumeAdd.setOnClickListener(this);
        mDataBinding.ivRemoteIptvVolumeReduce.setOnClickListener(this);
        mDataBinding.ivRemoteIptvShang.setOnClickListener(this);
        mDataBinding.ivRemoteIptvXia.setOnClickListener(this);
        mDataBinding.ivRemoteIptvZuo.setOnClickListener(this);
        mDataBinding.ivRemoteIptvYou.setOnClickListener(this);
        mDataBinding.ivRemoteIptvRight.setOnClickListener(this);

        //绑定标签
        mDataBinding.ivRemoteIptvSource.setTag(IrIptvKey.POWER);
        // With the POWER tag on the source button above, these tags only mark views as keys for
        // the null-controller guard in onClickCallback. The code actually sent comes from the
        // IrIptvKey named in each switch case.
        mDataBinding.ivRemoteIptvSignal.setTag(IrIptvKey.SIGNAL);
        mDataBinding.ivRemoteIptvBack2.setTag(IrIptvKey.BACK);
        mDataBinding.ivRemoteIptvPageLast.setTag(IrIptvKey.PRE_PAGE);
        mDataBinding.ivRemoteIptvPageNext.setTag(IrIptvKey.NEXT_PAGE);
        mDataBinding.ivRemoteIptvMenu.setTag(IrIptvKey.MENU);
        mDataBinding.ivRemoteIptvVolumeAdd.setTag(IrIptvKey.VOL_ADD);
        mDataBinding.ivRemoteIptvVolumeReduce.setTag(IrIptvKey.VOL_MINUS);
        mDataBinding.ivRemoteIptvShang.setTag(IrIptvKey.UP);
        mDataBinding.ivRemoteIptvXia.setTag(IrIptvKey.DOWN);
        mDataBinding.ivRemoteIptvZuo.setTag(IrIptvKey.LEFT);
        mDataBinding.ivRemoteIptvYou.setTag(IrIptvKey.RIGHT);
        mDataBinding.ivRemoteIptvRight.setTag(IrIptvKey.OK);

        // Add mode shows the brand name followed by the iptv suffix, and the controller arrives
        // later from the download callback.
        if (isAdd) {
            mDataBinding.tvTitle.setText(bean.name + getString(R.string.iptv));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvTitle.setText(bean2.name);
            // In saved mode the controller is ready at once, so keys work as soon as the screen
            // opens.
            mRemoteController = IrComRemoteController.create(bean2);
        }

        // tipDialog reads isAdd, so it must run after the mode is known.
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
        // Dialog controls and key buttons share this one dispatcher, keyed by view id.
        switch (v.getId()) {
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;

            case R.id.ivRemoteIptvRename:
                // Pre-fills the field with the current title, so confirming without edits keeps
                // the same name.
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;

            case R.id.ivRemoteIptvSource:
                DelayUtil.delay(200L);
                // In add mode this is the test press: the response dialog then asks whether this
                // candidate worked.
                mRemoteController.handleIrKey(IrIptvKey.POWER.getValue());
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteIptvSignal:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.SIGNAL.getValue());
                break;
            case R.id.ivRemoteIptvBack2:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.BACK.getValue());
                break;
            case R.id.ivRemoteIptvPageLast:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.PRE_PAGE.getValue());
                break;
            case R.id.ivRemoteIptvPageNext:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.NEXT_PAGE.getValue());
                break;
            case R.id.ivRemoteIptvMenu:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.MENU.getValue());
                break;
            case R.id.ivRemoteIptvVolumeAdd:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteIptvVolumeReduce:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.VOL_MINUS.getValue());
                break;

            case R.id.ivRemoteIptvShang:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.UP.getValue());
                break;
            case R.id.ivRemoteIptvXia:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.DOWN.getValue());
                break;
            case R.id.ivRemoteIptvZuo:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.LEFT.getValue());
                break;
            case R.id.ivRemoteIptvYou:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteIptvRight:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrIptvKey.OK.getValue());
                break;

            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // Moves to the next candidate and downloads it behind its own loading dialog. With
                // three candidates at position 0 it loads index 1; at position 2 the test 2 < 2
                // fails and a toast says no more remain.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Clearing the flag ends the testing flow, so further power presses just send the
                // key.
                isAdd = false;
                /*保存*/
                mRemoteController.saveRemote(mDataBinding.tvTitle.getText().toString());

                // After saving under the current title, the rename dialog opens pre-filled, and
                // confirming it calls updateRemote with the new name.
                etDialogRenName.setText(mDataBinding.tvTitle.getText().toString());
                myReNameDialog.show();
                break;

            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String name = etDialogRenName.getText().toString();
                // An empty name leaves the dialog open and skips the update.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                // The title is set first and then read back for updateRemote, so the stored name
                // equals the typed text; with no controller yet, only the title changes.
                mDataBinding.tvTitle.setText(name);
                /*更新*/
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvTitle.getText().toString());
                break;
        }
    }
}
