/*
 * Runs OSSTask uploads on a thread pool as a lazily created singleton and tracks the outstanding
 * ones by uuid. startLoadResource sets the listener, replaces the pending request list through
 * createOssTasks, then executeGlideTasks turns each request into a task and submits it. Every task
 * reports back through the three-argument onFinish. A success removes its uuid, and once none
 * remain the listener's onFinish runs and stopAllTask follows. A failure only calls onFailed.
 * After a stop, callbacks are dropped until executeTask clears isShutdownNow again.
 */
package dhf.lib.home.task;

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

/**
 * 辅助线程工具管理类
 */
public class OssAsyncTaskManager implements AsyncTaskFinishListener{
	private final String tag = "OSS";
	private OSSAsyncTaskListener listener;
	public interface OSSAsyncTaskListener {
		void onFinish();
		void onFailed();
		void onProgress(int progress);
	}
	private static OssAsyncTaskManager instance;
	private volatile List<PutObjectRequest> urls = new ArrayList<>(15);
	/**
	 * Maps each task's uuid to its request until that task succeeds; failed tasks stay here, so a
	 * batch reaches the empty-map branch of onFinish only when every task has succeeded.
	 */
	private volatile Map<String, PutObjectRequest> taskMap = new HashMap<>(16);
	private volatile Set<String> cacheDeviceSet = new HashSet<>();
	private ThreadPoolExecutor threadPool;

	/**
	 * Holds the most recent task made by additionalDeviceSettingTask.
	 */
	private OSSTask deviceSettingTask;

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
	public OssAsyncTaskManager() {

	}

	/**
	 * Builds a new pool on every call; the old pool is shut down, letting its already submitted
	 * tasks finish.
	 */
	public void clear() {
		urls.clear();
		taskMap.clear();
		if (threadPool != null) {
			threadPool.shutdown();
		}
		initThreadPool();
	}

	private void initThreadPool() {
		// One core thread, at most 30 threads and a 30-slot queue; with 30 threads busy and 30
		// requests queued, a further start runs on the submitting thread through CallerRunsPolicy.
		this.threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS, //
				new LinkedBlockingQueue<>(30), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public int getTaskMap(){
		return taskMap.size();
	}

	/**
	 * 添加设备配置加载任务
	 */
	public void additionalDeviceSettingTask(PutObjectRequest put){
		KLog.d(tag,OssAsyncTaskManager.class.getCanonicalName() + "正在生成设备配置加载任务");
		deviceSettingTask = new OSSTask(put, this);
		// The uuid is registered before execution so that a callback arriving quickly finds and
		// removes its entry.
		taskMap.put(deviceSettingTask.getUuidStr(), put);
		executeTask(deviceSettingTask);
	}

	/**
	 * 执行任务
	 * @param task 任务
	 */
	private void executeTask(AbstractSyncTask task) {
		// Clearing the flag lets callbacks of newly submitted tasks be counted again after an
		// earlier stop.
		isShutdownNow = false;
		if (threadPool == null) {
			initThreadPool();
		}
		threadPool.execute(task::start);
	}

	/**
	 * 停止所有下载任务
	 */
	public void stopAllTask() {
		// 清空下载
		if (threadPool != null) {
			threadPool.shutdownNow();
		}
		clear();
		// clear has already replaced the interrupted pool with a fresh one, so from here on, late
		// callbacks are dropped only through the isShutdownNow flag.
		onShutdownNow();

	}

	private volatile boolean isShutdownNow;
	public boolean isShutdownNow() {
		return isShutdownNow;
	}

	public void setListener(OSSAsyncTaskListener listener) {
		this.listener = listener;
	}

	/**
	 * 创建下载任务回调
	 * @param result          成功状态
	 */
	@Override
	public void onFinish(String uuid, String url, boolean result) {
		// On this path clear rebuilds the pool and empties taskMap, so no listener call is made.
		if (threadPool.isShutdown() || isShutdownNow){
			clear();
			return;
		}
		if (result){
			taskMap.remove(uuid);
			KLog.d(tag,"当前加载任务执行完成 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskMap.size());
			// 判断任务为空
			if (taskMap.size() == 0) {
				KLog.w(tag,"加载任务执行结束 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskMap.size());
				if (listener != null) listener.onFinish();
				// Completing the batch also stops the manager, so the later callback of any task
				// still running is ignored.
				stopAllTask();
			}
		} else {
			KLog.d(tag,"加载任务执行失败 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskMap.size() + ", 失败URL : " + url);
			if (listener != null) listener.onFailed();
		}
	}

	/**
	 * The RecordBean variant is not used by this manager.
	 */
	@Override
	public void onFinish(String uuid, String url, boolean result, RecordBean recordBean) {}

	/**
	 * 创建所有任务
	 */
	public void createOssTasks(List<PutObjectRequest> putList) {
		KLog.d(tag,ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成OSS任务池，任务数量 - " + urls.size());
		// clear also empties taskMap and swaps the pool, so tasks of an earlier batch are no
		// longer counted.
		clear(); // 清空之前的数据
		urls.addAll(putList);
	}

	/**
	 * 批量创建并执行下载任务
	 */
	public synchronized void executeGlideTasks() {
		for (PutObjectRequest url : urls) {
			create(url);
		}
	}

	/**
	 * 创建按任务
	 */
	private synchronized void create(PutObjectRequest url) {
		OSSTask task = new OSSTask(url,  this);
		taskMap.put(task.getUuidStr(), url);
		executeTask(task);
	}

	/**
	 * 加载URL资源
	 * @param putObjectRequestList URL合集
	 * @param listener             回调
	 */
	public void startLoadResource(List<PutObjectRequest> putObjectRequestList, OSSAsyncTaskListener listener) {
		// The listener must be set before tasks start, because a task can finish and call back
		// during executeGlideTasks.
		this.setListener(listener);
		createOssTasks(putObjectRequestList);
		executeGlideTasks();
		KLog.d("资源加载","总共任务数量[" + getTaskMap() + "]");
	}

	@Override
	public void onShutdownNow() {
		KLog.d(tag,"掉调用了#stopAllTask,已停止所有资源加载任务");
		isShutdownNow = true;
		clear();
	}
}
