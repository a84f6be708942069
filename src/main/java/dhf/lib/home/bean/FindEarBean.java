/*
 * Tracks which find request is active, all, left, right or a cancel, along with a raw command byte
 * and the CommonBean command fields. setFindStatus keeps the four flags mutually exclusive, while
 * the single-flag setters can produce any mix.
 */
package dhf.lib.home.bean;

/**
 * 查找耳机数据
 */
public class FindEarBean extends CommonBean {

    byte cmd;
    boolean isFindAll = false;
    boolean isFindLeft = false;
    boolean isFindRight = false;
    boolean cancelSeek = false;

    /**
     * Status 3 selects all, 1 left, 2 right and 4 cancel; each of these sets its own flag and
     * clears the other three, so 1 after 3 leaves only isFindLeft true. Any other status leaves
     * all four flags unchanged.
     */
    public void setFindStatus(int status) {
        if (status == 3) {
            this.isFindAll = true;
            this.isFindLeft = false;
            this.isFindRight = false;
            this.cancelSeek = false;
        } else if (status == 1) {
            this.isFindLeft = true;
            this.isFindAll = false;
            this.isFindRight = false;
            this.cancelSeek = false;
        } else if (status == 2) {
            this.isFindRight = true;
            this.isFindAll = false;
            this.isFindLeft = false;
            this.cancelSeek = false;
        } else if (status == 4) {
            this.cancelSeek = true;
            this.isFindAll = false;
            this.isFindRight = false;
            this.isFindLeft = false;
        }

    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public boolean isFindAll() {
        return isFindAll;
    }

    /**
     * These setters change one flag without touching the others, so unlike setFindStatus they can
     * leave several flags true at once.
     */
    public void setFindAll(boolean findAll) {
        isFindAll = findAll;
    }

    public boolean isFindLeft() {
        return isFindLeft;
    }

    public void setFindLeft(boolean findLeft) {
        isFindLeft = findLeft;
    }

    public boolean isFindRight() {
        return isFindRight;
    }

    public void setFindRight(boolean findRight) {
        isFindRight = findRight;
    }

    public boolean isCancelSeek() {
        return cancelSeek;
    }

    public void setCancelSeek(boolean cancelSeek) {
        this.cancelSeek = cancelSeek;
    }

    @Override
    public String toString() {
        return "FindEarControl{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : (eventType == -15 ? "上报" : ("unknown[" + (int) eventType + "]"))) +
                ", cmd=" + cmd +
                ", isFindAll=" + isFindAll +
                ", isFindLeft=" + isFindLeft +
                ", isFindRight=" + isFindRight +
                ", cancelSeek=" + cancelSeek +
                '}';
    }
}
