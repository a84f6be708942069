package com.jieli.bluetooth_connect.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.simulated.SimulatedDevice;

/**
 * Stands in for the Jieli SDK class BluetoothUtil (connect generation): small helpers over
 * Android's BluetoothAdapter (device by address, comparing devices, adapter on, a device's
 * description for logs).
 */
public class BluetoothUtil {

    public static BluetoothDevice getRemoteDevice(String address) {
        return SimulatedDevice.get().remoteDevice(address);
    }

    public static BluetoothDevice getRemoteDevice(Context context, String address) {
        return getRemoteDevice(address);
    }

    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        return a != null && b != null && a.getAddress().equalsIgnoreCase(b.getAddress());
    }

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static String printBtDeviceInfo(Context context, BluetoothDevice device) {
        if (device == null) return "null";
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return "name: " + name + ", address: " + device.getAddress();
    }
}
