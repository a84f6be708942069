package com.jieli.bluetooth.bean.base;

/**
 * Stands in for the Jieli SDK class VoiceMode: one noise mode of the earbuds
 * (0 normal, 1 noise cancelling, 2 transparency).
 */
public class VoiceMode {
    private final int mode;

    public VoiceMode(int mode) {
        this.mode = mode;
    }

    public static boolean isValidMode(int mode) {
        return mode >= 0 && mode <= 2;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "VoiceMode{mode=" + mode + "}";
    }
}
