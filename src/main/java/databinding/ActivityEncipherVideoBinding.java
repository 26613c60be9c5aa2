/*
 * Holds the views of a video list screen: a back button, manage and cancel texts, a StkRecycleView
 * for the list, an empty-state text, and a delete bar with its delete icon, all found by id in the
 * given root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityEncipherVideoBinding extends BaseBinding {
    public final FrameLayout container;
    public final ImageView ivBack;
    public final TextView tvManageVideo;
    public final TextView tvManageCancel;
    public final StkRecycleView rvVideoList;
    public final TextView emptyView;
    public final LinearLayout deleteBar;
    public final ImageView ivDeleteVideo;

    public ActivityEncipherVideoBinding(DataBindingComponent component, View root) {
        // Lookups run once here, so the fields stay tied to this root; a missing id leaves its
        // field null rather than failing.
        super(component, root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        tvManageVideo = root.findViewById(R.id.tvManageVideo);
        tvManageCancel = root.findViewById(R.id.tvManageCancel);
        rvVideoList = root.findViewById(R.id.rvVideoList);
        emptyView = root.findViewById(R.id.emptyView);
        deleteBar = root.findViewById(R.id.deleteBar);
        ivDeleteVideo = root.findViewById(R.id.ivDeleteVideo);
    }
}
