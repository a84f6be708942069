/*
 * Splits raw buffers from a device into fixed-size commands and passes each command's payload to
 * the one registered ParsesCallback. bufferParses checks that a JL buffer starts with a custom
 * head, picks a split by length, and calls singleCmd for each piece. singleCmd removes the 8-byte
 * header and the last byte, then dispatches on the first payload byte. With no callback
 * registered, parsed commands go nowhere. singleCmd is synchronised so pieces from concurrent
 * buffers are parsed one at a time.
 */
package dhf.lib.home.utils.customcmd;

import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;

/**
 * 解析助手：每次数据回调后，进行数据解析，使监听的时候，就可以拿到对应数据对象了
 * -- 请注意，如果设备更新频繁，也许可以加缓冲保留可用数据。去整包粘包 --
 * -- 耗时操作容易导致数据处理不及时，像同一个包的数据在不连续的时间间隔,外部传了数据进来，所以要加锁。--
 */
public class ParsesHelper {

    private static final String TAG = "ParsesHelper";

    private static volatile ParsesHelper instance;

    /**
     * 杰理自定义指令头
     */
    private final String[] JL_CUSTOM_CMD_HEAD = new String[]{"F0", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9",
            "FA", "FB", "FC", "FD", "FE", "FF"};

    public static ParsesHelper getInstance() {
        if (instance == null) {
            synchronized (ParsesHelper.class) {
                if (instance == null) {
                    instance = new ParsesHelper();
                }
            }
        }
        return instance;
    }

    private ParsesCallback mParsesCallback;

    /**
     * Packets may arrive joined together. A length that is a multiple of 15 but not of 265 is split
     * into 15-byte commands, for example 45 bytes into three. A multiple of 265 is split into 265-byte
     * commands, for example 530 bytes into two. Any other length is parsed whole. LX data is
     * ignored.
     */
    public void bufferParses(String from, CmdSource cmdSource, byte[] data) {
        // The hex text serves both the log line and the head check. The check compares only its
        // first two characters against F0 to FF.
        String hexData = HexUtils.bytesToHex(data);
        KLog.i("解析源数据444", data.length + "-解析源数据-" + hexData);
        switch (cmdSource) {
            case JL:
                // A length divisible by both sizes, such as 3975, is split into 15 commands of
                // 265 bytes.
                if (isCustomCmdForJL(data.length, hexData)) {
                    // The loop copies each piece out separately. A 15-byte buffer is passed whole,
                    // with no copying.
                    if (data.length % 15 == 0 && data.length % 265 != 0) {
                        int cmdCount = data.length / 15;
                        if (cmdCount == 1) {
                            singleCmd(from, data);
                        } else {
                            for (int i = 0; i < cmdCount; i++) {
                                byte[] cmdData = new byte[15];
                                System.arraycopy(data, i * 15, cmdData, 0, 15);
                                singleCmd(from, cmdData);
                            }
                        }
                    } else if (data.length % 265 == 0) {
                        // A 265-byte buffer gives a 256-byte payload in singleCmd (265 minus 8
                        // minus 1).
                        int cmdCount = data.length / 265;
                        if (cmdCount == 1) {
                            singleCmd(from, data);
                        } else {
                            for (int i = 0; i < cmdCount; i++) {
                                byte[] cmdData = new byte[265];
                                System.arraycopy(data, i * 265, cmdData, 0, 265);
                                singleCmd(from, cmdData);
                            }
                        }
                    } else {
                        // Other lengths are parsed as one command. For example, 20 bytes gives an
                        // 11-byte payload; anything under 15 is dropped in singleCmd.
                        singleCmd(from, data);
                    }
                }
                break;
            case LX:
                break;
        }
    }

    /**
     * 注册解析数据回调
     *
     * @param parsesCallback 解析数据回调
     */
    public void registerParsesCallback(ParsesCallback parsesCallback) {
        // Only one callback is kept: registering replaces the previous one, and null stops
        // delivery.
        this.mParsesCallback = parsesCallback;
    }

