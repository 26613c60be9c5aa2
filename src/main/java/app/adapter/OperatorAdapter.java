/*
 * Binds IrStbOperator items to item_address rows, writing operatorName into tvAddressItemText. The
 * constructor registers a StkSingleSpanProvider before OperatorProvider.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class OperatorAdapter extends StkProviderMultiAdapter<IrStbOperator> {

    public OperatorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new OperatorProvider());
    }

    public class OperatorProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            IrStbOperator operator = (IrStbOperator) o;
            helper.setText(R.id.tvAddressItemText, operator.operatorName);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_address;
        }
    }
}
