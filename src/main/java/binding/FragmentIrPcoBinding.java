package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_pco.
 */
public class FragmentIrPcoBinding extends databinding.FragmentIrPcoBinding {
    public FragmentIrPcoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
