/*
 * Keeps two independent process-wide replacement maps, one keyed by RxFragment class and one by
 * class-name string. Each get overload returns the mapped replacement or its own argument
 * unchanged. A put on one map does not affect lookups on the other, so a replacement registered by
 * class is not found by name.
 */
package dhf.lib.base.manager;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class FragmentReplaceManager {

    /**
     * Fragment映射集合
     */
    public final static HashMap<Class<? extends RxFragment>, Class<? extends RxFragment>> sMap = new HashMap<>();

    /**
     * Fragment映射集合(使用Fragment的类名)
     */
    public final static HashMap<String, String> nameMap = new HashMap<>();

    public static Class<? extends RxFragment> get(Class<? extends RxFragment> clazz) {
        if (sMap.containsKey(clazz)) {
            return sMap.get(clazz);
        }
        return clazz;
    }

    public static String get(String name) {
        // A null name is returned at once as null, without a lookup.
        if (name == null) {
            return name;
        }
        if (nameMap.containsKey(name)) {
            return nameMap.get(name);
        }
        return name;
    }

    public static void put(Class<? extends RxFragment> clazz,
                           Class<? extends RxFragment> replaceClass) {
        sMap.put(clazz, replaceClass);
    }

    public static void put(String name, String replaceName) {
        nameMap.put(name, replaceName);
    }

    public static void remove(Class<? extends RxFragment> clazz) {
        sMap.remove(clazz);
    }
}
