/*
 * Immutable pair of a screen id and a device id, both ints fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 查询表盘尺寸的请求参数。
 */
public class DeviceFaceSizeRequest {
    private int screenId;
    private int deviceId;

    public DeviceFaceSizeRequest(int screenId, int deviceId) {
        this.screenId = screenId;
        this.deviceId = deviceId;
    }
}
