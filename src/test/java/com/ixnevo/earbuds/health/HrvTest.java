/*
 * Checks HRV measured from the health overview. Before each test the health earbuds are reset;
 * after each test the opened activities are closed. The HRV page is reached from the overview's
 * HRV entry. The overview's controller is kept in a field so a test can bring the overview back
 * after finishing the HRV page, or read its fragment, and compare its HRV count with the page.
 * Stored rows are read through the HRV DAO for the current user and the simulated device's MAC.
 */
package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.home.dialog.HeartTestingDialog;
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.fragment.hrv.HrvFragment;

/** HRV measured on the stand-in health earbuds from the health overview, stored in Room, shown and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HrvTest {
    /**
     * Set by openHrv and null before it. Tests restart, resume and read the overview through it.
     */
    private ActivityController<ContentActivity> overview;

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

    /** Health overview → HRV entry → the HRV page. */
    private ContentActivity openHrv(HomeActivity home) {
        overview = HealthOverviewTest.openOverview(home);
        // Clicks the overview's HRV entry and returns the activity that hosts HrvFragment.
        return HealthTestSupport.openFromOverview(overview, R.id.cl_hrv, HrvFragment.class);
    }

    private static List<HrvEntity> storedHrv() {
        // All HRV rows for the user and the device's MAC, with no date window.
        return DbHelper.getInstance().getHrvDao().findHrvByIdAndMac(Injection.provideMyRepository().getUid(), SimulatedDevice.get().mac);
    }

    @Test
    public void measuredHrvIsShownStoredListedAndOnTheOverview() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ca = openHrv(home);
        HrvFragment page = HealthTestSupport.find(ca, HrvFragment.class);
        TextView send = page.getView().findViewById(R.id.click_send);
        RecyclerView list = page.getView().findViewById(R.id.rv_hrv_analysis);
        // Empty before measuring, because setUp reset the stored data.
        assertEquals(0, list.getAdapter().getItemCount());

        send.performClick();
        assertEquals(ca.getString(R.string.test_data_ing), send.getText().toString());
        // The measuring dialog must appear within 1 s of the click and be gone once the result is
        // in.
        assertTrue("measuring dialog", AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HeartTestingDialog.class) != null, 1000));
        assertTrue("measurement stored", AppTestSupport.waitFor(() -> storedHrv().size() == 1, 5000));
        // The value is read from index 3 as a signed byte. The plausible range of 30 to 79 stays
        // below 128.
        int ms = storedHrv().get(0).getData()[3];
        assertTrue("plausible value " + ms, ms >= 30 && ms < 80);
        TextView last = page.getView().findViewById(R.id.tv_measure_last_data);
        // The page adds an "ms" suffix, so 45 shows as "45ms"; the overview below shows the bare
        // number.
        assertTrue("value shown", AppTestSupport.waitFor(() -> (ms + "ms").equals(last.getText().toString()), 3000));
        assertEquals(ca.getString(R.string.ios_string_575), send.getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HeartTestingDialog.class) == null, 2000));
        assertTrue("listed", AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(list, String.valueOf(ms)) != null, 2000));

        // back on the overview: the newest HRV value
        ca.finish();
        // Restarting and resuming the overview brings it back to the front, where its count must
        // show the newest value.
        overview.restart().resume();
        TextView hrv = HealthTestSupport.find(overview.get(), HealthDataFragment.class).getView().findViewById(R.id.tv_hrv_count);
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(ms).equals(hrv.getText().toString()), 2000));
    }

    @Test
    public void storedHrvAbove127MsIsShownAsItIs() {
        HomeActivity home = HealthOverviewTest.healthHome();
        HrvEntity stored = new HrvEntity();
        stored.setUid(Injection.provideMyRepository().getUid());
        stored.setMac(SimulatedDevice.get().mac);
        stored.setName(SimulatedDevice.get().name);
        stored.setHrvType(2);
        stored.setTime(System.currentTimeMillis());
        stored.setData(new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xD6, (byte) 150, 1, 0x55});
        DbHelper.getInstance().getHrvDao().insert(stored);
        ContentActivity ca = openHrv(home);
        // The row was inserted before the overview opened, so both the overview and the page load
        // it on their first display.
        TextView hrv = HealthTestSupport.find(overview.get(), HealthDataFragment.class).getView().findViewById(R.id.tv_hrv_count);
        assertEquals("150", hrv.getText().toString());
        HrvFragment page = HealthTestSupport.find(ca, HrvFragment.class);
        assertEquals("150ms", ((TextView) page.getView().findViewById(R.id.tv_measure_last_data)).getText().toString());
        RecyclerView list = page.getView().findViewById(R.id.rv_hrv_analysis);
        assertTrue("listed", AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(list, "150") != null, 2000));
    }

    @Test
    public void measuringWithTheEarbudsGoneAsksToAddThemAndStoresNothing() {
        HomeActivity home = HealthOverviewTest.healthHome();
        ContentActivity ca = openHrv(home);
        // The earbuds are disconnected after the page is open, so the page was built while they
        // were connected.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        AppTestSupport.waitFor(() -> !RCSPController.getInstance().isDeviceConnected(), 2000);
        // Done before the click, so the check below on the next started activity concerns what
        // this click starts.
        HealthOverviewTest.forgetStarted(ca);
        HealthTestSupport.find(ca, HrvFragment.class).getView().findViewById(R.id.click_send).performClick();
        // Lets 1 s pass for the app's answer; the result is ignored.
        AppTestSupport.waitFor(() -> false, 1000);
        // the app's own answer: the location/connect permission explanation, or the add-device page
        boolean addPage = shadowOf(ca).peekNextStartedActivity() != null;
        boolean tips = HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && f.isAdded());
        assertTrue("add-device page or permission tips", addPage || tips);
        assertFalse(HealthTestSupport.fragments(ca).stream().anyMatch(f -> f instanceof HeartTestingDialog));
        assertTrue(storedHrv().isEmpty());
    }
}
