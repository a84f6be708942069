/*
 * Singleton that runs OSSAsynchronousTask transfers in groups keyed by creatat, so several batches
 * can be pending at once and each completes on its own. startLoadResource stores the listener,
 * copies the requests, then builds one task per request sharing creatat, type and recordBean. It
 * registers the group in taskListMap unless that creatat still has pending tasks. Each task
 * reports through the four-argument onFinish, which removes its id from the group on success and
 * failure alike; the success that empties a group triggers listener.onFinish(creatat, record). The
 * listener is a single field, so the one passed last receives the events of every group.
 */
package dhf.lib.base.utils.asynctask;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.utils.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OssAsyncTaskMapManager implements AsyncTaskFinishListener {
    private final String tag = "OSS";
    private static OssAsyncTaskMapManager instance;
    private ThreadPoolExecutor threadPool;

    private volatile List<PutObjectRequest> putRequests = new ArrayList<>(15);
    // pending tasks grouped by creatat, each keyed by task id
    volatile Map<String, Map<String, PutObjectRequest>> taskListMap = new HashMap<>();
    private OSSAsynchronousTask deviceSettingTask;
    private OSSAsyncTaskListener listener;

    private volatile Set<String> cacheDeviceSet = new HashSet<>();

    public static OssAsyncTaskMapManager getInstance() {
        if (instance == null) {
            synchronized (OssAsyncTaskMapManager.class) {
                if (instance == null) {
                    instance = new OssAsyncTaskMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only empties the request list and ensures a live pool; taskListMap is left alone, so pending
     * groups survive a clear.
     */
    public void clear() {
        putRequests.clear();
        initThreadPool();
    }

    private void initThreadPool() {
        // A pool that is still running is reused; only a missing or shut-down pool is replaced.
        if (threadPool != null && !threadPool.isShutdown()) {
            return;
        }
        threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS,
                new LinkedBlockingQueue<>(30),
                new ThreadPoolExecutor.CallerRunsPolicy()); //设置线程池
    }

    public int getTaskMap(String creatat) {
        return taskListMap.get(creatat) == null ? 0 : taskListMap.get(creatat).size();
    }

    private void executeTask(AbstractSyncTask task) {
        isShutdownNow = false;
        // threadPool is created lazily by clear, so a task can only run after clear has been
        // called once, as createOSSAsynchronousTasks does.
        threadPool.execute(task::start);
    }

    /**
     * @DESCRIPTION: 停止执行所有加载任务
     */
    public void stopAllTask() {
        // clear runs while the pool is still live and keeps it; the clear inside onShutdownNow
        // then sees the shut-down pool and builds a new one.
        clear();
        threadPool.shutdownNow();
        onShutdownNow();
    }

    private volatile boolean isShutdownNow;

    public boolean isShutdownNow() {
        return isShutdownNow;
    }

    public void setListener(OSSAsyncTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish(String taskId, String creatat, boolean isSuccess) {
        // After stopAllTask the new pool is live, but isShutdownNow stays true until the next
        // executeTask, so late reports only reset state.
        if (threadPool.isShutdown() || isShutdownNow) {
            clear();
        } else {
            Map<String, PutObjectRequest> groupTasks = taskListMap.get(creatat);
            if (groupTasks == null) {
                listener.onFailed();
                return;
            }
            // Removed whatever the outcome: with two tasks where the first fails and the second
            // succeeds, the listener gets onFailed and then onFinish for the same group.
            groupTasks.remove(taskId);
            if (isSuccess) {
                KLog.d(tag, "当前加载任务执行完成 任务ID[" + taskId + "]"
                        + ", 剩余任务 - " + taskListMap.get(creatat).size());
                // Emptied groups remain as empty maps, which getTaskMapOF and executeGlideTasks
                // treat like absent ones.
                if (taskListMap.get(creatat).size() == 0) {
                    KLog.w(tag, "加载任务执行结束 任务ID[" + taskId + "]"
                            + ", 剩余任务 - " + taskListMap.get(creatat).size());
                    if (listener != null)
                        listener.onFinish(creatat, null);
                }
            } else {
                if (listener != null)
                    listener.onFailed();
            }
        }
    }

    @Override
    public void onFinish(String taskId, String creatat, boolean isSuccess, RecordBean record) {
        if (threadPool.isShutdown() || isShutdownNow) {
            clear();
        } else {
            Map<String, PutObjectRequest> groupTasks = taskListMap.get(creatat);
            if (groupTasks == null) {
                listener.onFailed();
                return;
            }
            groupTasks.remove(taskId);
            if (isSuccess) {
                KLog.d(tag, "当前加载任务执行完成 任务ID[" + taskId + "]"
                        + ", 剩余任务 - " + taskListMap.get(creatat).size());
                if (taskListMap.get(creatat).size() == 0) {
                    KLog.w(tag, "加载任务执行结束 任务ID[" + taskId + "]"
                            + ", 剩余任务 - " + taskListMap.get(creatat).size());
                    if (listener != null)
                        listener.onFinish(creatat, record);
                }
            } else {
                if (listener != null)
                    listener.onFailed();
            }
        }


    }

    public void createOSSAsynchronousTasks(List<PutObjectRequest> putRequests) {
        KLog.d(tag, ResourceAsyncTaskManager.class.getCanonicalName()
                + "正在生成OSS任务池，任务数量 - " + this.putRequests.size());
        clear();
        this.putRequests.addAll(putRequests);
    }

    /**
     * @DESCRIPTION: 执行加载任务
     */
    public synchronized void executeGlideTasks(String creatat, int type, RecordBean recordBean) {
        Map<String, PutObjectRequest> groupTasks = new HashMap<>();
        List<OSSAsynchronousTask> tasks = new ArrayList<OSSAsynchronousTask>();
        for (PutObjectRequest putRequest : putRequests) {
            OSSAsynchronousTask task = new OSSAsynchronousTask(creatat, putRequest, type, recordBean, this);
            groupTasks.put(task.getUuidStr(), putRequest);
            tasks.add(task);
        }

        // a group still running for this creatat is not started again
        if (taskListMap.get(creatat) != null && taskListMap.get(creatat).size() > 0) {
            return;
        }
        // The group is registered before any task starts, because CallerRunsPolicy may run start
        // inline and an early failure there reports synchronously.
        taskListMap.put(creatat, groupTasks);
        for (int i = 0; i < tasks.size(); i++) {
            executeTask(tasks.get(i));
        }


    }

    public boolean getTaskMapOF(String creatat) {

        // True when creatat has no pending tasks, whether it was never registered or its group has
        // emptied.
        return taskListMap.get(creatat) == null || taskListMap.get(creatat).size() <= 0;
    }

    public void startLoadResource(String creatat, int type, List<PutObjectRequest> putRequests, RecordBean recordBean, OSSAsyncTaskListener loadListener) {
        setListener(loadListener);
        createOSSAsynchronousTasks(putRequests);
        executeGlideTasks(creatat, type, recordBean);
        KLog.d("资源加载", "总共任务数量[" + getTaskMap(creatat) + "]");
    }

    @Override
    public void onShutdownNow() {
        KLog.d(tag, "掉调用了#stopAllTask,已停止所有资源加载任务");
        clear();
        isShutdownNow = true;
    }

    public interface OSSAsyncTaskListener {
        void onProgress(int finishedCount);

        void onFinish(String creatat, RecordBean recordBean);

        void onFailed();
    }

}
