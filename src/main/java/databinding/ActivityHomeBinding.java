/*
 * Keeps the home screen's views: a container FrameLayout, a video section with its RecyclerView,
 * and text entries for vault, audio, remote, movie and video, each resolved by id from the root in
 * the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class ActivityHomeBinding extends BaseBinding {
    public final FrameLayout flHomeContainer;
    public final LinearLayout llHomeVideo;
    public final TextView tvHomeVault;
    public final TextView tvHomeAudio;
    public final RecyclerView rvHomeVideo;
    public final TextView tvHomeRemote;
    public final TextView tvHomeMovie;
    public final TextView tvHomeVideo;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        // rvHomeVideo is typed as the plain androidx RecyclerView, not StkRecycleView, so only
        // RecyclerView members are reachable through it.
        super(component, root);
        flHomeContainer = root.findViewById(R.id.flHomeContainer);
        llHomeVideo = root.findViewById(R.id.llHomeVideo);
        tvHomeVault = root.findViewById(R.id.tvHomeVault);
        tvHomeAudio = root.findViewById(R.id.tvHomeAudio);
        rvHomeVideo = root.findViewById(R.id.rvHomeVideo);
        tvHomeRemote = root.findViewById(R.id.tvHomeRemote);
        tvHomeMovie = root.findViewById(R.id.tvHomeMovie);
        tvHomeVideo = root.findViewById(R.id.tvHomeVideo);
    }
}
