/*
 * Splits each notification's content on ";" into a title at index 0, a time at index 1 and a body
 * at index 2. It then picks an icon from the message type and read status.
 */
package dhf.lib.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.common.R;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    public NotificationAdapter() {
        super(R.layout.item_notification);
    }


    @Override
    protected void convert(BaseViewHolder holder, NotificationBean notificationBean) {
        // Example: "Hello;10:00" gives title "Hello", time "10:00" and an empty body, because
        // reading index 2 throws and the catch clears it.
        String[] messageContent = notificationBean.getMessageContent().split(";");
        holder.setText(R.id.tv_item_title, messageContent[0]);
        // The body field is optional; when it is absent, tv_item_connect is cleared.
        try {
            holder.setText(R.id.tv_item_connect, messageContent[2]);
        } catch (Exception e) {
            holder.setText(R.id.tv_item_connect, "");
        }
        holder.setText(R.id.tv_item_time, messageContent.length > 1 ? messageContent[1] : "");
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        // Type 0 with status 0 loads the feedback read icon, while type 1 with status 0 loads the
        // popup unread icon. Any other type leaves the image view unchanged.
        switch (notificationBean.getMessageType()) {
            case 0:
                GlideUtils.load(getContext(), notificationBean.getMessageStatus()==0?R.drawable.mine_icon_message_feedback_read:R.drawable.mine_icon_message_feedback_unread, image);

                break;
            case 1:
                GlideUtils.load(getContext(), notificationBean.getMessageStatus()==0?R.drawable.mine_icon_message_popup_unread:R.drawable.mine_icon_message_popup_read, image);
                break;
        }
    }
}
