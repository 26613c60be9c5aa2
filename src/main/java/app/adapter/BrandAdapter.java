/*
 * Lists IrBrand items grouped by the first letter of their pinyin. Each row shows the brand name,
 * and the letter heading appears only on the first row of a run of brands sharing that letter.
 * This works only if the list is already ordered by that letter.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class BrandAdapter extends StkProviderMultiAdapter<IrBrand> {
    public BrandAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<IrBrand>(30));
        this.addItemProvider(new BrandProvider());
    }

    public class BrandProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            IrBrand bean = (IrBrand) o;
            baseViewHolder.setText(R.id.tvBrandItemLetter, bean.getPinYinFirstChar());

            // The heading is decided by comparing with the previous item. For example, brands with
            // letters A, A, B show headings at positions 0 and 2, and position 0 always shows one.
            // Case is ignored, so "a" after "A" gets no heading.
            int pos = baseViewHolder.getAdapterPosition();
            boolean show = true;
            if (pos != 0) {
                IrBrand lastIrBrand = BrandAdapter.this.getItem(pos - 1);
                if (lastIrBrand.getPinYinFirstChar().equalsIgnoreCase(bean.getPinYinFirstChar()))
                    show = false;
            }
            baseViewHolder.getView(R.id.tvBrandItemLetter).setVisibility(show ? View.VISIBLE : View.GONE);

            baseViewHolder.setText(R.id.tvBrandItemName, bean.name);


        }
    }
}
