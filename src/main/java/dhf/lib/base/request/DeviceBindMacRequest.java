/*
 * Setter-only body linking ewmId to a device mac; any field that is not set stays null.
 */
package dhf.lib.base.request;

/**
 * 设备二维码与 mac 绑定的请求参数。
 */
public class DeviceBindMacRequest {
    private String ewmId;
    private String mac;

    public void setEwmId(String ewmId) {
        this.ewmId = ewmId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
