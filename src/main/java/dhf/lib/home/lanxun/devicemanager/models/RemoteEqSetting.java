/*
 * EQ mode plus per-band gains. Null gains become an empty array; a non-null array is kept by
 * reference.
 */
package dhf.lib.home.lanxun.devicemanager.models;

/**
 * 设备上报的EQ
 */
public class RemoteEqSetting {
    private final byte mode;
    private final byte[] gains;

    public RemoteEqSetting(byte mode, byte[] gains) {
        this.mode = mode;
        this.gains = gains == null ? new byte[0] : gains;
    }

    public byte getMode() {
        return mode;
    }

    public byte[] getGains() {
        return gains;
    }
}
