package com.jieli.jl_rcsp.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.simulated.SimulatedDevice;

/**
 * Stands in for the Jieli SDK class DeviceStatusManager (jl_rcsp generation): the external-flash
 * (screen) information of a connected device; the simulated case has a 240x284 screen, plain
 * earbuds have none.
 */
public class DeviceStatusManager {
    private static final DeviceStatusManager instance = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return instance;
    }

    public ExternalFlashMsgResponse getExtFlashMsg(BluetoothDevice device) {
        SimulatedDevice d = SimulatedDevice.get();
        if (!d.connected || !d.isThisDevice(device) || d.deviceType != 5) return null;
        return new ExternalFlashMsgResponse(240, 284);
    }
}
