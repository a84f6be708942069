/*
 * Covers the screen case's screensaver pages under Robolectric. The main test goes from the case
 * home to the case settings and on to the screensaver page. It taps the first of three server
 * screensavers and passes the downloaded picture through CropPhotoActivity by hand. It then checks
 * for BGP_W1 both in the case's file list and in the server's record of the case's current
 * screensaver. Reopening the page checks the local strip of the case's dials, WATCH1 and WATCH2,
 * and then deletes WATCH2. caseFiles asks the case through D12Manager and currentOnServer posts
 * straight to the backend, so both sides are checked apart from the app's own views.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.R;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.adapter.LocalScreensaverAdapter;
import dhf.lib.home.fragment.CompartmentSettingFragment;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.fragment.ScreenProtectionFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.AbstractSyncTask;
import dhf.lib.home.taskDevice.SyncTaskManager;

/**
 * A screensaver from the server's list goes to the screen case and becomes its current one; the
 * case's own dials, listed with their pictures, and deleting one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseScreensaverTest {
    static {
        // Runs at class initialisation, before backend() and before the rule field is created.
        ScreenCaseSupport.use();
    }

    /**
     * One rule instance per test; it opens and closes the pages and tracks activities the test
     * builds itself.
     */
    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        // The backend answers both the app and currentOnServer for every test in this class.
        AppTestSupport.startBackend();
    }

    /** The case's files as the app lists them. */
    private static List<String> caseFiles() {
        List<String> names = new ArrayList<>();
        // A one-element array, because the anonymous callback cannot assign a local variable but
        // can change an array slot.
        boolean[] done = {false};
        D12Manager.getInstance().getWatchListForDevice(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                for (FatFile f : files) names.add(f.getName());
                done[0] = true;
            }

            @Override
            public void onFailed(BaseError error) {
                // A failed query also ends the wait, returning an empty list at once instead of
                // after the full 2 s.
                done[0] = true;
            }
        });
        // Waits at most 2 s; on timeout the names gathered so far are returned, so a polling
        // caller simply asks again.
        AppTestSupport.waitFor(() -> done[0], 2000);
        return names;
    }

    /** The server's current screensaver of that device (device/screensaver/getDenfineScreensaver), as text. */
    private static String currentOnServer(String mac) {
        try {
            // api.host is joined straight onto the path, so it has to end with a slash for the URL
            // to be valid.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("api.host") + "device/screensaver/getDenfineScreensaver").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Sends the app's cached token, so the query runs as the same signed-in user as the
            // app.
            c.setRequestProperty("Authorization", dhf.lib.base.utils.CacheUtil.getToken());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(("mac=" + mac).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                // The raw response body is returned unparsed; callers only search it for a file
                // name.
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // An I/O failure becomes an assertion failure of the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void screensaverFromTheServerListGoesToTheCase() {
        D12HomeFragment d12 = s.openCaseHome();
        // Taken before anything is sent, so the later check can show BGP_W1 is new on the case.
        List<String> before = caseFiles();
        AppTestSupport.allowNextStart();
        d12.getView().findViewById(R.id.btn_box).performClick();
        ContentActivity settingsPage = s.openStarted(s.home(), CompartmentSettingFragment.class);
        CompartmentSettingFragment settings = DeviceTabTest.waitForFragment(settingsPage, CompartmentSettingFragment.class, 3000);
        View entry = settings.getView().findViewById(R.id.cl_screen_protection);
        assertTrue("screensaver entry shown", entry.isShown());
        AppTestSupport.allowNextStart();
        entry.performClick();
        ContentActivity page = s.openStarted(settingsPage, ScreenProtectionFragment.class);
        ScreenProtectionFragment f = DeviceTabTest.waitForFragment(page, ScreenProtectionFragment.class, 3000);
        RecyclerView online = f.getView().findViewById(R.id.rl_choice);
        // The adapter can still be unset before the server's list arrives, so it is checked for
        // null before the count of 3 is read.
        assertTrue("the server's screensavers listed", AppTestSupport.waitFor(() -> online.getAdapter() != null && online.getAdapter().getItemCount() == 3, 5000));
        ScreenCaseSupport.settle(1500);
        // Laid out by hand so that position 0 has a bound view holder to click.
        online.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        online.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder first = online.findViewHolderForAdapterPosition(0);
        assertNotNull("first screensaver shown", first);
        first.itemView.performClick();
        // downloaded, the picture goes to the crop screen (face size of the case)
        assertTrue("crop screen started", AppTestSupport.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null, 5000));
        Intent cropIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CropPhotoActivity.class.getName(), cropIntent.getComponent().getClassName());
        // Robolectric does not start the crop activity on its own; it is built from the captured
        // intent and registered with the rule through track.
        CropPhotoActivity crop = s.track(Robolectric.buildActivity(CropPhotoActivity.class, cropIntent)).setup().get();
        crop.findViewById(R.id.tv_crop_photo_select).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Hands the crop result back to the page as its activity result, as Android would after
        // the crop activity finishes.
        shadowOf(page).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // converted and sent to the case as its background, then kept on the server as the case's current screensaver
        assertTrue("sent to the case", AppTestSupport.waitFor(() -> caseFiles().contains("BGP_W1"), 8000));
        assertTrue("before: " + before, !before.contains("BGP_W1"));
        // Checked against the server directly, by the case's MAC, rather than through the app.
        assertTrue("the server keeps it as the case's current one", AppTestSupport.waitFor(() -> currentOnServer(ScreenCaseSupport.CASE_MAC).contains("BGP_W1"), 5000));
        // The page's whole text must lose "loading" before it is closed.
        assertTrue("page settles", AppTestSupport.waitFor(() -> !DeviceTabTest.text(f.getView()).contains("loading"), 5000));

        // back and in again: the case's own dials, found at the server by uuid; the photo shows on the dial that carries it
        s.close(page);
        AppTestSupport.allowNextStart();
        entry.performClick();
        ContentActivity again = s.openStarted(settingsPage, ScreenProtectionFragment.class);
        RecyclerView local = DeviceTabTest.waitForFragment(again, ScreenProtectionFragment.class, 3000).getView().findViewById(R.id.rl_local);
        LocalScreensaverAdapter dials = (LocalScreensaverAdapter) local.getAdapter();
        // equals needs the exact order WATCH1 then WATCH2; the next check relies on WATCH1 being
        // item 0.
        assertTrue("local strip lists the case's dials", AppTestSupport.waitFor(() -> localNames(dials).equals(List.of("WATCH1", "WATCH2")), 8000));
        // The bitmap URI is also the failure message, to show which picture item 0 carries
        // instead.
        assertTrue(dials.getData().get(0).getBitmapUri(), dials.getData().get(0).getBitmapUri().contains("BGP_W1"));
        // deleting a dial removes it from the case and from the strip
        local.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Laid out by hand so the view holder at position 1, WATCH2, exists for the delete tap.
        local.layout(0, 0, 1080, 400);
        local.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        // Confirmed on the case first, then in the strip, each by polling.
        assertTrue("deleted on the case", AppTestSupport.waitFor(() -> !caseFiles().contains("WATCH2"), 5000));
        assertTrue("gone from the strip", AppTestSupport.waitFor(() -> localNames(dials).equals(List.of("WATCH1")), 8000));
    }

    /** The dial queries run one at a time on SyncTaskManager: a query that failed is tried again once, not twice. */
    @Test
    public void failedSyncTaskIsStartedAgainOnce() {
        // A fresh manager, not the app's own, so the start count belongs to this one task.
        SyncTaskManager manager = new SyncTaskManager();
        int[] starts = {0};
        // Adding the task starts it at once, as the count of 1 below shows.
        manager.addTask(new AbstractSyncTask(manager) {
            @Override
            public void start() {
                starts[0]++;
            }
        });
        assertEquals(1, starts[0]);
        // Reports the running task as failed; the manager starts it again, so the count goes from
        // 1 to 2.
        manager.onFinish(false, null);
        assertEquals("retried once", 2, starts[0]);
    }

    /**
     * The adapter's dial names in display order, for the ordered comparisons above.
     */
    private static List<String> localNames(LocalScreensaverAdapter dials) {
        List<String> names = new ArrayList<>();
        for (dhf.lib.home.bean.WatchInfo w : dials.getData()) names.add(w.getOtaFaceName());
        return names;
    }
}
