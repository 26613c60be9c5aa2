/*
 * Lists MyQuestionBean entries as item_question rows, each with the question text and a check
 * image driven by the bean's select flag.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import flc.ast.bean.MyQuestionBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class QuestionAdapter extends StkProviderMultiAdapter<MyQuestionBean> {

    public QuestionAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(38));
        addItemProvider(new QuestionProvider());
    }

    public class QuestionProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            MyQuestionBean questionBean = (MyQuestionBean) o;
            // The image is set on every bind: axuanzhong when the question is selected,
            // aweixuanzhong otherwise. Flipping isSelect and rebinding the row is therefore enough
            // to update it.
            helper.setText(R.id.tvQuestionItemName, questionBean.getQuestion());
            helper.setImageResource(R.id.ivQuestionItemSel, questionBean.isSelect() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_question;
        }
    }
}
