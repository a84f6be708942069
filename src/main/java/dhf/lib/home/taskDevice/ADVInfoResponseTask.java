/*
 * Asks a Bluetooth device for its settings information and publishes the outcome. start counts an
 * attempt and runs execution either at once or after delayMs. The RCSPController callback builds
 * an ADVInfoResponseEvent, tells the finish listener, then sets the event on a LiveData shared
 * through SyncTaskManager. Both outcomes are published only when a finish listener is set.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

import java.util.Objects;

public class ADVInfoResponseTask extends AbstractSyncTask {

    private final MutableLiveData<ADVInfoResponseEvent> syncMDL;
    private final BluetoothDevice device;
    private ADVInfoResponseEvent event;

    public ADVInfoResponseTask(BluetoothDevice device, SyncTaskFinishListener finishListener) {
        super(finishListener);
        // All instances share this LiveData from SyncTaskManager, so observers tell results apart
        // by the event's device and task.
        this.syncMDL= SyncTaskManager.getInstance().syncADVInfoMDL;
        this.device = device;
    }


    @Override
    public void start() {
        super.addRepetitions();

        // A positive delay defers the request through HandlerHelper; zero or a negative value runs
        // it on the calling thread.
        if (this.delayMs>0){
            HandlerHelper.postDelayed(this::execution,this.delayMs);
        }else {
            this.execution();
        }
    }

    private void execution() {

        // In both callbacks the listener is told before the LiveData is set. setValue must run on
        // the main thread, so these callbacks need to arrive there.
        RCSPController.getInstance().getDeviceSettingsInfo(device, -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse advInfoResponse) {
                if (finishListener != null) {
                    KLog.d(tag, className + "---获取设备设置信息成功 ");

                    event = new ADVInfoResponseEvent(true, device, advInfoResponse, null, getTask());
                    finishListener.onFinish(true, device);
                    KLog.d(tag, "触发 syncMDL！！！！！");
                    syncMDL.setValue(event);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError baseError) {
                if (finishListener != null) {
                    KLog.d(tag, className + "---获取设备设置信息失败：" + baseError.toString());
                    event = new ADVInfoResponseEvent(false, device, null, baseError, getTask());
                    finishListener.onFinish(false, device);
                    syncMDL.setValue(event);
                }
            }
        });
    }

    /**
     * Equality uses the shared LiveData, the device and the event. The event class keeps Object
     * identity, so two tasks for the same device are equal only until either one receives a
     * result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ADVInfoResponseTask that = (ADVInfoResponseTask) o;
        return Objects.equals(syncMDL, that.syncMDL) &&
                Objects.equals(device, that.device) &&
                Objects.equals(event, that.event);
    }

    /**
     * Built from the same fields, so the hash changes once event is set.
     */
    @Override
    public int hashCode() {
        return Objects.hash(syncMDL, device, event);
    }

    /**
     * Inside the anonymous callback, this refers to the callback, so the task is reached through
     * the qualified outer reference.
     */
    private ADVInfoResponseTask getTask() {
        return ADVInfoResponseTask.this;
    }

    /**
     * Immutable result of one request: advInfoResponse is null on failure and error is null on
     * success.
     */
    public static class ADVInfoResponseEvent{
        private final boolean isSuccess;
        private final BluetoothDevice device;
        private final ADVInfoResponse advInfoResponse;
        private final BaseError error;
        private final ADVInfoResponseTask task;

        public ADVInfoResponseEvent(boolean isSuccess, BluetoothDevice device, ADVInfoResponse advInfoResponse, BaseError error, ADVInfoResponseTask task) {
            this.isSuccess = isSuccess;
            this.device = device;
            this.advInfoResponse = advInfoResponse;
            this.error = error;
            this.task = task;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public ADVInfoResponse getAdvInfoResponse() {
            return advInfoResponse;
        }

        public BaseError getError() {
            return error;
        }

        public ADVInfoResponseTask getTask() {
            return task;
        }
    }

}
