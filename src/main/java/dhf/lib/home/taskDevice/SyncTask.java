package dhf.lib.home.taskDevice;

/**
 * 同步任务接口
 */
public interface SyncTask {

    /**
     * 开始执行
     */
    void start();

    /**
     * 设置任务完成监听
     */
    void setFinishListener(SyncTaskFinishListener listener);

    /**
     * 设置延迟时间，即当前为延时同步任务
     */
    void setDelay(long delayMs);

}
