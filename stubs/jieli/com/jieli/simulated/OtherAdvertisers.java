package com.jieli.simulated;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the Jieli Bluetooth SDK (com.jieli.*), not a class of that SDK: BLE
 * devices of other makers in range of the phone, each with the scan record it advertises. The SDK's
 * scan (BluetoothOperationImpl) reports them beside the SimulatedDevice, with only their raw record
 * in the BleScanMessage, as the SDK reports a device whose record it does not parse itself.
 * Simulated peers (such as the HuiLian earbuds of stubs/spp) put themselves here while they are on.
 */
public final class OtherAdvertisers {
    private static final Map<BluetoothDevice, byte[]> IN_RANGE = new LinkedHashMap<>();

    private OtherAdvertisers() {
    }

    /** The device advertises that record from now on. */
    public static synchronized void advertise(BluetoothDevice device, byte[] record) {
        IN_RANGE.put(device, record.clone());
    }

    /** The device stops advertising (switched off or connected). */
    public static synchronized void stop(BluetoothDevice device) {
        IN_RANGE.remove(device);
    }

    /** The devices in range now, each with its record. */
    public static synchronized List<Map.Entry<BluetoothDevice, byte[]>> inRange() {
        return new ArrayList<>(IN_RANGE.entrySet());
    }
}
