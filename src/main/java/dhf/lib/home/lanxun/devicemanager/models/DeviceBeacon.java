/*
 * Wraps raw beacon bytes. null becomes an empty array; a given array is kept by reference.
 */
package dhf.lib.home.lanxun.devicemanager.models;

/**
 * 设备广播/状态数据
 */
public class DeviceBeacon {
    protected final byte[] rawData;

    public DeviceBeacon(byte[] rawData) {
        this.rawData = rawData == null ? new byte[0] : rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
