package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.home.dialog.HearthRateAlertDialog;
import dhf.lib.home.fragment.HeartRateDayFragment;
import dhf.lib.home.fragment.HeartRateFragment;
import dhf.lib.home.fragment.HeartRateHourFragment;

/** M1: heart rate measured on the stand-in earbuds, stored in Room, browsed by hour/day/week/year, alert range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HeartRateTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.freshDevice(null, null, null);
        HealthTestSupport.login();
    }

    /** Mine tab → "Health data" (HomeFunction.skipToHealthData) → the heart-rate pages. */
    private ContentActivity openHeartRate(HomeActivity home) {
        home.findViewById(R.id.tab_mine).performClick();
        View mine = HealthTestSupport.find(home, TabMineFragmentDhf.class).getView();
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(mine, home.getString(R.string.health_data)) != null, 3000);
        HealthTestSupport.drainStarted(home);
        assertTrue(HealthTestSupport.clickRow(mine, home.getString(R.string.health_data)));
        ContentActivity ca = HealthTestSupport.openStarted(home);
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HeartRateDayFragment.class) != null, 3000);
        assertNotNull(HealthTestSupport.find(ca, HeartRateFragment.class));
        return ca;
    }

    private static List<HealthEntity> storedHeartRates() {
        return DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 1, Injection.provideMyRepository().getUid(),
                0, Long.MAX_VALUE, SimulatedDevice.get().mac);
    }

    private static RecyclerView analysisList(HeartRateDayFragment day) {
        return day.getView().findViewById(R.id.rv_heart_rate_analysis);
    }

    @Test
    public void measuredHeartRateIsShownStoredAndInDayViewAfterReopening() {
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        ContentActivity ca = openHeartRate(home);
        HeartRateDayFragment day = HealthTestSupport.find(ca, HeartRateDayFragment.class);
        TextView send = day.getView().findViewById(R.id.click_send);
        assertEquals(ca.getString(R.string.ios_string_535), send.getText().toString());
        send.performClick();
        assertEquals(ca.getString(R.string.test_data_ing), send.getText().toString());
        assertTrue("measurement arrives", AppTestSupport.waitFor(() -> analysisList(day).getAdapter().getItemCount() == 1, 5000));
        assertEquals(ca.getString(R.string.ios_string_535), send.getText().toString());

        List<HealthEntity> rows = storedHeartRates();
        assertEquals(1, rows.size());
        int bpm = rows.get(0).getData()[3];
        assertTrue("plausible value " + bpm, bpm >= 60 && bpm < 95);
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(analysisList(day), String.valueOf(bpm)) != null, 2000);
        assertNotNull("value shown in the day list", HealthTestSupport.viewWithText(analysisList(day), String.valueOf(bpm)));

        // browse: hour tab shows the hour strip and the hour page, week and year pages follow
        HeartRateFragment head = HealthTestSupport.find(ca, HeartRateFragment.class);
        TabLayout tabs = head.getView().findViewById(R.id.tab_calendar);
        ViewPager2 pager = head.getView().findViewById(R.id.vp_health_detail);
        View hours = head.getView().findViewById(R.id.rv_hour);
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, hours.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hours.getVisibility());
        assertTrue(HealthTestSupport.find(ca, HeartRateHourFragment.class).isResumed());
        tabs.getTabAt(4).select();
        assertEquals(3, pager.getCurrentItem());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        // reopen: the stored measurement is in the day view
        ca.finish();
        ContentActivity again = openHeartRate(home);
        HeartRateDayFragment day2 = HealthTestSupport.find(again, HeartRateDayFragment.class);
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(analysisList(day2), String.valueOf(bpm)) != null, 3000));
    }

    @Test
    public void alertRangeIsSentToTheEarbuds() {
        HomeActivity home = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        ContentActivity ca = openHeartRate(home);
        HeartRateFragment head = HealthTestSupport.find(ca, HeartRateFragment.class);
        head.getView().findViewById(R.id.ibt_alert).performClick();
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HearthRateAlertDialog.class) != null, 2000);
        HearthRateAlertDialog dialog = HealthTestSupport.find(ca, HearthRateAlertDialog.class);
        assertNotNull(dialog);
        View dv = dialog.getDialog().getWindow().getDecorView();
        ((EditText) dv.findViewById(R.id.edit_heart_max)).setText("150");
        ((EditText) dv.findViewById(R.id.edit_heart_min)).setText("55");
        dv.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> SimulatedDevice.get().customValues[0xD3] == 150, 2000));
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HearthRateAlertDialog.class) == null, 2000));
    }

    @Test
    public void measuringWithoutEarbudsAsksToAddThemAndStoresNothing() {
        HomeActivity home = HealthTestSupport.openHome().get();
        ContentActivity ca = openHeartRate(home);
        HeartRateDayFragment day = HealthTestSupport.find(ca, HeartRateDayFragment.class);
        TextView send = day.getView().findViewById(R.id.click_send);
        assertEquals(ca.getString(R.string.connecting_ear), send.getText().toString());
        send.performClick();
        AppTestSupport.waitFor(() -> false, 2000);
        // the app's own answer: the location/connect permission explanation, or the add-device page
        boolean addPage = shadowOf(ca).peekNextStartedActivity() != null;
        boolean tips = HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && f.isAdded());
        assertTrue("add-device page or permission tips", addPage || tips);
        assertTrue(storedHeartRates().isEmpty());
        assertEquals(0, analysisList(day).getAdapter().getItemCount());
        assertFalse(HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof dhf.lib.home.dialog.HeartTestingDialog));
    }
}
