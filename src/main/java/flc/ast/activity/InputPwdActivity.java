/*
 * A passcode screen that guards the encrypted-video list. On each resume it loads the saved
 * "myPassword" into the PasscodeView. A correct entry opens EncipherVideoActivity, and the forget
 * link opens ChangePwdActivity to reset the code.
 */
package flc.ast.activity;

import android.view.View;

import com.houtaoily.fei.R;

import flc.ast.BaseAc;
import flc.ast.view.PasscodeView;

import databinding.ActivityInputPwdBinding;

import stark.common.basic.utils.SPUtil;

public class InputPwdActivity extends BaseAc<ActivityInputPwdBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.passcodeView.callback = new PasscodeView.PasscodeCallback() {
            @Override
            public void onSuccess(String number) {
                startActivity(EncipherVideoActivity.class);
                // Finishing removes this lock screen from the back stack, so pressing back from
                // the video list does not return to it.
                finish();
            }

            @Override
            public void onError() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }
        };
        mDataBinding.passcodeView.setMyClickListener(new PasscodeView.PasscodeClickListener() {
            @Override
            public void onForgetClick() {
                startActivity(ChangePwdActivity.class);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The password is reloaded on every resume, so a code changed in ChangePwdActivity takes
     * effect when the user comes back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        String myPassword = SPUtil.getString(mContext, "myPassword", "");
        PasscodeView passcodeView = mDataBinding.passcodeView;
        for (int i = 0; i < myPassword.length(); i++) {
            char c = myPassword.charAt(i);
            if (c >= '0' && c <= '9') {
                continue;
            }
            // Any character other than 0–9 in the stored password throws, so "12a4" crashes the
            // screen. An empty password passes the loop.
            throw new RuntimeException("must be number digit");
        }

        passcodeView.password = myPassword;
        passcodeView.mode = 1;
    }
}
