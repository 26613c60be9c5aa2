/*
 * Holds the fragment's views, found once by id in the constructor: two FrameLayout containers, two
 * RecyclerViews and the ivMovieMore TextView; a missing id leaves its field null.
 */
package p9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

public class MovieFragmentBinding extends BaseBinding {
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final RecyclerView rvMovie;
    public final RecyclerView rvHot;
    public final TextView ivMovieMore;

    public MovieFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The containers are typed FrameLayout, so the views with these ids must be FrameLayouts
        // or subclasses.
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        rvMovie = root.findViewById(R.id.rvMovie);
        rvHot = root.findViewById(R.id.rvHot);
        ivMovieMore = root.findViewById(R.id.ivMovieMore);
    }
}
