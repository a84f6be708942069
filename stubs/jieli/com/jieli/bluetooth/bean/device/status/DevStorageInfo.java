package com.jieli.bluetooth.bean.device.status;

/**
 * Stands in for the Jieli SDK class DevStorageInfo: the device's storage (the simulated earbuds
 * have none online).
 */
public class DevStorageInfo {
    private final boolean online;

    public DevStorageInfo(boolean online) {
        this.online = online;
    }

    @Override
    public String toString() {
        return "DevStorageInfo{online=" + online + "}";
    }
}
