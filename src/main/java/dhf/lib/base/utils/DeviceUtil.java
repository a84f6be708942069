/*
 * Builds a device model label by joining the build manufacturer and model with one space.
 */
package dhf.lib.base.utils;

import android.os.Build;

/**
 * 手机设备信息
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * 手机型号，如 "Xiaomi 2201123C"
     */
    public static String getMachineType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
