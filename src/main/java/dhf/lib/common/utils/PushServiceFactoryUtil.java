/*
 * Static unbindAccount hook; calling it has no effect.
 */
package dhf.lib.common.utils;

public class PushServiceFactoryUtil {
    public static void unbindAccount() {
    }
}
