/*
 * Keeps the one Application object in a static field so code without a Context can reach it. Once
 * setApplication has run, each Activity creation and destruction is passed on to AppManager's
 * activity list. onCreate calls setApplication after super.onCreate. Subclasses supply the feature
 * switches through newDhfSwitch, which getDhfSwitch calls lazily.
 */
package dhf.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.manager.AppManager;

/**
 * 进程内唯一的 Application 基类，子类在 newDhfSwitch() 中给出功能开关
 */
public abstract class BaseApplication extends Application {
    /**
     * Null until setApplication runs, so getInstance and getBaseInstance return null before
     * onCreate has reached that call.
     */
    private static BaseApplication sInstance;

    private DhfSwitch mDhfSwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /**
     * 保存实例，并用 Activity 生命周期回调维护 AppManager 的 Activity 栈
     */
    public static synchronized void setApplication(@NonNull BaseApplication application) {
        sInstance = application;
        // Only the created and destroyed callbacks act and the rest are empty, so an activity is
        // added to AppManager on creation and removed on destruction whatever happens to it in
        // between.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static BaseApplication getBaseInstance() {
        return sInstance;
    }

    /**
     * 功能开关，第一次使用时由 newDhfSwitch() 创建
     */
    public DhfSwitch getDhfSwitch() {
        // If newDhfSwitch returns null, the field stays null and newDhfSwitch is called again on
        // the next call.
        if (mDhfSwitch == null) {
            mDhfSwitch = newDhfSwitch();
        }
        return mDhfSwitch;
    }

    public abstract DhfSwitch newDhfSwitch();
}
