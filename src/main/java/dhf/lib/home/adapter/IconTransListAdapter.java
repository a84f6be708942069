/*
 * Binds TransBean items into a layout chosen by the caller, setting the item_icon drawable
 * resource and the item_text text. Any layout passed in must therefore contain views with both of
 * those ids.
 */
package dhf.lib.home.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.TransBean;
import dhf.lib.home.R;

public class IconTransListAdapter extends BaseQuickAdapter<TransBean, BaseViewHolder> {

    public IconTransListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransBean item) {
        helper.setImageResource(R.id.item_icon,item.getIcon());
        helper.setText(R.id.item_text,item.getText());
    }
}
