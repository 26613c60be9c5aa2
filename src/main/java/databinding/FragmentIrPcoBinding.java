/*
 * Keeps the one RecyclerView of the Pco fragment layout, looked up once by id after BaseBinding
 * has tagged the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentIrPcoBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public FragmentIrPcoBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
