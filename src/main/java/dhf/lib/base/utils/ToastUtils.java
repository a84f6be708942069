/*
 * Shows toasts from any thread by running display on the main thread. It keeps a single current
 * Toast and cancels it before the next one appears. It accepts text, string resources and format
 * strings, and shows nothing for empty text.
 */
package dhf.lib.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast 工具，任何线程都可以调用（切到主线程显示）
 */
public final class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only by showOnMain, and so only on the main thread.
     */
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(Utils.getContext().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(String format, Object... args) {
        // String.format uses the default locale, and a format that does not match its args throws
        // before anything is shown.
        show(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(Utils.getContext().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast is shown at once. Otherwise it is posted and shown later,
        // in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text, duration);
        } else {
            sHandler.post(() -> showOnMain(text, duration));
        }
    }

    private static void showOnMain(CharSequence text, int duration) {
        //取消上一条，避免排队显示
        if (sToast != null) {
            sToast.cancel();
        }
        // Built with the context from Utils, not the caller's activity.
        sToast = Toast.makeText(Utils.getContext(), text, duration);
        sToast.show();
    }
}
