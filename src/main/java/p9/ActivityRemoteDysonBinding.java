/*
 * Holds the remote screen's views, each found once by id in the constructor; a missing id leaves
 * its field null, and every found view has to be a TextView or its assignment throws.
 */
package p9;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

public class ActivityRemoteDysonBinding extends BaseBinding {
    public final TextView ivBack;
    public final TextView ivPower;
    public final TextView ivSpread;
    public final TextView ivPreference;
    public final TextView ivSleep;
    public final TextView ivShake;
    public final TextView ivCryogen;
    public final TextView ivWindMinus;
    public final TextView ivTiming;
    public final TextView ivWindAdd;
    public final TextView ivTimingMinus;
    public final TextView ivTimingAdd;
    public final TextView ivTempMinus;
    public final TextView ivTempAdd;
    public final TextView ivRename;
    public final TextView tvTitle;

    public ActivityRemoteDysonBinding(DataBindingComponent component, View root) {
        super(component, root);
        // ivBack and tvTitle use shared ids rather than Dyson-prefixed ones.
        ivBack = root.findViewById(R.id.ivBack);
        // Field names do not always follow the ids: ivPower is ivRemoteDysonSource and ivCryogen
        // is ivRemoteDysonCool.
        ivPower = root.findViewById(R.id.ivRemoteDysonSource);
        ivSpread = root.findViewById(R.id.ivRemoteDysonSpread);
        ivPreference = root.findViewById(R.id.ivRemoteDysonPreference);
        ivSleep = root.findViewById(R.id.ivRemoteDysonSleep);
        ivShake = root.findViewById(R.id.ivRemoteDysonShake);
        ivCryogen = root.findViewById(R.id.ivRemoteDysonCool);
        // ivWindMinus and ivWindAdd take the PowerReduce and PowerAdd ids, and ivTiming takes the
        // Time id.
        ivWindMinus = root.findViewById(R.id.ivRemoteDysonPowerReduce);
        ivTiming = root.findViewById(R.id.ivRemoteDysonTime);
        ivWindAdd = root.findViewById(R.id.ivRemoteDysonPowerAdd);
        // The timing and temperature pairs take the TimeReduce/TimeAdd and TempReduce/TempAdd ids.
        ivTimingMinus = root.findViewById(R.id.ivRemoteDysonTimeReduce);
        ivTimingAdd = root.findViewById(R.id.ivRemoteDysonTimeAdd);
        ivTempMinus = root.findViewById(R.id.ivRemoteDysonTempReduce);
        ivTempAdd = root.findViewById(R.id.ivRemoteDysonTempAdd);
        ivRename = root.findViewById(R.id.ivRemoteDysonRename);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
