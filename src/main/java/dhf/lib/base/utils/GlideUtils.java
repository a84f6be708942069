/*
 * Wraps Glide requests that load images from URLs or resource ids into ImageViews, or preload them
 * into Glide's caches without a view. Each static method starts a fresh request from Glide.with
 * and picks a disk cache strategy. It may also set priority, target size, a transformation or a
 * request listener before into or preload starts the load. Listener-based methods report success
 * or failure through GlideLoadCallback, with the URL or the resource id as text. They return false
 * so Glide still puts the image or error drawable into the view. No state is kept between calls.
 */
package dhf.lib.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dhf.lib.base.ui.RoundCornerCacheImgView;

public class GlideUtils {
    /**
     * DATA disk caching keeps the fetched source bytes, so a later load of the same URL skips the
     * download but still decodes and resizes.
     */
    public static void load(Context context, String loadUrl, ImageView loadImageView) {
        Glide.with(context)
                .load(loadUrl)//加载的URL
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存加载的数据
                .into(loadImageView);

    }

    /**
     * Same as above, with a caller-chosen priority that orders this request against other pending
     * ones.
     */
    public static void load(Context context, String loadUrl, ImageView loadImageView, Priority priority) {
        Glide.with(context)
                .load(loadUrl)//加载的URL
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存加载的数据
                .priority(priority)
                .into(loadImageView);
    }

    public static void load(Context context, int rId, ImageView loadImageView) {
        Glide.with(context)
                .load(rId)//加载的资源
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存加载的数据
                .into(loadImageView);

    }

    /**
     * NONE skips the disk cache, so each load reads the source again; the memory cache still
     * applies.
     */
    public static void loadNone(Context context, int rId, ImageView loadImageView) {
        Glide.with(context)
                .load(rId)//加载的资源
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                .into(loadImageView);
    }

    public static void loadNone(Context context, String loadUrl, ImageView loadImageView) {
        Glide.with(context)
                .load(loadUrl)//加载的URL
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                .into(loadImageView);
    }

    /**
     * The target size is the view's width and height as read when this call runs, not after any
     * later layout pass.
     */
    public static void loadNoneOverride(Context context, int rId, ImageView loadImageView) {
        Glide.with(context)
                .load(rId)//加载的资源
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                .override(loadImageView.getWidth(),loadImageView.getHeight())
                .into(loadImageView);
    }

    /**
     * asBitmap decodes to a static Bitmap, so an animated resource shows only one frame.
     */
    public static void loadBitmap(Context context, int rId, ImageView loadImageView) {
        Glide.with(context)
                .asBitmap()
                .load(rId)//加载的资源
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存加载的数据
                .into(loadImageView);

    }

    /**
     * With no target, preload only fetches the URL at high priority into Glide's caches, so a
     * later load with the same options can be served from them.
     */
    public static void loadTransform(Context context, String url) {
        Glide.with(context)
                .load(url)//加载的URL
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存加载的数据
                .preload();
    }

    /**
     * The request is bound to the view's context.
     */
    public static void loadPriority(Context context, int rid, ImageView loadImageView, Priority priority) {
        Glide.with(loadImageView.getContext())
                .load(rid)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅只是缓存原来的高清图片
                .priority(priority)
                .into(loadImageView);
    }

    /**
     * asGif decodes the resource as an animated GifDrawable.
     */
    public static void loadPriorityAsGif(int rid, ImageView loadImageView, Priority priority) {
        Glide.with(loadImageView.getContext())
                .asGif()
                .load(rid)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅只是缓存原来的高清图片
                .priority(priority)
                .into(loadImageView);
    }

    public static void loadPriorityAsBitmap(int rid, ImageView loadImageView, Priority priority) {
        Glide.with(loadImageView.getContext())
                .asBitmap()
                .load(rid)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅只是缓存原来的高清图片
                .priority(priority)
                .into(loadImageView);
    }

