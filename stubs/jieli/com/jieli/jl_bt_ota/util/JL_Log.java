package com.jieli.jl_bt_ota.util;

/**
 * Stands in for the Jieli SDK class JL_Log of the OTA library: switches its logging on or off.
 */
public class JL_Log {
    private static boolean log;

    public static void setLog(boolean enable) {
        log = enable;
    }

    public static boolean isLog() {
        return log;
    }
}
