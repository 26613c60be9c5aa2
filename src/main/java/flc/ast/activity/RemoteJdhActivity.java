/*
 * Drives an infrared remote screen for a set-top box in one of two modes, chosen by the static
 * isAdd flag. In add mode it requests candidate code indexes for the operator in bean, downloads
 * the first candidate's binary and builds a controller from it. After POWER is pressed, a response
 * dialog asks whether the box reacted: "off" moves on to the next candidate, and "on" saves the
 * remote and opens the rename dialog. Otherwise it builds a controller at once from the saved
 * bean2. Apart from the back arrow, every button, including those inside the dialogs, is handled
 * by one switch on view id in onClickCallback.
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
import com.valtaza.ixvadex.lib.base.key.IrStbKey;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.RemoteJdhBinding;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Screen state lives in the instance fields, while the mode and its input come in through the
 * static fields, which initView reads on creation.
 */
public class RemoteJdhActivity extends BaseAc<RemoteJdhBinding> {
    /**
     * Null until a controller exists: in add mode that is after a candidate's binary downloads,
     * and otherwise it is set in initView. Tagged key views are ignored while it is null.
     */
    private IrComRemoteController mRemoteController;
    private Dialog myKeyBoardDialog;
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    private Dialog myTipDialog;
    private EditText etDialogRenName;
    /**
     * Operator chosen for add mode; its name titles the screen and its cityCode and operatorId
     * select the index list.
     */
    public static IrStbOperator bean;
    /**
     * Saved remote used when isAdd is false; its name titles the screen and the controller is
     * built from it.
     */
    public static IxvaDex bean2;
    /**
     * Cleared when the user confirms a response, so later POWER presses no longer open the
     * response dialog.
     */
    public static boolean isAdd;
    /**
     * Candidate indexes from the last successful request, tried in order.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
    /**
     * Position in mRemoteIndexList of the candidate being tried. It is reset to 0 on each new list
     * and only moves forward.
     */
    private int mCurRemotePos = 0;

    @Override
    public int onCreate() {
        // Layout id for this screen.
        return R.layout.activity_remote_jdh;
    }

