/*
 * Robolectric tests of the home screen's device tab, run against the backend that AppTestSupport
 * starts once per class. Each test begins logged in with Bluetooth disconnected and no saved
 * devices, then drives real activities: the dashboard list, the add screen and its scan, the
 * connect screen, the saved-device record and the location prompt. The static helpers (login,
 * saveBuds, dashboardList, waitForFragment, find, text, userPause, boundState,
 * bluetoothOnAndAllowed) are package-visible and are also used by DeviceLogUploadTest. The
 * RCSPController and DbHelper singletons and CacheUtil's stored values persist from one test to
 * the next, so @Before resets them and @After closes every activity the test opened.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import com.jieli.simulated.SimulatedDevice;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;

/** Device tab (H jobs): the dashboard of saved devices, adding, connecting and the device homes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeviceTabTest {
    @BeforeClass
    public static void backend() {
        // Runs before any @Before, because loggedIn posts its login to this backend.
        AppTestSupport.startBackend();
    }

    @Before
    public void loggedIn() throws Exception {
        // Clearing the first-run flag and accepting the user agreement keeps those screens from
        // covering the home screen; the stored token authorizes the app's later server calls.
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(login("13800000001", "demo1234"));
        // singletons outlive the test before: the earbuds go back to disconnected, the saved devices are cleared
        RCSPController rcsp = RCSPController.getInstance();
        // RCSPController is a singleton, so earbuds connected in an earlier test would still count
        // as connected here.
        for (android.bluetooth.BluetoothDevice d : rcsp.getConnectedDeviceList()) rcsp.disconnectDevice(d);
        // The result of this 2-second wait is not checked; a device still connected after it does
        // not stop the test.
        AppTestSupport.waitFor(() -> !rcsp.isDeviceConnected(), 2000);
        // With no saved devices, the dashboard starts with only its add tile, which the tests
        // count on.
        DbHelper.getInstance().deleteAll();
    }

    /**
     * Builds the saved record from the simulated earbuds' MAC, name, pid and vid and inserts it
     * directly, so the dashboard shows a card without a scan or connection.
     */
    static CommonDevice saveBuds() {
        SimulatedDevice sim = SimulatedDevice.get();
        CommonDevice device = new CommonDevice(sim.edrMac, 2, sim.name, sim.pid, sim.vid);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(device);
        return device;
    }

    /**
     * Fails if the no-device fragment does not appear within 5 s; the later 3-second wait for
     * adapter rows is not checked, so callers assert the item count themselves.
     */
    static RecyclerView dashboardList(HomeActivity home) {
        NoneDeviceFragmentDhf none = waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        assertNotNull("dashboard shown in the device tab", none);
        RecyclerView list = none.getView().findViewById(R.id.rv_device_list);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 3000);
        return list;
    }

    static String login(String user, String password) throws Exception {
        return AppTestSupport.serverLogin(user, password);
    }

    /** The server's answer to api/device/isBindDevice for the logged-in user: 0 unbound, 1 bound to this user, 3 to another. */
    static int boundState(String mac) {
        // Posts the form field mac=<mac> with the stored token as Authorization, then reads
        // result.isBindDevice from the JSON reply.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.host") + "api/device/isBindDevice").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", CacheUtil.getToken());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("mac=" + mac).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").get("isBindDevice").getAsInt();
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws IOException on an error status as well as on connection
            // failure, so either one fails the test here.
            throw new AssertionError(e);
        }
    }

    /**
     * Grants Bluetooth, both location permissions and notifications, then enables the adapter, so
     * scanning has nothing to ask for.
     */
    static void bluetoothOnAndAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            // Only fragments that are added are searched for children.
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Returns whatever find gives once the wait ends; if the time runs out, the result may be null
     * or a fragment without a view.
     */
    static <T extends Fragment> T waitForFragment(FragmentActivity a, Class<T> type, long ms) {
        Supplier<T> s = () -> find(a.getSupportFragmentManager(), type);
        // Searches again on every poll, because the fragment may be created, or replaced, after
        // the wait starts.
        AppTestSupport.waitFor(() -> s.get() != null && s.get().getView() != null, ms);
        return s.get();
    }

    @Test
    public void emptyDashboardShowsAddTileWhichOpensAddDevice() {
        bluetoothOnAndAllowed();
        DbHelper.getInstance().getCommonDeviceDao();
        ActivityController<HomeActivity> c = opened.startHome();
        HomeActivity a = c.get();
        RecyclerView list = dashboardList(a);
        // the no-device page hides the dashboard's own title bar, and its "+" with it
        assertFalse(a.findViewById(R.id.top_more).isShown());
        // One item only, the add tile, because @Before deleted every saved device.
        assertEquals(1, list.getAdapter().getItemCount());
        View empty = list.getChildAt(0).findViewById(R.id.device_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        // Accepts AddDeviceFragment named either in the intent's URI or in its extras.
        assertTrue(next.toUri(0).contains(AddDeviceFragment.class.getSimpleName()) || String.valueOf(next.getExtras()).contains(AddDeviceFragment.class.getName()));
    }

    /** ContentActivity drops a second start within a second of the last one; a user takes longer than that. */
    static void userPause() {
        // 1100 ms is just longer than the one-second window in which ContentActivity drops a
        // second start.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    private final OpenedActivities opened = new OpenedActivities();

    /** Activities live on in the sandbox after a test; the app's shared LiveData must not reach them in the next one. */
    @After
    public void closeActivities() {
        opened.closeAll();
    }

    /**
     * Concatenates the text of every visible TextView under root in depth-first order, each
     * followed by '|'; a visible group with TextViews "A" and "B" gives "A|B|".
     */
    static String text(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text
        // never matches an assertion.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }

    @Test
    public void scanFindsEarbudsAndConnectSavesThemAndOpensEarbudsHome() {
        bluetoothOnAndAllowed();
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = waitForFragment(add, AddDeviceFragment.class, 3000);
        assertNotNull(addFragment);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the stand-in earbuds are listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 5000));
        assertTrue(text(found), text(found).contains("IXNEVO Buds"));
        // Without this pause the connect screen's start could fall within a second of the add
        // screen's and be dropped.
        userPause();
        found.getChildAt(0).performClick();
        Intent connect = OpenedActivities.connectScreenStarted(add);
        // Starting the connect screen also finishes the add screen.
        assertTrue(add.isFinishing());
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> text(connecting.getWindow().getDecorView()).contains(connecting.getString(R.string.dev_connect_success)), 10000));
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(SimulatedDevice.get().edrMac);
        assertNotNull("saved as a CommonDevice", saved);
        assertEquals(20, saved.getPid());
        // The connect screen closes itself after reporting success; this waits up to 4 s for it.
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        assertTrue(connecting.isFinishing());
        // Restarting the paused home brings it to the front, so its device tab can switch to the
        // earbuds home.
        homeController.restart().resume();
        JLearbudsHomeFragmentDhf jl = waitForFragment(home, JLearbudsHomeFragmentDhf.class, 8000);
        assertNotNull("earbuds home shown", jl);
        View page = jl.getView();
        // Waits for the battery reading to arrive from the earbuds before the assertions below
        // read the page.
        AppTestSupport.waitFor(() -> text(page).contains(SimulatedDevice.get().leftBattery + "%"), 5000);
        assertTrue(text(page), text(page).contains(SimulatedDevice.get().deviceName));
        assertTrue("battery the stand-in reports: " + text(page), text(page).contains(SimulatedDevice.get().leftBattery + "%"));
        // bound to the account on the server
        assertTrue("bound to the account", AppTestSupport.waitFor(() -> boundState(SimulatedDevice.get().edrMac) == 1, 5000));
        // the connected popup with battery
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ConnectedEarbudsDialog") != null, 5000);
        Fragment popup = home.getSupportFragmentManager().findFragmentByTag("ConnectedEarbudsDialog");
        assertNotNull("connected popup", popup);
        View battery = popup.getView().findViewById(R.id.tv_left_battery);
        // A non-zero height shows that the popup's battery view was laid out, not just set to
        // visible.
        assertTrue("popup shows the battery", battery.isShown() && battery.getHeight() > 0);
        assertEquals(SimulatedDevice.get().leftBattery + "%", ((android.widget.TextView) battery).getText().toString());
        assertEquals(SimulatedDevice.get().rightBattery + "%", ((android.widget.TextView) popup.getView().findViewById(R.id.tv_right_battery)).getText().toString());
        // the banner for this product
        View banner = home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        android.widget.ImageView picture = banner.findViewById(R.id.iv_banner);
        assertTrue("the banner shows its picture", AppTestSupport.waitFor(() -> picture.getDrawable() != null, 3000));
        // the earbuds go away and the app is started again: the saved device is on the dashboard
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        assertTrue("back to the dashboard", AppTestSupport.waitFor(() -> find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class) != null, 5000));
        // Closes the current home first so that a fresh one is started, as when the app is started
        // again.
        closeActivities();
        RecyclerView list = dashboardList(opened.startHome().get());
        // Two items: the saved earbuds and the add tile.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(list), text(list).contains(SimulatedDevice.get().name));
    }

    /** Going back from the add screen once the earbuds are listed stops its scan (after the helper's 3 s grace). */
    @Test
    public void leavingAddScreenStopsItsScan() {
        bluetoothOnAndAllowed();
        ActivityController<HomeActivity> homeController = opened.startHome();
        NoneDeviceFragmentDhf none = waitForFragment(homeController.get(), NoneDeviceFragmentDhf.class, 5000);
        // Spaces this start more than a second after the home screen's, so ContentActivity does
        // not drop it.
        userPause();
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        RecyclerView found = waitForFragment(add, AddDeviceFragment.class, 3000).getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the stand-in earbuds are listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 5000));
        // The scan is checked to be still running once a device is listed, so the later check
        // shows that closing the screen is what stops it.
        assertTrue(RCSPController.getInstance().getBtOperation().isScanning());
        opened.close(add);
        // 8 s covers the 3-second grace before the scan stops, with margin.
        assertTrue("scan stopped", AppTestSupport.waitFor(() -> !RCSPController.getInstance().getBtOperation().isScanning(), 8000));
    }

    @Test
    public void savedDeviceCardOpensRecordWhereDeleteEmptiesDashboard() {
        bluetoothOnAndAllowed();
        saveBuds();
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        RecyclerView list = dashboardList(home);
        // The card comes first, at child 0, and the add tile after it.
        assertEquals("the saved device and the add tile", 2, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertTrue(text(card), text(card).contains(SimulatedDevice.get().name));
        assertTrue(text(card), text(card).contains(SimulatedDevice.get().edrMac));
        userPause();
        card.findViewById(R.id.cl_item_history_device_main).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        // Home is paused and stopped the way it would be when the record screen covers it; the
        // restart below then reloads the dashboard.
        homeController.pause().stop();
        // The record screen is started by hand from the intent that home recorded.
        ContentActivity record = opened.startContent(shadowOf(home).getNextStartedActivity());
        EarphoneHistoryRecordFragment recordFragment = waitForFragment(record, EarphoneHistoryRecordFragment.class, 3000);
        assertNotNull(recordFragment);
        View page = recordFragment.getView();
        assertTrue(text(page), text(page).contains(SimulatedDevice.get().edrMac));
        View delete = page.findViewById(R.id.tv_history_device_delete);
        assertTrue(delete.isShown());
        delete.performClick();
        // Deleting the device closes the record screen, and the database check below confirms the
        // row is gone.
        assertTrue("record screen closes", AppTestSupport.waitFor(record::isFinishing, 6000));
        assertNull(DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(SimulatedDevice.get().edrMac));
        homeController.restart().resume();
        // The same list object from before the record screen is polled, so its adapter must
        // refresh in place.
        assertTrue("dashboard keeps only the add tile", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
    }

    @Test
    public void refusingLocationShowsTheAppsPromptAndNoScan() {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth and notifications are granted while both location permissions are denied, so
        // only the location check can stop the scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().enable();
        HomeActivity home = opened.startHome().get();
        NoneDeviceFragmentDhf none = waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        // Clears earlier starts so the closing loop sees only intents started after the tap.
        shadowOf(home).clearNextStartedActivities();
        none.getView().findViewById(R.id.title_add).performClick();
        AppTestSupport.waitFor(() -> find(none.getChildFragmentManager(), TitleContentTwoButtonDialog.class) != null, 2000);
        TitleContentTwoButtonDialog prompt = find(none.getChildFragmentManager(), TitleContentTwoButtonDialog.class);
        assertNotNull("the app's own location prompt", prompt);
        String shown = text(prompt.getView());
        assertTrue(shown, shown.contains(home.getString(R.string.request_location_permissions)));
        // Checks that the space between the two joined sentences is kept in the prompt text.
        assertTrue("the joined sentences keep their space: " + shown, shown.contains("devices. It"));
        // the user goes on to the system request and refuses it
        prompt.getView().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).getLastRequestedPermission() != null, 2000);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("system permission request", request);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Robolectric records permission requests without answering them, so a result with every
        // permission denied is built and delivered to the activity directly.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // refused: the app's own "allow in settings" dialog, remembered for the next tap
        assertTrue("permission dialog", AppTestSupport.waitFor(() -> find(none.getChildFragmentManager(), PermissionDialog.class) != null, 2000));
        // The refusal of fine location is stored, so the next tap can go straight to the settings
        // dialog.
        assertTrue(CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION"));
        // Reads every remaining started intent; any start of ContentActivity would mean the add
        // screen opened, while intents with no component pass.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertTrue("no add-device screen without location: " + started, started.getComponent() == null
                    || !ContentActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
