package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.BasePacket;
import com.jieli.jl_rcsp.model.command.watch.PushInfoDataToDeviceCmd;
import com.jieli.jl_rcsp.model.device.BatteryInfo;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.simulated.SimulatedDevice;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Jieli SDK class WatchOpImpl: the watch / screen-case operations (watch faces
 * and their files, custom backgrounds, free space, weather, raw device data), which the app's
 * D12Manager extends. The subclass says which device is connected and sends the bytes. The
 * simulated device's watch file system is a list kept in memory; files written to it report
 * progress and then success. Callbacks run on the main thread.
 */
public abstract class WatchOpImpl {
    private static final List<WeakReference<WatchOpImpl>> INSTANCES = new CopyOnWriteArrayList<>();
    private static final long WATCH_SPACE = 16L * 1024 * 1024;

    protected final Option mOption = new Option();
    private final int transportWay;
    private final List<OnWatchCallback> watchCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Files live only in this in-memory list, seeded with two watch faces, unlike the SDK, which
     * reads them from the device's file system.
     */
    private final List<FatFile> watchFiles = new ArrayList<>();
    private final List<byte[]> receivedData = new ArrayList<>();
    private FatFile currentWatch;
    private String customBg;
    private boolean watchSystemOk;
    private PushInfoDataToDeviceCmd.Weather lastWeather;

    public WatchOpImpl(int transportWay) {
        this.transportWay = transportWay;
        watchFiles.add(new FatFile("WATCH1", "/WATCH1", 98304));
        watchFiles.add(new FatFile("WATCH2", "/WATCH2", 112640));
        currentWatch = watchFiles.get(0);
        INSTANCES.add(new WeakReference<>(this));
    }

    /** The options of the watch layer. */
    public static class Option {
        private boolean multiDevice;

        public void setMultiDevice(boolean multiDevice) {
            this.multiDevice = multiDevice;
        }

        public boolean isMultiDevice() {
            return multiDevice;
        }
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public BluetoothDevice getTargetDevice() {
        return getConnectedDevice();
    }

    public void release() {
        watchCallbacks.clear();
        for (WeakReference<WatchOpImpl> ref : INSTANCES) {
            if (ref.get() == this || ref.get() == null) INSTANCES.remove(ref);
        }
    }

    // ------------------------------------------------------------ callbacks

    public void registerOnWatchCallback(OnWatchCallback callback) {
        if (callback != null && !watchCallbacks.contains(callback)) watchCallbacks.add(callback);
    }

    public void unregisterOnWatchCallback(OnWatchCallback callback) {
        watchCallbacks.remove(callback);
    }

    /** Connection events of the RCSP layer reach every watch layer (called by RCSPController on the main thread). */
    public static void dispatchConnection(BluetoothDevice device, int status) {
        for (WeakReference<WatchOpImpl> ref : INSTANCES) {
            WatchOpImpl op = ref.get();
            if (op != null) op.notifyBtDeviceConnection(device, status);
        }
    }

    /** Tells the watch layer a device's connection changed (1 connected, 0 / 2 gone). */
    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        SimulatedDevice d = SimulatedDevice.get();
        for (OnWatchCallback cb : watchCallbacks) cb.onConnectStateChange(device, status);
        if (status == 1 && d.isThisDevice(device)) {
            watchSystemOk = d.deviceType == 5 || d.deviceType == 1; // 带屏仓、彩屏仓有表盘文件系统
            for (OnWatchCallback cb : watchCallbacks) {
                cb.onRcspInit(device, true);
                cb.onDevicePower(device, new BatteryInfo(d.deviceType == 5 ? d.caseBattery : d.leftBattery));
            }
            if (watchSystemOk) {
                d.post(() -> {
                    for (OnWatchCallback cb : watchCallbacks) cb.onWatchSystemInit(0);
                });
            }
        } else if (status != 1 && status != 3) {
            watchSystemOk = false;
        }
    }

