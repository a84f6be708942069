package dhf.lib.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.EarphoneConnectFragment;

/**
 * Test helper of the screen-device tests (colour-screen case D40, sound box, weather on the screen
 * case): the simulated device is chosen by the jieli.sim.* properties in @BeforeClass (each test
 * class runs in its own JVM); the user signs in, adds the device from the dashboard (scan, tap,
 * connect screen) as a user does, and the activities opened are closed after each test.
 */
final class ScreenDevicesSupport {
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Sets the simulated device's properties (read once, when it is first used in the JVM). */
    static void device(String name, String mac, int pid, int vid, int type) {
        System.setProperty("jieli.sim.name", name);
        System.setProperty("jieli.sim.mac", mac);
        System.setProperty("jieli.sim.pid", String.valueOf(pid));
        System.setProperty("jieli.sim.vid", String.valueOf(vid));
        System.setProperty("jieli.sim.type", String.valueOf(type));
        AppTestSupport.startBackend();
    }

    static void signedIn() {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTestSupport.login());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** Singletons outlive the test before: the device goes back to disconnected, the saved devices are cleared. */
    static void forgetDevices() {
        com.jieli.bluetooth.impl.rcsp.RCSPController rcsp = com.jieli.bluetooth.impl.rcsp.RCSPController.getInstance();
        for (android.bluetooth.BluetoothDevice d : rcsp.getConnectedDeviceList()) rcsp.disconnectDevice(d);
        AppTestSupport.waitFor(() -> !rcsp.isDeviceConnected(), 2000);
        DeviceTestSupport.settle(300);
        dhf.lib.base.db.DbHelper.getInstance().deleteAll();
    }

    <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    /** Finished activities are destroyed, as Android does soon after finish(). */
    void destroyFinished() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> c = opened.get(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
        opened.clear();
    }

    /**
     * From the app's start: HomeActivity's dashboard, "+" → the scan screen lists the simulated
     * device, tapping it opens the connect screen, which connects and saves it; back on the home
     * tab the page for the device is shown.
     */
    ActivityController<HomeActivity> addFromDashboard(Class<? extends Fragment> page) {
        AppTestSupport.allowNextStart();
        ActivityController<HomeActivity> homeController = track(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homeController.get();
        ContentActivity add = tapFound(home);
        ContentActivity connecting = openStarted(add, EarphoneConnectFragment.class);
        assertTrue("connect screen closes after connecting", AppTestSupport.waitFor(connecting::isFinishing, 12000));
        // as Android does with finished screens
        destroyFinished();
        homeController.restart().resume();
        assertTrue(page.getSimpleName() + " shown; pages: " + pages(home), AppTestSupport.waitFor(() -> {
            Fragment p = DeviceTestSupport.devicePage(home);
            return page.isInstance(p) && p.getView() != null;
        }, 8000));
        DeviceTestSupport.settle(500);
        return homeController;
    }

    /** The dashboard's "+" opens the scan screen; the user taps the simulated device it lists. */
    ContentActivity tapFound(HomeActivity home) {
        AppTestSupport.waitFor(() -> find(home, NoneDeviceFragmentDhf.class) != null && find(home, NoneDeviceFragmentDhf.class).getView() != null, 5000);
        NoneDeviceFragmentDhf none = DeviceTestSupport.fragment(home, NoneDeviceFragmentDhf.class);
        none.getView().findViewById(com.ixnevo.earbuds.R.id.title_add).performClick();
        ContentActivity add = openStarted(home, AddDeviceFragment.class);
        RecyclerView found = DeviceTestSupport.fragment(add, AddDeviceFragment.class).getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the simulated device is listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 6000));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        return add;
    }

    /** HomeActivity opened again (the device still connected): its device tab shows that page. */
    ActivityController<HomeActivity> reopenHome(Class<? extends Fragment> page) {
        AppTestSupport.allowNextStart();
        ActivityController<HomeActivity> c = track(Robolectric.buildActivity(HomeActivity.class).setup());
        assertTrue(page.getSimpleName() + " shown again; pages: " + pages(c.get()), AppTestSupport.waitFor(() -> {
            Fragment p = DeviceTestSupport.devicePage(c.get());
            return page.isInstance(p) && p.getView() != null;
        }, 8000));
        DeviceTestSupport.settle(500);
        return c;
    }

    /** The backend stand-in's answer to a call made with the signed-in user's token (what the app's next call would get). */
    static String post(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppTestSupport.startBackend() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", CacheUtil.getToken());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first added fragment of that type in the activity (children too), or null. */
    static <T extends Fragment> T find(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            if (f.isAdded()) {
                T c = find(f.getChildFragmentManager(), type);
                if (c != null) return c;
            }
        }
        return null;
    }

    private static String pages(HomeActivity home) {
        Fragment p = DeviceTestSupport.devicePage(home);
        android.bluetooth.BluetoothDevice using = com.jieli.bluetooth.impl.rcsp.RCSPController.getInstance().getUsingDevice();
        return (p == null ? "none" : p.getClass().getSimpleName()) + " db=" + com.alibaba.fastjson.JSON.toJSONString(dhf.lib.base.db.DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(com.jieli.simulated.SimulatedDevice.get().mac))
                + " using=" + (using == null ? null : using.getAddress()) + " screen=" + dhf.lib.home.manager.D12Manager.getInstance().isHeadphonesWithScreenDevice(false, 22, 3)
                + " type=" + CacheUtil.getDevicesType(22, 3);
    }

    /** The ContentActivity the activity started for that fragment (others passed over), built and shown. */
    ContentActivity openStarted(Activity from, Class<? extends Fragment> fragment) {
        Intent[] found = new Intent[1];
        assertTrue(fragment.getSimpleName() + " started", AppTestSupport.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))
                        || fragment.getName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 4000));
        ActivityController<ContentActivity> c = track(Robolectric.buildActivity(ContentActivity.class, found[0]).setup());
        DeviceTestSupport.settle(300);
        assertNotNull(c.get());
        return c.get();
    }

    /** A user's tap on a view that opens a screen. */
    static void tapToOpen(View v) {
        AppTestSupport.allowNextStart();
        assertTrue("tap handled", v.performClick());
    }
}
