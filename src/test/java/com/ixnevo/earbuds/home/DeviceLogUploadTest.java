package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;

/**
 * Device log upload, the part that runs here: when a screen charging case connects, the app reads the case's
 * firmware log in the background, uploads it to OSS with the STS token from the backend and records
 * it there (api/device/saveOtaLog). The Bluetooth connection log (BluetoothLogSyncTask) reads the
 * phone's logcat program, which a JVM does not have, so that part cannot run here.
 * The simulated device of this test class (a JVM of its own) is the screen case (pid 21).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeviceLogUploadTest {
    private static final String CASE_MAC = "12:34:56:78:9A:C5";
    /** What the backend stand-in prints, to see the log records it keeps. */
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    @BeforeClass
    public static void screenCase() {
        System.setProperty("jieli.sim.name", "IXNEVO Screen Case");
        System.setProperty("jieli.sim.mac", CASE_MAC);
        System.setProperty("jieli.sim.pid", "21");
        System.setProperty("jieli.sim.vid", "2");
        System.setProperty("jieli.sim.type", "5");
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (PRINTED) {
                    PRINTED.write(b);
                }
            }
        }, true));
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

    private static String printed() {
        synchronized (PRINTED) {
            return PRINTED.toString(StandardCharsets.UTF_8);
        }
    }

    /** The object stored on the OSS stand-in under that key, or null. */
    private static String stored(String key) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.host") + key).openConnection();
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void connectedScreenCaseHasItsFirmwareLogUploadedAndRecorded() {
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the case is listed", AppTestSupport.waitFor(() -> DeviceTabTest.text(found).contains("IXNEVO Screen Case"), 5000));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        Intent connect = OpenedActivities.connectScreenStarted(add);
        opened.startContent(connect);

        // the case's log, named <mac>_<vid>_<pid>, reaches OSS and the backend records it
        String key = "example-bucket/otalog/123456789AC5_2_21.txt";
        assertTrue("firmware log uploaded", AppTestSupport.waitFor(() -> printed().contains("PUT /" + key + " -> 200"), 10000));
        String log = stored(key);
        assertNotNull(log);
        assertTrue(log, log.contains("device=" + SimulatedDevice.get().deviceName));
        assertTrue(log, log.contains("version=" + SimulatedDevice.get().versionName));
        assertTrue("recorded by the backend", AppTestSupport.waitFor(() -> printed().contains("POST /api/device/saveOtaLog -> 200"), 5000));
        assertTrue(printed().contains("ota log "));
        assertEquals("named vid before pid, as DeviceLogcatPresenter.start takes them", -1, printed().indexOf("otalog/123456789AC5_21_2.txt"));
    }
}
