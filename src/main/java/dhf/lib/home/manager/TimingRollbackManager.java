/*
 * Runs a repeating BLE scan that looks for known devices and triggers a reconnect when one is
 * seen. Addresses come through addScanMac and removeScanMac into a static list. startScan starts a
 * timer that, every 15 s, registers a scan listener, starts scanning and posts a stop 10 s later,
 * giving 10 s of scanning then 5 s idle per cycle. When an advertisement matches the list, the
 * listener asks D12Manager to connect another device. release stops scanning, clears the list and
 * records a time that makes startScan refuse to run for the next 10 s.
 */
package dhf.lib.home.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.bluetooth_connect.util.ParseDataUtil;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.utils.BluetoothEventListener;
import dhf.lib.home.utils.BluetoothHelper;
import dhf.lib.common.utils.RxTimer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定时回连辅助管理器
 */
public class TimingRollbackManager {

    private volatile static TimingRollbackManager instance;
    /**
     * Static, and replaced by the constructor; it is a plain ArrayList read by the scan callback
     * and changed by callers without locking.
     */
    private volatile static List<String> scanMac;
    private final RxTimer rxTimer = new RxTimer();
    private WeakReference<Context> contextReference;
    private boolean isScanning;
    private final long TIME_SCAN_DURATION = 10 * 1000L;
    /**
     * The timer period is duration plus interval, 10000 + 5000 = 15000 ms.
     */
    private final long TIME_SCAN_INTERVAL = 5 * 1000L;
    private long releaseTime;
    private boolean isRefuse;
    private final Runnable removeScanRunnable = this::stopScan;

    public TimingRollbackManager() {
        // Every new instance starts with an empty reconnect list
        scanMac = new ArrayList<>(2);
    }

    public static TimingRollbackManager getInstance() {
        if (instance == null) {
            synchronized (TimingRollbackManager.class) {
                if (instance == null) {
                    instance = new TimingRollbackManager();
                }
            }
        }
        return instance;
    }

    public void refuseToConnectEarbuds(boolean isReplace) {
        isRefuse = isReplace;
    }

    public boolean isRefuseToConnectEarbuds() {
        return isRefuse;
    }

    /**
     * Empty input is ignored, and duplicates are skipped so each address appears once.
     */
    public void addScanMac(String addr) {
        if (TextUtils.isEmpty(addr)) return;
        if ("00:00:00:00:00:00".equals(addr)) return;
        if (!scanMac.contains(addr)) {
            scanMac.add(addr);
        }
    }

    public void removeScanMac(String addr) {
        if (TextUtils.isEmpty(addr)) return;
        scanMac.remove(addr);
    }

