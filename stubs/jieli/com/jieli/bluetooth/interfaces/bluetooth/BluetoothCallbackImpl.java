package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import java.util.UUID;

/**
 * Stands in for the Jieli SDK class BluetoothCallbackImpl: Bluetooth-level events of the SDK's
 * Bluetooth operation (RCSPController.getBtOperation()), all with empty defaults and delivered on
 * the main thread: adapter state, scan start/stop, each device found (with its parsed
 * advertising message and the raw scan result), connection state, and raw data the device sends
 * over SPP / BLE.
 */
public class BluetoothCallbackImpl {

    public void onAdapterStatus(boolean enabled) {
    }

    public void onBtDiscoveryStatus(boolean bClassic, boolean bStart) {
    }

    public void onBtDiscovery(BluetoothDevice device, BleScanMessage message) {
    }

    public void onRealTimeDiscovery(int deviceCount, ScanResult result) {
    }

    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
    }

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
    }

    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }
}
