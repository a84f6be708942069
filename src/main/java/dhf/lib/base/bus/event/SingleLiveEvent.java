/*
 * LiveData for one-shot events. setValue raises a pending flag, and the first observer callback to
 * run clears it, so the value is not delivered again on later redeliveries such as a configuration
 * change.
 */
package dhf.lib.base.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只分发一次的 LiveData：每次 setValue/postValue 后只通知一次，新注册的观察者不会收到旧值
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets only one wrapped callback take the flag. With several observers
            // registered, only the first one notified receives each value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call notifies active
        // observers right away. postValue also ends up here on the main thread.
        mPending.set(true);
        super.setValue(t);
    }
}
