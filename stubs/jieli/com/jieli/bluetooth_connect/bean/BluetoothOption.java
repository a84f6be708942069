package com.jieli.bluetooth_connect.bean;

/**
 * Stands in for the Jieli SDK class BluetoothOption of the connect generation: how advertising
 * data is filtered (the scan strategy passed to ParseDataUtil).
 */
public class BluetoothOption {
    private int bleScanStrategy;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setBleScanStrategy(int bleScanStrategy) {
        this.bleScanStrategy = bleScanStrategy;
        return this;
    }

    public int getBleScanStrategy() {
        return bleScanStrategy;
    }
}
