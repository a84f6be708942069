package com.jieli.bluetooth.bean.parameter;

import java.util.Arrays;

/**
 * Stands in for the Jieli SDK class CustomParam: the bytes of a custom command.
 */
public class CustomParam {
    private final byte[] data;

    public CustomParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CustomParam{data=" + Arrays.toString(data) + "}";
    }
}
