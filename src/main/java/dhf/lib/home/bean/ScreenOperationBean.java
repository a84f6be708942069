/*
 * Progress report for a screensaver transfer: a type code, a progress value and a success flag.
 * Each is set separately, and they start as 0, 0 and false.
 */
package dhf.lib.home.bean;

/**
 * 屏保传输进度
 * type: 0 开始, 1 已发送(带进度), -1 失败
 */
public class ScreenOperationBean {
    private int type;
    private int progress;
    /**
     * This flag is set independently of type, and nothing here keeps the two consistent.
     */
    private boolean updateOk;

    public ScreenOperationBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isUpdateOk() {
        return updateOk;
    }

    public void setUpdateOk(boolean updateOk) {
        this.updateOk = updateOk;
    }

    @Override
    public String toString() {
        return "ScreenOperationBean{" +
                "type=" + type +
                ", progress=" + progress +
                ", updateOk=" + updateOk +
                '}';
    }
}
