/*
 * A VideoView that records the video's pixel size when the video is prepared, and derives from it
 * the largest centred square crop. The size is only captured through the wrapper set by
 * setOnPreparedListener. A caller must therefore call that method, even with null, before
 * getCropVideoSize returns non-zero values.
 */
package dhf.lib.common.ui.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频裁剪预览：播放视频并给出居中正方形裁剪区域（视频像素）
 */
public class CropVideoView extends VideoView {

    private int videoWidth;

    private int videoHeight;

    public CropVideoView(Context context) {
        super(context);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // The video size is recorded before the caller's listener runs.
        super.setOnPreparedListener(mp -> {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (l != null) {
                l.onPrepared(mp);
            }
        });
    }

    /**
     * 裁剪区域 {x, y, 宽, 高}，单位为视频像素；视频未准备好时全为 0
     */
    public float[] getCropVideoSize() {
        // A 1920×1080 video gives size 1080, x 420 and y 0.
        float size = Math.min(videoWidth, videoHeight);
        float x = (videoWidth - size) / 2f;
        float y = (videoHeight - size) / 2f;
        return new float[]{x, y, size, size};
    }
}
