package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.glasses.GlassesGuideFragment;
import dhf.lib.home.glasses.GlassesHomeFragment;
import dhf.lib.home.glasses.GlassesMediaFragment;
import dhf.lib.home.glasses.GlassesPhotoSettingFragment;

/**
 * Smart glasses, the parts that run here: glasses (devices type 17 on the server) found and
 * connected from the dashboard get the glasses home, whose album browses the media downloaded from
 * the glasses by type, fetches new media from the glasses' file server (its stand-in, which
 * glasses.host points the app at), has its settings page, and whose guide walks through its pages.
 * Joining the glasses' Wi-Fi has no stand-in; the AI assistant belongs to a module this app does
 * not have.
 * The simulated earbuds of this test class (a JVM of its own) are the glasses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GlassesTest {
    @BeforeClass
    public static void glasses() {
        System.setProperty("jieli.sim.name", "IXNEVO AI Glasses");
        System.setProperty("jieli.sim.mac", "12:34:56:78:9A:26");
        System.setProperty("jieli.sim.pid", "26");
        System.setProperty("jieli.sim.vid", "2");
        AppTestSupport.startBackend();
    }

    /** The glasses' media, served by the stand-in of their file server (glasses.host points the app at it). */
    @BeforeClass
    public static void glassesMedia() throws Exception {
        File folder = java.nio.file.Files.createTempDirectory("glasses-media").toFile();
        for (String name : new String[]{"IMG_0104.jpg", "VID_0105.mp4", "REC_0106.mp3"}) {
            java.nio.file.Files.write(new File(folder, name).toPath(), ("media " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        System.setProperty("glasses.host", stubglasses.GlassesFileServer.start(folder, 0).address());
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

    /** The ContentActivity the activity started for that fragment. */
    private ContentActivity opens(Activity from, Class<? extends Fragment> fragment) {
        assertTrue(fragment.getSimpleName() + " started", AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 3000));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(fragment.getCanonicalName(), next.getStringExtra(ContentActivity.FRAGMENT_TAG));
        ContentActivity c = opened.startContent(next);
        assertNotNull(fragment.getSimpleName() + " shown", DeviceTabTest.waitForFragment(c, fragment, 3000));
        return c;
    }

    private static void tap(View v) {
        AppTestSupport.allowNextStart();
        assertTrue(v.performClick());
    }

    /** The names the album page of that tab shows, laid out as a roomy screen would show them. */
    private static List<String> shownNames(GlassesMediaFragment media, int page) {
        Fragment item = media.getChildFragmentManager().findFragmentByTag("f" + page);
        assertNotNull("page " + page, item);
        RecyclerView grid = item.getView().findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 2000);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void connectedGlassesShowTheirHomeWhoseAlbumSortsDownloadedMediaAndWhoseGuideRuns() throws Exception {
        // media the album downloaded from the glasses earlier
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir("downloads");
        downloads.mkdirs();
        for (String name : new String[]{"IMG_0001.jpg", "VID_0002.mp4", "REC_0003.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(downloads, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }

        // found and connected from the dashboard, as the user adds them
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        ContentActivity add = opened.openAddScreen(homeController, none.getView());
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the glasses are listed", AppTestSupport.waitFor(() -> DeviceTabTest.text(found).contains("IXNEVO AI Glasses"), 5000));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        Intent connect = OpenedActivities.connectScreenStarted(add);
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> DeviceTabTest.text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        assertEquals("devices type the server gives the product", 17, CacheUtil.getDevicesType(26, 2));
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        homeController.restart().resume();
        GlassesHomeFragment glasses = DeviceTabTest.waitForFragment(home, GlassesHomeFragment.class, 8000);
        assertNotNull("glasses home shown in the device tab", glasses);
        assertNull("not the earbuds home", DeviceTabTest.find(home.getSupportFragmentManager(), JLearbudsHomeFragmentDhf.class));
        View page = glasses.getView();
        AppTestSupport.waitFor(() -> false, 500);
        shadowOf(home).clearNextStartedActivities();

        // the AI assistant belongs to a module this app does not have: nothing opens
        page.findViewById(R.id.rl_voice).performClick();
        AppTestSupport.waitFor(() -> false, 200);
        assertNull(shadowOf(home).getNextStartedActivity());

        // album: every downloaded file under "all", only the video under "videos"
        tap(page.findViewById(R.id.rl_photo));
        ContentActivity album = opens(home, GlassesMediaFragment.class);
        GlassesMediaFragment media = DeviceTabTest.waitForFragment(album, GlassesMediaFragment.class, 3000);
        View albumView = media.getView();
        assertEquals(album.getString(R.string.text_album), ((TextView) albumView.findViewById(R.id.tv_topbar_title)).getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> media.getChildFragmentManager().findFragmentByTag("f0") != null, 3000));
        assertEquals(List.of("IMG_0001.jpg", "REC_0003.mp3", "VID_0002.mp4"), shownNames(media, 0));
        TabLayout tabs = albumView.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(album.getString(R.string.glasses_tab_videos), String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(2).select();
        ViewPager2 pager = albumView.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppTestSupport.waitFor(() -> media.getChildFragmentManager().findFragmentByTag("f2") != null, 3000));
        assertEquals(List.of("VID_0002.mp4"), shownNames(media, 2));
        tabs.getTabAt(3).select();
        assertTrue(AppTestSupport.waitFor(() -> media.getChildFragmentManager().findFragmentByTag("f3") != null, 3000));
        assertEquals(List.of("REC_0003.mp3"), shownNames(media, 3));

        // fetching the glasses' media from the first tab: each new file is downloaded and listed under its tab
        tabs.getTabAt(0).select();
        tap(albumView.findViewById(R.id.iv_media));
        assertTrue("downloaded", AppTestSupport.waitFor(() -> new File(downloads, "IMG_0104.jpg").exists()
                && new File(downloads, "VID_0105.mp4").exists() && new File(downloads, "REC_0106.mp3").exists(), 8000));
        AppTestSupport.waitFor(() -> false, 500);
        assertEquals(List.of("REC_0003.mp3", "REC_0106.mp3"), shownNames(media, 3));
        tabs.getTabAt(2).select();
        assertEquals(List.of("VID_0002.mp4", "VID_0105.mp4"), shownNames(media, 2));
        tabs.getTabAt(1).select();
        assertEquals(List.of("IMG_0001.jpg", "IMG_0104.jpg"), shownNames(media, 1));
        tabs.getTabAt(0).select();
        assertEquals(List.of("IMG_0001.jpg", "IMG_0104.jpg", "REC_0003.mp3", "REC_0106.mp3", "VID_0002.mp4", "VID_0105.mp4"), shownNames(media, 0));
        assertEquals("media VID_0105.mp4", new String(java.nio.file.Files.readAllBytes(new File(downloads, "VID_0105.mp4").toPath())));

        // the album's settings page, and back
        tap(albumView.findViewById(R.id.iv_setting));
        ContentActivity settings = opens(album, GlassesPhotoSettingFragment.class);
        assertEquals(settings.getString(R.string.android_1008), ((TextView) settings.findViewById(R.id.tv_topbar_title)).getText().toString());
        settings.findViewById(R.id.tv_topbar_left).performClick();
        assertTrue(settings.isFinishing());
        albumView.findViewById(R.id.tv_topbar_left).performClick();
        assertTrue(album.isFinishing());

        // guide: the first of its five pages, closed by its button
        tap(page.findViewById(R.id.rl_guide));
        ContentActivity guide = opens(home, GlassesGuideFragment.class);
        String shown = DeviceTabTest.text(guide.getWindow().getDecorView());
        assertTrue(shown, shown.contains(guide.getString(R.string.android_guide_page1_new_tv1)));
        guide.findViewById(R.id.tv_experience_now).performClick();
        assertTrue(guide.isFinishing());
    }
}
