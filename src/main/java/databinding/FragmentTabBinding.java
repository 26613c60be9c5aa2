/*
 * Keeps the single RecyclerView of the tab fragment, found once by id from the root that
 * BaseBinding has tagged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentTabBinding extends BaseBinding {
    public final RecyclerView rvTab;

    public FragmentTabBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvTab = root.findViewById(R.id.rvTab);
    }
}
