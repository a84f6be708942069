/*
 * Lazily creates one shared instance through double-checked locking on a volatile field; the class
 * holds no other state or behavior.
 */
package dhf.lib.home.presenter;

/**
 * 号码认证
 */
public class NumberAuthPresenter {

    private final static String TAG = "号码认证";
    private static volatile NumberAuthPresenter instance;

    public static NumberAuthPresenter getInstance() {
        if (null == instance) {
            synchronized (NumberAuthPresenter.class) {
                if (null == instance) {
                    instance = new NumberAuthPresenter();
                }
            }
        }
        return instance;
    }
}
