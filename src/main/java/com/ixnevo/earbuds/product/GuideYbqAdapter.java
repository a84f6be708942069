/*
 * Feeds manual entries to a banner pager: each page loads the entry's image with Glide into a
 * rounded image view, using a default drawable while loading and on failure; the title is not
 * shown.
 */
package com.ixnevo.earbuds.product;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnevo.earbuds.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.ui.RoundCornerImageView;

public class GuideYbqAdapter extends BaseBannerAdapter<YBQMessageBean.Manual> {
    /**
     * Passed to Glide.with for each page, so image requests follow this context's lifecycle.
     */
    Context context;
    public GuideYbqAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<YBQMessageBean.Manual> holder, YBQMessageBean.Manual data, int position, int pageSize) {
        Glide.with(context)
                .load(data.getImgUrl())
                .placeholder(R.drawable.popup_icon_default)//加载成功之前占位图
                .error(R.drawable.popup_icon_default)//加载错误之后的错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((RoundCornerImageView) holder.findViewById(R.id.banner_image)));
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout whatever the view type.
        return R.layout.item_guide_banner_ybq;
    }
}
