/*
 * Starts an earbud-status sync for a D12Device. It queues two custom commands through
 * SyncTaskManager: one to the storehouse device and one to the headset EDR device. It reports
 * success as soon as both are queued, without waiting for any reply. Before queuing, it restarts a
 * 3-second AutoReported runnable.
 */
package dhf.lib.home.taskDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.AutoReported;

public class GetEarbudsStatusTask extends AbstractSyncTask {
    private D12Device d12Device;

    public GetEarbudsStatusTask(D12Device d12Device, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.d12Device = d12Device;
    }

    @Override
    public void start() {
        //设置最大次数
        super.maximumNumberOfRepeats();


        // Both target devices are needed. If either is missing, failure is reported against the
        // controller's current device.
        if (d12Device == null || d12Device.getStorehouseDevice() == null || d12Device.getHeadsetEdrDevice() == null) {
            if (finishListener != null) finishListener.onFinish(false, RCSPController.getInstance().getUsingDevice());
            return;
        }

        KLog.d("数据同步任务", "执行 耳机连接状态 同步任务");

        // Removing before posting keeps only one pending runnable and restarts its 3000 ms delay.
        HandlerHelper.removeCallbacks(AutoReported.waitingHeadsetStateRunnable);
        HandlerHelper.postDelayed(AutoReported.waitingHeadsetStateRunnable, 3000L);

        // Each command becomes its own task, added with a 100 ms delay, and SyncTaskManager itself
        // is its finish listener.
        SyncTaskManager.getInstance().addTaskDelay(
                new SendDataToDeviceTask(
                        d12Device.getStorehouseDevice(),
                        CustomCmdHelper.assembleEarbudsStatus(4),
                        SyncTaskManager.getInstance()
                ), 100);
        SyncTaskManager.getInstance().addTaskDelay(
                new SendDataToDeviceTask(
                        d12Device.getHeadsetEdrDevice(),
                        CustomCmdHelper.assembleGetEarbudsStatus(),
                        SyncTaskManager.getInstance()
                ), 100);

        // Success here only means both commands were queued; the devices' replies are not awaited.
        if (finishListener != null) finishListener.onFinish(true, RCSPController.getInstance().getUsingDevice());
    }
}
