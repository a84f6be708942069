/*
 * Keeps a process-wide map from an Activity class to a replacement class. get returns the
 * replacement when one is mapped and otherwise returns the class itself, so unmapped classes pass
 * through unchanged.
 */
package dhf.lib.base.manager;

import android.app.Activity;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : Activity替换管理类
 * </pre>
 */
public class ActivityReplaceManager {

    /**
     * Activity映射集合
     */
    public final static HashMap<Class<? extends Activity>, Class<? extends Activity>> sMap = new HashMap<>();

    public static Class<? extends Activity> get(Class<? extends Activity> clazz) {
        // containsKey is used rather than a null check, so a key stored with a null replacement
        // yields null.
        if (sMap.containsKey(clazz)) {
            return sMap.get(clazz);
        }
        return clazz;
    }

    public static void put(Class<? extends Activity> clazz,
                           Class<? extends Activity> replaceClass) {
        sMap.put(clazz, replaceClass);
    }

    public static void remove(Class<? extends Activity> clazz) {
        sMap.remove(clazz);
    }
}
