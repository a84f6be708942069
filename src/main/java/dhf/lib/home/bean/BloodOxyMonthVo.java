/*
 * Reuses the week view's logic, but positions records by day of month and sizes the data to the
 * number of days in the start time's month.
 */
package dhf.lib.home.bean;

import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.Calendar;

public class BloodOxyMonthVo extends BloodOxyWeekVo {

    @Override
    protected int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfMonth(time);
    }

    @Override
    protected int getDataAllCount(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Adds one because Calendar months are zero-based, so a start time in February passes 2.
        return CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }
}
