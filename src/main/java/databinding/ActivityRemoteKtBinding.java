/*
 * Binds a remote screen with back, source, Ms, temperature down and up, rename and name controls,
 * plus WindDir and Sf rows with their icons, the Ms icon and text, a temperature text, a
 * SwitchSeekBar for speed and a plain view named viewRemoteKtOff.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import flc.ast.utils.SwitchSeekBar;

public class ActivityRemoteKtBinding extends BaseBinding {
    public final TextView ivRemoteKtBack;
    public final TextView ivRemoteKtSource;
    public final TextView ivRemoteKtMs;
    public final TextView ivRemoteKtTempReduce;
    public final TextView ivRemoteKtTempAdd;
    public final TextView ivRemoteKtRename;
    public final TextView tvRemoteKtName;
    /**
     * ivRemoteKtWindDir and ivRemoteKtSf are LinearLayout rows whose icons are separate ImageView
     * fields, so a click target and its image are two references.
     */
    public final LinearLayout ivRemoteKtWindDir;
    public final ImageView ivRemoteKtWindDirImg;
    public final LinearLayout ivRemoteKtSf;
    public final ImageView ivRemoteKtSfImg;
    public final ImageView ivRemoteKtMsImg;
    public final TextView tvRemoteKtMs;
    public final TextView tvRemoteKtTemp;
    /**
     * sbRemoteKtSpeed is the project's SwitchSeekBar type; the layout must declare that class for
     * this id or construction fails with ClassCastException.
     */
    public final SwitchSeekBar sbRemoteKtSpeed;
    /**
     * Typed plain View, so any widget may back this id.
     */
    public final View viewRemoteKtOff;

    public ActivityRemoteKtBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivRemoteKtBack = root.findViewById(R.id.ivRemoteKtBack);
        ivRemoteKtSource = root.findViewById(R.id.ivRemoteKtSource);
        ivRemoteKtMs = root.findViewById(R.id.ivRemoteKtMs);
        ivRemoteKtTempReduce = root.findViewById(R.id.ivRemoteKtTempReduce);
        ivRemoteKtTempAdd = root.findViewById(R.id.ivRemoteKtTempAdd);
        ivRemoteKtRename = root.findViewById(R.id.ivRemoteKtRename);
        tvRemoteKtName = root.findViewById(R.id.tvRemoteKtName);
        ivRemoteKtWindDir = root.findViewById(R.id.ivRemoteKtWindDir);
        ivRemoteKtWindDirImg = root.findViewById(R.id.ivRemoteKtWindDirImg);
        ivRemoteKtSf = root.findViewById(R.id.ivRemoteKtSf);
        ivRemoteKtSfImg = root.findViewById(R.id.ivRemoteKtSfImg);
        ivRemoteKtMsImg = root.findViewById(R.id.ivRemoteKtMsImg);
        tvRemoteKtMs = root.findViewById(R.id.tvRemoteKtMs);
        tvRemoteKtTemp = root.findViewById(R.id.tvRemoteKtTemp);
        sbRemoteKtSpeed = root.findViewById(R.id.sbRemoteKtSpeed);
        viewRemoteKtOff = root.findViewById(R.id.viewRemoteKtOff);
    }
}
