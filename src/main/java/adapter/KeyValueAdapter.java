package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;

/**
 * The keys of a remote as a grid of spanCount columns; a key not enabled yet shows greyed.
 */
public class KeyValueAdapter extends BaseQuickAdapter<IrKeyValue, BaseViewHolder> {

    public KeyValueAdapter(int spanCount) {
        super(R.layout.item_ir_key_value);
    }

    @Override
    protected void convert(BaseViewHolder holder, IrKeyValue item) {
        holder.setText(R.id.tvName, item.name);
        holder.getView(R.id.tvName).setEnabled(item.enabled);
    }
}
