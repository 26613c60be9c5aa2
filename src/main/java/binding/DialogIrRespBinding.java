/*
 * Holds this dialog's yes and no buttons, each looked up once by id in the inflated root and kept
 * in a final field.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class DialogIrRespBinding extends databinding.BaseBinding {
    public final TextView tvNo;
    public final TextView tvYes;

    public DialogIrRespBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvNo = root.findViewById(R.id.tvNo);
        tvYes = root.findViewById(R.id.tvYes);
    }
}
