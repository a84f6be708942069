/*
 * Tests the find-my-earbuds page that the mine tab offers once earbuds have been connected. Setup
 * grants fine location and feeds a fixed GPS fix, so the page's location line can be compared with
 * the same coordinates formatted to five decimals. Ringing is started from the ring panel, which
 * the left button opens. The page view model's per-side flags and the simulated device's searching
 * and searchWay fields show which side rings. Other tests rebuild the activity from saved state
 * with the panel open. They also check that after a disconnect the page keeps the earlier
 * location, shows the device as disconnected and opens no ring panel.
 */
package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.test.platform.app.InstrumentationRegistry;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.fragment.AMapFragment;
import dhf.lib.home.fragment.SearchBottomRingUSFragment;
import dhf.lib.home.fragment.SearchDeviceFragment;

/** Find my earbuds – the phone's location saved with the earbuds, shown on the map page; ringing one side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FindEarbudsTest {
    /**
     * Fixed coordinates with five decimals, so formatting them with %.5f gives them back
     * unchanged, for example "22.54321, 114.05678" in a locale that writes a dot.
     */
    private static final double LAT = 22.54321, LON = 114.05678;

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh device record and a logged-in user before the location is
        // set up.
        HealthTestSupport.freshDevice(null, null, null);
        HealthTestSupport.login();
        // the phone knows where it is (the user allowed location)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and given a last known fix, so a location lookup by the app can
        // be answered without waiting for an update.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(LAT);
        loc.setLongitude(LON);
        // The fix is timestamped with the current time.
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
    }

    private static String shownLocation() {
        // Formatted with the default locale and five decimals, the same text the page is expected
        // to show.
        return String.format(java.util.Locale.getDefault(), "%.5f, %.5f", LAT, LON);
    }

    private static ContentActivity openFindFromMine(HomeActivity home) {
        home.findViewById(R.id.tab_mine).performClick();
        View mine = HealthTestSupport.find(home, TabMineFragmentDhf.class).getView();
        // The mine tab may fill its rows after it appears, so the test waits up to 3 s for the
        // find row before clicking it.
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(mine, home.getString(R.string.mine_search)) != null, 3000);
        // Started activities are drained before the click, so the one opened afterwards can be
        // taken as the find page.
        HealthTestSupport.drainStarted(home);
        assertTrue(HealthTestSupport.clickRow(mine, home.getString(R.string.mine_search)));
        ContentActivity ca = HealthTestSupport.openStarted(home);
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, SearchDeviceFragment.class) != null, 3000);
        return ca;
    }

    @Test
    public void findPageShowsSavedLocationAndRingsLeftEarbud() {
        // A first home screen connects the earbuds and is finished; the find page is then reached
        // from a second home, as on a later start.
        HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class).finish();
        // the earbuds page of this brand has no find button: the mine tab offers it once earbuds were used
        ContentActivity ca = openFindFromMine(HealthTestSupport.openHome().get());
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, AMapFragment.class) != null, 3000);
        SearchDeviceFragment page = HealthTestSupport.find(ca, SearchDeviceFragment.class);
        assertNotNull(page);
        assertNotNull("map stand-in shown", HealthTestSupport.find(ca, AMapFragment.class));
        View v = page.getView();
        // The location line must match the fix set in setUp.
        assertEquals(shownLocation(), ((TextView) v.findViewById(R.id.tv_search_device_location)).getText().toString());
        assertEquals(ca.getString(R.string.device_online), ((TextView) v.findViewById(R.id.tv_connect_status)).getText().toString());

        v.findViewById(R.id.rel_search_left_btn).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, SearchBottomRingUSFragment.class) != null, 2000));
        View ring = HealthTestSupport.find(ca, SearchBottomRingUSFragment.class).getView();
        ring.findViewById(R.id.rel_ring_left).performClick();
        // The ring panel only sends the request; the test waits until the view model reports the
        // left side playing.
        assertTrue(AppTestSupport.waitFor(() -> page.getViewModel().isPlayingSoundLeft(SimulatedDevice.get().mac), 2000));
        assertTrue(SimulatedDevice.get().searching);
        // With only the left side ringing the device records searchWay 1; the right flag stays
        // off.
        assertEquals(1, SimulatedDevice.get().searchWay);
        assertFalse(page.getViewModel().isPlayingSoundRight(SimulatedDevice.get().mac));
        // the ringing side's tile stands out from the silent one, so its white word reads
        assertNotEquals(((GradientDrawable) ring.findViewById(R.id.rel_ring_right).getBackground().getCurrent()).getColor(),
                ((GradientDrawable) ring.findViewById(R.id.rel_ring_left).getBackground().getCurrent()).getColor());
        // a second tap on the ringing side stops it
        ring.findViewById(R.id.rel_ring_left).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !SimulatedDevice.get().searching, 2000));
    }

    /** Both sides ring; a tap on the left stops only the left one: the right one keeps ringing. */
    @Test
    public void stoppingOneSideKeepsTheOtherRinging() {
        HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class).finish();
        ContentActivity ca = openFindFromMine(HealthTestSupport.openHome().get());
        SearchDeviceFragment page = HealthTestSupport.find(ca, SearchDeviceFragment.class);
        page.getView().findViewById(R.id.rel_search_left_btn).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, SearchBottomRingUSFragment.class) != null, 2000));
        View ring = HealthTestSupport.find(ca, SearchBottomRingUSFragment.class).getView();
        String mac = SimulatedDevice.get().mac;
        ring.findViewById(R.id.rel_ring_left).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page.getViewModel().isPlayingSoundLeft(mac), 2000));
        ring.findViewById(R.id.rel_ring_right).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page.getViewModel().isPlayingSoundRight(mac), 2000));
        // After left then right were started, this tap on the left stops only that side.
        ring.findViewById(R.id.rel_ring_left).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !page.getViewModel().isPlayingSoundLeft(mac), 2000));
        assertTrue(page.getViewModel().isPlayingSoundRight(mac));
        assertTrue("the right earbud still rings", SimulatedDevice.get().searching);
        // With only the right side left ringing, the device is still searching and records
        // searchWay 2.
        assertEquals(2, SimulatedDevice.get().searchWay);
    }

    /** The phone is turned while the ring panel is open: the page is built again from its saved state. */
    @Test
    public void findPageWithRingPanelComesBackWhenTurned() {
        HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class).finish();
        ContentActivity ca = openFindFromMine(HealthTestSupport.openHome().get());
        HealthTestSupport.find(ca, SearchDeviceFragment.class).getView().findViewById(R.id.rel_search_left_btn).performClick();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, SearchBottomRingUSFragment.class) != null, 2000));
        Bundle state = new Bundle();
        // Saves the activity's state through the instrumentation, as the system does before the
        // screen turns.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(ca, state);
        // A new activity is built from the same intent and the saved bundle, so the page must come
        // back from that state alone.
        ContentActivity turned = Robolectric.buildActivity(ContentActivity.class, ca.getIntent()).setup(state).get();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(turned, SearchDeviceFragment.class) != null, 3000));
        View v = HealthTestSupport.find(turned, SearchDeviceFragment.class).getView();
        assertEquals(shownLocation(), ((TextView) v.findViewById(R.id.tv_search_device_location)).getText().toString());
    }

    @Test
    public void afterDisconnectMineFindShowsLastLocationAndCannotRing() {
        HomeActivity first = HealthTestSupport.connectedHome(2, JLearbudsHomeFragmentDhf.class);
        RCSPController.getInstance().disconnectDevice(SimulatedDevice.get().bleDevice());
        // A condition that never holds, so the call only lets the disconnect take effect before
        // the location changes.
        AppTestSupport.waitFor(() -> false, 1000);
        // the phone moves on; the page keeps the place where the earbuds were
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location elsewhere = new Location(LocationManager.GPS_PROVIDER);
        elsewhere.setLatitude(1);
        elsewhere.setLongitude(2);
        // The phone reports a new fix at latitude 1, longitude 2; the page must still show LAT and
        // LON, which proves it shows the location saved earlier, not the current one.
        shadowOf(lm).simulateLocation(elsewhere);

        // next start of the app: the mine tab offers the find page for the saved earbuds
        first.finish();
        HomeActivity home = HealthTestSupport.openHome().get();
        ContentActivity ca = openFindFromMine(home);
        AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, SearchDeviceFragment.class) != null, 3000);
        SearchDeviceFragment page = HealthTestSupport.find(ca, SearchDeviceFragment.class);
        View v = page.getView();
        assertEquals(shownLocation(), ((TextView) v.findViewById(R.id.tv_search_device_location)).getText().toString());
        // Disconnected earbuds are shown with the disconnect status instead of online.
        assertEquals(ca.getString(R.string.status_disconnect), ((TextView) v.findViewById(R.id.tv_connect_status)).getText().toString());
        v.findViewById(R.id.rel_search_left_btn).performClick();
        // A short pause lets any panel the click might open appear before the check that none did.
        AppTestSupport.waitFor(() -> false, 500);
        assertNull(HealthTestSupport.find(ca, SearchBottomRingUSFragment.class));
        // No ring request reached the disconnected earbuds.
        assertFalse(SimulatedDevice.get().searching);
    }
}
