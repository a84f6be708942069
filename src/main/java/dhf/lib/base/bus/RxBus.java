/*
 * Process-wide event bus. post pushes any object into one subject, and toObservable lets each
 * subscriber pick out events by class. Events are not stored, so a subscriber sees only what is
 * posted after it subscribes.
 */
package dhf.lib.base.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava 的事件总线
 */
public class RxBus {
    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> mBus;

    public RxBus() {
        // toSerialized makes onNext calls from several threads deliver one at a time, which
        // PublishSubject requires of its callers.
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        // Double-checked locking on the volatile field creates the default bus at most once. The
        // public constructor still allows separate buses that do not share events.
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * 发送一个事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes events that are instances of eventType, subclasses included, casts them,
        // and drops every other event.
        return mBus.ofType(eventType);
    }
}
