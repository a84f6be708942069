/*
 * Mutable body pairing a device mac with a color through setters; only mac has a getter.
 */
package dhf.lib.base.request;

/**
 * 绑定设备颜色的请求参数。
 */
public class BindColorRequest {
    private String mac;
    private String color;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
