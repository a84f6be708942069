package com.jieli.jl_rcsp.task;

import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.simulated.SimulatedDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the Jieli SDK class TransferTask: sends a local file (e.g. music) to the device's
 * storage in packets through the watch layer's sendDataToDevice, reporting progress, then finish.
 * A device whose storage card is online keeps the file on it, under the file's name.
 */
public class TransferTask extends ITask {
    private static final int PACKET = 512;

    private final WatchOpImpl watchOp;
    private final String path;
    private final Param param;
    private volatile boolean cancelled;

    public TransferTask(WatchOpImpl watchOp, String path, Param param) {
        this.watchOp = watchOp;
        this.path = path;
        this.param = param;
    }

    /** Where and how the file goes. */
    public static class Param {
        public int devHandler;
        public boolean isOtherEncode;
    }

    @Override
    public void start() {
        if (run) return;
        run = true;
        cancelled = false;
        SimulatedDevice d = SimulatedDevice.get();
        if (listener != null) d.post(listener::onBegin);
        new Thread(() -> {
            File file = new File(path);
            long total = file.length();
            long sent = 0;
            int lastPercent = -1;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[PACKET];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) return;
                    byte[] packet = n == buf.length ? buf.clone() : java.util.Arrays.copyOf(buf, n);
                    if (!watchOp.sendDataToDevice(watchOp.getTargetDevice(), packet)) {
                        finishError(2, "Device is not connected");
                        return;
                    }
                    sent += n;
                    int percent = total == 0 ? 100 : (int) (sent * 100 / total);
                    if (percent != lastPercent && listener != null) {
                        lastPercent = percent;
                        d.post(() -> listener.onProgress(percent));
                    }
                }
                run = false;
                if (d.cardOnline(watchOp.getTargetDevice()) && !d.cardFiles().contains(file.getName())) d.cardFiles().add(file.getName());
                if (listener != null) d.post(listener::onFinish);
            } catch (IOException e) {
                finishError(1, e.getMessage());
            }
        }, "TransferTask").start();
    }

    private void finishError(int code, String msg) {
        run = false;
        if (listener != null) SimulatedDevice.get().post(() -> listener.onError(code, msg));
    }

    @Override
    public void cancel(byte reason) {
        if (!run) return;
        cancelled = true;
        run = false;
        if (listener != null) SimulatedDevice.get().post(() -> listener.onCancel(reason));
    }
}
