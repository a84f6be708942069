/*
 * Downloads the resources a device needs and reports progress as tasks finish. startLoadResource
 * keeps only the image URLs missing from the persisted cache, runs one task per URL on a shared
 * thread pool, and adds a settings task and a colour task when those are not cached. Every task
 * calls back onFinish with its uuid. Each success is removed from taskMap, and progress is the
 * share of tasks removed so far. When taskMap empties, the listener gets onFinish and everything
 * is stopped and reset. The pool only exists after clear() has run, so createGlideTasks must come
 * before any additional task.
 */
package dhf.lib.base.utils.asynctask;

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
 * 资源加载异步任务管理
 */

public class ResourceAsyncTaskManager implements AsyncTaskFinishListener {
    /**
     * Image URLs of the current batch, filled by createGlideTasks and walked by executeGlideTasks.
     */
    private volatile List<String> urls;
    /**
     * Keyed by task uuid. The value is the URL for image tasks and the uuid itself for settings
     * and colour tasks. Its size is the number of pending tasks.
     */
    private volatile Map<String, String> taskMap;
    /**
     * URLs that finished successfully, mirrored to CacheUtil as a JSON array. getGlideCacheDevice
     * replaces it with the stored copy.
     */
    private volatile Set<String> cacheDeviceSet;
    private static ResourceAsyncTaskManager instance;
    /**
     * Set true by onShutdownNow and reset to false on every submit. While it is true, onFinish
     * only clears state and ignores the result.
     */
    private volatile boolean isShutdownNow;
    /**
     * Percent contributed by one task, always recomputed as 100 / totalTasks.
     */
    private float averageProgress;
    private ResourceAsyncTaskListener listener;
    private ThreadPoolExecutor threadPool;
    private final String tag = "资源加载";
    private DeviceSettingTask deviceSettingTask;
    private int totalTasks;

    public ResourceAsyncTaskManager() {
        this.urls = new ArrayList<>(15);
        this.taskMap = new HashMap<>(16);
        cacheDeviceSet = new HashSet<>();
    }

