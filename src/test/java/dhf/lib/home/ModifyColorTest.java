/*
 * Runs a multi-colour product through its first colour choice and checks that the choice is bound.
 * The device home page opens, then the colour screen, whose list must load two colours from the
 * server. Leaving without a pick is refused with a toast. The second colour is then picked and
 * confirmed by real touch events, so the screen closes and caches the colour for the device. Both
 * screens are destroyed before a fresh home page opens, so the bound colour that page reads back
 * comes from its own query.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.ModifyColorFragment;

/** A multi-colour product without a bound colour asks for one on the home page; the choice is bound on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ModifyColorTest {
    /**
     * The backend is started once for the class, before any test opens a screen that queries it.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** A finger's tap on the view: down and up at its centre, dispatched from the window's root as the system does. */
    private static void touch(View v) {
        // The view's window position plus half its size gives its centre, e.g. a 200×50 view at
        // (20, 100) is tapped at (120, 125).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        // Down and up share one point, with up 80 ms later, so the view sees a tap and not a drag.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0);
        // The non-short-circuit `&` dispatches the up event even if the down is not taken, so the
        // gesture is always completed; the assertion needs both to be consumed.
        assertTrue("touch taken", root.dispatchTouchEvent(down) & root.dispatchTouchEvent(up));
        DeviceTestSupport.settle(100);
    }

    @Test
    public void colourIsForcedOnFirstConnectAndBound() {
        // Touch mode is needed for the check that the picture is in touch mode before it is
        // tapped.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        ActivityController<ContentActivity> colours = DeviceTestSupport.openStarted(home.get(), ModifyColorFragment.class);
        RecyclerView list = colours.get().findViewById(R.id.rl_device_colors);
        // Polls for up to 3000 ms until the adapter exists and holds exactly two colours.
        assertTrue("colours from the server", AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000));

        // leaving without a colour is refused
        colours.get().findViewById(R.id.tv_topbar_left).performClick();
        // The back button on the top bar must leave the screen open while no colour is chosen.
        assertFalse(colours.get().isFinishing());
        assertEquals(colours.get().getString(R.string.modify_device_color_hint), ShadowToast.getTextOfLatestToast());

        // the user picks the second colour with a finger on its picture
        assertTrue(AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 2000));
        View picture = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_device);
        assertTrue("in touch mode", picture.isInTouchMode());
        touch(picture);
        // The tick is read from the same holder at position 1 after the touch, so it reflects the
        // tap on the picture.
        assertTrue("the picked colour is ticked", ((CompoundButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_check)).isChecked());
        touch(colours.get().findViewById(R.id.tv_confirm));
        assertTrue("closes once bound", AppTestSupport.waitFor(() -> colours.get().isFinishing(), 3000));
        // The cache is keyed by the simulated earbuds' EDR MAC, and the second colour is expected
        // to be "white".
        String mac = SimulatedDevice.get().edrMac;
        assertEquals("white", CacheUtil.getDeviceColor(mac));

        // the server now reports the colour to the home page's own query
        colours.pause().stop().destroy();
        home.pause().stop().destroy();
        DeviceTestSupport.openDeviceHome();
        assertTrue("bound colour read back", AppTestSupport.waitFor(() -> {
            // The live data stays null until the home page's query answers, so null is treated as
            // not yet read.
            BindColorBean b = Injection.provideMyRepository().bindColorInfoMLD.getValue();
            return b != null && "white".equals(b.getDeviceBindColor());
        }, 3000));
    }
}
