/*
 * Exposes the two views of a passcode entry screen, a back ImageView and a PasscodeView, resolved
 * by id from the root once at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import flc.ast.view.PasscodeView;

public class ActivityInputPwdBinding extends BaseBinding {
    public final ImageView ivBack;
    public final PasscodeView passcodeView;

    public ActivityInputPwdBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        passcodeView = root.findViewById(R.id.passcodeView);
    }
}
