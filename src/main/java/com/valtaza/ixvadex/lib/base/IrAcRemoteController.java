/*
 * Restores an air conditioner's state from its saved JSON or builds a default one. Then, on each
 * key press, it reopens the shared decoder, steps the state, sends the key with that state,
 * reports it and writes it back. The state and the three per-mode maps travel together:
 * getStatusInfo writes them as one JSON object and open reads the same object back, so a field
 * added on one side needs the other. setListener reports the current state at once, so the panel
 * can be drawn before any key is pressed.
 */
package com.valtaza.ixvadex.lib.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valtaza.ixvadex.lib.base.bean.AcRemoteStatusInfo;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import net.irext.decode.sdk.IRDecode;
import net.irext.decode.sdk.bean.ACStatus;
import net.irext.decode.sdk.utils.Constants;

import java.util.Map;

/**
 * An air conditioner remote. It keeps the unit's state, steps it for each key within what the
 * remote's binary supports (-1 for a setting the current mode has not), sends the key with the new
 * state, tells the listener and, once saved, stores the state in the row's statusInfo.
 */
public class IrAcRemoteController extends IrComRemoteController {

    public interface Listener {
        void onAcStatusChanged(ACStatus acStatus);
    }

    /**
     * The starting temperature before fitting: fitToMode clamps it into the mode's range, so with
     * a range of 16 to 30 the unit starts at 16.
     */
    private static final int DEFAULT_TEMP = 10;

    /**
     * The unit's current state, set by open before create returns the controller.
     */
    private ACStatus mStatus;
    /**
     * The last temperature, wind speed and swing for each mode value, stored when MODE leaves a
     * mode and read back when that mode returns.
     */
    private Map<Integer, Integer> mModeTempMap, mModeSpeedMap, mModeSwingMap;
    private Listener mListener;

    /**
     * Returns null when super.open cannot open the binary; a controller made from an index has no
     * saved state, so it starts from the default.
     */
    public static IrAcRemoteController create(IxvaDexIndex index) {
        IrAcRemoteController controller = new IrAcRemoteController();
        return controller.open(index, null) ? controller : null;
    }

    public static IrAcRemoteController create(IxvaDex remote) {
        IrAcRemoteController controller = new IrAcRemoteController();
        return controller.open(null, remote) ? controller : null;
    }

    /**
     * Opens the binary and takes the saved state, or starts switched off in the first mode.
     */
    @Override
    protected boolean open(IxvaDexIndex index, IxvaDex remote) {
        if (!super.open(index, remote)) {
            return false;
        }
        // A missing row or an empty statusInfo gives an empty info object, so a new remote takes
        // the default path below.
        AcRemoteStatusInfo info = remote == null || TextUtils.isEmpty(remote.statusInfo) ? new AcRemoteStatusInfo()
                : new Gson().fromJson(remote.statusInfo, AcRemoteStatusInfo.class);
        mModeTempMap = info.getModeTempMap();
        mModeSpeedMap = info.getModeSpeedMap();
        mModeSwingMap = info.getModeSwingMap();
        // An info object without a state, such as a fresh one, leaves mStatus null, so the default
        // state is built.
        mStatus = info.getAcStatus();
        if (mStatus == null) {
            IRDecode decode = IRDecode.getInstance(); // super.open left this remote's binary open
            mStatus = new ACStatus();
            mStatus.setAcPower(Constants.ACPower.POWER_OFF.getValue());
            mStatus.setAcMode(decode.getACSupportedMode()[0]);
            mStatus.setAcTemp(DEFAULT_TEMP);
            mStatus.setAcWindSpeed(Constants.ACWindSpeed.SPEED_AUTO.getValue());
            mStatus.setAcWindDir(Constants.ACSwing.SWING_OFF.getValue());
            fitToMode(decode);
        }
        return true;
    }

    /**
     * The listener is told the current state at once, so the panel shows it, and after each key.
     */
    public void setListener(Listener listener) {
        mListener = listener;
        listener.onAcStatusChanged(mStatus);
    }

