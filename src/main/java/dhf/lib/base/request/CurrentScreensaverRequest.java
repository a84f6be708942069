/*
 * Body carrying only the device mac, which is fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 查询设备当前屏保的请求参数。
 */
public class CurrentScreensaverRequest {
    private String mac;

    public CurrentScreensaverRequest(String mac) {
        this.mac = mac;
    }
}
