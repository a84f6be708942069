package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;

/**
 * Stands in for the Jieli SDK interface OnRcspActionCallback: result of one RCSPController
 * request (delivered on the main thread).
 */
public interface OnRcspActionCallback<T> {
    void onSuccess(BluetoothDevice device, T message);

    void onError(BluetoothDevice device, BaseError error);
}
