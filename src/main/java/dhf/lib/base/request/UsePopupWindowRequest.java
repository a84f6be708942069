/*
 * Request to use a popup window, keyed by a user id string and an int window id. A third int field
 * marks official or third-party and is set only through its setter.
 */
package dhf.lib.base.request;

/**
 * Des:使用
 */
public class UsePopupWindowRequest {
    /**
     * uid : User_000000000000_1
     * windowsId : 7
     */

    private String uid;
    private int windowsId;
    /**
     * The constructor does not set it, so it stays 0 (official) unless setSystem is called.
     */
    private int system;//是否属于系统0官方 1第三方

    /**
     * Takes only uid and windowsId; system keeps its default of 0.
     */
    public UsePopupWindowRequest(String uid, int windowsId) {
        this.uid = uid;
        this.windowsId = windowsId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getWindowsId() {
        return windowsId;
    }

    public void setWindowsId(int windowsId) {
        this.windowsId = windowsId;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