    /**
     * Scanning starts only when all of these hold: no scan is running, the list is non-empty, more
     * than 10 s have passed since release, the context is still alive, the adapter exists and is
     * on, and both connect and scan permissions are granted. For example, a release at t followed
     * by startScan at t+4 s only logs.
     */
    public void startScan(Context context) {
        contextReference = new WeakReference<>(context);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!isScanning && scanMac.size() > 0 && (releaseTime + TIME_SCAN_DURATION < System.currentTimeMillis())  && contextReference.get() != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                && ConnectUtil.isHasConnectPermission(contextReference.get()) && ConnectUtil.isHasScanPermission(contextReference.get())
        ) {
            // Cancels any earlier timer so two scan cycles never run side by side.
            rxTimer.cancel();
            // The first tick fires immediately, with an initial delay of 0, and later ticks fire
            // every 15000 ms.
            rxTimer.interval(0L, TIME_SCAN_DURATION + TIME_SCAN_INTERVAL, number -> {
                KLog.d(TimingRollbackManager.class.getCanonicalName(),"---开启定时扫描，用于自动重连带屏仓设备 ");
                KLog.w(TimingRollbackManager.class.getCanonicalName(),"---开启定时扫描-" + ((scanMac.size() > 0) ?Arrays.toString(scanMac.toArray()) : "没有添加重连设备"));
                BluetoothHelper.getInstance().addBluetoothEventListener(mEventCallback);
                BluetoothHelper.getInstance().startScanDevice(false);
                isScanning = true;
                // Drops any pending stop before posting a new one, so the stop always lands 10 s
                // after the latest start.
                HandlerHelper.removeCallbacks(removeScanRunnable);
                HandlerHelper.postDelayed(removeScanRunnable, TIME_SCAN_DURATION);
            });
        } else {
            KLog.d(TimingRollbackManager.class.getCanonicalName(),"---没有需要重连的带屏仓设备");
        }
    }

    public void stopScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the context is gone, the adapter is off or the connect permission is missing, nothing
        // is torn down and isScanning stays true.
        if (isScanning && null != contextReference && contextReference.get() != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled() && ConnectUtil.isHasConnectPermission(contextReference.get())) {
            KLog.d(TimingRollbackManager.class.getCanonicalName(),"---关闭定时扫描 ");
            BluetoothHelper.getInstance().removeBluetoothEventListener(mEventCallback);
            BluetoothHelper.getInstance().stopScanDevice();
            isScanning = false;
        }
    }

    public void release() {
        releaseTime = System.currentTimeMillis();
        if (isScanning) {
            stopScan();
            // Covers the case where stopScan's conditions failed, removing the listener and
            // stopping the scan directly.
            if (isScanning) {
                BluetoothHelper.getInstance().removeBluetoothEventListener(mEventCallback);
                BluetoothHelper.getInstance().stopScanDevice();
            }
            isScanning = false;
        }
        // After release the list is empty, so startScan refuses until addresses are added again.
        scanMac.clear();
        rxTimer.cancel();
        if (null != contextReference) {
            contextReference.clear();
        }
    }

    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {

        @Override
        public void onRealTimeDiscovery(int scanType, ScanResult result) {
            super.onRealTimeDiscovery(scanType, result);
            BluetoothDevice device = result.getDevice();
            ScanRecord scanRecord = result.getScanRecord();
            // Both parsers below work on the raw advertising bytes, so results without a device or
            // bytes are skipped.
            if (device == null || scanRecord == null || scanRecord.getBytes() == null || scanRecord.getBytes().length <= 0)
                return;
            BleScanMessage bleScanMessage = ParseDataUtil.isFilterBleDevice(
                    BluetoothOption.createDefaultOption()
                            .setBleScanStrategy(3),
                    scanRecord.getBytes()
            );
            KLog.d(TimingRollbackManager.class.getCanonicalName(),"------------扫描到带屏仓设备 ble[" + device.getAddress() + "]edr[" + ((bleScanMessage == null) ? "没有解析到" : bleScanMessage.getEdrAddr()) + "]");
            if (bleScanMessage == null) {
                // Falls back to the SuoAiUtils parser when the default-option parse with strategy
                // 3 finds nothing.
                bleScanMessage = SuoAiUtils.isFilterBleDevice(scanRecord.getBytes());
            }
            if (bleScanMessage != null && scanMac.size() > 0) {
                // A hit on either the BLE address of the result or the EDR address parsed from the
                // advertisement counts, so the list may hold either kind.
                if (scanMac.contains(device.getAddress()) || scanMac.contains(bleScanMessage.getEdrAddr())) {
                    KLog.w("连接设备","回连设备列表 - " + scanMac.hashCode() + Arrays.toString(scanMac.toArray()));
                    KLog.w(TimingRollbackManager.class.getCanonicalName(),"------------已扫描到匹配设备，开始连接 ble[" + device.getAddress() + "]edr[" + bleScanMessage.getEdrAddr() + "]");
                    // The listener stays registered after a match, so each matching advertisement
                    // within the 10 s window calls this again.
                    D12Manager.getInstance().connectAnotherDevice();
                }
            }
        }
    };
}
