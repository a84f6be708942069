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
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.UnFlowLiveData;
import io.reactivex.schedulers.Schedulers;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;

import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.fragment.JLearbudsHomeFragment;
import dhf.lib.home.fragment.JLearbudsHomeNewFragment;
import dhf.lib.home.fragment.LightLeakageTestFragment;

/**
 * The health earbuds of the backend stand-in (pid 22 vid 2, a new-format setup
 * file with newUI 1 and heart rate, blood oxygen, HRV and sport switched on) get the new-style
 * earbuds home; its menu grid opens the health overview, which leads by six quick taps on its
 * title to the hidden light-leakage test. The helpers here are shared with the blood-oxygen and
 * HRV tests.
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
        freshHealthBuds();
    }

    /** Fresh simulated health earbuds (pid 22, vid 2), a fresh database, the demo user logged in. */
    static void freshHealthBuds() throws Exception {
        HealthTestSupport.freshDevice(null, null, "22");
        System.setProperty("jieli.sim.name", HEALTH_BUDS);
        HealthTestSupport.login();
        // the setup file the repository holds in memory lives on across tests: start without one
        MyRepository.class.getField("connectedDeviceConfigMLD").set(Injection.provideMyRepository(), new UnFlowLiveData<>());
        // so does the sticky "connect this pid-vid" event of an earlier connection, which loads that setup file
        Field bus = LiveDataBus.class.getDeclaredField("BUS");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).remove("connectDeviceByMessage");
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends ActivityController<?>> T track(T c) {
        OPENED.add(c);
        return c;
    }

    /** Activities live on in the sandbox after a test; their pages must not answer the next test's connection. */
    @After
    public void closeActivities() {
        closeOpened();
    }

    static void closeOpened() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> c = OPENED.get(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
        OPENED.clear();
    }

    /** The app's home page (as launched) with the stand-in earbuds connected the way the connect page does. */
    static HomeActivity connectedHome(Class<? extends androidx.fragment.app.Fragment> page) {
        HomeActivity a = track(Robolectric.buildActivity(HomeActivity.class).setup()).get();
        AppTestSupport.waitFor(() -> false, 500);
        HealthTestSupport.connect(2);
        assertTrue("device page " + page.getSimpleName() + " shown: " + HealthTestSupport.fragments(a), AppTestSupport.waitFor(
                () -> HealthTestSupport.find(a, page) != null && HealthTestSupport.find(a, page).isResumed(), 8000));
        AppTestSupport.waitFor(() -> false, 500);
        return a;
    }

    /** The earbuds' setup file is known to the repository (in memory) and asks for the new home. */
    static boolean newUiSetupKnown() {
        AllDeviceConfigBean c = Injection.provideMyRepository().connectedDeviceConfigMLD.getValue();
        return c != null && c.isNewConfigBean() && c.getDeviceConfigBeanNew().getNewUiInteger() == 1;
    }

    /**
     * The home page with the health earbuds connected after their setup file is known, as it is once
     * the add-device page has asked for it (that page's own repository call).
     */
    static HomeActivity healthHome() {
        SimulatedDevice d = SimulatedDevice.get();
        Injection.provideMyRepository().getDeviceSettingFile(d.pid, d.uid)
                .subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
        assertTrue("setup file loaded", AppTestSupport.waitFor(HealthOverviewTest::newUiSetupKnown, 5000));
        return connectedHome(JLearbudsHomeNewFragment.class);
    }

    /** The screen the activity started last, built and shown; its controller lets the test leave and come back. */
    static ActivityController<ContentActivity> startedScreen(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return track(Robolectric.buildActivity(ContentActivity.class, intent).setup());
    }

    static void forgetStarted(android.app.Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // skip
        }
        AppTestSupport.allowNextStart();
    }

    /** The new-style home of the connected health earbuds. */
    static JLearbudsHomeNewFragment newHome(HomeActivity home) {
        return HealthTestSupport.find(home, JLearbudsHomeNewFragment.class);
    }

    static RecyclerView menuGrid(HomeActivity home) {
        return newHome(home).getView().findViewById(R.id.home_list_bootom_view);
    }

    /** Home → menu grid "Health data" → the health overview. */
    static ActivityController<ContentActivity> openOverview(HomeActivity home) {
        RecyclerView grid = menuGrid(home);
        String health = home.getString(R.string.health_data);
        assertTrue("health entry in the grid",
                AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(grid, health) != null, 5000));
        forgetStarted(home);
        assertTrue(HealthTestSupport.clickRow(grid, health));
        ActivityController<ContentActivity> c = startedScreen(home);
        ContentActivity ca = c.get();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(ca, HealthDataFragment.class) != null, 3000));
        return c;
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
        ActivityController<HomeActivity> homeController = track(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homeController.get();
        assertTrue(AppTestSupport.waitFor(() -> HealthTestSupport.find(home, NoneDeviceFragmentDhf.class) != null
                && HealthTestSupport.find(home, NoneDeviceFragmentDhf.class).getView() != null, 5000));
        HealthTestSupport.find(home, NoneDeviceFragmentDhf.class).getView().findViewById(R.id.title_add).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        ContentActivity add = startedScreen(home).get();
        AppTestSupport.waitFor(() -> HealthTestSupport.find(add, AddDeviceFragment.class) != null, 3000);
        RecyclerView found = HealthTestSupport.find(add, AddDeviceFragment.class).getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the health earbuds are listed",
                AppTestSupport.waitFor(() -> HealthTestSupport.viewWithText(found, HEALTH_BUDS) != null, 5000));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000);
        ContentActivity connecting = startedScreen(add).get();
        assertTrue("connected", AppTestSupport.waitFor(() -> HealthTestSupport.texts(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        homeController.restart().resume();
        return home;
    }

    /** The centre colour of a noise-control square's picture. */
    private static int square(View page, int id) {
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) page.findViewById(id)).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // noise control: each tap reaches the earbuds and only the chosen mode's square is purple
        View page = newHome(home).getView();
        int[] squares = {R.id.iv_anc_off_value, R.id.iv_anc_on_value, R.id.iv_anc_trans_value};
        int[] taps = {R.id.iv_anc_off, R.id.iv_anc_trans, R.id.iv_anc_on};
        int[] modes = {0, 2, 1};
        int chosen = androidx.core.content.ContextCompat.getColor(home, R.color.color_app_main);
        for (int t = 0; t < taps.length; t++) {
            int mode = modes[t];
            page.findViewById(taps[t]).performClick();
            assertTrue("mode " + mode + " reaches the earbuds", AppTestSupport.waitFor(() -> SimulatedDevice.get().voiceMode == mode
                    && square(page, squares[mode]) == chosen, 3000));
            for (int m = 0; m < squares.length; m++) {
                assertEquals("mode " + mode + ", square " + m, m == mode, square(page, squares[m]) == chosen);
            }
        }

        ContentActivity ca = openOverview(home).get();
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

    @Test
    public void healthBudsReconnectingOnTheirOwnGetTheOldHomeUntilTheirSetupIsKnown() {
        // saved earbuds reconnect by themselves (no add-device or dashboard tap, which would ask for
        // their setup file first): the home page is picked before the setup file is known
        HomeActivity home = connectedHome(JLearbudsHomeFragmentDhf.class);
        assertNull(newHome(home));
        // the old home asks for the setup file itself and takes it: heart-rate button on, key button off
        assertTrue("setup file loaded", AppTestSupport.waitFor(HealthOverviewTest::newUiSetupKnown, 5000));
        AppTestSupport.waitFor(() -> false, 500);
        JLearbudsHomeFragmentDhf old = HealthTestSupport.find(home, JLearbudsHomeFragmentDhf.class);
        assertNotNull("old home still shown", old);
        View heart = old.getView().findViewById(R.id.btn_heart);
        assertNotNull(heart);
        assertTrue("heart-rate button shown", heart.isShown());
        assertFalse("no key-settings button", old.getView().findViewById(R.id.btn_button).isShown());

        // the earbuds go and come back: now the page is picked with the setup file known
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        assertTrue("back to the dashboard", AppTestSupport.waitFor(() -> HealthTestSupport.find(home, NoneDeviceFragmentDhf.class) != null, 5000));
        RCSPController.getInstance().connectDevice(SimulatedDevice.get().bleDevice());
        assertTrue("new-style home", AppTestSupport.waitFor(() -> newHome(home) != null && newHome(home).isResumed(), 8000));
    }

    @Test
    public void hiddenLightLeakageTestOpensOnlyAfterSixQuickTitleTapsAndShowsTheReadings() throws Exception {
        HomeActivity home = healthHome();
        ContentActivity ca = openOverview(home).get();
        TextView title = HealthTestSupport.find(ca, HealthDataFragment.class).getView().findViewById(R.id.tv_topbar_title);
        assertEquals(ca.getString(R.string.health_data), title.getText().toString());
        forgetStarted(ca);
        // five taps, a pause of more than a second, one more: the count starts again
        for (int i = 0; i < 5; i++) title.performClick();
        Thread.sleep(1100);
        title.performClick();
        AppTestSupport.waitFor(() -> false, 300);
        assertNull("not opened", shadowOf(ca).getNextStartedActivity());
        // five more quick taps make six in a row
        for (int i = 0; i < 5; i++) title.performClick();
        ContentActivity test = startedScreen(ca).get();
        LightLeakageTestFragment page = HealthTestSupport.find(test, LightLeakageTestFragment.class);
        assertNotNull("light-leakage test page", page);
        TextView green = page.getView().findViewById(R.id.tv_green_value);
        TextView red = page.getView().findViewById(R.id.tv_red_value);
        TextView infrared = page.getView().findViewById(R.id.tv_infrared_value);
        page.getView().findViewById(R.id.btn_test).performClick();
        assertTrue("readings arrive", AppTestSupport.waitFor(() -> green.getText().toString().matches("\\d+"), 3000));
        int g = Integer.parseInt(green.getText().toString());
        int r = Integer.parseInt(red.getText().toString());
        int ir = Integer.parseInt(infrared.getText().toString());
        assertTrue("green " + g, g >= 30000 && g < 32000);
        assertTrue("red " + r, r >= 20000 && r < 22000);
        assertTrue("infrared " + ir, ir >= 10000 && ir < 12000);
    }

    @Test
    public void withTheLeftEarbudAwayTheOverviewOpensNoMeasurementPage() {
        // the left earbud stays in the case: the earbuds report no left unit
        SimulatedDevice.get().leftBattery = 0;
        HomeActivity home = healthHome();
        ContentActivity ca = openOverview(home).get();
        View v = HealthTestSupport.find(ca, HealthDataFragment.class).getView();
        for (int id : new int[]{R.id.cl_heart_rate, R.id.cl_oxy, R.id.cl_hrv}) {
            forgetStarted(ca);
            ShadowToast.reset();
            v.findViewById(id).performClick();
            AppTestSupport.waitFor(() -> false, 200);
            assertEquals(ca.getString(R.string.ios_string_546), ShadowToast.getTextOfLatestToast());
            assertNull("nothing opened", shadowOf(ca).getNextStartedActivity());
        }
    }
}
