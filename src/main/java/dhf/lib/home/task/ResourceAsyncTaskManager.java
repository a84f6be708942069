/*
 * Loads a batch of device resources on a thread pool and reports combined progress to one
 * listener. startLoadResource filters the device's pictures against a persisted set of
 * already-loaded URLs. It queues one Glide task per remaining picture, and adds setting and color
 * tasks only when their caches are empty. Each pending task is keyed by its UUID in taskMap, and
 * onFinish removes successful ones and turns the count of finished tasks into a percentage. When
 * the map empties, everything is stopped; because clear rebuilds the pool, a batch must be created
 * before its tasks are executed.
 */
package dhf.lib.home.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description : 资源加载线程池
 */
public class ResourceAsyncTaskManager implements AsyncTaskFinishListener {
    private final String tag = "资源加载";
    private static ResourceAsyncTaskManager instance;
    /**
     * URLs of the current Glide batch; replaced by createGlideTasks and emptied by clear.
     */
    private volatile List<String> urls;    // 需要加载的资源链接地址
    /**
     * Pending tasks keyed by task UUID string; the value is the URL for Glide tasks and the UUID
     * itself for setting and color tasks, and the size is the number of unfinished tasks.
     */
    private volatile Map<String, String> taskMap;    // 任务列表
    /**
     * Set to 100 divided by totalTasks each time tasks are added, so 4 tasks give 25.
     */
    private float averageProgress;    // 每个任务的平均进度
    /**
     * In-memory copy of the persisted set of loaded picture URLs; getGlideCacheDevice replaces it
     * with the stored copy when one exists.
     */
    private volatile Set<String> cacheDeviceSet; //已缓存资源的设备集合
    /**
     * Set by onShutdownNow so callbacks from a stopped batch are ignored; executeTask resets it
     * when new work is submitted.
     */
    private volatile boolean isShutdownNow;
    private ResourceAsyncTaskListener listener;    // 任务的监听器
    private ThreadPoolExecutor threadPool;
    /**
     * Tasks in the current batch, finished or not; getProgress compares it with the size of
     * taskMap.
     */
    private int totalTasks;

    /**
     * Lazily creates the shared instance with double-checked locking; the constructor is public,
     * so other instances can also exist.
     */
    public static ResourceAsyncTaskManager getInstance() {
        if (null == instance) {
            synchronized (ResourceAsyncTaskManager.class) {
                if (null == instance) {
                    instance = new ResourceAsyncTaskManager();
                }
            }
        }
        return instance;
    }

    public ResourceAsyncTaskManager() {
        urls = new ArrayList<>(15);
        taskMap = new HashMap<>(16);
        cacheDeviceSet = new HashSet<>();
    }

    /**
     * Resets the batch state, shuts down the previous pool and builds a new one. Every task
     * submitted after this call goes to the new pool.
     */
    public void clear() {
        urls.clear();
        taskMap.clear();
        averageProgress = 0.0f;
        totalTasks = 0;
        initThreadPool();
    }

