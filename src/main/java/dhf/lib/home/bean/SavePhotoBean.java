/*
 * Reports the progress of saving a photo as a number plus a State stage; the one-argument
 * constructor starts progress at 0, and the empty one leaves type null.
 */
package dhf.lib.home.bean;

public class SavePhotoBean {

    private int progress;
    private State type;

    public SavePhotoBean() {
    }

    public SavePhotoBean(State type) {
        this.progress = 0;
        this.type = type;
    }

    public SavePhotoBean(int progress, State type) {
        this.progress = progress;
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public State getType() {
        return type;
    }

    public void setType(State type) {
        this.type = type;
    }

    public enum State {
        START, ERROR, CANCEL, FINISH, PROGRESS
    }

}
