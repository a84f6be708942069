/*
 * Base for health-data screens: subclasses supply a time type, the current calendar, and a handler
 * for a date picked in a calendar dialog.
 */
package dhf.lib.home.fragment;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

public abstract class BaseHealthDataFragment extends Fragment {
    protected abstract int getTimeType();

    protected abstract Calendar getCurrentCalendar();

    protected abstract void onCalendarDialogChangeDate(int dialogYear, int dialogMonth, int dialogDay);
}
