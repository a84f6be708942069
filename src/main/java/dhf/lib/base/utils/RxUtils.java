/*
 * Supplies reusable Rx transformers: one ties a stream to a lifecycle, and the other runs
 * subscription work on the io scheduler and delivers results on the Android main thread.
 */
package dhf.lib.base.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 常用的 compose 变换
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * 界面销毁时结束订阅；没有界面生命周期时不做限制
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider lifecycle) {
        if (lifecycle == null) {
            // With no provider, the stream is bound to an Observable that never emits. The
            // termination signal never fires, so the stream is never cut short.
            return RxLifecycle.bind(Observable.never());
        }
        return lifecycle.bindToLifecycle();
    }

    /**
     * 在 io 线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn moves the upstream work to io; observeOn moves every downstream emission to
        // the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
