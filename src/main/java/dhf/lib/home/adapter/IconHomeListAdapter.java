/*
 * Binds each MenuBean into an item_menu_list row: the row shows the bean's translated name, and
 * its icon image loads through GlideUtils at immediate priority. Glide may then fetch these menu
 * icons ahead of its lower-priority image requests.
 */
package dhf.lib.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class IconHomeListAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public IconHomeListAdapter() {
        super(R.layout.item_menu_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_item_history_device_name,item.getTranslatedName());
        GlideUtils.loadPriority(getContext(), item.getIconImg(), (ImageView)helper.getView(R.id.iv_item_history_device_img), Priority.IMMEDIATE);
    }
}
