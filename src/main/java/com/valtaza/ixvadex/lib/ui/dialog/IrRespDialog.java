/*
 * Asks a yes or no question in a non-cancelable dialog inflated from dialog_ir_resp; each button
 * press closes it and reports the choice to the listener.
 */
package com.valtaza.ixvadex.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.houtaoily.fei.R;

import binding.DialogIrRespBinding;

/**
 * Asks whether the device responded to the key just sent; the answer goes to the listener.
 */
public class IrRespDialog extends Dialog implements View.OnClickListener {

    private final DialogIrRespBinding mBinding;
    private Listener mListener;

    public IrRespDialog(Context context) {
        super(context, R.style.DialogStyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ir_resp, null, false);
        setContentView(mBinding.getRoot());
        // Blocks the back key and outside touches, so the dialog ends only through the two buttons
        // and the listener always gets an answer.
        setCancelable(false);
        mBinding.tvYes.setOnClickListener(this);
        mBinding.tvNo.setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Maps the pressed view to a boolean, tvYes giving true and tvNo false; mListener is
        // called unchecked, so it must be set beforehand.
        mListener.onResult(v == mBinding.tvYes);
    }

    public interface Listener {
        void onResult(boolean result);
    }
}
