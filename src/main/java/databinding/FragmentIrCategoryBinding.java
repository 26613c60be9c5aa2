/*
 * Keeps the single RecyclerView of the category fragment, looked up once by id from the root after
 * BaseBinding tags it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentIrCategoryBinding extends BaseBinding {
    public final RecyclerView rvCategory;

    public FragmentIrCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvCategory = root.findViewById(R.id.rvCategory);
    }
}
