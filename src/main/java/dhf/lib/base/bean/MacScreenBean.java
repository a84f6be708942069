/*
 * Holds one read-only file address for the device's screensaver.
 */
package dhf.lib.base.bean;

/**
 * 设备当前屏保文件。
 */
public class MacScreenBean {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
