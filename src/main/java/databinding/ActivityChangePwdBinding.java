/*
 * Holds direct references to a password-change screen's views, looked up by id once when the
 * binding is built from its root. One panel holds the question text, answer field and next button;
 * another holds a PasscodeView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import flc.ast.view.PasscodeView;

public class ActivityChangePwdBinding extends BaseBinding {
    public final ImageView ivBack;
    public final LinearLayout inputAnswerLayout;
    public final TextView tvProblem;
    public final EditText etInputAnswer;
    public final ImageView ivInputAnswerNext;
    public final LinearLayout changePwdLayout;
    public final PasscodeView passcodeView;

    public ActivityChangePwdBinding(DataBindingComponent component, View root) {
        // Passes component and root to BaseBinding before the lookups; findViewById returns null
        // for an id the layout lacks, and a view of another type fails here with
        // ClassCastException.
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        inputAnswerLayout = root.findViewById(R.id.inputAnswerLayout);
        tvProblem = root.findViewById(R.id.tvProblem);
        etInputAnswer = root.findViewById(R.id.etInputAnswer);
        ivInputAnswerNext = root.findViewById(R.id.ivInputAnswerNext);
        changePwdLayout = root.findViewById(R.id.changePwdLayout);
        passcodeView = root.findViewById(R.id.passcodeView);
    }
}
