package com.jieli.bluetooth.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the Jieli SDK class JL_Log (RCSP generation): the SDK's switchable logcat logger.
 */
public class JL_Log {
    private static boolean enabled = true;

    public static void configureLog(Context context, boolean log, boolean saveFile) {
        enabled = log;
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
