package com.jieli.bluetooth.utils;

/**
 * Stands in for the Jieli SDK class CHexConver (RCSP generation): byte/int conversions.
 */
public class CHexConver {

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** The int as 4 bytes, most significant first. */
    public static byte[] intToBigBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
