/*
 * Shows device photos in either a square or a regular image view, chosen by isSquare. A mask and a
 * delete icon are overlaid while canDelete is on. Each bind prefers the bean's local image path
 * over its URL and loads it with Glide at high priority, with full disk caching and the upload
 * background as both placeholder and error image. setCanDelete refreshes all rows, while setSquare
 * affects only rows bound afterwards.
 */
package dhf.lib.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.home.R;
import dhf.lib.home.bean.FileImageBean;

public class PhotoDeviceImageAdapter extends BaseQuickAdapter<FileImageBean, BaseViewHolder> {
    /**
     * Rows start in square display.
     */
    private boolean isSquare = true;
    private boolean canDelete = false;

    public PhotoDeviceImageAdapter() {
        super(R.layout.item_photo_device_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileImageBean item) {
        ImageView img = helper.getView(R.id.item_image);
        ImageView imgSquare = helper.getView(R.id.item_image_square);
        RelativeLayout rlSquare = helper.getView(R.id.rl_img_square);
        ImageView delete = helper.getView(R.id.item_delete);
        ImageView mask = helper.getView(R.id.item_mask);
        // The views are looked up first, but a missing photo bean returns before any of them
        // changes, so a recycled row keeps what it showed before.
        if(item.getPhotoImageBean()==null){
            return;
        }
        //优先使用本地路径
        String imgUrl = item.getPhotoImageBean().getImgUrl();
        // For example, an item with both a path and a URL loads from the path, while an empty path
        // falls back to the URL.
        if(!TextUtils.isEmpty(item.getPhotoImageBean().getImagePath())){
            imgUrl = item.getPhotoImageBean().getImagePath();
        }

        if (isSquare) {
            // The mask drawable follows the active shape, so the selected-state overlay matches
            // the visible image.
            mask.setImageResource(R.drawable.shape_mask_bg_square);//设置被选中时的背景图片
            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.dzcx_icon_pb_upload_bg)
                    .error(R.drawable.dzcx_icon_pb_upload_bg)
                    .priority(Priority.HIGH)
                    .into(imgSquare);
            rlSquare.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        } else {
            mask.setImageResource(R.drawable.shape_mask_bg);//设置被选中时的背景图片
            rlSquare.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.dzcx_icon_pb_upload_bg)
                    .error(R.drawable.dzcx_icon_pb_upload_bg)
                    .priority(Priority.HIGH)
                    .into(img);
        }
        // The mask and the delete icon are shown together, and only in delete mode.
        if (canDelete) {
            mask.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
    }

    //设置可删除状态
    public void setCanDelete(boolean flag) {
        canDelete = flag;
        notifyDataSetChanged();
    }

    /**
     * Lets callers read the current delete mode, for example to toggle it.
     */
    public boolean isCanDelete() {
        return canDelete;
    }

    /**
     * 显示方形或者长方形图片。
     *
     * @param show true-显示方形
     */
    public void setSquare(boolean show) {
        // Triggers no refresh, so visible rows change shape only after they are bound again.
        isSquare = show;
    }
}
