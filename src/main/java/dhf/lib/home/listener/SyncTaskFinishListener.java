/*
 * Callback for a task that ends either normally or with an error code and message.
 */
package dhf.lib.home.listener;

/**
 * 同步任务（日志同步等）结束回调
 */
public interface SyncTaskFinishListener {
    void onFinish();

    void onError(int code, String message);
}
