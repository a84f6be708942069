/*
 * A self-built video trimming view with a looping VideoView, a range label, two seek bars for
 * start and end in milliseconds, and cancel and finish buttons. initVideoByURI loads the video,
 * and once it is prepared both bars span the full duration; user drags keep the start at or below
 * the end. Finish checks the range, then hands the source, destination and range to FFmpegHelper
 * together with the listener; cancel only notifies the listener. The host forwards pause, restore
 * and destroy through onVideoPause, setRestoreState and onDestroy.
 */
package dhf.lib.common.ui.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import dhf.lib.base.utils.HealthUtil;
import dhf.lib.common.R;
import dhf.lib.common.utils.FFmpegHelper;

import java.io.File;
import java.util.Locale;

/**
 * 视频剪切：播放视频，用两个滑杆选开始和结束时间，点完成后用 FFmpeg 剪出这一段
 */
public class VideoTrimmerView extends FrameLayout {

    private final VideoView videoView;

    private final SeekBar sbStart;

    private final SeekBar sbEnd;

    private final TextView tvRange;

    private VideoTrimListener mOnTrimVideoListener;

    /**
     * Path of the source file given to FFmpeg; trim reports a failure while it is empty.
     */
    private String mSourcePath;

    /**
     * Output file name; when it is empty, trim generates one.
     */
    private String mFileName;

    /**
     * Video length in milliseconds, also used as the max of both bars.
     */
    private int mDuration;

    /**
     * Playback position saved by onVideoPause, used to resume when mRestoreState is set.
     */
    private int mPausePosition;

    private boolean mRestoreState;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoView = new VideoView(context);
        // Zero height with weight 1 lets the video take whatever height the label, bars and
        // buttons leave.
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        videoParams.gravity = Gravity.CENTER;
        content.addView(videoView, videoParams);

        tvRange = new TextView(context);
        tvRange.setGravity(Gravity.CENTER);
        content.addView(tvRange, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        sbStart = new SeekBar(context);
        sbEnd = new SeekBar(context);
        content.addView(sbStart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(sbEnd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = new TextView(context);
        tvCancel.setText(R.string.cancel);
        tvCancel.setGravity(Gravity.CENTER);
        TextView tvFinish = new TextView(context);
        tvFinish.setText(R.string.finish);
        tvFinish.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tvCancel.setPadding(padding, padding, padding, padding);
        tvFinish.setPadding(padding, padding, padding, padding);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(tvFinish, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // One listener serves both bars and tells them apart by reference.
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips programmatic changes, such as the clamping setProgress calls below and the
                // reset in the prepared callback, so clamping does not re-enter this logic.
                if (!fromUser) {
                    return;
                }
                // The start never passes the end and the end never falls below the start.
                if (seekBar == sbStart && progress > sbEnd.getProgress()) {
                    // With the end at 30000, dragging the start to 35000 puts the start back at
                    // 30000.
                    sbStart.setProgress(sbEnd.getProgress());
                } else if (seekBar == sbEnd && progress < sbStart.getProgress()) {
                    sbEnd.setProgress(sbStart.getProgress());
                }
                // Only the start bar moves playback, so the preview jumps to the new start.
                if (seekBar == sbStart) {
                    videoView.seekTo(sbStart.getProgress());
                }
                updateRangeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(rangeListener);
        sbEnd.setOnSeekBarChangeListener(rangeListener);

        tvCancel.setOnClickListener(v -> {
            if (mOnTrimVideoListener != null) {
                mOnTrimVideoListener.onCancel();
            }
        });
        // Finish goes through trim, which does nothing while no listener is set.
        tvFinish.setOnClickListener(v -> trim());
    }

    /**
     * 初始化视频
     *
     * @param uri      视频地址
     * @param path     视频文件路径
     * @param fileName 剪切后的文件名
     */
    public void initVideoByURI(Uri uri, String path, String fileName) {
        mSourcePath = path;
        mFileName = fileName;
        // This listener has to be set before setVideoURI so the duration is read when preparation
        // completes.
        videoView.setOnPreparedListener(mp -> {
            mDuration = mp.getDuration();
            // The bars count milliseconds: a 90-second video gives max 90000, and the label shows
            // 00:00 - 01:30.
            sbStart.setMax(mDuration);
            sbEnd.setMax(mDuration);
            sbStart.setProgress(0);
            sbEnd.setProgress(mDuration);
            updateRangeText();
            // Looping keeps the preview playing while the user adjusts the range.
            mp.setLooping(true);
            videoView.start();
        });
        videoView.setVideoURI(uri);
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mOnTrimVideoListener = listener;
    }

    public void onVideoPause() {
        // A position is recorded only while playing, so pausing twice keeps the first position.
        if (videoView.isPlaying()) {
            mPausePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /**
     * true：下次显示时从暂停的位置继续播放
     */
    public void setRestoreState(boolean restoreState) {
        mRestoreState = restoreState;
    }

    public void onDestroy() {
        // Stops playback and drops the listener, so later finish or cancel taps do nothing.
        videoView.stopPlayback();
        mOnTrimVideoListener = null;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Resumes once per setRestoreState(true); the flag is cleared first, so later visibility
        // changes do not seek again.
        if (visibility == VISIBLE && mRestoreState) {
            mRestoreState = false;
            videoView.seekTo(mPausePosition);
            videoView.start();
        }
    }

    private void updateRangeText() {
        tvRange.setText(String.format(Locale.ENGLISH, "%s - %s", formatTime(sbStart.getProgress()), formatTime(sbEnd.getProgress())));
    }

    private static String formatTime(int ms) {
        // Truncates to whole seconds: 75500 ms is 75 s and shows "01:15"; minutes are not wrapped
        // into hours.
        int seconds = ms / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void trim() {
        // Without a listener, for example after onDestroy, finishing does nothing.
        if (mOnTrimVideoListener == null) {
            return;
        }
        int start = sbStart.getProgress();
        // The duration is end minus start in milliseconds; equal bars give 0 and report "empty
        // range".
        int duration = sbEnd.getProgress() - start;
        if (TextUtils.isEmpty(mSourcePath) || duration <= 0) {
            mOnTrimVideoListener.onFail("empty range");
            return;
        }
        // The default name is "trim_" plus the current epoch milliseconds plus ".mp4".
        String name = TextUtils.isEmpty(mFileName) ? "trim_" + System.currentTimeMillis() + ".mp4" : mFileName;
        // The output goes into the "video" directory path returned by HealthUtil.createFilePath.
        String destPath = HealthUtil.createFilePath(getContext(), "video") + File.separator + name;
        // Playback is paused before cropping starts, which also saves the position.
        onVideoPause();
        // Passes the start and duration in milliseconds, plus the caller's listener, to
        // FFmpegHelper.
        FFmpegHelper.getInstance().cropVideo(getContext(), mSourcePath, destPath, start, duration, mOnTrimVideoListener);
    }
}
