/*
 * Singleton that throttles classic and BLE Bluetooth scans on top of BluetoothHelper's operation
 * object, and caches scan results keyed by device address. A start request that arrives within
 * SCAN_INTERVAL of the last immediate start, while a scan is running, is deferred through
 * HandlerHelper until that window ends. Otherwise the scan restarts at once and a new window
 * begins. Each stop is postponed 3 seconds, and a start in that time cancels the pending stop, so
 * a stop followed by a quick start keeps one scan running. The classic and BLE paths keep separate
 * timestamps and durations but share isNewScan.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.ScanDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTScanHelper {
    /**
     * 重复调用的间隔最小时间
     */
    public static final long SCAN_INTERVAL = 30000;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static BTScanHelper instance;


    public static BTScanHelper getInstance() {
        if (instance == null) {
            synchronized (BTScanHelper.class) {
                if (instance == null) {
                    instance = new BTScanHelper();
                }
            }
        }
        return instance;
    }

    /**
     * After an immediate start at time T this holds T + 30000. A value of 0 means no window is
     * active, so the next start runs at once.
     */
    private long scanTimestamp; // 允许下次即时扫描的时间戳
    private long scanTime; // 最后的startDeviceScan的参数
    private boolean isNewScan; // 是否有新的扫描请求
    /**
     * The deferred start stops and restarts the scan with the latest scanTime. Several deferred
     * requests therefore collapse into one scan that uses the last requested duration.
     */
    private final Runnable dayleStartDeviceScan = () -> {
        KLog.d(BTScanHelper.class.getCanonicalName(), "开始扫描#startDeviceScan");
        BluetoothHelper.getInstance().getBluetoothOp().stopDeviceScan();
        BluetoothHelper.getInstance().getBluetoothOp().startDeviceScan(scanTime);
    };
    /**
     * The delayed stop also clears the throttle window, so a start after a completed stop is never
     * deferred.
     */
    private final Runnable dayleStopDeviceScan = () -> {
        isNewScan = false;
        scanTimestamp = 0; // 重置，下次可直接扫描
        BluetoothHelper.getInstance().getBluetoothOp().stopDeviceScan();
        KLog.d(BTScanHelper.class.getCanonicalName(), "");
    };

    private long scanBleTimestamp; // 允许下次即时BLE扫描的时间戳
    private long scanBleTime; // 最后的startBLEScan的参数
    /**
     * BLE counterpart of the deferred start: it restarts with the latest scanBleTime.
     */
    private final Runnable dayleStartBLEScan = () -> {
        KLog.d(BTScanHelper.class.getCanonicalName(), "开始BLE扫描#startBLEScan");
        BluetoothHelper.getInstance().getBluetoothOp().stopBLEScan();
        BluetoothHelper.getInstance().getBluetoothOp().startBLEScan(scanBleTime);
    };
    private final Runnable dayleStopBLEScan = () -> {
        isNewScan = false;
        scanBleTimestamp = 0; // 重置，下次可直接扫描
        BluetoothHelper.getInstance().getBluetoothOp().stopBLEScan();
        KLog.d(BTScanHelper.class.getCanonicalName(), "");
    };

    public void addBluetoothEventListener(BluetoothEventListener listener) {
        BluetoothHelper.getInstance().addBluetoothEventListener(listener);
    }

    public void removeBluetoothEventListener(BluetoothEventListener listener) {
        BluetoothHelper.getInstance().removeBluetoothEventListener(listener);
    }

    /**
     * 开始扫描
     *
     * @param scanType
     */
    public void startScanDevice(boolean scanType) {
        BluetoothHelper.getInstance().startScanDevice(scanType);
        KLog.d(BTScanHelper.class.getCanonicalName(), "开始执行#startScanDevice，开始自行实现的扫描");
    }

    /**
     * 停止扫描
     */
    public void stopScanDevice() {
        BluetoothHelper.getInstance().stopScanDevice();
        KLog.d(BTScanHelper.class.getCanonicalName(), "开始执行#stopScanDevice，停止自行实现的扫描");
    }

    /**
     * 开始设备扫描
     *
     * @param scanTime  扫描时长
     */
    public boolean startDeviceScan(long scanTime) {
        // Cancelling the pending delayed stop first lets a start that follows a stop keep the
        // current scan alive.
        HandlerHelper.removeCallbacks(dayleStopDeviceScan);
        this.isNewScan = true;
        this.scanTime = scanTime;
        long now = System.currentTimeMillis();
        // This branch runs only while the window is still open and a scan is running. Example: an
        // immediate start at t=1000 sets the window end to 31000. A call at t=11000 while scanning
        // is deferred by 20000 ms. If nothing is scanning, the scan starts at once and a new
        // window begins.
        if (now - scanTimestamp <= 0 && isScanning()) { // 距离上次扫描没超过规定时间间隔就延迟时间到规定间隔
            long remainTime = scanTimestamp - now;
            KLog.d(BTScanHelper.class.getCanonicalName(), "" + remainTime + "毫秒执行扫描#startDeviceScan");
            // Removing any earlier deferred start keeps at most one queued, timed to the current
            // window end.
            HandlerHelper.removeCallbacks(dayleStartDeviceScan);
            HandlerHelper.postDelayed(dayleStartDeviceScan, remainTime);
            return true;
        }
        scanTimestamp = now + SCAN_INTERVAL;
        KLog.d(BTScanHelper.class.getCanonicalName(), "即时执行扫描#startDeviceScan");
        // The running scan is stopped first, so the new duration takes effect from a fresh start.
        BluetoothHelper.getInstance().getBluetoothOp().stopDeviceScan();
        return BluetoothHelper.getInstance().getBluetoothOp().startDeviceScan(scanTime);
    }

    /**
     * 延迟停止设备扫描
     */
    public void stopDeviceScan() {
        // The stop is not immediate. It is queued 3000 ms ahead and replaces any stop already
        // queued, and a startDeviceScan call within that time cancels it.
        isNewScan = false;
        if (!isNewScan) { // 扫描事件未更新就停止扫描
            HandlerHelper.removeCallbacks(dayleStopDeviceScan);
            HandlerHelper.postDelayed(dayleStopDeviceScan, 3000);
            KLog.d(BTScanHelper.class.getCanonicalName(), "3000毫秒后停止扫描");
        }
    }

    public boolean startBLEScan(long scanTime) {
        // Same throttling as startDeviceScan, using the BLE timestamp. isScanning() asks the
        // operation object without naming a scan kind.
        HandlerHelper.removeCallbacks(dayleStopBLEScan);
        this.isNewScan = true;
        this.scanBleTime = scanTime;
        long now = System.currentTimeMillis();
        if (now - scanBleTimestamp <= 0 && isScanning()) { // 距离上次扫描没超过规定时间间隔就延迟时间到规定间隔
            long remainTime = scanBleTimestamp - now;
            KLog.d(BTScanHelper.class.getCanonicalName(), "" + remainTime + "毫秒执行扫描BLE扫描");
            HandlerHelper.removeCallbacks(dayleStartBLEScan);
            HandlerHelper.postDelayed(dayleStartBLEScan, remainTime);
            return true;
        }
        scanBleTimestamp = now + SCAN_INTERVAL;
        KLog.d(BTScanHelper.class.getCanonicalName(), "即时执行扫描BLE扫描");
        BluetoothHelper.getInstance().getBluetoothOp().stopBLEScan();
        return BluetoothHelper.getInstance().getBluetoothOp().startBLEScan(scanTime);
    }

    public void stopBLEScan() {
        isNewScan = false;
        if (!isNewScan) { // 扫描事件未更新就停止扫描
            // Mirrors stopDeviceScan: the BLE scan stops 3000 ms later unless startBLEScan removes
            // this callback first.
            HandlerHelper.removeCallbacks(dayleStopBLEScan);
            HandlerHelper.postDelayed(dayleStopBLEScan, 3000);
            KLog.d(BTScanHelper.class.getCanonicalName(), "3000毫秒后停止BLE扫描");
        }
    }

    /**
     * 设备是否正在扫描
     */
    public boolean isScanning() {
        return BluetoothHelper.getInstance().getBluetoothOp().isScanning();
    }


    /**
     * Scan results keyed by Bluetooth address, as filled by addCache.
     */
    private HashMap<String, ScanDevice> cacheScanDevices = new HashMap<>(10);

    /**
     * Returns a new list on each call, so callers can change it without touching the cache. Its
     * order follows HashMap iteration, not the order devices were found.
     */
    public List<ScanDevice> getCacheScanDevices() {
        List<ScanDevice> scanDevices = new ArrayList<>();
        // With the name filter enabled, only devices that pass isDesignatedDevice are returned.
        // Otherwise every cached entry is returned.
        if (enableDesignatedDevice()) {
            for (Map.Entry<String , ScanDevice> arr : cacheScanDevices.entrySet()) {
                if (isDesignatedDevice(arr.getValue().getDevice()))
                    scanDevices.add(arr.getValue());
            }
        } else {
            for (Map.Entry<String , ScanDevice> arr : cacheScanDevices.entrySet()) {
                scanDevices.add(arr.getValue());
            }
        }
        return scanDevices;
    }

    /**
     * @param key 通常，是设备地址
     */
    public boolean isExist(String key) {
        // A null key is allowed, because HashMap accepts null keys.
        if (cacheScanDevices != null && cacheScanDevices.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }

    public void clearCache() {
        if (cacheScanDevices != null)
            cacheScanDevices.clear();
    }

    public void addCache(ScanDevice scanDevice) {
        if (scanDevice == null)
            return;
        if (cacheScanDevices == null) {
            cacheScanDevices = new HashMap<>(10);
        }
        // A later result for the same address replaces the earlier one. scanDevice.getDevice()
        // must be non-null, since its address is read here.
        cacheScanDevices.put(scanDevice.getDevice().getAddress(), scanDevice);
    }

    public boolean enableDesignatedDevice() {
        return CacheUtil.getScanDeviceEnable();
    }

    /**
     * 是否为指定名称的设备
     *
     * @param device
     */
    public boolean isDesignatedDevice(BluetoothDevice device) {
        // Decision order: a null device passes, a device with no name fails, an empty stored
        // filter passes every named device, and otherwise the name must contain the filter.
        // String.contains is case-sensitive, so the filter "Buds" matches "Buds Pro" but not
        // "buds".
        if (device == null)
            return true;
        if (TextUtils.isEmpty(device.getName())) // 未知设备
            return false;
        String scanDeviceName = CacheUtil.getScanDeviceName();
        if (TextUtils.isEmpty(scanDeviceName))
            return true;
        KLog.d("BTScanHelper", "" + device.getName());
        return device.getName().contains(scanDeviceName);
    }
}
