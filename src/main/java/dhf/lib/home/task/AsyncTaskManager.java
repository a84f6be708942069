/*
 * Runs tasks on a shared thread pool and also acts as a finish listener that only logs results.
 * getInstance lazily creates one shared instance, but the constructor is public, so each extra
 * instance gets its own pool. After stopAllTask shuts the pool down, onFinish logs nothing.
 */
package dhf.lib.home.task;

import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.utils.KLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskManager implements AsyncTaskFinishListener {
    private final String tag = "异步任务管理";
    private final ThreadPoolExecutor threadPool;

    public static AsyncTaskManager getInstance() {
        if (null == instance) {
            synchronized (AsyncTaskManager.class) {
                if (null == instance) {
                    instance = new AsyncTaskManager();
                }
            }
        }
        return instance;
    }

    private static AsyncTaskManager instance;

    public AsyncTaskManager() {
        // Six core threads grow to at most 30, with a queue of 30. When all 30 threads are busy
        // and the queue is full, CallerRunsPolicy runs the task on the thread calling addTask.
        threadPool = new ThreadPoolExecutor(6, 30, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(30), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public void addTask(AbstractSyncTask task) {
        threadPool.execute(task::start);
    }

    public void stopAllTask() {
        // shutdownNow interrupts running tasks and drops queued ones. The pool cannot restart, so
        // later addTask calls are quietly discarded by CallerRunsPolicy.
        threadPool.shutdownNow();
        onShutdownNow();
    }

    @Override
    public void onFinish(String taskId, String url, boolean success) {
        if (threadPool.isShutdown()) {
            return;
        }
        KLog.d(tag, AsyncTaskManager.class.getCanonicalName() + "当前异步任务已经结束 status - " + success + ", 任务ID[" + taskId + "]");
    }

    @Override
    public void onFinish(String taskId, String url, boolean success, RecordBean recordBean) {

    }

    @Override
    public void onShutdownNow() {
        KLog.d(tag, AsyncTaskManager.class.getCanonicalName() + "掉调用了#stopAllTask,已停止所有异步任务");
    }
}
