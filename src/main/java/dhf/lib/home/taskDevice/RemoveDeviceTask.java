/*
 * Removes a saved device in two steps: deletes its CommonDevice row from the local database, then
 * asks the RCSP controller to drop the matching history record. The outcome goes to the finish
 * listener and, as a RemoveDeviceEvent, onto the "lv_remove_device" LiveDataBus channel.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;

import dhf.lib.base.bean.RemoveDeviceEvent;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;

/**
 * 删除历史设备任务
 */
public class RemoveDeviceTask extends AbstractSyncTask {

    /**
     * 删除结果事件
     */
    private RemoveDeviceEvent event;

    /**
     * 待删除的通用设备
     */
    private CommonDevice commonDevice;

    /**
     * 待删除的蓝牙设备
     */
    private BluetoothDevice device;

    public RemoveDeviceTask(CommonDevice commonDevice, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.commonDevice = commonDevice;
        // The Bluetooth device is resolved only when a stored address exists; otherwise device
        // stays null and start() stops before touching the database.
        if (commonDevice != null && !TextUtils.isEmpty(commonDevice.getAddress())) {
            device = BluetoothUtil.getRemoteDevice(commonDevice.getAddress());
        }
    }

    @Override
    public void start() {
        super.maximumNumberOfRepeats();
        if (null == commonDevice || null == device) {
            super.maximumNumberOfRepeats();
            return;
        }
        KLog.d("数据同步任务", className + "---开始执行删除历史设备的同步任务");
        // The database row is deleted before the SDK call, so it is gone even when the history
        // removal later fails.
        DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
        HistoryBluetoothDevice history = new HistoryBluetoothDevice();
        history.setAddress(commonDevice.getAddress());
        // devType 5 maps to history type 0, every other devType to 1.
        if (commonDevice.getDevType() == 5) {
            history.setType(0);
        } else {
            history.setType(1);
        }
        RCSPController.getInstance().removeHistoryBtDevice(history, new IActionCallback<HistoryBluetoothDevice>() {
            @Override
            public void onSuccess(HistoryBluetoothDevice historyBluetoothDevice) {
                KLog.w("数据同步任务", className + "---删除历史设备记录成功");
                postSuccessMsg(historyBluetoothDevice.getAddress());
            }

            @Override
            public void onError(BaseError error) {
                KLog.d("数据同步任务", className + "---删除历史设备记录失败 - " + error.toString());
                // The failure path takes the address from the local history object, since the
                // error callback carries no device.
                postFailedMsg(history.getAddress(), error.getMessage());
            }
        });
    }

    /**
     * Both post methods do nothing without a listener, so no event reaches the bus then; artNo
     * receives the device address.
     */
    private void postSuccessMsg(String artNo) {
        if (finishListener != null) {
            event = new RemoveDeviceEvent(true, artNo, "");
            finishListener.onFinish(true, device);
            LiveDataBus.get("lv_remove_device").post(event);
        }
    }

    private void postFailedMsg(String artNo, String errorMsg) {
        if (finishListener != null) {
            event = new RemoveDeviceEvent(false, artNo, errorMsg);
            finishListener.onFinish(false, device);
            LiveDataBus.get("lv_remove_device").post(event);
        }
    }

}
