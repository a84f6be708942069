/*
 * Shows LedBean rows in one of three layouts, chosen by item type 0, 1 or 2. Each type fills that
 * layout's name view with the scene and its value view with the effect.
 */
package dhf.lib.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.LedBean;
import dhf.lib.home.R;

public class LedSettingsAdapter extends BaseMultiItemQuickAdapter<LedBean, BaseViewHolder> {

    /**
     * These type numbers must match the item types the beans report, since convert's switch fills
     * only rows of types 0, 1 and 2.
     */
    public LedSettingsAdapter() {
        addItemType(0, R.layout.item_settings_one);
        addItemType(1, R.layout.item_settings_two);
        addItemType(2, R.layout.item_settings_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, LedBean item) {
        if(item==null){
            return;
        }
        // The type is looked up from the item's position in the data. The cases differ only in
        // which view ids they target, and a row of any other type is left unfilled.
        switch (getItemViewType(getItemPosition(item))) {
            case 0:
                helper.setText(R.id.tv_item_settings_one_name,item.getScene());
                helper.setText(R.id.tv_item_settings_one_value,item.getEffect());
                break;
            case 1:
                helper.setText(R.id.tv_item_settings_two_name,item.getScene());
                helper.setText(R.id.tv_item_settings_two_value,item.getEffect());
                break;
            case 2:
                helper.setText(R.id.tv_item_settings_three_name,item.getScene());
                helper.setText(R.id.tv_item_settings_three_value,item.getEffect());
                break;
        }
    }

}
