package com.jieli.bluetooth.bean;

/**
 * Stands in for the Jieli SDK class BluetoothOption (RCSP generation): the options
 * RCSPController is started with, and whether the connected device is in low-power mode.
 */
public class BluetoothOption {
    private int priority;
    private boolean useDeviceAuth;
    private boolean useMultiDevice;
    private boolean enterLowPowerMode;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public BluetoothOption setUseMultiDevice(boolean useMultiDevice) {
        this.useMultiDevice = useMultiDevice;
        return this;
    }

    public boolean isEnterLowPowerMode() {
        return enterLowPowerMode;
    }

    public void setEnterLowPowerMode(boolean enterLowPowerMode) {
        this.enterLowPowerMode = enterLowPowerMode;
    }
}
