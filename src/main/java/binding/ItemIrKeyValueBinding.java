package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for item_ir_key_value.
 */
public class ItemIrKeyValueBinding extends databinding.BaseBinding {
    public ItemIrKeyValueBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
