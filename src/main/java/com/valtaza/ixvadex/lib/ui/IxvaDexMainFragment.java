/*
 * Home screen that lists the saved remotes in a three-column grid and keeps it in step with the
 * database. initData observes getAllRemotes under the view lifecycle and replaces the adapter data
 * on every change. Deleting a remote after a long press and confirmation therefore refreshes the
 * list through that observer, not by editing the adapter. A tap opens the saved remote: the air
 * conditioner category gets its own fragment and every other category gets the general remote
 * fragment. The add button checks for infrared support before it opens category selection.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.houtaoily.fei.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import databinding.FragmentIrRemoteMainBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DialogUtil;

import adapter.IrRemoteAdapter;

public class IxvaDexMainFragment extends BaseNoModelFragment<FragmentIrRemoteMainBinding> implements OnItemLongClickListener {

    private IrRemoteAdapter mAdapter;

    private void showDelRemoteDialog(IxvaDex remote) {
        String title = getString(R.string.prompt);
        String content = getString(R.string.ir_sure_del_remote_tip);
        DialogUtil.asConfirm(getContext(), title, content, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // This runs only on confirm, so cancelling leaves the remote in place.
                IxvaDexDbHelper.delete(remote);
            }
        });
    }

    @Override
    public void initData() {
        // mAdapter is created in initView, so this observer needs initView to have run before it
        // first fires.
        IxvaDexDbHelper.getAllRemotes().observe(getViewLifecycleOwner(), new Observer<List<IxvaDex>>() {
            @Override
            public void onChanged(List<IxvaDex> irRemotes) {
                mAdapter.setNewInstance(irRemotes);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ir_remote_main;
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.rvRemote.setLayoutManager(layoutManager);
        mAdapter = new IrRemoteAdapter(3);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mDataBinding.rvRemote.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_ir_no_data);
        mDataBinding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        IxvaDex remote = (IxvaDex) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", remote);
        // Both branches pass the same "data" bundle and title; only the hosted fragment differs.
        if (remote.categoryId == Category.AIR_CONDITIONER.getId()) {
            IrContentActivity.start(getContext(), getString(R.string.ir_remote_controller), IrAcRemoteFragment.class, bundle);
        } else {
            IrContentActivity.start(getContext(), getString(R.string.ir_remote_controller), IrComRemoteFragment.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDelRemoteDialog((IxvaDex) adapter.getItem(position));
        // Returning true consumes the long press, so it is not also handled as a normal tap.
        return true;
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.btnAdd) {
            // Without infrared hardware, a dialog explains why and category selection is never
            // opened.
            boolean isSupport = IrUtil.isSupportIr();
            if (!isSupport) {
                IrDialogUtil.showNoRemoteIdxDialog(getContext(), getString(R.string.ir_not_support_ir_tip), null);
                return;
            }
            IrContentActivity.start(getContext(), getString(R.string.ir_sel_dev), IrCategoryFragment.class);
        }
    }
}
