package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the maker's full-row provider: a row type of its own, separate from the data rows
 * (type 1), kept for rows that span the whole grid.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int spanSize;

    public StkSingleSpanProvider(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemViewType() {
        return -spanSize;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
