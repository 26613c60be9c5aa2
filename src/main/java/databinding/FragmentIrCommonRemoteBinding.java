/*
 * Holds the common remote fragment's name text, rename and power buttons, key RecyclerView and
 * remote view, found once by id; FragmentIrSelComRemoteBinding extends it and adds one more alias
 * of nameText.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class FragmentIrCommonRemoteBinding extends BaseBinding {
    public final TextView modifyNameBtn;
    public final TextView powerBtn;
    public final RecyclerView keyRecycler;
    public final TextView nameText;
    /** the name view under the name the saved-remote screen uses */
    public final TextView tvName;
    public final View remoteView;

    public FragmentIrCommonRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        modifyNameBtn = root.findViewById(R.id.modifyNameBtn);
        powerBtn = root.findViewById(R.id.powerBtn);
        keyRecycler = root.findViewById(R.id.keyRecycler);
        nameText = root.findViewById(R.id.nameText);
        // tvName is the same object as nameText, not a second lookup; it must follow the nameText
        // assignment, since reading a blank final field before it is assigned does not compile.
        tvName = nameText;
        remoteView = root.findViewById(R.id.remoteView);
    }
}
