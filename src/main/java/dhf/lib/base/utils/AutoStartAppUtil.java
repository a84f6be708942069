/*
 * Builds one intent for the device's auto-start settings and launches it through the caller's
 * ActivityResultLauncher, so the result arrives at that launcher's registered callback.
 * getAutoStartComponent maps Build.MANUFACTURER to a vendor activity; it is used only if it
 * resolves on this device, otherwise the app's system details page is opened.
 */
package dhf.lib.base.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * 打开手机厂商的自启动管理页，找不到时打开本应用的系统详情设置页
 */
public final class AutoStartAppUtil {

    private AutoStartAppUtil() {
    }

    public static void autoStart(FragmentActivity activity, ActivityResultLauncher<Intent> launcher) {
        Intent intent = null;
        ComponentName component = getAutoStartComponent(Build.MANUFACTURER);
        if (component != null) {
            Intent vendorIntent = new Intent().setComponent(component);
            // A component that does not exist on this device resolves to null, so the generic
            // settings page is used instead.
            if (vendorIntent.resolveActivity(activity.getPackageManager()) != null) {
                intent = vendorIntent;
            }
        }
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme with this app's name selects its own details page.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            launcher.launch(intent);
        } catch (Exception e) {
            // Any launch failure, not just a missing activity, is logged and the call returns
            // normally.
            KLog.w("AutoStartAppUtil", e);
        }
    }

    private static ComponentName getAutoStartComponent(String manufacturer) {
        // Lower-casing with Locale.ROOT keeps the match independent of the device language; a null
        // or unknown manufacturer gives null.
        switch (manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "huawei":
            case "honor":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "vivo":
                return new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            default:
                return null;
        }
    }
}
