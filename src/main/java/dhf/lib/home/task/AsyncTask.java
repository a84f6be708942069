/*
 * Contract for a task that runs from start, reports to a finish listener and carries a delay.
 */
package dhf.lib.home.task;

public interface AsyncTask {
    /**
     * 任务执行入口
     */
    void start();

    /**
     * 监听器
     */
    void setFinishListener(AsyncTaskFinishListener listener);

    void setDelay(long delayMs);
}
