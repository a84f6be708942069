package com.jieli.bluetooth.bean.device.voice;

/**
 * Stands in for the Jieli SDK class VolumeInfo: the device volume it reports.
 */
public class VolumeInfo {
    private final int volume;

    public VolumeInfo(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