    @Override
    public void handleIrKey(int keyValue) {
        IRDecode decode = decoder();
        // The mode is read before the switch, so the range and support lookups use the mode in
        // force when the key was pressed; MODE refits the state to the new mode itself.
        int mode = mStatus.getAcMode();
        int changeWindDir = 0;
        // Relies on each key value equalling its ordinal; a value outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        switch (IrAcKey.values()[keyValue]) {
            case POWER:
                mStatus.setAcPower(mStatus.getAcPower() == Constants.ACPower.POWER_ON.getValue()
                        ? Constants.ACPower.POWER_OFF.getValue() : Constants.ACPower.POWER_ON.getValue());
                break;
            case MODE:
                // The mode's settings are remembered, and the next mode gets back its own.
                mModeTempMap.put(mode, mStatus.getAcTemp());
                mModeSpeedMap.put(mode, mStatus.getAcWindSpeed());
                mModeSwingMap.put(mode, mStatus.getAcWindDir());
                int[] modes = decode.getACSupportedMode();
                // Steps through the supported modes and wraps around: with modes {0,1,2,3,4} and
                // mode 4, (4 + 1) % 5 gives index 0. A mode missing from the list also gives index
                // 0, because indexOf returns -1.
                int next = modes[(indexOf(modes, mode) + 1) % modes.length];
                mStatus.setAcMode(next);
                // A mode seen before gets its saved settings back; a new mode keeps the current
                // settings, which fitToMode then brings within what that mode supports.
                mStatus.setAcTemp(remembered(mModeTempMap, next, mStatus.getAcTemp()));
                mStatus.setAcWindSpeed(remembered(mModeSpeedMap, next, mStatus.getAcWindSpeed()));
                mStatus.setAcWindDir(remembered(mModeSwingMap, next, mStatus.getAcWindDir()));
                fitToMode(decode);
                break;
            case TEMP_ADD:
            case TEMP_MINUS:
                int[] range = decode.getTemperatureRange(mode);
                if (range.length == 2) {
                    int step = keyValue == IrAcKey.TEMP_ADD.getValue() ? 1 : -1;
                    // Clamps to the range: with {16, 30} and a temperature of 30, TEMP_ADD gives
                    // min(30, 31) = 30, so the value stays. A mode without a two-value range keeps
                    // its temperature, yet the key is still sent.
                    mStatus.setAcTemp(Math.max(range[0], Math.min(range[1], mStatus.getAcTemp() + step)));
                }
                break;
            case WIND_SPEED:
                int[] speeds = decode.getACSupportedWindSpeed(mode);
                if (speeds.length > 0) {
                    // Cycles through the supported speeds; a speed not among them moves to the
                    // first one.
                    mStatus.setAcWindSpeed(speeds[(indexOf(speeds, mStatus.getAcWindSpeed()) + 1) % speeds.length]);
                }
                break;
            case SWEEP_WIND:
                int[] swings = decode.getACSupportedSwing(mode);
                int toggled = mStatus.getAcWindDir() == Constants.ACSwing.SWING_ON.getValue()
                        ? Constants.ACSwing.SWING_OFF.getValue() : Constants.ACSwing.SWING_ON.getValue();
                // The toggle is kept only if the mode supports the new swing value; otherwise the
                // state stays as it was and the key is still sent with it.
                if (indexOf(swings, toggled) >= 0) {
                    mStatus.setAcWindDir(toggled);
                }
                break;
            case WIND_DIR:
                // Fixes the wind where it points: the sweep stops.
                changeWindDir = 1;
                // The sweep is cleared only when the mode supports SWING_OFF.
                if (indexOf(decode.getACSupportedSwing(mode), Constants.ACSwing.SWING_OFF.getValue()) >= 0) {
                    mStatus.setAcWindDir(Constants.ACSwing.SWING_OFF.getValue());
                }
                break;
        }
        // Sent after every key, whether or not the state changed; changeWindDir is 1 only for
        // WIND_DIR.
        transmit(decode, keyValue, mStatus, changeWindDir);
        if (mListener != null) {
            mListener.onAcStatusChanged(mStatus);
        }
        // Only a saved remote is written here. While a remote is being added, mRemote is null, and
        // saveRemote stores the state through getStatusInfo.
        if (mRemote != null) {
            mRemote.statusInfo = getStatusInfo();
            IxvaDexDbHelper.update(mRemote);
        }
    }

    /**
     * Brings the state within what the current mode supports: -1 for what it has not, the range's
     * bound for a temperature outside it, the first supported value for another setting.
     */
    private void fitToMode(IRDecode decode) {
        int mode = mStatus.getAcMode();
        int[] range = decode.getTemperatureRange(mode);
        // A -1 left by a mode without temperature restarts from DEFAULT_TEMP, so switching back to
        // a mode with a range gives a valid value.
        int temp = mStatus.getAcTemp() == -1 ? DEFAULT_TEMP : mStatus.getAcTemp();
        mStatus.setAcTemp(range.length == 2 ? Math.max(range[0], Math.min(range[1], temp)) : -1);
        mStatus.setAcWindSpeed(supported(decode.getACSupportedWindSpeed(mode), mStatus.getAcWindSpeed()));
        mStatus.setAcWindDir(supported(decode.getACSupportedSwing(mode), mStatus.getAcWindDir()));
    }

    /**
     * Keeps the value when it is listed and otherwise takes the first listed value; returns -1
     * when the mode lists none.
     */
    private static int supported(int[] values, int value) {
        return values.length == 0 ? -1 : indexOf(values, value) >= 0 ? value : values[0];
    }

    /**
     * A mode with no saved entry returns the value passed in, unchanged.
     */
    private static int remembered(Map<Integer, Integer> map, int mode, int value) {
        Integer saved = map.get(mode);
        return saved == null ? value : saved;
    }

    /**
     * A linear search that returns -1 when the value is absent. Callers use that both as a
     * not-supported test and, after adding 1, as a wrap to index 0.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new info object from the live state and maps on each call, so the JSON reflects the
     * latest key.
     */
    @Override
    protected String getStatusInfo() {
        AcRemoteStatusInfo info = new AcRemoteStatusInfo();
        info.setAcStatus(mStatus);
        info.setStrModeTempMap(mModeTempMap);
        info.setStrModeSpeedMap(mModeSpeedMap);
        info.setStrModeSwingMap(mModeSwingMap);
        return new Gson().toJson(info);
    }
}
