package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_common_remote.
 */
public class FragmentIrCommonRemoteBinding extends databinding.FragmentIrSelComRemoteBinding {
    public FragmentIrCommonRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
