/*
 * A MutableLiveData subclass whose two constructors forward to the parent, either empty or seeded
 * with a starting value.
 */
package dhf.lib.base.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * 仓库中共享给多个页面的 LiveData：新注册的观察者会收到当前值，之后每次更新都分发
 */
public class UnFlowLiveData<T> extends MutableLiveData<T> {

    public UnFlowLiveData() {
        super();
    }

    public UnFlowLiveData(T value) {
        super(value);
    }
}
