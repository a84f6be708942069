/*
 * Fills an item_order_preview row from an OrderDetailsBean: the member name as the detail title,
 * the formatted order amount, and the creation time under a label that depends on whether the
 * order is paid.
 */
package dhf.lib.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.common.R;

public class OrderListAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        if (item == null) {
            return;
        }
        TextView tvDetailsTitle = helper.findView(R.id.tv_details_title);
        TextView tvDetailsContent = helper.findView(R.id.tv_details_content);
        TextView tvTimeTitle = helper.findView(R.id.tv_time_title);
        TextView tvTimeContent = helper.findView(R.id.tv_time_content);

        tvDetailsTitle.setText(item.getMemberName());
        // The bean builds the amount string using the view's context, so the string can draw on
        // app resources.
        tvDetailsContent.setText(item.getOrderAmountStr(tvDetailsContent.getContext()));
        // Paid orders get the complete-order label and unpaid ones the create-order label; the
        // time shown is createdAt in both cases.
        tvTimeTitle.setText(item.isOrderPaid() ?
                getContext().getString(R.string.complete_order) :
                getContext().getString(R.string.create_order));
        tvTimeContent.setText(item.getCreatedAt());


    }


}
