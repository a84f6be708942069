/*
 * Drives the device tab under Robolectric. Before each test the user is logged in against the
 * backend, every connected device is disconnected, the database is emptied and the upgrade flags
 * are cleared. Activities are started through an OpenedActivities instance that closes them after
 * each test. Where Bluetooth scan and connect are denied, the add tile first shows the app's
 * prompt and then a system request; a helper grants that request and feeds the result back to the
 * activity. Started intents are matched to screens by the fragment's canonical name in
 * FRAGMENT_TAG, and the matching screens are then started for real.
 */
package com.ixnevo.earbuds.home;

import static com.ixnevo.earbuds.home.DeviceTabTest.find;
import static com.ixnevo.earbuds.home.DeviceTabTest.text;
import static com.ixnevo.earbuds.home.DeviceTabTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.dialog.FindEarbudsDialog;
import dhf.lib.home.fragment.EarphoneConnectFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.fragment.UpgradeFragment;
import dhf.lib.home.utils.BTRcspHelper;

/**
 * Device tab: the "earbuds found" popup on an empty dashboard, reconnecting a saved
 * device from its record screen and the mandatory firmware upgrade prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeviceDiscoveryTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Keeps the activities the tests start so closeActivities can close them all.
     */
    private final OpenedActivities opened = new OpenedActivities();

    @Before
    public void loggedIn() throws Exception {
        // First-run screens are skipped, the terms accepted and a token stored, so the home screen
        // opens logged in.
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
        RCSPController rcsp = RCSPController.getInstance();
        // Disconnects every connected device and waits for that before deleteAll, so the dashboard
        // starts with no saved or connected earbuds.
        for (android.bluetooth.BluetoothDevice d : rcsp.getConnectedDeviceList()) rcsp.disconnectDevice(d);
        AppTestSupport.waitFor(() -> !rcsp.isDeviceConnected(), 2000);
        DbHelper.getInstance().deleteAll();
        // mandatoryUpgrade is reset because the upgrade test sets it on the shared simulated
        // device.
        SimulatedDevice.get().mandatoryUpgrade = false;
        DhfApp.inOta = false;
        AppTestSupport.allowNextStart();
    }

    @After
    public void closeActivities() {
        opened.closeAll();
    }

    /**
     * Returns the dialog only when it is a child of host and its Dialog is showing, and null
     * otherwise, so waitFor can poll for it.
     */
    private static <T extends DialogFragment> T shownDialog(Fragment host, Class<T> type) {
        T d = find(host.getChildFragmentManager(), type);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Answers the app's Bluetooth prompt and allows the system request that follows; returns that request. */
    private static ShadowActivity.PermissionsRequest allowBluetoothFromThePrompt(HomeActivity home, NoneDeviceFragmentDhf none) {
        // The prompt's right button accepts it and leads to the system request.
        assertTrue("the app's Bluetooth prompt", AppTestSupport.waitFor(() -> shownDialog(none, TitleContentTwoButtonDialog.class) != null, 2000));
        shownDialog(none, TitleContentTwoButtonDialog.class).getView().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).getLastRequestedPermission() != null, 2000);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("system Bluetooth request", request);
        // Robolectric records the request but doesn't answer it. The grant is stored in the shadow
        // application, and the result callback is then called by hand with every entry set to
        // PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return request;
    }

    private static Intent nextContentStart(ShadowActivity from, Class<? extends Fragment> fragment) {
        // Consumes started intents in order until one names the fragment. Intents skipped on the
        // way are removed, and null is returned when none match.
        for (Intent i; (i = from.getNextStartedActivity()) != null; ) {
            if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) return i;
        }
        return null;
    }

    /** A user who allows Bluetooth on the empty dashboard gets the "earbuds found" popup, whose connect button opens the connect screen. */
    @Test
    public void emptyDashboardOffersFoundEarbudsAndConnectsThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Location and notifications are granted but scan and connect are denied, so the add tile
        // must ask for Bluetooth first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        HomeActivity home = opened.startHome().get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        NoneDeviceFragmentDhf none = find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class);
        // No popup may appear before Bluetooth is allowed.
        assertNull(shownDialog(none, FindEarbudsDialog.class));

        // the add tile asks for Bluetooth first: the app's tips, then the system request, which the user allows
        list.getChildAt(0).findViewById(R.id.device_empty).performClick();
        ShadowActivity.PermissionsRequest request = allowBluetoothFromThePrompt(home, none);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.BLUETOOTH_SCAN));

        // the scan that follows finds the earbuds: the popup names them
        assertTrue("found-earbuds popup", AppTestSupport.waitFor(() -> shownDialog(none, FindEarbudsDialog.class) != null, 8000));
        FindEarbudsDialog popup = shownDialog(none, FindEarbudsDialog.class);
        assertTrue(text(popup.getView()), text(popup.getView()).contains(SimulatedDevice.get().name));
        // Earlier starts are cleared so the start that follows the connect click is easy to find.
        shadowOf(home).clearNextStartedActivities();
        AppTestSupport.allowNextStart();
        popup.getView().findViewById(R.id.btn_connect).performClick();
        assertTrue("connect screen started", AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 8000));
        Intent connect = nextContentStart(shadowOf(home), EarphoneConnectFragment.class);
        assertNotNull("connect screen for the found earbuds", connect);
        // Robolectric only records the intent, so the connect screen is started from it here.
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        // The device is saved under its classic Bluetooth (EDR) MAC.
        assertNotNull("saved", DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(SimulatedDevice.get().edrMac));
    }

    /** The scan the dashboard ran when the user left it starts again on coming back, so found earbuds still raise the popup. */
    @Test
    public void emptyDashboardScansAgainWhenItComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        NoneDeviceFragmentDhf none = find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class);
        // the scan starts once Bluetooth is allowed, and the user leaves the app before anything is found
        list.getChildAt(0).findViewById(R.id.device_empty).performClick();
        allowBluetoothFromThePrompt(home, none);
        // Pausing and stopping stand for leaving the app; restart and resume stand for coming
        // back. The popup must then appear on the same dashboard fragment.
        homeController.pause().stop();
        homeController.restart().resume();
        assertTrue("found-earbuds popup", AppTestSupport.waitFor(() -> shownDialog(none, FindEarbudsDialog.class) != null, 8000));
    }

    /** With a saved device on the dashboard, found earbuds raise no popup. */
    @Test
    public void dashboardWithSavedDeviceRaisesNoPopup() {
        DeviceTabTest.bluetoothOnAndAllowed();
        DeviceTabTest.saveBuds();
        HomeActivity home = opened.startHome().get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        // Two items: the saved device's card and the add tile.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        NoneDeviceFragmentDhf none = find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class);
        // the scan starts as on the empty dashboard (the Bluetooth grant answered), the earbuds advertise meanwhile
        Application app = RuntimeEnvironment.getApplication();
        // Scan is denied again after bluetoothOnAndAllowed, so the add tile (the last child here)
        // goes through the prompt once more.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.device_empty).performClick();
        allowBluetoothFromThePrompt(home, none);
        // A waitFor that returns false after 4 s means no popup fragment was added in that time;
        // only being added is checked, not being shown.
        assertFalse("no popup while a device is saved", AppTestSupport.waitFor(() -> find(none.getChildFragmentManager(), FindEarbudsDialog.class) != null, 4000));
    }

    /** The saved device's record screen reconnects it; the dashboard gives way to the earbuds' home. */
    @Test
    public void recordScreenReconnectsSavedDevice() {
        DeviceTabTest.bluetoothOnAndAllowed();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned on because, with location off, reconnect only asks for it (see
        // recordScreenWithLocationOffCanBeLeft).
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DeviceTabTest.saveBuds();
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        View card = list.getChildAt(0);
        // The saved card starts out showing the disconnected status.
        assertTrue(text(card), text(card).contains(home.getString(R.string.status_disconnect)));
        card.findViewById(R.id.tv_item_history_device_reconnect).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        ContentActivity record = opened.startContent(nextContentStart(shadowOf(home), EarphoneHistoryRecordFragment.class));
        EarphoneHistoryRecordFragment page = waitForFragment(record, EarphoneHistoryRecordFragment.class, 3000);
        View reconnect = page.getView().findViewById(R.id.tv_history_device_reconnect);
        assertEquals(View.VISIBLE, reconnect.getVisibility());
        reconnect.performClick();
        // The record screen finishes itself once the reconnect starts.
        assertTrue("record screen closes", AppTestSupport.waitFor(record::isFinishing, 3000));
        assertTrue("earbuds connected again", AppTestSupport.waitFor(() -> RCSPController.getInstance().isDeviceConnected(SimulatedDevice.get().edrDevice()), 5000));
        // Cycling the home activity makes it show the earbuds' home in place of the dashboard.
        homeController.pause().stop().restart().resume();
        JLearbudsHomeFragmentDhf jl = waitForFragment(home, JLearbudsHomeFragmentDhf.class, 8000);
        assertNotNull("earbuds home after the reconnect", jl);
        assertTrue(text(jl.getView()), AppTestSupport.waitFor(() -> text(jl.getView()).contains(SimulatedDevice.get().deviceName), 3000));
    }

    /** A saved device the dashboard reconnects (as its permission check hands it on) is reported connected. */
    @Test
    public void dashboardReconnectReportsConnected() {
        DeviceTabTest.bluetoothOnAndAllowed();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CommonDevice saved = DeviceTabTest.saveBuds();
        HomeActivity home = opened.startHome().get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        // Calls the dashboard's reconnect directly, with the saved device wrapped as a
        // HistoryDevice, rather than going through the record screen.
        find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class).reconnectHistory(new HistoryDevice(saved));
        assertTrue("earbuds connected again", AppTestSupport.waitFor(() -> RCSPController.getInstance().isDeviceConnected(SimulatedDevice.get().edrDevice()), 5000));
        assertTrue("reported connected", AppTestSupport.waitFor(() -> home.getString(R.string.history_connect_ok).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /** With location services off, reconnect only asks for them; the record screen can still be left. */
    @Test
    public void recordScreenWithLocationOffCanBeLeft() {
        DeviceTabTest.bluetoothOnAndAllowed();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the record screen must stay open and its reconnect button must stay
        // enabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DeviceTabTest.saveBuds();
        HomeActivity home = opened.startHome().get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        list.getChildAt(0).findViewById(R.id.tv_item_history_device_reconnect).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        ContentActivity record = opened.startContent(nextContentStart(shadowOf(home), EarphoneHistoryRecordFragment.class));
        EarphoneHistoryRecordFragment page = waitForFragment(record, EarphoneHistoryRecordFragment.class, 3000);
        page.getView().findViewById(R.id.tv_history_device_reconnect).performClick();
        assertFalse(record.isFinishing());
        assertTrue("reconnect can be tried again", page.getView().findViewById(R.id.tv_history_device_reconnect).isEnabled());
        // The top bar's left button closes the record screen.
        page.getView().findViewById(R.id.tv_topbar_left).performClick();
        assertTrue("record screen closes", record.isFinishing());
    }

    /** Earbuds that demand a firmware upgrade get the app's mandatory prompt, which opens the upgrade screen in forced mode. */
    @Test
    public void mandatoryUpgradePromptOpensForcedUpgrade() {
        DeviceTabTest.bluetoothOnAndAllowed();
        DeviceTabTest.saveBuds();
        HomeActivity home = opened.startHome().get();
        DeviceTabTest.dashboardList(home);
        // The tab fragment hosts the mandatory prompt as a child dialog.
        EarphoneHomeFragment tab = find(home.getSupportFragmentManager(), EarphoneHomeFragment.class);
        SimulatedDevice d = SimulatedDevice.get();
        d.mandatoryUpgrade = true;
        // the earbuds come back (as the app's own reconnect does it) and report that they must be upgraded
        BTRcspHelper.connectDeviceByMessage(RCSPController.getInstance(), home, d.bleDevice(), null);
        assertTrue("mandatory prompt", AppTestSupport.waitFor(() -> shownDialog(tab, TitleContentTwoButtonDialog.class) != null
                && text(shownDialog(tab, TitleContentTwoButtonDialog.class).getView()).contains(home.getString(R.string.firmware_mandatory_upgrade)), 8000));
        TitleContentTwoButtonDialog prompt = shownDialog(tab, TitleContentTwoButtonDialog.class);
        // The prompt can't be cancelled and has no left button, so confirming is the only way on.
        assertFalse("it can't be cancelled", prompt.isCancelable());
        assertEquals("no cancel button", View.GONE, prompt.getView().findViewById(R.id.btn_left).getVisibility());
        shadowOf(home).clearNextStartedActivities();
        AppTestSupport.allowNextStart();
        prompt.getView().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        Intent upgrade = nextContentStart(shadowOf(home), UpgradeFragment.class);
        assertNotNull("upgrade screen", upgrade);
        android.os.Bundle args = upgrade.getBundleExtra(ContentActivity.FRAGMENT_DATA);
        // The upgrade screen receives status 1 and the BLE address of the device.
        assertEquals(1, args.getInt("key_update_status"));
        assertEquals(d.bleDevice().getAddress(), args.getString("key_device_mac"));
    }

    /**
     * Only assertEquals, assertFalse, assertNotNull and assertTrue are imported statically, so
     * this delegates to JUnit's assertNull.
     */
    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
