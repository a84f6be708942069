/*
 * Static helpers for age from a birthday string, clipboard copy, foreground checks, a popup switch
 * with a timed pause kept through CacheUtil, and looking up or launching another app by package
 * name. isBackground is the negation of isAppOnForeground, and isCanShowPopup may write to
 * CacheUtil while answering.
 */
package dhf.lib.base.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 生日（yyyy-MM-dd）到今天的周岁，无法解析时为 0
     */
    public static int calculateYearsDifference(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date;
        try {
            // Parsed in the default time zone and locale; text that does not match the pattern
            // gives 0.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        // Year difference, minus one if this year's birthday has not come yet: born on day 15 of
        // month 6 and checked on day 14 of month 6, 24 years later, gives 23.
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        // A birthday in the future would give a negative count, which is clamped to 0.
        return Math.max(years, 0);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip is labelled text; a missing ClipboardManager skips the copy with no error.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // A null process list, like a null context or missing ActivityManager, counts as not in
        // the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package, the app's default process, counts, and
            // only at IMPORTANCE_FOREGROUND.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用是否在后台
     */
    public static boolean isBackground(Context context) {
        // A null context therefore reports background.
        return !isAppOnForeground(context);
    }

    /**
     * 弹窗开关是否打开。
     * 暂时关闭（关闭 1 小时 / 1 天）到期后恢复为打开
     */
    public static boolean isCanShowPopup() {
        long popSwitchTime = CacheUtil.getPopSwitchTime();
        // popSwitchTime is read as the end of a pause in epoch milliseconds; 0 or below means no
        // pause is pending.
        if (popSwitchTime > 0) {
            if (System.currentTimeMillis() < popSwitchTime) {
                return false;
            }
            //关闭时间已到，重新打开
            CacheUtil.setPopSwitch(true);
            CacheUtil.setPopSwitchTime(0);
        }
        // Without a pending pause the stored switch decides, which may be a lasting off.
        return CacheUtil.getPopSwitch();
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isInstalledApp(Context context, String packageName) {
        // Counts only packages with a launchable activity, unlike AppUtil.isAppInstalled, which
        // accepts any package the manager knows.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * 根据包名打开应用
     */
    public static void openAppFromPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        // NEW_TASK is required when the context is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
