/*
 * Runs upload batches on a thread pool and tracks them per serial number, as a lazily created
 * singleton. startLoadResource sets the listener, replaces the pending request list, and
 * executeGlideTasks wraps each request in an OSSAsynchronousTask. A batch is installed in
 * taskListMap and started only when that serial number has nothing pending. Tasks report back
 * through onFinish with the serial number in second place. The listener's onFinish gets the serial
 * number and RecordBean once that batch's map empties. Unlike a finished batch in
 * OssAsyncTaskManager, a finished batch here does not stop the pool.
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
public class OssAsyncTaskMapManager implements AsyncTaskFinishListener{
	private final String tag = "OSS";
	private OSSAsyncTaskListener listener;
	public interface OSSAsyncTaskListener {
		void onFinish(String serialNumber, RecordBean recordBean);
		void onFailed();
		void onProgress(int progress);
	}
	private static OssAsyncTaskMapManager instance;
	private volatile List<PutObjectRequest> urls = new ArrayList<>(15);
	/**
	 * Serial number to the uuid-to-request map of its batch; an emptied map stays in place and
	 * marks the serial number as free for a new batch.
	 */
	volatile Map<String, Map<String, PutObjectRequest>> taskListMap = new HashMap<>();
	private volatile Set<String> cacheDeviceSet = new HashSet<>();
	private ThreadPoolExecutor threadPool;

	private OSSAsynchronousTask deviceSettingTask;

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

	public OssAsyncTaskMapManager() {
	}

	/**
	 * Resets only the pending list, and the pool once it is shut down; taskListMap is kept, so
	 * batches for other serial numbers stay tracked.
	 */
	public void clear() {
		urls.clear();
		initThreadPool();
	}

	private void initThreadPool() {
		// A running pool is reused; executeTask has no null check, so clear, reached through
		// createOSSAsynchronousTasks, must run before any task is executed.
		if (threadPool != null && !threadPool.isShutdown()) {
			return;
		}
		this.threadPool = new ThreadPoolExecutor(1, 30, 0, TimeUnit.MICROSECONDS, //
				new LinkedBlockingQueue<>(30), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public int getTaskMap(String serialNumber){
		// An unknown serial number counts as zero tasks.
		return taskListMap.get(serialNumber) == null ? 0 : taskListMap.get(serialNumber).size();
	}

	/**
	 * 执行任务
	 * @param task 任务
	 */
	private void executeTask(AbstractSyncTask task) {
		isShutdownNow = false;
		threadPool.execute(task::start);
	}

	/**
	 * 停止所有下载任务
	 */
	public void stopAllTask() {
		// 清空下载
		clear();
		threadPool.shutdownNow();
		// The clear before shutdownNow keeps the running pool, and the clear in onShutdownNow then
		// builds a fresh one; taskListMap is kept, so serial numbers with unfinished entries stay
		// blocked in executeGlideTasks.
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
	public void onFinish(String uuid, String serialNumber, boolean result) {
		if (threadPool.isShutdown() || isShutdownNow){
			clear();
			return;
		}
		Map<String, PutObjectRequest> putObjectRequestMap = taskListMap.get(serialNumber);
		if (putObjectRequestMap == null) {
			// A serial number with no batch is reported as a failure without touching other
			// batches.
			listener.onFailed();
			return;
		} else {
			// The uuid is removed before the result is checked, so failed tasks also drain the
			// batch; with three tasks where the first fails and the others succeed, onFailed fires
			// once and onFinish fires on the third.
			putObjectRequestMap.remove(uuid);
		}
		if (result){
			KLog.d(tag,"当前加载任务执行完成 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskListMap.get(serialNumber).size());
			// 判断任务为空
			if (taskListMap.get(serialNumber).size() == 0) {
				KLog.w(tag,"加载任务执行结束 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskListMap.get(serialNumber).size());
				// This variant has no RecordBean, so the listener gets null.
				if (listener != null) listener.onFinish(serialNumber, null);
			}
		} else {
			if (listener != null) listener.onFailed();
		}
	}

	@Override
	public void onFinish(String uuid, String serialNumber, boolean result, RecordBean recordBean) {
		if (threadPool.isShutdown() || isShutdownNow){
			clear();
			return;
		}
		Map<String, PutObjectRequest> putObjectRequestMap = taskListMap.get(serialNumber);
		if (putObjectRequestMap == null) {
			listener.onFailed();
			return;
		} else {
			putObjectRequestMap.remove(uuid);
		}
		if (result){
			KLog.d(tag,"当前加载任务执行完成 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskListMap.get(serialNumber).size());
			// 判断任务为空
			if (taskListMap.get(serialNumber).size() == 0) {
				KLog.w(tag,"加载任务执行结束 " + "任务ID[" + uuid + "]" + ", 剩余任务 - " + taskListMap.get(serialNumber).size());
				if (listener != null) listener.onFinish(serialNumber, recordBean);
			}
		} else {
			if (listener != null) listener.onFailed();
		}
	}

	/**
	 * 创建所有任务
	 */
	public void createOSSAsynchronousTasks(List<PutObjectRequest> putList) {
		KLog.d(tag,ResourceAsyncTaskManager.class.getCanonicalName() + "正在生成OSS任务池，任务数量 - " + urls.size());
		// Unlike the other manager's clear, this one keeps taskListMap and a running pool, so only
		// the pending request list is replaced.
		clear(); // 清空之前的数据
		urls.addAll(putList);
	}

	/**
	 * 批量创建并执行下载任务
	 */
	public synchronized void executeGlideTasks(String serialNumber, int listSize, RecordBean recordBean) {
		Map<String, PutObjectRequest> mapTaskArray = new HashMap<>();
		List<OSSAsynchronousTask> arrayTask = new ArrayList<>();
		for (PutObjectRequest putObjectRequest : urls) {
			OSSAsynchronousTask task = new OSSAsynchronousTask(serialNumber, putObjectRequest, listSize, recordBean, this);
			mapTaskArray.put(task.getUuidStr(), putObjectRequest);
			arrayTask.add(task);
		}
		// All tasks are built first, but they are installed and run only when the serial number
		// has no pending entries; a second call for a serial number with two tasks still pending
		// builds tasks that are never executed.
		if (taskListMap.get(serialNumber) == null || taskListMap.get(serialNumber).size() <= 0) {
			taskListMap.put(serialNumber, mapTaskArray);
			for (int i = 0; i < arrayTask.size(); i++) {
				executeTask(arrayTask.get(i));
			}
		}
	}

    public boolean getTaskMapOF(String serialNumber){
        // True when the serial number has no pending tasks, the same test executeGlideTasks
        // applies before starting a batch.
        return taskListMap.get(serialNumber) == null || taskListMap.get(serialNumber).size() <= 0;
    }

    /**
	 * 加载URL资源
	 * @param serialNumber         唯一标识
	 * @param putObjectRequestList URL合集
	 * @param listener             回调
	 */
	public void startLoadResource(String serialNumber, int listSize, List<PutObjectRequest> putObjectRequestList, RecordBean recordBean, OSSAsyncTaskListener listener) {
		this.setListener(listener);
		createOSSAsynchronousTasks(putObjectRequestList);
		executeGlideTasks(serialNumber, listSize, recordBean);
		KLog.d("资源加载","总共任务数量[" + getTaskMap(serialNumber) + "]");
	}

	@Override
	public void onShutdownNow() {
		KLog.d(tag,"掉调用了#stopAllTask,已停止所有资源加载任务");
		// The flag stays set until the next executeTask, so callbacks from stopped tasks are
		// dropped.
		isShutdownNow = true;
		clear();
	}
}
