/*
 * Holds a bind-status int and a uid string. Per the note on uid, whether uid is empty tells if a
 * lookup found a match.
 */
package dhf.lib.base.bean;

public class IsBindDeviceBean {
    private int isBindDevice;

    /**
     * 为空就是查到没有了，不为空就查询到了
     */
    private String uid;

    public int getIsBindDevice() {
        return isBindDevice;
    }

    public void setIsBindDevice(int isBindDevice) {
        this.isBindDevice = isBindDevice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
