/*
 * Shows saved IxvaDex remotes as item_remote rows with a category icon, the name, the category
 * name and an optional delete icon. The icon is chosen by matching categoryId against Category ids
 * in a fixed order. The delete icon follows the adapter-wide showDelete flag rather than anything
 * in the item, and RemoteProvider is an inner class so it can read that flag while binding.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RemoteAdapter extends StkProviderMultiAdapter<IxvaDex> {

    public RemoteAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(165));
        addItemProvider(new RemoteProvider());
    }

    /**
     * Read on every bind. After changing it, the list must be rebound, for example by notifying
     * the adapter of a data change, before rows already on screen show or hide their delete icons.
     */
    public boolean showDelete = false;

    public class RemoteProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            IxvaDex remote = (IxvaDex) o;
            // 0 means an unknown category: the icon is cleared, as a recycled row may still show one
            int id = 0;
            // The first matching Category wins. A remote whose categoryId equals
            // Category.TV.getId() gets adianshi, and an id matching none of the thirteen
            // categories leaves id at 0.
            if (remote.categoryId == Category.AIR_CONDITIONER.getId()) {
                id = R.drawable.akongt;
            } else if (remote.categoryId == Category.TV.getId()) {
                id = R.drawable.adianshi;
            } else if (remote.categoryId == Category.LIGHT.getId()) {
                id = R.drawable.adeng;
            } else if (remote.categoryId == Category.FAN.getId()) {
                id = R.drawable.afenshan;
            } else if (remote.categoryId == Category.AUDIO.getId()) {
                id = R.drawable.ayinxiang;
            } else if (remote.categoryId == Category.CLEANING_ROBOT.getId()) {
                id = R.drawable.asaodijiqir;
            } else if (remote.categoryId == Category.AIR_CLEANER.getId()) {
                id = R.drawable.akongqijinhuaq;
            } else if (remote.categoryId == Category.STB.getId()) {
                id = R.drawable.ajidinhe;
            } else if (remote.categoryId == Category.PROJECTOR.getId()) {
                id = R.drawable.atouyinyi;
            } else if (remote.categoryId == Category.IPTV.getId()) {
                id = R.drawable.aiptv;
            } else if (remote.categoryId == Category.DVD.getId()) {
                id = R.drawable.advd;
            } else if (remote.categoryId == Category.NET_BOX.getId()) {
                id = R.drawable.awangluohezi;
            } else if (remote.categoryId == Category.DYSON.getId()) {
                id = R.drawable.adyson;
            }
            if (id != 0) {
                helper.setImageResource(R.id.ivRemoteItemLog, id);
            } else {
                helper.setImageDrawable(R.id.ivRemoteItemLog, null);
            }
            helper.setText(R.id.tvRemoteItemName, remote.name);
            helper.setText(R.id.tvRemoteItemCategory, remote.categoryName);
            // Uses GONE rather than INVISIBLE, so a hidden delete icon gives up its space in the
            // row.
            helper.getView(R.id.ivRemoteItemDelete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_remote;
        }
    }
}
