/*
 * Holds the name dialog's views: the name field plus its cancel and confirm buttons, each found
 * once by id in the inflated root; an id missing from the layout leaves that field null.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class DialogIrModifyNameBinding extends databinding.BaseBinding {
    public final EditText etName;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public DialogIrModifyNameBinding(DataBindingComponent component, View root) {
        super(component, root);
        etName = root.findViewById(R.id.etName);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
