package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_remote_main.
 */
public class FragmentIrRemoteMainBinding extends databinding.FragmentIrRemoteMainBinding {
    public FragmentIrRemoteMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
