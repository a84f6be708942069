package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

/**
 * 任务执行完成监听
 */
public interface SyncTaskFinishListener {
    /**
     * 任务执行完成回调
     *
     * @param isSuccess 是否成功
     * @param device    任务对应的设备
     */
    void onFinish(boolean isSuccess, BluetoothDevice device);
}
