/*
 * Sets a passcode and then a security question with its answer, saving each to shared preferences.
 * When the passcode view reports success, the code is stored and the password panel is swapped for
 * the answer panel. The question is picked from a bottom dialog whose items come from a string
 * array, and oldPosition tracks the single highlighted item. Confirming a non-empty answer stores
 * the answer, the question text and the isHavePassword flag, then starts EncipherVideoActivity and
 * finishes this screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;

import flc.ast.BaseAc;
import flc.ast.bean.MyQuestionBean;
import flc.ast.view.PasscodeView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuestionAdapter;

import p9.SetPwdBinding;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;

public class SetPwdActivity extends BaseAc<SetPwdBinding> {
    private QuestionAdapter questionAdapter;
    private StkRecycleView dialogQuestionList;
    private Dialog myQuestionDialog;
    private String[] dataList;
    private int selectMenuIndex = 0;
    /**
     * Starts at 0 to match initData preselecting the first question, so the first tap clears that
     * highlight.
     */
    private int oldPosition;
    private List<MyQuestionBean> listQuestion = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivSetPwdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.llQuestion.setOnClickListener(this);
        mDataBinding.ivSetAnswerNext.setOnClickListener(this);

        mDataBinding.passcodeView.callback = new PasscodeView.PasscodeCallback() {
            @Override
            public void onError() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }

            @Override
            public void onSuccess(String passcode) {
                // The passcode is written as soon as it is accepted, before the answer step. Only
                // the isHavePassword flag written on confirm marks setup as complete.
                SPUtil.putString(mContext, "myPassword", passcode);
                mDataBinding.llSetAnswer.setVisibility(View.VISIBLE);
                mDataBinding.llSetPassword.setVisibility(View.GONE);
            }
        };
        mDataBinding.etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only swaps the next button icon. The text is not trimmed here, so whitespace
                // alone shows the active icon, but onClickCallback still rejects it after
                // trimming.
                if (editable.toString().isEmpty()) {
                    mDataBinding.ivSetAnswerNext.setImageResource(R.drawable.ashezhiwancwei);
                } else {
                    mDataBinding.ivSetAnswerNext.setImageResource(R.drawable.ashezhiwanc);
                }
            }
        });

        // Builds the dialog once for reuse. initData fills questionAdapter, so this must run
        // first.
        questionDialog();
    }

    /**
     * Anchors the dialog to the bottom and stretches it to the full screen width. It is
     * cancelable, so back dismisses it without changing the selection.
     */
    private void questionDialog() {
        myQuestionDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_question, null);
        myQuestionDialog.setContentView(inflate);
        myQuestionDialog.setCancelable(true);
        Window window = myQuestionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);

        dialogQuestionList = inflate.findViewById(R.id.rvDialogQuestionList);
        dialogQuestionList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        questionAdapter = new QuestionAdapter();
        dialogQuestionList.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Every question starts unselected except the first. get(0) throws if the array is empty.
        dataList = getResources().getStringArray(R.array.question_list);
        for (int i = 0; i < dataList.length; i++) {
            listQuestion.add(new MyQuestionBean(dataList[i], false));
        }
        listQuestion.get(0).setSelect(true);
        questionAdapter.setList(listQuestion);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSetAnswerNext) {
            String myAnswer = mDataBinding.etAnswer.getText().toString().trim();
            // The question is read from the visible text rather than from oldPosition. Until an
            // item is tapped, it is whatever tvQuestion shows from the layout.
            String myProblem = mDataBinding.tvQuestion.getText().toString();
            // An empty trimmed answer returns silently, and nothing is saved.
            if (myAnswer.isEmpty()) {
                return;
            }
            SPUtil.putString(mContext, "myAnswer", myAnswer);
            SPUtil.putString(mContext, "myProblem", myProblem);
            // Written after the answer and question, so the flag is only set once both are stored.
            SPUtil.putBoolean(mContext, "isHavePassword", true);
            ToastUtils.showShort(R.string.password_set_suc);
            startActivity(EncipherVideoActivity.class);
            finish();
        } else if (id == R.id.llQuestion) {
            myQuestionDialog.show();
        }
    }

    /**
     * Clears the old item before marking the new one, so exactly one stays highlighted. For
     * example, tapping 3 while 0 is selected clears 0, sets oldPosition to 3, marks 3 and copies
     * its text to tvQuestion. Tapping the selected item clears it and then marks it again. The
     * dialog stays open after the choice.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        questionAdapter.getItem(oldPosition).setSelect(false);
        questionAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        questionAdapter.getItem(position).setSelect(true);
        mDataBinding.tvQuestion.setText(questionAdapter.getItem(position).getQuestion());
        questionAdapter.notifyItemChanged(position);
    }

}
