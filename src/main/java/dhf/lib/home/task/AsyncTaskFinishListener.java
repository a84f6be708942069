package dhf.lib.home.task;

import dhf.lib.base.db.entity.RecordBean;

/**
 * Tasks report completion by UUID string. url may be empty when the task has nothing to return.
 */
public interface AsyncTaskFinishListener {
    /**
     * 任务结束
     *
     * @param taskId 任务ID
     */
    void onFinish(String taskId, String url, boolean success);

    /**
     * 任务结束
     *
     * @param taskId 任务ID
     */
    void onFinish(String taskId, String url, boolean success, RecordBean recordBean);

    /**
     * 任务停止
     */
    void onShutdownNow();
}
