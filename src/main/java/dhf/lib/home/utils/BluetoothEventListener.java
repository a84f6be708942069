/*
 * Abstract base with empty default bodies, so a subclass overrides only the events it needs.
 * BluetoothHelper forwards each SDK callback to the method of the same name. onRealTimeDiscovery
 * receives the SDK's deviceCount argument as type.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

/**
 * 蓝牙扫描/连接事件（由 BluetoothHelper 分发），按需重写
 */
public abstract class BluetoothEventListener {

    public void onAdapterStatus(boolean enabled) {
    }

    public void onBtDiscoveryStatus(boolean bClassic, boolean bStart) {
    }

    public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
    }

    public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
    }

    public void onRealTimeDiscovery(int type, ScanResult result) {
    }

    public void onConnection(BluetoothDevice device, int status) {
    }
}
