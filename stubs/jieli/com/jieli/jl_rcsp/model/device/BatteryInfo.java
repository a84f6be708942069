package com.jieli.jl_rcsp.model.device;

/**
 * Stands in for the Jieli SDK class BatteryInfo: a battery level (percent) the device reports.
 */
public class BatteryInfo {
    private final int battery;

    public BatteryInfo(int battery) {
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }
}
