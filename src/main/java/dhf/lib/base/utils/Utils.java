/*
 * Holds one application-wide Context and a set of unrelated static helpers: Base64 image
 * conversion, one-decimal number formatting, random ids, language-to-region mapping and a
 * Bluetooth permission check. Call init early so getContext returns the stored context; before
 * that it falls back to BaseApplication.getInstance(). The other helpers keep no state.
 */
package dhf.lib.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import dhf.lib.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.UUID;

/**
 * 全局 Context 和一些零散的工具方法
 */
public final class Utils {

    /**
     * Only an application context is ever stored here, so the static field does not keep an
     * Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Any Context can be passed in, because only its application context is kept.
        Utils.context = context.getApplicationContext();
    }

    /**
     * 全局 Context，没有 init 时用 BaseApplication
     */
    public static Context getContext() {
        // Before init has run, this falls through to the application instance instead of returning
        // null.
        if (context != null) {
            return context;
        }
        return BaseApplication.getInstance();
    }

    /**
     * 图片转成 Base64 字符串
     */
    public static String convertIconToString(Bitmap bitmap) {
        // A null bitmap gives an empty string rather than an exception.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT inserts line breaks, and convertStringToIcon decodes with the same flag.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Base64 字符串转成图片，失败时为 null
     */
    public static Bitmap convertStringToIcon(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are valid Base64 but not an image.
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 保留一位小数，去掉多余的 0，如 1.50 -> "1.5"，2.0 -> "2"
     */
    public static String getFloatString(float value) {
        // Float.toString keeps the short decimal form, so 2.25f becomes "2.25" and rounds HALF_UP
        // to "2.3" instead of taking the binary expansion; 1.50f gives "1.5" and 2.0f gives "2".
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 随机的文件名
     */
    public static String getRandom() {
        // The UUID has its dashes removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 语言代码转成接口 header 里用的国家/地区代码
     */
    public static String toCountry(String language) {
        if (TextUtils.isEmpty(language)) {
            // A null or empty language falls back to the same region as "zh".
            return "CN";
        }
        switch (language.toLowerCase(Locale.ROOT)) {
            case "zh":
                return "CN";
            case "en":
                return "US";
            case "ja":
                return "JP";
            case "ko":
                return "KR";
            default:
                // Unlisted codes are upper-cased as they are, so "fr" becomes "FR".
                return language.toUpperCase(Locale.ROOT);
        }
    }

    /**
     * Android 12 及以上需要蓝牙扫描、连接权限
     */
    public static boolean isBluetoothScanAndConnectPermissionsGranted(Context context) {
        // Below Android 12 these runtime permissions do not exist, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
}
