/*
 * Runs device sync tasks one at a time from a shared FIFO queue, and exposes LiveData channels
 * that carry their results. The head of the queue is the running task. It stays there until the
 * task calls onFinish, which removes it, may put it back at the tail, and then starts the new
 * head. Callers reach the manager through a lazily built singleton.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.utils.KLog;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncTaskManager implements SyncTaskFinishListener {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SyncTaskManager instance;
    private final Queue<AbstractSyncTask> syncTasks;
    private final ThreadPoolExecutor threadPool;
    /**
     * Set to the queue head on each startTask call, and kept after stopAllTask so that its
     * listener can be detached.
     */
    private AbstractSyncTask currentSyncTask;
    public final MutableLiveData<ADVInfoResponseTask.ADVInfoResponseEvent> syncADVInfoMDL;
    public final MutableLiveData<DevSysInfoTask.DevSysInfoEvent> syncDevSysInfoMDL;
    public final MutableLiveData<ModifyDeviceSettingTask.ModifyDeviceEvent> syncModifyDeviceMDL;
    public final MutableLiveData<SendDataToDeviceTask.SendDataToDeviceEvent> sendDataToDeviceMDL;
    public final MutableLiveData<GetCallbackBooleanTask.CallbackBooleanEvent> callbackCallMDL;
    public final MutableLiveData<BindColorTask.DeviceColorEvent> syncBindColorMDL;
    public final MutableLiveData<String> syncWatchDialMDL;
    public final MutableLiveData<Long> syncWatchSysLeftSizeMDL;

    public SyncTaskManager() {
        syncTasks = new LinkedBlockingQueue<>();
        syncADVInfoMDL = new MutableLiveData<>();
        syncDevSysInfoMDL = new MutableLiveData<>();
        syncModifyDeviceMDL = new MutableLiveData<>();
        sendDataToDeviceMDL = new MutableLiveData<>();
        callbackCallMDL = new MutableLiveData<>();
        syncBindColorMDL = new MutableLiveData<>();
        syncWatchDialMDL = new MutableLiveData<>();
        syncWatchSysLeftSizeMDL = new MutableLiveData<>();
        // 初始化线程池
        threadPool = new ThreadPoolExecutor(
                5, 10, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static SyncTaskManager getInstance() {
        if (instance == null) {
            synchronized (SyncTaskManager.class) {
                if (instance == null) {
                    instance = new SyncTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * A size of 1 after adding means nothing was queued or running, so the task starts now;
     * otherwise it waits for onFinish to reach it. For example, adding A and then B starts only A.
     */
    public void addTask(AbstractSyncTask syncTask) {
        syncTasks.add(syncTask);
        if (syncTasks.size() == 1) {
            startTask();
        }
    }

    public void addTaskDelay(AbstractSyncTask syncTask, int delayTime) {
        syncTask.setDelay(delayTime);
        addTask(syncTask);
    }

    private void startTask() {
        // peek leaves the task in the queue, so addTask still counts it and onFinish is the one
        // that removes it.
        currentSyncTask = syncTasks.peek();
        KLog.d("数据同步任务", "当前同步任务数量: " + syncTasks.size());
        if (null != currentSyncTask) {
            KLog.d("数据同步任务", SyncTaskManager.class.getCanonicalName() + "---启动SyncTask--->[" + currentSyncTask.getUuid().toString() + "]，" + currentSyncTask.getClass().getSimpleName());
            currentSyncTask.start();
            return;
        }
        KLog.d(SyncTaskManager.class.getCanonicalName(), "syncTask is null--->");
    }

    public void stopAllTask() {
        // Clearing the queue alone would not stop the running task from later calling onFinish and
        // starting whatever was queued after the clear, so its listener is also removed.
        syncTasks.clear();
        if (null != currentSyncTask) {
            currentSyncTask.setFinishListener(null);
        }
    }

    public SyncTask getCurrentSyncTask() {
        return currentSyncTask;
    }

    @Override
    public void onFinish(boolean isStop, BluetoothDevice device) {
        // This assumes the finished task is the queue head. poll returns null once stopAllTask has
        // emptied the queue, and then nothing further starts.
        AbstractSyncTask syncTask = syncTasks.poll();
        // A false flag marks a failed run. If allowAdd permits, the task goes back to the tail
        // with a delay of 1000, so a queue A,B in which A fails becomes B,A.
        if (!isStop && null != syncTask && syncTask.allowAdd()) {
            KLog.d("数据同步任务", SyncTaskManager.class.getCanonicalName() + "---当前任务[" + syncTask.getUuid().toString() + "]，" + syncTask.getClass().getSimpleName() + "执行失败");
            syncTask.setDelay(1000);
            syncTasks.add(syncTask);
        }
        if (null == syncTask) {
            return;
        }
        KLog.d("数据同步任务", SyncTaskManager.class.getCanonicalName() + "---onFinish--->[" + syncTask.getUuid().toString() + "]，" + syncTask.getClass().getSimpleName());
        startTask();
    }
}
