/*
 * Keeps the remote fragment's container, its three TextView controls and its category and remote
 * RecyclerViews, each found once by id from the root after BaseBinding tags it.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentRemoteBinding extends BaseBinding {
    /**
     * svRemote is typed as ViewGroup, so any container layout under that id fits, while a plain
     * view that is not a group would fail the cast.
     */
    public final ViewGroup svRemote;
    public final TextView ivAddRemote;
    public final TextView ivRemoteMore;
    public final TextView tvRemoteCancel;
    public final RecyclerView rvRemoteCategory;
    public final RecyclerView rvRemoteList;

    public FragmentRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        svRemote = root.findViewById(R.id.svRemote);
        ivAddRemote = root.findViewById(R.id.ivAddRemote);
        ivRemoteMore = root.findViewById(R.id.ivRemoteMore);
        tvRemoteCancel = root.findViewById(R.id.tvRemoteCancel);
        rvRemoteCategory = root.findViewById(R.id.rvRemoteCategory);
        rvRemoteList = root.findViewById(R.id.rvRemoteList);
    }
}
