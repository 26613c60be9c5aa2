/*
 * Binds a list of plain strings, one per row, by setting each string as the text of the row's one
 * bound view. The adapter is typed to String, so no bean conversion is needed.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class LetterAdapter extends StkProviderMultiAdapter<String> {
    public LetterAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<String>(20));
        this.addItemProvider(new LetterProvider());
    }

    public class LetterProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // This is the item type this provider is registered under in the adapter.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_letter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            String bean = (String) o;
            baseViewHolder.setText(R.id.tvLetterItemText, bean);
        }
    }
}
