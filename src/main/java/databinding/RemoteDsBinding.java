/*
 * Looks up the views of the remote layout whose ids carry the RemoteDs prefix: navigation and
 * volume buttons, ten digit keys, a rename button and a title, all kept in public final TextView
 * fields. BaseBinding tags the root first and runs no binding expressions, so each field is simply
 * the result of one findViewById. A missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class RemoteDsBinding extends BaseBinding {
    public final TextView ivRemoteDsBack;
    public final TextView ivRemoteDsSource;
    public final TextView ivRemoteDsHome;
    public final TextView ivRemoteDsMenu;
    public final TextView ivRemoteDsSetting;
    public final TextView ivRemoteDsSignal;
    /**
     * ivRemoteDsBack and ivRemoteDsBack2 are two distinct views with their own ids; a handler set
     * on one does not cover the other.
     */
    public final TextView ivRemoteDsBack2;
    public final TextView ivRemoteDsVolumeReduce;
    public final TextView ivRemoteDsVolumeAdd;
    public final TextView ivRemoteDsShang;
    public final TextView ivRemoteDsZuo;
    public final TextView ivRemoteDsRight;
    public final TextView ivRemoteDsYou;
    public final TextView ivRemoteDsXia;
    /**
     * The digit keys reuse the tvKeyboard ids that RemoteJdhBinding also reads; no clash arises
     * because each binding searches only its own root. They are declared 1 to 9 and then 0.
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
    public final TextView ivRemoteDsRename;
    public final TextView tvRemoteDsTitle;

    public RemoteDsBinding(DataBindingComponent component, View root) {
        // Every assignment casts to TextView, so a layout that puts another widget type under one
        // of these ids makes construction throw ClassCastException.
        super(component, root);
        ivRemoteDsBack = root.findViewById(R.id.ivRemoteDsBack);
        ivRemoteDsSource = root.findViewById(R.id.ivRemoteDsSource);
        ivRemoteDsHome = root.findViewById(R.id.ivRemoteDsHome);
        ivRemoteDsMenu = root.findViewById(R.id.ivRemoteDsMenu);
        ivRemoteDsSetting = root.findViewById(R.id.ivRemoteDsSetting);
        ivRemoteDsSignal = root.findViewById(R.id.ivRemoteDsSignal);
        ivRemoteDsBack2 = root.findViewById(R.id.ivRemoteDsBack2);
        ivRemoteDsVolumeReduce = root.findViewById(R.id.ivRemoteDsVolumeReduce);
        ivRemoteDsVolumeAdd = root.findViewById(R.id.ivRemoteDsVolumeAdd);
        ivRemoteDsShang = root.findViewById(R.id.ivRemoteDsShang);
        ivRemoteDsZuo = root.findViewById(R.id.ivRemoteDsZuo);
        ivRemoteDsRight = root.findViewById(R.id.ivRemoteDsRight);
        ivRemoteDsYou = root.findViewById(R.id.ivRemoteDsYou);
        ivRemoteDsXia = root.findViewById(R.id.ivRemoteDsXia);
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
        ivRemoteDsRename = root.findViewById(R.id.ivRemoteDsRename);
        tvRemoteDsTitle = root.findViewById(R.id.tvRemoteDsTitle);
    }
}
