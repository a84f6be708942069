package dhf.lib.base.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
