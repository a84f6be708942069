/*
 * Pool that getInstance creates lazily; it runs each added task's start on a worker thread. As a
 * listener, it logs task completion and shutdown. stopAllTask attempts to interrupt running work
 * and then logs through onShutdownNow. After that, onFinish no longer logs anything.
 */
package dhf.lib.base.utils.asynctask;

import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.utils.KLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskManager implements AsyncTaskFinishListener {
    private final String tag = "异步任务管理";
    private static AsyncTaskManager instance;

    /**
     * Six core threads run first. Extra threads, up to 30, start only once the 30-slot queue is
     * full. When all 30 threads are busy and the queue is full, the task runs on the thread that
     * called addTask.
     */
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(6, 30,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(30),
            new ThreadPoolExecutor.CallerRunsPolicy());

    public AsyncTaskManager() {
    }

    public static AsyncTaskManager getInstance() {
        if (instance == null) {
            synchronized (AsyncTaskManager.class) {
                if (instance == null) {
                    instance = new AsyncTaskManager();
                }
            }
        }
        return instance;
    }

    public void addTask(AbstractSyncTask task) {
        threadPool.execute(task::start);
    }


    public void stopAllTask() {
        this.threadPool.shutdownNow();
        this.onShutdownNow();
    }

    @Override
    public void onFinish(String uuid, String result, boolean isSuccess) {
        // Once stopAllTask has run, results that tasks report later are dropped without logging.
        if (threadPool.isShutdown())
            return;
        KLog.d(tag, AsyncTaskManager.class.getCanonicalName() + "当前异步任务已经结束 status - " + isSuccess + ", 任务ID[" + uuid + "]");
    }

    @Override
    public void onFinish(String uuid, String result, boolean isSuccess, RecordBean bean) {

    }

    @Override
    public void onShutdownNow() {
        KLog.d(tag, AsyncTaskManager.class.getCanonicalName() + "掉调用了#stopAllTask,已停止所有异步任务");
    }
}
