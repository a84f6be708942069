package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.huilian.HlEarbuds;
import dhf.lib.home.lanxun.cmd.SimpleRequestCallback2;
import dhf.lib.home.lanxun.devicemanager.DeviceRepository;
import dhf.lib.home.lanxun.devicemanager.bluetooth.BluetoothSppService;
import dhf.lib.home.lanxun.devicemanager.cmd.request.DeviceInfoRequest;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.models.ABEarbuds;
import dhf.lib.home.suoai.Mh1Earbuds;
import dhf.lib.home.lanxun.setting.LxEarbudsDeviceInfoFragment;
import stubspp.SimulatedHuiLianEarbuds;
import stubspp.SimulatedSppEarbuds;

/**
 * The SPP earbuds (LanXun / HuiLian / MH1) home page, on the simulated SPP earbuds of stubs/spp
 * reached through Robolectric's Bluetooth shadows (a bonded, connected classic device and its RFCOMM
 * socket; HuiLian earbuds first advertise and take a GATT connection).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = SppEarbudsHomeTest.ConnectedAdapterShadow.class)
public class SppEarbudsHomeTest {
    static final String LX_MAC = "66:55:44:33:22:11";
    static final String LX_NAME = "LX Buds";

    /**
     * Test glue: Robolectric leaves the hidden BluetoothAdapter.getConnectionState() (which the app reads
     * by reflection) at "disconnected". As on a phone, the adapter counts as connected while any bonded
     * device is connected.
     */
    @Implements(BluetoothAdapter.class)
    public static class ConnectedAdapterShadow extends ShadowBluetoothAdapter {
        @Implementation
        protected int getConnectionState() {
            for (BluetoothDevice d : getBondedDevices()) {
                if (d.isConnected()) return BluetoothAdapter.STATE_CONNECTED;
            }
            return BluetoothAdapter.STATE_DISCONNECTED;
        }
    }

    /**
     * Test glue: the earbuds switched on beside the phone – a bonded, connected classic device whose
     * RFCOMM socket (Robolectric hands out one socket for every createRfcommSocketToServiceRecord) is
     * wired to the simulated earbuds.
     */
    static BluetoothDevice switchOn(SimulatedSppEarbuds earbuds, String mac, String name) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setConnected(true);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BluetoothSppService.SPP_UUID);
        ShadowBluetoothSocket link = Shadow.extract(socket);
        earbuds.attach(link.getOutputStreamSink(), link.getInputStreamFeeder());
        return device;
    }

    static void switchOff(SimulatedSppEarbuds earbuds, BluetoothDevice device) {
        shadowOf(device).setConnected(false);
        earbuds.powerOff();
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private final OpenedActivities opened = new OpenedActivities();

    @Before
    public void loggedIn() throws Exception {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
        // the SPP earbuds of the test before are gone
        DeviceRepository.getInstance().disconnect();
        settle(200);
        DbHelper.getInstance().deleteAll();
        DeviceTabTest.bluetoothOnAndAllowed();
    }

    @After
    public void closeActivities() {
        // let the repository's posted "no device" arrive before the sandbox drops the main looper's
        // queue (a LiveData whose posted value was dropped never posts again)
        DeviceRepository.getInstance().disconnect();
        settle(300);
        opened.closeAll();
    }

    static String text(View v) {
        return DeviceTabTest.text(v);
    }

    static SppLanXunHomeFragmentDhf sppHome(HomeActivity home, long ms) {
        return DeviceTabTest.waitForFragment(home, SppLanXunHomeFragmentDhf.class, ms);
    }

    static void settle(long ms) {
        AppTestSupport.waitFor(() -> false, ms);
    }

    /**
     * From the start: the user adds the SPP earbuds on the add-device screen; the device tab then shows
     * their home with the battery they report; switching to game mode reaches the earbuds, and after the
     * earbuds were off and are reconnected from their record, the home reads game mode back from them.
     */
    @Test
    public void addedSppEarbudsShowTheirBatteryAndKeepTheWorkModeTheAppSets() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        BluetoothDevice device = switchOn(earbuds, LX_MAC, LX_NAME);

        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the SPP earbuds are listed: " + text(found),
                AppTestSupport.waitFor(() -> text(found).contains(LX_NAME), 10000));
        View row = null;
        for (int i = 0; i < found.getChildCount(); i++) {
            if (text(found.getChildAt(i)).contains(LX_NAME)) row = found.getChildAt(i);
        }
        row.performClick();
        assertTrue(AppTestSupport.waitFor(add::isFinishing, 3000));
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(LX_MAC);
        assertNotNull("saved as a LanXun device", saved);
        assertEquals(6, saved.getDevType());

        homeController.restart().resume();
        SppLanXunHomeFragmentDhf spp = sppHome(home, 8000);
        assertNotNull("the SPP earbuds' home", spp);
        View page = spp.getView();
        assertTrue(text(page), AppTestSupport.waitFor(() -> text(page).contains("70%"), 5000));
        assertEquals("70%", ((TextView) page.findViewById(R.id.tv_battery_left_value)).getText().toString());
        assertEquals("65%", ((TextView) page.findViewById(R.id.tv_battery_right_value)).getText().toString());
        assertTrue(text(page), text(page).contains(LX_NAME));
        assertTrue("music mode as the earbuds report", page.findViewById(R.id.mode_music_icon).isSelected());

        page.findViewById(R.id.mode_game_icon).performClick();
        assertTrue("game mode reaches the earbuds", AppTestSupport.waitFor(() -> earbuds.workMode == 1, 3000));
        assertTrue(AppTestSupport.waitFor(() -> page.findViewById(R.id.mode_game_icon).isSelected(), 2000));
        assertFalse(page.findViewById(R.id.mode_music_icon).isSelected());

        // the earbuds go off: the device tab returns to the dashboard with the saved SPP earbuds
        switchOff(earbuds, device);
        assertTrue("back to the dashboard", AppTestSupport.waitFor(() -> DeviceTabTest.find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class) != null, 5000));
        RecyclerView list = DeviceTabTest.dashboardList(home);
        assertTrue(text(list), AppTestSupport.waitFor(() -> text(list).contains(LX_NAME), 3000));

        // on again; the user reconnects from the earbuds' record screen
        switchOn(earbuds, LX_MAC, LX_NAME);
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(LX_NAME)) card = list.getChildAt(i);
        }
        DeviceTabTest.userPause();
        shadowOf(home).clearNextStartedActivities();
        card.findViewById(R.id.cl_item_history_device_main).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        ContentActivity record = opened.startContent(shadowOf(home).getNextStartedActivity());
        LxEarbudsDeviceInfoFragment info = DeviceTabTest.waitForFragment(record, LxEarbudsDeviceInfoFragment.class, 3000);
        assertNotNull(info);
        info.getView().findViewById(R.id.tv_reconnect).performClick();
        assertTrue("reconnected: the record screen closes", AppTestSupport.waitFor(record::isFinishing, 8000));
        homeController.restart().resume();
        SppLanXunHomeFragmentDhf again = sppHome(home, 8000);
        assertNotNull(again);
        assertTrue("game mode read back from the earbuds",
                AppTestSupport.waitFor(() -> again.getView().findViewById(R.id.mode_game_icon).isSelected(), 5000));
    }

    /**
     * HuiLian earbuds from the start: their advert is found on the add-device screen; choosing them
     * connects over GATT, saves them (devType 7) and opens their SPP link; the device tab then shows
     * the SPP earbuds' home with the battery they report.
     */
    @Test
    public void huiLianEarbudsAreFoundConnectedOverGattAndSaved() throws Exception {
        SimulatedHuiLianEarbuds huiLian = new SimulatedHuiLianEarbuds("5A:4B:3C:2D:1E:0F", "66:55:44:33:22:77", "HL Buds", 41, 7);
        huiLian.switchOn();
        // paired with the phone before; its SPP side answers once the app opens the link
        shadowOf(switchOn(huiLian.spp, huiLian.classicAddress, huiLian.name)).setConnected(false);

        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        RecyclerView found = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000).getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the HuiLian earbuds are listed: " + text(found), AppTestSupport.waitFor(() -> text(found).contains(huiLian.name), 10000));
        DeviceTabTest.userPause();
        for (int i = 0; i < found.getChildCount(); i++) {
            if (text(found.getChildAt(i)).contains(huiLian.name)) found.getChildAt(i).performClick();
        }
        ContentActivity connecting = opened.startContent(OpenedActivities.connectScreenStarted(add));
        assertTrue("connected: " + text(connecting.getWindow().getDecorView()), AppTestSupport.waitFor(() -> text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        assertEquals("one GATT connection", 1, huiLian.gattConnections);
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(huiLian.classicAddress);
        assertNotNull("saved as HuiLian earbuds", saved);
        assertEquals(7, saved.getDevType());
        assertEquals(41, saved.getPid());

        AppTestSupport.waitFor(connecting::isFinishing, 3000);
        homeController.restart().resume();
        SppLanXunHomeFragmentDhf spp = sppHome(home, 8000);
        assertNotNull("the SPP earbuds' home", spp);
        View page = spp.getView();
        assertTrue(text(page), AppTestSupport.waitFor(() -> text(page).contains("70%"), 5000));
        huiLian.switchOff();
    }

    /**
     * HuiLian earbuds disconnected right after the app sent them a request, then connected again:
     * the app's device-info request reaches them again.
     */
    @Test
    public void huiLianEarbudsReconnectedRightAfterADisconnectGetTheAppsRequest() throws Exception {
        reconnectRightAfterARequest("66:55:44:33:22:77", "HL Buds", device -> new HlEarbuds(device, device, 41, 7));
    }

    /**
     * MH1 earbuds disconnected right after the app sent them a request, then connected again: the
     * app's device-info request reaches them again.
     */
    @Test
    public void mh1EarbudsReconnectedRightAfterADisconnectGetTheAppsRequest() throws Exception {
        reconnectRightAfterARequest("66:55:44:33:22:88", "MH1 Buds", device -> new Mh1Earbuds(device, device, 30, 4));
    }

    private static void reconnectRightAfterARequest(String mac, String name, Function<BluetoothDevice, ABDevice> earbudsOf) throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        ABDevice buds = earbudsOf.apply(switchOn(earbuds, mac, name));
        DeviceRepository.getInstance().bondDevice(buds);
        assertTrue(AppTestSupport.waitFor(() -> earbuds.received.contains(SimulatedSppEarbuds.CMD_DEVICE_INFO), 3000));
        settle(100);
        buds.sendRequestData(DeviceInfoRequest.defaultInfoRequest().getPayload());
        DeviceRepository.getInstance().disconnect();

        switchOn(earbuds, mac, name);
        earbuds.received.clear();
        DeviceRepository.getInstance().bondDevice(buds);
        assertTrue("the request reaches the earbuds again",
                AppTestSupport.waitFor(() -> earbuds.received.contains(SimulatedSppEarbuds.CMD_DEVICE_INFO), 3000));
    }

    /**
     * Two key actions set one right after the other, both confirmed before the screen's thread takes
     * the first: the key settings the app keeps hold both.
     */
    @Test
    public void twoKeyActionsConfirmedInARowAreBothKept() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        DeviceRepository repository = DeviceRepository.getInstance();
        repository.bondDevice(new ABEarbuds(switchOn(earbuds, LX_MAC, LX_NAME)));
        assertTrue(AppTestSupport.waitFor(() -> earbuds.received.contains(SimulatedSppEarbuds.CMD_DEVICE_INFO), 3000));
        settle(200);
        CountDownLatch confirmed = new CountDownLatch(2);
        SimpleRequestCallback2 callback = new SimpleRequestCallback2() {
            @Override
            public void onComplete(boolean success) {
                confirmed.countDown();
            }

            @Override
            public void onTimeout() {
            }
        };
        repository.setKeySetting((byte) 1, (byte) 5, callback);
        repository.setKeySetting((byte) 2, (byte) 6, callback);
        assertTrue(confirmed.await(3, TimeUnit.SECONDS));
        settle(200);
        assertEquals(Integer.valueOf(5), repository.getDeviceKeySettings().getValue().get(1));
        assertEquals(Integer.valueOf(6), repository.getDeviceKeySettings().getValue().get(2));
    }

    /**
     * MH1 (devType 8) from the start: the saved MH1 earbuds are reconnected by the dashboard itself; the
     * home shows the reduced MH1 layout with the EQ name the earbuds report, and the best-sound switch sets
     * 3D off and preset 5 on the earbuds; a second tap within a second is refused.
     */
    @Test
    public void savedMh1EarbudsReconnectAndBestSoundSetsTheirEq() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        earbuds.eqMode = 1;
        earbuds.sound3d = true;
        switchOn(earbuds, "66:55:44:33:22:88", "MH1 Buds");
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice("66:55:44:33:22:88", 8, "MH1 Buds", 30, 4));

        HomeActivity home = opened.startHome().get();
        SppLanXunHomeFragmentDhf spp = sppHome(home, 8000);
        assertNotNull("the dashboard reconnects the saved MH1 earbuds and shows their home", spp);
        View page = spp.getView();
        assertTrue(text(page), AppTestSupport.waitFor(() -> "65%".contentEquals(((TextView) page.findViewById(R.id.tv_battery_right_value)).getText()), 5000));
        assertTrue("the earbuds got the power-on command first", earbuds.received.get(0) == -1);
        // the reduced MH1 layout: no work-mode choice, left battery or music-mode row; best sound, EQ and game rows
        assertFalse(page.findViewById(R.id.mode_game_icon).isShown());
        assertFalse(page.findViewById(R.id.mode_music_icon).isShown());
        assertFalse(page.findViewById(R.id.tv_battery_left_value).isShown());
        assertFalse(page.findViewById(R.id.sound_mode_name).isShown());
        assertTrue(page.findViewById(R.id.best_switch_sb).isShown());
        assertTrue(page.findViewById(R.id.sound_mode_name_mh1).isShown());
        assertTrue(page.findViewById(R.id.gaming_switch_sb).isShown());
        assertFalse("no cinema row", page.findViewById(R.id.cinema_switch_sb).isShown());
        assertEquals(home.getString(R.string.eq_rock), ((TextView) page.findViewById(R.id.sound_mode_name_mh1)).getText().toString());
        assertTrue("3D as reported", ((android.widget.CompoundButton) page.findViewById(R.id.cinema_switch_sb)).isChecked());

        android.widget.CompoundButton best = page.findViewById(R.id.best_switch_sb);
        assertFalse(best.isChecked());
        best.performClick();
        assertTrue("best sound: preset 5 on the earbuds", AppTestSupport.waitFor(() -> earbuds.eqMode == 5, 3000));
        assertFalse("3D switched off first", earbuds.sound3d);
        assertTrue(AppTestSupport.waitFor(() -> home.getString(R.string.function_equalizer_preset_default)
                .contentEquals(((TextView) page.findViewById(R.id.sound_mode_name_mh1)).getText()), 2000));
        assertTrue(best.isChecked());
        int sent = earbuds.received.size();
        best.performClick();
        settle(300);
        assertTrue("a second tap within a second is refused", best.isChecked());
        assertEquals(home.getString(R.string.error_code_200416), ShadowToast.getTextOfLatestToast());
        assertEquals("nothing more sent", sent, earbuds.received.size());
        assertEquals(5, earbuds.eqMode);

        // the MH1 gaming switch (a second later) puts the earbuds in game mode
        DeviceTabTest.userPause();
        android.widget.CompoundButton gaming = page.findViewById(R.id.gaming_switch_sb);
        gaming.performClick();
        assertTrue("game mode on the earbuds", AppTestSupport.waitFor(() -> earbuds.workMode == 1, 3000));
        assertTrue(gaming.isChecked());
    }

    /** Opens the saved LanXun earbuds' home the way a user does: dashboard card → record → reconnect. */
    SppLanXunHomeFragmentDhf openLanXunHome(ActivityController<HomeActivity> homeController) {
        ContentActivity record = tapReconnectOnRecord(homeController);
        assertTrue("reconnected: the record screen closes", AppTestSupport.waitFor(record::isFinishing, 8000));
        homeController.restart().resume();
        return sppHome(homeController.get(), 8000);
    }

    /**
     * LanXun rules: reconnecting earbuds that are not connected to the phone sends the user to the
     * system Bluetooth settings; a mode change the earbuds never confirm is not shown; taps within a
     * second are refused; a battery level of 0 shows as "--"; earbuds going off return the tab to the
     * dashboard.
     */
    @Test
    public void lanXunHomeShowsOnlyWhatTheEarbudsConfirm() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        BluetoothDevice device = switchOn(earbuds, LX_MAC, LX_NAME);
        shadowOf(device).setConnected(false);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(LX_MAC, 6, LX_NAME, -1, -1));
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();

        // not connected to the phone: the record screen sends the user to the Bluetooth settings
        ContentActivity record = tapReconnectOnRecord(homeController);
        assertTrue("system Bluetooth settings opened", AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(record).peekNextStartedActivity();
            return next != null && android.provider.Settings.ACTION_BLUETOOTH_SETTINGS.equals(next.getAction());
        }, 3000));
        assertTrue("no SPP link opened", earbuds.received.isEmpty());
        record.finish();
        homeController.restart().resume();

        // connected to the phone now: the user's reconnect opens the home
        shadowOf(device).setConnected(true);
        SppLanXunHomeFragmentDhf spp = openLanXunHome(homeController);
        assertNotNull(spp);
        View page = spp.getView();
        assertTrue(text(page), AppTestSupport.waitFor(() -> text(page).contains("70%"), 5000));

        // the earbuds take the frame but never confirm: after the app's wait nothing shows as changed
        earbuds.answering = false;
        page.findViewById(R.id.mode_game_icon).performClick();
        settle(3500);
        assertFalse("unconfirmed game mode not shown", page.findViewById(R.id.mode_game_icon).isSelected());
        assertTrue(page.findViewById(R.id.mode_music_icon).isSelected());
        assertEquals(0, earbuds.workMode);
        earbuds.answering = true;

        // confirmed, then a second tap within a second is refused with the app's notice
        page.findViewById(R.id.mode_game_icon).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page.findViewById(R.id.mode_game_icon).isSelected(), 2000));
        page.findViewById(R.id.mode_music_icon).performClick();
        settle(300);
        assertEquals(home.getString(R.string.error_code_200416), ShadowToast.getTextOfLatestToast());
        assertEquals(1, earbuds.workMode);
        assertTrue(page.findViewById(R.id.mode_game_icon).isSelected());

        // the earbuds report an empty left battery
        earbuds.leftBattery = 0;
        earbuds.rightBattery = 40;
        earbuds.report();
        assertTrue(AppTestSupport.waitFor(() -> "40%".contentEquals(((TextView) page.findViewById(R.id.tv_battery_right_value)).getText()), 3000));
        assertEquals("--", ((TextView) page.findViewById(R.id.tv_battery_left_value)).getText().toString());

        // the earbuds go off: back to the dashboard
        switchOff(earbuds, device);
        assertTrue("back to the dashboard", AppTestSupport.waitFor(() -> DeviceTabTest.find(home.getSupportFragmentManager(), NoneDeviceFragmentDhf.class) != null
                && DeviceTabTest.find(home.getSupportFragmentManager(), SppLanXunHomeFragmentDhf.class) == null, 5000));
    }

    /** From the dashboard card of the saved LanXun earbuds the user opens their record screen and taps reconnect. */
    private ContentActivity tapReconnectOnRecord(ActivityController<HomeActivity> homeController) {
        HomeActivity home = homeController.get();
        RecyclerView list = DeviceTabTest.dashboardList(home);
        assertTrue(text(list), AppTestSupport.waitFor(() -> text(list).contains(LX_NAME), 3000));
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(LX_NAME)) card = list.getChildAt(i);
        }
        DeviceTabTest.userPause();
        shadowOf(home).clearNextStartedActivities();
        card.findViewById(R.id.cl_item_history_device_main).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        ContentActivity record = opened.startContent(shadowOf(home).getNextStartedActivity());
        LxEarbudsDeviceInfoFragment info = DeviceTabTest.waitForFragment(record, LxEarbudsDeviceInfoFragment.class, 3000);
        info.getView().findViewById(R.id.tv_reconnect).performClick();
        return record;
    }

    /** The user taps reconnect on the record of earbuds not connected to the phone and goes back at once. */
    @Test
    public void leavingTheRecordScreenRightAfterReconnect() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        shadowOf(switchOn(earbuds, LX_MAC, LX_NAME)).setConnected(false);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(LX_MAC, 6, LX_NAME, -1, -1));
        ContentActivity record = tapReconnectOnRecord(opened.startHome());
        opened.close(record);
        settle(1000);
        assertNull("nothing opened from the closed screen", shadowOf(record).peekNextStartedActivity());
    }

    /**
     * The add screen links up the SPP earbuds the phone is connected to by itself; a user who leaves it
     * without choosing them finds the device tab on their home (their battery shown, not saved).
     */
    @Test
    public void leavingTheAddScreenWithoutChoosingShowsTheLinkedEarbudsUnsaved() throws Exception {
        SimulatedSppEarbuds earbuds = new SimulatedSppEarbuds();
        switchOn(earbuds, LX_MAC, LX_NAME);
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue(AppTestSupport.waitFor(() -> text(found).contains(LX_NAME), 10000));
        add.findViewById(R.id.tv_topbar_left).performClick();
        assertTrue("the add screen closes", AppTestSupport.waitFor(add::isFinishing, 3000));
        homeController.restart().resume();
        SppLanXunHomeFragmentDhf spp = sppHome(home, 5000);
        assertNotNull(spp);
        View page = spp.getView();
        assertTrue(text(page), AppTestSupport.waitFor(() -> text(page).contains("70%"), 5000));
        assertTrue("work-mode choice shown", page.findViewById(R.id.mode_game_icon).isShown());
        assertEquals(null, DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(LX_MAC));
    }
}
