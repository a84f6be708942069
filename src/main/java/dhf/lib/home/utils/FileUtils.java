/*
 * Two regular-expression checks on device file names. One extracts the three characters before a
 * JPEG extension; the other detects names to hide from the user list.
 */
package dhf.lib.home.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备文件名工具
 */
public class FileUtils {
    /**
     * 预览图 / 隐藏文件：pre001.jpg、.xxx
     */
    private static final Pattern SYSTEM_FILE_PATTERN = Pattern.compile("^(\\..*|pre\\w*\\.\\w+)$", Pattern.CASE_INSENSITIVE);
    /**
     * The pattern captures any three characters immediately before ".jpg" or ".jpeg" at the end,
     * ignoring case. For example, "photo.JPEG" gives "oto".
     */
    private static final Pattern JPG_NUM_PATTERN = Pattern.compile("(.{3})\\.jpe?g$", Pattern.CASE_INSENSITIVE);

    /**
     * 取 ".jpg" 前面的三个字符，如 IMG001.jpg -> 001
     */
    public static String extractThreeCharsBeforeJPG(String fileName) {
        // A null name or a name without a match yields an empty string.
        if (fileName == null) return "";
        Matcher matcher = JPG_NUM_PATTERN.matcher(fileName);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * 是否为设备的预览图或隐藏文件（不作为用户文件显示）
     */
    public static boolean matchesPattern(String fileName) {
        if (fileName == null) return false;
        // The whole name must match: either it starts with a dot, or it is "pre" plus word
        // characters, a dot and an extension. "PRE001.JPG" and "pre.jpg" match; "my.pre001.jpg"
        // does not.
        return SYSTEM_FILE_PATTERN.matcher(fileName).matches();
    }
}
