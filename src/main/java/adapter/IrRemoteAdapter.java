package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

/**
 * Saved remotes as tiles of a grid of spanCount columns, each showing the remote's name.
 */
public class IrRemoteAdapter extends BaseQuickAdapter<IxvaDex, BaseViewHolder> {

    public IrRemoteAdapter(int spanCount) {
        super(R.layout.item_ir_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, IxvaDex item) {
        holder.setText(R.id.tvName, item.name);
    }
}
