package com.jieli.bluetooth.bean.device.alarm;

/**
 * Stands in for the Jieli SDK class AlarmBean: an alarm of the device (the app only receives it
 * in callbacks it leaves empty; the simulated earbuds have no alarms).
 */
public class AlarmBean {
}
