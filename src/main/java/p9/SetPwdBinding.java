/*
 * Holds the screen's views, each found once by id in the constructor; a missing id leaves its
 * field null.
 */
package p9;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

import flc.ast.view.PasscodeView;

public class SetPwdBinding extends BaseBinding {
    public final ImageView ivSetPwdBack;
    public final LinearLayout llSetPassword;
    public final PasscodeView passcodeView;
    public final LinearLayout llSetAnswer;
    public final LinearLayout llQuestion;
    public final TextView tvQuestion;
    public final EditText etAnswer;
    public final ImageView ivSetAnswerNext;

    public SetPwdBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivSetPwdBack = root.findViewById(R.id.ivSetPwdBack);
        llSetPassword = root.findViewById(R.id.llSetPassword);
        // This lookup needs the view under passcodeView to be a flc.ast.view.PasscodeView, whose
        // constructor has already built its key pad by the time it is found.
        passcodeView = root.findViewById(R.id.passcodeView);
        llSetAnswer = root.findViewById(R.id.llSetAnswer);
        llQuestion = root.findViewById(R.id.llQuestion);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        // etAnswer is typed EditText, and ivSetPwdBack and ivSetAnswerNext ImageView, so the
        // layout must use those classes for these ids.
        etAnswer = root.findViewById(R.id.etAnswer);
        ivSetAnswerNext = root.findViewById(R.id.ivSetAnswerNext);
    }
}
