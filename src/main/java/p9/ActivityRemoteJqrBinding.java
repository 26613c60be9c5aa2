/*
 * Holds the remote screen's views, each found once by id in the constructor, with field names
 * equal to the ids; a missing id gives a null field, and a non-TextView found under an id makes
 * the assignment throw.
 */
package p9;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

/**
 * Unlike the other remote bindings here, this one holds no back view, and its text view is
 * tvRemoteJqrName.
 */
public class ActivityRemoteJqrBinding extends BaseBinding {
    public final TextView ivRemoteJqrSource;
    public final TextView ivRemoteJprSpeed;
    public final TextView ivRemoteJqrOrder;
    public final TextView ivRemoteJqrCharge;
    public final TextView ivRemoteJqrAuto;
    public final TextView ivRemoteJqrFix;
    public final TextView ivRemoteJqrSpeedReduce;
    public final TextView ivRemoteJqrTime;
    public final TextView ivRemoteJqrSpeedAdd;
    public final TextView ivRemoteJqrShang;
    public final TextView ivRemoteJqrZuo;
    public final TextView ivRemoteJqrRight;
    public final TextView ivRemoteJqrYou;
    public final TextView ivRemoteJqrXia;
    public final TextView ivRemoteJqrRename;
    public final TextView tvRemoteJqrName;

    public ActivityRemoteJqrBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivRemoteJqrSource = root.findViewById(R.id.ivRemoteJqrSource);
        // Both the field and the id read ivRemoteJprSpeed, with Jpr in place of Jqr, so the lookup
        // only works while the layout keeps that spelling.
        ivRemoteJprSpeed = root.findViewById(R.id.ivRemoteJprSpeed);
        ivRemoteJqrOrder = root.findViewById(R.id.ivRemoteJqrOrder);
        ivRemoteJqrCharge = root.findViewById(R.id.ivRemoteJqrCharge);
        ivRemoteJqrAuto = root.findViewById(R.id.ivRemoteJqrAuto);
        ivRemoteJqrFix = root.findViewById(R.id.ivRemoteJqrFix);
        ivRemoteJqrSpeedReduce = root.findViewById(R.id.ivRemoteJqrSpeedReduce);
        ivRemoteJqrTime = root.findViewById(R.id.ivRemoteJqrTime);
        ivRemoteJqrSpeedAdd = root.findViewById(R.id.ivRemoteJqrSpeedAdd);
        // Shang, Zuo, Right, You and Xia are five separate views under their own ids.
        ivRemoteJqrShang = root.findViewById(R.id.ivRemoteJqrShang);
        ivRemoteJqrZuo = root.findViewById(R.id.ivRemoteJqrZuo);
        ivRemoteJqrRight = root.findViewById(R.id.ivRemoteJqrRight);
        ivRemoteJqrYou = root.findViewById(R.id.ivRemoteJqrYou);
        ivRemoteJqrXia = root.findViewById(R.id.ivRemoteJqrXia);
        ivRemoteJqrRename = root.findViewById(R.id.ivRemoteJqrRename);
        tvRemoteJqrName = root.findViewById(R.id.tvRemoteJqrName);
    }
}
