/*
 * Checks co-branded earbuds from discovery to their home page. Scanning lists them, tapping the
 * row opens the connect screen, and the connection saves their pid. The earbuds home then shows
 * the Kuwo offer dialog in place of the usual connected popup: it toasts a hint while the Kuwo
 * package is absent, and starts it once the package manager knows a launcher activity for it. A
 * second test swaps in an unknown product whose resource load fails before any connect screen
 * opens. It then restores the Kuwo device and its system properties for the rest of the class.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.EarphoneConnectFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;

/**
 * Co-branded earbuds (pid 8 / vid 0x35) found and connected from the dashboard get the
 * "open Kuwo music" offer on their home page, which opens the Kuwo player when it is installed.
 * The simulated earbuds of this test class (a JVM of its own) are that product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KuwoOfferTest {
    /**
     * Package name of the player; it names the registered launcher component and must match the
     * package of the intent the offer starts.
     */
    private static final String KUWO = "cn.kuwo.player";

    /**
     * The properties must be set before startBackend, and again whenever the simulated device is
     * rebuilt, as the unknown-product test does in its finally block.
     */
    @BeforeClass
    public static void kuwoEarbuds() {
        System.setProperty("jieli.sim.name", "IXNEVO Kuwo Buds");
        System.setProperty("jieli.sim.mac", "12:34:56:78:9A:08");
        System.setProperty("jieli.sim.pid", "8");
        System.setProperty("jieli.sim.vid", "53");
        AppTestSupport.startBackend();
    }

    private final OpenedActivities opened = new OpenedActivities();

    @Before
    public void loggedIn() throws Exception {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
        DbHelper.getInstance().deleteAll();
        DeviceTabTest.bluetoothOnAndAllowed();
    }

    @After
    public void closeActivities() {
        opened.closeAll();
    }

    /**
     * Returns null while no EarphoneHomeFragment is attached. The dialog lives in that fragment's
     * child manager, not the activity's, so it is looked up again on every call.
     */
    private static Fragment kuwoDialog(HomeActivity home) {
        EarphoneHomeFragment earphoneHome = DeviceTabTest.find(home.getSupportFragmentManager(), EarphoneHomeFragment.class);
        return earphoneHome == null ? null : earphoneHome.getChildFragmentManager().findFragmentByTag("ConnectedKuwoDialog");
    }

    @Test
    public void scannedKuwoEarbudsConnectAndOfferKuwoWhichOpensWhenInstalled() {
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        assertNotNull("dashboard", none);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        // Waits for any row first, so a failed name check can print the whole list.
        assertTrue("the Kuwo earbuds are listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 5000));
        assertTrue(DeviceTabTest.text(found), DeviceTabTest.text(found).contains("IXNEVO Kuwo Buds"));
        AppTestSupport.allowNextStart();
        row(found, "IXNEVO Kuwo Buds").performClick();
        Intent connect = OpenedActivities.connectScreenStarted(add);
        assertEquals(EarphoneConnectFragment.class.getCanonicalName(), connect.getStringExtra(ContentActivity.FRAGMENT_TAG));
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> DeviceTabTest.text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        // The saved device is keyed by the simulated device's EDR address; pid 8 shows the
        // co-branded product was stored.
        assertEquals(8, DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(SimulatedDevice.get().edrMac).getPid());
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        // openAddScreen paused and stopped the home; restarting it lets the device tab reload for
        // the connected device.
        homeController.restart().resume();
        assertNotNull("earbuds home shown", DeviceTabTest.waitForFragment(home, JLearbudsHomeFragmentDhf.class, 8000));

        // the offer instead of the usual connected popup
        assertTrue("Kuwo offer shown", AppTestSupport.waitFor(() -> kuwoDialog(home) != null && kuwoDialog(home).getView() != null, 5000));
        // The usual popup would be in the activity's manager under this tag, so null there means
        // it was replaced by the offer.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("ConnectedEarbudsDialog"));
        View go = kuwoDialog(home).getView().findViewById(R.id.tv_go_to_kuwo);
        // not installed: a hint, the offer stays
        go.performClick();
        // The condition never holds, so this only lets 200 ms pass for the toast to be posted.
        AppTestSupport.waitFor(() -> false, 200);
        assertEquals(home.getString(R.string.not_install_kuwo_music), ShadowToast.getTextOfLatestToast());
        assertNotNull(kuwoDialog(home));
        // Nothing may have been started on the application while the player is missing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // installed: the player is opened and the offer closes
        ComponentName player = new ComponentName(KUWO, KUWO + ".MainActivity");
        // Adds the player activity with a MAIN/LAUNCHER filter, so the package manager now
        // resolves the package as installed with a launcher entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, launcher);
        go.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("Kuwo started", opened);
        // Accepts either an explicit component or a package-only intent.
        assertEquals(KUWO, opened.getComponent() != null ? opened.getComponent().getPackageName() : opened.getPackage());
        assertTrue("offer closed", AppTestSupport.waitFor(() -> kuwoDialog(home) == null, 2000));
        // Disconnects so the connection does not carry over into the next test in this JVM.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
    }

    /**
     * Earbuds whose product the server does not know (no pictures, no configuration): the resource
     * load before connecting fails, the load dialog shows the failure with "retry", and no connect
     * screen is opened, also after a retry.
     */
    @Test
    public void unknownProductFailsTheResourceLoadAndIsNotConnected() throws Exception {
        // Kept so the finally block can put the Kuwo device back.
        SimulatedDevice kuwo = SimulatedDevice.get();
        System.setProperty("jieli.sim.name", "Unknown Buds");
        System.setProperty("jieli.sim.mac", "12:34:56:78:9A:09");
        // vid stays at the value the class setup gave, so only pid, name and address change.
        System.setProperty("jieli.sim.pid", "9");
        try {
            // Clearing the held instance first makes the following SimulatedDevice.get() return a
            // device for the properties just set; that device is then installed.
            swap(null);
            swap(SimulatedDevice.get());
            ActivityController<HomeActivity> homeController = opened.startHome();
            HomeActivity home = homeController.get();
            NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
            ContentActivity add = opened.openAddScreen(homeController, none.getView());
            AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
            RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
            assertTrue("listed", AppTestSupport.waitFor(() -> DeviceTabTest.text(found).contains("Unknown Buds"), 5000));
            AppTestSupport.allowNextStart();
            row(found, "Unknown Buds").performClick();
            // Two passes: the first checks the failure and taps retry, the second checks that the
            // retry failed the same way.
            for (int attempt = 0; attempt < 2; attempt++) {
                assertTrue("load failure shown", AppTestSupport.waitFor(() -> {
                    Fragment d = addFragment.getChildFragmentManager().findFragmentByTag("LoadResourceDialog");
                    return d != null && d.getView() != null && d.getView().findViewById(R.id.tv_retry).isShown();
                }, 5000));
                View dialog = addFragment.getChildFragmentManager().findFragmentByTag("LoadResourceDialog").getView();
                assertTrue(DeviceTabTest.text(dialog), DeviceTabTest.text(dialog).contains(add.getString(R.string.load_resource) + add.getString(R.string.failed)));
                // Also consumes the add screen's next started intent, so a connect screen started
                // by the retry would surface here.
                assertEquals("no connect screen", null, shadowOf(add).getNextStartedActivity());
                assertTrue(!SimulatedDevice.get().connected);
                if (attempt == 0) dialog.findViewById(R.id.tv_retry).performClick();
            }
        } finally {
            // Clears the unknown product's properties so kuwoEarbuds can set the original ones
            // again.
            for (String k : new String[]{"name", "mac", "pid"}) System.clearProperty("jieli.sim." + k);
            kuwoEarbuds();
            swap(kuwo);
        }
    }

    /** The listed device of that name (a device found by an earlier scan may still be listed). */
    private static View row(RecyclerView list, String name) {
        // Returns the first row whose text contains the name; throws with the full list text if
        // none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DeviceTabTest.text(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed: " + DeviceTabTest.text(list));
    }

    /** Puts another simulated device in place (the stand-in's singletons outlive a test). */
    private static void swap(SimulatedDevice device) throws ReflectiveOperationException {
        // Replaces SimulatedDevice's static instance field directly, because the singleton
        // outlives a single test.
        java.lang.reflect.Field instance = SimulatedDevice.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, device);
        // With null only the singleton is cleared; a real device is also written into
        // RCSPController's field d.
        if (device != null) {
            java.lang.reflect.Field d = RCSPController.class.getDeclaredField("d");
            d.setAccessible(true);
            d.set(RCSPController.getInstance(), device);
        }
    }
}
