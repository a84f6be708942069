/*
 * Forwards the context and name parts unchanged to FileUtil.createFilePath and returns the path it
 * gives; the class has no state and no instances.
 */
package dhf.lib.base.utils;

import android.content.Context;

/**
 * 健康数据等文件的目录
 */
public final class HealthUtil {

    private HealthUtil() {
    }

    /**
     * 在应用外部存储目录下创建目录，返回目录路径
     */
    public static String createFilePath(Context context, String... outputFileName) {
        return FileUtil.createFilePath(context, outputFileName);
    }
}
