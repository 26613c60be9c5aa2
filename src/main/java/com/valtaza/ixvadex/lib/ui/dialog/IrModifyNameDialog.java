/*
 * Shows a dialog with a name field and cancel and confirm buttons, inflated from
 * dialog_ir_modify_name through data binding. Callers set a listener and the starting name, then
 * show it; confirm hands the edited text back.
 */
package com.valtaza.ixvadex.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.houtaoily.fei.R;

import binding.DialogIrModifyNameBinding;

/**
 * Renames a remote: the name field starts with the current name.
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
        // Moves the cursor to the end of the prefilled text, e.g. after the 5th character for a
        // 5-character name, so typing appends.
        mBinding.etName.setSelection(mBinding.etName.length());
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first; only confirm reports the text, and mListener is
        // called without a check, so setListener must come before the user can confirm.
        dismiss();
        if (v == mBinding.tvConfirm) {
            mListener.onNameChanged(mBinding.etName.getText().toString());
        }
    }

    public interface Listener {
        void onNameChanged(String newName);
    }
}
