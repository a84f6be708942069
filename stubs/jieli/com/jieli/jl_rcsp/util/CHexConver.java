package com.jieli.jl_rcsp.util;

/**
 * Stands in for the Jieli SDK class CHexConver (jl_rcsp generation): int to bytes.
 */
public class CHexConver {

    /** The low 16 bits of the int as 2 bytes, most significant first. */
    public static byte[] int2byte2(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
