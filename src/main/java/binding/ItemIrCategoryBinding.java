package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for item_ir_category.
 */
public class ItemIrCategoryBinding extends databinding.BaseBinding {
    public ItemIrCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