    /**
     * Lazily creates the shared instance. onFinish goes through it to record cached URLs.
     */
    public static ResourceAsyncTaskManager getInstance() {
        if (instance == null) {
            synchronized (ResourceAsyncTaskManager.class) {
                if (instance == null) {
                    instance = new ResourceAsyncTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清空任务
     */
    public void clear() {
        urls.clear();
        taskMap.clear();
        averageProgress = 0f;
        totalTasks = 0;
        // Each clear shuts down the previous pool and builds a new one.
        initThreadPool();
    }

    /**
     * 初始化线程池
     */
    @SuppressWarnings("all")
    private void initThreadPool() {
        if (threadPool != null) threadPool.shutdown();
        // One core thread and a queue of 30; extra threads up to 30 start only when the queue is
        // full. Beyond that, CallerRunsPolicy runs the task on the submitting thread. Idle extra
        // threads are released at once.
        threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS,
                new LinkedBlockingQueue<>(30), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * 创建Glide异步任务
     *
     * @param data 资源图片集合
     */
    public void createGlideTasks(List<String> data) {
        KLog.d(tag, ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成Glide任务池，任务数量 - " + data.size());
        clear();
        urls.addAll(data);
        totalTasks = urls.size();
        // With 4 URLs each task is worth 25%. With an empty list this is infinite until an
        // additional task recomputes it.
        averageProgress = 100f / totalTasks;
    }

    /**
     * 执行设备图片资源异步下载任务
     */
    public synchronized void executeGlideTasks() {
        for (String url : urls) {
            create(url);
        }
    }

    /**
     * Despite the name, returns the pending task count.
     */
    public int getTaskMap() {
        return taskMap.size();
    }

    /**
     * 创建设备配置下载任务
     *
     * @param productId 产品ID
     * @param deviceId  设备ID
     */
    public void additionalDeviceSettingTask(int productId, int deviceId) {
        KLog.d(tag, ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成设备配置加载任务");
        deviceSettingTask = new DeviceSettingTask(productId, deviceId, this);
        taskMap.put(deviceSettingTask.getUuidStr(), deviceSettingTask.getUuidStr());
        // The per-task share is recomputed: 4 URLs plus this task gives 5 tasks at 20% each.
        totalTasks++;
        averageProgress = 100f / totalTasks;
        executeTask(deviceSettingTask);
    }

    /**
     * 创建产品配网颜色下载任务
     *
     * @param colorKey  已配网颜色App文件名称Key
     * @param productId 产品ID
     * @param deviceId  设备ID
     */
    public void additionalDeviceColorTask(String colorKey, int productId, int deviceId) {
        KLog.d(tag, ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成产品颜色配置加载任务");
        GetBindColorTask getBindColorTask = new GetBindColorTask(colorKey, productId, deviceId, this);
        taskMap.put(getBindColorTask.getUuidStr(), getBindColorTask.getUuidStr());
        totalTasks++;
        averageProgress = 100f / totalTasks;
        executeTask(getBindColorTask);
    }

    /**
     * 执行任务
     *
     * @param abstractSyncTask 待执行的任务
     */
    private void executeTask(AbstractSyncTask abstractSyncTask) {
        isShutdownNow = false;
        // isShutdownNow is reset first so the result of a task submitted after a stop is not
        // thrown away.
        threadPool.execute(abstractSyncTask::start);
    }

    /**
     * 停止所有已提交的异步任务
     */
    public void stopAllTask() {
        // Interrupts running tasks. clear() then builds a fresh pool, and onShutdownNow raises the
        // flag so late callbacks are ignored.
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

    /**
     * 创建图片异步下载任务
     *
     * @param url 图片url
     */
    @SuppressWarnings("all")
    private synchronized void create(String url) {
        GlideSyncTask task = new GlideSyncTask(url, this);
        taskMap.put(task.getUuidStr(), url);
        executeTask(task);
    }

    /**
     * 获取当前资源加载进度
     *
     * @return 进度
     */
    private int getProgress() {
        // Progress counts finished tasks as the total task count minus the tasks still pending, times the
        // share per task. With 4 URLs plus the settings task the share is 20, so after one success
        // (5 - 4) * 20 = 20%.
        return (int) Math.ceil(averageProgress * (totalTasks - taskMap.size()));
    }

    @Override
    public void onFinish(String uuid, String url, boolean isSucceed) {
        // A callback arriving after a stop just resets state again.
        if (threadPool.isShutdown() || isShutdownNow) {
            clear();
        } else {
            if (isSucceed) {
                // The reported url becomes the cache key, so startLoadResource skips it next time.
                ResourceAsyncTaskManager.getInstance().putGlideCacheDevice(url);
                taskMap.remove(uuid);
                int progress = getProgress();
                KLog.d(tag, "当前加载任务执行完成 任务ID[" + uuid + "], 剩余任务 - " + taskMap.size() + ", 当前进度 - " + progress + "%");
                if (listener != null) listener.onProgress(progress);
                // The last pending task has succeeded, so the listener is told first and the
                // manager then resets itself.
                if (taskMap.size() == 0) {
                    KLog.w(tag, "加载任务执行结束 任务ID[" + uuid + "], 剩余任务 - " + taskMap.size());
                    if (listener != null) listener.onFinish();
                    stopAllTask();
                }
            } else {
                // A failed task stays in taskMap, so this batch never reaches 100% or calls
                // onFinish.
                KLog.d(tag, "加载任务执行失败 任务ID[" + uuid + "], 剩余任务 - " + taskMap.size() + ", 失败URL : " + url);
                // 失败加载
                if (listener != null) listener.onFailed();
            }
        }
    }

    /**
     * Callbacks carrying a RecordBean are ignored by this manager.
     */
    @Override
    public void onFinish(String uuid, String url, boolean isSucceed, RecordBean recordBean) {

    }

    @Override
    public void onShutdownNow() {
        KLog.d(tag, "掉调用了#stopAllTask,已停止所有资源加载任务");
        clear();
        isShutdownNow = true;
    }

    public void startLoadResource(DevicePicBean devicePicBean, ResourceAsyncTaskListener listener, int productId, int deviceId, String keyName) {
        // 筛选本地未保存资源图片
        List<String> resourceUrls = devicePicBean.allValidPictures();
        List<String> downloadUrls = new ArrayList<>();
        // A URL is downloaded only if it is not in the persisted set of successful URLs.
        Set<String> data = getGlideCacheDevice();
        if (data != null) {
            for (String url : resourceUrls) {
                if (!data.contains(url)) {
                    downloadUrls.add(url);
                }
            }
        } else {
            downloadUrls.addAll(resourceUrls);
        }

        setListener(listener);
        // createGlideTasks runs clear(), which builds the pool that executeGlideTasks and the
        // later tasks submit to.
        createGlideTasks(downloadUrls);
        executeGlideTasks();

        String fileName = getFileName(productId, deviceId);
        // 判断已配置过设备有配置缓存文件
        String content = CacheUtil.getDeviceSettingFile(fileName);
        if (TextUtils.isEmpty(content)) {
            // 创建设备配置下载任务
            additionalDeviceSettingTask(productId, deviceId);
        }


        String deviceColor = CacheUtil.getDeviceColor(keyName);
        if (TextUtils.isEmpty(deviceColor)) {
            additionalDeviceColorTask(keyName, productId, deviceId);
        }

        // Counted after every task is already submitted. Zero means all images, settings and
        // colour were cached.
        int size = getTaskMap();
        KLog.d(tag, "总共任务数量[" + size + "]");
        if (size == 0) {
            KLog.d(tag, "缓存过URL，不再加载资源");
            // Uses the listener parameter directly, with no null check.
            listener.onFinish();
        }
    }

    /**
     * Each call adds the URL to the in-memory set and rewrites the whole set as JSON.
     */
    public void putGlideCacheDevice(String url) {
        if (TextUtils.isEmpty(url)) return;
        cacheDeviceSet.add(url);
        Gson gson = new Gson();
        CacheUtil.putGlideCacheDevice(gson.toJson(cacheDeviceSet));
    }

    public Set<String> getGlideCacheDevice() {
        String cacheDevice = CacheUtil.getGlideCacheDevice();
        // An empty stored string keeps the current in-memory set.
        if (!cacheDevice.isEmpty()) {
            Gson gson = new Gson();
            cacheDeviceSet = gson.fromJson(cacheDevice, new TypeToken<HashSet<String>>() {
            }.getType());
        }
        KLog.d(tag, "缓存资源 - " + (cacheDeviceSet != null ? Arrays.toString(cacheDeviceSet.toArray()) : cacheDevice));
        return cacheDeviceSet;
    }

    public String getFileName(int productId, int deviceId) {
        // For example, product 12 and device 34 give "12_34.txt", the name used to look up the
        // cached settings file.
        return productId + "_" + deviceId + ".txt";
    }

    /**
     * Called from the thread that finishes a task: a pool thread, or the submitter under
     * CallerRunsPolicy.
     */
    public interface ResourceAsyncTaskListener {
        void onProgress(int progress);

        void onFinish();

        void onFailed();
    }
}
