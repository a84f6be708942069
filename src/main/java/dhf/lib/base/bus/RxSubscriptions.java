/*
 * Keeps subscription handles in one static CompositeDisposable shared by the whole process, so any
 * class can register a handle and later cancel it.
 */
package dhf.lib.base.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理 RxBus 的订阅
 */
public class RxSubscriptions {
    private static final CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * 保存订阅后的 Disposable
     */
    public static void add(Disposable s) {
        if (s != null) {
            // A null handle is ignored.
            mSubscriptions.add(s);
        }
    }

    /**
     * 取消订阅
     */
    public static void remove(Disposable s) {
        if (s != null) {
            // When the handle is in the container, remove also disposes it, which ends that
            // subscription. A handle that was never added is left untouched.
            mSubscriptions.remove(s);
        }
    }
}
