package com.jieli.jl_bt_ota;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.simulated.SimulatedDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the Jieli OTA library's upgrade entry: sends a firmware file to the connected
 * simulated device. The file must exist and not be empty; it is read through (checking, progress
 * type 0), then "written" in steps (progress type 1), after which the device runs the new version
 * (its version number goes up by one), onStopOTA is called and the device broadcasts its state again. Errors: 0x3001 not connected,
 * 0x3002 bad firmware file, 0x3003 already upgrading.
 */
public class OtaManager {
    private static final OtaManager instance = new OtaManager();

    private volatile boolean ota;
    private volatile boolean cancelled;

    public static OtaManager getInstance() {
        return instance;
    }

    public boolean isOTA() {
        return ota;
    }

    public void startOTA(BluetoothDevice device, String firmwarePath, IUpgradeCallback callback) {
        SimulatedDevice d = SimulatedDevice.get();
        if (ota) {
            error(callback, 0x3003, "OTA is already running");
            return;
        }
        if (!d.connected || !d.isThisDevice(device)) {
            error(callback, 0x3001, "Device is not connected");
            return;
        }
        File file = firmwarePath == null ? null : new File(firmwarePath);
        if (file == null || !file.isFile() || file.length() == 0) {
            error(callback, 0x3002, "Firmware file not found or empty");
            return;
        }
        ota = true;
        cancelled = false;
        if (callback != null) d.post(callback::onStartOTA);
        new Thread(() -> {
            long total = file.length();
            long read = 0;
            int lastStep = -1;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    read += n;
                    int step = (int) (read * 10 / total);
                    if (step != lastStep && callback != null) {
                        lastStep = step;
                        float p = step * 10f;
                        d.post(() -> callback.onProgress(0, p));
                    }
                }
            } catch (IOException e) {
                ota = false;
                error(callback, 0x3002, "Firmware file cannot be read: " + e.getMessage());
                return;
            }
            for (int i = 1; i <= 10; i++) {
                final float p = i * 10f;
                d.postDelayed(() -> {
                    if (!cancelled && callback != null) callback.onProgress(1, p);
                }, i * 100L);
            }
            d.postDelayed(() -> {
                if (cancelled) return;
                ota = false;
                d.versionName = nextVersion(d.versionName);
                d.mandatoryUpgrade = false;
                if (callback != null) callback.onStopOTA();
                // 新固件启动后设备重新广播其状态（电量等）
                RCSPController.getInstance().controlAdvBroadcast(device, true, null);
            }, 1100);
        }, "OtaManager").start();
    }

    public void cancelOTA(IUpgradeCallback callback) {
        if (!ota) return;
        cancelled = true;
        ota = false;
        if (callback != null) SimulatedDevice.get().post(callback::onCancelOTA);
    }

    private static String nextVersion(String version) {
        int dot = version.lastIndexOf('.');
        try {
            return version.substring(0, dot + 1) + (Integer.parseInt(version.substring(dot + 1)) + 1);
        } catch (RuntimeException e) {
            return version;
        }
    }

    private static void error(IUpgradeCallback callback, int code, String msg) {
        if (callback != null) SimulatedDevice.get().post(() -> callback.onError(new BaseError(code, msg)));
    }
}
