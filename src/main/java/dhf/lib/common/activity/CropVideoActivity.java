/*
 * Lets the user mark a square region on a looping video preview and crops the video to it through
 * FFmpegHelper. onCreate reads the crop type, source Uri and output path from the intent and
 * closes at once if any is missing. Until the VideoView is prepared, a Glide-loaded image stands
 * in for it. After that, playback loops and the video's reported size is stored. Tapping select
 * shows a blocking waiting dialog and starts the crop. Success returns the new file path with
 * RESULT_OK, and failure shows a toast and keeps the screen open.
 */
package dhf.lib.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.ActivityCropVideoBinding;
import dhf.lib.common.ui.video.VideoTrimListener;
import dhf.lib.common.utils.FFmpegHelper;

import java.io.File;

public class CropVideoActivity extends MyBaseActivity<ActivityCropVideoBinding, MyBaseViewModel> implements UCropFragmentCallback {

    public static final int VIDEO_CropVideoActivity_REQUEST_CODE = 0x0010;


    /**
     * The startup check only requires cropType > 0, so any positive value is accepted, not just
     * these three constants.
     */
    public static final int CROP_TYPE_AVATAR = 0x0001;

    public static final int CROP_TYPE_WATCH_BG = 0x0002;

    public static final int CROP_TYPE_SCREENSAVER = 0x0003;

    public static final String KEY_CROP_TYPE = "crop_type";

    public static final String KEY_RESOURCE_URI = "resource_uri";

    public static final String KEY_OUTPUT_PATH = "output_path";

    public static final String KEY_CROP_WIDTH = "crop_width";

    public static final String KEY_CROP_HEIGHT = "crop_height";

    private int cropType;

    private Uri photoUri;

    private String outputPath;

    private WaitingDialog mWaitingDialog;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_crop_video;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    /**
     * Written by the size-changed listener set in onPrepared; only srcWidth is passed on to the
     * crop call.
     */
    int srcWidth;
    int srcHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // The destination is always video.mp4 in the "user" directory, so each crop replaces the
        // previous result; outputPath from the intent only decides whether the screen stays open.
        String path = HealthUtil.createFilePath(this, "user") + File.separator + "video.mp4";
        File file = new File(path);

        // Cancel returns RESULT_CANCELED and no data.
        binding.tvCropPhotoCancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.tvCropPhotoSelect.setOnClickListener(v -> {

            // The dialog is not cancelable, which blocks repeat taps while FFmpeg runs; only
            // onFinishTrim and onFail dismiss it.
            showWaitingDialog();
            // srcWidth stays 0 until onVideoSizeChanged has fired, so a tap before the video
            // reports its size passes a width of 0.
            FFmpegHelper.getInstance().cropVideoSize(photoUri.getPath(), file.getPath(), srcWidth, binding.videoView.getCropVideoSize(), new VideoTrimListener() {
                @Override
                public void onStartTrim() {
                    Log.e(tag, "onStartTrim:");
                }

                @Override
                public void onFinishTrim(String url) {
                    Log.e(tag, "onFinishTrim:" + url);
                    dismissWaitingDialog();
                    Intent intent = new Intent();
                    // Callers read the cropped file path from the "key_video_path" extra, not from
                    // KEY_OUTPUT_PATH.
                    intent.putExtra("key_video_path", url);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onCancel() {
                    Log.e(tag, "onCancel:");
                }

                @Override
                public void onProgress(Integer progress) {
                    Log.e(tag, "onProgress:" + progress);
                }

                @Override
                public void onFail(String message) {
                    Log.e(tag, "onFail:" + message);
                    dismissWaitingDialog();
                    // On failure the activity stays open, so the user can try again or cancel.
                    ToastUtils.showShort(getString(R.string.cropping_failed));
                }
            });

            Log.e("aaaaaaaaaaa",binding.cutView.getCutArrString());

        });

        // A missing crop type defaults to 0, which fails the check below.
        cropType = getIntent().getIntExtra(KEY_CROP_TYPE, 0);
        photoUri = getIntent().getParcelableExtra(KEY_RESOURCE_URI);
        outputPath = getIntent().getStringExtra(KEY_OUTPUT_PATH);

        KLog.d(tag, "-onCreate- cropType = " + cropType + ", photoUri = " + photoUri + ", outputPath = " + outputPath+",Uri:="+(outputPath == null ? null : Uri.fromFile(new File(outputPath))));
        // Finishing without setResult gives the caller Android's default RESULT_CANCELED.
        if (cropType <= 0 || photoUri == null || outputPath == null) {
            finish();
            return;
        }

        GlideUtils.loadNone(this, photoUri.getPath(), binding.imageView);

        // An aspect of 1 keeps the crop box square.
        binding.cutView.setAspect(1F);
        // VideoView prepares asynchronously, so the prepared listener registered just after
        // start() still receives the callback.
        binding.videoView.setVideoURI(photoUri);
        binding.videoView.start();

        binding.videoView.setOnPreparedListener(player -> {
            binding.imageView.setVisibility(View.INVISIBLE);
            // Looping keeps the preview playing while the user adjusts the crop box.
            player.setLooping(true);
            // The MediaPlayer only becomes available once prepared, so its size listener is
            // attached here.
            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                    // 在此处获取视频尺寸
                    srcWidth = width;
                    srcHeight = height;
                }
            });
        });
    }

    /**
     * Required by UCropFragmentCallback, but left empty because this screen uses its own VideoView
     * rather than a uCrop fragment.
     */
    @Override
    public void loadingProgress(boolean show) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {

    }

    /**
     * Skips the dialog on a finishing activity and reuses the existing instance across taps.
     */
    private void showWaitingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            mWaitingDialog.setCancelable(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getSupportFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Clearing the field means the next tap builds a fresh dialog.
            mWaitingDialog = null;
        }
    }
}
