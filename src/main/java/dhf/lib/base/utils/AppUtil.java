/*
 * Static helpers that open an app's store page, falling back to a browser URL when no store can
 * handle it, plus small checks for installed packages, empty lists and screen width.
 * autoLaunchGooglePlayDetail and autoLaunchAppDetail both end in launchToBrowser when the store
 * intent cannot be resolved.
 */
package dhf.lib.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用市场、浏览器跳转等应用相关工具
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * 渠道名对应的应用市场包名，未知渠道用应用宝
     */
    public static String findMarketPackageByChannel(String channel) {
        // Null is mapped to empty text because a switch on a null String throws; empty falls to
        // the default.
        if (channel == null) {
            channel = "";
        }
        // Matching is exact and case sensitive; any unlisted value, like the explicitly listed
        // default name, returns the default market package.
        switch (channel) {
            case "huawei":
                return "com.huawei.appmarket";
            case "xiaomi":
                return "com.xiaomi.market";
            case "oppo":
                return "com.heytap.market";
            case "vivo":
                return "com.bbk.appstore";
            case "google":
                return "com.android.vending";
            case "yingyongbao":
            default:
                return "com.tencent.android.qqdownloader";
        }
    }

    /**
     * 打开应用市场中 appPackageName 的详情页；市场打不开时用浏览器打开 downloadUrl
     *
     * @param marketPackageName 应用市场包名，为空时由系统选择
     */
    public static void autoLaunchAppDetail(Activity activity, String marketPackageName, String appPackageName, String downloadUrl) {
        try {
            // Opens the market-scheme details page for the package id; setPackage limits it to
            // that market app, and with none set the system picks a handler or asks.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName);
            }
            // NEW_TASK lets the store start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler falls back; the browser gets downloadUrl, and an empty one
            // does nothing.
            launchToBrowser(activity, downloadUrl);
        }
    }

    /**
     * 打开 Google Play 中的应用详情，没有 Google Play 时用浏览器打开
     */
    public static void autoLaunchGooglePlayDetail(Activity activity, String appPackageName) {
        // The fallback URL is the store's web page for the same package id.
        autoLaunchAppDetail(activity, "com.android.vending", appPackageName,
                "https://play.google.com/store/apps/details?id=" + appPackageName);
    }

    /**
     * 用浏览器打开链接
     */
    public static void launchToBrowser(Activity activity, String url) {
        // A null activity or empty URL does nothing; with no browser installed the failure is only
        // logged.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.w("AppUtil", "no browser: " + url);
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Uses the application context from Utils; a package the manager cannot find throws
            // and is reported as not installed.
            Utils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isListNull(List<?> list) {
        // True for null as well as for an empty list.
        return list == null || list.isEmpty();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Width from the current resource display metrics, which follow the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
