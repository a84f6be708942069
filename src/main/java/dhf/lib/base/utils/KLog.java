/*
 * Wraps android.util.Log with a global on/off switch, varargs messages joined by spaces,
 * pretty-printed JSON and chunked output for long strings. All public methods lead to print or
 * dAll, and both check IS_SHOW_LOG first, so init(false) silences every one. An empty tag falls
 * back to the default tag.
 */
package dhf.lib.base.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具，init(false) 后不再输出
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    //logcat 单条日志的长度上限
    private static final int MAX_LENGTH = 3000;
    /**
     * Shared static switch; logging stays on until init(false) is called.
     */
    private static boolean IS_SHOW_LOG = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object... objects) {
        print(Log.VERBOSE, tag, objects);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void w(Object msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object... objects) {
        print(Log.WARN, tag, objects);
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, objects);
    }

    /**
     * 格式化输出 json
     */
    public static void json(String jsonFormat) {
        json(DEFAULT_TAG, jsonFormat);
    }

    public static void json(String tag, String jsonFormat) {
        if (!IS_SHOW_LOG) {
            return;
        }
        String message;
        try {
            // Null or blank input becomes an empty string. Since dAll prints no chunks for an
            // empty string, nothing is logged.
            String s = jsonFormat == null ? "" : jsonFormat.trim();
            if (s.startsWith("{")) {
                // toString(4) indents each nesting level by four spaces.
                message = new JSONObject(s).toString(4);
            } else if (s.startsWith("[")) {
                message = new JSONArray(s).toString(4);
            } else {
                message = s;
            }
        } catch (JSONException e) {
            // Malformed JSON is logged exactly as it was passed in.
            message = jsonFormat;
        }
        dAll(tag, message);
    }

    /**
     * 输出完整的长字符串（按长度分段，避免 logcat 截断）
     */
    public static void dAll(String tag, String msg) {
        if (!IS_SHOW_LOG) {
            return;
        }
        if (msg == null) {
            msg = "null";
        }
        // Splits the text into 3000-character pieces. A 7000-character message logs as 0-2999,
        // 3000-5999 and 6000-6999.
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.d(checkTag(tag), msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }

    private static void print(int level, String tag, Object... objects) {
        if (!IS_SHOW_LOG) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        Throwable tr = null;
        if (objects != null) {
            for (Object o : objects) {
                // The last Throwable among the arguments supplies the stack trace, and it still
                // appears in the joined text through its toString.
                if (o instanceof Throwable) {
                    tr = (Throwable) o;
                }
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(o);
            }
        } else {
            // A null varargs array, as in d(tag, (Object[]) null), logs the word null.
            sb.append("null");
        }
        String msg = tr == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(tr);
        // Sends a single entry at the given priority; unlike dAll, it does not split long text.
        Log.println(level, checkTag(tag), msg);
    }

    private static String checkTag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }
}
