package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

/**
 * Stands in for the Jieli SDK class OnTwsEventListener: events of a pair of earbuds (battery
 * broadcast, changed settings, the two earbuds joined or apart, a request from the device), with
 * empty defaults, delivered on the main thread.
 */
public class OnTwsEventListener {

    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcast) {
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, int mask, ADVInfoResponse info) {
    }

    public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
    }

    public void onDeviceRequestOp(BluetoothDevice device, int op) {
    }
}
