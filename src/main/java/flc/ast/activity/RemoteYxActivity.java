/*
 * Drives an infrared remote screen for one device. In add mode it fetches the brand's list of
 * remote indexes and downloads them one at a time so the user can test each one. Otherwise it
 * builds a controller straight from a saved remote. The static fields isAdd, bean and bean2 are
 * read in initView, so the caller must set them before starting the activity. Every key view is
 * routed through onClickCallback to the shared controller, which stays null in add mode until a
 * binary has downloaded. The response dialog lets the user reject a candidate, which moves on to
 * the next index, or accept it, which saves the remote and opens the rename dialog.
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
import com.valtaza.ixvadex.lib.base.key.IrAudioKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRemoteYxBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteYxActivity extends BaseAc<ActivityRemoteYxBinding> {

    /**
     * Brand chosen before launch. Its name builds the title, and its categoryId and id select the
     * index list; it is read only when isAdd is true.
     */
    public static IrBrand bean;

    /**
     * Candidate remote indexes for the brand. A successful listIndexes result replaces the whole
     * list, and mCurRemotePos walks forward through it.
     */
    private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();//索引列表
    /**
     * Index into mRemoteIndexList of the candidate now loaded. It is reset to 0 for each new list
     * and only ever incremented, so rejected candidates are not offered again.
     */
    private int mCurRemotePos = 0;//当前遥控器位置
    /**
     * Null until initView builds one from bean2 or a download succeeds. Every key press, save and
     * rename with a controller goes through this one object.
     */
    private IrComRemoteController mRemoteController;//通用遥控器对象
    private Dialog myTipDialog;

    /**
     * Static, so it outlives this activity; accepting a candidate sets it back to false.
     */
    public static boolean isAdd = false; //从设置进来是false从添加进来是true
    public static IxvaDex bean2; //通用遥控器对象
    private Dialog myResponseDialog;
    private Dialog myReNameDialog;
    /**
     * Text field of the rename dialog, prefilled with the current title each time the dialog is
     * opened.
     */
    private EditText etDialogRenName;

    /**
     * 重命名
     */
    private void reNameDialog() {
        // Built once in initView and reused. Its confirm and cancel icons report to
        // onClickCallback, which reads the name from etDialogRenName.
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename,null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // Example: on a 1080 px wide screen, (int)(1080 * 0.9) gives a 972 px dialog.
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);

        etDialogRenName = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);

        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    /**
     * 响应弹窗
     */
    private void responseDialog(){
        myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_response,null);
        myResponseDialog.setContentView(inflate);
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // answers handled in onClickCallback.
        myResponseDialog.setCancelable(false);
        Window window = myResponseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);

        // Off rejects the current candidate and loads the next one; On accepts and saves it.
        TextView tvDialogResponseOff = inflate.findViewById(R.id.tvDialogResOff);
        TextView tvDialogResponseOn = inflate.findViewById(R.id.tvDialogResOn);
        tvDialogResponseOff.setOnClickListener(this);
        tvDialogResponseOn.setOnClickListener(this);
    }

    /**
     * 提示弹窗
     */
    private void tipDialog(){
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip,null);
        myTipDialog.setContentView(inflate);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);

        // The confirm icon only dismisses the tip.
        ImageView imageView = inflate.findViewById(R.id.ivDialogTipRight);
        imageView.setOnClickListener(this);

        // Shown at once only in add mode, before any key has been tried.
        if (isAdd){
            myTipDialog.show();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_remote_yx;
    }

    @Override
    public void initView() {
        mDataBinding.ivRemoteYxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivRemoteYxRename.setOnClickListener(this);
        mDataBinding.ivRemoteYxHome.setOnClickListener(this);
        mDataBinding.ivRemoteYxSource.setOnClickListener(this);
        mDataBinding.ivRemoteYxMenu.setOnClickListener(this);
        mDataBinding.ivRemoteYxBack2.setOnClickListener(this);
        mDataBinding.ivRemoteYxVolumeReduce.setOnClickListener(this);
        mDataBinding.ivRemoteYxVolumeAdd.setOnClickListener(this);
        mDataBinding.ivRemoteYxShang.setOnClickListener(this);
        mDataBinding.ivRemoteYxXia.setOnClickListener(this);
        mDataBinding.ivRemoteYxZuo.setOnClickListener(this);
        mDataBinding.ivRemoteYxYou.setOnClickListener(this);
        mDataBinding.ivRemoteYxRight.setOnClickListener(this);
        // These tags mark the views as keys, so onClickCallback ignores them while
        // mRemoteController is null. The rename icon and dialog buttons stay untagged and always
        // respond. The source view is tagged POWER and also sends POWER.
        mDataBinding.ivRemoteYxHome.setTag(IrAudioKey.HOME);
        mDataBinding.ivRemoteYxSource.setTag(IrAudioKey.POWER);
        mDataBinding.ivRemoteYxMenu.setTag(IrAudioKey.MENU);
        mDataBinding.ivRemoteYxBack2.setTag(IrAudioKey.BACK);
        mDataBinding.ivRemoteYxVolumeReduce.setTag(IrAudioKey.VOL_MINUS);
        mDataBinding.ivRemoteYxVolumeAdd.setTag(IrAudioKey.VOL_ADD);
        mDataBinding.ivRemoteYxShang.setTag(IrAudioKey.UP);
        mDataBinding.ivRemoteYxXia.setTag(IrAudioKey.DOWN);
        mDataBinding.ivRemoteYxZuo.setTag(IrAudioKey.LEFT);
        mDataBinding.ivRemoteYxYou.setTag(IrAudioKey.RIGHT);
        mDataBinding.ivRemoteYxRight.setTag(IrAudioKey.OK);

        //判断加入还是设置进来的
        if (isAdd){
            mDataBinding.tvRemoteYxTitle.setText(bean.name+getString(R.string.yx));
            reqRemoteIndexAndDownloadFirst();
        }else {
            mDataBinding.tvRemoteYxTitle.setText(bean2.name);
            mRemoteController = IrComRemoteController.create(bean2);
        }

        // All three dialogs must exist before any click reaches onClickCallback, which shows and
        // dismisses them without null checks.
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
            case R.id.ivRemoteYxSource:
                // Each key case waits via DelayUtil.delay(200) and then sends that key's value to
                // the controller.
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.POWER.getValue());
                //从添加进来的才显示响应弹窗
                if (isAdd){
                    myResponseDialog.show();
                }
                break;
            case R.id.ivRemoteYxVolumeAdd:
                //音量加
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.VOL_ADD.getValue());
                break;
            case R.id.ivRemoteYxVolumeReduce:
                //音量减
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.VOL_MINUS.getValue());
                break;
            case R.id.ivRemoteYxShang:
                //方向上
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.UP.getValue());
                break;
            case R.id.ivRemoteYxHome:
                //主页
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.HOME.getValue());
                break;
            case R.id.ivRemoteYxXia:
                //方向下
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.DOWN.getValue());
                break;
            case R.id.ivRemoteYxZuo:
                //方向左
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.LEFT.getValue());
                break;
            case R.id.ivRemoteYxYou:
                //方向右
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.RIGHT.getValue());
                break;
            case R.id.ivRemoteYxRight:
                //点击
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.OK.getValue());
                break;
            case R.id.ivRemoteYxMenu:
                //菜单
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.MENU.getValue());
                break;
            case R.id.ivRemoteYxBack2:
                //返回
                DelayUtil.delay(200);
                mRemoteController.handleIrKey(IrAudioKey.BACK.getValue());
                break;
            case R.id.tvDialogResOff:
                //下载新的
                myResponseDialog.dismiss();
                // Moves on only if a candidate remains. With 3 indexes and mCurRemotePos 1, the
                // position becomes 2 and that binary downloads with its own loading dialog. At 2,
                // which is size - 1, a toast appears and the position stays.
                if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
                else ToastUtils.showShort(R.string.ir_no_more_remote);
                break;
            case R.id.tvDialogResOn:
                //保存当前设置
                myResponseDialog.dismiss();
                // Leaving add mode means later POWER presses no longer ask for a response.
                isAdd = false;
                //保存当前设置
                mRemoteController.saveRemote(mDataBinding.tvRemoteYxTitle.getText().toString());
                etDialogRenName.setText(mDataBinding.tvRemoteYxTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivRemoteYxRename:
                //重命名当前遥控器
                etDialogRenName.setText(mDataBinding.tvRemoteYxTitle.getText().toString());
                myReNameDialog.show();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                //重命名确定
                String name = etDialogRenName.getText().toString();
                // Empty input keeps the dialog open and changes nothing.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myReNameDialog.dismiss();
                mDataBinding.tvRemoteYxTitle.setText(name);
                // Without a controller, for example in add mode before any download succeeds, only
                // the on-screen title changes.
                if (mRemoteController != null) mRemoteController.updateRemote(mDataBinding.tvRemoteYxTitle.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading, then lists indexes for the brand. On failure or an empty list the loading
     * dialog is closed and the no-index dialog is shown. On success the loading dialog stays up
     * until the download finishes.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        // Indexes are listed by the brand's categoryId and id.
        irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String msg, List<IxvaDexIndex> data) {
                if (!success) {
                    dismissDialog();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getString(R.string.ir_get_data_exception);
                    }
                    // The no-index dialog either retries the whole request, loading dialog
                    // included, or closes the activity.
                    IrDialogUtil.showNoRemoteIdxDialog(mContext, msg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                } else {
                    if (data != null && data.size() != 0) {
                        // A fresh list restarts at its first candidate. The download is called
                        // with isLoading true because the loading dialog from this request is
                        // still up.
                        mRemoteIndexList = data;
                        mCurRemotePos = 0;
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                    } else {
                        dismissDialog();
                        // A successful but empty or null list is treated like a failure, offering
                        // the same retry or close choice with a different message.
                        IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data),
                                isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
                    }
                }
            }
        });
    }

    /**
     * isLoading == true means a loading dialog is already visible, so none is shown again. The
     * callback always dismisses it.
     */
    private void downloadRemoteIndexBin(boolean isLoading, IxvaDexIndex remoteIndex) {
        if (!isLoading) {
            showDialog(getString(R.string.loading));
        }
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                // Success is judged by data being non-null, not by the success flag. On failure
                // the toast shows msg and any earlier controller is kept.
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    // The controller is built from the downloaded index, not from bean2;
                    // mCurRemotePos already points at this index.
                    mRemoteController = IrComRemoteController.create(remoteIndex);
                }
            }
        });
    }
}
