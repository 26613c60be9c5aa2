/*
 * Holds a remote screen's views: two back controls, source, home and menu, brightness down and up,
 * five color entries numbered 0 to 4, a rename control and the name text, each found by id once at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityRemoteDBinding extends BaseBinding {
    /**
     * Every field is a TextView, the iv-prefixed ones included, so each id must name a TextView or
     * subclass in the layout or construction throws ClassCastException.
     */
    public final TextView ivRemoteDBack1;
    public final TextView ivRemoteDSource;
    public final TextView ivRemoteDHome;
    public final TextView ivRemoteDMenu;
    public final TextView ivRemoteDBrightnessReduce;
    /**
     * ivRemoteDBack2 is a view apart from ivRemoteDBack1, with its own id, so the two must stay
     * distinct in the layout.
     */
    public final TextView ivRemoteDBack2;
    public final TextView ivRemoteDBrightnessAdd;
    public final TextView tvRemoteDColor0;
    public final TextView tvRemoteDColor1;
    public final TextView tvRemoteDColor2;
    public final TextView tvRemoteDColor3;
    public final TextView tvRemoteDColor4;
    public final TextView ivRemoteDRename;
    public final TextView tvRemoteDName;

    public ActivityRemoteDBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivRemoteDBack1 = root.findViewById(R.id.ivRemoteDBack1);
        ivRemoteDSource = root.findViewById(R.id.ivRemoteDSource);
        ivRemoteDHome = root.findViewById(R.id.ivRemoteDHome);
        ivRemoteDMenu = root.findViewById(R.id.ivRemoteDMenu);
        ivRemoteDBrightnessReduce = root.findViewById(R.id.ivRemoteDBrightnessReduce);
        ivRemoteDBack2 = root.findViewById(R.id.ivRemoteDBack2);
        ivRemoteDBrightnessAdd = root.findViewById(R.id.ivRemoteDBrightnessAdd);
        tvRemoteDColor0 = root.findViewById(R.id.tvRemoteDColor0);
        tvRemoteDColor1 = root.findViewById(R.id.tvRemoteDColor1);
        tvRemoteDColor2 = root.findViewById(R.id.tvRemoteDColor2);
        tvRemoteDColor3 = root.findViewById(R.id.tvRemoteDColor3);
        tvRemoteDColor4 = root.findViewById(R.id.tvRemoteDColor4);
        ivRemoteDRename = root.findViewById(R.id.ivRemoteDRename);
        tvRemoteDName = root.findViewById(R.id.tvRemoteDName);
    }
}
