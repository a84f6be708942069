/*
 * Turns bytes into uppercase two-digit hex by splitting each byte into its high and low four bits
 * and looking each up in HEX.
 */
package dhf.lib.base.utils;

/**
 * 十六进制字符串转换
 */
public final class HexUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        //大写，字节之间用一个空格隔开，如 "AA F1 C0"
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Masking with 0x0F drops the sign bits the shift copies in: byte 0xF1 is -15, -15 >>
            // 4 is -1, and -1 & 0x0F is 15, giving F.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String byteToHEx(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }
}
