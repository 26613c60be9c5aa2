/*
 * Lists the brands of one appliance category so the user can pick one and move on to a matching
 * remote-control screen. The previous screen must set the static category bean first, because
 * initData reads its id to request brands and gotoRemote reads its name to choose the next screen.
 * initData fills both adapters, so it depends on initView having created them. A letter index
 * beside the brand list scrolls to the first matching brand, and tapping a brand hands it to the
 * remote screen for the category.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BrandAdapter;
import app.adapter.LetterAdapter;

import p9.SelBrandBinding;

import data.LetterData;

import stark.common.basic.retrofit.IReqRetCallback;

public class SelBrandActivity extends BaseAc<SelBrandBinding> {
    /**
     * Static so the caller can hand in the chosen category before starting this activity. It is
     * shared by every instance and must be non-null when initData and gotoRemote run, as bean.id
     * and bean.name are read without a check.
     */
    public static IrCategory bean;

    private BrandAdapter brandAdapter;
    private LetterAdapter letterAdapter;

    private List<String> listLetter = new ArrayList<>();
    /**
     * Mirrors the rows of brandAdapter in the same order, since searchLetter scrolls to indexes
     * found in this list.
     */
    private List<IrBrand> listBrand = new ArrayList<>();
    @Override
    public void initData() {
        // Results arrive in the callback. A failed request shows nothing, and a success with null
        // data shows the server message as a toast instead of filling the list.
        IRextReqManager.irextApi().listBrands(this, bean.id, new IReqRetCallback<List<IrBrand>>() {
            @Override
            public void onResult(boolean success, String msg, List<IrBrand> data) {
                if (success) {
                    if (data == null) {
                        ToastUtils.showShort(msg);
                    } else {
                        // Appends rather than replaces, so a second load would add the brands
                        // again after the first set.
                        listBrand.addAll(data);
                        brandAdapter.setList(listBrand);
                    }
                }
            }
        });
        // Copies the static letter table so positions in letterAdapter map straight back to
        // letters in onItemClickCallback.
        for (String letter : LetterData.letters) {
            listLetter.add(letter);
        }
        letterAdapter.setList(listLetter);
    }

    @Override
    public void initView() {
        mDataBinding.ivSelBrandBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvBrand.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        brandAdapter = new BrandAdapter();
        mDataBinding.rvBrand.setAdapter(brandAdapter);
        // The activity handles clicks for both lists, and onItemClickCallback tells them apart by
        // adapter identity.
        brandAdapter.setOnItemClickListener(this);

        mDataBinding.rvLetter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        letterAdapter = new LetterAdapter();
        mDataBinding.rvLetter.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_brand;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == letterAdapter) {
            searchLetter(listLetter.get(position));
        } else if (adapter == brandAdapter) {
            gotoRemote(brandAdapter.getItem(position));
        }
    }

    /**
     * Scans in list order for the first brand whose pinyin first character occurs in the tapped
     * letter string, then scrolls it to the top with zero offset. For example, with brands
     * starting "B", "A", "A" and letter "A", the match is index 1. Because contains is used, a
     * letter entry with several characters matches brands starting with any of them. If nothing
     * matches, the list does not move.
     */
    private void searchLetter(String letter) {
        for (int i = 0; i < listBrand.size(); i++) {
            if (letter.contains(listBrand.get(i).getPinYinFirstChar())) {
                ((LinearLayoutManager) mDataBinding.rvBrand.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Matches the category name against string resources to pick the remote screen. Each branch
     * sets that screen's isAdd flag and static brand before starting it. A name matching none of
     * the twelve resources leaves clazz null, and nothing opens.
     */
    private void gotoRemote(IrBrand brand) {
        Class<?> clazz = null;
        // getString resolves in the current locale, so a branch only matches when the category
        // name equals that localized text exactly.
        if (getString(R.string.air_conditioner).equals(bean.name)) {
            RemoteKtActivity.isAdd = true;
            RemoteKtActivity.bean = brand;
            clazz = RemoteKtActivity.class;
        } else if (getString(R.string.television).equals(bean.name)) {
            RemoteDsActivity.isAdd = true;
            RemoteDsActivity.bean = brand;
            clazz = RemoteDsActivity.class;
        } else if (getString(R.string.network_box).equals(bean.name)) {
            RemoteWlhzActivity.isAdd = true;
            RemoteWlhzActivity.bean = brand;
            clazz = RemoteWlhzActivity.class;
        } else if (getString(R.string.iptv).equals(bean.name)) {
            RemoteIPTVActivity.isAdd = true;
            RemoteIPTVActivity.bean = brand;
            clazz = RemoteIPTVActivity.class;
        } else if (getString(R.string.dvd).equals(bean.name)) {
            RemoteDvdActivity.isAdd = true;
            RemoteDvdActivity.bean = brand;
            clazz = RemoteDvdActivity.class;
        } else if (getString(R.string.fan).equals(bean.name)) {
            RemoteFsActivity.isAdd = true;
            RemoteFsActivity.bean = brand;
            clazz = RemoteFsActivity.class;
        } else if (getString(R.string.projector).equals(bean.name)) {
            RemoteTyyActivity.isAdd = true;
            RemoteTyyActivity.bean = brand;
            clazz = RemoteTyyActivity.class;
        } else if (getString(R.string.sound).equals(bean.name)) {
            RemoteYxActivity.isAdd = true;
            RemoteYxActivity.bean = brand;
            clazz = RemoteYxActivity.class;
        } else if (getString(R.string.lamp).equals(bean.name)) {
            RemoteDActivity.isAdd = true;
            RemoteDActivity.bean = brand;
            clazz = RemoteDActivity.class;
        } else if (getString(R.string.sweeping_robot).equals(bean.name)) {
            RemoteJqrActivity.isAdd = true;
            RemoteJqrActivity.bean = brand;
            clazz = RemoteJqrActivity.class;
        } else if (getString(R.string.air_cleaner).equals(bean.name)) {
            RemoteJhqActivity.isAdd = true;
            RemoteJhqActivity.bean = brand;
            clazz = RemoteJhqActivity.class;
        } else if (getString(R.string.dyson).equals(bean.name)) {
            RemoteDysonActivity.isAdd = true;
            RemoteDysonActivity.bean = brand;
            clazz = RemoteDysonActivity.class;
        }
        if (clazz != null) {
            startActivity(clazz);
        }
    }
}
