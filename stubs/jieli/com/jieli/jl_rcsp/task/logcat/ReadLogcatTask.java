package com.jieli.jl_rcsp.task.logcat;

import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.simulated.SimulatedDevice;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the Jieli SDK class ReadLogcatTask: reads the device's log. The simulated device
 * answers with a short text log of its state.
 */
public class ReadLogcatTask extends ITask {
    private final WatchOpImpl watchOp;
    private byte[] result;

    public ReadLogcatTask(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    public byte[] getResult() {
        return result;
    }

    @Override
    public void start() {
        SimulatedDevice d = SimulatedDevice.get();
        run = true;
        if (listener != null) d.post(listener::onBegin);
        if (!d.connected) {
            run = false;
            if (listener != null) d.post(() -> listener.onError(2, "Device is not connected"));
            return;
        }
        String log = "device=" + d.deviceName + " version=" + d.versionName + " battery=" + d.leftBattery + "/"
                + d.rightBattery + "/" + d.caseBattery + " voiceMode=" + d.voiceMode + " eq=" + d.eqMode + "\n";
        result = log.getBytes(StandardCharsets.UTF_8);
        d.postDelayed(() -> {
            run = false;
            if (listener != null) {
                listener.onProgress(100);
                listener.onFinish();
            }
        }, 100);
    }

    @Override
    public void cancel(byte reason) {
        if (!run) return;
        run = false;
        if (listener != null) SimulatedDevice.get().post(() -> listener.onCancel(reason));
    }
}
