/*
 * Binds manual entries to list rows: each row loads the entry's image into a rounded image view
 * with Glide and shows the title in either a video caption or a manual caption, chosen by the
 * entry's type.
 */
package com.ixnevo.earbuds.product;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevo.earbuds.R;

import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.ui.RoundCornerImageView;

public class GlideManualYbqAdapter extends BaseQuickAdapter<YBQMessageBean.Manual, BaseViewHolder> {

    public GlideManualYbqAdapter(boolean isVideo) {
        // Picks the video row layout when isVideo is true and the plain manual layout otherwise.
        super(isVideo?R.layout.item_guide_products_ybq_more_video:R.layout.item_guide_products_ybq_more);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, YBQMessageBean.Manual manual) {
        // The same default drawable serves as placeholder and error image; DiskCacheStrategy.ALL
        // keeps both source and transformed images on disk.
        Glide.with(getContext())
                .load(manual.getImgUrl())
                .placeholder(R.drawable.popup_icon_default)//加载成功之前占位图
                .error(R.drawable.popup_icon_default)//加载错误之后的错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((RoundCornerImageView) holder.getView(R.id.banner_image)));
        // Type 2 uses the video caption and every other type uses the manual caption; both
        // branches set both visibilities, so a recycled row keeps no stale caption.
        if (manual.getType() == 2) {
            holder.setText(R.id.video_text,manual.getTitle());
            holder.setVisible(R.id.video_text,true);
            holder.setVisible(R.id.manual_text,false);
        }else{
            holder.setVisible(R.id.video_text,false);
            holder.setVisible(R.id.manual_text,true);
            holder.setText(R.id.manual_text,manual.getTitle());
        }
    }
}