    /**
     * Wires clicks and key tags, starts the chosen mode, then builds the dialogs. The dialogs must
     * exist before any click that shows them.
     */
    @Override
    public void initView() {
        // The back arrow closes the screen directly and does not pass through onClickCallback, so
        // it works even before a controller exists.
        mDataBinding.ivRemoteJdhBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The remaining views use the activity itself as listener; their ids are the cases handled
        // in onClickCallback.
        mDataBinding.ivRemoteJdhRename.setOnClickListener(this);
        mDataBinding.ivRemoteJdhSource.setOnClickListener(this);
        mDataBinding.ivRemoteJdhMenu.setOnClickListener(this);
        mDataBinding.ivRemoteJdhSignal.setOnClickListener(this);
        mDataBinding.ivRemoteJdhBack2.setOnClickListener(this);
        mDataBinding.ivRemoteJdhPre.setOnClickListener(this);
        mDataBinding.ivRemoteJdhNext.setOnClickListener(this);
        mDataBinding.ivRemoteJdhVolumeAdd.setOnClickListener(this);
        mDataBinding.ivRemoteJdhVolumeReduce.setOnClickListener(this);
        mDataBinding.ivRemoteJdhShang.setOnClickListener(this);
        mDataBinding.ivRemoteJdhXia.setOnClickListener(this);
        mDataBinding.ivRemoteJdhZuo.setOnClickListener(this);
        mDataBinding.ivRemoteJdhYou.setOnClickListener(this);
        mDataBinding.ivRemoteJdhRight.setOnClickListener(this);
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
        // Tags mark these views as keys for the controller check in onClickCallback. The send
        // itself uses the enum constant in each case, not the tag.
        mDataBinding.ivRemoteJdhSource.setTag(IrStbKey.POWER);
        mDataBinding.ivRemoteJdhMenu.setTag(IrStbKey.MENU);
        mDataBinding.ivRemoteJdhSignal.setTag(IrStbKey.SIGNAL);
        mDataBinding.ivRemoteJdhBack2.setTag(IrStbKey.BACK);
        mDataBinding.ivRemoteJdhPre.setTag(IrStbKey.PRE_PAGE);
        mDataBinding.ivRemoteJdhNext.setTag(IrStbKey.NEXT_PAGE);
        mDataBinding.ivRemoteJdhVolumeReduce.setTag(IrStbKey.VOL_MINUS);
        mDataBinding.ivRemoteJdhVolumeAdd.setTag(IrStbKey.VOL_ADD);
        mDataBinding.ivRemoteJdhShang.setTag(IrStbKey.UP);
        mDataBinding.ivRemoteJdhXia.setTag(IrStbKey.DOWN);
        mDataBinding.ivRemoteJdhZuo.setTag(IrStbKey.LEFT);
        mDataBinding.ivRemoteJdhYou.setTag(IrStbKey.RIGHT);
        mDataBinding.ivRemoteJdhRight.setTag(IrStbKey.OK);
        // The digits follow the named keys in getKeyValues(), at values().length + 0 to 9;
        // the click cases below use the same positions.
        mDataBinding.tvKeyboard0.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 0).value);
        mDataBinding.tvKeyboard1.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 1).value);
        mDataBinding.tvKeyboard2.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 2).value);
        mDataBinding.tvKeyboard3.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 3).value);
        mDataBinding.tvKeyboard4.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 4).value);
        mDataBinding.tvKeyboard5.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 5).value);
        mDataBinding.tvKeyboard6.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 6).value);
        mDataBinding.tvKeyboard7.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 7).value);
        mDataBinding.tvKeyboard8.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 8).value);
        mDataBinding.tvKeyboard9.setTag(IrStbKey.getKeyValues().get(IrStbKey.values().length + 9).value);
        // Add mode fetches candidates asynchronously, so keys stay inert until a download
        // succeeds. Edit mode builds the controller from bean2 immediately.
        if (isAdd) {
            mDataBinding.tvRemoteJdhName.setText(bean.operatorName + getString(R.string.jdh));
            reqRemoteIndexAndDownloadFirst();
        } else {
            mDataBinding.tvRemoteJdhName.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }
        // tipDialog shows itself only in add mode. responseDialog and reNameDialog only build
        // their dialogs, which stay hidden until a click shows them.
        tipDialog();
        responseDialog();
        reNameDialog();
    }

    /**
     * Nothing to load here; the data work starts from initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // A key (a view tagged with its key) does nothing until there is a controller: in add mode
        // that is once a candidate's binary has downloaded.
        if (mRemoteController == null && view.getTag() != null) return;
        // Views without a tag, such as rename and the dialog buttons, pass the check above and
        // work without a controller.
        switch (view.getId()) {
            case R.id.ivRemoteJdhSource:
                // Each key case calls DelayUtil.delay(200) before sending the key value to the
                // controller.
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.POWER.getValue());
                // While adding a remote, ask whether the device reacted
                if (isAdd) {
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteJdhMenu:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.MENU.getValue());
                break;
            case R.id.ivRemoteJdhSignal:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.SIGNAL.getValue());
                break;
            case R.id.ivRemoteJdhBack2:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.BACK.getValue());
                break;
            case R.id.ivRemoteJdhPre:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.PRE_PAGE.getValue());
                break;
            case R.id.ivRemoteJdhNext:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.NEXT_PAGE.getValue());
                break;
            case R.id.ivRemoteJdhVolumeReduce:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.VOL_MINUS.getValue());
                break;
            case R.id.ivRemoteJdhVolumeAdd:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteJdhShang:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.UP.getValue());
                break;
            case R.id.ivRemoteJdhXia:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.DOWN.getValue());
                break;
            case R.id.ivRemoteJdhYou:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteJdhZuo:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.LEFT.getValue());
                break;
            case R.id.ivRemoteJdhRight:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.OK.getValue());
                break;
            case R.id.ivRemoteJdhRename:
                etDialogRenName.setText(mDataBinding.tvRemoteJdhName.getText().toString());
                myReNameDialog.show();
                break;
            // The next four ids belong to views inside the dialogs, which register this activity
            // as their listener.
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            // "No response": advance to the next candidate and download it, showing a fresh
            // loading dialog. With 3 candidates, pos goes 0→1→2; at 2, the check 2 < 2 fails and
            // the no-more-remote toast is shown.
            case R.id.tvDialogResOff:
                myResponseDialog.dismiss();
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            // "Response": leave add mode, save the remote under the current title, then offer the
            // rename dialog prefilled with that title. Confirming the dialog updates the saved
            // remote.
            case R.id.tvDialogResOn:
                myResponseDialog.dismiss();
                isAdd = false;
                mRemoteController.saveRemote(mDataBinding.tvRemoteJdhName.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteJdhName.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            // An empty name keeps the dialog open with a toast. A valid name retitles the screen,
            // and it is passed to updateRemote only when a controller exists; otherwise only the
            // title changes.
            case R.id.ivDialogRenameRight:
                String name = etDialogRenName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvRemoteJdhName.setText(name);
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteJdhName.getText().toString());
                break;
            // Digit keys send the entry at values().length plus the digit. For example, if the
            // enum had 20 constants, tvKeyboard3 would send entry 23 of getKeyValues().
            case R.id.tvKeyboard0:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 0).value);
                break;
            case R.id.tvKeyboard1:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 1).value);
                break;
            case R.id.tvKeyboard2:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 2).value);
                break;
            case R.id.tvKeyboard3:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 3).value);
                break;
            case R.id.tvKeyboard4:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 4).value);
                break;
            case R.id.tvKeyboard5:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 5).value);
                break;
            case R.id.tvKeyboard6:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 6).value);
                break;
            case R.id.tvKeyboard7:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 7).value);
                break;
            case R.id.tvKeyboard8:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 8).value);
                break;
            case R.id.tvKeyboard9:
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrStbKey.getKeyValues().get(IrStbKey.values().length + 9).value);
                break;
        }
    }

    /**
     * Builds the tip dialog, centred at 90% of screen width (1080 px wide gives 972). It is shown
     * immediately only in add mode, and its confirm button just dismisses it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(p);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipRight.setOnClickListener(this);
        if (isAdd) {
            myTipDialog.show();
        }
    }

    /**
     * Requests the candidate index list for bean's city and operator, then starts the first
     * download. Both failure paths offer a dialog whose retry repeats this whole request and whose
     * other choice closes the screen.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        // The loading dialog shown above stays up on success and is dismissed later by the
        // download callback.
        IRextReqManager.irextApi().listStbIndexes(this, bean.cityCode, bean.operatorId,
                new IReqRetCallback<List<IxvaDexIndex>>() {
                    @Override
                    public void onResult(boolean isSuc, String msg, List<IxvaDexIndex> data) {
                        if (!isSuc) {
                            dismissDialog();
                            // The request failed. A blank server message falls back
                            // to the generic error string.
                            IrDialogUtil.showNoRemoteIdxDialog(mContext,
                                    TextUtils.isEmpty(msg) ?
                                            getString(R.string.ir_get_data_exception) : msg,
                                    isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                        } else {
                            // A null or empty list counts as no data, reported apart from a
                            // failed request.
                            if (data == null || data.size() == 0) {
                                // An empty result is reported with its own message, and the method
                                // returns so no download starts.
                                dismissDialog();
                                IrDialogUtil.showNoRemoteIdxDialog(mContext,
                                        getString(R.string.ir_no_remote_data),
                                        isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                                return;
                            }
                            // A new list replaces the old one and the position restarts at 0. The
                            // first download passes true because the loading dialog from the
                            // request is still showing.
                            mRemoteIndexList = data;
                            mCurRemotePos = 0;
                            downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                        }
                    }
                });
    }

    /**
     * isShowLoading means a loading dialog is already up.
     */
    private void downloadRemoteIndexBin(boolean isShowLoading, IxvaDexIndex remoteIndex) {
        // The request path already shows the loading dialog, so only the next-candidate path opens
        // one here.
        if (!isShowLoading) {
            showDialog(getString(R.string.loading));
        }
        // The callback always dismisses the loading dialog. A null path shows the server message
        // as a toast; otherwise the controller is built from the index, not from the returned
        // path.
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean isSuc, String msg, String binPath) {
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
     * Builds the response dialog at 90% of screen width. It cannot be cancelled with back or an
     * outside tap, so the user must answer with one of its two buttons.
     */
    private void responseDialog() {
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
        myResponseDialog.setContentView(inflate);
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(p);
        TextView tvDialogResOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResOff.setOnClickListener(this);
        tvDialogResOn.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog at 90% of screen width and keeps its text field in etDialogRenName,
     * which the rename and response cases prefill before showing it.
     */
    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(p);
        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }
}
