/*
 * Contract for a background job: give it a finish listener and a delay, then call start.
 */
package dhf.lib.base.utils.asynctask;

public interface AsyncTask {

    /**
     * 开始任务
     */
    void start();

    /**
     * 异步任务结束监听
     */
    void setFinishListener(AsyncTaskFinishListener finishListener);

    /**
     * 延迟时间设置
     */
    void setDelay(long delaysMs);
}
