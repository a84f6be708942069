/*
 * Binds device menu rows on the home screen from each bean's translated name, hint text and icon
 * resource id.
 */
package dhf.lib.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.MenuHomeBean;
import dhf.lib.home.R;

public class HomeListViewAdapter extends BaseQuickAdapter<MenuHomeBean, BaseViewHolder> {

    public HomeListViewAdapter() {
        super(R.layout.item_menu_device_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull MenuHomeBean item) {
        holder.setText(R.id.tv_item_name, item.getTranslatedName());
        holder.setText(R.id.tv_item_hint, item.getHintname());
        // The icon is a drawable id set directly, with no network loading.
        holder.setImageResource(R.id.iv_item_history_device_img, item.getIconImg());
    }

}
