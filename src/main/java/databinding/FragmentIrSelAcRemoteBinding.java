package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentIrSelAcRemoteBinding extends FragmentIrAcRemoteBinding {
    /** the name view and the rename button under the names the matching screen uses */
    public final TextView tvName;
    public final View btnModifyName;
    /** the guided keys, in order: buttons whose clicks reach the fragment */
    public final View firstGuideKey;
    public final View secondGuideKey;
    public final View thirdGuideKey;
    public final View fourthGuideKey;

    public FragmentIrSelAcRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = nameText;
        btnModifyName = renameBtn;
        firstGuideKey = powerBtn;
        secondGuideKey = modeBtn;
        thirdGuideKey = tempPlusBtn;
        fourthGuideKey = tempMinusBtn;
    }
}
