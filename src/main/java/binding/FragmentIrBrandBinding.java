package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_brand.
 */
public class FragmentIrBrandBinding extends databinding.FragmentIrBrandBinding {
    public FragmentIrBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
