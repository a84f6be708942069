package com.ixnevo.earbuds.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HrvEntity;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;

import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.fragment.JLearbudsHomeFragment;
import dhf.lib.home.fragment.JLearbudsHomeNewFragment;
import dhf.lib.home.fragment.LightLeakageTestFragment;
import dhf.lib.home.fragment.hrv.HrvFragment;

/**
 * H16 and M2, M4, M5: the health earbuds of the backend stand-in (pid 22 vid 2, a new-format setup
 * file with newUI 1 and heart rate, blood oxygen, HRV and sport switched on) get the new-style
 * earbuds home; its menu grid opens the health overview, which leads to HRV and, by six quick taps
 * on its title, to the hidden light-leakage test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HealthOverviewTest {
    static final String HEALTH_BUDS = "IXNEVO Buds Health";

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.freshDevice(null, null, "22");
        System.setProperty("jieli.sim.name", HEALTH_BUDS);
        HealthTestSupport.login();
    }

    /** The new-style home of the connected health earbuds. */
    static JLearbudsHomeNewFragment newHome(HomeActivity home) {
        return HealthTestSupport.find(home, JLearbudsHomeNewFragment.class);
    }

    static RecyclerView menuGrid(HomeActivity home) {
        return newHome(home).getView().findViewById(R.id.home_list_bootom_view);
    }

    /** Home → menu grid "Health data" → the health overview. */
    static ContentActivity openOverview(HomeActivity home) {
        RecyclerView grid = menuGrid(home);
        String health = home.getString(R.string.health_data);
        assertTrue("health entry in the grid",
                AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(grid, health) != null, 5000));
        HealthTestSupport.drainStarted(home);
        assertTrue(HealthTestSupport.clickRow(grid, health));
        ContentActivity ca = HealthTestSupport.openStarted(home);
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HealthDataFragment.class) != null, 3000));
        return ca;
    }

    private static List<HrvEntity> storedHrv() {
        return DbHelper.getInstance().getHrvDao().findHrvByIdAndMac(Injection.provideMyRepository().getUid(), SimulatedDevice.get().mac);
    }

    /** Bluetooth on, its permissions granted (as the user does when the add-device page asks). */
    static void bluetoothOnAndAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * The first connection, as a user makes it: home "+" → add-device page lists the scanned earbuds →
     * tap (the page asks for their setup file) → connect page → back on home with the earbuds page.
     */
    static HomeActivity addHealthBudsFromHome() {
        bluetoothOnAndAllowed();
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(home, NoneDeviceFragmentDhf.class) != null
                && HealthTestSupport.find(home, NoneDeviceFragmentDhf.class).getView() != null, 5000));
        HealthTestSupport.find(home, NoneDeviceFragmentDhf.class).getView().findViewById(R.id.title_add).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        ContentActivity add = HealthTestSupport.openStarted(home);
        AppTestSupport.waitFor(() -> HealthTestSupport.find(add, AddDeviceFragment.class) != null, 3000);
        RecyclerView found = HealthTestSupport.find(add, AddDeviceFragment.class).getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the health earbuds are listed",
                AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(found, HEALTH_BUDS) != null, 5000));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000);
        ContentActivity connecting = HealthTestSupport.openStarted(add);
        assertTrue("connected", AppTestSupport.waitFor(() -> HealthTestSupport.texts(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        homeController.restart().resume();
        return home;
    }

    @Test
    public void addedHealthBudsGetTheNewHomeWhoseMenuGridOpensTheHealthOverview() {
        HomeActivity home = addHealthBudsFromHome();
        assertTrue("new-style earbuds home", AppTestSupport.waitFor(() -> newHome(home) != null && newHome(home).isResumed(), 8000));
        assertNull("old-style home not used", HealthTestSupport.find(home, JLearbudsHomeFragment.class));
        AppTestSupport.waitFor(() -> false, 500);
        RecyclerView grid = menuGrid(home);
        AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(grid, home.getString(R.string.health_data)) != null, 5000);
        List<String> entries = HealthTestSupport.texts(grid);
        assertTrue(entries.toString(), entries.contains(home.getString(R.string.health_data)));
        assertTrue(entries.toString(), entries.contains(home.getString(R.string.text_equalizer)));
        assertTrue(entries.toString(), entries.contains(home.getString(R.string.text_search_earphone)));
        assertTrue(entries.toString(), entries.contains(home.getString(R.string.tab_earbuds_setting)));
        // key settings are switched off in this product's setup file
        assertFalse(entries.toString(), entries.contains(home.getString(R.string.text_keyset)));
        assertTrue("name on the page", HealthTestSupport.texts(newHome(home).getView()).contains(HEALTH_BUDS));

        ContentActivity ca = openOverview(home);
        HealthDataFragment overview = HealthTestSupport.find(ca, HealthDataFragment.class);
        View v = overview.getView();
        assertEquals(1, overview.getArguments().getInt("key_show_oxy"));
        assertEquals(1, overview.getArguments().getInt("key_show_hrv"));
        assertEquals(1, overview.getArguments().getInt("key_show_sport"));
        // the demo user's profile from the server
        assertEquals("172", ((TextView) v.findViewById(R.id.tv_height)).getText().toString());
        assertEquals(ca.getString(R.string.man), ((TextView) v.findViewById(R.id.tv_sex)).getText().toString());
        // nothing measured yet
        assertEquals("--", ((TextView) v.findViewById(R.id.tv_health_heart)).getText().toString());
        assertEquals("--", ((TextView) v.findViewById(R.id.tv_oxy_count)).getText().toString());
        assertEquals("--", ((TextView) v.findViewById(R.id.tv_hrv_count)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_oxy).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_hrv).getVisibility());
        // steps, distance and calories asked from the earbuds
        TextView steps = v.findViewById(R.id.tv_step);
        assertTrue("sport data arrives", AppTestSupport.waitFor(() -> steps.getText().toString().matches("\\d+"), 3000));
        int n = Integer.parseInt(steps.getText().toString());
        assertTrue("steps " + n, n >= 2000 && n < 8000);
        assertEquals(String.format("%.1f", n * 7 / 10.0), ((TextView) v.findViewById(R.id.tv_distance)).getText().toString());
    }
}
