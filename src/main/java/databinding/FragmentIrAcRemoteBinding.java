/*
 * Finds once, by id, the views of the IrAc remote fragment's layout: eight TextView buttons, two
 * plain container views and six text views, all kept in public final fields.
 * FragmentIrSelAcRemoteBinding extends this class and re-exposes nameText, renameBtn, powerBtn,
 * modeBtn, tempPlusBtn and tempMinusBtn under its own field names, so the lookups here serve both
 * classes.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class FragmentIrAcRemoteBinding extends BaseBinding {
    public final TextView renameBtn;
    public final TextView tempMinusBtn;
    public final TextView tempPlusBtn;
    public final TextView powerBtn;
    public final TextView modeBtn;
    public final TextView windSpeedBtn;
    public final TextView windDirBtn;
    public final TextView sweepBtn;
    /**
     * powerOffView and contentView are plain Views, so their lookups never fail a cast whatever
     * widget the layout uses there.
     */
    public final View powerOffView;
    public final View contentView;
    public final TextView modeText;
    public final TextView tempText;
    public final TextView windSpeedView;
    public final TextView windDirView;
    public final TextView sweepView;
    public final TextView nameText;

    public FragmentIrAcRemoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        renameBtn = root.findViewById(R.id.renameBtn);
        tempMinusBtn = root.findViewById(R.id.tempMinusBtn);
        tempPlusBtn = root.findViewById(R.id.tempPlusBtn);
        powerBtn = root.findViewById(R.id.powerBtn);
        modeBtn = root.findViewById(R.id.modeBtn);
        windSpeedBtn = root.findViewById(R.id.windSpeedBtn);
        windDirBtn = root.findViewById(R.id.windDirBtn);
        sweepBtn = root.findViewById(R.id.sweepBtn);
        powerOffView = root.findViewById(R.id.powerOffView);
        contentView = root.findViewById(R.id.contentView);
        modeText = root.findViewById(R.id.modeText);
        tempText = root.findViewById(R.id.tempText);
        windSpeedView = root.findViewById(R.id.windSpeedView);
        windDirView = root.findViewById(R.id.windDirView);
        sweepView = root.findViewById(R.id.sweepView);
        nameText = root.findViewById(R.id.nameText);
    }
}
