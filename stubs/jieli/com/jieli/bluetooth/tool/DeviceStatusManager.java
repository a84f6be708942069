package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.DeviceStatus;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

/**
 * Stands in for the Jieli SDK class DeviceStatusManager (RCSP generation): the status of a
 * connected device (its last settings answer) and whether both earbuds are joined.
 */
public class DeviceStatusManager {
    private static final DeviceStatusManager instance = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return instance;
    }

    public DeviceStatus getDeviceStatus(String address) {
        SimulatedDevice d = SimulatedDevice.get();
        if (!d.connected || !d.isThisAddress(address)) return null;
        return new DeviceStatus(RCSPController.getInstance().getADVInfo(d.remoteDevice(address)));
    }

    public boolean isTwsConnected(BluetoothDevice device) {
        SimulatedDevice d = SimulatedDevice.get();
        return d.connected && d.isThisDevice(device) && d.leftBattery > 0 && d.rightBattery > 0;
    }
}
