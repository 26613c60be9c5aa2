package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for item_ir_brand.
 */
public class ItemIrBrandBinding extends databinding.BaseBinding {
    public ItemIrBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
