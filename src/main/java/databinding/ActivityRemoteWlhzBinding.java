/*
 * Binds a remote screen with back, source, home, menu, volume down and up, a second back, the
 * Shang, Zuo, Right, You and Xia keys, rename and a title, each found by id from the root during
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityRemoteWlhzBinding extends BaseBinding {
    /**
     * Every field is a TextView named the same as its id, so layout ids and fields match by text;
     * a different widget type under an id throws ClassCastException.
     */
    public final TextView ivRemoteWlhzBack;
    public final TextView ivRemoteWlhzSource;
    public final TextView ivRemoteWlhzHome;
    public final TextView ivRemoteWlhzMenu;
    public final TextView ivRemoteWlhzVolumeReduce;
    public final TextView ivRemoteWlhzBack2;
    public final TextView ivRemoteWlhzVolumeAdd;
    public final TextView ivRemoteWlhzShang;
    public final TextView ivRemoteWlhzZuo;
    public final TextView ivRemoteWlhzRight;
    public final TextView ivRemoteWlhzYou;
    public final TextView ivRemoteWlhzXia;
    public final TextView ivRemoteWlhzRename;
    public final TextView tvRemoteWlhzTitle;

    public ActivityRemoteWlhzBinding(DataBindingComponent component, View root) {
        super(component, root);
        // No lookup is checked, so a layout missing an id yields a null field that fails only when
        // used.
        ivRemoteWlhzBack = root.findViewById(R.id.ivRemoteWlhzBack);
        ivRemoteWlhzSource = root.findViewById(R.id.ivRemoteWlhzSource);
        ivRemoteWlhzHome = root.findViewById(R.id.ivRemoteWlhzHome);
        ivRemoteWlhzMenu = root.findViewById(R.id.ivRemoteWlhzMenu);
        ivRemoteWlhzVolumeReduce = root.findViewById(R.id.ivRemoteWlhzVolumeReduce);
        ivRemoteWlhzBack2 = root.findViewById(R.id.ivRemoteWlhzBack2);
        ivRemoteWlhzVolumeAdd = root.findViewById(R.id.ivRemoteWlhzVolumeAdd);
        ivRemoteWlhzShang = root.findViewById(R.id.ivRemoteWlhzShang);
        ivRemoteWlhzZuo = root.findViewById(R.id.ivRemoteWlhzZuo);
        ivRemoteWlhzRight = root.findViewById(R.id.ivRemoteWlhzRight);
        ivRemoteWlhzYou = root.findViewById(R.id.ivRemoteWlhzYou);
        ivRemoteWlhzXia = root.findViewById(R.id.ivRemoteWlhzXia);
        ivRemoteWlhzRename = root.findViewById(R.id.ivRemoteWlhzRename);
        tvRemoteWlhzTitle = root.findViewById(R.id.tvRemoteWlhzTitle);
    }
}
