/*
 * Drives the colour-screen case's pages end to end. The simulated case is registered once for the
 * class; before each test the user is signed in and saved devices are forgotten, and afterwards
 * each opened activity is closed. Each test reaches the case home by adding the case from the
 * dashboard, then taps through to the record, scrolling-text or wallpaper page. It compares what
 * the screen shows with the SimulatedDevice's state, which the app changes over the simulated
 * connection. One test holds the io scheduler on a TestScheduler so a server answer lands after
 * the home is destroyed, and checks that the main thread records no uncaught exception.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.D40HomeFragmentDhf;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.dialog.D40CreateDialog;
import dhf.lib.home.dialog.D40WallpaperDialog;
import dhf.lib.home.fragment.D40BarrageFragment;
import dhf.lib.home.fragment.D40WallpaperFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.manager.D12Manager;

/**
 * The colour-screen case's home, its wallpaper and its scrolling texts, with
 * the seed's colour-screen case (pid 27, advertising device type 1) as the simulated device, added
 * from the dashboard as a user adds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ColorScreenCaseTest {
    private final ScreenDevicesSupport app = new ScreenDevicesSupport();

    @BeforeClass
    public static void device() {
        // The address given here is what the record page must show, and the key the case's colour
        // is stored under later.
        ScreenDevicesSupport.device("IXNEVO Color Case", "12:34:56:78:9A:F0", 27, 2, 1);
    }

    @Before
    public void signedIn() {
        ScreenDevicesSupport.signedIn();
        // Forgetting saved devices makes each test add the case anew from the dashboard.
        ScreenDevicesSupport.forgetDevices();
    }

    @After
    public void close() {
        app.closeAll();
    }

    /**
     * Reaches the home the way a user does; the class passed in is the page expected for this
     * device.
     */
    private HomeActivity caseHome() {
        return app.addFromDashboard(D40HomeFragmentDhf.class).get();
    }

    @Test
    public void colorCaseHomeShowsNameAndOpensRecord() {
        SimulatedDevice d = SimulatedDevice.get();
        HomeActivity home = caseHome();
        View page = DeviceTestSupport.devicePage(home).getView();
        TextView name = page.findViewById(R.id.device_name);
        assertEquals(d.deviceName, name.getText().toString());
        // Each of the three entries the case offers must be visible, not merely present in the
        // layout, hence isShown.
        for (int id : new int[]{R.id.wallpaper_rel, R.id.barrage_rel, R.id.ota_rel}) {
            assertTrue(page.findViewById(id).isShown());
        }
        ScreenDevicesSupport.tapToOpen(page.findViewById(R.id.device_icon));
        ContentActivity record = app.openStarted(home, EarphoneHistoryRecordFragment.class);
        View recordPage = DeviceTestSupport.fragment(record, EarphoneHistoryRecordFragment.class).getView();
        // The record page must list the case's address among its texts; the full text list goes
        // into the failure message.
        assertTrue(DeviceTestSupport.texts(recordPage).toString(), DeviceTestSupport.texts(recordPage).contains(d.mac));
    }

    /** The user chose black for the case (its picture comes from the server again) and leaves the home at once. */
    @Test
    public void leavingTheCaseHomeBeforeItsPictureArrives() {
        // The first visit adds the case; after it closes, storing black as the case's colour sets
        // up the second start, which fetches the picture.
        caseHome();
        app.closeAll();
        CacheUtil.setDeviceColor(SimulatedDevice.get().mac, "black");
        // the app's background calls wait until the test lets them run; what would end the app is kept
        TestScheduler io = new TestScheduler();
        // Work scheduled on Schedulers.io() now queues on this TestScheduler and runs only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on the main thread are collected instead of ending the run; the
        // previous handler is restored in the finally block.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            AppTestSupport.allowNextStart();
            ActivityController<HomeActivity> c = app.track(Robolectric.buildActivity(HomeActivity.class).setup());
            // Queued io work is released a step at a time only until the case home appears, so
            // work queued after that is still pending when the home is destroyed.
            assertTrue(AppTestSupport.waitFor(() -> {
                if (DeviceTestSupport.devicePage(c.get()) instanceof D40HomeFragmentDhf) return true;
                io.triggerActions();
                return false;
            }, 8000));
            // The home is destroyed before the remaining queue is released, which is the order
            // this test checks.
            c.pause().stop().destroy();
            // the picture's answer comes after the home is gone
            io.triggerActions();
            // Gives main-thread callbacks from that work time to run before the crash list is
            // read.
            DeviceTestSupport.settle(500);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Passing null restores the default io scheduling for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
            main.setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void scrollingTextsAreReadAddedSwitchedAndDeletedOnTheCase() {
        SimulatedDevice d = SimulatedDevice.get();
        d.barrages.clear();
        // Twenty enabled texts fill the case, which the test then shows is the limit.
        for (int i = 1; i <= 20; i++) d.barrages.put("Text " + i, true);
        HomeActivity home = caseHome();
        ScreenDevicesSupport.tapToOpen(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.barrage_rel));
        ContentActivity screen = app.openStarted(home, D40BarrageFragment.class);
        View page = DeviceTestSupport.fragment(screen, D40BarrageFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        assertTrue("the case's texts are listed", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20, 3000));
        assertTrue(rows(list).toString(), rows(list).containsAll(d.barrages.keySet()));

        // the case holds 20 texts at most
        page.findViewById(R.id.barrage_new).performClick();
        // Tapping add at the limit shows a toast and opens no dialog.
        assertEquals(screen.getString(R.string.ios_string_522), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ScreenDevicesSupport.find(screen, D40CreateDialog.class));
        // deleted: gone from the list and from the case
        String first = rows(list).get(0);
        DeviceTestSupport.row(list, 0).findViewById(R.id.item_delete).performClick();
        // The wait checks the simulated case; the next line checks that the row has left the list.
        assertTrue(AppTestSupport.waitFor(() -> !d.barrages.containsKey(first), 2000));
        assertFalse(rows(list).contains(first));

        // an empty text is refused
        page.findViewById(R.id.barrage_new).performClick();
        D40CreateDialog dialog = dialog(screen);
        dialog.getView().findViewById(R.id.dialog_sure).performClick();
        assertEquals(screen.getString(R.string.ios_string_315), ShadowToast.getTextOfLatestToast());
        // The refused empty text leaves the count at 19 after the delete, and the same dialog
        // stays open for the next try.
        assertEquals(19, d.barrages.size());
        // a new text goes to the top and is shown on the case
        ((EditText) dialog.getView().findViewById(R.id.dialog_edit)).setText("Good morning");
        dialog.getView().findViewById(R.id.dialog_sure).performClick();
        // The list is back to 20 rows, with the new text first.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20, 2000));
        assertEquals("Good morning", rows(list).get(0));
        assertTrue(AppTestSupport.waitFor(() -> Boolean.TRUE.equals(d.barrages.get("Good morning")), 2000));

        // switched off: kept on the case, hidden
        CompoundButton onOff = DeviceTestSupport.row(list, 0).findViewById(R.id.item_switch);
        // The new row's switch starts checked, matching the enabled state the case stored.
        assertTrue(onOff.isChecked());
        onOff.setChecked(false);
        assertTrue(AppTestSupport.waitFor(() -> Boolean.FALSE.equals(d.barrages.get("Good morning")), 2000));

        // the case goes away: the page closes
        com.jieli.bluetooth.impl.rcsp.RCSPController.getInstance().disconnectDevice(d.bleDevice());
        // Disconnecting through the RCSP controller itself, rather than through the page, tests
        // that the page reacts to a lost connection.
        assertTrue("page closes when the case disconnects", AppTestSupport.waitFor(screen::isFinishing, 3000));
    }

    @Test
    public void wallpaperFromTheServerListIsWrittenToTheCase() {
        HomeActivity home = caseHome();
        ScreenDevicesSupport.tapToOpen(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.wallpaper_rel));
        ContentActivity screen = app.openStarted(home, D40WallpaperFragment.class);
        View page = DeviceTestSupport.fragment(screen, D40WallpaperFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The server's list holds two wallpapers; the first one is picked.
        assertTrue("the server's wallpapers are listed", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 4000));

        DeviceTestSupport.row(list, 0).performClick();
        AppTestSupport.waitFor(() -> ScreenDevicesSupport.find(screen, D40WallpaperDialog.class) != null, 2000);
        D40WallpaperDialog confirm = ScreenDevicesSupport.find(screen, D40WallpaperDialog.class);
        assertNotNull("asked to confirm", confirm);
        confirm.getView().findViewById(R.id.dialog_sure).performClick();
        // Allows up to 15 seconds because the picture is converted and written before the success
        // toast; the latest toast text goes into the failure message.
        assertTrue("written to the case: " + ShadowToast.getTextOfLatestToast(), AppTestSupport.waitFor(() ->
                screen.getString(R.string.ios_string_228).equals(ShadowToast.getTextOfLatestToast()), 15000));
        // the case holds the converted wallpaper (asked the way the app asks it)
        List<String> files = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Reads the case's file list through the app's own manager; both callbacks set done, so a
        // failure ends the wait and shows up as a missing file.
        D12Manager.getInstance().listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> list) {
                for (FatFile f : list) files.add(f.getName());
                done[0] = true;
            }

            @Override
            public void onFailed(com.jieli.jl_rcsp.model.base.BaseError error) {
                done[0] = true;
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> done[0], 2000));
        // The file name is matched ignoring case.
        assertTrue(files.toString(), files.stream().anyMatch(n -> n.equalsIgnoreCase("TEST.RES")));
    }

    /**
     * Waits up to two seconds for the add-text dialog and fails the test if it never appears.
     */
    private static D40CreateDialog dialog(ContentActivity screen) {
        AppTestSupport.waitFor(() -> ScreenDevicesSupport.find(screen, D40CreateDialog.class) != null, 2000);
        D40CreateDialog dialog = ScreenDevicesSupport.find(screen, D40CreateDialog.class);
        assertNotNull("text dialog", dialog);
        return dialog;
    }

    /**
     * Collects the text of each row in adapter order from its item_text view, so row order can be
     * compared with what the case holds.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) DeviceTestSupport.row(list, i).findViewById(R.id.item_text)).getText().toString());
        }
        return out;
    }
}
