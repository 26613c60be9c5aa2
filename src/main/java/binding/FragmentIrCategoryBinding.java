package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the IR library's mapper makes for fragment_ir_category.
 */
public class FragmentIrCategoryBinding extends databinding.FragmentIrCategoryBinding {
    public FragmentIrCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
