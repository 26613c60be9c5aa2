/*
 * Holds the remote list fragment's RecyclerView and its add button, each looked up once by id from
 * the root; a view of another type under either id fails the cast.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentIrRemoteMainBinding extends BaseBinding {
    public final RecyclerView rvRemote;
    public final TextView btnAdd;

    public FragmentIrRemoteMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvRemote = root.findViewById(R.id.rvRemote);
        btnAdd = root.findViewById(R.id.btnAdd);
    }
}
