package com.jieli.component.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Stands in for the Jieli SDK component class SystemUtil: whether the app may draw over other
 * apps.
 */
public class SystemUtil {

    public static boolean isCanDrawOverlays(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }
}
