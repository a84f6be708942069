/*
 * Posts and removes Runnables on the main thread through one Handler bound to the main Looper,
 * created by whichever method first needs it.
 */
package dhf.lib.base.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {
    private static Handler mHandler;

    public static void post(Runnable r) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.postDelayed(r, ms);
    }

    public static void removeCallbacks(Runnable r) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.removeCallbacks(r);
    }

    /**
     * True when the calling thread's Looper is the main Looper; a thread without a Looper gets
     * null and so false.
     */
    public static boolean isUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
