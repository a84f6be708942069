/*
 * Binds a UserInfoItem into an item_user_info row: the title, the tail text, and the next arrow
 * and divider line, each shown or hidden by one of the item's two flags.
 */
package dhf.lib.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.common.R;
import dhf.lib.common.bean.UserInfoItem;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfoItem, BaseViewHolder> {
    public UserInfoAdapter() {
        super(R.layout.item_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoItem item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setText(R.id.tv_item_tail, item.getTailString());
        helper.setVisible(R.id.iv_item_next, item.isShowNext());
        helper.setVisible(R.id.view_line, item.isShowItemDecoration());
    }
}
