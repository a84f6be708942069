/*
 * Builds the outgoing frame for one command: HEAD_1, HEAD_2, the command byte, a data length byte,
 * then the data. DeviceCommManager parses incoming frames in the same layout and matches replies
 * by the command byte.
 */
package dhf.lib.home.lanxun.devicemanager.cmd;

/**
 * SPP协议请求
 * 帧格式: 0xAB 0xCD cmd len payload[len]
 */
public class Request {
    public static final byte HEAD_1 = (byte) 0xAB;
    public static final byte HEAD_2 = (byte) 0xCD;

    public static final byte CMD_DEVICE_INFO = 0x01;
    public static final byte CMD_EQ = 0x02;
    public static final byte CMD_WORK_MODE = 0x03;
    public static final byte CMD_SOUND_EFFECT_3D = 0x04;
    public static final byte CMD_KEY_SETTING = 0x05;
    public static final byte CMD_FIND_EARBUDS = 0x06;

    private final byte command;
    private final byte[] data;

    public Request(byte command, byte[] data) {
        this.command = command;
        // null becomes an empty array; a non-null array is kept by reference and later read by
        // applyRequest.
        this.data = data == null ? new byte[0] : data;
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * 打包成一帧
     */
    public byte[] getPayload() {
        byte[] payload = new byte[4 + data.length];
        payload[0] = HEAD_1;
        payload[1] = HEAD_2;
        payload[2] = command;
        // The length fits in one byte, so data must stay at most 255 bytes; 256 bytes would be
        // written as length 0. Example: command 0x03 with {0x01} packs to AB CD 03 01 01.
        payload[3] = (byte) data.length;
        System.arraycopy(data, 0, payload, 4, data.length);
        return payload;
    }
}
