/*
 * Holds a container, a back control, and a TabLayout over a ViewPager, found by id in the root
 * when the binding is made.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.houtaoily.fei.R;

public class ActivityMoreMovieBinding extends BaseBinding {
    public final FrameLayout container;
    /**
     * Typed TextView despite the iv prefix, so the layout's ivBack must be a TextView or the
     * constructor throws ClassCastException.
     */
    public final TextView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityMoreMovieBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
