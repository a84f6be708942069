package com.jieli.bluetooth.bean.device.eq;

import java.util.Arrays;

/**
 * Stands in for the Jieli SDK class EqInfo: an EQ preset mode (0-5 presets, 6 custom) with its
 * band gains (10 bands).
 */
public class EqInfo {
    private int mode;
    private byte[] value;

    public EqInfo(int mode, byte[] value) {
        this.mode = mode;
        this.value = value;
    }

    public EqInfo copy() {
        return new EqInfo(mode, value == null ? null : value.clone());
    }

    public int getCount() {
        return value == null ? 0 : value.length;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "EqInfo{mode=" + mode + ", value=" + Arrays.toString(value) + "}";
    }
}
