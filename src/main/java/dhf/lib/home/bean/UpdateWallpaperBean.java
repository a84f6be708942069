/*
 * Reports a wallpaper update as a progress number and a State stage, whose set includes LOADING
 * but no ERROR; the one-argument constructor starts progress at 0, the empty one leaves type null.
 */
package dhf.lib.home.bean;

public class UpdateWallpaperBean {

    private int progress;
    private State type;

    public UpdateWallpaperBean() {
    }

    public UpdateWallpaperBean(State type) {
        this.progress = 0;
        this.type = type;
    }

    public UpdateWallpaperBean(int progress, State type) {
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
        START, LOADING, CANCEL, FINISH, PROGRESS
    }

}
