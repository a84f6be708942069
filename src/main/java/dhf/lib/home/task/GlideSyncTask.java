/*
 * Preloads an image URL into Glide's disk cache and reports the outcome to the finish listener
 * under the task's UUID. An empty or null URL fails at once. Otherwise the request is built in a
 * runnable posted to the handler, as a GIF when the URL ends in .gif and as a bitmap otherwise.
 * Both branches cache the original data, use immediate priority and report through their
 * RequestListener, so start returns before any result.
 */
package dhf.lib.home.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

public class GlideSyncTask extends AbstractSyncTask {
    private final String tag = "资源加载-Glide";
    private String url;

    public GlideSyncTask(String url, AsyncTaskFinishListener finishListener) {
        super(finishListener);
        this.url = url;
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(url)) {
            KLog.d(tag, "Glide加载任务失败，url无效");
            finishListener.onFinish(getUuidStr(), url, false);
            return;
        }
        // The check is case-sensitive and sees query strings, so "a.GIF" or "a.gif?x=1" loads as a
        // bitmap.
        boolean isGifType = url.endsWith(".gif");
        KLog.d(tag, "正在执行Glide加载任务 " + toString() + ", url - " + url);
        HandlerHelper.post(() -> {
            if (isGifType) {
                // DiskCacheStrategy.DATA stores the fetched bytes unchanged, so a later load of
                // the same URL can be served from disk.
                Glide.with(BaseApplication.getInstance()).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.IMMEDIATE).listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        KLog.d(tag, "执行Glide加载任务失败 GIF " + toString() + ", url - " + url);
                        finishListener.onFinish(getUuidStr(), url, false);
                        // Returning true marks the failure as handled, so Glide does not also pass
                        // it to the preload target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        KLog.d(tag, "执行Glide加载任务成功 GIF " + toString());
                        finishListener.onFinish(getUuidStr(), url, true);
                        // Returning false lets Glide hand the resource to the preload target,
                        // which then clears the request.
                        return false;
                    }
                }).preload();
            } else {
                Glide.with(BaseApplication.getInstance()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.IMMEDIATE).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        KLog.d(tag, "执行Glide加载任务失败 " + toString() + ", url - " + url);
                        finishListener.onFinish(getUuidStr(), url, false);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        KLog.d(tag, "执行Glide加载任务成功 " + toString());
                        finishListener.onFinish(getUuidStr(), url, true);
                        return false;
                    }
                }).preload();
            }
        });

    }

    @Override
    public String toString() {
        return "GlideSyncTask [" + getUuidStr() + "]";
    }
}
