/*
 * Lazily created singleton around the Bluetooth SDK's operation object, taken from RCSPController.
 * One SDK callback is registered the first time a listener is added or a scan starts. That
 * callback forwards every event to a snapshot of the registered listeners. The class also starts
 * and stops 10-second scans, connects and disconnects devices, and keeps an in-memory,
 * insertion-ordered set of unbundled device addresses.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.base.utils.KLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 封装杰理SDK的蓝牙操作：扫描、连接、事件分发、未绑定设备缓存
 */
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";
    /**
     * 默认扫描时长
     */
    private static final long SCAN_TIMEOUT = 10 * 1000;

    /**
     * Double-checked locking: volatile makes the fully constructed instance visible to threads
     * that skip the synchronized block.
     */
    private static volatile BluetoothHelper sInstance;

    /**
     * Reads and writes go through synchronized methods of this helper.
     */
    private final List<BluetoothEventListener> mListeners = new ArrayList<>();
    /**
     * 已解绑的设备地址（不再自动回连）
     */
    private final Set<String> mUnBundleDeviceMac = new LinkedHashSet<>();
    /**
     * This flag is set after the first registration so mBluetoothCallback is passed to the SDK
     * only once per helper.
     */
    private boolean isRegistered;

    /**
     * Each event is forwarded over a copy of the listener list. A listener may therefore add or
     * remove listeners during dispatch without breaking the loop.
     */
    private final BluetoothCallbackImpl mBluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onAdapterStatus(boolean enabled) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onAdapterStatus(enabled);
            }
        }

        @Override
        public void onBtDiscoveryStatus(boolean bClassic, boolean bStart) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onBtDiscoveryStatus(bClassic, bStart);
            }
        }

        @Override
        public void onBtDiscovery(BluetoothDevice device, BleScanMessage message) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onBtDiscovery(device, message);
            }
        }

        @Override
        public void onRealTimeDiscovery(int deviceCount, ScanResult result) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onRealTimeDiscovery(deviceCount, result);
            }
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onShowDialog(device, message);
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            for (BluetoothEventListener listener : getListeners()) {
                listener.onConnection(device, status);
            }
        }
    };

    public static BluetoothHelper getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothHelper.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothHelper();
                }
            }
        }
        return sInstance;
    }

    private BluetoothHelper() {
    }

    /**
     * The copy is taken under the helper's lock, so dispatch never iterates the live list.
     */
    private synchronized List<BluetoothEventListener> getListeners() {
        return new ArrayList<>(mListeners);
    }

    private void registerCallback() {
        if (!isRegistered) {
            getBluetoothOp().registerBluetoothCallback(mBluetoothCallback);
            isRegistered = true;
        }
    }

    public BluetoothOperationImpl getBluetoothOp() {
        return RCSPController.getInstance().getBtOperation();
    }

    /**
     * The SDK callback is registered before the listener is stored, so listeners can receive
     * events as soon as they are added. A null or duplicate listener is ignored.
     */
    public synchronized void addBluetoothEventListener(BluetoothEventListener listener) {
        if (listener == null) return;
        registerCallback();
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public synchronized void removeBluetoothEventListener(BluetoothEventListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 开始扫描
     *
     * @param isBle true 扫描BLE广播, false 扫描经典蓝牙
     */
    public void startScanDevice(boolean isBle) {
        // The callback is registered here as well, so scan results are dispatched even if no
        // listener has been added yet.
        registerCallback();
        BluetoothOperationImpl op = getBluetoothOp();
        // A running scan of either kind is stopped first, so the new scan starts over with the
        // requested type and a fresh timeout.
        if (op.isScanning()) {
            op.stopBLEScan();
            op.stopDeviceScan();
        }
        boolean ret = isBle ? op.startBLEScan(SCAN_TIMEOUT) : op.startDeviceScan(SCAN_TIMEOUT);
        // The SDK's start result is only logged; callers do not receive it.
        KLog.d(TAG, "startScanDevice isBle = " + isBle + ", ret = " + ret);
    }

    public void stopScanDevice() {
        BluetoothOperationImpl op = getBluetoothOp();
        op.stopBLEScan();
        op.stopDeviceScan();
    }

    /**
     * 连接设备（有广播信息时按广播信息选择连接地址）
     */
    public void connectDevice(BluetoothDevice device, BleScanMessage bleScanMessage) {
        // A null device is ignored. Scanning is stopped before connecting. With an advertisement
        // message, the connection goes through BTRcspHelper.connectDeviceByMessage using the
        // application instance; without one, it goes straight to RCSPController.
        if (device == null) return;
        stopScanDevice();
        if (bleScanMessage != null) {
            BTRcspHelper.connectDeviceByMessage(RCSPController.getInstance(), dhf.lib.base.BaseApplication.getInstance(), device, bleScanMessage);
        } else {
            RCSPController.getInstance().connectDevice(device);
        }
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (device == null) return;
        RCSPController.getInstance().disconnectDevice(device);
    }

    /**
     * Addresses go into an insertion-ordered set, so a repeated address is stored once. A null
     * address is ignored.
     */
    public synchronized void cacheUnBundleDeviceSet(String mac) {
        if (mac != null) {
            mUnBundleDeviceMac.add(mac);
        }
    }

    /**
     * A copy is returned, so callers can iterate or change it without touching the cache.
     */
    public synchronized Set<String> getUnBundleDeviceMac() {
        return new LinkedHashSet<>(mUnBundleDeviceMac);
    }

    /**
     * Despite the name, this clears every cached address.
     */
    public synchronized void removeBundleDeviceMac() {
        mUnBundleDeviceMac.clear();
    }
}
