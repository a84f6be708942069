package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

/**
 * Stands in for the Jieli SDK interface RcspCommandCallback: the device's answer to a command
 * sent with RCSPController.sendRcspCommand (delivered on the main thread).
 */
public interface RcspCommandCallback {
    void onCommandResponse(BluetoothDevice device, CommandBase response);

    void onErrCode(BluetoothDevice device, BaseError error);
}
