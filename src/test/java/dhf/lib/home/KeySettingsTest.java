/*
 * Tests the key-settings screen, which opens from the earbuds' home page. One test changes the
 * left single tap through the option picker, checks the simulated device, and then resets to
 * defaults. Another shows a key preset to noise control with its name on the list. The last drags
 * the ScrollView past the top and checks the stretch and the spring back, and that a drag does not
 * open the picker. The helper function reads the simulated device's key table, and the helper row
 * finds where a key and action sit in the list adapter.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.adapter.HeadsetKeyAdapter;
import dhf.lib.home.bean.KeyBean;
import dhf.lib.home.fragment.DevSettingsDetailsFragment;
import dhf.lib.home.fragment.KeySettingFragment;

/** The tap action of a key per ear, chosen in the option picker, and the reset to the product's defaults. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingsTest {
    /**
     * Runs once per class to start the backend used by the login in openDeviceHome.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Each keySettings entry holds key, action and function at indexes 0, 1 and 2. Key 1 is the
     * left earbud, key 2 the right, and action 1 a single tap. The table is read while holding the
     * device object's lock, the same lock the noise-control test takes when it writes. It returns
     * -1 when no entry matches.
     */
    private static int function(int key, int action) {
        synchronized (SimulatedDevice.get()) {
            for (int[] k : SimulatedDevice.get().keySettings) {
                if (k[0] == key && k[1] == action) return k[2];
            }
        }
        return -1;
    }

    /**
     * Returns the adapter position of the non-header entry for this key and action. Until the list
     * is filled from the earbuds the result is -1, so callers poll for a value of at least 0.
     */
    private static int row(HeadsetKeyAdapter adapter, int key, int action) {
        List<KeyBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            KeyBean b = data.get(i);
            if (!b.isHeader() && b.getKeyId() == key && b.getActionId() == action) return i;
        }
        return -1;
    }

    @Test
    public void leftSingleTapActionIsSwappedAndReset() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        // Precondition: the left single tap starts as function 3, play / pause.
        assertEquals(3, function(1, 1)); // play / pause
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.key_set_rel));
        // Finds the started intent for KeySettingFragment and builds its ContentActivity the way
        // the system would.
        ActivityController<ContentActivity> keys = DeviceTestSupport.openStarted(home.get(), KeySettingFragment.class);
        RecyclerView list = keys.get().findViewById(R.id.rv_device_settings_key_list);
        HeadsetKeyAdapter adapter = (HeadsetKeyAdapter) list.getAdapter();
        assertTrue("key list filled from the earbuds", AppTestSupport.waitFor(() -> row(adapter, 1, 1) >= 0, 3000));
        TextView value = DeviceTestSupport.row(list, row(adapter, 1, 1)).findViewById(R.id.tv_key_settings_two_value);
        assertEquals("Play / pause", value.getText().toString());

        // pick "Volume up" for the left earbud's single tap
        DeviceTestSupport.tap(DeviceTestSupport.row(list, row(adapter, 1, 1)));
        // The picker is started from the key screen, so openStarted looks at that activity's
        // started intents.
        ActivityController<ContentActivity> picker = DeviceTestSupport.openStarted(keys.get(), DevSettingsDetailsFragment.class);
        // Pausing the key screen while the picker is in front, and resuming it later, reproduces
        // the user returning to it.
        keys.pause();
        RecyclerView options = picker.get().findViewById(R.id.rv_dev_settings_func_list);
        assertEquals("Single tap", ((TextView) picker.get().findViewById(R.id.tv_dev_settings_details_action)).getText().toString());
        // Position 4 is "Volume up" in the listed order, which the device stores as function 7.
        DeviceTestSupport.row(options, 4).performClick(); // None, Previous, Next, Play / pause, Volume up...
        // The picker closes itself once the choice is sent, and it sets RESULT_OK.
        assertTrue(AppTestSupport.waitFor(() -> picker.get().isFinishing(), 2000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker.get()).getResultCode());
        assertEquals(7, function(1, 1));
        // Key 2 with action 1, the right single tap, must not change.
        assertEquals(3, function(2, 1)); // the right earbud keeps its action
        picker.pause().stop().destroy();
        keys.resume();
        // After resuming, the row is read again, polling until the list shows "Volume up".
        assertTrue("the list shows what the earbuds now hold", AppTestSupport.waitFor(() -> "Volume up".equals(
                ((TextView) DeviceTestSupport.row(list, row(adapter, 1, 1)).findViewById(R.id.tv_key_settings_two_value)).getText().toString()), 3000));

        // reset puts back the product's defaults (single tap: play / pause on both earbuds)
        assertEquals(View.VISIBLE, keys.get().findViewById(R.id.click_reste).getVisibility());
        // Reset returns the product defaults, which makes the left single tap function 3 again.
        keys.get().findViewById(R.id.click_reste).performClick();
        assertTrue(AppTestSupport.waitFor(() -> function(1, 1) == 3, 2000));
        // The latest toast must be the ios_string_203 text.
        assertEquals(keys.get().getString(R.string.ios_string_203), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.waitFor(() -> "Play / pause".equals(
                ((TextView) DeviceTestSupport.row(list, row(adapter, 1, 1)).findViewById(R.id.tv_key_settings_two_value)).getText().toString()), 3000));
    }

    @Test
    public void aKeySetToNoiseControlIsNamedOnTheList() {
        // The right double tap is set to 0xFF before home opens, so the key list is first read
        // with that value already on the device.
        synchronized (SimulatedDevice.get()) {
            for (int[] k : SimulatedDevice.get().keySettings) {
                if (k[0] == 2 && k[1] == 2) k[2] = 0xFF; // right double tap: noise control
            }
        }
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.key_set_rel));
        ActivityController<ContentActivity> keys = DeviceTestSupport.openStarted(home.get(), KeySettingFragment.class);
        RecyclerView list = keys.get().findViewById(R.id.rv_device_settings_key_list);
        HeadsetKeyAdapter adapter = (HeadsetKeyAdapter) list.getAdapter();
        assertTrue("key list filled from the earbuds", AppTestSupport.waitFor(() -> row(adapter, 2, 2) >= 0, 3000));
        TextView value = DeviceTestSupport.row(list, row(adapter, 2, 2)).findViewById(R.id.tv_key_settings_two_value);
        // The row shows the noise_control string rather than an option from the picker.
        assertEquals(keys.get().getString(R.string.noise_control), value.getText().toString());
    }

    /**
     * Sends one touch event at x 100 and the given y, then runs the main looper so that work
     * posted by the ScrollView is done before the next event.
     */
    private static void touch(View v, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingPastTheTopStretchesByThePullOnlyAndTapsNoRow() throws InterruptedException {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.key_set_rel));
        ActivityController<ContentActivity> keys = DeviceTestSupport.openStarted(home.get(), KeySettingFragment.class);
        HeadsetKeyAdapter adapter = (HeadsetKeyAdapter) ((RecyclerView) keys.get().findViewById(R.id.rv_device_settings_key_list)).getAdapter();
        assertTrue("key list filled from the earbuds", AppTestSupport.waitFor(() -> row(adapter, 1, 1) >= 0, 3000));
        ScrollView scroll = keys.get().findViewById(R.id.scrollable);
        View content = scroll.getChildAt(0);
        // The content must be over 100 px taller than the view, or scrolling to 100 below would
        // not be possible.
        assertTrue("the list is longer than the screen", content.getHeight() > scroll.getHeight() + 100);

        // scrolled down by 100 px, a drag down of 140 px scrolls to the top and then pulls 20 px past it
        scroll.scrollTo(0, 100);
        touch(scroll, MotionEvent.ACTION_DOWN, 50);
        // This sends seven moves, at y 70 through 190 in steps of 20, which is 140 px down from
        // the start at 50.
        for (int y = 70; y <= 190; y += 20) touch(scroll, MotionEvent.ACTION_MOVE, y);
        assertEquals(0, scroll.getScrollY());
        // A 20 px pull that shows as an 8 px translation is damped by a factor of 0.4; the
        // assertion accepts anything from 7 to 9 px.
        assertEquals("the 20 px past the edge, damped", 8f, content.getTranslationY(), 1f);
        touch(scroll, MotionEvent.ACTION_UP, 190);
        // The 500 ms idle lets the content spring back to a translation of 0 after the finger
        // lifts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0f, content.getTranslationY(), 0f);

        // a pull down from the top that starts on a key row opens no picker when let go
        Thread.sleep(1000); // the screen drops a second start within a second
        // Starts at y 90, over a key row, and moves down 80 px in four steps from the top, so the
        // whole drag becomes stretch.
        touch(scroll, MotionEvent.ACTION_DOWN, 90);
        for (int y = 110; y <= 170; y += 20) touch(scroll, MotionEvent.ACTION_MOVE, y);
        assertTrue(content.getTranslationY() > 0);
        touch(scroll, MotionEvent.ACTION_UP, 170);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent started;
        // Drains every started intent; none of them may be the picker's
        // DevSettingsDetailsFragment.
        while ((started = Shadows.shadowOf(keys.get()).getNextStartedActivity()) != null) {
            assertNotEquals(DevSettingsDetailsFragment.class.getCanonicalName(), started.getStringExtra(ContentActivity.FRAGMENT_TAG));
        }
    }
}
