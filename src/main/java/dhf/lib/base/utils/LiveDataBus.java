/*
 * Keeps one BusLiveData per string key in a static map, creates it on first get, and returns it
 * behind the Observable interface, cast to the caller's type. post delivers through setValue on
 * the main thread. BusLiveData counts every set so that observe can skip the value already held
 * when an observer registers. Sticky observers register directly and get that held value the way
 * plain LiveData delivers it.
 */
package dhf.lib.base.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 以字符串为 key 的 LiveData 事件总线。
 * 同一个 key 无论用 get(key) 还是 get(key, type) 取到的都是同一个通道；
 * observe 只收注册之后发送的事件，observeSticky 还会先收到最后一次发送的事件。
 */
public final class LiveDataBus {
    /**
     * Values are stored untyped and get only casts, so every type requested for one key sees the
     * same channel and the same values.
     */
    private static final Map<String, BusLiveData<Object>> BUS = new HashMap<>();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private LiveDataBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        BusLiveData<Object> liveData = BUS.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            BUS.put(key, liveData);
        }
        return (Observable<T>) liveData;
    }

    public static Observable<Object> get(String key) {
        return get(key, Object.class);
    }

    /**
     * 一个 key 对应的事件通道
     */
    public interface Observable<T> {
        /**
         * 发送事件，任何线程都可以调用，按顺序逐个分发
         */
        void post(T value);

        void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer);

        void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer);

        void observeStickyForever(@NonNull Observer<? super T> observer);

        void removeObserver(@NonNull Observer<? super T> observer);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> implements Observable<T> {
        //每次 setValue 加一，用来判断事件是否在注册之后发送
        private int mVersion;
        /**
         * Maps each caller's observer to the wrapper that observe actually registered, so
         * removeObserver can find the wrapper.
         */
        private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // The version is incremented before super.setValue so that wrappers already see the
            // new version during the dispatch it triggers.
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the value is set synchronously, so observers run before post
                // returns.
                setValue(value);
            } else {
                //不用 postValue，避免连续发送时中间的事件被合并丢掉
                MAIN_HANDLER.post(() -> setValue(value));
            }
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // LiveData replays the current value to a newly active observer, but that replay
            // arrives with mVersion still equal to startVersion and is dropped. For example, if
            // mVersion is 3 at registration, the replay is skipped and the next post, version 4,
            // is delivered.
            final int startVersion = mVersion;
            Observer<T> wrapper = new Observer<T>() {
                private int lastVersion = startVersion;

                @Override
                public void onChanged(T t) {
                    if (mVersion > lastVersion) {
                        lastVersion = mVersion;
                        observer.onChanged(t);
                    }
                }
            };
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Registers the caller's observer without a wrapper, so LiveData's own replay of the
            // current value reaches it.
            super.observe(owner, observer);
        }

        @Override
        public void observeStickyForever(@NonNull Observer<? super T> observer) {
            // observeForever has no lifecycle, so the observer stays registered until
            // removeObserver is called.
            super.observeForever(observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Observers added through observe are found here and their wrapper is removed. Sticky
            // observers have no entry and take the else branch.
            Observer<T> wrapper = mWrappers.remove(observer);
            if (wrapper != null) {
                super.removeObserver(wrapper);
            } else {
                // LiveData itself calls removeObserver with the wrapper when the owner is
                // destroyed. Removing by value drops that wrapper's map entry so the caller's
                // observer is not kept in the map.
                mWrappers.values().remove(observer);
                super.removeObserver(observer);
            }
        }
    }
}
