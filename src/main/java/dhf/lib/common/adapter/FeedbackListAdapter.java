/*
 * Binds feedback records into item_my_feedback rows. Status 0 is shown as in progress, in the
 * warning colour and with the processed section hidden; any other status is shown as processed in
 * the main app colour. The date shown is the creation time for status 0 and the update time
 * otherwise.
 */
package dhf.lib.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.FeedbackDetailBean;
import dhf.lib.base.utils.DateUtil;
import dhf.lib.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackDetailBean, BaseViewHolder> {
    public FeedbackListAdapter() {
        super(R.layout.item_my_feedback);
    }


    @Override
    protected void convert(BaseViewHolder holder, final FeedbackDetailBean feedbackBean) {
        holder.setGone(R.id.ll_processed, feedbackBean.getStatus() == 0);
        holder.setText(R.id.tv_status, feedbackBean.getStatus() == 0 ? R.string.text_in_progress : R.string.text_processed);
        holder.setTextColor(R.id.tv_status, getContext().getResources().getColor(feedbackBean.getStatus()==0 ?
                    R.color.color_text_warn : R.color.color_app_main,null));
        holder.setText(R.id.tv_problem_type, feedbackBean.getTypeName());
        Date createTime = DateUtil.defaultFormatDate(feedbackBean.getStatus() == 0 ? feedbackBean.getCreatedAt() : feedbackBean.getUpdatedAt());
        // If DateUtil cannot parse the timestamp, tv_date is not set, so a recycled row keeps the
        // date it showed before. The pattern puts two spaces between the date and the time.
        if (createTime != null) {
            holder.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(createTime));
        }
        holder.setText(R.id.tv_content, feedbackBean.getContents());
    }
}
