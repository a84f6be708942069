package dhf.lib.home.utils;

/**
 * 自定义指令助手类
 */
public class CustomCmdHelper {

    // 应用在线
    public static byte[] assembleAppOnline() {
        // Each call returns a new six-byte array that starts with 0xAA and ends with 0x55.
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x06, 0x08, (byte) 0x55};
    }

    //仓库断开耳机
    public static byte[] assembleStorehouseDisconnectEar() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x0A, (byte) 0xB1, (byte) 0x55};
    }

    //App断开耳机
    public static byte[] assembleAppDisconnectEar() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x06, 0x0C, (byte) 0x55};
    }

    //获取耳机状态
    public static byte[] assembleGetEarbudsStatus() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x06, (byte) 0xB1, (byte) 0x55};
    }

    /**
     * 组装清除绑定信息
     */
    public static byte[] assembleClearBindCmd() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x80, 0x01, (byte) 0x81, (byte) 0x55};
    }

    /**
     * 组装蓝牙设备名称
     *
     * @param deviceName 蓝牙设备名称
     */
    public static byte[] assembleDeviceName(String deviceName) {
        // The length counts encoded bytes, not characters. This frame has a three-byte header and
        // no closing 0x55.
        byte[] cmd = new byte[deviceName.getBytes().length + 3];
        cmd[0] = (byte) 0xAA;
        cmd[1] = (byte) 0xF0;
        cmd[2] = (byte) 0xA0;
        for (int i = 3; i < cmd.length; i++) {
            cmd[i] = deviceName.getBytes()[i - 3];
        }
        return cmd;
    }

    /*OTA升级指令*/
    // 耳机OTA状态
    public static byte[] assembleEarbudsIsOta() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xC2, 0x00, (byte) 0xC3, (byte) 0x55};
    }

    // 仓库OTA状态
    public static byte[] assembleStorehouseIsOta() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x14, 0x01, (byte) 0x15, (byte) 0x55};
    }

    // 仓库进入OTA转态
    public static byte[] assembleStorehouseReset() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x16, 0x01, (byte) 0x17, (byte) 0x55};
    }

    // 耳机进入OTA转态
    public static byte[] assembleEarbudsReset() {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x16, 0x03, (byte) 0x17, (byte) 0x55};
    }

    /**
     * 组装弹幕指令
     *
     * @param barrage 要发送的弹幕
     * @param ver     0：上 1：左 2：右
     */
    public static byte[] assembleBarrage(String barrage, int ver) {
        // Layout is three header bytes, the text bytes, one closing code, then 0x55. For "hi" that
        // gives 7 bytes: text at 3–4, code at 5, 0x55 at 6.
        byte[] cmd = new byte[barrage.getBytes().length + 5];
        cmd[0] = (byte) 0xAA;
        cmd[1] = (byte) 0xF0;
        // Any ver other than 0 or 1 is handled as 2.
        if (ver == 0) {
            cmd[2] = (byte) 0x3E;
        } else if (ver == 1) {
            cmd[2] = (byte) 0x3C;
        } else {
            cmd[2] = (byte) 0x41;
        }
        System.arraycopy(barrage.getBytes(), 0, cmd, 3, barrage.getBytes().length);
        // Each closing code is its opening code plus one.
        if (ver == 0) {
            cmd[cmd.length - 2] = (byte) 0x3F;
        } else if (ver == 1) {
            cmd[cmd.length - 2] = (byte) 0x3D;
        } else {
            cmd[cmd.length - 2] = (byte) 0x42;
        }
        cmd[cmd.length - 1] = (byte) 0x55;
        return cmd;
    }

    /**
     * 组装壁纸开始传输彩色图指令
     */
    public static byte[] assembleWallpaperData() {
        return new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0x4B, 0x01, (byte) 0x4C, (byte) 0x55};
    }

    /**
     * 组装彩色图片宽度指令
     *
     * @param width 宽度
     */
    public static byte[] assembleWallpaperWidth(int width) {
        // Width is split into two bytes. 300 gives [45, 255] and 200 gives [0, 200]; the two bytes
        // add back to the width up to 510.
        int highWidth = width - 255;
        return new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0x45, (byte) ((Math.max(highWidth, 0)) & 0xFF), (byte) ((highWidth > 0 ? 255 : width) & 0xFF), (byte) 0x55};
    }

    /**
     * 组装彩色图片高度指令
     *
     * @param height 高度
     */
    public static byte[] assembleWallpaperHeight(int height) {
        // Same split as width: 400 gives [145, 255].
        int highHeight = height - 255;
        return new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0x46, (byte) ((Math.max(highHeight, 0)) & 0xFF), (byte) ((highHeight > 0 ? 255 : height) & 0xFF), (byte) 0x55};
    }

    /**
     * 组装ANC模式切换指令
     *
     * @param flag  true：双侧 false：左右侧
     * @param which 0x00：L 0x02：R
     * @param index 0：off 1：ANC 2：Transparence 3：self
     */
    public static byte[] assembleAncCmd(boolean flag, int which, int index) {
        // With flag set, which goes in byte 1 and index in byte 3, and byte 4 is byte 2 plus one.
        // Otherwise byte 1 is 0xF1 and which and index move to bytes 3 and 4.
        if (flag) {
            return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x20, (byte) index, (byte) 0x21, (byte) 0x55};
        }
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x20, (byte) which, (byte) index, (byte) 0x55};
    }

    /**
     * 组装EQ模式切换指令
     *
     * @param flag  true：双侧 false：左右侧
     * @param which 0x00：L 0x02：R
     * @param index 0：off 1：rock 2：Classic 3：Pop 4：Jazz 5：Bass 7-10自定义
     */
    public static byte[] assembleEQCmd(boolean flag, int which, int index) {
        // Same two layouts as assembleAncCmd, using 0x30 and 0x31.
        if (flag) {
            return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x30, (byte) index, (byte) 0x31, (byte) 0x55};
        }
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x30, (byte) which, (byte) index, (byte) 0x55};
    }

    /**
     * 组装耳机电池信息状态
     *
     * @param status   耳机状态
     * @param leftOrRight 耳机的左耳或者右耳
     */
    public static byte[] assembleEarBatteryCmd(int status, int leftOrRight) {
        // Only the low eight bits of each int are sent, so 0x102 goes out as 0x02.
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x90, (byte) status, (byte) leftOrRight, (byte) 0x55};
    }

    /**
     * 组装耳机状态
     *
     * @param status 耳机状态
     */
    public static byte[] assembleEarbudsStatus(int status) {
        // Passing 0xB1, 0x08 or 0x0C builds the same bytes as assembleGetEarbudsStatus,
        // assembleAppOnline or assembleAppDisconnectEar.
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x06, (byte) status, (byte) 0x55};
    }

    /**
     * 组装寻耳指令
     *
     * @param flag  true：双侧 false：左右侧
     * @param which 0x00：L 0x02：R
     * @param index 0：off 1：on
     */
    public static byte[] assembleFindEarCmd(boolean flag, int which, int index) {
        // Same two layouts as assembleAncCmd, using 0x60 and 0x61.
        if (flag) {
            return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x60, (byte) index, (byte) 0x61, (byte) 0x55};
        }
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x60, (byte) which, (byte) index, (byte) 0x55};
    }

    /**
     * 组装入耳指令
     *
     * @param which 0x00：L 0x02：R
     * @param index 0：off 1：on
     */
    public static byte[] assembleInEarCmd(int which, int index) {
        // This command has only the single-side layout, with which in byte 1.
        return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x50, (byte) index, (byte) 0x51, (byte) 0x55};
    }

    /**
     * 组装获取MAC地址指令
     *
     * @param which 0x00：L 0x02：R
     * @param index 0x02
     */
    public static byte[] assembleMacAddressCmd(int which, int index) {
        return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x70, (byte) index, (byte) 0x71, (byte) 0x55};
    }

    /**
     * 组装音乐事件指令
     *
     * @param flag  true：双侧 false：左右侧
     * @param which 0x00：L 0x02：R
     * @param index 0：单击暂停/播放 1：双击下一首 2：连击上一首 3：三击Google助手 4：长按降低音量 5：单击音量增加 6：长按精简模式 7：单击音量降低
     */
    public static byte[] assembleMusicCmd(boolean flag, int which, int index) {
        if (flag) {
            return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x10, (byte) index, (byte) 0x11, (byte) 0x55};
        }
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x10, (byte) which, (byte) index, (byte) 0x55};
    }

    /**
     * 组装主动获取音量状态
     *
     * @param index 0~17
     */
    public static byte[] assembleMusicVolumeCmd(int index) {
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x10, 0x07, (byte) index, (byte) 0x55};
    }

    /**
     * 组装壁纸图片开始传输指令
     */
    public static byte[] assembleWallpaperTimes(int times) {
        // Only the low byte of times is sent, so 256 goes out as 0.
        return new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0x43, (byte) (times & 0xFF), (byte) 0x44, (byte) 0x55};
    }

    /**
     * 组装工作模式指令
     *
     * @param flag  true：双侧 false：左右侧
     * @param which 0x00：L 0x02：R
     * @param index 0：正常模式 1：低延迟 2：低延迟HQ Me模式 3：长续航模式
     */
    public static byte[] assembleWorkModeCmd(boolean flag, int which, int index) {
        // Same two layouts as assembleAncCmd, using 0x40 and 0x41.
        if (flag) {
            return new byte[]{(byte) 0xAA, (byte) which, (byte) 0x40, (byte) index, (byte) 0x41, (byte) 0x55};
        }
        return new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0x40, (byte) which, (byte) index, (byte) 0x55};
    }
}
