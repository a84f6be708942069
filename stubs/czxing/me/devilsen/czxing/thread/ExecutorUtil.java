// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// Runs work on the main thread (at once when already on it).
package me.devilsen.czxing.thread;

import android.os.Handler;
import android.os.Looper;

public class ExecutorUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
