/*
 * Shows SelectMediaEntity images as item_sel_pic cells loaded by Glide from each path. Checked
 * items show their selection order in place of the empty marker. The order comes from
 * SelPicActivity.listSel, a static list this adapter reads but never changes, so that list must be
 * updated before the cell is rebound.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelPicActivity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new SelPicProvider());
    }

    public class SelPicProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            SelectMediaEntity selectMediaEntity = (SelectMediaEntity) o;
            Glide.with(getContext()).load(selectMediaEntity.getPath()).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            if (selectMediaEntity.isChecked()) {
                helper.getView(R.id.ivSelPicItemSel).setVisibility(View.GONE);
                helper.getView(R.id.tvSelPicItemSel).setVisibility(View.VISIBLE);
                // The number is the one-based position in listSel found with indexOf, so the third
                // entity added there shows 3. Concatenating with an empty string turns the int
                // into text.
                helper.setText(R.id.tvSelPicItemSel, "" + (SelPicActivity.listSel.indexOf(selectMediaEntity) + 1));
            } else {
                helper.getView(R.id.ivSelPicItemSel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvSelPicItemSel).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }
    }
}
