/*
 * Looks up, once, the views of the remote screen whose ids carry the RemoteYx prefix and keeps
 * them in public final fields for the screen code to use. BaseBinding's constructor runs first and
 * tags the root; after that this constructor only assigns fields, because BaseBinding executes no
 * binding expressions. A field is null when its id is absent from the layout the root was inflated
 * from.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityRemoteYxBinding extends BaseBinding {
    public final TextView ivRemoteYxBack;
    public final TextView ivRemoteYxSource;
    public final TextView ivRemoteYxHome;
    public final TextView ivRemoteYxMenu;
    public final TextView ivRemoteYxVolumeReduce;
    public final TextView ivRemoteYxBack2;
    public final TextView ivRemoteYxVolumeAdd;
    public final TextView ivRemoteYxShang;
    public final TextView ivRemoteYxZuo;
    public final TextView ivRemoteYxRight;
    public final TextView ivRemoteYxYou;
    public final TextView ivRemoteYxXia;
    public final TextView ivRemoteYxRename;
    public final TextView tvRemoteYxTitle;

    /**
     * Each findViewById result is cast to the field's declared type at assignment, so a view under
     * one of these ids that is not a TextView throws ClassCastException here, during construction.
     */
    public ActivityRemoteYxBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivRemoteYxBack = root.findViewById(R.id.ivRemoteYxBack);
        ivRemoteYxSource = root.findViewById(R.id.ivRemoteYxSource);
        ivRemoteYxHome = root.findViewById(R.id.ivRemoteYxHome);
        ivRemoteYxMenu = root.findViewById(R.id.ivRemoteYxMenu);
        ivRemoteYxVolumeReduce = root.findViewById(R.id.ivRemoteYxVolumeReduce);
        ivRemoteYxBack2 = root.findViewById(R.id.ivRemoteYxBack2);
        ivRemoteYxVolumeAdd = root.findViewById(R.id.ivRemoteYxVolumeAdd);
        ivRemoteYxShang = root.findViewById(R.id.ivRemoteYxShang);
        ivRemoteYxZuo = root.findViewById(R.id.ivRemoteYxZuo);
        ivRemoteYxRight = root.findViewById(R.id.ivRemoteYxRight);
        ivRemoteYxYou = root.findViewById(R.id.ivRemoteYxYou);
        ivRemoteYxXia = root.findViewById(R.id.ivRemoteYxXia);
        ivRemoteYxRename = root.findViewById(R.id.ivRemoteYxRename);
        tvRemoteYxTitle = root.findViewById(R.id.tvRemoteYxTitle);
    }
}
