/*
 * Keeps a process-wide stack of live activities so code can find the top page or close every page.
 * Application lifecycle callbacks add and remove entries, and removePause drops a finishing page
 * early so currentActivity() already points below it. Every method that reads or changes the
 * static stack is synchronized on the single instance.
 */
package dhf.lib.base.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理，由 BaseApplication 的生命周期回调维护
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so adding an activity again does not move it to the top.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 移除指定的Activity
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 暂停时如果页面正在关闭，立即移出堆栈，使 currentActivity() 返回下面的页面
     */
    public synchronized void removePause(Activity activity) {
        if (activity != null && activity.isFinishing()) {
            activityStack.remove(activity);
        }
    }

    /**
     * 是否有Activity
     */
    public synchronized boolean isActivity() {
        return !activityStack.isEmpty();
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时为 null
     */
    public synchronized Activity currentActivity() {
        // Stack.lastElement() throws on an empty stack, so the empty case is checked first.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            // Activities that are already finishing are skipped, so finish() is not called on them
            // twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here so the stack is empty at once, without waiting for each activity's removal
        // callback.
        activityStack.clear();
    }

    /**
     * 退出应用程序（关闭所有页面）
     */
    public void AppExit() {
        finishAllActivity();
    }
}
