package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentIrSelComRemoteBinding extends FragmentIrCommonRemoteBinding {
    /** the name view under the name the matching screens use: the name they set is the one saved */
    public final TextView tvTitle;

    public FragmentIrSelComRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = nameText;
    }
}
