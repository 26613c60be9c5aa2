/*
 * Drives an on-screen air-conditioner remote: tagged key views send IR key codes through a
 * MyIrAcRemoteController, and the status changes it reports are drawn back onto the layout by
 * updateViewByAcStatus. The static fields choose the mode before initView runs. With isAdd set,
 * the brand in bean is used to list candidate code indexes and download each candidate's binary in
 * turn; after the power key, a dialog asks whether the device responded, moving to the next
 * candidate on no and saving the remote on yes. Otherwise the saved remote in bean2 is opened
 * directly. The tip, response and rename dialogs are built once in initView and afterwards only
 * shown or dismissed.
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
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import util.DelayUtil;

import flc.ast.BaseAc;
import flc.ast.utils.MyIrAcRemoteController;
import flc.ast.utils.SwitchSeekBar;

import java.util.ArrayList;
import java.util.List;

import net.irext.decode.sdk.bean.ACStatus;
import net.irext.decode.sdk.utils.Constants;

import databinding.ActivityRemoteKtBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class RemoteKtActivity extends BaseAc<ActivityRemoteKtBinding> {
	
	/**
	 * Candidate indexes returned by listIndexes; mCurRemotePos is the position of the candidate
	 * whose binary was last requested.
	 */
	private List<IxvaDexIndex> mRemoteIndexList = new ArrayList<>();
	private int mCurRemotePos = 0;
	/**
	 * Stays null until a downloaded binary or the saved remote yields a controller, and is
	 * replaced on each successful candidate download.
	 */
	public MyIrAcRemoteController mAcRemoteController;
	
	//备注弹窗
	private Dialog myTipDialog;
	//响应弹窗
	private Dialog myResponseDialog;
	//重命名弹窗
	private Dialog myReNameDialog;
	
	/**
	 * Kept as a field so onClickCallback can prefill the rename box with the current title and
	 * read the new name back.
	 */
	private EditText etDialogRenName;
	
	/**
	 * Read in initView to pick add mode (brand in bean) or open mode (saved remote in bean2);
	 * isAdd is cleared once the remote is saved.
	 */
	public static IrBrand bean;
	public static IxvaDex bean2;
	public static boolean isAdd;
	
	//下载产品数据包
	private void downloadRemoteIndexBin(boolean isHasDialog, IxvaDexIndex remoteIndex) {
		// reqRemoteIndexAndDownloadFirst passes true because its loading dialog is still open; the
		// "no response" path passes false and needs a fresh one.
		if (!isHasDialog) {
			showDialog(getString(R.string.loading));
		}
		IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
			@Override
			public void onResult(boolean success, String msg, String binPath) {
				// The loading dialog is closed on both outcomes, whichever call opened it.
				dismissDialog();
				// A null path means the download failed: the message is toasted and any earlier
				// controller stays in place.
				if (binPath == null) {
					ToastUtils.showShort(msg);
				} else {
					// create may return null, so the status listener is attached only to a real
					// controller.
					mAcRemoteController = MyIrAcRemoteController.create(remoteIndex);
					if (mAcRemoteController != null) {
						mAcRemoteController.setListener(acStatus -> updateViewByAcStatus(acStatus));
					}
				}
			}
		});
	}
	
	@Override
	public int onCreate() {
		return R.layout.activity_remote_kt;
	}
	
	@Override
	public void initView() {
		mDataBinding.ivRemoteKtBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mDataBinding.ivRemoteKtRename.setOnClickListener(this);
		mDataBinding.ivRemoteKtTempReduce.setOnClickListener(this);
		mDataBinding.ivRemoteKtTempAdd.setOnClickListener(this);
		mDataBinding.ivRemoteKtMs.setOnClickListener(this);
		mDataBinding.ivRemoteKtWindDir.setOnClickListener(this);
		mDataBinding.ivRemoteKtSf.setOnClickListener(this);
		mDataBinding.ivRemoteKtSource.setOnClickListener(this);
		
		// These tags mark the views as remote keys; the guard in onClickCallback ignores tagged
		// views while there is no controller.
		mDataBinding.ivRemoteKtTempReduce.setTag(IrAcKey.TEMP_MINUS);
		mDataBinding.ivRemoteKtTempAdd.setTag(IrAcKey.TEMP_ADD);
		mDataBinding.ivRemoteKtMs.setTag(IrAcKey.MODE);
		mDataBinding.ivRemoteKtWindDir.setTag(IrAcKey.WIND_DIR);
		mDataBinding.ivRemoteKtSf.setTag(IrAcKey.SWEEP_WIND);
		mDataBinding.ivRemoteKtSource.setTag(IrAcKey.POWER);
		
		// In add mode the title is the brand name followed by the kt string, and that title
		// becomes the saved name if the user confirms.
		if (isAdd) {
			mDataBinding.tvRemoteKtName.setText(bean.name + getString(R.string.kt));
			reqRemoteIndexAndDownloadFirst();
		} else {
			mDataBinding.tvRemoteKtName.setText(bean2.name);
			mAcRemoteController = MyIrAcRemoteController.create(bean2);
			if (mAcRemoteController != null) {
				mAcRemoteController.setListener(new MyIrAcRemoteController.AcStatusListener() {
					@Override
					public void onAcStatusChanged(ACStatus acStatus) {
						updateViewByAcStatus(acStatus);
					}
				});
			}
		}
		
		// On release, WIND_SPEED is sent once whatever position was dragged to; the resulting
		// status update then snaps the bar to the controller's actual speed.
		mDataBinding.sbRemoteKtSpeed.setSeekTouchListener(new SwitchSeekBar.SeekTouchListener() {
			@Override
			public void onSeekTouchUp(SwitchSeekBar seekBar) {
				if (mAcRemoteController != null) mAcRemoteController.handleIrKey(IrAcKey.WIND_SPEED.getValue());
			}
		});
		
		//备注弹窗
		tipDialog();
		//响应弹窗
		responseDialog();
		//重命名弹窗
		reNameDialog();
	}
	
	//重命名弹窗
	private void reNameDialog() {
		myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
		View tipDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
		myReNameDialog.setContentView(tipDialogView);
		Window dialogWindow = myReNameDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		DisplayMetrics d = getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Dialog width is 90% of the screen, truncated by the cast: a 1080 px screen gives 972 px.
		p.width = (int) (d.widthPixels * 0.9);
		dialogWindow.setAttributes(p);
		
		etDialogRenName = tipDialogView.findViewById(R.id.etDialogRenameText);
		ImageView ivCancel = tipDialogView.findViewById(R.id.ivDialogRenameCancel);
		ImageView ivRight = tipDialogView.findViewById(R.id.ivDialogRenameRight);
		ivCancel.setOnClickListener(this);
		ivRight.setOnClickListener(this);
	}
	
	//响应弹窗
	private void responseDialog() {
		myResponseDialog = new Dialog(mContext, R.style.DialogStyle);
		View tipDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_response, null);
		myResponseDialog.setContentView(tipDialogView);
		// Not cancelable, so the user must answer, and the candidate search then either advances
		// or saves.
		myResponseDialog.setCancelable(false);
		Window dialogWindow = myResponseDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		DisplayMetrics d = getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.widthPixels * 0.9);
		dialogWindow.setAttributes(p);
		
		TextView tvOffResponse = tipDialogView.findViewById(R.id.tvDialogResOff);
		TextView tvOnResponse = tipDialogView.findViewById(R.id.tvDialogResOn);
		tvOffResponse.setOnClickListener(this);
		tvOnResponse.setOnClickListener(this);
	}
	
	//备注提示弹窗
	private void tipDialog() {
		myTipDialog = new Dialog(mContext, R.style.DialogStyle);
		View tipDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
		myTipDialog.setContentView(tipDialogView);
		Window dialogWindow = myTipDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		DisplayMetrics d = getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.widthPixels * 0.9);
		dialogWindow.setAttributes(p);
		
		ImageView ivRight = tipDialogView.findViewById(R.id.ivDialogTipRight);
		ivRight.setOnClickListener(this);
		//判断页面来执行弹窗
		if (isAdd == true) {
			// The tip dialog appears only when adding a remote.
			myTipDialog.show();
		} else {
			return;
		}
	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public void onClickCallback(View v) {
		// A key (a view tagged with its key) does nothing until there is a controller: in add mode
		// that is once a candidate's binary has downloaded.
		if (mAcRemoteController == null && v.getTag() != null) return;
		// The rename button carries no tag, so it passes the guard even without a controller.
		switch (v.getId()) {
			//备注弹窗确认按钮
			case R.id.ivDialogTipRight:
				myTipDialog.dismiss();
				break;
			//响应弹窗取消和确认按钮
			case R.id.tvDialogResOn:
				// The response dialog is only shown after the power key, which needs a controller,
				// so saveRemote has one here.
				myResponseDialog.dismiss();
				// Clearing isAdd stops later power presses from reopening the response dialog;
				// with no break, control falls through to open the rename dialog.
				isAdd = false;
				mAcRemoteController.saveRemote(mDataBinding.tvRemoteKtName.getText().toString());
				//保存后继续执行下面的重命名弹窗
			case R.id.ivRemoteKtRename:
				etDialogRenName.setText(mDataBinding.tvRemoteKtName.getText().toString());
				myReNameDialog.show();
				break;
			case R.id.tvDialogResOff:
				myResponseDialog.dismiss();
				// Pre-increment moves to the next candidate: with 3 candidates and position 1,
				// index 2 is downloaded; at position 2 only the toast appears and the current
				// controller stays.
				if (mCurRemotePos < mRemoteIndexList.size() - 1) downloadRemoteIndexBin(false, mRemoteIndexList.get(++mCurRemotePos));
				else ToastUtils.showShort(R.string.ir_no_more_remote);
				break;
			//重命名弹窗取消和确认按钮
			case R.id.ivDialogRenameCancel:
				myReNameDialog.dismiss();
				break;
			case R.id.ivDialogRenameRight:
				String newName = etDialogRenName.getText().toString();
				// An empty name toasts and returns before dismissing, so the rename dialog stays
				// open.
				if (TextUtils.isEmpty(newName)) {
					ToastUtils.showShort(R.string.please_input_name);
					return;
				}
				myReNameDialog.dismiss();
				mDataBinding.tvRemoteKtName.setText(newName);
				if (mAcRemoteController != null) mAcRemoteController.updateRemote(mDataBinding.tvRemoteKtName.getText().toString());
				break;
			//电源开关
			case R.id.ivRemoteKtSource:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.POWER.getValue());
				// In add mode, pressing power is the test signal, so the user is asked whether the
				// device responded.
				if (isAdd == true) {
					myResponseDialog.show();
				}
				break;
			//模式
			case R.id.ivRemoteKtMs:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.MODE.getValue());
				break;
			//温度增加
			case R.id.ivRemoteKtTempAdd:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.TEMP_ADD.getValue());
				break;
			//温度减少
			case R.id.ivRemoteKtTempReduce:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.TEMP_MINUS.getValue());
				break;
			case R.id.ivRemoteKtWindDir:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.WIND_DIR.getValue());
				break;
			//扫风
			case R.id.ivRemoteKtSf:
				DelayUtil.delay(200L);
				mAcRemoteController.handleIrKey(IrAcKey.SWEEP_WIND.getValue());
				break;
		}
	}
	
	//请求遥控器索引并下载第一个数据包
	private void reqRemoteIndexAndDownloadFirst() {
		showDialog(getString(R.string.loading));
		IRextApi irextApi = IRextReqManager.irextApi();
		// Indexes are looked up by the brand's category id and brand id.
		irextApi.listIndexes(this, bean.categoryId, bean.id, new IReqRetCallback<List<IxvaDexIndex>>() {
			
			@Override
			public void onResult(boolean success, String msg, List<IxvaDexIndex> remoteIndexList) {
				if (!success) {
					dismissDialog();
					// An empty error message is replaced with the generic exception string.
					msg = TextUtils.isEmpty(msg) ? getString(R.string.ir_get_data_exception) : msg;
					// Choosing to retry repeats the whole request; any other choice closes the
					// activity.
					IrDialogUtil.showNoRemoteIdxDialog(mContext, msg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
				} else {
					if (remoteIndexList == null || remoteIndexList.size() == 0) {
						dismissDialog();
						IrDialogUtil.showNoRemoteIdxDialog(mContext, getString(R.string.ir_no_remote_data), isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else finish(); });
					} else {
						// The loading dialog is left open here and downloadRemoteIndexBin is told
						// so by passing true.
						mRemoteIndexList = remoteIndexList;
						mCurRemotePos = 0;
						downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
					}
				}
			}
		});
	}
	
	/**
	 * 根据空调状态来显示UI
	 *
	 * @param acStatus AC 空调状态
	 */
	final void updateViewByAcStatus(ACStatus acStatus) {
		String modeText;
		int imgRes;
		//电源
		int acPower = acStatus.getAcPower();
		// Power values other than on or off leave the off overlay as it was.
		if (acPower == Constants.ACPower.POWER_ON.getValue()) {
			
			mDataBinding.viewRemoteKtOff.setVisibility(View.INVISIBLE);
		} else if (acPower == Constants.ACPower.POWER_OFF.getValue()) {
			
			mDataBinding.viewRemoteKtOff.setVisibility(View.VISIBLE);
		}
		
		int acMode = acStatus.getAcMode();
		if (acMode == Constants.ACMode.MODE_COOL.getValue()) {
			imgRes = R.drawable.azhilen;
			modeText = getString(R.string.remote_kt_ms1);
		} else if (acMode == Constants.ACMode.MODE_HEAT.getValue()) {
			imgRes = R.drawable.azhire;
			modeText = getString(R.string.remote_kt_ms2);
		} else if (acMode == Constants.ACMode.MODE_AUTO.getValue()) {
			imgRes = R.drawable.azidong;
			modeText = getString(R.string.remote_kt_ms5);
		} else if (acMode == Constants.ACMode.MODE_FAN.getValue()) {
			imgRes = R.drawable.asongf;
			modeText = getString(R.string.remote_kt_ms3);
		} else {
			imgRes = R.drawable.achushi;
			modeText = getString(R.string.remote_kt_ms4);
		}
		
		mDataBinding.ivRemoteKtMsImg.setImageResource(imgRes);//模式背景
		mDataBinding.tvRemoteKtMs.setText(modeText);//模式文本
		
		//温度
		int acTemp = acStatus.getAcTemp();
		// The status holds temperature as an offset from 16: a value of 10 shows "26", and -1
		// shows "NA".
		String temp = String.valueOf(acTemp + 16);
		if (acTemp == -1) {
			temp = "NA";
		}
		
		mDataBinding.tvRemoteKtTemp.setText(temp);
		//进度条
		Constants.ACWindSpeed acWindSpeed = Constants.ACWindSpeed.getSpeedByValue(acStatus.getAcWindSpeed());
		switch (acWindSpeed) {
			case SPEED_LOW:
				mDataBinding.sbRemoteKtSpeed.setProgress(33);
				break;
			case SPEED_MEDIUM:
				mDataBinding.sbRemoteKtSpeed.setProgress(66);
				break;
			case SPEED_HIGH:
				mDataBinding.sbRemoteKtSpeed.setProgress(100);
				break;
			case SPEED_AUTO:
				mDataBinding.sbRemoteKtSpeed.setProgress(0);
				break;
		}
		
		//风向
		int swing = acStatus.getAcWindDir();
		// The off-swing image is the default; when swing is -1 the wind direction button is
		// hidden, but this image is still set.
		imgRes = R.drawable.ashangxiasaof;
		if (swing == -1) {
			mDataBinding.ivRemoteKtWindDir.setVisibility(View.INVISIBLE);
		} else if (swing == Constants.ACSwing.SWING_OFF.getValue()) {
			imgRes = R.drawable.ashangxiasaof;
		} else if (swing == Constants.ACSwing.SWING_ON.getValue()) {
			imgRes = R.drawable.azuoyousaof;
		}
		
		mDataBinding.ivRemoteKtWindDirImg.setImageResource(imgRes);//风向背景
		
		
		//扫风
		if (swing == -1) {
			mDataBinding.ivRemoteKtSf.setVisibility(View.INVISIBLE);
		} else {
			mDataBinding.ivRemoteKtSf.setVisibility(View.VISIBLE);
			
			if (swing == Constants.ACSwing.SWING_ON.getValue()) {
				imgRes = R.drawable.akai;
			} else if (swing == Constants.ACSwing.SWING_OFF.getValue()) {
				imgRes = R.drawable.aguan;
			}
			mDataBinding.ivRemoteKtSfImg.setImageResource(imgRes);//扫风图标
		}
	}
}
