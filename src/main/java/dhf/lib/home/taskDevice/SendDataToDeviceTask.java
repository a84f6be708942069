/*
 * Wraps raw bytes in a custom RCSP command and sends it to one device, optionally after a delay,
 * reporting the response or error to the finish listener and as a SendDataToDeviceEvent on the
 * shared sendDataToDeviceMDL. start() only schedules; execution() does the send, and its result
 * arrives later in the command callback. A null device fails immediately without any Bluetooth
 * call.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

/**
 * 发送数据到设备的任务
 */
public class SendDataToDeviceTask extends AbstractSyncTask {

    /**
     * 同步结果数据模型
     */
    private final MutableLiveData<SendDataToDeviceEvent> syncMDL = SyncTaskManager.getInstance().sendDataToDeviceMDL;

    /**
     * 接收数据的设备
     */
    private final BluetoothDevice device;

    /**
     * 发送的数据
     */
    private final byte[] data;

    private SendDataToDeviceEvent event;

    public SendDataToDeviceTask(BluetoothDevice device, byte[] data, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.data = data;
    }

    @Override
    public void start() {
        super.addRepetitions();
        // delayMs comes from the base class; a positive value defers execution() through
        // HandlerHelper, zero or less runs it now on the caller's thread.
        if (delayMs > 0) {
            KLog.d("数据同步任务", className + "---当前为延时同步任务");
            HandlerHelper.postDelayed(this::execution, delayMs);
        } else {
            execution();
        }
    }

    private void execution() {
        // A null device still yields a failure event with null device, command and error, and this
        // LiveData post happens even without a listener, unlike the callback paths.
        if (null == device) {
            KLog.d("数据同步任务", className + "---device == null");
            super.maximumNumberOfRepeats();
            event = new SendDataToDeviceEvent(false, null, null, null, data);
            if (finishListener != null) {
                finishListener.onFinish(false, null);
            }
            syncMDL.postValue(event);
            return;
        }
        KLog.d("数据同步任务", className + "---开始执行自定义指令发送同步任务");

        KLog.d("数据同步任务", className + "---发送数据到设备：" + device.getAddress());
        // The base-class counters are cast to int only for the log text.
        KLog.w("数据同步任务", SendDataToDeviceTask.class.getCanonicalName() + "---当前任务[" + getUuid().toString() + "]，SendDataToDeviceTask正在执行，开始第" + (int) getNumberOfConsumed() + "次执行，最多可执行[" + (int) getNumberOfRepetitions() + "次！");
        // The result of buildCustomCmd is cast to CustomCmd before sending.
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);
        RCSPController.getInstance().sendRcspCommand(device, cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase cmd) {
                // Both callbacks post only with a listener set; the listener receives the task's
                // own device while the event keeps the callback's device and response command.
                if (finishListener != null) {
                    KLog.d("数据同步任务", className + "---发送数据到设备成功 - " + cmd.getParam());
                    event = new SendDataToDeviceEvent(true, device, cmd, null, data);
                    finishListener.onFinish(true, SendDataToDeviceTask.this.device);
                    syncMDL.postValue(event);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // The error is logged before the listener check, so it appears in the log even
                // when nothing is posted.
                KLog.d("数据同步任务", className + "---发送数据到设备失败：" + error.toString());
                if (finishListener != null) {
                    event = new SendDataToDeviceEvent(false, device, null, error, data);
                    finishListener.onFinish(false, SendDataToDeviceTask.this.device);
                    syncMDL.postValue(event);
                }
            }
        });
    }

    /**
     * 发送数据到设备的结果数据
     */
    public static class SendDataToDeviceEvent {

        /**
         * 是否成功
         */
        private final boolean isSuccess;

        /**
         * 接收数据的设备
         */
        private final BluetoothDevice device;

        /**
         * 设备返回的命令
         */
        private final CommandBase commandBase;

        /**
         * 错误信息
         */
        private final BaseError error;

        /**
         * 发送的数据
         */
        private final byte[] data;

        /**
         * commandBase is null on every failure path and error is null on success; data is the
         * original array in all cases.
         */
        public SendDataToDeviceEvent(boolean isSuccess, BluetoothDevice device, CommandBase commandBase, BaseError error, byte[] data) {
            this.isSuccess = isSuccess;
            this.device = device;
            this.commandBase = commandBase;
            this.error = error;
            this.data = data;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public CommandBase getCommandBase() {
            return commandBase;
        }

        public BaseError getError() {
            return error;
        }

        public byte[] getData() {
            return data;
        }
    }
}
