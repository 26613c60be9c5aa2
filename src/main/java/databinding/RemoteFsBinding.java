/*
 * Finds once, by id, the views of the remote layout whose ids mostly carry the RemoteFs prefix and
 * keeps them in public final TextView fields; BaseBinding tags the root before any lookup. A field
 * stays null when its id is absent from the layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class RemoteFsBinding extends BaseBinding {
    /**
     * This back view uses the unprefixed ivTitleBack id, the same one RemoteTyyBinding reads; each
     * binding searches only its own root, so the two do not interfere.
     */
    public final TextView ivTitleBack;
    public final TextView ivRemoteFsSource;
    public final TextView ivRemoteFsHome;
    public final TextView ivRemoteFsMenu;
    public final TextView ivRemoteFsPowerReduce;
    public final TextView ivRemoteFsShake;
    public final TextView ivRemoteFsPowerAdd;
    public final TextView ivRemoteFsBack2;
    public final TextView ivRemoteFsShang;
    public final TextView ivRemoteFsZuo;
    public final TextView ivRemoteFsRight;
    public final TextView ivRemoteFsYou;
    public final TextView ivRemoteFsXia;
    public final TextView ivRemoteFsRename;
    public final TextView tvRemoteFsName;

    public RemoteFsBinding(DataBindingComponent component, View root) {
        // A view under any of these ids that is not a TextView throws ClassCastException at its
        // assignment.
        super(component, root);
        ivTitleBack = root.findViewById(R.id.ivTitleBack);
        ivRemoteFsSource = root.findViewById(R.id.ivRemoteFsSource);
        ivRemoteFsHome = root.findViewById(R.id.ivRemoteFsHome);
        ivRemoteFsMenu = root.findViewById(R.id.ivRemoteFsMenu);
        ivRemoteFsPowerReduce = root.findViewById(R.id.ivRemoteFsPowerReduce);
        ivRemoteFsShake = root.findViewById(R.id.ivRemoteFsShake);
        ivRemoteFsPowerAdd = root.findViewById(R.id.ivRemoteFsPowerAdd);
        ivRemoteFsBack2 = root.findViewById(R.id.ivRemoteFsBack2);
        ivRemoteFsShang = root.findViewById(R.id.ivRemoteFsShang);
        ivRemoteFsZuo = root.findViewById(R.id.ivRemoteFsZuo);
        ivRemoteFsRight = root.findViewById(R.id.ivRemoteFsRight);
        ivRemoteFsYou = root.findViewById(R.id.ivRemoteFsYou);
        ivRemoteFsXia = root.findViewById(R.id.ivRemoteFsXia);
        ivRemoteFsRename = root.findViewById(R.id.ivRemoteFsRename);
        tvRemoteFsName = root.findViewById(R.id.tvRemoteFsName);
    }
}
