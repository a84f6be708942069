/*
 * Singleton that runs a batch of OSSTask uploads on a bounded thread pool and tracks the
 * unfinished ones in taskMap, keyed by task uuid. startLoadResource sets the listener, copies the
 * requests via createOssTasks, then starts one task per request; each task answers through the
 * three-argument onFinish. A success removes its entry, and once the map is empty the listener
 * hears onFinish and everything is stopped; a failure only triggers listener.onFailed.
 * createOssTasks must come before executeGlideTasks, because its clear would discard the entries
 * of tasks already started.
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

public class OssAsyncTaskManager implements AsyncTaskFinishListener {
    private final String tag = "OSS";
    private static OssAsyncTaskManager instance;
    private ThreadPoolExecutor threadPool;

    private volatile List<PutObjectRequest> putRequests = new ArrayList<>(15);
    /**
     * Maps each pending task uuid to its request; the size is the remaining count that decides
     * when the batch is done.
     */
    private volatile Map<String, PutObjectRequest> taskMap = new HashMap<>(16);
    private OSSTask deviceSettingTask; //设备配置任务
    private OSSAsyncTaskListener listener;

    private volatile Set<String> cacheDeviceSet = new HashSet<>();

    public static OssAsyncTaskManager getInstance() {
        if (instance == null) {
            synchronized (OssAsyncTaskManager.class) {
                if (instance == null) {
                    instance = new OssAsyncTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the bookkeeping and swaps in a fresh pool. The previous pool is shut down, letting its
     * already submitted tasks finish.
     */
    public void clear() {
        putRequests.clear();
        taskMap.clear();
        if (threadPool != null) {
            threadPool.shutdown();
        }
        initThreadPool();
    }

    private void initThreadPool() {
        // Core 1, max 30, queue 30: the first task takes the core thread, the next 30 wait in the
        // queue, and further ones add threads up to 30. From the 61st task in flight,
        // CallerRunsPolicy runs start on the submitting thread.
        threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS,
                new LinkedBlockingQueue<>(30),
                new ThreadPoolExecutor.CallerRunsPolicy()); //设置线程池
    }

    public int getTaskMap() {
        return taskMap.size();
    }

    //设备配置加载任务
    public void additionalDeviceSettingTask(PutObjectRequest putRequest) {
        KLog.d(tag, OssAsyncTaskManager.class.getCanonicalName() + "正在生成设备配置加载任务");
        deviceSettingTask = new OSSTask(putRequest, this);
        taskMap.put(deviceSettingTask.getUuidStr(), putRequest);
        executeTask(deviceSettingTask);
    }

    private void executeTask(AbstractSyncTask task) {
        // Resetting the flag lets callbacks from newly started tasks be counted again after a
        // stopAllTask.
        isShutdownNow = false;
        if (threadPool == null) {
            initThreadPool();
        }
        threadPool.execute(task::start);
    }

    /**
     * @DESCRIPTION: 停止执行所有加载任务
     */
    public void stopAllTask() {
        if (threadPool != null) {
            // shutdownNow interrupts the old workers; clear then installs a new pool, and
            // onShutdownNow sets isShutdownNow so late callbacks only reset state.
            threadPool.shutdownNow();
        }
        clear();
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
    public void onFinish(String taskId, String url, boolean isSuccess) {
        if (threadPool.isShutdown() || isShutdownNow) {
            clear();
        } else {
            // Failed tasks stay in taskMap, so the batch never reaches zero: with three requests
            // where one fails, two successes leave size 1, and the listener gets onFailed once and
            // never onFinish.
            if (isSuccess) {
                taskMap.remove(taskId);
                KLog.d(tag, "当前加载任务执行完成 任务ID[" + taskId + "]"
                        + ", 剩余任务 - " + taskMap.size());
                if (taskMap.size() == 0) {
                    KLog.w(tag, "加载任务执行结束 任务ID[" + taskId + "]"
                            + ", 剩余任务 - " + taskMap.size());
                    if (listener != null)
                        listener.onFinish();
                    stopAllTask();
                }
            } else {
                KLog.d(tag, "加载任务执行失败 任务ID[" + taskId + "]"
                        + ", 剩余任务 - " + taskMap.size() + ", 失败URL : " + url);

                if (listener != null)
                    listener.onFailed();
            }
        }
    }

    /**
     * OSSTask only calls the three-argument form, so this overload does nothing.
     */
    @Override
    public void onFinish(String taskId, String url, boolean isSuccess, RecordBean record) {

    }

    public void createOssTasks(List<PutObjectRequest> putRequests) {
        KLog.d(tag, ResourceAsyncTaskManager.class.getCanonicalName()
                + "正在生成OSS任务池，任务数量 - " + this.putRequests.size());
        clear();
        // The elements are copied into this.putRequests, so later changes to the caller's list do not
        // alter the batch.
        this.putRequests.addAll(putRequests);
    }

    /**
     * @DESCRIPTION: 执行加载任务
     */
    public synchronized void executeGlideTasks() {
        for (PutObjectRequest putRequest : putRequests) {
            create(putRequest);
        }
    }

    private synchronized void create(PutObjectRequest putRequest) {
        OSSTask task = new OSSTask(putRequest, this);
        taskMap.put(task.getUuidStr(), putRequest);
        executeTask(task);
    }

    public void startLoadResource(List<PutObjectRequest> putRequests, OSSAsyncTaskListener loadListener) {
        setListener(loadListener);
        createOssTasks(putRequests);
        executeGlideTasks();
        KLog.d("资源加载", "总共任务数量[" + getTaskMap() + "]");
    }

    @Override
    public void onShutdownNow() {
        KLog.d(tag, "掉调用了#stopAllTask,已停止所有资源加载任务");
        clear();
        isShutdownNow = true;
    }

    public interface OSSAsyncTaskListener {
        void onProgress(int finishedCount);

        void onFinish();

        void onFailed();
    }

}
