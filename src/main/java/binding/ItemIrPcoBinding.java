package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for item_ir_pco.
 */
public class ItemIrPcoBinding extends databinding.BaseBinding {
    public ItemIrPcoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
