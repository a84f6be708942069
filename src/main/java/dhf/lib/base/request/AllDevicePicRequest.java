/*
 * Holds the single device type id sent when fetching all device model pictures; the constructor
 * and the setter both just overwrite it.
 */
package dhf.lib.base.request;

/**
 * 说明：获取所有设备型号图片
 */

public class AllDevicePicRequest {
    private int deviceTypeId;

    public AllDevicePicRequest(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }


}
