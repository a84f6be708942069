package com.jieli.bluetooth_connect.bean.ble;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Stands in for the Jieli SDK class BleScanMessage: what a device's advertising data says (pid,
 * vid, uid, device type, connect way, classic address, battery levels, the raw bytes), as
 * ParseDataUtil reads it. Serializable, as the app passes it in a Bundle.
 */
public class BleScanMessage implements Serializable {
    private int pid;
    private int vid;
    private int uid;
    private int deviceType;
    private int connectWay;
    private String edrAddr;
    private String otaBleAddress;
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private byte[] rawData;

    public BleScanMessage() {
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public void setConnectWay(int connectWay) {
        this.connectWay = connectWay;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public void setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
    }

    public String getOtaBleAddress() {
        return otaBleAddress;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    /** Filled by ParseDataUtil from the advertised battery bytes. */
    public void setQuantities(int left, int right, int chargingBin) {
        this.leftDeviceQuantity = left;
        this.rightDeviceQuantity = right;
        this.chargingBinQuantity = chargingBin;
    }

    @Override
    public String toString() {
        return "BleScanMessage{pid=" + pid + ", vid=" + vid + ", uid=" + uid + ", deviceType=" + deviceType
                + ", connectWay=" + connectWay + ", edrAddr='" + edrAddr + "', left=" + leftDeviceQuantity
                + ", right=" + rightDeviceQuantity + ", case=" + chargingBinQuantity
                + ", rawData=" + Arrays.toString(rawData) + "}";
    }
}
