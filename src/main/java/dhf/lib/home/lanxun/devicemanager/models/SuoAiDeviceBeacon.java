/*
 * Beacon subtype that adds nothing to DeviceBeacon's raw bytes.
 */
package dhf.lib.home.lanxun.devicemanager.models;

/**
 * 锁爱设备上报的状态数据
 */
public class SuoAiDeviceBeacon extends DeviceBeacon {

    public SuoAiDeviceBeacon(byte[] data) {
        super(data);
    }
}
