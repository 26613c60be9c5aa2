/*
 * Lets the user reset the numeric password after answering a stored security question. initData
 * shows the question saved under "myProblem". Typing an answer swaps the next icon, and tapping it
 * compares the trimmed answer with "myAnswer". Only a match hides the answer layout and reveals
 * the passcode layout, whose success callback saves the new code under "myPassword", the key
 * InputPwdActivity reads.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;

import flc.ast.BaseAc;
import flc.ast.view.PasscodeView;

import databinding.ActivityChangePwdBinding;

import stark.common.basic.utils.SPUtil;

public class ChangePwdActivity extends BaseAc<ActivityChangePwdBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The callback is attached at start-up, but its passcode layout stays hidden until the
        // answer check passes, so a new code can only be set after a correct answer.
        mDataBinding.passcodeView.callback = new PasscodeView.PasscodeCallback() {
            @Override
            public void onSuccess(String number) {
                SPUtil.putString(mContext, "myPassword", number);
                ToastUtils.showShort(getString(R.string.change_pwd_suc));
            }

            @Override
            public void onError() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }
        };

        mDataBinding.etInputAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon only signals whether any text is present, and whitespace counts as text
                // here. The click handler trims before checking, so an answer of "  " looks ready
                // but is ignored when tapped.
                if (s.toString().isEmpty()) {
                    mDataBinding.ivInputAnswerNext.setImageResource(R.drawable.amibaoquer);
                } else {
                    mDataBinding.ivInputAnswerNext.setImageResource(R.drawable.amibaoquerlian);
                }
            }
        });
        mDataBinding.ivInputAnswerNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivInputAnswerNext) {
            String answer = mDataBinding.etInputAnswer.getText().toString().trim();
            // Empty input returns without a message, so an unset answer stored as the empty
            // default can never be matched.
            if (answer.isEmpty()) {
                return;
            }
            // The comparison is exact and case-sensitive, against the trimmed input only.
            if (answer.equals(SPUtil.getString(mContext, "myAnswer", ""))) {
                mDataBinding.inputAnswerLayout.setVisibility(View.GONE);
                mDataBinding.changePwdLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort(getString(R.string.answer_is_error));
            }
        }
    }
}
