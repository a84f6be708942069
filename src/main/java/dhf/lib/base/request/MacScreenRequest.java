/*
 * Body holding only a device mac, set once at construction.
 */
package dhf.lib.base.request;

/**
 * 查询设备屏保文件的请求参数。
 */
public class MacScreenRequest {
    private String mac;

    public MacScreenRequest(String mac) {
        this.mac = mac;
    }
}
