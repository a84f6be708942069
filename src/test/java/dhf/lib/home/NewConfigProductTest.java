package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;
import com.jieli.simulated.SimulatedDevice;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.dialog.LoadResourceDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.EqFragment;
import dhf.lib.home.fragment.OtherSettingFragment;
import dhf.lib.home.ui.VolumeRotatingView;

/**
 * 3D audio and in-ear detection, and the bass / treble knobs of the EQ, on a product whose
 * device config comes in the new format ("IXNEVO Buds Pro", pid 23 of the backend seed): only that
 * format has these rows and knobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewConfigProductTest {
    private SimulatedDevice d;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        // a seed copy with one more product, pid 28: pid 23's pictures but no configuration (the backend answers 400002)
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        JsonObject noConfig = null;
        for (JsonElement e : seed.getAsJsonArray("devices")) if (e.getAsJsonObject().get("pid").getAsInt() == 23) noConfig = e.getAsJsonObject().deepCopy();
        noConfig.remove("config");
        noConfig.addProperty("pid", 28);
        seed.getAsJsonArray("devices").add(noConfig);
        Path copy = Files.createTempFile("seed", ".json");
        Files.writeString(copy, seed.toString());
        System.setProperty("stubserver.seed", copy.toString());
        AppTestSupport.startBackend();
    }

    @Before
    public void usePro() {
        d = SimulatedProduct.use("IXNEVO Buds Pro", "12:34:56:78:9A:D0", 23, 2, 2, 2);
    }

    @After
    public void back() {
        SimulatedProduct.restore();
    }

    private static ActivityController<ContentActivity> openSettings(HomeActivity home) {
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.btn_set));
        ActivityController<ContentActivity> c = DeviceTestSupport.openStarted(home, OtherSettingFragment.class);
        DeviceTestSupport.fragment(c.get(), OtherSettingFragment.class);
        return c;
    }

    /** Both switches show what the earbuds hold, and a tap changes it on the earbuds; reopening reads it back. */
    @Test
    public void spatialAudioAndEarDetectionSwitchesReachTheEarbuds() {
        assertEquals(1, d.customValues[0xD4]); // in-ear detection on, 3D audio off: the factory state
        assertEquals(0, d.customValues[0xA5]);
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        ActivityController<ContentActivity> settings = openSettings(home.get());
        SwitchButton ear = settings.get().findViewById(R.id.sb_ear_detection);
        SwitchButton space = settings.get().findViewById(R.id.sb3d_model_enable);
        assertTrue("3D audio row shown", AppTestSupport.waitFor(() -> space.isShown() && settings.get().findViewById(R.id.tv3d_model).isShown(), 3000));
        assertTrue("in-ear detection row shown", ear.isShown() && settings.get().findViewById(R.id.tv_ear_detection).isShown());
        assertTrue("in-ear detection read from the earbuds", AppTestSupport.waitFor(ear::isChecked, 2000));
        assertFalse(space.isChecked());

        ear.performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.customValues[0xD4] == 0, 2000));
        space.performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.customValues[0xA5] == 1, 2000));
        DeviceTestSupport.settle(500);
        assertFalse("switch follows the earbuds' answer", ear.isChecked());
        assertTrue(space.isChecked());

        // leave and reopen the hub: the states come back from the earbuds
        settings.pause().stop().destroy();
        ActivityController<ContentActivity> again = openSettings(home.get());
        SwitchButton ear2 = again.get().findViewById(R.id.sb_ear_detection);
        SwitchButton space2 = again.get().findViewById(R.id.sb3d_model_enable);
        assertTrue(AppTestSupport.waitFor(space2::isChecked, 2000));
        assertFalse(ear2.isChecked());
        // 3D audio off again
        space2.performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.customValues[0xA5] == 0, 2000));
        DeviceTestSupport.settle(500);
        assertFalse(space2.isChecked());
        again.pause().stop().destroy(); // the user leaves the hub (it holds the custom-command listener while it lives)
    }

    /** Shown, with a size, and not cut off by the screen or its parents. */
    private static boolean onScreen(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** A user's drag of a knob to that value, released there. */
    private static void turn(VolumeRotatingView knob, int value) {
        if (knob.getWidth() == 0) knob.layout(0, 0, 400, 400);
        double angle = Math.toRadians(135 + (value + 12) / 24.0 * 270);
        float cx = knob.getWidth() / 2f, cy = knob.getHeight() / 2f, r = cx / 2;
        float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
        long t = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Added from the dashboard after the default earbuds, in one session of the app: it connects on the first tap and its EQ has its own knobs. */
    @Test
    public void addedAfterOtherEarbudsConnectsOnFirstTap() {
        SimulatedProduct.restore();
        ScreenDevicesSupport.signedIn();
        ScreenDevicesSupport.forgetDevices();
        ScreenDevicesSupport app = new ScreenDevicesSupport();
        try {
            app.addFromDashboard(JLearbudsHomeFragmentDhf.class);
            d = SimulatedProduct.use("IXNEVO Buds Pro", "12:34:56:78:9A:D0", 23, 2, 2, 2);
            DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(d.edrMac); // saved only once added
            app.closeAll();
            // the add screen's load of the settings file waits for this product's own, not the last one's
            ActivityController<HomeActivity> home = app.addFromDashboard(JLearbudsHomeFragmentDhf.class);
            DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.music_mode_rel));
            ActivityController<ContentActivity> eq = app.track(DeviceTestSupport.openStarted(home.get(), EqFragment.class));
            assertTrue("bass knob of pid 23's config", onScreen(eq.get().findViewById(R.id.rotat_bass)));
        } finally {
            app.closeAll();
        }
    }

    /** A product whose configuration fails to load leaves later connections alone: the earbuds added before reconnect from their record page, and the next product connects on its first tap. */
    @Test
    public void failedConfigLoadLeavesLaterConnectionsAlone() {
        SimulatedProduct.restore();
        ScreenDevicesSupport.signedIn();
        ScreenDevicesSupport.forgetDevices();
        ScreenDevicesSupport app = new ScreenDevicesSupport();
        try {
            d = SimulatedProduct.use("IXNEVO Buds Pro", "12:34:56:78:9A:D0", 23, 2, 2, 2);
            DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(d.edrMac);
            ActivityController<HomeActivity> home = app.addFromDashboard(JLearbudsHomeFragmentDhf.class);
            SimulatedProduct.use("IXNEVO Buds X", "12:34:56:78:9A:D2", 28, 2, 2, 2);
            DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(SimulatedDevice.get().edrMac);
            ContentActivity add = app.tapFound(home.get());
            AddDeviceFragment addFragment = DeviceTestSupport.fragment(add, AddDeviceFragment.class);
            LoadResourceDialog[] dialog = new LoadResourceDialog[1];
            assertTrue("load fails after its timeout", AppTestSupport.waitFor(() -> (dialog[0] = (LoadResourceDialog) addFragment.getChildFragmentManager()
                    .findFragmentByTag("LoadResourceDialog")) != null && dialog[0].getView() != null && dialog[0].getView().findViewById(R.id.ll_load_fail).isShown(), 12000));
            dialog[0].getView().findViewById(R.id.iv_load_close).performClick();
            add.onBackPressed();
            app.destroyFinished();
            d = SimulatedProduct.use("IXNEVO Buds Pro", "12:34:56:78:9A:D0", 23, 2, 2, 2);
            home.pause().stop().restart().resume();
            RecyclerView list = DeviceTestSupport.fragment(home.get(), NoneDeviceFragmentDhf.class).getView().findViewById(R.id.rv_device_list);
            assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() > 0, 3000));
            ScreenDevicesSupport.tapToOpen(list.getChildAt(0).findViewById(R.id.tv_item_history_device_reconnect));
            ContentActivity record = app.openStarted(home.get(), EarphoneHistoryRecordFragment.class);
            record.findViewById(R.id.tv_history_device_reconnect).performClick();
            assertTrue("earbuds reconnected", AppTestSupport.waitFor(() -> d.connected, 5000));
            app.destroyFinished();
            home.pause().stop().restart().resume();
            assertTrue("earbuds home", AppTestSupport.waitFor(() -> DeviceTestSupport.devicePage(home.get()) instanceof JLearbudsHomeFragmentDhf, 8000));
            app.closeAll();
            SimulatedProduct.use("IXNEVO Buds", "12:34:56:78:9A:D4", 20, 2, 2, 2);
            DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(SimulatedDevice.get().edrMac);
            app.addFromDashboard(JLearbudsHomeFragmentDhf.class);
        } finally {
            app.closeAll();
        }
    }

    /** Bass / treble: the knobs show the earbuds' values, a turned knob reaches the earbuds and comes back on reopening. */
    @Test
    public void bassAndTrebleKnobsReachTheEarbuds() {
        d.bassValue = 0;
        d.highValue = 2;
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.music_mode_rel));
        ActivityController<ContentActivity> eq = DeviceTestSupport.openStarted(home.get(), EqFragment.class);
        VolumeRotatingView bass = eq.get().findViewById(R.id.rotat_bass);
        VolumeRotatingView treble = eq.get().findViewById(R.id.rotat_height);
        assertTrue("bass knob drawn whole on the screen", onScreen(bass));
        assertTrue("treble knob drawn whole on the screen", onScreen(treble));
        assertTrue("values read from the earbuds", AppTestSupport.waitFor(() -> treble.getValue() == 2 && bass.getValue() == 0, 3000));

        turn(bass, 6);
        assertTrue(AppTestSupport.waitFor(() -> d.bassValue == 6, 2000));
        assertEquals(2, d.highValue); // treble sent as it stands
        turn(treble, -4);
        assertTrue(AppTestSupport.waitFor(() -> d.highValue == -4, 2000));
        assertEquals(6, d.bassValue);

        eq.pause().stop().destroy();
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.music_mode_rel));
        ActivityController<ContentActivity> again = DeviceTestSupport.openStarted(home.get(), EqFragment.class);
        VolumeRotatingView bass2 = again.get().findViewById(R.id.rotat_bass);
        VolumeRotatingView treble2 = again.get().findViewById(R.id.rotat_height);
        assertTrue(AppTestSupport.waitFor(() -> bass2.getValue() == 6 && treble2.getValue() == -4, 3000));
    }
}
