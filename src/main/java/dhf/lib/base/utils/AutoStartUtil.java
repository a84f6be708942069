/*
 * Static helpers that open battery-optimisation and system settings screens, each catching a
 * missing handler rather than throwing. ignoreBatteryOptimization falls back to
 * intentToAppSetting, which only logs if that page is absent too.
 */
package dhf.lib.base.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * 电池优化、系统设置页跳转
 */
public final class AutoStartUtil {

    private AutoStartUtil() {
    }

    /**
     * 是否已忽略电池优化
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is reported as not ignoring optimisations.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 请求忽略电池优化
     */
    @SuppressLint("BatteryLife")
    public static void ignoreBatteryOptimization(FragmentActivity activity) {
        // The request screen needs this app's package as a package URI; the annotation silences
        // the lint check on this action.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intentToAppSetting(activity);
        }
    }

    /**
     * 打开本应用的系统详情设置页
     */
    public static void intentToAppSetting(FragmentActivity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Uri.fromParts builds a package URI with this app's name, selecting its details page.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.w("AutoStartUtil", e);
        }
    }

    /**
     * 打开某个系统设置页，如 Settings.ACTION_BLUETOOTH_SETTINGS
     */
    public static void jumpSystemActivity(FragmentActivity activity, String action) {
        // A null activity is ignored and an action no activity handles is only logged; the action
        // is sent as is, with no data.
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            KLog.w("AutoStartUtil", e);
        }
    }
}
