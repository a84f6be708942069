package com.jieli.bluetooth_connect.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stands in for the Jieli SDK class ConnectUtil: whether the app holds the Android permissions
 * that scanning and connecting need.
 */
public class ConnectUtil {

    public static boolean isHasConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        return granted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean isHasScanPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        return granted(context, Manifest.permission.BLUETOOTH_SCAN);
    }

    public static boolean isHasLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return true;
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
