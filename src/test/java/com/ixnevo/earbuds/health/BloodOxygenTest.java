/*
 * Drives the blood-oxygen pages under Robolectric against simulated health earbuds and a started
 * backend. Each test resets the earbuds first and closes whatever it opened afterwards. Each test
 * then reaches the pages through the health overview, whose controller is kept so the overview can
 * be brought back later. Stored single measurements are read straight from the database by user
 * and device address. This shows what a tap on the measure button saves and where the value
 * reappears: in the day list and on the overview. Other tests cover the interval dialog reaching
 * the earbuds, the range dialog, a missing device row and a disconnect closing the page.
 */
package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.home.dialog.BloodOxyScopeDialog;
import dhf.lib.home.dialog.ChooseHeartTimerDialog;
import dhf.lib.home.dialog.HeartTestingDialog;
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.fragment.oxy.BloodOxygenDayFragment;
import dhf.lib.home.fragment.oxy.BloodOxygenFragment;

/**
 * Blood oxygen from the health overview of the stand-in health earbuds – a single measurement is
 * shown, stored in Room, listed and shown on the overview; the automatic measuring interval reaches
 * the earbuds; the range explanation; the page closes when the earbuds go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class BloodOxygenTest {
    /**
     * Set by openOxygen or directly by a test, and kept so the same overview activity can be
     * restarted and resumed once the blood-oxygen activity finishes.
     */
    private ActivityController<ContentActivity> overview;

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same freshly prepared earbuds, so no measurement or interval
        // from an earlier test is seen.
        HealthOverviewTest.freshHealthBuds();
    }

    @After
    public void closeActivities() {
        // Runs after each test, so activities left open by one test do not take part in the next.
        HealthOverviewTest.closeOpened();
    }

    /** Health overview → blood-oxygen entry → the blood-oxygen pages. */
    private ContentActivity openOxygen(HomeActivity home) {
        // The overview must be open first: the blood-oxygen activity is started from its cl_oxy
        // entry, not on its own.
        overview = HealthOverviewTest.openOverview(home);
        ContentActivity ca = HealthTestSupport.openFromOverview(overview, R.id.cl_oxy, BloodOxygenDayFragment.class);
        assertNotNull(HealthTestSupport.find(ca, BloodOxygenFragment.class));
        return ca;
    }

    private static List<OxyEntity> storedSingleMeasurements() {
        // Passes the same type code, the logged-in user's uid, the whole time range from 0 to
        // Long.MAX_VALUE and the simulated device's address, so every matching row is returned
        // whatever its time.
        return DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2, Injection.provideMyRepository().getUid(),
                0, Long.MAX_VALUE, SimulatedDevice.get().mac);
    }

    @Test
    public void measuredOxygenIsShownStoredListedAndOnTheOverview() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ca = openOxygen(home);
        BloodOxygenDayFragment day = HealthTestSupport.find(ca, BloodOxygenDayFragment.class);
        TextView send = day.getView().findViewById(R.id.click_send);
        RecyclerView list = day.getView().findViewById(R.id.rv_heart_rate_analysis);
        // Before any measurement the button shows its start text and the day list is empty, so the
        // later checks see only this test's value.
        assertEquals(ca.getString(R.string.ios_string_535), send.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());

        send.performClick();
        assertEquals(ca.getString(R.string.test_data_ing), send.getText().toString());
        assertTrue("measuring dialog", AppTestSupport.waitFor(
                () -> HealthTestSupport.find(ca, HeartTestingDialog.class) != null, 1000));
        // Waits up to 5 s for exactly one stored row; a second row would fail the check.
        assertTrue("measurement stored", AppTestSupport.waitFor(() -> storedSingleMeasurements().size() == 1, 5000));
        // The fourth byte of the stored data is read as the value and must lie between 95 and 99.
        int spo2 = storedSingleMeasurements().get(0).getData()[3];
        assertTrue("plausible value " + spo2, spo2 >= 95 && spo2 <= 99);
        assertTrue("measuring dialog closed", AppTestSupport.waitFor(
                () -> HealthTestSupport.find(ca, HeartTestingDialog.class) == null, 3000));
        // The list is searched for the value as text, so a value of 97 must show a row reading
        // "97".
        assertTrue("value listed", AppTestSupport.waitFor(
                () -> HealthTestSupport.viewWithText(list, String.valueOf(spo2)) != null, 3000));
        assertEquals(SimulatedDevice.get().name, storedSingleMeasurements().get(0).getName());

        // back on the overview: the newest blood-oxygen value
        ca.finish();
        // The overview controller is restarted and resumed as if the user came back to it, which
        // is when its newest-value field is expected to refresh.
        overview.restart().resume();
        TextView oxy = HealthTestSupport.find(overview.get(), HealthDataFragment.class).getView().findViewById(R.id.tv_oxy_count);
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(spo2).equals(oxy.getText().toString()), 2000));
    }

    /** The connected earbuds have no row in the app's device table (removed from the list while connected). */
    @Test
    public void connectedEarbudsWithoutTheirStoredRowStillOpenTheOxygenPage() {
        HomeActivity home = HealthOverviewTest.healthHome();
        overview = HealthOverviewTest.openOverview(home);
        // The row is removed after the overview is open and while the earbuds stay connected; the
        // page must still open and show the connecting hint instead of the start text.
        DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(SimulatedDevice.get().mac);
        ContentActivity ca = HealthTestSupport.openFromOverview(overview, R.id.cl_oxy, BloodOxygenDayFragment.class);
        TextView send = HealthTestSupport.find(ca, BloodOxygenDayFragment.class).getView().findViewById(R.id.click_send);
        assertEquals(ca.getString(R.string.connecting_ear_hint), send.getText().toString());
    }

    @Test
    public void measuringIntervalReachesTheEarbudsAndTheRangeIsExplained() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ca = openOxygen(home);
        BloodOxygenFragment head = HealthTestSupport.find(ca, BloodOxygenFragment.class);
        // the interval button reads its word; the heart-rate alert's word goes with its hidden button
        assertTrue(HealthTestSupport.viewWithText(head.getView(), ca.getString(R.string.interval)).getWidth() > 0);
        // A width of 0 shows the alert word is not laid out alongside its hidden button, while the
        // interval word has a width.
        assertEquals(0, HealthTestSupport.viewWithText(head.getView(), ca.getString(R.string.alert)).getWidth());
        head.getView().findViewById(R.id.ibt_alert_blood).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, ChooseHeartTimerDialog.class) != null, 2000));
        View dialogView = HealthTestSupport.find(ca, ChooseHeartTimerDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(ca.getString(R.string.choose_measure_interval), ((TextView) dialogView.findViewById(R.id.tv_title)).getText().toString());
        // the user turns the wheel to the third entry, 15 minutes
        ((WheelView) dialogView.findViewById(R.id.wheelview_date_chose_year)).setCurrentItem(2);
        dialogView.findViewById(R.id.tv_confirm).performClick();
        // Waits until the simulated device holds 15 at that index of its custom values, the value
        // the third wheel entry stands for here.
        assertTrue("interval sent", AppTestSupport.waitFor(() -> SimulatedDevice.get().customValues[0xCE] == 15, 2000));
        assertTrue("dialog closed", AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, ChooseHeartTimerDialog.class) == null, 2000));

        // the range explanation: normal, low, very low
        BloodOxygenDayFragment day = HealthTestSupport.find(ca, BloodOxygenDayFragment.class);
        day.getView().findViewById(R.id.scope_tv).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, BloodOxyScopeDialog.class) != null, 2000));
        View scopeView = HealthTestSupport.find(ca, BloodOxyScopeDialog.class).getView();
        RecyclerView rows = scopeView.findViewById(R.id.heart_recycle);
        // The result is not checked here: the adapter count on the next line is what must be 3.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 3, 2000);
        assertEquals(3, rows.getAdapter().getItemCount());
        List<String> texts = HealthTestSupport.texts(rows);
        assertTrue(texts.toString(), texts.contains(ca.getString(R.string.blood_oxy_scope_normal)) && texts.contains("95%"));
        scopeView.findViewById(R.id.heart_close).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, BloodOxyScopeDialog.class) == null, 2000));
    }

    @Test
    public void earbudsGoingAwayCloseTheOxygenPageAndNothingIsStored() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ca = openOxygen(home);
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        assertTrue("page closed", AppTestSupport.waitFor(ca::isFinishing, 3000));
        // The page closing on disconnect must not leave a measurement behind.
        assertTrue(storedSingleMeasurements().isEmpty());
    }
}
