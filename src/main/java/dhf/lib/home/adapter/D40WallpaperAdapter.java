/*
 * Shows wallpaper entries as a name label and a thumbnail that Glide loads from the entry's image
 * URL. A default popup icon replaces the thumbnail when the load fails, and null entries are
 * skipped without binding.
 */
package dhf.lib.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.bean.WallpaperBean;
import dhf.lib.home.R;

public class D40WallpaperAdapter extends BaseQuickAdapter<WallpaperBean, BaseViewHolder> {
    public D40WallpaperAdapter() {
        super(R.layout.item_d40_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WallpaperBean wallpaperBean) {
        if(wallpaperBean == null) return;
        baseViewHolder.setText(R.id.item_text, wallpaperBean.getImageName());
        ImageView iv = baseViewHolder.findView(R.id.item_icon);
        // The image view's own context ties the request to its host's lifecycle; DATA caching
        // stores the source bytes, and IMMEDIATE priority puts these loads ahead of
        // normal-priority requests.
        Glide.with(iv.getContext())
                .load(wallpaperBean.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.popup_icon_default)
                .priority(Priority.IMMEDIATE)
                .into(iv);
    }

    private OnD40WallpaperListener onD40WallpaperListener;
    public interface OnD40WallpaperListener{
        void onClick(BarrageBean barrageBean, boolean isSelect);
    }
}
