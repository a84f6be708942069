/*
 * Parses server time strings by trying several patterns in turn, formats millisecond timestamps as
 * local-time text, and gives timestamps one hour or one day ahead of now. Each call builds its own
 * SimpleDateFormat with the default locale.
 */
package dhf.lib.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public final class DateUtil {
    private static final long HOUR = 60 * 60 * 1000L;

    private DateUtil() {
    }

    /**
     * 解析服务端返回的时间字符串，无法解析时为 null
     */
    public static Date defaultFormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Patterns are tried in order and the first one that parses wins. Because parse only needs
        // a leading match, a full timestamp is taken by the first pattern, while a date-only
        // string fails the first three and falls through to the last.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            } catch (ParseException ignored) {
            }
        }
        // Reached only when all four patterns throw ParseException.
        return null;
    }

    /**
     * 一小时之后的时间戳
     */
    public static long getNextHourTime() {
        return System.currentTimeMillis() + HOUR;
    }

    /**
     * 一天之后的时间戳
     */
    public static long getNextDayTime() {
        // 24 * 3,600,000 = 86,400,000 ms are added to the current time.
        return System.currentTimeMillis() + 24 * HOUR;
    }

    public static String longToYMDHM(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String longToYMDHMS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
