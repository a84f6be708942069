/*
 * ViewModel base built on a repository. It offers a tourist-mode check and login navigation, both
 * of which delegate to the repository when one was passed in.
 */
package dhf.lib.base.base;

import android.app.Application;

import androidx.annotation.NonNull;

import dhf.lib.base.utils.CacheUtil;

/**
 * 项目 ViewModel 基类，数据来自 MyRepository；AppViewModelFactory 通过 (Application, MyRepository) 构造。
 * 子类既有写成 MyBaseViewModel 的，也有写成 MyBaseViewModel<MyRepository> 的
 */
public class MyBaseViewModel<M extends MyRepository> extends BaseViewModel<M> {
    //在这里声明为 MyRepository，不带泛型参数继承的子类也能直接使用
    protected MyRepository model;

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MyBaseViewModel(@NonNull Application application, M model) {
        super(application, model);
        this.model = model;
    }

    /**
     * 是否是游客模式
     */
    public boolean isTourist() {
        // Without a repository, the answer comes from CacheUtil.getTouristModel. The one-argument
        // constructor leaves model null, so it always takes that path.
        return model != null ? model.isTouristModel() : CacheUtil.getTouristModel();
    }

    /**
     * 退出登录（确认后）并跳转登录页
     */
    public void intentLoginActivity() {
        // With no repository, both login actions do nothing.
        if (model != null) {
            model.intentLoginActivity();
        }
    }

    /**
     * 游客模式跳转登录页
     */
    public void touristLoginActivity() {
        if (model != null) {
            model.touristLoginActivity();
        }
    }
}
