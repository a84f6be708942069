package com.jieli.bluetooth.bean.history;

/**
 * Stands in for the Jieli SDK class HistoryBluetoothDevice: a device the SDK has connected
 * before (address, name, ids, connection type), kept by RCSPController.
 */
public class HistoryBluetoothDevice {
    private String address;
    private String name;
    private int type;
    private int pid;
    private int vid;
    private int advVersion;

    public HistoryBluetoothDevice() {
    }

    public HistoryBluetoothDevice(String address, String name, int type, int pid, int vid, int advVersion) {
        this.address = address;
        this.name = name;
        this.type = type;
        this.pid = pid;
        this.vid = vid;
        this.advVersion = advVersion;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }

    public int getAdvVersion() {
        return advVersion;
    }
}
