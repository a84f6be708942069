/*
 * Month variant of the week chart: it reuses the week parser and test data, places each record by
 * its day of month, and sizes the chart to that month's day count.
 */
package dhf.lib.home.bean;

import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.Calendar;

/**
 * 月心率数据
 */
public class HeartRateMonthVo extends HeartRateWeekVo {

    @Override
    protected int getDayOfPosition(long beginTime) {
        return RelativeTimeUtil.getRelativeDayOfMonth(beginTime);
    }

    @Override
    protected int getDataAllCount(long beginTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        return CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

}
