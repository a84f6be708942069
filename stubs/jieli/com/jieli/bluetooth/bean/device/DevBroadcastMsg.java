package com.jieli.bluetooth.bean.device;

/**
 * Stands in for the Jieli SDK class DevBroadcastMsg: the battery levels (percent) the earbuds
 * broadcast while connected.
 */
public class DevBroadcastMsg {
    private final int leftDeviceQuantity;
    private final int rightDeviceQuantity;

    public DevBroadcastMsg(int left, int right) {
        this.leftDeviceQuantity = left;
        this.rightDeviceQuantity = right;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }
}
