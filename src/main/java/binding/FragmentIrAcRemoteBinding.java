package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_ac_remote.
 */
public class FragmentIrAcRemoteBinding extends databinding.FragmentIrSelAcRemoteBinding {
    public FragmentIrAcRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