    /** Raw bytes from the device for the watch layer. */
    public void notifyReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (data == null) return;
        receiveDataFromDevice(device, new BasePacket(data));
    }

    public void receiveDataFromDevice(BluetoothDevice device, BasePacket packet) {
        synchronized (receivedData) {
            // Packets are only stored here, never parsed or answered, unlike the SDK, which
            // decodes the device's replies.
            receivedData.add(packet.getData());
        }
    }

    // ------------------------------------------------------------ device info

    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(getConnectedDevice());
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        SimulatedDevice d = SimulatedDevice.get();
        return d.connected && d.isThisDevice(device) ? new DeviceInfo(d) : null;
    }

    public boolean isWatchSystemOk() {
        return watchSystemOk && SimulatedDevice.get().connected;
    }

    private boolean failIfNotReady(OnWatchOpCallback<?> callback) {
        if (isWatchSystemOk()) return false;
        if (callback != null) {
            BaseError error = new BaseError(0x2001, "Watch system is not ready");
            SimulatedDevice.get().post(() -> callback.onFailed(error));
        }
        return true;
    }

    private <T> void success(OnWatchOpCallback<T> callback, T result) {
        if (callback != null) SimulatedDevice.get().post(() -> callback.onSuccess(result));
    }

    // ------------------------------------------------------------ watch files

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        if (failIfNotReady(callback)) return;
        ArrayList<FatFile> list;
        synchronized (watchFiles) {
            list = new ArrayList<>(watchFiles);
        }
        success(callback, list);
    }

    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        if (failIfNotReady(callback)) return;
        success(callback, currentWatch);
    }

    public void getWatchSysLeftSize(OnWatchOpCallback<Long> callback) {
        if (failIfNotReady(callback)) return;
        long used = 0;
        synchronized (watchFiles) {
            for (FatFile f : watchFiles) used += f.getSize();
        }
        // Free space is a fixed 16 MiB less the listed sizes, not a value read from the device as
        // in the SDK.
        success(callback, WATCH_SPACE - used);
    }

    /** The version text kept with a watch face. */
    public void getWatchMessage(String path, OnWatchOpCallback<String> callback) {
        if (failIfNotReady(callback)) return;
        FatFile f = find(path);
        if (f == null) {
            if (callback != null) SimulatedDevice.get().post(() -> callback.onFailed(new BaseError(0x2002, "No such watch file")));
            return;
        }
        success(callback, "W001," + f.getName());
    }

    public void getCustomWatchBgInfo(String watchPath, OnWatchOpCallback<String> callback) {
        if (failIfNotReady(callback)) return;
        success(callback, customBg == null ? "null" : customBg);
    }

    public void enableCustomWatchBg(String bgPath, OnWatchOpCallback<FatFile> callback) {
        if (failIfNotReady(callback)) return;
        FatFile f = find(bgPath);
        if (f == null) {
            if (callback != null) SimulatedDevice.get().post(() -> callback.onFailed(new BaseError(0x2002, "No such file")));
            return;
        }
        // a dial's preview picture (VIE_W...) is shown with the dial; it does not become the background
        if (!f.getName().toUpperCase().startsWith("VIE_W")) customBg = f.getPath();
        success(callback, f);
    }

    /** Writes a local file to the device (progress 0..100, then onStop(0)); a watch face becomes the current one. */
    public void createWatchFile(String localPath, boolean isNoNetwork, OnFatFileProgressListener listener) {
        SimulatedDevice d = SimulatedDevice.get();
        File file = localPath == null ? null : new File(localPath);
        String fatPath = FatUtil.getFatFilePath(localPath);
        if (!isWatchSystemOk() || file == null || !file.isFile()) {
            if (listener != null) {
                d.post(() -> {
                    listener.onStart(fatPath);
                    listener.onStop(file == null || !file.isFile() ? 4 : 1);
                });
            }
            return;
        }
        if (listener != null) d.post(() -> listener.onStart(fatPath));
        // No bytes of the local file are read or sent. Progress comes from ten timed steps 50 ms
        // apart, and only the file length is kept, unlike the SDK, which transfers the file to the
        // device.
        for (int i = 1; i <= 10; i++) {
            final float progress = i * 10f;
            d.postDelayed(() -> {
                if (listener != null) listener.onProgress(progress);
            }, i * 50L);
        }
        d.postDelayed(() -> {
            FatFile fat = new FatFile(fatPath.substring(1), fatPath, file.length());
            synchronized (watchFiles) {
                FatFile old = find(fatPath);
                if (old != null) watchFiles.remove(old);
                watchFiles.add(fat);
            }
            if (fat.getName().startsWith("WATCH")) currentWatch = fat;
            if (listener != null) listener.onStop(0);
        }, 600);
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        SimulatedDevice d = SimulatedDevice.get();
        d.post(() -> {
            if (listener != null) listener.onStart(path);
            FatFile f = find(path);
            int result;
            if (!isWatchSystemOk()) {
                result = 1;
            } else if (f == null) {
                result = 4;
            } else {
                synchronized (watchFiles) {
                    watchFiles.remove(f);
                }
                if (f == currentWatch) currentWatch = watchFiles.isEmpty() ? null : watchFiles.get(0);
                if (f.getPath().equals(customBg)) customBg = null;
                result = 0;
                if (listener != null) listener.onProgress(100f);
            }
            if (listener != null) listener.onStop(result);
        });
    }

    private FatFile find(String path) {
        if (path == null) return null;
        synchronized (watchFiles) {
            for (FatFile f : watchFiles) {
                if (f.getPath().equalsIgnoreCase(path) || f.getName().equalsIgnoreCase(path)) return f;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ weather

    public void syncWeatherInfo(PushInfoDataToDeviceCmd.Weather weather, OnWatchOpCallback<Boolean> callback) {
        if (failIfNotReady(callback)) return;
        // The weather is only remembered here; the SDK sends it to the device.
        lastWeather = weather;
        success(callback, true);
    }
}
