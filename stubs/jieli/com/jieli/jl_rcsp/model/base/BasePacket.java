package com.jieli.jl_rcsp.model.base;

/**
 * Stands in for the Jieli SDK class BasePacket: one protocol packet received from the device.
 */
public class BasePacket {
    private final byte[] data;

    public BasePacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
