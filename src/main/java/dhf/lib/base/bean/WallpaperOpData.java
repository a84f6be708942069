/*
 * Progress record for a wallpaper or popup transfer. The caller fills it with setters step by
 * step: op names the action, state the current stage, result the outcome and progress the fraction
 * done. name and filePath can be set but have no getters in this class, so they cannot be read
 * back through it.
 */
package dhf.lib.base.bean;

/**
 * 壁纸 / 弹窗操作进度：op 操作，state 状态，result 结果（1 成功），progress 进度。
 */
public class WallpaperOpData {
    private int op;
    private int state;
    private int result;
    /**
     * Stored as a float, so partial progress is kept; this class does not clamp it to any range.
     */
    private float progress;
    private String message;
    private String name;
    private String filePath;

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
