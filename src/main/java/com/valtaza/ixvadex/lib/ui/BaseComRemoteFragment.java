/*
 * Drives a generic remote screen. A three-column grid lists key values from the subclass, and
 * tapping an enabled key or the power button hands a key code to mRemoteController, which a
 * subclass must set. enableAllKey switches every listed key on or off, and a reused dialog renames
 * the remote. Leaving the view closes the binary held by the shared IRDecode instance.
 */
package com.valtaza.ixvadex.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;
import com.valtaza.ixvadex.lib.ui.dialog.IrModifyNameDialog;

import util.DelayUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.irext.decode.sdk.IRDecode;

import databinding.FragmentIrCommonRemoteBinding;

import stark.common.basic.base.BaseNoModelFragment;

import adapter.KeyValueAdapter;

public abstract class BaseComRemoteFragment extends BaseNoModelFragment<FragmentIrCommonRemoteBinding> {

    public IrComRemoteController mRemoteController;

    private IrModifyNameDialog mModifyNameDialog;
    private KeyValueAdapter mAdapter;

    public abstract List<IrKeyValue> getKeyValues();

    @Override
    public void initView() {
        mDataBinding.modifyNameBtn.setOnClickListener(this);
        mDataBinding.powerBtn.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.keyRecycler.setLayoutManager(layoutManager);
        mAdapter = new KeyValueAdapter(3);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.keyRecycler.setAdapter(mAdapter);

        // getKeyValues runs later from the view's queue, not during initView; a list flagged by
        // enableAllKey before then is replaced by this one.
        mDataBinding.keyRecycler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewInstance(getKeyValues());
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ir_common_remote;
    }

    @Override
    public void onClickCallback(View view) {
        DelayUtil.delay(200);
        // The power button sends key code 0, and it does so before any subclass handling of the
        // same click.
        if (view == mDataBinding.powerBtn) {
            handleIrKey(0);
        } else if (view == mDataBinding.modifyNameBtn) {
            showModifyNameDialog();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        IrKeyValue keyValue = (IrKeyValue) adapter.getItem(position);
        // Disabled keys are ignored outright, which skips both the delay and the send.
        if (!keyValue.enabled) {
            return;
        }
        DelayUtil.delay(200);
        handleIrKey(keyValue.value);
    }

    /**
     * Flags the items the adapter holds and redraws them all; it does nothing before initView has
     * made the adapter.
     */
    public void enableAllKey(boolean enabled) {
        if (mAdapter == null) {
            return;
        }
        for (IrKeyValue item : mAdapter.getData()) {
            item.enabled = enabled;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void handleIrKey(int keyCode) {
        if (mRemoteController != null) {
            mRemoteController.handleIrKey(keyCode);
        }
    }

    public void showModifyNameDialog() {
        if (mRemoteController == null) {
            return;
        }

        // The dialog is built once and reused; the listener reads mRemoteController when a name is
        // confirmed, so it follows a controller that changed after the dialog was made.
        if (mModifyNameDialog == null) {
            mModifyNameDialog = new IrModifyNameDialog(getContext());
            mModifyNameDialog.setListener(new IrModifyNameDialog.Listener() {
                @Override
                public void onNameChanged(String newName) {
                    mRemoteController.updateRemote(newName);
                    mDataBinding.nameText.setText(newName);
                }
            });
        }

        mModifyNameDialog.setName(mDataBinding.nameText.getText().toString());
        mModifyNameDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IRDecode.getInstance().closeBinary();
    }
}
