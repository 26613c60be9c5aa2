/*
 * Shows the saved infrared remotes in a two-column grid, filtered by a horizontal category bar,
 * and lets the user delete remotes or start adding a new one. initData starts two sources at once:
 * the IR library init, whose callback fills the server category list and builds the bar, and a
 * database observer that refills listAll with the saved remotes. getShow derives listShow from
 * listAll and the selected category, and both sources end in a grid refresh. Clicks arrive in
 * onClickCallback, onItemClickCallback and onItemChildClick, where isEdit switches grid taps
 * between opening a remote and deleting it. Data goes to the next activity through static fields
 * that are set before startActivity is called.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;

import app.adapter.CategoryAdapter;
import app.adapter.IrCategoryAdapter2;
import app.adapter.RemoteAdapter;

import flc.ast.activity.RemoteDActivity;
import flc.ast.activity.RemoteDsActivity;
import flc.ast.activity.RemoteDvdActivity;
import flc.ast.activity.RemoteDysonActivity;
import flc.ast.activity.RemoteFsActivity;
import flc.ast.activity.RemoteIPTVActivity;
import flc.ast.activity.RemoteJdhActivity;
import flc.ast.activity.RemoteJhqActivity;
import flc.ast.activity.RemoteJqrActivity;
import flc.ast.activity.RemoteKtActivity;
import flc.ast.activity.RemoteTyyActivity;
import flc.ast.activity.RemoteWlhzActivity;
import flc.ast.activity.RemoteYxActivity;
import flc.ast.activity.SelAddressActivity;
import flc.ast.activity.SelBrandActivity;
import flc.ast.bean.MyCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentRemoteBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.view.container.StkRecycleView;

public class RemoteFragment extends BaseNoModelFragment<FragmentRemoteBinding> {

    /**
     * Server categories, replaced by the init callback. The add dialog lists them and gotoSelBrand
     * looks them up by id, so both see an empty list until init succeeds.
     */
    List<IrCategory> listRemotes = new ArrayList<>();

    private Dialog myAddRemoteDialog;

    private StkRecycleView dialogAddRemoteList;

    private IrCategoryAdapter2 addRemoteAdapter;

    private RemoteAdapter remoteAdapter;

    /**
     * Every saved remote from the latest database emission; the source that getShow filters.
     */
    private List<IxvaDex> listAll = new ArrayList<>();

    /**
     * The subset of listAll shown in the grid for the current category.
     */
    private List<IxvaDex> listShow = new ArrayList<>();

    /**
     * Category bar entries; built only once, with the "全部" entry first and selected.
     */
    List<MyCategoryBean> listCategory = new ArrayList<>();

    CategoryAdapter categoryAdapter;

    /**
     * Index of the selected bar entry. It starts at 0, which matches the "全部" entry being created
     * selected.
     */
    private int oldPosition;

    /**
     * When true, grid items show delete buttons and tapping an item no longer opens it.
     */
    private boolean isEdit = false;

    /**
     * The remembered filter name, so each database update re-applies it rather than falling back
     * to all.
     */
    private String category = "全部";

    @Override
    public int onCreate() {
        // Returns the layout resource id for this fragment's screen.
        return R.layout.fragment_remote;
    }

    /**
     * Given to {@link IRextReqManager#init}: told the server's categories (or the failure).
     */
    public interface InitListener extends IRextReqManager.InitCallback {
        /**
         * Success and data arrive together, but the callback below treats a null data list as the
         * failure case.
         */
        void onCategories(boolean success, String msg, List<IrCategory> data);
    }

    @Override
    public void initView() {
        // Sets up the fragment's click listeners and the two lists; each handler is a callback
        // further down.
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.svRemote);
        mDataBinding.ivAddRemote.setOnClickListener(this);
        mDataBinding.ivRemoteMore.setOnClickListener(this);
        mDataBinding.tvRemoteCancel.setOnClickListener(this);

        mDataBinding.rvRemoteCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter();
        mDataBinding.rvRemoteCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);

        mDataBinding.rvRemoteList.setLayoutManager(new GridLayoutManager(mContext, 2));
        remoteAdapter = new RemoteAdapter();
        mDataBinding.rvRemoteList.setAdapter(remoteAdapter);
        remoteAdapter.setOnItemClickListener(this);
        // Taps on the delete icon and on the item body both reach onItemChildClick;
        // onItemClickCallback has no branch for remoteAdapter.
        remoteAdapter.addChildClickViewIds(R.id.ivRemoteItemDelete);
        remoteAdapter.addChildClickViewIds(R.id.rlRemoteItem);
        remoteAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The init call shows a progress dialog, but the database observer is registered at once
        // without waiting for it.
        getDeviceData();
        getRemoteData();
    }

    /**
     * Leaves delete mode and restores the header buttons; called by the cancel button and after
     * each deletion.
     */
    private void cancelEdit() {
        isEdit = false;
        remoteAdapter.showDelete = isEdit;
        remoteAdapter.notifyDataSetChanged();
        mDataBinding.ivRemoteMore.setVisibility(View.VISIBLE);
        mDataBinding.tvRemoteCancel.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddRemote:
                // Adding needs IR hardware, so without it the user only gets a toast.
                if (!IrUtil.isSupportIr()) {
                    ToastUtils.showShort(R.string.your_device_not_infrared);
                    return;
                }
                // A new dialog is built on every tap, so its list holds whatever listRemotes
                // contains at that moment.
                addRemoteDialog();
                myAddRemoteDialog.show();
                break;
            case R.id.ivRemoteMore:
                isEdit = true;
                remoteAdapter.showDelete = isEdit;
                remoteAdapter.notifyDataSetChanged();
                mDataBinding.ivRemoteMore.setVisibility(View.GONE);
                mDataBinding.tvRemoteCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tvRemoteCancel:
                cancelEdit();
                break;
        }
    }

    /**
     * Builds the add-remote dialog as a bottom sheet as wide as the screen, with a two-column grid
     * of categories.
     */
    private void addRemoteDialog() {
        myAddRemoteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_remote, null);
        myAddRemoteDialog.setContentView(view);
        myAddRemoteDialog.setCancelable(true);
        Window window = myAddRemoteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1.0 keeps the full width; for example, a 1080 px wide screen gives a 1080
        // px dialog.
        lp.width = (int) (displayMetrics.widthPixels * 1.0);
        window.setAttributes(lp);
        dialogAddRemoteList = view.findViewById(R.id.rvDialogAddRemoteList);
        dialogAddRemoteList.setLayoutManager(new GridLayoutManager(mContext, 2));
        addRemoteAdapter = new IrCategoryAdapter2();
        addRemoteAdapter.setList(listRemotes);
        dialogAddRemoteList.setAdapter(addRemoteAdapter);
        // Dialog item taps share onItemClickCallback with the category bar, which tells them apart
        // by the adapter instance.
        addRemoteAdapter.setOnItemClickListener(this);
    }

    private void getDeviceData() {
        // The progress dialog stays up until the init callback dismisses it, on success or failure
        // alone.
        showDialog(getString(R.string.init_ing));
        IRextReqManager.init("YOUR_IREXT_APP_KEY",
                "YOUR_IREXT_APP_SECRET",
                new InitListener() {
                    @Override
                    public void onCategories(boolean success, String msg, List<IrCategory> data) {
                        dismissDialog();
                        // On failure the message is shown and both the dialog list and the bar
                        // keep their previous contents.
                        if (data == null) {
                            ToastUtils.showShort(msg);
                            return;
                        }
                        // Clearing first means a later init replaces the category list instead of
                        // duplicating it.
                        listRemotes.clear();
                        listRemotes.addAll(data);
                        // the category bar: "全部" plus the categories, built once so a new view keeps the filter
                        if (listCategory.isEmpty()) {
                            listCategory.add(new MyCategoryBean("全部", true));
                            for (IrCategory info : data) {
                                listCategory.add(new MyCategoryBean(info.name, false));
                            }
                        }
                        categoryAdapter.setList(listCategory);
                    }
                });
    }

    private void getRemoteData() {
        // Observed with this fragment as lifecycle owner, so the list refreshes on every database
        // change, including deletes made here.
        IxvaDexDbHelper.getAllRemotes().observe(this, new Observer<List<IxvaDex>>() {
            @Override
            public void onChanged(List<IxvaDex> list) {
                // An empty or null result only hides the grid; the lists are cleared only when
                // there are remotes to replace them.
                if (list != null && list.size() > 0) {
                    listAll.clear();
                    listShow.clear();
                    listAll.addAll(list);
                    // Re-applies the remembered filter; for example, with a TV entry selected, a
                    // new emission shows only remotes whose categoryName matches it.
                    getShow(category);
                    mDataBinding.rvRemoteList.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvRemoteList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds listShow from listAll for the given category name, then pushes it to the grid.
     */
    private void getShow(String name) {
        listShow.clear();
        // "全部" (all) shows every saved remote
        if (name.equals("全部")) {
            listShow.addAll(listAll);
        }
        // Matching is by exact string equality between each remote's categoryName and the bar
        // entry's name.
        for (IxvaDex bean : listAll) {
            if (bean.categoryName.equals(name)) {
                listShow.add(bean);
            }
        }
        remoteAdapter.setList(listShow);
        remoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivRemoteItemDelete:
                showDialog(getString(R.string.delete_ing));
                // The delete runs 500 ms later while a progress dialog shows; the item is looked
                // up by position when the runnable fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the row triggers the database observer, which refreshes the
                        // grid.
                        IxvaDexDbHelper.delete(remoteAdapter.getItem(position));
                        cancelEdit();
                        dismissDialog();
                    }
                }, 500);
                break;
            case R.id.rlRemoteItem:
                // In edit mode, taps on the item body are ignored so that only the delete icon
                // acts.
                if (isEdit) return;
                gotoRemote(remoteAdapter.getItem(position));
                break;
        }
    }

    /**
     * Maps a saved remote's categoryId to its control activity. It hands over the bean through a
     * static bean2 and sets isAdd to false, which marks an existing remote; an unmatched id opens
     * nothing.
     */
    private void gotoRemote(IxvaDex bean) {
        Class clazz = null;
        if (bean.categoryId == Category.AIR_CONDITIONER.getId()) {
            RemoteKtActivity.isAdd = false;
            RemoteKtActivity.bean2 = bean;
            clazz = RemoteKtActivity.class;
        } else if (bean.categoryId == Category.TV.getId()) {
            RemoteDsActivity.isAdd = false;
            RemoteDsActivity.bean2 = bean;
            clazz = RemoteDsActivity.class;
        } else if (bean.categoryId == Category.STB.getId()) {
            RemoteJdhActivity.isAdd = false;
            RemoteJdhActivity.bean2 = bean;
            clazz = RemoteJdhActivity.class;
        } else if (bean.categoryId == Category.NET_BOX.getId()) {
            RemoteWlhzActivity.isAdd = false;
            RemoteWlhzActivity.bean2 = bean;
            clazz = RemoteWlhzActivity.class;
        } else if (bean.categoryId == Category.IPTV.getId()) {
            RemoteIPTVActivity.isAdd = false;
            RemoteIPTVActivity.bean2 = bean;
            clazz = RemoteIPTVActivity.class;
        } else if (bean.categoryId == Category.DVD.getId()) {
            RemoteDvdActivity.isAdd = false;
            RemoteDvdActivity.bean2 = bean;
            clazz = RemoteDvdActivity.class;
        } else if (bean.categoryId == Category.FAN.getId()) {
            RemoteFsActivity.isAdd = false;
            RemoteFsActivity.bean2 = bean;
            clazz = RemoteFsActivity.class;
        } else if (bean.categoryId == Category.PROJECTOR.getId()) {
            RemoteTyyActivity.isAdd = false;
            RemoteTyyActivity.bean2 = bean;
            clazz = RemoteTyyActivity.class;
        } else if (bean.categoryId == Category.AUDIO.getId()) {
            RemoteYxActivity.isAdd = false;
            RemoteYxActivity.bean2 = bean;
            clazz = RemoteYxActivity.class;
        } else if (bean.categoryId == Category.LIGHT.getId()) {
            RemoteDActivity.isAdd = false;
            RemoteDActivity.bean2 = bean;
            clazz = RemoteDActivity.class;
        } else if (bean.categoryId == Category.CLEANING_ROBOT.getId()) {
            RemoteJqrActivity.isAdd = false;
            RemoteJqrActivity.bean2 = bean;
            clazz = RemoteJqrActivity.class;
        } else if (bean.categoryId == Category.AIR_CLEANER.getId()) {
            RemoteJhqActivity.isAdd = false;
            RemoteJhqActivity.bean2 = bean;
            clazz = RemoteJhqActivity.class;
        } else if (bean.categoryId == Category.DYSON.getId()) {
            RemoteDysonActivity.isAdd = false;
            RemoteDysonActivity.bean2 = bean;
            clazz = RemoteDysonActivity.class;
        }
        if (clazz != null) {
            startActivity(clazz);
        }
    }

    /**
     * Finds the category with the given id in listRemotes and hands it to the brand screen through
     * a static field before starting it.
     */
    private void gotoSelBrand(int id) {
        for (IrCategory info : listRemotes) {
            if (info.id == id) {
                SelBrandActivity.bean = info;
            }
        }
        startActivity(SelBrandActivity.class);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == categoryAdapter) {
            categoryAdapter.getItem(oldPosition).setSelect(false);
            categoryAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            categoryAdapter.getItem(position).setSelect(true);
            categoryAdapter.notifyItemChanged(position);
            category = categoryAdapter.getItem(position).getName();
            getShow(categoryAdapter.getItem(position).getName());
            remoteAdapter.notifyDataSetChanged();
        } else if (adapter == addRemoteAdapter) {
            // Set-top boxes go to address selection first; every other category goes straight to
            // brand selection.
            if (addRemoteAdapter.getItem(position).id == Category.STB.getId()) {
                startActivity(SelAddressActivity.class);
            } else {
                gotoSelBrand(addRemoteAdapter.getItem(position).id);
            }
        }
    }
}
