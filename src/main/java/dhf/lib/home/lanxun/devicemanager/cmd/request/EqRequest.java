/*
 * Builds an EQ request whose data is the mode byte followed by the gains. The private constructor
 * leaves PresetEqRequest as the only way to create one.
 */
package dhf.lib.home.lanxun.devicemanager.cmd.request;

import dhf.lib.home.lanxun.devicemanager.cmd.Request;

/**
 * 设置EQ: mode + gains
 */
public class EqRequest extends Request {

    private EqRequest(byte[] data) {
        super(CMD_EQ, data);
    }

    public static EqRequest PresetEqRequest(byte mode, byte[] gains) {
        // Null gains send the mode byte alone.
        int len = gains == null ? 0 : gains.length;
        byte[] data = new byte[1 + len];
        data[0] = mode;
        if (len > 0) {
            System.arraycopy(gains, 0, data, 1, len);
        }
        return new EqRequest(data);
    }
}
