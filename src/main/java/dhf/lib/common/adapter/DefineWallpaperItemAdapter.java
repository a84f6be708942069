/*
 * Binds wallpaper items to cells holding a title and a rounded image. The title falls back through
 * name, English name and a placeholder string. The title color is reset to the layout's own colors
 * on each bind, then optionally overridden by a "#"-prefixed color. The image is loaded by the
 * static updateWatchImg, which handles "res:" resource ids, http/https URLs and local file paths,
 * choosing GIF or bitmap decoding by extension. A default drawable is shown for null or failed
 * sources.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;

import java.io.File;

public class DefineWallpaperItemAdapter extends BaseQuickAdapter<DefineItemsBean.ItemsBean, BaseViewHolder> {
    public DefineWallpaperItemAdapter() {
        super(R.layout.item_online_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder holder, DefineItemsBean.ItemsBean item) {
        TextView tvTitle = holder.findView(R.id.tv_item_wallpaper_title);
        // Falls back from name, to English name, to the example placeholder string.
        if (!TextUtils.isEmpty(item.getName())) {
            tvTitle.setText(item.getName());
        } else if (!TextUtils.isEmpty(item.getEnglishNameStr())) {
            tvTitle.setText(item.getEnglishNameStr());
        } else {
            tvTitle.setText(tvTitle.getContext().getString(R.string.text_example_pop));
        }
        // The view's original text colors are cached in a tag keyed by the view id the first time
        // the view is bound, and restored on every bind. Without this, a recycled view would keep
        // the custom color of the item it last showed.
        ColorStateList defaultColors = (ColorStateList) tvTitle.getTag(R.id.tv_item_wallpaper_title);
        if (defaultColors == null) {
            defaultColors = tvTitle.getTextColors();
            tvTitle.setTag(R.id.tv_item_wallpaper_title, defaultColors);
        }
        tvTitle.setTextColor(defaultColors);
        // Only values starting with "#" are parsed. A malformed value such as "#12" makes
        // parseColor throw IllegalArgumentException, which is caught and leaves the default colors
        // in place.
        if (!StringUtils.isEmpty(item.getTitleColor()) && item.getTitleColor().startsWith("#")) {
            try {
                tvTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        RoundCornerImageView ivImg = holder.findView(R.id.iv_item_wallpaper_img);
        updateWatchImg(ivImg.getContext(), ivImg, item.getDisplayImgUrl());
    }

    /**
     * 更新手表图片
     */
    public static void updateWatchImg(Context context, ImageView imageView, String uri) {
        // With a null view or context nothing is loaded or cleared.
        if (imageView == null || context == null) {
            return;
        }
        // Cancels any pending Glide load into this view, so a late result for an earlier uri
        // cannot overwrite the image set below, including the non-Glide "res:" and null cases.
        Glide.with(context).clear(imageView);

        if (uri != null) {
            // The GIF check is a case-sensitive suffix test, so ".GIF" loads as a bitmap.
            boolean isGif = uri.endsWith(".gif");
            // "res:" must be followed by digits, which are parsed as a drawable resource id.
            // "res:" with nothing after it passes isDigitsOnly but fails parseInt. That case,
            // non-digit names, int overflow and unknown ids all end on the default drawable.
            if (uri.startsWith("res:")) {
                boolean loadSuccess = false;
                String resName = uri.substring("res:".length());
                if (TextUtils.isDigitsOnly(resName)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(resName);
                        imageView.setImageResource(resId);
                        loadSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!loadSuccess) {
                    imageView.setImageResource(R.drawable.popup_icon_default);
                }
            } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
                if (isGif) {
                    Glide.with(context).asGif()
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .priority(Priority.IMMEDIATE)
                            .error(R.drawable.popup_icon_default)
                            .into(imageView);
                } else {
                    Glide.with(context).asBitmap()
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .priority(Priority.IMMEDIATE)
                            .error(R.drawable.popup_icon_default)
                            .into(imageView);
                }
            } else {
                // Any other string is treated as a local file path, loaded at default priority.
                if (isGif) {
                    Glide.with(context).asGif()
                            .load(new File(uri))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.popup_icon_default)
                            .into(imageView);
                } else {
                    Glide.with(context).asBitmap()
                            .load(new File(uri))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.popup_icon_default)
                            .into(imageView);
                }
            }
        } else {
            // A null uri shows the default drawable directly.
            imageView.setImageResource(R.drawable.popup_icon_default);
        }

    }
}
