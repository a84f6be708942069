/*
 * Keeps one shared MediaPlayer behind a lazily created singleton and plays either a looping raw
 * resource or a MusicPlayBean URL streamed with prepareAsync. The static MediaPlayerlistent is
 * told when a URL starts preparing and when play or pause runs. play and pause act only while
 * isRecordInitialized is true, and this class never sets it to true itself, so a caller must call
 * setRecordInitialized(true) before they take effect. The listener setters recreate the player if
 * onDestroy had cleared it.
 */
package dhf.lib.common.utils;

import android.app.Activity;
import android.media.MediaPlayer;

import dhf.lib.common.bean.MusicPlayBean;

public class MediaPlayerHelp {

    private volatile static MediaPlayerHelp instance;

    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Static, so one registration is shared by every user of the helper, and a new registration
     * replaces the old one.
     */
    static MediaPlayerlistent mediaPlayerlistent;

    /**
     * Cleared on an IllegalStateException in start and by onDestroy; it becomes true only through
     * setRecordInitialized.
     */
    private boolean isRecordInitialized;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }


    public static MediaPlayerHelp getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelp();
                }
            }
        }
        return instance;
    }


    public void setOnMediaPlayerlistent(MediaPlayerlistent mediaPlayerlistent) {
        MediaPlayerHelp.mediaPlayerlistent = mediaPlayerlistent;
    }

    public void setOnMediaPlayerlistent(MediaPlayer.OnPreparedListener onPreparedListener) {
        // A player released by onDestroy is recreated here so a listener can be attached; the
        // setters below do the same.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setOnPreparedListener(onPreparedListener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setOnCompletionListener(onCompletionListener);
    }


    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setOnErrorListener(onErrorListener);
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }


    public void start(Activity context, int res) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns a new, already prepared player, so listeners set on the
            // old player are lost. It returns null on failure, and then setLooping throws a
            // NullPointerException; that exception is caught below without touching
            // isRecordInitialized.
            mediaPlayer = MediaPlayer.create(context, res);
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IllegalStateException) {
                isRecordInitialized = false;
            }
        }
    }


    public void start(MusicPlayBean musicPlayBean) {
        try {
            // reset returns the player to idle so a new data source can be set; if onDestroy left
            // the player null, the NullPointerException is caught and printed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicPlayBean.getMusicUrl());
            mediaPlayer.prepareAsync();
            if (mediaPlayerlistent != null) {
                // The listener hears of the track right away, before prepareAsync has finished;
                // readiness arrives only through the OnPreparedListener.
                mediaPlayerlistent.prepare(musicPlayBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IllegalStateException) {
                isRecordInitialized = false;
            }
        }
    }


    /**
     * After this, getDuration returns 0 and isPlay returns false until a setter or start(Activity,
     * int) creates a new player.
     */
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isRecordInitialized = false;
        }
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }


    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public boolean isPlay() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }


    public boolean isRecordInitialized() {
        return this.isRecordInitialized;
    }


    public void setRecordInitialized(boolean recordInitialized) {
        this.isRecordInitialized = recordInitialized;
    }

    public void pause() {
        // When the flag is false the call is skipped silently and the listener is not told.
        if (mediaPlayer != null && isRecordInitialized) {
            mediaPlayer.pause();
            if (mediaPlayerlistent != null) {
                mediaPlayerlistent.pause();
            }

        }
    }


    public void play() {
        if (mediaPlayer != null && isRecordInitialized) {
            mediaPlayer.start();
            if (mediaPlayerlistent != null) {
                mediaPlayerlistent.play();
            }

        }
    }


    public void onStop() {
        if (mediaPlayer != null) {
            // A stopped player must be prepared again before start; isRecordInitialized is not
            // cleared here, so play can still call start on it.
            mediaPlayer.stop();
        }
    }


    public void onReset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }


    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

}
