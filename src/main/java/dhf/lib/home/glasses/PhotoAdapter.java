/*
 * Binds MediaItems into photo grid cells, showing each file's name with a picture that depends on
 * its type. The type comes from the item's SourceType or, failing that, from Util's file-name
 * checks. The checks run in the order image, audio, video, and the first match wins. Images load
 * from their local path through Glide, audio gets a recording icon, video gets a thumbnail decoded
 * from the file, and anything else gets the default drawable.
 */
package dhf.lib.home.glasses;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.home.R;
import dhf.lib.home.utils.Util;

public class PhotoAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    private String baseUrl;
    public PhotoAdapter() {
        super(R.layout.adapter_item_photo);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        ImageView imageView = holder.findView(R.id.iv_photo);
        TextView textView = holder.findView(R.id.tv_name);

        // 设置文件名
        textView.setText(item.getName());

        // Image is tested first, so an item tagged VIDEO whose name Util.isImage accepts is still
        // loaded as an image.
        if (item.getSourceType() == SourceType.IMAGE || Util.isImage(item.getName())) {
            // 加载本地图片
            Glide.with(getContext())
                    .load(item.getLocalPath())
                    .placeholder(R.drawable.juxing)
                    .into(imageView);
        } else if (item.getSourceType() == SourceType.AUDIO || Util.isAudio(item.getName())) {
            imageView.setImageResource(R.drawable.photo_icon_recording);
        } else if ( item.getSourceType() == SourceType.VIDEO || Util.isVideo(item.getName())) {
            // 视频缩略图
            Glide.with(getContext())
                    .load(getVideoThumbnail(item.getLocalPath()))
                    .placeholder(R.drawable.photo_icon_video)
                    .into(imageView);

        } else {
            imageView.setImageResource(R.drawable.juxing);
        }
    }
    public Bitmap getVideoThumbnail(String videoPath) {
        // ThumbnailUtils returns null when it cannot make a thumbnail from the path; MINI_KIND
        // asks for the small size.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
