package com.jieli.bluetooth.bean.device.music;

/**
 * Stands in for the Jieli SDK class MusicStatusInfo: whether the device's music is playing.
 */
public class MusicStatusInfo {
    private final boolean play;

    public MusicStatusInfo(boolean play) {
        this.play = play;
    }

    public boolean isPlay() {
        return play;
    }
}
