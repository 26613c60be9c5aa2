/*
 * Lists IrCategory device types. Each row shows the category name and an icon chosen by matching
 * the category id against the Category constants. Rows whose id matches no constant are left
 * without an icon.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class IrCategoryAdapter2 extends StkProviderMultiAdapter<IrCategory> {
    public IrCategoryAdapter2() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<IrCategory>(165));
        this.addItemProvider(new IrCategoryProvider());
    }

    public class IrCategoryProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_remote;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            IrCategory bean = (IrCategory) o;
            // 0 marks "no icon". Resource ids are never 0, so an id with no matching category
            // clears the icon view, which a recycled row may still show.
            int imgId = 0;
            // Each id is checked in turn against a Category constant's getId(), and the first
            // match picks the drawable. For example, an id equal to Category.TV.getId() yields
            // R.drawable.adianshi and skips the rest. Thirteen categories are mapped, and an id
            // matching none of them leaves imgId at 0.
            if (bean.id == Category.AIR_CONDITIONER.getId())
                imgId = R.drawable.akongt;
            else if (bean.id == Category.TV.getId())
                imgId = R.drawable.adianshi;
            else if (bean.id == Category.LIGHT.getId())
                imgId = R.drawable.adeng;
            else if (bean.id == Category.FAN.getId())
                imgId = R.drawable.afenshan;
            else if (bean.id == Category.AUDIO.getId())
                imgId = R.drawable.ayinxiang;
            else if (bean.id == Category.CLEANING_ROBOT.getId())
                imgId = R.drawable.asaodijiqir;
            else if (bean.id == Category.AIR_CLEANER.getId())
                imgId = R.drawable.akongqijinhuaq;
            else if (bean.id == Category.STB.getId())
                imgId = R.drawable.ajidinhe;
            else if (bean.id == Category.PROJECTOR.getId())
                imgId = R.drawable.atouyinyi;
            else if (bean.id == Category.IPTV.getId())
                imgId = R.drawable.aiptv;
            else if (bean.id == Category.DVD.getId())
                imgId = R.drawable.advd;
            else if (bean.id == Category.NET_BOX.getId())
                imgId = R.drawable.awangluohezi;
            else if (bean.id == Category.DYSON.getId())
                imgId = R.drawable.adyson;

            if (imgId != 0)
                baseViewHolder.setImageResource(R.id.ivAddRemoteItemIcon, imgId);
            else
                baseViewHolder.setImageDrawable(R.id.ivAddRemoteItemIcon, null);
            // The name comes straight from the bean's public name field, so unmapped categories
            // still show their text.
            baseViewHolder.setText(R.id.tvAddRemoteItemName, bean.name);
        }
    }
}
