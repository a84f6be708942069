package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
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
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.fragment.HeartRateDayFragment;
import dhf.lib.home.manager.D12Manager;

/**
 * The heart-rate range at the top of the day page, reached from the health overview. Single
 * measurements (stored as type 1) are listed; the range and chart come from the earbuds' continuous
 * reports (stored as type 2), as the blood-oxygen twin takes its range from continuous reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HeartRateRangeTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        HealthOverviewTest.freshHealthBuds();
    }

    @After
    public void closeActivities() {
        HealthOverviewTest.closeOpened();
    }

    private static List<HealthEntity> stored(int type) {
        return DbHelper.getInstance().getHealthDao().findHealthByDate((byte) type, Injection.provideMyRepository().getUid(),
                0, Long.MAX_VALUE, SimulatedDevice.get().mac);
    }

    @Test
    public void continuousReportsOfTheEarbudsGiveTheRangeSingleMeasurementsAreListed() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ov = HealthOverviewTest.openOverview(home).get();
        HealthOverviewTest.forgetStarted(ov);
        HealthTestSupport.find(ov, HealthDataFragment.class).getView().findViewById(R.id.cl_heart_rate).performClick();
        ContentActivity ca = HealthOverviewTest.startedScreen(ov).get();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HeartRateDayFragment.class) != null
                && HealthTestSupport.find(ca, HeartRateDayFragment.class).getView() != null, 3000));
        HeartRateDayFragment day = HealthTestSupport.find(ca, HeartRateDayFragment.class);
        TextView range = day.getView().findViewById(R.id.tv_heart_rate_range);

        // a single measurement: listed, no range yet
        day.getView().findViewById(R.id.click_send).performClick();
        assertTrue("single measurement stored", AppTestSupport.waitFor(() -> stored(1).size() == 1, 5000));
        AppTestSupport.waitFor(() -> false, 500);
        assertEquals("- -", range.getText().toString());

        // the earbuds report a continuous measurement (as they do at the interval set on them)
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xC5, 0x01, (byte) 0xC6, (byte) 0x55});
        assertTrue("continuous report stored", AppTestSupport.waitFor(() -> stored(2).size() == 1, 5000));
        int bpm = stored(2).get(0).getData()[3];
        assertTrue("range from the continuous report: " + range.getText(),
                AppTestSupport.waitFor(() -> (bpm + "-" + bpm).equals(range.getText().toString()), 3000));
    }
}
