/*
 * Carries the user id and window id for deleting a user's popup window. Both are set in the
 * constructor and can be replaced through the setters.
 */
package dhf.lib.base.request;

/**
 * 说明：用户删除弹窗请求参数
 */

public class UserPopupWindowDeleteRequest {
    private String uid;
    private int windowsId;

    /**
     * Stores both arguments as given; a null uid is not rejected.
     */
    public UserPopupWindowDeleteRequest(String uid, int windowsId) {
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

}
