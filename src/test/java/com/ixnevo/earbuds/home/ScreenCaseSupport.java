package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.jieli.simulated.SimulatedDevice;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.D12HomeFragment;

/**
 * Helper of the screen-charging-case tests: the simulated product is the screen case of the
 * backend seed (pid 21) with its earbuds, set before the stand-in is first made (call use() from the
 * test class's static initializer: each test class runs in a JVM of its own). The case is added as a
 * user adds it: dashboard, add, scan, connect screen; the device tab then shows the case home.
 * As the test class's @Rule it logs in before each test and closes the activities it opened after.
 */
final class ScreenCaseSupport extends ExternalResource {
    static final String CASE_MAC = "12:34:56:78:9A:C5";
    static final String BUDS_MAC = "12:34:56:78:9A:C6";

    final OpenedActivities opened = new OpenedActivities();
    ActivityController<HomeActivity> homeController;

    static void use() {
        useCaseOnly();
        System.setProperty("jieli.sim.earbuds", BUDS_MAC);
    }

    /** The screen case without earbuds paired with it (it names the unpaired address for them). */
    static void useCaseOnly() {
        System.setProperty("jieli.sim.name", "IXNEVO Screen Case");
        System.setProperty("jieli.sim.mac", CASE_MAC);
        System.setProperty("jieli.sim.pid", "21");
        System.setProperty("jieli.sim.vid", "2");
        System.setProperty("jieli.sim.type", "5");
        System.setProperty("jieli.sim.earbuds", SimulatedDevice.NOT_PAIRED);
    }

    void loggedIn() throws Exception {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
    }

    <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        return opened.track(c);
    }

    void close(Activity a) {
        opened.close(a);
    }

    void closeActivities() {
        opened.closeAll();
    }

    @Override
    protected void before() throws Throwable {
        loggedIn();
    }

    @Override
    protected void after() {
        closeActivities();
    }

    HomeActivity home() {
        return homeController.get();
    }

    /** Home → add → the scanned case → connect screen: returns that connect screen once it says "connected". */
    ContentActivity addCaseFromDashboard() {
        ContentActivity connecting = startConnecting();
        assertTrue("connected: " + DeviceTabTest.text(connecting.getWindow().getDecorView()), AppTestSupport.waitFor(() ->
                DeviceTabTest.text(connecting.getWindow().getDecorView()).contains(connecting.getString(R.string.dev_connect_success)), 10000));
        return connecting;
    }

    /** Home → add → the scanned case: the connect screen it opens. */
    ContentActivity startConnecting() {
        DeviceTabTest.bluetoothOnAndAllowed();
        homeController = track(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        assertNotNull("dashboard", none);
        AppTestSupport.allowNextStart();
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the case is listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 5000));
        assertTrue(DeviceTabTest.text(found), DeviceTabTest.text(found).contains(SimulatedDevice.get().name));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        return opened.startContent(OpenedActivities.connectScreenStarted(add));
    }

    /** The case added from the dashboard, its earbuds connected, back on the device tab: the case home. */
    D12HomeFragment openCaseHome() {
        ContentActivity connecting = addCaseFromDashboard();
        SimulatedDevice sim = SimulatedDevice.get();
        assertTrue("the earbuds the case named are connected too", AppTestSupport.waitFor(() -> sim.pairedEarbuds.connected, 5000));
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        homeController.restart().resume();
        D12HomeFragment d12 = DeviceTabTest.waitForFragment(home(), D12HomeFragment.class, 8000);
        assertNotNull("case home shown", d12);
        settle(1500);
        return d12;
    }

    /** The ContentActivity that activity started for that fragment, built as the system builds it. */
    ContentActivity openStarted(Activity from, Class<? extends Fragment> fragment) {
        Intent[] found = new Intent[1];
        assertTrue(fragment.getSimpleName() + " started", AppTestSupport.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 3000));
        ContentActivity c = track(Robolectric.buildActivity(ContentActivity.class, found[0])).setup().get();
        settle(500);
        return c;
    }

    static void settle(long ms) {
        AppTestSupport.waitFor(() -> false, ms);
    }
}
