package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothDevice;

/**
 * Stands in for the Jieli SDK class BluetoothUtil (RCSP generation): device by address and
 * comparing two devices by address.
 */
public class BluetoothUtil {

    public static BluetoothDevice getRemoteDevice(String address) {
        return com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(address);
    }

    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        return com.jieli.bluetooth_connect.util.BluetoothUtil.deviceEquals(a, b);
    }
}
