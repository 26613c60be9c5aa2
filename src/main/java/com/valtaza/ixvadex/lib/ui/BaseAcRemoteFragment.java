/*
 * Drives the air-conditioner remote screen. Buttons get IrAcKey tags, subclasses turn clicks into
 * handleIrKey calls, and state changes arrive through onAcStatusChanged, which redraws power,
 * mode, temperature, fan speed and swing. A subclass must set mAcRemoteController and register
 * this fragment as its listener, or keys do nothing and the view never updates. Renaming goes
 * through a reused dialog that writes the new name to both the controller and the title. Leaving
 * the view closes the binary held by the shared IRDecode instance.
 */
package com.valtaza.ixvadex.lib.ui;

import android.view.View;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrAcRemoteController;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.ui.dialog.IrModifyNameDialog;

import util.DelayUtil;

import net.irext.decode.sdk.IRDecode;
import net.irext.decode.sdk.bean.ACStatus;
import net.irext.decode.sdk.utils.Constants;

import databinding.FragmentIrAcRemoteBinding;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseAcRemoteFragment extends BaseNoModelFragment<FragmentIrAcRemoteBinding>
        implements IrAcRemoteController.Listener {

    private IrModifyNameDialog mModifyNameDialog;

    /**
     * Null until a subclass creates it; handleIrKey and showModifyNameDialog both check for null
     * and then do nothing.
     */
    public IrAcRemoteController mAcRemoteController;

    public void handleIrKey(IrAcKey key) {
        if (mAcRemoteController != null) {
            mAcRemoteController.handleIrKey(key.getValue());
        }
    }

    @Override
    public void initView() {
        mDataBinding.renameBtn.setOnClickListener(this);
        mDataBinding.tempMinusBtn.setOnClickListener(this);
        mDataBinding.powerBtn.setOnClickListener(this);
        mDataBinding.tempPlusBtn.setOnClickListener(this);
        mDataBinding.modeBtn.setOnClickListener(this);
        mDataBinding.windSpeedBtn.setOnClickListener(this);
        mDataBinding.windDirBtn.setOnClickListener(this);
        mDataBinding.sweepBtn.setOnClickListener(this);

        // Tags let a subclass map any clicked view to its key through getTag; renameBtn gets no
        // tag, so it is told apart by identity instead.
        mDataBinding.tempMinusBtn.setTag(IrAcKey.TEMP_MINUS);
        mDataBinding.powerBtn.setTag(IrAcKey.POWER);
        mDataBinding.tempPlusBtn.setTag(IrAcKey.TEMP_ADD);
        mDataBinding.modeBtn.setTag(IrAcKey.MODE);
        mDataBinding.windSpeedBtn.setTag(IrAcKey.WIND_SPEED);
        mDataBinding.windDirBtn.setTag(IrAcKey.WIND_DIR);
        mDataBinding.sweepBtn.setTag(IrAcKey.SWEEP_WIND);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ir_ac_remote;
    }

    @Override
    public void onClickCallback(View view) {
        // Only a DelayUtil.delay(200) call here; subclasses call super first and then act on the
        // view.
        DelayUtil.delay(200);
    }

    @Override
    public void onAcStatusChanged(ACStatus acStatus) {
        updateViewByAcStatus(acStatus);
    }

    public void updateViewByAcStatus(ACStatus status) {
        // Power off hides the controls and returns early, so the mode, temperature and wind views
        // keep their last drawn state until power comes back.
        if (status.getAcPower() == Constants.ACPower.POWER_OFF.getValue()) {
            mDataBinding.powerOffView.setVisibility(View.VISIBLE);
            mDataBinding.contentView.setVisibility(View.INVISIBLE);
            return;
        } else {
            mDataBinding.powerOffView.setVisibility(View.GONE);
            mDataBinding.contentView.setVisibility(View.VISIBLE);
        }
        int modeTextRes;
        int modeIconResId;
        if (status.getAcMode() == Constants.ACMode.MODE_COOL.getValue()) {
            modeTextRes = R.string.ir_cool;
            modeIconResId = R.drawable.ic_ir_ac_cool;
        } else if (status.getAcMode() == Constants.ACMode.MODE_HEAT.getValue()) {
            modeTextRes = R.string.ir_heating;
            modeIconResId = R.drawable.ic_ir_ac_heat;
        } else if (status.getAcMode() == Constants.ACMode.MODE_AUTO.getValue()) {
            modeTextRes = R.string.ir_auto;
            modeIconResId = R.drawable.ic_ir_ac_auto;
        } else if (status.getAcMode() == Constants.ACMode.MODE_FAN.getValue()) {
            modeTextRes = R.string.ir_air_supply;
            modeIconResId = R.drawable.ic_ir_ac_fan;
        } else {
            modeTextRes = R.string.ir_dry;
            modeIconResId = R.drawable.ic_ir_ac_dry;
        }

        mDataBinding.modeText.setText(modeTextRes);
        mDataBinding.modeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, modeIconResId);

        int tempVal = status.getAcTemp();
        // the temperature value is an offset from 16 degrees
        String msg = ((tempVal == -1)
                ? "NA" : String.valueOf(status.getAcTemp() + 16));
        mDataBinding.tempText.setText(msg);

        int windSpeed = status.getAcWindSpeed();

        // -1 marks no wind speed, so the whole view is hidden rather than cleared.
        if (windSpeed == -1) {
            mDataBinding.windSpeedView.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.windSpeedView.setVisibility(View.VISIBLE);
            Constants.ACWindSpeed speedVal = Constants.ACWindSpeed.getSpeedByValue(windSpeed);
            // Speeds other than low, medium and high keep this auto icon.
            int windSpeedResId = R.drawable.ic_ir_ac_auto;
            switch (speedVal) {
                case SPEED_LOW:
                    windSpeedResId = R.drawable.ic_ir_speed1;
                    break;
                case SPEED_MEDIUM:
                    windSpeedResId = R.drawable.ic_ir_speed2;
                    break;
                case SPEED_HIGH:
                    windSpeedResId = R.drawable.ic_ir_speed3;
                    break;
            }
            mDataBinding.windSpeedView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, windSpeedResId, 0);
        }

        int windDir = status.getAcWindDir();
        // Only SWING_OFF gets an icon; any other value passes 0, which removes the end drawable.
        int windDirResId = 0;
        if (windDir == Constants.ACSwing.SWING_OFF.getValue()) {
            windDirResId = R.drawable.ic_ir_wind_dir1;
        }
        mDataBinding.windDirView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, windDirResId, 0);

        // -1 hides the sweep view; otherwise SWING_ON shows one icon and every other value shows
        // the alternate one.
        if (windDir == -1) {
            mDataBinding.sweepView.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.sweepView.setVisibility(View.VISIBLE);
            int swingResId = R.drawable.ic_ir_sweep_wind;
            if (windDir != Constants.ACSwing.SWING_ON.getValue()) {
                swingResId = R.drawable.ic_ir_sweep_wind2;
            }
            mDataBinding.sweepView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, swingResId, 0);
        }
    }

    public void showModifyNameDialog() {
        if (mAcRemoteController == null) {
            return;
        }

        // The dialog is built once and reused; its listener reads mAcRemoteController when a name
        // is confirmed, so it uses whatever controller is current at that moment.
        if (mModifyNameDialog == null) {
            mModifyNameDialog = new IrModifyNameDialog(getContext());
            mModifyNameDialog.setListener(new IrModifyNameDialog.Listener() {
                @Override
                public void onNameChanged(String newName) {
                    mAcRemoteController.updateRemote(newName);
                    mDataBinding.nameText.setText(newName);
                }
            });
        }

        // Prefills the dialog with the current title text each time it opens.
        mModifyNameDialog.setName(mDataBinding.nameText.getText().toString());
        mModifyNameDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the decoder binary is closed whenever the view is torn down, even
        // if no controller was ever set.
        IRDecode.getInstance().closeBinary();
    }
}
