/*
 * Converts a timestamp into its position within a day, hour, week or month. A Calendar in the
 * default time zone and locale is used.
 */
package dhf.lib.home.utils;

import java.util.Calendar;

/**
 * 计算时间在一段周期内的相对位置
 */
public class RelativeTimeUtil {

    /**
     * 一天内的相对位置（分钟 / step），从0开始
     */
    public static int getRelativeTimeOfDay(long time, int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // This is minutes since midnight, divided by step with integer division.
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // A step of zero or less is treated as 1 to avoid dividing by zero. For example, 13:47
        // with step 30 gives 827 / 30 = 27.
        if (step <= 0) step = 1;
        return minutes / step;
    }

    /**
     * 一小时内的分钟位置，从0开始
     */
    public static int getRelativeTimeOfHourPerMinute(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 一周内的第几天（周一为1，周日为7）
     */
    public static int getRelativeDayOfWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7. (d + 5) % 7 + 1 turns Monday (2)
        // into 7 % 7 + 1 = 1 and Sunday (1) into 6 + 1 = 7.
        return (dayOfWeek + 5) % 7 + 1;
    }

    /**
     * 一个月内的第几天，从1开始
     */
    public static int getRelativeDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
