/*
 * Binds each PopupWindowBean wallpaper entry to an item_local_wallpaper row: the title color and
 * localized name, a preview image, a use button styled by the item's status, a delete icon and a
 * VIP tag. The isEditMode flag is shared by every row. setEditMode redraws the list so each row
 * re-reads it, which disables the button and shows the delete icon on rows whose status is not 0.
 * The static updateWallpaperImg picks how to load the preview from the form of the URL string, and
 * it can also be called from outside the adapter.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;

import java.io.File;

public class OldLocalWallpaperAdapter
        extends BaseQuickAdapter<PopupWindowBean, BaseViewHolder> {

    /**
     * Edit mode is off until setEditMode(true) is called; convert reads this flag for every row it
     * binds.
     */
    private boolean isEditMode = false;

    public OldLocalWallpaperAdapter() {
        super(R.layout.item_local_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder holder, PopupWindowBean item) {
        // A null entry returns before anything is set, so the recycled row keeps whatever it was
        // last bound to.
        if (item == null) {
            return;
        }
        String titleColor = item.getTitleColor();
        // Only values that start with "#" reach Color.parseColor. Any other value, or one that does
        // not parse, leaves the title color as it already is.
        if (!StringUtils.isEmpty(titleColor) && titleColor.startsWith("#")) {
            try {
                holder.setTextColor(R.id.tv_item_wallpaper_title, Color.parseColor(titleColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        ImageView imageView = holder.getView(R.id.iv_item_wallpaper_img);
        String fileUrl = item.getFileUrl();
        updateWallpaperImg(getContext(), imageView, fileUrl);

        TextView btnView = holder.getView(R.id.tv_item_wallpaper_btn);
        String name = item.getNameByAppLanguage();
        // An empty name keeps whatever title text the layout or an earlier bind left in the view.
        if (!TextUtils.isEmpty(name)) {
            holder.setText(R.id.tv_item_wallpaper_title, name);
        }
        updateWallpaperStatus(btnView, item.getStatus(), item);
        // In edit mode the use button is disabled, so on a row with a visible delete icon only
        // that icon acts.
        btnView.setEnabled(!isEditMode);

        // Example: with edit mode on, status 2 shows the delete icon, while status 0 keeps it
        // invisible even in edit mode.
        boolean isShowDelete = isEditMode && item.getStatus() != 0;

        ImageView deleteView = holder.getView(R.id.iv_item_wallpaper_delete);
        deleteView.setVisibility(isShowDelete ? View.VISIBLE : View.INVISIBLE);

        // The three views are registered as child click views and given listeners on each bind, so
        // the adapter's child click listener receives taps on the delete icon, the button and the
        // image.
        addChildClickViewIds(R.id.iv_item_wallpaper_delete, R.id.tv_item_wallpaper_btn, R.id.iv_item_wallpaper_img);
        bindViewClickListener(holder, R.id.iv_item_wallpaper_delete);
        bindViewClickListener(holder, R.id.tv_item_wallpaper_btn);
        bindViewClickListener(holder, R.id.iv_item_wallpaper_img);
        TextView tvVipTag = (TextView) holder.getView(R.id.tv_vip_tag);
        tvVipTag.setVisibility(item.isVip()?View.VISIBLE:View.GONE);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        // Redraws only when the flag actually changes, so repeated calls with the same value cause
        // no rebind.
        if (this.isEditMode != editMode) {
            this.isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when either the context or the view is null. A null URL shows the default icon
     * without going through Glide.
     */
    public static void updateWallpaperImg(Context context, ImageView img, String url) {
        if (img == null || context == null) {
            return;
        }
        if (url == null) {
            img.setImageResource(R.drawable.popup_icon_default);
            return;
        }

        // The .gif suffix decides between an animated and a static Glide load in both the remote
        // and the file branch below.
        boolean isGif = url.endsWith(".gif");

        // A "res:" URL carries a drawable id in decimal after the four-character prefix, e.g.
        // "res:12345" sets resource 12345. A suffix containing any non-digit shows the default
        // icon instead.
        if (url.startsWith("res:")) {
            boolean isUseRes = false;
            String resId = url.substring(4);
            if (TextUtils.isDigitsOnly(resId)) {
                int id = 0;
                // If the digits do not fit in an int, parseInt throws and id stays 0, which is
                // still passed to setImageResource.
                try {
                    id = Integer.parseInt(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                img.setImageResource(id);
                isUseRes = true;
            }
            if (!isUseRes) {
                img.setImageResource(R.drawable.popup_icon_default);
            }
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Only http and https URLs go to Glide as strings. DATA caches the downloaded source
            // data, and the default icon shows while loading and on failure.
            if (isGif)
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.popup_icon_default)
                        .error(R.drawable.popup_icon_default).into(img);
            else
                Glide.with(context).asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.popup_icon_default)
                        .error(R.drawable.popup_icon_default).into(img);
        } else {
            // Any other string is treated as a local file path.
            if (isGif)
                Glide.with(context).asGif()
                        .load(new File(url))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.popup_icon_default)
                        .error(R.drawable.popup_icon_default).into(img);
            else
                Glide.with(context).asBitmap()
                        .load(new File(url))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.popup_icon_default)
                        .error(R.drawable.popup_icon_default).into(img);
        }
    }

    private void updateWallpaperStatus(TextView btnView, int status, PopupWindowBean item) {
        if (btnView == null) {
            return;
        }

        int textId;
        int colorId;
        int bgId;
        // Status 2 gets the in-use text, white text and the using background; every other status
        // gets the plain use style.
        switch (status) {
            // 使用中
            case 2:
                textId = R.string.text_using;
                colorId = R.color.white;
                bgId = R.drawable.shape_dial_using_downloaded;
                break;
            default:
                textId = R.string.text_use;
                colorId = R.color.color_app_main;
                bgId = R.drawable.shape_dial_use_download;
                break;
        }
        btnView.setText(textId);
        // The color id is resolved through Resources to a color state list for the button text.
        btnView.setTextColor(getContext().getResources().getColorStateList(colorId));
        btnView.setBackgroundResource(bgId);
    }
}
