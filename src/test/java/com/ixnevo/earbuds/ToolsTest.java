/*
 * Tests the tools page reached from home's mine tab. Its start button plays a clip from res/raw
 * and raises the music stream to its maximum while the clip plays. The earlier volume comes back
 * on pause, on a tab switch, or when the clip ends. The @Before hooks record every MediaPlayer
 * that Robolectric creates, in order, so clip() can pick the page's latest player and check its
 * source; idleMainLooper moves playback time forward.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.common.adapter.MineMenuAdapter;

/** Earbud tools: the cleaning and water-ejection sounds from res/raw, played at full volume. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Filled by the create listener in creation order; clip() reads the last entry.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void player() {
        // Robolectric decodes no audio: each clip reports the one minute the raw files last
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowChoreographer.setPaused(true);
    }

    /** The player of the clip the tools page made last. */
    private MediaPlayer clip(int rawId) {
        // Fails with an index error if no player has been created yet, and with an assertion if
        // the latest player holds another resource.
        MediaPlayer last = players.get(players.size() - 1);
        assertEquals(rawId, ((ShadowMediaPlayer) Shadow.extract(last)).getSourceResId());
        return last;
    }

    private static ContentActivity openTools(HomeActivity home) {
        home.findViewById(R.id.tab_mine).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        MineMenuAdapter adapter = (MineMenuAdapter) menu.getAdapter();
        // Stays -1 if no menu item carries the tools name, which fails the assertion; if several
        // items match, the last one wins.
        int tools = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (home.getString(R.string.tab_tools).equals(adapter.getData().get(i).getName())) {
                tools = i;
            }
        }
        assertTrue(tools >= 0);
        ContentTestSupport.row(menu, tools).performClick();
        // nextContent gives the ContentActivity that home started; null means nothing started.
        ContentActivity content = ContentTestSupport.nextContent(home);
        assertNotNull(content);
        return content;
    }

    @Test
    public void cleaningSoundPlaysAtFullVolumeAndPauseRestoresTheVolume() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A known starting volume, so the restore after pause can be checked against 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);

        ContentActivity content = openTools(home);
        assertEquals(View.VISIBLE, content.findViewById(R.id.tv_topbar_left).getVisibility());
        TextView start = content.findViewById(R.id.tv_start);
        TextView time = content.findViewById(R.id.tv_time);
        ProgressBar progress = content.findViewById(R.id.progressBar);
        assertEquals(content.getString(R.string.text_start), start.getText().toString());
        MediaPlayer cleaning = clip(R.raw.cleanning);

        start.performClick();
        assertTrue(cleaning.isPlaying());
        assertEquals(content.getString(R.string.text_player_pause), start.getText().toString());
        // Starting playback set the music stream to its maximum.
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 15 s in, the page shows 45 s left and three quarters of the bar
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(AppTestSupport.waitFor(() -> "00:45".equals(time.getText().toString()), 3000));
        // The bar tracks time left, not time played: 15 of 60 s played gives 75, not 25.
        assertEquals(75, progress.getProgress());

        // A second click on the same button pauses, and the volume returns to the 3 set before
        // starting.
        start.performClick();
        assertFalse(cleaning.isPlaying());
        assertEquals(content.getString(R.string.text_start), start.getText().toString());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void waterEjectionTabSwapsTheSoundAndStopsTheRunningOne() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        ContentActivity content = openTools(home);
        TextView start = content.findViewById(R.id.tv_start);
        MediaPlayer cleaning = clip(R.raw.cleanning);
        start.performClick();
        assertTrue(cleaning.isPlaying());

        // switching to water ejection stops cleaning, gives the volume back and loads the other clip
        ((TabLayout) content.findViewById(R.id.tb_tools_header)).getTabAt(1).view.performClick();
        AppTestSupport.waitFor(() -> false, 200);
        assertFalse(cleaning.isPlaying());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The tab switch created a new player for the drainage clip, and clip() now returns it.
        MediaPlayer drainage = clip(R.raw.drainage);
        assertEquals(content.getString(R.string.text_start), start.getText().toString());
        start.performClick();
        assertTrue(drainage.isPlaying());

        // at its end the clip is loaded again, ready to start over
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> false, 200);
        assertFalse(drainage.isPlaying());
        assertEquals(content.getString(R.string.text_start), start.getText().toString());
        // Completion created another player for the same clip; reference inequality shows it is a
        // new one.
        assertTrue(clip(R.raw.drainage) != drainage);
    }

    @Test
    public void cleaningSoundPlayedToItsEndGivesTheVolumeBack() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ContentActivity content = openTools(home);
        MediaPlayer cleaning = clip(R.raw.cleanning);
        content.findViewById(R.id.tv_start).performClick();
        assertTrue(cleaning.isPlaying());

        // 61 s is past the 60 s length, so completion runs, and the volume must return to the 5
        // set before the start.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> false, 200);
        assertFalse(cleaning.isPlaying());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
