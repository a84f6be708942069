/*
 * Device-info query with no data, which packs to a four-byte frame whose length byte is 0.
 */
package dhf.lib.home.lanxun.devicemanager.cmd.request;

import dhf.lib.home.lanxun.devicemanager.cmd.Request;

/**
 * 查询设备信息
 */
public class DeviceInfoRequest extends Request {

    public DeviceInfoRequest() {
        super(CMD_DEVICE_INFO, null);
    }

    public static DeviceInfoRequest defaultInfoRequest() {
        return new DeviceInfoRequest();
    }
}
