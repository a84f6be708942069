/*
 * Plain JUnit checks, run without Robolectric, of CalendarUtil's month-length and start-of-day
 * helpers.
 */
package dhf.lib.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/**
 * The calendar rules of the health month pages and the birthday picker: month lengths (leap years
 * by the Gregorian rule) and the start of a day.
 */
public class CalendarUtilTest {

    @Test
    public void monthLengthsFollowTheGregorianLeapYearRule() {
        assertEquals(29, CalendarUtil.getDaysOfMonth(2024, 2));
        assertEquals(28, CalendarUtil.getDaysOfMonth(2023, 2));
        // 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by
        // 400, so it is.
        assertEquals(28, CalendarUtil.getDaysOfMonth(1900, 2));
        assertEquals(29, CalendarUtil.getDaysOfMonth(2000, 2));
        assertEquals(30, CalendarUtil.getDaysOfMonth(2024, 4));
        assertEquals(31, CalendarUtil.getDaysOfMonth(2024, 12));
        // This overload takes a leap-year flag instead of a year; 2025 gives false, and November
        // has 30 days either way.
        assertEquals(30, CalendarUtil.getDaysOfMonth(CalendarUtil.isLeapYear(2025), 11));
    }

    @Test
    public void removeTimeGivesMidnightOfTheSameDay() {
        Calendar c = Calendar.getInstance();
        // Calendar months here are zero-based constants, while getDaysOfMonth takes 1 to 12; using
        // the last millisecond of the day checks that the result doesn't spill into the next day.
        c.set(2024, Calendar.MARCH, 31, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(CalendarUtil.removeTime(c.getTimeInMillis()));
        assertEquals(2024, midnight.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, midnight.get(Calendar.MONTH));
        assertEquals(31, midnight.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, midnight.get(Calendar.MINUTE));
        assertEquals(0, midnight.get(Calendar.SECOND));
        assertEquals(0, midnight.get(Calendar.MILLISECOND));
    }
}
