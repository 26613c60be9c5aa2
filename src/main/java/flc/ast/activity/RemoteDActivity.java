/*
 * Drives an on-screen infrared remote for a light, in one of two modes picked by static fields
 * that must be set before the screen opens. In add mode it fetches the candidate code indexes for
 * a brand and downloads the first one. Each POWER press then asks whether the light reacted: "no"
 * moves to the next candidate, and "yes" saves the remote and offers a rename. In saved mode a
 * controller is built at once from a stored remote. Key views and dialog buttons registered with
 * setOnClickListener(this) all land in onClickCallback, which sends IR keys through the shared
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
import com.valtaza.ixvadex.lib.base.key.IrLightKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRemoteDBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteDActivity extends BaseAc<ActivityRemoteDBinding> {

    /**
     * Brand used in add mode: its categoryId and id select the index list, and its name plus a
     * suffix string becomes the title. It must be set before launch whenever isAdd is true.
     */
    public static IrBrand bean;
    /**
     * Stored remote used when isAdd is false: it supplies the title and the controller.
     */
    public static IxvaDex bean2;
    /**
     * Read in initView and tipDialog to choose the mode. It is set to false once the user confirms
     * a candidate, so later POWER presses stop asking for a response. Being static, its value
     * carries over to the next launch unless the caller sets it again.
     */
    public static boolean isAdd;
    /**
     * In add mode this stays unset until downloadRemoteIndexBin gets a non-null bin. Until then
     * onClickCallback ignores the keys.
     */
    private IrComRemoteController mRemoteController;
    /**
     * Candidate indexes from the last successful listIndexes call, tried in list order.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * reqRemoteIndexAndDownloadFirst resets it to 0; "no response" moves it to the next candidate.
     */
    private int mCurRemotePos = 0;
    /**
     * The three dialogs are built once in initView, and their buttons are routed to
     * onClickCallback like the keys.
     */
    private Dialog myTipDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private EditText etDialogRenName;

    @Override
    public int onCreate() {
        // Returns the layout resource for this screen.
        return R.layout.activity_remote_dactivity;
    }

    @Override
    public void initView() {
        // The top back button closes the screen directly instead of going through onClickCallback.
        mDataBinding.ivRemoteDBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivRemoteDRename.setOnClickListener(this);
        mDataBinding.ivRemoteDSource.setOnClickListener(this);
        mDataBinding.tvRemoteDColor0.setOnClickListener(this);
        mDataBinding.tvRemoteDColor1.setOnClickListener(this);
        mDataBinding.tvRemoteDColor2.setOnClickListener(this);
        mDataBinding.tvRemoteDColor3.setOnClickListener(this);
        mDataBinding.tvRemoteDColor4.setOnClickListener(this);
        mDataBinding.ivRemoteDHome.setOnClickListener(this);
        mDataBinding.ivRemoteDMenu.setOnClickListener(this);
        mDataBinding.ivRemoteDBack2.setOnClickListener(this);
        mDataBinding.ivRemoteDBrightnessAdd.setOnClickListener(this);
        mDataBinding.ivRemoteDBrightnessReduce.setOnClickListener(this);

        // Only key views get a tag, and the guard in onClickCallback uses a non-null tag to tell
        // keys apart from dialog buttons. The switch itself goes by view id, so the tag values
        // matter only for being non-null.
        mDataBinding.ivRemoteDSource.setTag(IrLightKey.POWER);
        mDataBinding.tvRemoteDColor0.setTag(IrLightKey.COLOR0);
        mDataBinding.tvRemoteDColor1.setTag(IrLightKey.COLOR1);
        mDataBinding.tvRemoteDColor2.setTag(IrLightKey.COLOR2);
        mDataBinding.tvRemoteDColor3.setTag(IrLightKey.COLOR3);
        mDataBinding.tvRemoteDColor4.setTag(IrLightKey.COLOR4);
        mDataBinding.ivRemoteDHome.setTag(IrLightKey.HOME);
        mDataBinding.ivRemoteDMenu.setTag(IrLightKey.MENU);
        mDataBinding.ivRemoteDBack2.setTag(IrLightKey.BACK);
        mDataBinding.ivRemoteDBrightnessAdd.setTag(IrLightKey.BRIGHT_ADD);
        mDataBinding.ivRemoteDBrightnessReduce.setTag(IrLightKey.BRIGHT_MINUS);

        if (isAdd) {
            mDataBinding.tvRemoteDName.setText(bean.name + getString(R.string.d));
            reqRemoteIndexAndDownloadFirst();
        }else {
            mDataBinding.tvRemoteDName.setText(bean2.name);

            // Saved mode has a controller immediately, so keys work without any download.
            mRemoteController = IrComRemoteController.create(bean2);
        }
        // Runs after the mode is chosen because tipDialog reads isAdd. The dialogs must exist
        // before any click, since onClickCallback uses them and reNameDialog fills
        // etDialogRenName.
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
            case R.id.ivRemoteDSource:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.POWER.getValue());
                // In add mode POWER is the test press: the response dialog asks whether the light
                // reacted to the current candidate.
                if (isAdd){
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteDRename:
                etDialogRenName.setText(mDataBinding.tvRemoteDName.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.tvRemoteDColor0:
                // Every color key first resets all five backgrounds, then highlights the pressed
                // one, so only one color shows as selected.
                clearSelect();
                mDataBinding.tvRemoteDColor0.setBackgroundResource(R.drawable.adengxuanz);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.COLOR0.getValue());
                break;
            case R.id.tvRemoteDColor1:
                clearSelect();
                mDataBinding.tvRemoteDColor1.setBackgroundResource(R.drawable.adengxuanz);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.COLOR1.getValue());
                break;
            case R.id.tvRemoteDColor2:
                clearSelect();
                mDataBinding.tvRemoteDColor2.setBackgroundResource(R.drawable.adengxuanz);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.COLOR2.getValue());
                break;
            case R.id.tvRemoteDColor3:
                clearSelect();
                mDataBinding.tvRemoteDColor3.setBackgroundResource(R.drawable.adengxuanz);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.COLOR3.getValue());
                break;
            case R.id.tvRemoteDColor4:
                clearSelect();
                mDataBinding.tvRemoteDColor4.setBackgroundResource(R.drawable.adengxuanz);
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.COLOR4.getValue());
                break;
            case R.id.ivRemoteDHome:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.HOME.getValue());
                break;
            case R.id.ivRemoteDMenu:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.MENU.getValue());
                break;
            case R.id.ivRemoteDBack2:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.BACK.getValue());
                break;
            case R.id.ivRemoteDBrightnessAdd:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.BRIGHT_ADD.getValue());
                break;
            case R.id.ivRemoteDBrightnessReduce:
                DelayUtil.delay(200L);
                mRemoteController.handleIrKey(IrLightKey.BRIGHT_MINUS.getValue());
                break;
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                // Example: with 3 candidates and mCurRemotePos at 0, the position becomes 1 and
                // candidate 1 downloads. At position 2, 2 < 2 fails, so only the toast appears. An
                // empty list cannot reach here, because the empty case never fills it.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                // Confirming leaves add mode, saves under the current title, and opens the rename
                // dialog filled with that title so the saved remote can be named at once.
                isAdd = false;
                mRemoteController.saveRemote(mDataBinding.tvRemoteDName.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteDName.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String s = etDialogRenName.getText().toString();
                // Empty input shows a toast and returns early, leaving the dialog open and the
                // title unchanged.
                if (TextUtils.isEmpty(s)){
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvRemoteDName.setText(s);
                // The stored name is updated only when a controller exists; the on-screen title
                // changes either way.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteDName.getText().toString());
                break;
        }
    }

    /**
     * Puts all five color keys back to the unselected background.
     */
    private void clearSelect() {
        mDataBinding.tvRemoteDColor0.setBackgroundResource(R.drawable.adenganniu);
        mDataBinding.tvRemoteDColor1.setBackgroundResource(R.drawable.adenganniu);
        mDataBinding.tvRemoteDColor2.setBackgroundResource(R.drawable.adenganniu);
        mDataBinding.tvRemoteDColor3.setBackgroundResource(R.drawable.adenganniu);
        mDataBinding.tvRemoteDColor4.setBackgroundResource(R.drawable.adenganniu);
    }

    /**
     * Shows a loading dialog and requests the index list for the brand's category and id. On
     * success it keeps that dialog open and passes true to downloadRemoteIndexBin, so the first
     * download does not open a second one.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextApi api = IRextReqManager.irextApi();
        api.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, List<IxvaDexIndex> list) {
                // A failed request and an empty result both open the no-remote dialog. A blank
                // error message falls back to a generic text.
                if (!isSuccess) {
                    dismissDialog();
                    String useMsg = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
                    // The no-remote dialog's callback either reruns the whole request or closes
                    // the screen.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, useMsg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    return;
                }
                if (list == null || list.size() == 0) {
                    dismissDialog();
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                } else {
                    mRemoteIndexList = list;
                    // A new list always restarts from its first candidate.
                    mCurRemotePos = 0;
                    downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                }
            }
        });
    }

    /**
     * isLoading true means the caller already shows the loading dialog; false, as used for later
     * candidates, shows one here. Any result dismisses it. A null bin only toasts the message and
     * leaves the controller as it was. A non-null bin builds the controller from the index itself,
     * not from the returned string.
     */
    private void downloadRemoteIndexBin(boolean isLoading, IxvaDexIndex remoteIndex) {
        if (!isLoading) {
            showDialog(getString(R.string.loading));
        }
        IRextApi api = IRextReqManager.irextApi();
        api.downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String msg, String bin) {
                dismissDialog();
                if (bin == null) {
                    ToastUtils.showShort(msg);
                } else {
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }

    /**
     * Centered dialog at 90% of the screen width, shown right away only in add mode; its button
     * just dismisses it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View tipView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(tipView);
        Window dialogWindow = myTipDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Example: on a 1080 px wide screen this gives (int) 972.0 = 972 px.
        layoutParams.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);
        ImageView ivDialogTipRight = tipView.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View responseView = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(responseView);
        // Not cancelable, so the user must press one of its two buttons, each of which drives the
        // candidate loop in onClickCallback.
        myResponseDialog.setCancelable(false);
        Window dialogWindow = myResponseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);
        TextView tvDialogResOff = responseView.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = responseView.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View reNameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(reNameView);
        Window dialogWindow = myReNameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);
        // Kept as a field because onClickCallback both fills this box before showing the dialog
        // and reads it on confirm.
        etDialogRenName = reNameView.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = reNameView.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = reNameView.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }
}
