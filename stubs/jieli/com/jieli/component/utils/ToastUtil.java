package com.jieli.component.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stands in for the Jieli SDK component class ToastUtil: shows toasts with the context given to
 * init, on the main thread.
 */
public class ToastUtil {
    private static Context appContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void showToast(String text, int duration) {
        if (appContext == null || text == null) return;
        handler.post(() -> Toast.makeText(appContext, text, duration).show());
    }

    public static void showToastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }
}
