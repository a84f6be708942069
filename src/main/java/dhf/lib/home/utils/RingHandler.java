/*
 * Singleton that loops the default alarm sound, falling back to the default ringtone, with alarm
 * audio attributes. A MediaPlayer exists only from a successful start until stopAlarmRing.
 * Registered status listeners are told true after each successful start and false on every stop.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.utils.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机响铃（设备请求查找手机时）
 */
public class RingHandler {
    private static final String TAG = "RingHandler";
    private static volatile RingHandler sInstance;

    public interface OnRingStatusListener {
        void onRingStatusChange(boolean isPlaying);
    }

    private final List<OnRingStatusListener> mListeners = new ArrayList<>();
    /**
     * This is non-null only between a successful start and stopAlarmRing; a failed start resets it
     * to null.
     */
    private MediaPlayer mMediaPlayer;

    public static RingHandler getInstance() {
        if (sInstance == null) {
            synchronized (RingHandler.class) {
                if (sInstance == null) {
                    sInstance = new RingHandler();
                }
            }
        }
        return sInstance;
    }

    private RingHandler() {
    }

    public boolean isPlayAlarmRing() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 播放系统闹钟铃声（循环）
     */
    public void playAlarmRing() {
        // If the ring is already playing, no second player is created and no notification is sent.
        if (isPlayAlarmRing()) return;
        Context context = BaseApplication.getInstance();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // The ringtone is used when no default alarm URI exists.
        if (uri == null) uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            // The data source is set only when a URI was found.
            if (uri != null) mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setLooping(true);
            // prepare() is synchronous, so this method blocks the calling thread until the player
            // is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Any failure releases the partly built player and returns without notifying
            // listeners.
            KLog.e(TAG, "playAlarmRing : " + e.getMessage());
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            return;
        }
        notifyStatus(true);
    }

    public void stopAlarmRing() {
        if (mMediaPlayer != null) {
            try {
                // An IllegalStateException from stop is ignored, so release still runs.
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Listeners get false even when nothing was playing.
        notifyStatus(false);
    }

    public void registerOnRingStatusListener(OnRingStatusListener listener) {
        if (listener == null) return;
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) mListeners.add(listener);
        }
    }

    public void unregisterOnRingStatusListener(OnRingStatusListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    private void notifyStatus(boolean isPlaying) {
        List<OnRingStatusListener> copy;
        // A copy is taken under the lock, so a listener may unregister while being notified.
        synchronized (mListeners) {
            copy = new ArrayList<>(mListeners);
        }
        for (OnRingStatusListener listener : copy) {
            listener.onRingStatusChange(isPlaying);
        }
    }
}
