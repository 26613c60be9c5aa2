/*
 * Shows one tag's resources as a vertical list. newInstance puts the list address into the
 * arguments under "url", initView sets up the list and its adapter, and initData requests the
 * resources for that address and fills the adapter. A tap opens the tapped item's address in the
 * web view screen, passing its name along.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.houtaoily.fei.R;

import java.util.List;

import app.adapter.TabAdapter;
import databinding.FragmentTabBinding;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * One page of MoreMovieActivity: the resources of one tag (its list address in the arguments);
 * a tap opens the resource's page.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {
    private TabAdapter tabAdapter;

    public static Fragment newInstance(String url, int index) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        tabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // requireArguments throws when no arguments were set, so this fragment has to be built
        // through newInstance.
        StkResApi.getTagResourceList(getViewLifecycleOwner(), requireArguments().getString("url"), StkApi.createParamMap(0, 20), new IReqRetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> data) {
                // A failed, null or empty answer leaves the adapter as it was, so the list stays
                // empty.
                if (success && data != null && data.size() > 0) {
                    tabAdapter.setList(data);
                }
            }
        });
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because the only list ever set on the adapter is the StkResBean list from
        // initData.
        StkResBean data = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, data.getUrl(), data.getName());
    }
}
