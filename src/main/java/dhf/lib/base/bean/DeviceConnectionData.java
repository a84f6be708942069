/*
 * Immutable pair of a Bluetooth device and an int connection status, both set in the constructor.
 * pid and vid are read through their own getters.
 */
package dhf.lib.base.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 设备连接状态事件：设备与连接状态。
 */
public class DeviceConnectionData {
    private BluetoothDevice device;
    private int status;
    private int pid;
    private int vid;

    public DeviceConnectionData(BluetoothDevice device, int status) {
        this.device = device;
        this.status = status;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getStatus() {
        return status;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }
}
