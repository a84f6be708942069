/*
 * Builds the fixed byte commands that the Bluetooth manager writes to the headset once a
 * connection opens.
 */
package dhf.lib.home.suoai;

/**
 * 索爱耳机指令
 */
public class SuoAiCmdHelper {

    /**
     * 开机命令
     */
    public static byte[] startOpenDevice() {
        return new byte[]{0x00, 0x27, 0x01, 0x00, 0x02, -1, 0x00};
    }

    /**
     * 获取设备pid和vid
     */
    public static byte[] getDevicePidVid() {
        return new byte[]{0x01, 0x27, 0x01, 0x00, 0x02, -0x6, 0x00};
    }

}
