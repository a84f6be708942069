/*
 * Binds each CommonProblemBean to the item_common_problem layout, showing only its title in
 * tv_title.
 */
package dhf.lib.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.CommonProblemBean;
import dhf.lib.common.R;

public class CommonProblemListAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {
    public CommonProblemListAdapter() {
        super(R.layout.item_common_problem);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
