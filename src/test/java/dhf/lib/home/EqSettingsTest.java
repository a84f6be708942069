/*
 * Opens the EQ screen from the earbuds' home page and picks preset rows in rv_eq_mode. It also
 * moves one band's SeekBar in rv_vsbs, then checks eqMode and eqPresets on the simulated device.
 * The EQ activity is destroyed and opened again to show that the custom band is read back from the
 * earbuds. The fixed w360dp-h640dp screen gives the band list a real height, and the test asserts
 * that height is above zero.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.fragment.EqFragment;

/** EQ presets and custom bands from the earbuds' home page, read back from the earbuds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EqSettingsTest {
    /**
     * Runs once per class to start the backend that the home-page login uses.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Waits one second before tapping the music-mode row, because a tap within a second of the
     * previous start is dropped. It then builds the started ContentActivity that holds EqFragment
     * and waits until all seven presets are in the adapter.
     */
    private static ActivityController<ContentActivity> openEq(HomeActivity home) {
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.music_mode_rel));
        ActivityController<ContentActivity> eq = DeviceTestSupport.openStarted(home, EqFragment.class);
        DeviceTestSupport.fragment(eq.get(), EqFragment.class);
        RecyclerView modes = eq.get().findViewById(R.id.rv_eq_mode);
        assertTrue("seven presets listed", AppTestSupport.waitFor(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 7, 3000));
        return eq;
    }

    /**
     * Lays the band list out at 4000 px square through DeviceTestSupport.row, so the row at index
     * exists, and returns that row's SeekBar.
     */
    private static SeekBar band(ActivityController<ContentActivity> eq, int index) {
        RecyclerView bands = eq.get().findViewById(R.id.rv_vsbs);
        return find((ViewGroup) DeviceTestSupport.row(bands, index));
    }

    /**
     * Depth-first search that returns the first SeekBar under g, or null when there is none; when
     * a nested group contains one, it searches that group again to return the result.
     */
    private static SeekBar find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof SeekBar) return (SeekBar) c;
            if (c instanceof ViewGroup && find((ViewGroup) c) != null) return find((ViewGroup) c);
        }
        return null;
    }

    @Test
    public void presetAndCustomBandAreReadBackAfterReopening() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        ActivityController<ContentActivity> eq = openEq(home.get());
        RecyclerView modes = eq.get().findViewById(R.id.rv_eq_mode);
        View bands = eq.get().findViewById(R.id.rv_vsbs);
        assertTrue("custom bands drawn on the screen", bands.isShown() && bands.getHeight() > 0);

        // a preset: Rock
        DeviceTestSupport.row(modes, 1).performClick();
        // Preset row 1 gives eqMode 1.
        assertTrue(AppTestSupport.waitFor(() -> d.eqMode == 1, 2000));

        // custom: pick the custom preset, then drag the third band to +6
        DeviceTestSupport.row(modes, 6).performClick();
        // Row 6 is the custom preset, which sets eqMode 6; band edits below apply to eqPresets[6].
        assertTrue(AppTestSupport.waitFor(() -> d.eqMode == 6, 2000));
        SeekBar third = band(eq, 2);
        // Progress equals the gain plus 12, so +6 dB is progress 18 and progress 0 is −12.
        third.setProgress(6 + 12);
        // setProgress from code is not marked as coming from the user, so the listener is called
        // directly with fromUser true, followed by onStopTrackingTouch as a drag would end.
        shadowOf(third).getOnSeekBarChangeListener().onProgressChanged(third, 6 + 12, true);
        shadowOf(third).getOnSeekBarChangeListener().onStopTrackingTouch(third);
        // eqPresets[6][2] is the custom preset's third band, the one that was dragged.
        assertTrue(AppTestSupport.waitFor(() -> d.eqPresets[6][2] == 6, 2000));
        // The first band stays at 0, so only the dragged band was changed.
        assertEquals(0, d.eqPresets[6][0]);

        // leave and reopen: the custom preset and its band come back from the earbuds
        eq.pause().stop().destroy();
        ActivityController<ContentActivity> again = openEq(home.get());
        // After reopening, the band shows progress 18 again, which is the +6 value the earbuds
        // hold.
        assertTrue(AppTestSupport.waitFor(() -> band(again, 2).getProgress() == 6 + 12, 3000));
        // rl_check must stay hidden once the custom preset is loaded.
        assertEquals(View.GONE, again.get().findViewById(R.id.rl_check).getVisibility());
    }
}
