/*
 * Fetches the watch system's free space through D12Manager and posts it to a LiveData shared
 * through the SyncTaskManager singleton. -1 stands for failure. The finish listener gets a success
 * flag and the device the task was built with. A null device fails at once, without querying.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.manager.D12Manager;

public class GetWatchSysLeftSizeTask extends AbstractSyncTask {
    /**
     * Observers get the size on success and -1L on any failure.
     */
    private final MutableLiveData<Long> syncMDL = SyncTaskManager.getInstance().syncWatchSysLeftSizeMDL;
    private BluetoothDevice device;
    private static final String TAG = "数据同步任务-表盘-获取手表系统剩余空间大小";

    public GetWatchSysLeftSizeTask(BluetoothDevice device, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
    }

    @Override
    public void start() {
        // With no device, this path posts -1, reports failure to the listener and returns without
        // calling addRepetitions.
        if (device == null) {
            super.maximumNumberOfRepeats();
            syncMDL.postValue(-1L);
            if (finishListener != null) finishListener.onFinish(false, device);

            KLog.d(TAG, "device is null");
            return;
        }

        //增加次数
        super.addRepetitions();

        // The device is not passed to D12Manager; it is used only in the listener calls.
        D12Manager.getInstance().getWatchSysLeftSize(new OnWatchOpCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                KLog.w(TAG, "获取手表系统剩余空间大小 : " + aLong);

                syncMDL.postValue(aLong);
                if (finishListener != null) finishListener.onFinish(true, device);
            }

            @Override
            public void onFailed(BaseError baseError) {
                KLog.w(TAG, "获取手表系统剩余空间大小失败 : " + baseError.getCode() + ", " + baseError.getMessage());

                // This is the same -1L as the null-device path, so observers cannot tell the two
                // failures apart.
                syncMDL.postValue(-1L);
                if (finishListener != null) finishListener.onFinish(false, device);
            }
        });
    }
}
