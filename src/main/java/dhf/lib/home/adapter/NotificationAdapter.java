/*
 * Shows notification rows by splitting each message's content into title, time and body. The icon
 * is a read or unread drawable chosen by message type 0 or 1 together with the message status. Any
 * other type leaves the icon view as it was.
 */
package dhf.lib.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public NotificationAdapter() {
        super(R.layout.item_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        // Content is split on ";" as title;time;content. A missing time or third part clears that
        // text.
        String[] cases = item.getMessageContent().split(";");
        helper.setText(R.id.tv_item_title,cases[0]);
        // Any exception while setting the body text is caught and ignored, so the time text below
        // is still set.
        try {
            helper.setText(R.id.tv_item_connect,cases.length > 2 ? cases[2] : "");
        }catch (Exception e){

        }
        helper.setText(R.id.tv_item_time,cases.length > 1 ? cases[1] : "");
        ImageView image = helper.getView(R.id.iv_image);
        switch (item.getMessageType()) {
            case 0:
                // For type 0, status 0 shows the read feedback icon. For type 1, status 0 shows
                // the unread popup icon.
                GlideUtils.load(getContext(), item.getMessageStatus() == 0 ? R.drawable.mine_icon_message_feedback_read : R.drawable.mine_icon_message_feedback_unread, image);
                break;
            case 1:
                GlideUtils.load(getContext(), item.getMessageStatus() == 0 ? R.drawable.mine_icon_message_popup_unread : R.drawable.mine_icon_message_popup_read, image);
                break;
        }
    }
}
