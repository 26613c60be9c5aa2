/*
 * Holds the remote screen's views, each looked up once by id in the constructor. Every field has
 * the same name as its id, so renaming an id in the layout means renaming it here too. A missing
 * id leaves a null field, and a found view that is not a TextView makes its assignment throw.
 */
package p9;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

public class ActivityRemoteJhqBinding extends BaseBinding {
    public final TextView ivRemoteJhqBack;
    public final TextView ivRemoteJhqSource;
    public final TextView ivRemoteJhqFl;
    public final TextView ivRemoteJhqStrength;
    public final TextView ivRemoteJhqLight;
    public final TextView ivRemoteJhqAuto;
    public final TextView ivRemoteJhqMode;
    public final TextView ivRemoteJhqPowerReduce;
    public final TextView ivRemoteJhqTime;
    public final TextView ivRemoteJhqPowerAdd;
    public final TextView ivRemoteJhqShang;
    public final TextView ivRemoteJhqZuo;
    public final TextView ivRemoteJhqRight;
    public final TextView ivRemoteJhqYou;
    public final TextView ivRemoteJhqXia;
    public final TextView ivRemoteJhqRename;
    public final TextView tvRemoteJhqTitle;

    public ActivityRemoteJhqBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The back key and the title are typed as TextView like the others, so the layout's views
        // with these ids have to be TextViews or subclasses.
        ivRemoteJhqBack = root.findViewById(R.id.ivRemoteJhqBack);
        ivRemoteJhqSource = root.findViewById(R.id.ivRemoteJhqSource);
        ivRemoteJhqFl = root.findViewById(R.id.ivRemoteJhqFl);
        ivRemoteJhqStrength = root.findViewById(R.id.ivRemoteJhqStrength);
        ivRemoteJhqLight = root.findViewById(R.id.ivRemoteJhqLight);
        ivRemoteJhqAuto = root.findViewById(R.id.ivRemoteJhqAuto);
        ivRemoteJhqMode = root.findViewById(R.id.ivRemoteJhqMode);
        ivRemoteJhqPowerReduce = root.findViewById(R.id.ivRemoteJhqPowerReduce);
        ivRemoteJhqTime = root.findViewById(R.id.ivRemoteJhqTime);
        ivRemoteJhqPowerAdd = root.findViewById(R.id.ivRemoteJhqPowerAdd);
        // Shang, Zuo, Right, You and Xia are five separate views, each under its own id.
        ivRemoteJhqShang = root.findViewById(R.id.ivRemoteJhqShang);
        ivRemoteJhqZuo = root.findViewById(R.id.ivRemoteJhqZuo);
        ivRemoteJhqRight = root.findViewById(R.id.ivRemoteJhqRight);
        ivRemoteJhqYou = root.findViewById(R.id.ivRemoteJhqYou);
        ivRemoteJhqXia = root.findViewById(R.id.ivRemoteJhqXia);
        ivRemoteJhqRename = root.findViewById(R.id.ivRemoteJhqRename);
        tvRemoteJhqTitle = root.findViewById(R.id.tvRemoteJhqTitle);
    }
}
