/*
 * Renders home function tiles from each bean's title text, icon resource and background resource,
 * with no state of its own.
 */
package dhf.lib.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.HomeFunctionBean;
import dhf.lib.home.R;

public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {

    public HomeFunctionAdapter() {
        super(R.layout.item_home_function);
    }

    /**
     * Both images are set from resource ids, so the bean must carry drawable ids rather than URLs.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull HomeFunctionBean item) {
        holder.setText(R.id.tv_title, item.getText());
        holder.setImageResource(R.id.iv_img, item.getImageResources());
        holder.setImageResource(R.id.iv_bg, item.getBgResources());
    }
}
