// Stand-in for EpMedia (com.github.yangjie10930:EpMedia, an FFmpeg video editor), which Maven does not serve.
// A source video and the edits asked for: a time clip (seconds) and a crop (pixels).
package VideoHandle;

public class EpVideo {

    private final String videoPath;
    private float clipStart = -1f;
    private float clipDuration;
    private boolean isCrop;
    private float cropWidth, cropHeight, cropX, cropY;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Keeps duration seconds of the video starting at start seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public EpVideo crop(float width, float height, float x, float y) {
        isCrop = true;
        cropWidth = width;
        cropHeight = height;
        cropX = x;
        cropY = y;
        return this;
    }

    boolean isClip() {
        return clipStart >= 0f;
    }

    float getClipStart() {
        return clipStart;
    }

    float getClipDuration() {
        return clipDuration;
    }

    boolean isCrop() {
        return isCrop;
    }
}
