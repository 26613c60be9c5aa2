package com.valtaza.ixvadex.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;

import binding.DialogIrModifyNameBinding;

/**
 * Renames a remote: the name field starts with the current name; an empty name is refused.
 */
public class IrModifyNameDialog extends Dialog implements View.OnClickListener {

    private final DialogIrModifyNameBinding mBinding;
    private Listener mListener;

    public IrModifyNameDialog(Context context) {
        super(context, R.style.DialogStyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ir_modify_name, null, false);
        setContentView(mBinding.getRoot());
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setName(String name) {
        mBinding.etName.setText(name);
        mBinding.etName.setSelection(mBinding.etName.length());
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvCancel) {
            dismiss();
            return;
        }
        String name = mBinding.etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showShort(R.string.irlib_name_empty_tip);
            return;
        }
        dismiss();
        if (mListener != null) {
            mListener.onNameChanged(name);
        }
    }

    public interface Listener {
        void onNameChanged(String newName);
    }
}
