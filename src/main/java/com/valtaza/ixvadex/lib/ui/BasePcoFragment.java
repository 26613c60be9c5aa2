/*
 * Shows the subclass's multi-type adapter in a vertical list, routes its item clicks to this
 * fragment, and shows a no-data layout when the list is empty.
 */
package com.valtaza.ixvadex.lib.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.houtaoily.fei.R;

import databinding.FragmentIrPcoBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseNoModelFragment;

public abstract class BasePcoFragment extends BaseNoModelFragment<FragmentIrPcoBinding> {

    public abstract StkProviderMultiAdapter getAdapter();

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter is called once per initView, so the subclass decides whether it returns a new
        // adapter or a kept one.
        StkProviderMultiAdapter adapter = getAdapter();
        adapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_ir_no_data);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ir_pco;
    }
}
