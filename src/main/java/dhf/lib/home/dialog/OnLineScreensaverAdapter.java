/*
 * Adapts screensaver items for a RecyclerView. Each item shows an image from an https URL or a
 * local file path, or an add icon when it has no path, in a rounded or a circular frame, and one
 * row can carry a progress overlay. The overlay state is progressPosition, progress and
 * isShowProgress. showProgress must run first, because setProgress and resetProgress ignore calls
 * while the position is below 0, and hideProgress clears it. Progress changes redraw only the
 * affected row, and convert matches each holder's layout position against progressPosition.
 */
package dhf.lib.home.dialog;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.ScreensaverBean;
import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.home.R;

import java.io.File;
import java.util.List;

public class OnLineScreensaverAdapter extends BaseQuickAdapter<ScreensaverBean, BaseViewHolder> {

    /**
     * -1 means no row carries the overlay.
     */
    private int progressPosition = -1;
    private long progress;
    private boolean isShowProgress;

    private boolean isCircle;

    public OnLineScreensaverAdapter(List<ScreensaverBean> dataList) {
        super(R.layout.item_screen_protection, dataList);
    }

    /**
     * Negative positions are ignored, so the previous overlay state stays.
     */
    public void showProgress(int progressPosition) {
        if (progressPosition < 0) return;
        isShowProgress = true;
        this.progressPosition = progressPosition;
        notifyItemChanged(progressPosition);
    }

    /**
     * The row is redrawn while progressPosition still points at it, and the position is cleared
     * only afterwards; swapping these two steps would leave that row's overlay on screen.
     */
    public void hideProgress() {
        isShowProgress = false;
        notifyItemChanged(progressPosition);
        progressPosition = -1;
    }

    /**
     * Stored as a long and cast to int when bound.
     */
    public void setProgress(long progress) {
        if (progressPosition < 0) return;
        this.progress = progress;
        notifyItemChanged(progressPosition);
    }

    public void resetProgress() {
        if (progressPosition < 0) return;
        this.progress = 0;
        notifyItemChanged(progressPosition);
    }

    /**
     * Redraws every row only when the shape actually changes.
     */
    public void setCircleShape(boolean isCircle) {
        if (this.isCircle != isCircle) {
            this.isCircle = isCircle;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ScreensaverBean item) {

        RoundCornerImageView ivImg = baseViewHolder.findView(R.id.iv_img);
        CircleImageView circleImg = baseViewHolder.findView(R.id.iv_img_circle);
        ImageView ivAdd = baseViewHolder.findView(R.id.iv_add);
        RelativeLayout rlClick = baseViewHolder.findView(R.id.rl_click);
        ProgressBar pbProgress = baseViewHolder.findView(R.id.pb_progress);

        // Falls back to the file URL when the image URL is null or empty; if both are empty, the
        // add icon shows instead.
        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl))
            imgUrl = item.getFileUrl();

        if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
            // Only https strings load as remote; any other string, including an http URL, is
            // treated as a local file path.
            if (URLUtil.isHttpsUrl(imgUrl)) {
                // Both image views are loaded, so switching the shape only swaps visibility and
                // does not reload; DATA caches the source bytes on disk.
                Glide.with(ivImg.getContext()).asDrawable().load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(ivImg);
                Glide.with(circleImg.getContext()).asDrawable().load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(circleImg);
            } else {
                File file = new File(imgUrl);
                Glide.with(ivImg.getContext()).asDrawable().load(file)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(ivImg);
                Glide.with(circleImg.getContext()).asDrawable().load(file)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(circleImg);
            }
        }

        if (isCircle) {
            ivImg.setVisibility(View.GONE);
            circleImg.setVisibility(View.VISIBLE);
        } else {
            circleImg.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
        }

        // Only the matching row shows the overlay; every other row resets its bar to 0, because a
        // recycled holder can still carry an earlier row's progress.
        if (isShowProgress && baseViewHolder.getLayoutPosition() == progressPosition) {
            rlClick.setVisibility(View.VISIBLE);
            pbProgress.setVisibility(View.VISIBLE);
            pbProgress.setProgress((int) progress);
        } else {
            rlClick.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);
            pbProgress.setProgress(0);
        }
    }
}
