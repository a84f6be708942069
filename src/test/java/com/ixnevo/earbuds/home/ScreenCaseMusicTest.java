/*
 * Drives the screen case's music page in Robolectric. From the case home, the music entry opens
 * MusicManagementFragment, and its list is checked against the songs on the simulated case's card;
 * a delete tap is then checked on both the card and the list. The second test cuts both the case
 * and its earbuds while the list is shown, and checks that a delete then changes neither. Both
 * tests share the static SimulatedDevice, so the second reads its expected song count from the
 * card instead of assuming three.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.R;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.fragment.MusicManagementFragment;

/** The songs on the screen case's card, listed from the case home, and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseMusicTest {
    static {
        // Runs when the class initialises, before backend() and before any instance of the rule
        // below is built.
        ScreenCaseSupport.use();
    }

    /**
     * A new rule instance for each test; openCaseHome, openStarted and closeActivities on it move
     * the app between pages.
     */
    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        // Started once for the whole class, before the first test.
        AppTestSupport.startBackend();
    }

    @Test
    public void caseMusicListsTheCardsSongsAndDeletesOne() {
        SimulatedDevice sim = SimulatedDevice.get();
        D12HomeFragment d12 = s.openCaseHome();
        // Comes just before the click that starts the music page, which openStarted then picks up.
        AppTestSupport.allowNextStart();
        // the case and its earbuds connected: the home's music entry (the case-alone pair of music and
        // case settings is not shown)
        assertFalse(d12.getView().findViewById(R.id.btn_iv_music).isShown());
        View music = d12.getView().findViewById(R.id.iv_music_management);
        assertTrue("music entry shown", music.isShown());
        music.performClick();
        ContentActivity page = s.openStarted(s.home(), MusicManagementFragment.class);
        // Opening the page moves the app's active device from the earbuds to the case; the last
        // check of this test expects it to move back.
        assertTrue("the app works with the case now", RCSPController.getInstance().isUsingDevice(sim.bleDevice()));
        MusicManagementFragment f = DeviceTabTest.waitForFragment(page, MusicManagementFragment.class, 3000);
        RecyclerView list = f.getView().findViewById(R.id.sd_ble_device_music);
        // Three songs are what the simulated card holds here; up to 5 s is allowed for the list to
        // load them from the case.
        assertTrue("the card's songs listed", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        // Measured and laid out by hand at 1080 by 2000 px so rows are bound to views;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        String text = DeviceTabTest.text(list);
        assertTrue(text, text.contains("Morning Walk") && text.contains("Rainy Day") && text.contains("Sea Waves"));
        // delete the second song: gone from the case's card and from the list
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        // Checked on the simulated card first; the list's count is checked only after that.
        assertTrue("deleted on the case", AppTestSupport.waitFor(() -> !sim.songs.contains("Rainy Day.mp3"), 3000));
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
        // Exactly two left, so the delete removed one song and nothing else.
        assertEquals(2, sim.songs.size());
        // leaving the page gives the earbuds back the app's attention
        page.findViewById(R.id.tv_topbar_left).performClick();
        s.closeActivities();
        // Once the page's activities are closed, the active device is expected back on the paired
        // earbuds within 2 s.
        assertTrue(AppTestSupport.waitFor(() -> RCSPController.getInstance().isUsingDevice(sim.pairedEarbuds.bleDevice()), 2000));
    }

    /** The case drops off while its songs are listed: deleting one then fails, the song stays. */
    @Test
    public void deletingASongAfterTheCaseDropsOffFails() {
        SimulatedDevice sim = SimulatedDevice.get();
        // the case as yet unknown to the app (another test of this class may have added it)
        for (android.bluetooth.BluetoothDevice d : RCSPController.getInstance().getConnectedDeviceList()) RCSPController.getInstance().disconnectDevice(d);
        // Waits up to 2 s for the disconnects, then the never-true condition on the next line
        // makes a fixed 300 ms pause before the database is wiped.
        AppTestSupport.waitFor(() -> !RCSPController.getInstance().isDeviceConnected(), 2000);
        AppTestSupport.waitFor(() -> false, 300);
        dhf.lib.base.db.DbHelper.getInstance().deleteAll();
        // Counted now rather than set to 3, because the shared card may already have lost a song:
        // if the first test ran earlier, this is 2.
        int songs = sim.songs.size();
        D12HomeFragment d12 = s.openCaseHome();
        AppTestSupport.allowNextStart();
        d12.getView().findViewById(R.id.iv_music_management).performClick();
        ContentActivity page = s.openStarted(s.home(), MusicManagementFragment.class);
        MusicManagementFragment f = DeviceTabTest.waitForFragment(page, MusicManagementFragment.class, 3000);
        RecyclerView list = f.getView().findViewById(R.id.sd_ble_device_music);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == songs, 5000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Both links are cut, the case first and then its earbuds, and the test waits until the
        // controller has no device in use before tapping delete.
        RCSPController.getInstance().disconnectDevice(sim.bleDevice());
        RCSPController.getInstance().disconnectDevice(sim.pairedEarbuds.bleDevice());
        assertTrue(AppTestSupport.waitFor(() -> RCSPController.getInstance().getUsingDevice() == null, 3000));
        // Row 1 is used, so the card must hold at least two songs here.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        // A failed delete gives nothing to wait for, so the test pauses a fixed 1 s and then
        // checks that nothing changed.
        AppTestSupport.waitFor(() -> false, 1000);
        assertEquals(songs, sim.songs.size());
        assertEquals(songs, list.getAdapter().getItemCount());
    }
}
