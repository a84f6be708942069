/*
 * Immutable body: a device mac with pid and vid, all fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 查询设备是否已绑定的请求参数：设备标识、pid、vid。
 */
public class IsBindDeviceRequest {
    private String mac;
    private int pid;
    private int vid;

    public IsBindDeviceRequest(String mac, int pid, int vid) {
        this.mac = mac;
        this.pid = pid;
        this.vid = vid;
    }
}
