/*
 * Walks the user through three lists in turn: province, then city, then set-top-box operator. Each
 * list is fetched from the remote API and shown in its own RecyclerView, with only one visible at
 * a time. The position field records the current step, and onBackPressed uses it to go back one
 * list without fetching again. Picking a province stores its code for the city request, and
 * picking a city requests its operators. Picking an operator hands it to RemoteJdhActivity through
 * that class's static fields and starts it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.adapter.CityAdapter;
import app.adapter.OperatorAdapter;
import app.adapter.ProvinceAdapter;

import databinding.ActivitySelAddressBinding;

import stark.common.basic.retrofit.IReqRetCallback;

public class SelAddressActivity extends BaseAc<ActivitySelAddressBinding> {
    /**
     * Code of the last tapped province. getCity trims it to two characters before using it.
     */
    private String code;
    private ProvinceAdapter provincesAdapter;
    private OperatorAdapter operatorAdapter;
    private CityAdapter cityAdapter;
    /**
     * Current step: 0 for provinces, 1 for cities, 2 for operators. Each fetch method and
     * onBackPressed set it. The parameter of the same name in onItemClickCallback shadows it
     * there.
     */
    private int position = 0;

    /**
     * 获取省
     */
    private void getProvinces() {
        position = 0;
        mDataBinding.tvSelAddressTitle.setText(R.string.sel_provinces);
        mDataBinding.rvSelAddressProvince.setVisibility(View.VISIBLE);
        mDataBinding.rvSelAddressCity.setVisibility(View.GONE);
        mDataBinding.rvSelAddressOperator.setVisibility(View.GONE);
        // The loading dialog is dismissed in the callback whether or not the request worked. Null
        // data means failure and shows msg as a toast.
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listProvinces(this, new IReqRetCallback<List<IrProvince>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrProvince> data) {
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    // setList replaces the adapter's items with the fetched provinces.
                    provincesAdapter.setList(data);
                }
            }
        });
    }

    /**
     * 获取机顶盒商
     * @param code 市的code
     */
    private void getOperator(String code) {
        position = 2;
        mDataBinding.tvSelAddressTitle.setText(R.string.sel_operator);
        mDataBinding.rvSelAddressProvince.setVisibility(View.GONE);
        mDataBinding.rvSelAddressCity.setVisibility(View.GONE);
        mDataBinding.rvSelAddressOperator.setVisibility(View.VISIBLE);
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        // The city code is passed as given, unlike getCity, which trims the province code.
        irextApi.listOperators(this,code, new IReqRetCallback<List<IrStbOperator>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrStbOperator> data) {
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    operatorAdapter.setList(data);
                }
            }
        });
    }

    /**
     * 获取市
     */
    private void getCity() {
        position = 1;
        mDataBinding.tvSelAddressTitle.setText(R.string.sel_city);
        mDataBinding.rvSelAddressProvince.setVisibility(View.GONE);
        mDataBinding.rvSelAddressCity.setVisibility(View.VISIBLE);
        mDataBinding.rvSelAddressOperator.setVisibility(View.GONE);
        // Keeps only the first two characters, so a six-character code "123456" becomes "12". A
        // null code or one of two characters or fewer is passed unchanged.
        if (code != null && code.length() > 2) {
            code = code.substring(0, 2);
        }
        showDialog(getString(R.string.loading));
        IRextApi irextApi = IRextReqManager.irextApi();
        irextApi.listCities(this,code, new IReqRetCallback<List<IrCity>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrCity> data) {
                dismissDialog();
                if (data == null) {
                    ToastUtils.showShort(msg);
                } else {
                    // On failure the city list keeps whatever it showed before.
                    cityAdapter.setList(data);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_address;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelAddressBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvSelAddressProvince.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        provincesAdapter = new ProvinceAdapter();
        mDataBinding.rvSelAddressProvince.setAdapter(provincesAdapter);
        provincesAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelAddressCity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        cityAdapter = new CityAdapter();
        mDataBinding.rvSelAddressCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelAddressOperator.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        operatorAdapter = new OperatorAdapter();
        mDataBinding.rvSelAddressOperator.setAdapter(operatorAdapter);
        operatorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getProvinces();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the province list. From cities it returns to
        // provinces, and from operators to cities, showing the lists already loaded without new
        // requests.
        if (position == 0) {
            super.onBackPressed();
        } else if (position == 1) {
            position = 0;
            mDataBinding.tvSelAddressTitle.setText(R.string.sel_provinces);
            mDataBinding.rvSelAddressProvince.setVisibility(View.VISIBLE);
            mDataBinding.rvSelAddressCity.setVisibility(View.GONE);
            mDataBinding.rvSelAddressOperator.setVisibility(View.GONE);
        } else {
            position = 1;
            mDataBinding.tvSelAddressTitle.setText(R.string.sel_city);
            mDataBinding.rvSelAddressProvince.setVisibility(View.GONE);
            mDataBinding.rvSelAddressCity.setVisibility(View.VISIBLE);
            mDataBinding.rvSelAddressOperator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // All three adapters share this callback, so they are told apart by identity.
        if (adapter == provincesAdapter) {
            IrProvince irProvince = provincesAdapter.getItem(position);
            // Stored in the field because getCity takes no argument and reads the code from there.
            code = irProvince.code;
            getCity();
        } else if (adapter == cityAdapter) {
            IrCity irCity = cityAdapter.getItem(position);
            getOperator(irCity.code);
        } else if (adapter == operatorAdapter) {
            // These statics are set before startActivity so the started screen can read them. This
            // activity is not finished and stays on the operator list beneath it.
            RemoteJdhActivity.isAdd = true;
            RemoteJdhActivity.bean = operatorAdapter.getItem(position);
            startActivity(RemoteJdhActivity.class);
        }
    }
}
