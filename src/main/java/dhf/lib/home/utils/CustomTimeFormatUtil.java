/*
 * Static helpers that turn chart x values into text labels: minute of day, minute of hour, day or
 * month offsets from a start timestamp, and short month names. Two more return the current date
 * and time. Each call builds its own formatter with the default locale.
 */
package dhf.lib.home.utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 图表坐标/标签的时间格式化
 */
public class CustomTimeFormatUtil {
    /**
     * 时间段类型：1 以天为单位（周），2 以天为单位（月）
     */
    public static final int TYPE_WEEK = 1;
    /**
     * getTimeInterval treats only type 3 specially; these two values and any other take its day
     * branch.
     */
    public static final int TYPE_MONTH = 2;

    /**
     * 一天中的时刻，x 为分钟序号（0-1439），type 0 为 HH:mm
     */
    public static String getMoment(float x, int type) {
        // The value is rounded and clamped to 0..1439. For example, x = 605.4 becomes 605, which
        // formats as "10:05", and x = 1500 becomes "23:59".
        int minutes = Math.max(0, Math.min(24 * 60 - 1, Math.round(x)));
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 一小时中的时刻，x 为分钟（0-59），hour 为小时
     */
    public static String getMomentHour(float x, int hour) {
        // Only the minute is clamped; hour is printed as given.
        int minute = Math.max(0, Math.min(59, Math.round(x)));
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * 从起始时间开始第 x 天（从1开始）的日期；type 3（年）为第 x 个月
     */
    public static String getTimeInterval(long start, float x, int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        // x is rounded and raised to at least 1, so x = 1 is the start day itself and x = 3 adds
        // two days. Calendar.add carries the result across month and year ends.
        int day = Math.max(1, Math.round(x));
        if (type == 3) {
            calendar.add(Calendar.MONTH, day - 1);
            return new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(calendar.getTime());
        }
        calendar.add(Calendar.DAY_OF_MONTH, day - 1);
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 月视图的x轴标签（几号）
     */
    public static String getMonthDayByLocale(int day) {
        return String.valueOf(day);
    }

    /**
     * 年视图的x轴标签（月份，1-12）
     */
    public static String getYearMonthByLocale(int month) {
        // The names are the locale's short month names. month is 1-based, so 1 reads index 0, and
        // any value outside 1..12 yields an empty string.
        String[] months = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        if (month >= 1 && month <= 12) {
            return months[month - 1];
        }
        return "";
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
