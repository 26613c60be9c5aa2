package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for layout_ir_no_data.
 */
public class LayoutIrNoDataBinding extends databinding.BaseBinding {
    public LayoutIrNoDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
