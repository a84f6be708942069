/*
 * Runs video edits through the EpEditor library: a time trim and a rectangle crop, each written to
 * destPath and reported through a VideoTrimListener. It also reads a local video's size and a
 * thumbnail with MediaMetadataRetriever. Each edit builds an EpVideo from the source, applies one
 * operation, sets fixed output settings and calls EpEditor.exec. Success passes destPath to
 * onFinishTrim, and failure passes "crop canceled" to onFail. The class is a lazily created
 * singleton with no per-instance state.
 */
package dhf.lib.common.utils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.ui.video.VideoTrimListener;

import java.io.IOException;

/**
 * 视频编辑工具
 */
public class FFmpegHelper {

    public static final String TAG = "FFmpegHelper";
    /**
     * This flag gates only the Log helper below; nothing shown changes it from true.
     */
    private static boolean isDebug = true;


    private static FFmpegHelper mFFmpegHelper;

    private FFmpegHelper() {
    }

    public static FFmpegHelper getInstance() {
        if (mFFmpegHelper == null) {
            synchronized (FFmpegHelper.class) {
                if (mFFmpegHelper == null) {
                    mFFmpegHelper = new FFmpegHelper();
                }
            }
        }
        return mFFmpegHelper;
    }


    /**
     * startMs and durationMs go unchanged to EpVideo.clip, and the result goes to destPath.
     */
    public void cropVideo(Context context, String srcPath, final String destPath, int startMs, int durationMs, VideoTrimListener callback) {
        EpVideo epVideo = new EpVideo(srcPath);

        epVideo.clip(startMs, durationMs);//裁剪

        Log.e("zzxxcc, start", startMs + "");
        Log.e("zzxxcc, duration", durationMs + "");

        Log.e("zzxxcc, newSrcVideoPath", srcPath + "");
        Log.e("zzxxcc, destPath", destPath + "");

        // 输出配置
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(destPath);
        outputOption.frameRate = 30;//输出视频帧率
        outputOption.bitRate = 10;//输出视频码率
        // onStartTrim fires here before the job is submitted, whatever progress events follow; the
        // crop methods instead wait for a progress value of 0.
        callback.onStartTrim();
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                Log.e("aaaaaaaaa", "剪裁成功");
                callback.onFinishTrim(destPath);
            }

            @Override
            public void onFailure() {
                // Every failure is reported with this same message, and no cause is passed on.
                callback.onFail("crop canceled");
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }


    public void cropVideoSize(final String srcPath, final String destPath, int x, int y, float width, float height, float videoWidth, float videoHeight, int videoTrueWidth, int videoTrueHeight, VideoTrimListener callback) {
        // x and y are scaled from displayed size to true pixels: with videoWidth 540 and
        // videoTrueWidth 1080 the ratio is 0.5, so x = 100 becomes 200. Width and height go
        // through dp2px and are then scaled the same way.
        EpVideo epVideo = new EpVideo(srcPath);
        //进行缩放裁剪处理，单位是px
        epVideo.crop(x / (videoWidth / videoTrueWidth), y / (videoHeight / videoTrueHeight), ConvertUtils.dp2px(width) / (videoWidth / videoTrueWidth), ConvertUtils.dp2px(height) / (videoHeight / videoTrueHeight));
        // 输出配置
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(destPath);
        outputOption.frameRate = 30;//输出视频帧率
        outputOption.bitRate = 10;//输出视频码率
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                Log.e("aaaaaaaaa", "剪裁成功");
                callback.onFinishTrim(destPath);
            }

            @Override
            public void onFailure() {
                callback.onFail("crop canceled");
            }

            @Override
            public void onProgress(float progress) {
                // onStartTrim fires only if the library reports a progress of exactly 0; without
                // such a call it never fires.
                if (progress == 0) {
                    callback.onStartTrim();
                }
            }
        });
    }

    /**
     * This overload takes the crop rectangle already in pixels: wh is read as x, y, width, height
     * and must hold at least four entries.
     */
    public void cropVideoSize(final String srcPath, final String destPath, float radio, float[] wh, VideoTrimListener callback) {
        EpVideo epVideo = new EpVideo(srcPath);
        //进行缩放裁剪处理，单位是px
        epVideo.crop(wh[0], wh[1], wh[2], wh[3]);
        // 输出配置
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(destPath);
        outputOption.frameRate = 30;//输出视频帧率
        outputOption.bitRate = 10;//输出视频码率
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                Log.e("aaaaaaaaa", "剪裁成功");
                callback.onFinishTrim(destPath);
            }

            @Override
            public void onFailure() {
                callback.onFail("crop canceled");
            }

            @Override
            public void onProgress(float progress) {
                if (progress == 0) {
                    callback.onStartTrim();
                }
            }
        });
    }


    /**
     * 获取本地视频的宽高
     */
    public int[] getVideoWidthHeight(String videoPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        // The array defaults to {0, 0} and is returned as is if reading fails.
        int[] wh = new int[2];
        String width;
        String height;
        try {
            metadataRetriever.setDataSource(videoPath);
            width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A missing value gives null, which parseInt rejects. The exception is printed and the
            // partly filled array is returned, for example {1920, 0} when only the height fails.
            wh[0] = Integer.parseInt(width);
            wh[1] = Integer.parseInt(height);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release sits in finally so the retriever is freed on both success and failure;
                // on API levels where it declares IOException, that is rethrown unchecked.
                metadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
        return wh;
    }

    public Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // getFrameAtTime() with no time picks a representative frame and can return null.
            // Unlike getVideoWidthHeight, a setDataSource failure propagates to the caller.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    public void Log(String TAG, String msg) {
        if (isDebug) {
            // Writes at debug level only while isDebug is true.
            android.util.Log.d(TAG, msg);
        }
    }


}