    /**
     * Shuts down the previous pool (already queued work still runs, new work is refused) and
     * builds one with 1 core thread, up to 30 threads and a queue of 30. When the queue is full
     * and all 30 threads are busy, CallerRunsPolicy runs the task on the submitting thread instead
     * of rejecting it.
     */
    private void initThreadPool() {
        if (threadPool != null) threadPool.shutdown();
        threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS,
                new LinkedBlockingQueue<>(30), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Starts a new batch: clear drops earlier tasks and rebuilds the pool, then the list is copied
     * and the share recomputed, e.g. 4 URLs give 100 / 4 = 25 per task. Tasks are only submitted
     * later, by executeGlideTasks.
     */
    public void createGlideTasks(List<String> urls) {
        KLog.d(tag,ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成Glide任务池，任务数量 - " + urls.size());
        clear();
        this.urls.addAll(urls);
        totalTasks = this.urls.size();
        averageProgress = 100.0f / totalTasks;
    }

    public synchronized void executeGlideTasks() {
        for (String url : urls) {
            create(url);
        }
    }

    /**
     * Returns the number of pending tasks in taskMap.
     */
    public int getTaskMap() {
        return taskMap.size();
    }

    /**
     * 为Manager追加设备设置资源加载任务
     */
    private DeviceSettingTask deviceSettingTask;
    /**
     * Adds the device-setting task to the running batch and submits it at once; raising totalTasks
     * shrinks every share, e.g. 4 Glide tasks plus this one give 100 / 5 = 20 each.
     */
    public void additionalDeviceSettingTask(int vid, int pid) {
        KLog.d(tag,ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成设备配置加载任务");

        DeviceSettingTask task = new DeviceSettingTask(vid, pid, this);
        this.deviceSettingTask=task;
        this.taskMap.put(task.getUuidStr(), task.getUuidStr());
        totalTasks++;
        this.averageProgress = 100.0f / totalTasks;
        executeTask(task);
    }
    /**
     * 为Manager追加产品绑定的颜色加载任务
     */
    public void additionalDeviceColorTask(String mac,int vid, int pid) {
        KLog.d(tag,ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成产品颜色配置加载任务");
        GetBindColorTask task = new GetBindColorTask(mac,vid,pid,this);
        this.taskMap.put(task.getUuidStr(), task.getUuidStr());
        // Each share is 100 divided by the total task count, this one included.
        totalTasks++;
        this.averageProgress = 100.0f / totalTasks;
        executeTask(task);
    }

    /**
     * Each submission clears the shutdown flag, so a batch started after stopAllTask reports
     * results again. The task's start runs on a pool thread, or on the caller's thread when the
     * pool is saturated.
     */
    private void executeTask(AbstractSyncTask task) {
        isShutdownNow = false;
        threadPool.execute(task::start);
    }

    /**
     * 取消所有任务
     */
    public void stopAllTask() {
        // shutdownNow interrupts running tasks and drops queued ones; clear then builds a fresh
        // pool, and onShutdownNow raises the flag that makes onFinish ignore late callbacks from
        // the stopped tasks.
        threadPool.shutdownNow();
        clear();
        onShutdownNow();
    }
    public boolean isShutdownNow() {
        return isShutdownNow;
    }

    public void setListener(ResourceAsyncTaskListener listener) {
        this.listener = listener;
    }

    private synchronized void create(String url) {

        GlideSyncTask task = new GlideSyncTask(url, this);

        // The entry is added before submission, so a task that finishes quickly finds its UUID to
        // remove.
        taskMap.put(task.getUuidStr(), url);

        executeTask(task);
    }

    private int getProgress() {
        // Counts shares for finished tasks, rounded up. With a share of 25, 4 tasks in all and 2
        // left: ceil(25 * (4 - 2)) = 50.
        return (int) Math.ceil(averageProgress * (totalTasks - taskMap.size()));
    }

    /**
     * 任务结束
     *
     * @param uuid      - 任务ID
     * @param isSuccess - 是否成功
     */
    @Override
    public void onFinish(String uuid, String url, boolean isSuccess) {
        // Callbacks arriving after stopAllTask, or after the pool was shut down, only reset state
        // and reach neither progress nor the listener.
        if (threadPool.isShutdown() || isShutdownNow) {
            clear();
            return;
        }
        if (isSuccess) {
            // Records the URL through the shared instance, so it lands in that instance's set even
            // when this manager was built directly; empty URLs are skipped there.
            getInstance().putGlideCacheDevice(url);
            this.taskMap.remove(uuid);
            int progress = getProgress();
            KLog.d(tag,"当前加载任务执行完成 任务ID[" + uuid + "], 剩余任务 - " + this.taskMap.size() + ", 当前进度 - " + progress + "%");
            if (listener != null) {
                listener.onProgress(progress);
            }
            // When the last pending task succeeds, the listener gets onFinish before stopAllTask
            // shuts the pool down and resets the batch.
            if (this.taskMap.size() == 0) {
                KLog.w(tag,"加载任务执行结束 任务ID[" + uuid + "], 剩余任务 - " + this.taskMap.size());
                if (listener != null) {
                    listener.onFinish();
                }
                stopAllTask();
            }
        } else {
            // A failed task is not removed from taskMap, so progress stays below 100 and onFinish
            // isn't sent for this batch; the listener gets onFailed once per failed task.
            KLog.d(tag,"加载任务执行失败 任务ID[" + uuid + "], 剩余任务 - " + this.taskMap.size() + ", 失败URL : " + url);
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void onFinish(String taskID, String url, boolean isSuccess, RecordBean record) {

    }

    /**
     * Resets the batch and raises the flag; stopAllTask calls this after its own clear, so the
     * pool is rebuilt a second time.
     */
    @Override
    public void onShutdownNow() {
        KLog.d(tag, "掉调用了#stopAllTask,已停止所有资源加载任务");
        this.clear();
        this.isShutdownNow = true;
    }

    /**
     * Entry point for one device: only pictures missing from the cached set are loaded. The
     * setting task is added only when nothing is cached under the vid_pid.txt name, and the color
     * task only when no color is cached for mac. If nothing is pending afterwards,
     * callback.onFinish is called directly on this thread.
     */
    public void startLoadResource(DevicePicBean devicePicBean, ResourceAsyncTaskListener callback, int vid, int pid,String mac) {
        List<String> allPicture = devicePicBean.allValidPictures();
        List<String> needLoadPicture = new ArrayList<>();
        Set<String> cacheDeviceSet = getGlideCacheDevice();

        if (cacheDeviceSet == null) {
            needLoadPicture.addAll(allPicture);
        } else {
            for (String picture : allPicture) {
                if (!cacheDeviceSet.contains(picture)) {
                    // 需要加载
                    needLoadPicture.add(picture);
                }
            }
        }
        this.setListener(callback);
        this.createGlideTasks(needLoadPicture);
        this.executeGlideTasks();
        if (TextUtils.isEmpty(CacheUtil.getDeviceSettingFile(getFileName(vid,pid)))){
            this.additionalDeviceSettingTask(vid, pid);
        }

        if (TextUtils.isEmpty(CacheUtil.getDeviceColor(mac))){
            this.additionalDeviceColorTask(mac,vid, pid);
        }

        int size = getTaskMap();
        KLog.d(tag,"总共任务数量[" + size + "]");
        if (size == 0) {
            KLog.d(tag,"缓存过URL，不再加载资源");
            callback.onFinish();
        }
    }

    public interface ResourceAsyncTaskListener {

        void onProgress(int progress);

        void onFailed();

        void onFinish();
    }

    /**
     * Adds the URL to the in-memory set and rewrites the whole set as JSON, so the stored copy
     * grows with every successful load.
     */
    public void putGlideCacheDevice(String pic){
        if (TextUtils.isEmpty(pic)){
            return;
        }
        cacheDeviceSet.add(pic);
        CacheUtil.putGlideCacheDevice(new Gson().toJson(cacheDeviceSet));
    }
    /**
     * Reloads the set from storage when a saved string exists, replacing the in-memory one;
     * otherwise the in-memory set, possibly empty, is returned unchanged.
     */
    public Set<String> getGlideCacheDevice(){
        String savedStr=CacheUtil.getGlideCacheDevice();
        if (!savedStr.isEmpty()){
            cacheDeviceSet=new Gson().fromJson(savedStr,new TypeToken<HashSet<String>>(){}.getType());
        }
        KLog.d(tag,"缓存资源 - "+ (cacheDeviceSet != null?Arrays.toString(cacheDeviceSet.toArray()):savedStr));
        return cacheDeviceSet;
    }

    /**
     * Cache file name for a device, e.g. vid 1 and pid 2 give "1_2.txt".
     */
    public String getFileName(int vid, int pid) {
        return vid + "_" + pid + ".txt";

    }

}
