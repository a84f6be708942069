package com.jieli.jl_rcsp.util;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the Jieli SDK class JL_Log (jl_rcsp generation): the SDK's switchable logger.
 */
public class JL_Log {
    private static boolean enabled = true;

    public static void configureLog(Context context, boolean log, boolean saveFile) {
        enabled = log;
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
