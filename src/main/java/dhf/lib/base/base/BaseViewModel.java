/*
 * ViewModel base that the base activity and fragment attach to their layouts. It holds an optional
 * data model, an RxLifecycle provider injected by the view and held weakly, and a lazily created
 * UIChangeLiveData. The view observes those events to start activities, dismiss its waiting dialog
 * or finish. Because it is registered as a lifecycle observer, the view's destroy event reaches
 * the no-argument onDestroy hook.
 */
package dhf.lib.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleProvider;

import dhf.lib.base.bus.event.SingleLiveEvent;

import java.lang.ref.WeakReference;

/**
 * ViewModel 基类：持有数据模型和界面的 LifecycleProvider，
 * 通过 UIChangeLiveData 让界面执行跳转、关闭等操作
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements DefaultLifecycleObserver {
    protected M model;
    /**
     * Created on the first getUC call and then shared by the view's observers and the posting
     * methods.
     */
    private UIChangeLiveData uc;
    //弱引用持有，避免界面销毁后泄漏
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * 注入 RxLifecycle 生命周期（由 BaseActivity / BaseFragment 调用）
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        // Each injection replaces the previous reference, so the provider is always the most
        // recently injected view.
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Returns null both before any injection and after the provider has been garbage
        // collected.
        return lifecycle == null ? null : lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        // postValue can be called from any thread; observers receive the value on the main thread.
        getUC().startActivityEvent.postValue(clz);
    }

    /**
     * 关闭加载框
     */
    public void dismissDialog() {
        getUC().dismissDialogEvent.postValue(null);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        getUC().finishEvent.postValue(null);
    }

    public void onDestroy() {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Forwards the lifecycle callback to the argument-free hook, so subclasses need not take a
        // LifecycleOwner.
        onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
