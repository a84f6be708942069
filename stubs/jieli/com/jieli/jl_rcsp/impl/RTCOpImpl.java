package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.simulated.SimulatedDevice;

/**
 * Stands in for the Jieli SDK class RTCOpImpl: sets the device clock to the phone's time.
 */
public class RTCOpImpl {
    private final WatchOpImpl watchOp;
    private long deviceTimeOffset;

    public RTCOpImpl(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    public void syncTime(BluetoothDevice device, OnWatchOpCallback<Boolean> callback) {
        SimulatedDevice d = SimulatedDevice.get();
        if (!d.connected || !d.isThisDevice(device)) {
            if (callback != null) d.post(() -> callback.onFailed(new BaseError(0x2003, "Device is not connected")));
            return;
        }
        deviceTimeOffset = 0;
        // Sends no time to the device, unlike the SDK; it only reports success.
        if (callback != null) d.post(() -> callback.onSuccess(true));
    }
}