    /**
     * 解析单个命令
     *
     * @param cmdData 命令数据
     */
    private synchronized void singleCmd(String from, byte[] cmdData) {
        KLog.d("singleCmd原始", cmdData.length + "----" + HexUtils.bytesToHex(cmdData));
        // Shorter commands are dropped without a callback, which also keeps the payload long
        // enough for the index reads below.
        if (cmdData.length < 15) return;
        // Payload is bytes 8 through length minus 2. For example, a 15-byte command gives the 6
        // bytes at indexes 8 to 13.
        byte[] originalData = new byte[cmdData.length - 8 - 1];
        for (int i = 8; i < cmdData.length - 1; i++) {
            originalData[i - 8] = cmdData[i];
        }
        // Commands whose first payload byte is not 0xaa, 0xa0 or 0xa1 are ignored.
        switch (originalData[0]) {
            case (byte) 0xaa:
                // 自定义指令
                if (mParsesCallback != null) {
                    KLog.d("自定义指令", "数据来源 - " + from);
                    // Sub-types 0x70, 0xD0 with 0x01, 0x12, 0xA3, 0xA6 and 0xA7 are passed the
                    // full payload.
                    if (originalData[2] == (byte) 0x70) {
                        // 丢给上层开发者自定义
                        mParsesCallback.onCustomOriginalData(cmdData, originalData);
                    } else if (originalData[2] == (byte) 0xD0 && originalData[3] == 0x01) {
                        // 耳机电量，自动播报
                        mParsesCallback.onCustomOriginalData(cmdData, originalData);
                    } else if (originalData[2] == (byte) 0x12) {
                        // 歌词
                        mParsesCallback.onCustomOriginalData(cmdData, originalData);
                    } else if (originalData[2] == (byte) 0xA6 || originalData[2] == (byte) 0xA3 || originalData[2] == (byte) 0xA7) {
                        // 自定义指令回复
                        KLog.d("自定义指令回复", "开始解析 - " + originalData.length + "," +
                                cmdData.length + "," + HexUtils.bytesToHex(cmdData) + ",," +
                                HexUtils.bytesToHex(originalData));
                        mParsesCallback.onCustomOriginalData(cmdData, originalData);
                    } else {
                        // 只取数据部分的前6个字节
                        byte[] customOriginalData = new byte[6];
                        System.arraycopy(cmdData, 8, customOriginalData, 0, 6);
                        mParsesCallback.onCustomOriginalData(cmdData, customOriginalData);
                    }
                } else {
                    KLog.d("自定义指令", "ParsesCallback is null");
                }
                break;
            case (byte) 0xa0:
            case (byte) 0xa1:
                // 标准指令
                if (mParsesCallback != null) {
                    // 原始数据（丢给上层开发者自定义）
                    mParsesCallback.onCustomOriginalData(cmdData, originalData);
                }
                break;
        }
    }

    /**
     * @param length 长度
     * @param cmd    发送指令
     * @return true: 是自定义指令 ，false: 不是自定义指令
     */
    private boolean isCustomCmdForJL(int length, String cmd) {
        // Buffers of 11 bytes or less fail even with a matching head.
        if (length <= 11) {
            return false;
        } else {
            for (String head : JL_CUSTOM_CMD_HEAD) {
                if (cmd.startsWith(head)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The listener receives the whole command plus either its payload or that payload's first 6
     * bytes.
     */
    public interface ParsesCallback {

        /**
         * 自定义原始数据
         *
         * @param cmdData 完整的命令数据
         * @param data    原始数据
         */
        void onCustomOriginalData(byte[] cmdData, byte[] data);

    }

    /**
     * 命令来源
     */
    public enum CmdSource {
        /**
         * 杰理
         */
        JL,
        /**
         * LX buffers are accepted but bufferParses does nothing with them.
         */
        LX,

    }

}
