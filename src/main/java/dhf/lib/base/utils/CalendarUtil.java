/*
 * Static date and number helpers: formatting in the default locale, mm:ss from seconds, Gregorian
 * leap years and month lengths, and local midnight of a timestamp.
 */
package dhf.lib.base.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历相关工具
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static String formatString(String format, String... args) {
        // The cast spreads the strings as separate format arguments instead of passing one array
        // argument.
        return String.format(Locale.getDefault(), format, (Object[]) args);
    }

    /**
     * 秒数格式化为 mm:ss
     */
    public static String formatSeconds2(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes are not wrapped into hours: 125 gives 02:05 and 3725 gives 62:05; negative input
        // shows 00:00.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isLeapYear(int year) {
        // E.g. 2024 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 某月的天数
     *
     * @param month 1 ~ 12
     */
    public static int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // Any other value, including ones outside 1 to 12, gives 31.
            default:
                return 31;
        }
    }

    /**
     * 某年某月的天数
     *
     * @param month 1 ~ 12
     */
    public static int getDaysOfMonth(int year, int month) {
        return getDaysOfMonth(isLeapYear(year), month);
    }

    /**
     * 去掉时分秒，返回当天 0 点的时间戳
     */
    public static long removeTime(long time) {
        // Uses the default time zone, so the result is local midnight of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
