/*
 * Returns the OSS authorization field unchanged, exactly as it was received.
 */
package dhf.lib.base.utils;

/**
 * OSS 授权字段的处理。
 * 这些字段由服务端下发；本工程不含也不推导厂商的密钥，服务端替身下发明文，所以这里原样返回。
 */
public final class DesUtils {

    private DesUtils() {
    }

    public static String decryptOss(String value) {
        return value;
    }
}
