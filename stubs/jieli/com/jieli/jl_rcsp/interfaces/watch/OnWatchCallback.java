package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.BatteryInfo;

/**
 * Stands in for the Jieli SDK class OnWatchCallback: events of the watch layer (RCSP ready, the
 * watch file system ready, errors, battery, connection), with empty defaults, delivered on the
 * main thread.
 */
public class OnWatchCallback {

    public void onRcspInit(BluetoothDevice device, boolean isInit) {
    }

    public void onWatchSystemInit(int code) {
    }

    public void onRcspError(BluetoothDevice device, BaseError error) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onResourceUpdateUnfinished(BluetoothDevice device) {
    }

    public void onDevicePower(BluetoothDevice device, BatteryInfo batteryInfo) {
    }

    public void onConnectStateChange(BluetoothDevice device, int status) {
    }
}
