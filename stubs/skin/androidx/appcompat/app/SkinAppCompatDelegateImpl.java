// Stand-in for Android-skin-support's SkinAppCompatDelegateImpl (skin.support:skin-support-appcompat),
// which Maven does not serve: hands out one plain AppCompatDelegate per activity.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> sDelegateMap = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegateMap) {
            AppCompatDelegate delegate = sDelegateMap.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                sDelegateMap.put(activity, delegate);
            }
            return delegate;
        }
    }
}