    public static void loadPriority(Context context, String loadUrl, ImageView loadImageView, Priority priority) {
        Glide.with(context)
                .load(loadUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅只是缓存原来的高清图片
                .override(loadImageView.getWidth(),loadImageView.getHeight())
                .priority(priority)
                .into(loadImageView);
    }

    /**
     * ALL keeps both the source and the resized result on disk, and thumbnail(0.1F) first shows a
     * copy at a tenth of the target size while the full image loads. The RequestManager is
     * returned so the caller can pause or clear requests made through it.
     */
    public static RequestManager loadPriority(Context context, String loadUrl, ImageView loadImageView, Priority priority, int reserved1, int reserved2) {
        RequestManager requestManager = Glide.with(context);
        requestManager
                .load(loadUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原图和转换后的图片
                .priority(priority)
                .override(loadImageView.getWidth(),loadImageView.getHeight())
                .thumbnail(0.1F)
                .into(loadImageView);
        return requestManager;
    }

    /**
     * Decodes the URL to a Bitmap for the RoundCornerCacheImgView and shows the no-network
     * drawable on failure.
     */
    public static void loadPriority(RoundCornerCacheImgView loadImageView, String loadUrl, Priority priority, GlideLoadCallback callback) {
        Glide.with(loadImageView.getContext())
                .asBitmap()
                .load(loadUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅只是缓存原来的高清图片
                .priority(priority)
                .error(dhf.lib.base.R.drawable.popup_icon_no_network)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Reports failure with the URL; returning false lets Glide go on and set
                        // the error drawable.
                        callback.onResourceReady(false, loadUrl);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still set the bitmap into the view after the
                        // callback.
                        callback.onResourceReady(true, loadUrl);
                        return false;
                    }
                })
                .priority(priority)
                .into(loadImageView);
    }

    /**
     * Applies a 360-pixel corner radius as a bitmap transform and asks for a 300 by 300 result;
     * ALL caches this transformed output on disk as well as the source.
     */
    public static void loadCircleCrop(Context context, String loadUrl, ImageView loadImageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(360))
                .override(300, 300);
        Glide.with(context)
                .load(loadUrl)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原图和转换后的图片
                .priority(Priority.IMMEDIATE)
                .into(loadImageView);
    }

    /**
     * Preloads the URL circle-cropped at immediate priority; a later request reuses the
     * transformed cache entry only if it asks for the same transformation and size.
     */
    public static void loadCircleCrop(Context context, String loadUrl) {
        Glide.with(context)
                .load(loadUrl)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原图和转换后的图片
                .priority(Priority.IMMEDIATE)
                .preload();
    }

    public static void preloadPriority(Context context, int loadRes, Priority priority) {
        Glide.with(context)
                .load(loadRes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(priority)
                .preload();
    }

    /**
     * Receives whether a listener-based load succeeded, and for which URL or which resource id
     * given as a decimal string.
     */
    public interface GlideLoadCallback {
        public void onResourceReady(boolean isOk, String resourceId);
    }

    /**
     * Shows defaultResId as a placeholder while the GIF resource loads, then sets how many times
     * it plays.
     */
    public static void loadGifLoopCount(ImageView statusImg, int loopCount, int defaultResId, int resId) {
        Glide.with(statusImg.getContext())
                .asGif()
                .load(resId)
                .placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // With the memory cache skipped, the drawable is decoded for this request;
                        // its loop count is set here, before Glide puts it into the view, because
                        // the method returns false.
                        if (resource != null) {
                            resource.setLoopCount(loopCount);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .priority(Priority.IMMEDIATE)
                .into(statusImg);
    }


    /**
     * Like the overload above but with no placeholder; it reports the outcome through the callback
     * with the resource id as text, e.g. id 42 becomes "42".
     */
    public static void loadGifLoopCount(ImageView statusImg, int loopCount, int resId, Priority priority, GlideLoadCallback callback) {
        Glide.with(statusImg.getContext())
                .asGif()
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .priority(priority)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            resource.setLoopCount(loopCount);
                        }
                        // The callback runs after the loop count is set.
                        callback.onResourceReady(true, String.valueOf(resId));
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        callback.onResourceReady(false, String.valueOf(resId));
                        return false;
                    }
                })
                .priority(priority)
                .into(statusImg);
    }
}
