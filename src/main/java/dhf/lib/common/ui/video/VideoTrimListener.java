/*
 * Callbacks for a video trim: start, progress, success with a result url, cancel and failure.
 */
package dhf.lib.common.ui.video;

/**
 * 视频裁剪的回调
 */
public interface VideoTrimListener {

    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();

    void onProgress(Integer progress);

    void onFail(String message);
}
