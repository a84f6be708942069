/*
 * Shows each FeedbackTypeBean's name in the tv_problem_type view of an item_problem_type row;
 * convert calls item.getName() directly with no null check.
 */
package dhf.lib.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.common.R;

public class ProblemTypeAdapter extends BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> {

    public ProblemTypeAdapter() {
        super(R.layout.item_problem_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        helper.setText(R.id.tv_problem_type,item.getName());
    }
}
