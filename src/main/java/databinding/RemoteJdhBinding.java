/*
 * Keeps the views of the remote layout whose ids carry the RemoteJdh prefix: the back, source,
 * menu, signal, Pre, Back2 and Next views, two volume buttons, the Shang, Zuo, Right, You and Xia
 * views, ten digit keys, a rename button and a name text, each a public final TextView. The
 * lookups run after BaseBinding tags the root, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class RemoteJdhBinding extends BaseBinding {
    public final TextView ivRemoteJdhBack;
    public final TextView ivRemoteJdhSource;
    public final TextView ivRemoteJdhMenu;
    public final TextView ivRemoteJdhSignal;
    public final TextView ivRemoteJdhPre;
    /**
     * ivRemoteJdhBack2 is a separate view from ivRemoteJdhBack, looked up under its own id.
     */
    public final TextView ivRemoteJdhBack2;
    public final TextView ivRemoteJdhNext;
    public final TextView ivRemoteJdhVolumeReduce;
    public final TextView ivRemoteJdhVolumeAdd;
    public final TextView ivRemoteJdhShang;
    public final TextView ivRemoteJdhZuo;
    public final TextView ivRemoteJdhRight;
    public final TextView ivRemoteJdhYou;
    public final TextView ivRemoteJdhXia;
    /**
     * The tvKeyboard ids are the same constants RemoteDsBinding reads; because each binding calls
     * findViewById only on its own root, the same id yields this layout's own key. Declared 1 to
     * 9, then 0.
     */
    public final TextView tvKeyboard1;
    public final TextView tvKeyboard2;
    public final TextView tvKeyboard3;
    public final TextView tvKeyboard4;
    public final TextView tvKeyboard5;
    public final TextView tvKeyboard6;
    public final TextView tvKeyboard7;
    public final TextView tvKeyboard8;
    public final TextView tvKeyboard9;
    public final TextView tvKeyboard0;
    public final TextView ivRemoteJdhRename;
    public final TextView tvRemoteJdhName;

    public RemoteJdhBinding(DataBindingComponent component, View root) {
        // Each result is cast to TextView on assignment, so a non-TextView under any of these ids
        // throws ClassCastException during construction, before the screen can wire any listener.
        super(component, root);
        ivRemoteJdhBack = root.findViewById(R.id.ivRemoteJdhBack);
        ivRemoteJdhSource = root.findViewById(R.id.ivRemoteJdhSource);
        ivRemoteJdhMenu = root.findViewById(R.id.ivRemoteJdhMenu);
        ivRemoteJdhSignal = root.findViewById(R.id.ivRemoteJdhSignal);
        ivRemoteJdhPre = root.findViewById(R.id.ivRemoteJdhPre);
        ivRemoteJdhBack2 = root.findViewById(R.id.ivRemoteJdhBack2);
        ivRemoteJdhNext = root.findViewById(R.id.ivRemoteJdhNext);
        ivRemoteJdhVolumeReduce = root.findViewById(R.id.ivRemoteJdhVolumeReduce);
        ivRemoteJdhVolumeAdd = root.findViewById(R.id.ivRemoteJdhVolumeAdd);
        ivRemoteJdhShang = root.findViewById(R.id.ivRemoteJdhShang);
        ivRemoteJdhZuo = root.findViewById(R.id.ivRemoteJdhZuo);
        ivRemoteJdhRight = root.findViewById(R.id.ivRemoteJdhRight);
        ivRemoteJdhYou = root.findViewById(R.id.ivRemoteJdhYou);
        ivRemoteJdhXia = root.findViewById(R.id.ivRemoteJdhXia);
        tvKeyboard1 = root.findViewById(R.id.tvKeyboard1);
        tvKeyboard2 = root.findViewById(R.id.tvKeyboard2);
        tvKeyboard3 = root.findViewById(R.id.tvKeyboard3);
        tvKeyboard4 = root.findViewById(R.id.tvKeyboard4);
        tvKeyboard5 = root.findViewById(R.id.tvKeyboard5);
        tvKeyboard6 = root.findViewById(R.id.tvKeyboard6);
        tvKeyboard7 = root.findViewById(R.id.tvKeyboard7);
        tvKeyboard8 = root.findViewById(R.id.tvKeyboard8);
        tvKeyboard9 = root.findViewById(R.id.tvKeyboard9);
        tvKeyboard0 = root.findViewById(R.id.tvKeyboard0);
        ivRemoteJdhRename = root.findViewById(R.id.ivRemoteJdhRename);
        tvRemoteJdhName = root.findViewById(R.id.tvRemoteJdhName);
    }
}
