/*
 * Holds the cloud storage setting as a single int. This class does not check the value, so
 * anything other than 1 passes through exactly as it was set.
 */
package dhf.lib.base.bean;

/**
 * 用户云存储设置，cloudStorageSwitch 为 1 表示开启。
 */
public class UserCloudInfoBean {
    private int cloudStorageSwitch;

    public int getCloudStorageSwitch() {
        return cloudStorageSwitch;
    }

    public void setCloudStorageSwitch(int cloudStorageSwitch) {
        this.cloudStorageSwitch = cloudStorageSwitch;
    }
}
