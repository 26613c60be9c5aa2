/*
 * Lists the brands of one category taken from the IrCategory passed as "data". initData starts the
 * request, and the reply becomes both the full list and the shown list. A search box narrows the
 * shown list, and the index bar jumps to the first brand whose pinyin starts with the chosen
 * letter. Picking a brand opens either the air-conditioner matching screen or the common one,
 * passing the brand on.
 */
package com.valtaza.ixvadex.lib.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrConst;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

import databinding.FragmentIrBrandBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.view.IndexBar;
import stark.common.basic.view.StkTextWatcher;

import app.adapter.BrandAdapter;

public class IrBrandFragment extends BaseNoModelFragment<FragmentIrBrandBinding> {

    private IrCategory mCategory;
    private BrandAdapter mAdapter;
    private List<IrBrand> mBrandList;

    @Override
    public void initView() {
        mDataBinding.searchEdit.addTextChangedListener(new StkTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Searches the full loaded list each time, not the shown one, so deleting
                // characters widens the results again.
                String keyword = s.toString().trim();
                List<IrBrand> searchBrandList = IrUtil.getSearchBrand(mBrandList, keyword);
                mAdapter.setNewInstance(searchBrandList);
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BrandAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_common_no_data);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.indexBar.setLetters(Arrays.asList(IrConst.LETTERS));
        mDataBinding.indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                // Uses the shown list, so a letter jump works within the current search results.
                List<IrBrand> brands = mAdapter.getData();
                if (brands == null || brands.size() == 0) {
                    return;
                }
                int selPos = -1;
                // Takes the first match: with pinyin "apple" and "bosch", letter "B" scrolls to
                // position 1, and no match leaves the scroll as it is.
                for (int i = 0; i < brands.size(); i++) {
                    if (brands.get(i).getPinYinFirstChar().equalsIgnoreCase(letter)) {
                        selPos = i;
                        break;
                    }
                }
                if (selPos != -1) {
                    mAdapter.getRecyclerView().scrollToPosition(selPos);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        IrBrand brand = (IrBrand) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", brand);
        // Only the air-conditioner category goes to the AC matching screen; every other category
        // uses the common one.
        if (brand.categoryId == Category.AIR_CONDITIONER.getId()) {
            IrContentActivity.start(getContext(), getString(R.string.ir_remote_controller), IrSelAcRemoteFragment.class, bundle);
        } else {
            IrContentActivity.start(getContext(), getString(R.string.ir_remote_controller), IrSelComRemoteFragment.class, bundle);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mCategory = (IrCategory) bundle.getSerializable("data");
        // Without the category no request is made and the list stays empty.
        if (mCategory == null) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // The loading dialog is dismissed first in the callback, on both failure and success.
        showDialog(getString(R.string.loading));
        IRextReqManager.irextApi().listBrands(getViewLifecycleOwner(), mCategory.id, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<IrBrand> brands = (List<IrBrand>) obj;
                dismissDialog();
                // A null list toasts msg and leaves any earlier list and search source unchanged.
                if (brands == null) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // Stored for search before being shown, so later searches filter this reply.
                mBrandList = brands;
                mAdapter.setNewInstance(brands);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ir_brand;
    }

}
