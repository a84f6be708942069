/*
 * Drives the heart-rate screens end to end under Robolectric: before each test the device state is
 * reset and a user logged in, then a home screen is opened, connected to the simulated earbuds or
 * not, and the heart-rate pages are reached through the Mine tab's health-data row. A measurement
 * started from the day page is checked on screen and in the Room health table, read back through
 * the DAO for type 1 rows. Readings inserted straight into that table at noon feed the month and
 * year pages. The tab strip and pager are checked to stay in step, and the alert dialog's maximum
 * is checked on the simulated device. Measuring without earbuds must store nothing.
 */
package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.google.android.material.tabs.TabLayout;
import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;
import com.jieli.simulated.SimulatedDevice;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.manager.AppManager;
import dhf.lib.home.dialog.HearthRateAlertDialog;
import dhf.lib.home.fragment.HeartRateDayFragment;
import dhf.lib.home.fragment.HeartRateFragment;
import dhf.lib.home.fragment.HeartRateHourFragment;
import dhf.lib.home.fragment.HeartRateMonthFragment;
import dhf.lib.home.fragment.HeartRateWeekFragment;
import dhf.lib.home.fragment.HeartRateYearFragment;

/** Heart rate measured on the stand-in earbuds, stored in Room, browsed by hour/day/week/month/year, alert range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HeartRateTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so rows and connections left by an earlier test can't change the
        // counts checked below.
        HealthTestSupport.freshDevice(null, null, null);
        HealthTestSupport.login();
    }

    /** Mine tab → "Health data" (HomeFunction.skipToHealthData) → the heart-rate pages. */
    private ContentActivity openHeartRate(HomeActivity home) {
        home.findViewById(R.id.tab_mine).performClick();
        View mine = HealthTestSupport.find(home, TabMineFragmentDhf.class).getView();
        // The wait's result is not asserted; if the row never shows, the assertTrue on clickRow
        // below fails instead.
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(mine, home.getString(R.string.health_data)) != null, 3000);
        // Order matters here: earlier starts are drained before the click, and the started
        // activity is opened only after it.
        HealthTestSupport.drainStarted(home);
        assertTrue(HealthTestSupport.clickRow(mine, home.getString(R.string.health_data)));
        ContentActivity ca = HealthTestSupport.openStarted(home);
        // The wait's result is ignored, so a day page that never appears makes callers' later
        // lookups of HeartRateDayFragment return null.
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HeartRateDayFragment.class) != null, 3000);
        assertNotNull(HealthTestSupport.find(ca, HeartRateFragment.class));
        return ca;
    }

    /**
     * The time window 0 to Long.MAX_VALUE covers every row of any date, for the current user and
     * the simulated device's MAC only. Type 1 is the single-measurement type that storeReading
     * also writes.
     */
    private static List<HealthEntity> storedHeartRates() {
        return DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 1, Injection.provideMyRepository().getUid(),
                0, Long.MAX_VALUE, SimulatedDevice.get().mac);
    }

    /**
     * The day, month and year pages share this view id, so one helper serves all three.
     */
    private static RecyclerView analysisList(androidx.fragment.app.Fragment day) {
        return day.getView().findViewById(R.id.rv_heart_rate_analysis);
    }

    @Test
    public void measuredHeartRateIsShownStoredAndInDayViewAfterReopening() {
        // The measuring tests need a connected home; the last test opens a plain home and so gets
        // the connect label instead.
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        ContentActivity ca = openHeartRate(home);
        HeartRateDayFragment day = HealthTestSupport.find(ca, HeartRateDayFragment.class);
        // the day chart's hours follow the phone's clock, whatever its time zone: minute 720 is noon
        LineChart dayChart = (LineChart) ((ViewGroup) day.getView().findViewById(R.id.fl_charts_parent)).getChildAt(0);
        // 720 is 12 × 60 minutes. The half minute checks that a value between whole minutes still
        // formats as that minute's label.
        assertEquals("12:00", dayChart.getXAxis().getFormattedLabel(720.5f));
        TextView send = day.getView().findViewById(R.id.click_send);
        // The button shows its idle label, switches to the in-progress label as soon as it is
        // clicked, and returns to the idle label once the result is listed.
        assertEquals(ca.getString(R.string.ios_string_535), send.getText().toString());
        send.performClick();
        assertEquals(ca.getString(R.string.test_data_ing), send.getText().toString());
        assertTrue("measurement arrives", AppTestSupport.waitFor(() -> analysisList(day).getAdapter().getItemCount() == 1, 5000));
        assertEquals(ca.getString(R.string.ios_string_535), send.getText().toString());

        List<HealthEntity> rows = storedHeartRates();
        assertEquals(1, rows.size());
        // Index 3 of the stored bytes holds the value, the same slot storeReading writes. The
        // plausible range is 60 to 94 bpm.
        int bpm = rows.get(0).getData()[3];
        assertTrue("plausible value " + bpm, bpm >= 60 && bpm < 95);
        // The first wait lets the list catch up and its result is ignored, so a timeout fails with
        // the "value shown" message below.
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(analysisList(day), String.valueOf(bpm)) != null, 2000);
        assertNotNull("value shown in the day list", HealthTestSupport.viewWithText(analysisList(day), String.valueOf(bpm)));

        // browse: the page shown is the one its tab marks; hour tab shows the hour strip and the hour page, week and year pages follow
        HeartRateFragment head = HealthTestSupport.find(ca, HeartRateFragment.class);
        TabLayout tabs = head.getView().findViewById(R.id.tab_calendar);
        ViewPager2 pager = head.getView().findViewById(R.id.vp_health_detail);
        View hours = head.getView().findViewById(R.id.rv_hour);
        // The five tabs run hour, day, week, month, year, so tab 2 is week and tab 4 is year.
        assertEquals(5, tabs.getTabCount());
        // The pager must start on whichever tab is selected, so the test doesn't hard-code the day
        // page.
        assertEquals(tabs.getSelectedTabPosition(), pager.getCurrentItem());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // The hour strip is hidden on the week tab and shown again only on the hour tab.
        assertEquals(View.GONE, hours.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hours.getVisibility());
        // A resumed hour page shows that the pager really showed it, not only that its index
        // changed.
        assertTrue(HealthTestSupport.find(ca, HeartRateHourFragment.class).isResumed());
        tabs.getTabAt(4).select();
        assertEquals(4, pager.getCurrentItem());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        // reopen: the stored measurement is in the day view
        ca.finish();
        // A new activity has no list state left over from the first one, so the value found there
        // must have been loaded from storage.
        ContentActivity again = openHeartRate(home);
        HeartRateDayFragment day2 = HealthTestSupport.find(again, HeartRateDayFragment.class);
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(analysisList(day2), String.valueOf(bpm)) != null, 3000));
    }

    /** A reading the earbuds reported (single measurement type 1, continuous type 2) at noon of that day of that (0-based) month of this year. */
    private static void storeReading(int type, int month, int day, int bpm) {
        // Calendar.set with year, month, day, hour, minute and second leaves the milliseconds of
        // the current moment in place. The month is 0-based, so month 2 is March.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), month, day, 12, 0, 0);
        HealthEntity e = new HealthEntity();
        e.setUid(Injection.provideMyRepository().getUid());
        e.setMac(SimulatedDevice.get().mac);
        e.setName(SimulatedDevice.get().name);
        e.setHealthType(type);
        e.setTime(c.getTimeInMillis());
        // Only index 2 depends on the type: 0xC3 for type 1 and 0xC5 otherwise. The value goes in
        // at index 3 as a byte. The values these tests use (62 to 100) read back unchanged as a
        // signed Java byte.
        e.setData(new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) (type == 1 ? 0xC3 : 0xC5), (byte) bpm, 1, 0x55});
        DbHelper.getInstance().getHealthDao().insert(e);
    }

    /** The days (x) of the chart's candles that carry readings. */
    private static List<Integer> chartedSlots(HeartRateWeekFragment page) {
        // The chart is the first child of the chart parent. The parameter's type compiles for the
        // month and year pages too, so both must be HeartRateWeekFragment subclasses.
        CombinedChart chart = (CombinedChart) ((ViewGroup) page.getView().findViewById(R.id.fl_charts_parent)).getChildAt(0);
        List<Integer> slots = new ArrayList<>();
        ICandleDataSet candles = chart.getData().getCandleData().getDataSetByIndex(0);
        for (int i = 0; i < candles.getEntryCount(); i++) {
            CandleEntry e = candles.getEntryForIndex(i);
            // Entries whose open equals Y_DEFAULT_EMPTY fill slots without readings and are
            // skipped. x is the day of the month on the month page and the 1-based month on the
            // year page, as the assertions below show.
            if (e.getOpen() != HeartRateWeekFragment.Y_DEFAULT_EMPTY) slots.add((int) e.getX());
        }
        return slots;
    }

    /** Readings of several days in two months of this year: the month tab lists and charts this month's, the year tab both months'. */
    @Test
    public void readingsOfTwoMonthsAreListedAndChartedOnTheMonthAndYearTabs() {
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Both months fall in the current year: the previous month, or February when it is
        // January. For example, month 0 gives other 1, and month 6 gives other 5.
        int other = month == 0 ? 1 : month - 1;
        for (int day : new int[]{2, 5, 9}) {
            // This month gets single readings 72, 75 and 79 and continuous readings 62, 65 and 69,
            // on days 2, 5 and 9.
            storeReading(1, month, day, 70 + day);
            storeReading(2, month, day, 60 + day);
        }
        for (int day : new int[]{3, 20}) {
            storeReading(1, other, day, 80 + day);
            storeReading(2, other, day, 65 + day);
        }
        ContentActivity ca = openHeartRate(home);
        HeartRateFragment head = HealthTestSupport.find(ca, HeartRateFragment.class);
        TabLayout tabs = head.getView().findViewById(R.id.tab_calendar);
        ViewPager2 pager = head.getView().findViewById(R.id.vp_health_detail);

        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        HeartRateMonthFragment monthPage = HealthTestSupport.find(ca, HeartRateMonthFragment.class);
        assertTrue(monthPage.isResumed());
        // Three rows, one per day with readings, although six rows (a single and a continuous one
        // per day) were stored.
        assertTrue(AppTestSupport.waitFor(() -> analysisList(monthPage).getAdapter().getItemCount() == 3, 3000));
        // 72 is day 2's single reading (70 + 2).
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(analysisList(monthPage), "72") != null, 2000));
        assertEquals(List.of(2, 5, 9), chartedSlots(monthPage));

        tabs.getTabAt(4).select();
        assertEquals(4, pager.getCurrentItem());
        HeartRateYearFragment yearPage = HealthTestSupport.find(ca, HeartRateYearFragment.class);
        // Five rows: three days this month plus two in the other month.
        assertTrue(AppTestSupport.waitFor(() -> analysisList(yearPage).getAdapter().getItemCount() == 5, 3000));
        // Slots are 1-based months in ascending order. For example, month 4 with other 3 gives [4,
        // 5].
        assertEquals(List.of(Math.min(month, other) + 1, Math.max(month, other) + 1), chartedSlots(yearPage));
        // the last month with readings is selected, its period named
        TextView period = yearPage.getView().findViewById(R.id.tv_date);
        // The year and the later month as two digits: month index 4 gives a text ending in "/05".
        // In January the later month is February.
        String last = String.format(java.util.Locale.getDefault(), "%d/%02d", Calendar.getInstance().get(Calendar.YEAR), Math.max(month, other) + 1);
        assertTrue(period.getText().toString(), AppTestSupport.waitFor(() -> last.equals(period.getText().toString()), 2000));
    }

    @Test
    public void alertRangeIsSentToTheEarbuds() {
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        ContentActivity ca = openHeartRate(home);
        HeartRateFragment head = HealthTestSupport.find(ca, HeartRateFragment.class);
        // The alert button on the head fragment opens the range dialog as a child fragment of the
        // activity.
        head.getView().findViewById(R.id.ibt_alert).performClick();
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HearthRateAlertDialog.class) != null, 2000);
        HearthRateAlertDialog dialog = HealthTestSupport.find(ca, HearthRateAlertDialog.class);
        assertNotNull(dialog);
        // The edit fields live in the dialog's own window, so they are found through its decor
        // view rather than the fragment view.
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        ((EditText) dialogView.findViewById(R.id.edit_heart_max)).setText("150");
        ((EditText) dialogView.findViewById(R.id.edit_heart_min)).setText("55");
        dialogView.findViewById(R.id.tv_confirm).performClick();
        // The test waits until the simulated device's customValues entry at index 0xD3 holds the
        // entered maximum, 150. The minimum of 55 is not checked. The dialog must then be
        // dismissed.
        assertTrue(AppTestSupport.waitFor(() -> SimulatedDevice.get().customValues[0xD3] == 150, 2000));
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HearthRateAlertDialog.class) == null, 2000));
    }

    /** The screen turns while the alert range dialog is open: the page comes back with it. */
    @Test
    public void alertRangeDialogComesBackWhenTheScreenTurns() {
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        ContentActivity ca = openHeartRate(home);
        HealthTestSupport.find(ca, HeartRateFragment.class).getView().findViewById(R.id.ibt_alert).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HearthRateAlertDialog.class) != null, 2000));
        // recreate builds a new activity, so the test waits until AppManager reports a different
        // current activity and then looks for the dialog there.
        ca.recreate();
        assertTrue(AppTestSupport.waitFor(() -> AppManager.getAppManager().currentActivity() != ca, 2000));
        ContentActivity turned = (ContentActivity) AppManager.getAppManager().currentActivity();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(turned, HearthRateAlertDialog.class) != null, 2000));
    }

    @Test
    public void measuringWithoutEarbudsAsksToAddThemAndStoresNothing() {
        // A home screen without connected earbuds, so the send button starts on the connect label.
        HomeActivity home = HealthTestSupport.openHome().get();
        ContentActivity ca = openHeartRate(home);
        HeartRateDayFragment day = HealthTestSupport.find(ca, HeartRateDayFragment.class);
        TextView send = day.getView().findViewById(R.id.click_send);
        assertEquals(ca.getString(R.string.connecting_ear), send.getText().toString());
        send.performClick();
        // A wait whose condition never holds simply lets 2 s pass for the app's async work; its
        // result is ignored.
        AppTestSupport.waitFor(() -> false, 2000);
        // the app's own answer: the location/connect permission explanation, or the add-device page
        boolean addPage = shadowOf(ca).peekNextStartedActivity() != null;
        boolean tips = HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && f.isAdded());
        assertTrue("add-device page or permission tips", addPage || tips);
        assertTrue(storedHeartRates().isEmpty());
        assertEquals(0, analysisList(day).getAdapter().getItemCount());
        // The measuring dialog must never have been added.
        assertFalse(HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof dhf.lib.home.dialog.HeartTestingDialog));
    }
}
