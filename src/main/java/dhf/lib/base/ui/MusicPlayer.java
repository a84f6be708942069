/*
 * Wraps one shared Android MediaPlayer in a process-wide singleton. It plays AiMusicBean tracks
 * from their URL, moves through the MusicUtils list when a track ends, and sends events to
 * registered listeners. play resets the player, installs the prepare, complete and error
 * callbacks, and prepares asynchronously. The prepared callback starts audio and the one-second
 * tick, which counts played seconds, applies the optional time limit and pushes progress to each
 * listener. musicBean, recordPlayTime and isStopped are shared by the callbacks, the tick and the
 * public controls.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.MusicUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MusicPlayer {
    private static final String TAG = "MusicPlayer ---";
    private AiMusicBean musicBean;
    private int originalSystemStreamVolume;
    private boolean wasSystemMuted;
    /**
     * Decides how white noise ends: with 1 a finished noise track is not replayed, any other value
     * replays it, and 0 also exempts it from the play-time limit in the tick.
     */
    private int whiteNoiseType = 1;

    private int playTime;//结束播放时间，默认无限制

    private boolean isStopped = true;//是否是停止的状态
    /**
     * 保存当前播放时间的长度
     */
    private int recordPlayTime;

    /**
     * Runs on the handler's thread once a second after the first prepare. While audio is playing,
     * it adds one to recordPlayTime and stops playback when a nonzero limit is reached. It also
     * reports the position in milliseconds, the play state and the elapsed seconds to each
     * listener. Example: with playTime 60 and whiteNoiseType 2, playback stops on the 60th playing
     * tick, and paused seconds are not counted.
     */
    private final Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                recordPlayTime++;
                KLog.d(TAG, "当前播放时间：" + recordPlayTime + " ， playTime = " + playTime);
                if (playTime != 0 && whiteNoiseType != 0 && recordPlayTime >= playTime) {
                    stopPlaying();
                    stop();
                    handler.removeCallbacks(this);
                }

                for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
                    musicPlayerListener.progress(getCurrentPosition());
                    musicPlayerListener.isPlaying(isPlaying());
                    musicPlayerListener.whiteNoiseProgress(recordPlayTime);
                }

            }
            // Reposts itself unconditionally, so once started the tick keeps running every second
            // even while paused or stopped; updateSeekBar removes pending copies first so only one
            // chain exists.
            handler.postDelayed(this, 1000);
        }
    };

    public void setWhiteNoiseType(int whiteNoiseType){
        this.whiteNoiseType = whiteNoiseType;
    }

    /**
     * Takes milliseconds and keeps whole seconds to match the per-second counter, e.g. 1800500
     * becomes 1800; values under 1000 become 0, which the tick treats as no limit.
     */
    public void setPlayTime(long playTime){
        this.playTime  = (int) (playTime/1000L);
    }
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private final Set<OnMusicPlayerListener> musicPlayerListeners = new HashSet<>();

    /**
     * The holder class is loaded only on the first call, so the instance, its MediaPlayer and its
     * Handler are created then; the no-arg Handler binds to that thread's Looper, where the tick
     * runs.
     */
    public static MusicPlayer getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final MusicPlayer instance = new MusicPlayer();
    }

    private MusicPlayer() {
    }

    /**
     * Each call starts over: the counter is cleared, and reset returns the player to the idle
     * state that setDataSource needs, then all three callbacks are reinstalled with this context
     * captured. Audio only begins in the prepared callback, and the bean is posted to the
     * "ai_music_playing" bus before that. A setup failure, such as an unusable URL, marks the
     * player stopped and calls onFailed on each listener.
     */
    public void play(Context context, AiMusicBean musicBean) {
        this.musicBean = musicBean;
        try {
            recordPlayTime = 0;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(musicBean.getMp3Url()));
            mediaPlayer.setOnCompletionListener(mp -> {
                isStopped = true;
                mediaPlayer.seekTo(0);
                KLog.d(TAG, "播放完成");
                playStatus(context);
                for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
                    musicPlayerListener.onCompletion();
                }
            });

            mediaPlayer.setOnPreparedListener(mp -> {
                KLog.d(TAG, "准备完成 开始播放");
                mediaPlayer.start();
                isStopped = false;
                updateSeekBar();
                for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
                    musicPlayerListener.onPrepared();
                }
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isStopped = true;
                for (OnMusicPlayerListener playerListener : musicPlayerListeners) {
                    playerListener.onFailed();
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener and no next track is chosen.
                return true;
            });

            mediaPlayer.prepareAsync();
            KLog.d("发消息 AI_MUSIC_PLAYING");
            LiveDataBus.get("ai_music_playing").post(musicBean);
        } catch (Exception e) {
            KLog.d(TAG, e);
            isStopped = true;
            for (OnMusicPlayerListener playerListener : musicPlayerListeners) {
                playerListener.onFailed();
            }
        }
    }

    private void updateSeekBar() {
        handler.removeCallbacks(updateSeekBar);
        handler.postDelayed(updateSeekBar, 1000);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 播放结束后根据播放模式播放下一首Music
     */
    public void playStatus(Context context) {
        if(musicBean.isWhiteNoise()){
            if(whiteNoiseType!=1){
                // 循环播放时保留已播放时间，定时才能结束
                int played = recordPlayTime;
                play(context, musicBean);
                // play clears the counter, so it is restored afterwards and a looping noise keeps
                // counting toward playTime; e.g. a 30-second noise with a 90-second limit stops as
                // its third pass ends.
                recordPlayTime = played;
            }
        }else {
            int musicStatus = MusicUtils.getMusicStatus();
            List<AiMusicBean> aiMusicData = MusicUtils.getAiMusicData();
            if (aiMusicData == null || aiMusicData.size() == 0) {
                return;
            }

            int position = getCurrentPlayPosition(aiMusicData);
            switch (musicStatus) {
                case 0://列表循环
                    // Wraps from the last index to the first; an unknown current URL counts as
                    // index 0 and moves to index 1.
                    if (position == aiMusicData.size() - 1) {
                        play(context, aiMusicData.get(0));
                    } else {
                        play(context, aiMusicData.get(position + 1));
                    }
                    break;
                case 1://列表随机
                    // Redraws only once if the draw hits the current index, so the same track can
                    // still repeat, e.g. two draws of 2 at position 2.
                    int randomIndex = (int) (Math.random() * aiMusicData.size());
                    if (randomIndex == position) {
                        randomIndex = (int) (Math.random() * aiMusicData.size());
                    }
                    play(context, aiMusicData.get(randomIndex));
                    break;
                case 2:
                    //单曲循环
                    play(context, musicBean);
            }
        }
    }

    /**
     * 播放上一首music
     *
     */
    public void playPre(Context context) {
        List<AiMusicBean> aiMusicData = MusicUtils.getAiMusicData();
        if (aiMusicData == null || aiMusicData.size() == 0) {
            return;
        }
        int position = getCurrentPlayPosition(aiMusicData) - 1;
        if (position < 0) {
            position = aiMusicData.size() - 1;
        }
        play(context, aiMusicData.get(position));
    }

    public void playNext(Context context) {
        List<AiMusicBean> aiMusicData = MusicUtils.getAiMusicData();
        if (aiMusicData == null || aiMusicData.size() == 0) {
            return;
        }
        int position = getCurrentPlayPosition(aiMusicData) + 1;
        if (position >= aiMusicData.size()) {
            position = 0;
        }
        play(context, aiMusicData.get(position));
    }

    /**
     * Linear search by URL against the current bean; returns 0 both for the first item and when
     * nothing matches, so callers cannot tell these apart.
     */
    private int getCurrentPlayPosition(List<AiMusicBean> aiMusicData) {
        int cutSongPosition = 0;
        for (int i = 0; i < aiMusicData.size(); i++) {
            if (aiMusicData.get(i).getMp3Url().equals(getMp3_url())) {
                cutSongPosition = i;
                break;
            }
        }
        return cutSongPosition;
    }

    public void clickMusicPlaying() {
        if (mediaPlayer.isPlaying()) {
            pause();
            for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
                musicPlayerListener.isPlaying(false);
            }
        } else {
            resume();
            for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
                musicPlayerListener.isPlaying(true);
            }
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public boolean isStopped() {
        return isStopped;
    }

    /**
     * Tears down the current track: after reset, playback can only start again through play.
     * Listeners get onCompletion here, while stopPlay sends stopPlay instead; the tick's
     * time-limit path ends up here.
     */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        isStopped = true;
        recordPlayTime = 0;
        for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
            musicPlayerListener.progress(0);
            musicPlayerListener.isPlaying(false);
            musicPlayerListener.onCompletion();
        }

        stopPlaying();
    }

    public void stopPlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        isStopped = true;
        recordPlayTime = 0;
        for (OnMusicPlayerListener musicPlayerListener : musicPlayerListeners) {
            musicPlayerListener.progress(0);
            musicPlayerListener.isPlaying(false);
            musicPlayerListener.stopPlay();
        }

        stopPlaying();
    }

    /**
     * Frees the native player and clears the field, so a second call does nothing; the tick checks
     * for null before touching it.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnMusicPlayerListener(OnMusicPlayerListener listener) {
        if (!musicPlayerListeners.contains(listener)) {
            musicPlayerListeners.add(listener);
        }
    }

    public void deleteOnMusicPlayerListener(OnMusicPlayerListener listener) {
        if (musicPlayerListeners.contains(listener)) {
            musicPlayerListeners.remove(listener);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public String getMp3_url() {
        if (musicBean == null) {
            return "";
        }
        return musicBean.getMp3Url();
    }

    public AiMusicBean getMusicBean() {
        return musicBean;
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void seekTo(int position) {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        mediaPlayer.seekTo(position);
    }

    /**
     * Every method has an empty default, so implementers override only the events they use;
     * progress is in milliseconds and whiteNoiseProgress is elapsed playing seconds.
     */
    public interface OnMusicPlayerListener {
        default void onPrepared() {
        }

        default void onCompletion() {
        }

        default void progress(int position) {
        }

        default void isPlaying(boolean isPlaying) {
        }

        default void stopPlay() {
        }

        default void onFailed() {
        }

        default void whiteNoiseProgress(int playTime) {
        }

    }

    private final Handler handler = new Handler();


    public void stopPlaying() {
    }
}
