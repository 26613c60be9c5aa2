/*
 * Shows two lists of web resources fetched from tag endpoints on the server named by
 * res_server_url: a horizontal row and a three-column grid. Each request fills its own adapter
 * only on a non-empty success, so a failed or empty reply leaves that list as it was. Tapping an
 * item in either list opens its URL in a web view titled with its name, and the more button opens
 * MoreMovieActivity. initView also passes two containers to EventStatProxy.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import stark.common.basic.retrofit.IReqRetCallback;

import flc.ast.activity.MoreMovieActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.adapter.HotAdapter;
import app.adapter.MovieAdapter;

import p9.MovieFragmentBinding;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MovieFragment extends BaseNoModelFragment<MovieFragmentBinding> {
    private MovieAdapter movieAdapter;
    private HotAdapter hotAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mDataBinding.rvMovie.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        movieAdapter = new MovieAdapter();
        mDataBinding.rvMovie.setAdapter(movieAdapter);
        movieAdapter.setOnItemClickListener(this);

        mDataBinding.rvHot.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotAdapter = new HotAdapter();
        mDataBinding.rvHot.setAdapter(hotAdapter);
        // Both lists share this fragment as click handler, and onItemClickCallback serves both
        // because both hold StkResBean items.
        hotAdapter.setOnItemClickListener(this);

        mDataBinding.ivMovieMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getMovieData();
        getHotData();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivMovieMore) {
            startActivity(MoreMovieActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds for either adapter, since both are filled only from StkResBean lists in
        // getMovieData and getHotData.
        StkResBean data = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, data.getUrl(), data.getName());
    }

    private void getMovieData() {
        // Requests one tag's resources with parameter map (0, 4). Only a successful, non-empty
        // reply replaces movieAdapter's list.
        StkResApi.getTagResourceList(null, getString(R.string.res_server_url) + "/api/tag/getTagResourceList/Re6Zqk9eGvD", StkApi.createParamMap(0, 4), new IReqRetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> data) {
                if (success && data != null && data.size() > 0) {
                    movieAdapter.setList(data);
                }
            }
        });
    }

    private void getHotData() {
        // Same request pattern as getMovieData, but for a different tag and with parameter map (0,
        // 9). Only a non-empty success replaces the grid's contents.
        StkResApi.getTagResourceList(null, getString(R.string.res_server_url) + "/api/tag/getTagResourceList/65o37DT3Elu", StkApi.createParamMap(0, 9), new IReqRetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> data) {
                if (success && data != null && data.size() > 0) {
                    hotAdapter.setList(data);
                }
            }
        });
    }
}
