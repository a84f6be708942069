package com.jieli.jl_filebrowse.bean;

import android.bluetooth.BluetoothDevice;

/**
 * Stands in for the Jieli SDK class SDCardBean (jl_filebrowse generation): one storage (SD card, USB,
 * flash) of a connected device, with its handle and name.
 */
public class SDCardBean {
    private final BluetoothDevice device;
    private final int devHandler;
    private final String name;

    public SDCardBean(BluetoothDevice device, int devHandler, String name) {
        this.device = device;
        this.devHandler = devHandler;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getDevHandler() {
        return devHandler;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SDCardBean{name='" + name + "', devHandler=" + devHandler + "}";
    }
}
