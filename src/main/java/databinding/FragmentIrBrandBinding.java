/*
 * Holds the brand fragment's search field, its RecyclerView and the stark library's IndexBar, each
 * found once by id; a view of another type under these ids fails the cast at construction.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import stark.common.basic.view.IndexBar;

public class FragmentIrBrandBinding extends BaseBinding {
    public final EditText searchEdit;
    public final RecyclerView recyclerView;
    public final IndexBar indexBar;

    public FragmentIrBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
        searchEdit = root.findViewById(R.id.searchEdit);
        recyclerView = root.findViewById(R.id.recyclerView);
        indexBar = root.findViewById(R.id.indexBar);
    }
}
