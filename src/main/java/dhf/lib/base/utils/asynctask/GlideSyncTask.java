/*
 * Preloads one remote image into Glide's caches and tells the finish listener whether the load
 * worked, keyed by this task's uuid and echoing the url. start rejects an empty url at once and
 * picks GIF or bitmap decoding from the url suffix. It then posts the Glide request through
 * HandlerHelper instead of building it on the calling thread. From then on only the request
 * listener reports: onLoadFailed sends false and onResourceReady sends true. Fetched source data
 * is kept in the disk cache (DiskCacheStrategy.DATA), and the request runs at IMMEDIATE priority.
 */
package dhf.lib.base.utils.asynctask;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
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
        // TextUtils.isEmpty covers both null and "", so a missing url is reported as a failure
        // synchronously on the caller's thread and no Glide request is made.
        if (TextUtils.isEmpty(url)) {
            KLog.d(tag, "Glide加载任务失败，url无效");
            finishListener.onFinish(getUuidStr(), url, false);
            return;
        }

        // The check is a case-sensitive suffix match, so "a.gif" takes the GIF path while "a.GIF"
        // or "a.gif?v=2" are decoded as bitmaps.
        boolean isGIF = url.endsWith(".gif");

        KLog.d(tag, "正在执行Glide加载任务 " + toString() + ", url - " + url);
        // isGIF is computed before posting so the lambda captures a fixed choice; the request
        // itself is built only when HandlerHelper runs this runnable.
        HandlerHelper.post(() -> {
            if (isGIF) {
                ((RequestBuilder<GifDrawable>) Glide.with(BaseApplication.getInstance())
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<GifDrawable> target, boolean isFirstResource) {
                                KLog.d(tag, "执行Glide加载任务失败 GIF " + toString() + ", url - " + url);
                                finishListener.onFinish(getUuidStr(), url, false);
                                // Returning true marks the failure as handled, so Glide does not
                                // also pass it on to the preload target.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource,
                                                           Object model, Target<GifDrawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                KLog.d(tag, "执行Glide加载任务成功 GIF " + toString());
                                finishListener.onFinish(getUuidStr(), url, true);
                                // The success path returns false so the preload target still gets
                                // the resource and clears the request. In both branches the
                                // listener alone decides what the caller hears.
                                return false;
                            }
                        })
                        .preload();
            } else {
                ((RequestBuilder<Bitmap>) Glide.with(BaseApplication.getInstance())
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Bitmap> target, boolean isFirstResource) {
                                KLog.d(tag, "执行Glide加载任务失败 " + toString() + ", url - " + url);
                                finishListener.onFinish(getUuidStr(), url, false);
                                // As in the GIF branch, returning true keeps the failure from
                                // reaching the preload target.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource,
                                                           Object model, Target<Bitmap> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                KLog.d(tag, "执行Glide加载任务成功 " + toString());
                                finishListener.onFinish(getUuidStr(), url, true);
                                return false;
                            }
                        })
                        .preload();
            }
        });
    }

    @Override
    public String toString() {
        // Appears in every log line of this task, so log entries can be matched to one task by its
        // uuid.
        return "GlideSyncTask [" + getUuidStr() + "]";
    }

}
