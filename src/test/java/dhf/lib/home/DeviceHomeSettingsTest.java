/*
 * Robolectric checks of the earbuds' home page. Each test opens the page through
 * DeviceTestSupport.openDeviceHome, clicks a control and then polls, with AppTestSupport.waitFor,
 * until the change shows up either on the object returned by SimulatedDevice.get() or in the
 * page's views. Each test reads the same simulated device object, so values that an earlier click
 * left behind are still there when a later step begins.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.jieli.simulated.SimulatedDevice;
import dhf.lib.base.ui.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The earbuds' home page: noise control, music / game mode, one-tap safe volume. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHomeSettingsTest {
    /**
     * Runs once before any test in the class; the login inside openDeviceHome needs this backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Resolves a colour resource to its colour int, so it can be compared with
     * TextView.getCurrentTextColor() rather than with a resource id.
     */
    private static int colour(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    /** Off / on / transparency reach the earbuds; the tile the device reports back is highlighted. */
    @Test
    public void noiseControlModesReachTheEarbuds() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        JLearbudsHomeFragmentDhf page = (JLearbudsHomeFragmentDhf) DeviceTestSupport.devicePage(home.get());
        SimulatedDevice d = SimulatedDevice.get();
        TextView offLabel = page.getView().findViewById(R.id.tv_anc_off);

        // Transparency is chosen first so that the later off click must move voiceMode from 2 to
        // 0; a value left at 0 by earlier state cannot satisfy the check.
        page.getView().findViewById(R.id.iv_anc_trans).performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.voiceMode == 2, 2000));
        page.getView().findViewById(R.id.iv_anc_off).performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.voiceMode == 0, 2000));
        // The highlight follows the mode the device reports back, so it is polled instead of read
        // right after the click.
        assertTrue("off tile highlighted", AppTestSupport.waitFor(() -> offLabel.getCurrentTextColor() == colour(R.color.color_app_main), 2000));
        page.getView().findViewById(R.id.iv_anc_on).performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.voiceMode == 1, 2000));
        // After on is chosen, the off label goes back to the subtitle colour, which shows that
        // exactly one tile is highlighted.
        assertTrue("off tile no longer highlighted", AppTestSupport.waitFor(() -> offLabel.getCurrentTextColor() == colour(R.color.color_text_title_sub1), 2000));
    }

    /** The game and music icons switch the earbuds' work mode; the icon the device reports is selected. */
    @Test
    public void gameAndMusicModeReachTheEarbuds() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        JLearbudsHomeFragmentDhf page = (JLearbudsHomeFragmentDhf) DeviceTestSupport.devicePage(home.get());
        SimulatedDevice d = SimulatedDevice.get();

        page.getView().findViewById(R.id.mode_game_icon).performClick();
        // The game icon maps to workMode 2 and the music icon to workMode 1.
        assertTrue(AppTestSupport.waitFor(() -> d.workMode == 2, 2000));
        assertTrue(AppTestSupport.waitFor(() -> page.getView().findViewById(R.id.mode_game_icon).isSelected(), 2000));
        // This is read once without polling: by the time game is selected, music must already be
        // deselected.
        assertFalse(page.getView().findViewById(R.id.mode_music_icon).isSelected());

        page.getView().findViewById(R.id.mode_music_icon).performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.workMode == 1, 2000));
        assertTrue(AppTestSupport.waitFor(() -> page.getView().findViewById(R.id.mode_music_icon).isSelected(), 2000));
        assertFalse(page.getView().findViewById(R.id.mode_game_icon).isSelected());
    }

    /** The safe-volume switch sets the phone's music volume to 40 % and turns itself back off. */
    @Test
    public void safeVolumeSetsMusicVolumeTo40Percent() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        JLearbudsHomeFragmentDhf page = (JLearbudsHomeFragmentDhf) DeviceTestSupport.devicePage(home.get());
        AudioManager am = (AudioManager) home.get().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume starts at the maximum so that the expected 40 % level differs from the
        // starting value.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        SwitchButton sw = page.getView().findViewById(R.id.music_switch_sb);

        sw.performClick();
        // This is read right away with no waiting, so the volume must change during the click
        // itself; the cast truncates, for example a max of 15 gives (int)(6.0) = 6 and a max of 16
        // gives (int)(6.4) = 6.
        assertEquals((int) (max * 0.4), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The switch clears itself some time after the click, which is why this waits up to 3000
        // ms.
        assertTrue("switch turns back off", AppTestSupport.waitFor(() -> !sw.isChecked(), 3000));
        assertEquals(home.get().getString(R.string.ios_string_519), ShadowToast.getTextOfLatestToast());
    }
}
