/*
 * Asks the RCSP controller for a Bluetooth device's system info, selected by type and mask, and
 * reports the result in two ways. The finish listener gets a success flag and the device.
 * Observers get a DevSysInfoEvent posted to a LiveData owned by the SyncTaskManager singleton.
 * start records one attempt and then sends the request. The callback builds the event, notifies
 * the listener first and posts the event second. If no finish listener was given, the callback
 * does nothing, so no event reaches observers.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.utils.KLog;

public class DevSysInfoTask extends AbstractSyncTask {
    private final BluetoothDevice device;
    private final int type;
    private final int mask;

    /**
     * Read from the SyncTaskManager singleton when the task is created, so every DevSysInfoTask
     * posts to the same stream.
     */
    private final MutableLiveData<DevSysInfoEvent> syncMDL = SyncTaskManager.getInstance().syncDevSysInfoMDL;
    /**
     * Replaced by each callback, so it holds the newest result.
     */
    private DevSysInfoEvent event;

    public DevSysInfoTask(BluetoothDevice device, int type, int mask, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.type = type;
        this.mask = mask;
    }

    @Override
    public void start() {
        //增加次数
        super.addRepetitions();

        RCSPController.getInstance().getDevSysInfo(device, type, mask, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean aBoolean) {
                // Without a listener this branch is skipped, and observers of the shared LiveData
                // get nothing either.
                if (finishListener != null) {
                    KLog.d("数据同步任务", className + "---获取设备系统信息成功 ");
                    // The type and mask go back into the event so observers can match it to the
                    // request it answers; the error stays null.
                    event = new DevSysInfoEvent(true, device, aBoolean, null, type, mask);
                    finishListener.onFinish(true, device);
                    // postValue hands the event to the main thread later, so the listener always
                    // runs before observers see it; if several posts land before the main thread
                    // runs, only the last is delivered.
                    syncMDL.postValue(event);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError e) {
                if (finishListener != null) {
                    KLog.d("数据同步任务", className + "---获取设备系统信息失败：" + e.toString());
                    // On failure the result is forced to false and the BaseError is kept for
                    // observers.
                    event = new DevSysInfoEvent(false, device, false, e, type, mask);
                    finishListener.onFinish(false, device);
                    syncMDL.postValue(event);
                }
            }
        });
    }

    /**
     * Immutable result sent to LiveData observers; every field is set in the constructor.
     */
    public static class DevSysInfoEvent {
        private final boolean isSuccess;
        private final BluetoothDevice device;
        private final Boolean aBoolean;
        private final BaseError error;
        private final int type;
        private final int mask;

        public DevSysInfoEvent(boolean isSuccess, BluetoothDevice device, Boolean aBoolean, BaseError error, int type, int mask) {
            this.isSuccess = isSuccess;
            this.device = device;
            this.aBoolean = aBoolean;
            this.error = error;
            this.type = type;
            this.mask = mask;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public Boolean getaBoolean() {
            return aBoolean;
        }

        public BaseError getError() {
            return error;
        }

        public int getType() {
            return type;
        }

        public int getMask() {
            return mask;
        }
    }
}
