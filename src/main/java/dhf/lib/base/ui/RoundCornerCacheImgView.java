/*
 * Loads an image URL into the rounded-corner view through Glide, caching both source and
 * transformed results on disk, and reports the outcome to an optional callback. The request is
 * bound to the given activity, so Glide ties it to that activity's lifecycle.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dhf.lib.base.utils.ProductPicHelper;

/**
 * 圆角图片，加载网络图片并缓存到磁盘
 */
public class RoundCornerCacheImgView extends RoundCornerImageView {

    public RoundCornerCacheImgView(Context context) {
        super(context);
    }

    public RoundCornerCacheImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerCacheImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载图片，结果通过 callback 返回（成功 onSuccess(true)，失败 onFailed）
     */
    public void loadURL(FragmentActivity activity, String url, ProductPicHelper.HttpCallback<Boolean> callback) {
        // Glide.with rejects a destroyed activity, so the load is skipped here; the callback is
        // then never called, neither for success nor failure.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            // Failure reports code -1 with Glide's message, or a fixed text when
                            // no exception is given.
                            callback.onFailed(-1, e == null ? "load failed" : e.getMessage());
                        }
                        // Returning false lets Glide go on with its usual failure handling for the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                        // Returning false lets Glide set the drawable on this view itself; true
                        // would leave the view unchanged.
                        return false;
                    }
                })
                .into(this);
    }
}
