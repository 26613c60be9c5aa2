/*
 * Wraps a screen that holds only a VideoView, found by id in the root when the binding is
 * constructed; the field is null if the id is absent.
 */
package databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityPlayVideoBinding extends BaseBinding {
    public final VideoView videoView;

    public ActivityPlayVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        videoView = root.findViewById(R.id.videoView);
    }
}
