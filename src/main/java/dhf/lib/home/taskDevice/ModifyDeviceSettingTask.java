/*
 * Sends one device-setting change (a type code plus raw bytes) to a Bluetooth device through the
 * RCSP controller and reports the outcome twice: first to the finish listener given by whoever
 * scheduled the task, then as a ModifyDeviceEvent posted on the shared syncModifyDeviceMDL
 * LiveData from SyncTaskManager. Both reports happen inside the SDK callback, so start() returns
 * before the result is known. The event carries the original type and data so observers can tell
 * which change finished.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.utils.KLog;

/**
 * 更改设备配置任务
 */
public class ModifyDeviceSettingTask extends AbstractSyncTask {

    /**
     * 同步结果数据模型
     */
    private final MutableLiveData<ModifyDeviceEvent> syncMDL = SyncTaskManager.getInstance().syncModifyDeviceMDL;

    /**
     * 需要更改设备配置的设备
     */
    private final BluetoothDevice device;

    /**
     * 配置项类型
     */
    private final int type;

    /**
     * 配置数据
     */
    private final byte[] data;

    private ModifyDeviceEvent event;

    public ModifyDeviceSettingTask(BluetoothDevice device, int type, byte[] data, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.type = type;
        this.data = data;
    }

    @Override
    public void start() {
        super.addRepetitions();
        // The callback's device parameter shadows the field, hence
        // ModifyDeviceSettingTask.this.device for the listener while the event keeps the
        // callback's device.
        RCSPController.getInstance().modifyDeviceSettingsInfo(device, type, data, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer integer) {
                // Nothing is logged or posted when no listener is set, so observers of syncMDL
                // only hear about tasks created with a listener; the listener is told before the
                // LiveData post.
                if (finishListener != null) {
                    KLog.d("数据同步任务", className + "---更改设备配置成功 ");
                    event = new ModifyDeviceEvent(true, device, integer, null, type, data);
                    finishListener.onFinish(true, ModifyDeviceSettingTask.this.device);
                    syncMDL.postValue(event);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                if (finishListener != null) {
                    KLog.d("数据同步任务", className + "---更改设备配置失败：" + error.toString());
                    // On failure the event carries -99 in place of the device's returned Integer,
                    // together with the BaseError.
                    event = new ModifyDeviceEvent(false, device, -99, error, type, data);
                    finishListener.onFinish(false, ModifyDeviceSettingTask.this.device);
                    syncMDL.postValue(event);
                }
            }
        });
    }

    /**
     * 更改设备配置的结果数据
     */
    public static class ModifyDeviceEvent {

        /**
         * 是否成功
         */
        private final boolean isSuccess;

        /**
         * 需要更改设备配置的设备
         */
        private final BluetoothDevice device;

        /**
         * 本次更改设备配置的返回值
         */
        private final Integer integer;

        /**
         * 错误信息
         */
        private final BaseError error;

        /**
         * 配置项类型
         */
        private final int type;

        /**
         * 配置数据
         */
        private final byte[] data;

        /**
         * Stores the given data array reference as is, so changing the array afterwards changes
         * what getData returns.
         */
        public ModifyDeviceEvent(boolean isSuccess, BluetoothDevice device, Integer integer, BaseError error, int type, byte[] data) {
            this.isSuccess = isSuccess;
            this.device = device;
            this.integer = integer;
            this.error = error;
            this.type = type;
            this.data = data;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public Integer getInteger() {
            return integer;
        }

        public BaseError getError() {
            return error;
        }

        public int getType() {
            return type;
        }

        public byte[] getData() {
            return data;
        }
    }
}
