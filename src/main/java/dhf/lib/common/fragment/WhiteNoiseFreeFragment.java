/*
 * Plays one white-noise item passed in the arguments through the shared MusicPlayer singleton,
 * with a rotating cover, a blurred background and a countdown-style time label. initParam turns
 * the serialized NoiseBean into an AiMusicBean, so the arguments must carry NOISE_DATA before
 * initData reads musicBean. initData calls initUI first, because the player listener, the click
 * handler and the already-playing branch all use rotateAnimation. The timer dialog sets the mode
 * in current and, through convertLongToTime, the duration in time; listener callbacks then render
 * remaining time from those two fields. onDestroy undoes the timer, the animation and the listener
 * registration.
 */
package dhf.lib.common.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.db.entity.DownInfo;
import dhf.lib.base.http.MediaPlayerProxy;
import dhf.lib.base.ui.MusicPlayer;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.MusicUtils;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.bean.MusicPlayBean;
import dhf.lib.common.databinding.FragmentNoiseFreeBinding;
import dhf.lib.common.dialog.ChooseNoiseTimerDialog;
import dhf.lib.common.utils.MediaPlayerHelp;
import dhf.lib.common.viewModule.WhiteNoiseFreeViewModel;

public class WhiteNoiseFreeFragment extends MyBaseFragment<FragmentNoiseFreeBinding, WhiteNoiseFreeViewModel> {
    /**
     * Argument key for the Serializable NoiseBean.
     */
    public static final String NOISE_DATA = "NOISE_DATA";
    /**
     * Argument key for playType, which defaults to -1 when absent.
     */
    public static final String NOISE_IS_PLAY = "NOISE_IS_PLAY";
    NoiseBean noiseBean;
    ObjectAnimator rotateAnimation;
    int playType;
    /**
     * 播放结束
     */
    public static final int STATE_STOP = 3;
    /**
     * 播放中
     */
    public static final int STATE_PLAYING = 1;
    /**
     * 暂停播放
     */
    public static final int STATE_PAUSE = 2;
    /**
     * Holds one of the STATE_ constants. It starts as STATE_STOP in initUI and is changed by
     * playMusic and the player listener.
     */
    public int mState;
    /**
     * Timer mode chosen in the dialog, default 1. Mode 0 shows the dialog's text and suppresses
     * progress updates; mode 1 uses the noise's own length; any other value uses the picked
     * duration.
     */
    volatile int current = 1;
    CountDownTimer countDownTimer;
    /**
     * Duration in milliseconds. Each convertLongToTime call overwrites it and also pushes it to
     * MusicPlayer.
     */
    public long time = 0;
    private AiMusicBean musicBean;
    MusicPlayBean musicPlayBean;
    public boolean isPlay = false;
    public boolean isLohcat = false;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_noise_free;
    }

    @Override
    public int initVariableId() {
        return BR.whiteNoiseFreeViewModel;
    }
    public boolean isFirstfalse;
    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtil.darkMode(requireActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            playType = arguments.getInt(NOISE_IS_PLAY, -1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33, so older releases
                // fall back to the cast.
                noiseBean = arguments.getSerializable(NOISE_DATA, NoiseBean.class);
            } else {
                noiseBean = (NoiseBean) arguments.getSerializable(NOISE_DATA);
            }
            musicBean = new AiMusicBean();
            musicBean.setSongName(noiseBean.getNameByAppLanguage());
            musicBean.setMp3Url(noiseBean.getMusicUrl());
            musicBean.setImageUrl(noiseBean.getImgUrl());
            musicBean.setWhiteNoise(true);

        }
    }
    boolean start;
    @Override
    public void initData() {
        super.initData();
        initUI();
        setListener();
        // A different URL means another track is loaded, so playback starts, the noise is recorded
        // and a loading image replaces the button. For the same URL, start then pause leaves the
        // animator started but paused, which is what later resume calls need. Rotation then
        // continues only if audio is already playing.
        if (!TextUtils.equals(musicBean.getMp3Url(), MusicPlayer.getInstance().getMp3_url())) {
            MusicPlayer.getInstance().play(requireContext().getApplicationContext(), musicBean);
            MusicUtils.addNoiseMusicData(noiseBean);
            GlideUtils.loadPriority(getContext(), R.drawable.gif_09_whitenoise_load, binding.freeNoisePlay, Priority.IMMEDIATE);
        } else {
            rotateAnimation.start();
            rotateAnimation.pause();
            if (MusicPlayer.getInstance().isPlaying()) {
                rotateAnimation.resume();

            }
        }
        // Matches the default timer mode held in current.
        MusicPlayer.getInstance().setWhiteNoiseType(1);
    }

    private MusicPlayer.OnMusicPlayerListener musicPlayerListener;

    private void setListener() {
        musicPlayerListener = new MusicPlayer.OnMusicPlayerListener() {
            @Override
            public void onCompletion() {
                // On completion the cover stops turning and the button offers play again, with
                // mState set to pause so playMusic would resume.
                rotateAnimation.pause();
                binding.freeNoisePlay.setImageResource(R.drawable.white_noise_icon_pause_2);
                ((TextView) binding.getRoot().findViewById(R.id.tv_free_noise_play)).setText(R.string.play);
                mState = STATE_PAUSE;
            }

            @Override
            public void onPrepared() {
                rotateAnimation.start();
                mState = STATE_PLAYING;
                binding.freeNoisePlay.setImageResource(R.drawable.white_noise_icon_play_back_2);
                ((TextView) binding.getRoot().findViewById(R.id.tv_free_noise_play)).setText(R.string.text_player_pause);
            }

            @Override
            public void progress(int progress) {
                if (current != 0) {
                    // Only a progress of 0 is rendered, which shows the full duration, since
                    // formatSecondsToMMSS(0) is time / 1000 seconds.
                    if (progress == 0) {
                        binding.timeText.setText(formatSecondsToMMSS(0));
                    }
                }
            }

            @Override
            public void whiteNoiseProgress(int time) {
                if (current != 0) {
                    // Remaining time is time / 1000 minus the elapsed seconds reported by the
                    // player.
                    binding.timeText.setText(formatSecondsToMMSS(time));
                }
            }

            @Override
            public void isPlaying(boolean isplay) {
                binding.freeNoisePlay.setImageResource(
                        isplay
                                ? R.drawable.white_noise_icon_play_back_2
                                : R.drawable.white_noise_icon_pause_2
                );
                ((TextView) binding.getRoot().findViewById(R.id.tv_free_noise_play)).setText(isplay ? R.string.text_player_pause : R.string.play);
            }
        };
        MusicPlayer.getInstance().setOnMusicPlayerListener(musicPlayerListener);
        binding.freeNoisePlay.setOnClickListener(v -> {
            // Rotation is toggled from the state before the click, then a stopped player is
            // restarted with musicBean, while a playing or paused one is toggled.
            if (MusicPlayer.getInstance().isPlaying()) {
                rotateAnimation.pause();
            } else {
                rotateAnimation.resume();
            }
            if (MusicPlayer.getInstance().isStopped()) {
                MusicPlayer.getInstance().play(requireContext().getApplicationContext(), musicBean);
            } else {
                MusicPlayer.getInstance().clickMusicPlaying();
            }
        });
        binding.nosieClick.setOnClickListener(v -> {
            showBirthdayDialog();
        });
    }



    private void showBirthdayDialog() {
        // The dialog opens on the current mode. Any selection resets the timer, shows the pause
        // icon, parks the animation at its start and stops playback, so the user has to press play
        // again.
        ChooseNoiseTimerDialog chooseNoiseTimerDialog = new ChooseNoiseTimerDialog(current, new ChooseNoiseTimerDialog.OnDateSelected() {
            @Override
            public void onSelected(int selectedType, long time, String dateString) {
                current = selectedType;
                if (current == 0) {
                    binding.timeText.setText(dateString);
                } else if (current == 1) {
                    binding.timeText.setText(convertLongToTime(noiseBean.getMusicLong()));
                } else {
                    binding.timeText.setText(convertLongToTime(time));
                }
                MusicPlayer.getInstance().setWhiteNoiseType(current);
                cancelTimer();
                GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_pause_2, binding.freeNoisePlay, Priority.IMMEDIATE);
                rotateAnimation.start();
                rotateAnimation.pause();
                MusicPlayer.getInstance().stop();
            }
        });
        chooseNoiseTimerDialog.show(getChildFragmentManager(),chooseNoiseTimerDialog.getClass().getCanonicalName());
    }
    /**
     * Example: time 300000 and progress 45 give 300 − 45 = 255 seconds, or "04:15". Any negative
     * remainder returns "00:00".
     */
    public String formatSecondsToMMSS(int progress) {
        int totalSeconds = (int) (time / 1000 - progress);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (totalSeconds < 0) {
            return "00:00";
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Besides formatting, this sets time and the player's play time as a side effect. For example,
     * 65000 gives 1 minute and 5 seconds, rendered "1: 05".
     */
    public String convertLongToTime(long time) {
        this.time = time;
        MusicPlayer.getInstance().setPlayTime(this.time);
        long minutes = (time / 1000) / 60;
        long seconds = (time / 1000) % 60;
        if (seconds < 10) {
            return "" + minutes + ": 0" + seconds;
        } else {
            return "" + minutes + ": " + seconds;
        }
    }

    /**
     * Reads "M.F", where F is taken as hundredths of a minute. For example, "3.50" gives 50 * 60 /
     * 100 = 30 seconds, returns "3:30" and sets time to 210000. "3.5" gives 3 seconds. A string
     * without a dot throws on split[1].
     */
    public String convertLongToTime(String songtime) {
        String[] split = songtime.split("\\.");
        String seconds = Integer.parseInt(split[1]) * 60 / 100 + "";
        String minutes = split[0];
        if (seconds.length() == 1) {
            seconds = "0" + seconds;
        }
        this.time = Integer.parseInt(minutes) * 1000 * 60 + Integer.parseInt(seconds) * 1000;
        MusicPlayer.getInstance().setPlayTime(this.time);
        return minutes + ":" + seconds;
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down from time in one-second ticks. Each tick calls convertLongToTime, which
        // rewrites time and the player's play time to the remaining value.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (current != 0) {
                    binding.timeText.setText(convertLongToTime(millisUntilFinished));

                }
            }

            @Override
            public void onFinish() {
                if (current != 0) {
                    // When the count ends, playback through MediaPlayerHelp is paused, except in
                    // mode 0.
                    MediaPlayerHelp.getInstance().pause();
                }
            }
        }.start();
    }


    private void playMusicInfo() {
    }

    private void cancelTimer() {
        // Null-safe, so it can run before any timer exists, as in onDestroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
    public MediaPlayerProxy mediaPlayerHttpProxy;
    String name;
    String path;
    String filename;
    DownInfo downInfo;

    private void initUI() {
        mState = STATE_STOP;
        binding.tvTopbarTitle.setVisibility(View.GONE);
        binding.tvTopbarLeft.setVisibility(View.VISIBLE);
        binding.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.tvName.setText(noiseBean.getNameByAppLanguage());
        // One turn takes 20 seconds and repeats forever. Repeat mode 1 is ValueAnimator.RESTART.
        rotateAnimation = ObjectAnimator.ofFloat(binding.freeNoiseImage, "rotation", 0f, 360f);
        rotateAnimation.setDuration(20000);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimation.setRepeatMode(1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        GlideUtils.loadCircleCrop(getContext(), noiseBean.getImgUrl(), binding.freeNoiseImage);
        // Alpha 100 out of 255 dims both icons.
        binding.nosieClick.setImageAlpha(100);
        binding.freeNoiseFree.setImageAlpha(100);

        // Also sets the initial time, so listener callbacks have a duration to count from.
        binding.timeText.setText(convertLongToTime(noiseBean.getMusicLong()));

        // A vip value of 0 hides the VIP badge. Any other value hides the free label instead.
        if (noiseBean.getVip() == 0) {
            binding.freeNoiseVip.setVisibility(View.GONE);
        } else {
            binding.freeTextView.setVisibility(View.GONE);
        }
        Glide.with(this).asBitmap().load(noiseBean.getImgUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap blur = blur(requireActivity(), resource);
                binding.freeNoiseBackgroud.setImageBitmap(blur);
            }
        });

    }


    /**
     * Scales the bitmap to 20/50 = 0.4 of its size first; for example, 500×300 becomes 200×120.
     * The radius-5 blur therefore covers a larger share of the image and processes fewer pixels.
     * The output starts as a copy of the scaled bitmap, and the RenderScript objects are destroyed
     * once the result has been copied out.
     */
    public static Bitmap blur(Context context, Bitmap originalBitmap) {

        //先对原来的图片做缩放
        float ration = 20f / 50;

        int scaleWidth = Math.round(originalBitmap.getWidth() * ration);
        int scaleHeight = Math.round(originalBitmap.getHeight() * ration);

        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, scaleWidth, scaleHeight, false);

        //然后再对图片进行模糊处理
        Bitmap initialBitmap = Bitmap.createBitmap(originalBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, originalBitmap);
        Allocation outputAlloc = Allocation.createFromBitmap(renderScript, initialBitmap);

        //模糊程度[25,0]，值越大越模糊
        blurScript.setRadius(5f);
        blurScript.setInput(inputAlloc);
        blurScript.forEach(outputAlloc);
        outputAlloc.copyTo(initialBitmap);
        inputAlloc.destroy();
        outputAlloc.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return initialBitmap;
    }

    /**
     * Cycles stop → playing → pause → playing, starting or resuming or pausing the rotation to
     * match. For example, two calls from STATE_STOP end in STATE_PAUSE.
     */
    public void playMusic() {
        if (mState == STATE_STOP) {
            rotateAnimation.start();
            mState = STATE_PLAYING;
        } else if (mState == STATE_PAUSE) {
            rotateAnimation.resume();
            mState = STATE_PLAYING;
        } else if (mState == STATE_PLAYING) {
            rotateAnimation.pause();
            mState = STATE_PAUSE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        // Removes the listener registered in setListener from the singleton player, then posts an
        // empty string on the ONDESTERMUSIC channel.
        MusicPlayer.getInstance().deleteOnMusicPlayerListener(musicPlayerListener);
        LiveDataBus.get("ONDESTERMUSIC").post("");
    }
}
