/*
 * Binds manual entries to list rows: Glide loads each entry's image into a rounded image view,
 * with a default drawable while loading and on failure, and the title goes into the manual
 * caption.
 */
package com.ixnevo.earbuds.product;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevo.earbuds.R;

import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.ui.RoundCornerImageView;

public class GlideYbqAdapter extends BaseQuickAdapter<YBQMessageBean.Manual, BaseViewHolder> {

    public GlideYbqAdapter() {
        super(R.layout.item_guide_products_ybq);
    }

    @Override
    protected void convert(BaseViewHolder holder, YBQMessageBean.Manual manual) {
        // DiskCacheStrategy.ALL stores both the downloaded source and the resized result, so
        // rebinding a scrolled row can load from disk.
        Glide.with(getContext())
                .load(manual.getImgUrl())
                .placeholder(R.drawable.popup_icon_default)//加载成功之前占位图
                .error(R.drawable.popup_icon_default)//加载错误之后的错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((RoundCornerImageView) holder.getView(R.id.banner_image)));
        holder.setText(R.id.manual_text,manual.getTitle());
    }
}
