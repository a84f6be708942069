/*
 * Callback for task results keyed by the task's UUID string, with an optional record and a
 * shutdown notice.
 */
package dhf.lib.base.utils.asynctask;

import dhf.lib.base.db.entity.RecordBean;

public interface AsyncTaskFinishListener {
    void onFinish(String uuid, String result, boolean isSuccess);

    void onFinish(String uuid, String result, boolean isSuccess, RecordBean record);

    void onShutdownNow();
}
