/*
 * Listener interface that BleManager calls for scan, connection, MTU and notification events,
 * calling each registered listener in turn.
 */
package dhf.lib.home.customBluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;

public interface BleEventCallBack {
    void onScanStart();
    void onScanStop();
    void onScanResult(int callbackType, ScanResult result);
    void onConnecting(BluetoothDevice device);
    /**
     * Fired only after a successful MTU change, right after onMtuChanged, not when the link first
     * comes up.
     */
    void onConnected(BluetoothGatt bluetoothGatt);
    void onDisconnected(BluetoothDevice device);
    void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status);
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] values);
}
