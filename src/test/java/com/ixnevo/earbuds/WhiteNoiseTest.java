package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.ui.MusicPlayer;
import dhf.lib.common.adapter.NoiseListAdapter;
import dhf.lib.common.dialog.ChooseNoiseTimerDialog;
import dhf.lib.common.fragment.WhiteNoiseFreeFragment;

/** White noise: categories and lists from the server, playing a free sound, the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {
    /** The stand-in's sounds are 4 s tones ("0.07" minutes in the app's m.ff form). */
    private static final int CLIP_MS = 4000;

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void player() {
        // Robolectric plays no audio: every source the app opens is a 4 s clip, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        MusicPlayer.getInstance().stop();
        // the player's cover turns for ever: frames must not move the clock on by themselves
        ShadowChoreographer.setPaused(true);
    }

    /** The list of the page the noise pager shows now. */
    private static RecyclerView currentList(HomeActivity home) {
        ViewPager2 pager = home.findViewById(R.id.vp2_wallpaper_container);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = ContentTestSupport.row(pages, pager.getCurrentItem());
        return page.findViewById(R.id.noise_list);
    }

    /** Sounds in the list (the adapter counts its empty view as a row). */
    private static int sounds(RecyclerView list) {
        return ((NoiseListAdapter) list.getAdapter()).getData().size();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_wallpaper_title)).getText().toString();
    }

    private static HomeActivity openNoiseTab() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        home.findViewById(R.id.tab_noise).performClick();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 4, 5000));
        return home;
    }

    private static WhiteNoiseFreeFragment player(ContentActivity content) {
        for (Fragment f : content.getSupportFragmentManager().getFragments()) {
            if (f instanceof WhiteNoiseFreeFragment) {
                return (WhiteNoiseFreeFragment) f;
            }
        }
        throw new AssertionError("no player page");
    }

    /**
     * Lets the time pass a second at a time, as it does for the player (Robolectric's media player
     * only restarts a finished clip from its start when the clock moves in small steps).
     */
    private static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Opens the timer dialog, turns the wheel to the option and confirms. */
    private static void chooseTimer(ContentActivity content, int option) {
        content.findViewById(R.id.nosie_click).performClick();
        AppTestSupport.waitFor(() -> false, 200);
        ChooseNoiseTimerDialog dialog = (ChooseNoiseTimerDialog) player(content).getChildFragmentManager()
                .findFragmentByTag(ChooseNoiseTimerDialog.class.getCanonicalName());
        assertNotNull(dialog);
        View root = dialog.requireView();
        ((WheelView) root.findViewById(R.id.wheelview_date_chose_year)).setCurrentItem(option);
        root.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(() -> false, 200);
    }

    @Test
    public void categoriesListsAndSleepTimerStopsTheSound() {
        HomeActivity home = openNoiseTab();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // "All" first, then the server's categories (no VIP tab: hasVip is off)
        assertEquals(home.getString(R.string.all_string), tabs.getTabAt(0).getText().toString());
        assertEquals("Nature", tabs.getTabAt(1).getText().toString());
        assertEquals("City", tabs.getTabAt(2).getText().toString());
        assertEquals("Meditation", tabs.getTabAt(3).getText().toString());

        // "All" lists the five free sounds; the VIP one is left out while VIP is off
        RecyclerView all = currentList(home);
        assertTrue(AppTestSupport.waitFor(() -> sounds(all) == 5, 5000));
        assertEquals("Rain", title(ContentTestSupport.row(all, 0)));

        // a category tab lists that category only
        tabs.getTabAt(2).view.performClick();
        ViewPager2 pager = home.findViewById(R.id.vp2_wallpaper_container);
        assertTrue(AppTestSupport.waitFor(() -> pager.getCurrentItem() == 2 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE, 3000));
        RecyclerView city = currentList(home);
        assertTrue(AppTestSupport.waitFor(() -> sounds(city) == 1, 5000));
        View cafe = ContentTestSupport.row(city, 0);
        assertEquals("Cafe", title(cafe));

        // the sound opens in the player and plays
        cafe.performClick();
        ContentActivity content = ContentTestSupport.nextContent(home);
        assertNotNull(content);
        assertEquals("Cafe", ((TextView) content.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0:04", ((TextView) content.findViewById(R.id.time_text)).getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> MusicPlayer.getInstance().isPlaying(), 3000));

        // a 15 minute sleep timer: choosing it stops the sound until play is pressed again
        chooseTimer(content, 2);
        assertEquals("15:00", ((TextView) content.findViewById(R.id.time_text)).getText().toString());
        assertFalse(MusicPlayer.getInstance().isPlaying());
        // the play button's word tells the two states apart
        TextView word = content.findViewById(R.id.tv_free_noise_play);
        assertEquals(content.getString(R.string.play), word.getText().toString());
        content.findViewById(R.id.free_noise_play).performClick();
        assertTrue(AppTestSupport.waitFor(() -> MusicPlayer.getInstance().isPlaying(), 3000));
        assertEquals(content.getString(R.string.text_player_pause), word.getText().toString());
        // the 4 s sound repeats; the countdown goes on over the repeats
        passSeconds(14 * 60 + 2);
        assertTrue(MusicPlayer.getInstance().isPlaying());
        String left = ((TextView) content.findViewById(R.id.time_text)).getText().toString();
        assertTrue(left, left.compareTo("10:00") < 0);
        // and stops once the 15 minutes are counted (each repeat restarts the one-second tick, so
        // the count runs a little behind the clock)
        int waited = 0;
        while (!MusicPlayer.getInstance().isStopped() && waited < 10 * 60) {
            passSeconds(1);
            waited++;
        }
        assertFalse(MusicPlayer.getInstance().isPlaying());
        assertTrue(MusicPlayer.getInstance().isStopped());
        // it stays stopped
        passSeconds(10);
        assertFalse(MusicPlayer.getInstance().isPlaying());
    }

    @Test
    public void unlimitedKeepsPlayingAndWholeTrackStopsAfterOnePass() {
        HomeActivity home = openNoiseTab();
        RecyclerView all = currentList(home);
        assertTrue(AppTestSupport.waitFor(() -> sounds(all) == 5, 5000));
        View forest = ContentTestSupport.row(all, 2);
        assertEquals("Forest", title(forest));
        // the play button of a row opens the player too
        forest.findViewById(R.id.play_image).performClick();
        ContentActivity content = ContentTestSupport.nextContent(home);
        assertEquals("Forest", ((TextView) content.findViewById(R.id.tv_name)).getText().toString());
        TextView time = content.findViewById(R.id.time_text);

        chooseTimer(content, 0);
        assertEquals(content.getString(R.string.noise_timer_unlimited), time.getText().toString());
        content.findViewById(R.id.free_noise_play).performClick();
        assertTrue(AppTestSupport.waitFor(() -> MusicPlayer.getInstance().isPlaying(), 3000));
        passSeconds(2 * 60 * 60 + 2);
        assertTrue(MusicPlayer.getInstance().isPlaying());
        // with no end the countdown is not shown
        assertEquals(content.getString(R.string.noise_timer_unlimited), time.getText().toString());

        chooseTimer(content, 1);
        assertEquals("00:04", time.getText().toString());
        assertFalse(MusicPlayer.getInstance().isPlaying());
        content.findViewById(R.id.free_noise_play).performClick();
        assertTrue(AppTestSupport.waitFor(() -> MusicPlayer.getInstance().isPlaying(), 3000));
        passSeconds(6);
        assertFalse(MusicPlayer.getInstance().isPlaying());
        assertTrue(MusicPlayer.getInstance().isStopped());
    }

    /** The screen turns while the white-noise tab shows: the tab comes back with its pages. */
    @Test
    public void noiseTabKeepsItsPagesWhenTheScreenTurns() {
        HomeActivity before = openNoiseTab();
        assertTrue(AppTestSupport.waitFor(() -> sounds(currentList(before)) == 5, 5000));
        // nothing plays here, and the new window must be laid out at once for the turn to finish
        ShadowChoreographer.setPaused(false);
        before.recreate();
        assertTrue(AppTestSupport.waitFor(() -> AppManager.getAppManager().currentActivity() != before, 2000));
        HomeActivity home = (HomeActivity) AppManager.getAppManager().currentActivity();
        home.findViewById(R.id.tab_noise).performClick();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 4, 5000));
        assertTrue(AppTestSupport.waitFor(() -> sounds(currentList(home)) == 5, 5000));
        // one tab for each of the four pages, not a second row of them
        assertEquals(4, tabs.getTabCount());
        assertEquals("Nature", tabs.getTabAt(1).getText().toString());
        assertEquals(4, ((ViewPager2) home.findViewById(R.id.vp2_wallpaper_container)).getAdapter().getItemCount());
    }
}
