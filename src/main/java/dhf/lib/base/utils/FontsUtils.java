/*
 * Each getter ignores its Context and returns the platform default typeface, so every title font
 * requested here renders as Typeface.DEFAULT.
 */
package dhf.lib.base.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontsUtils {

    public static Typeface getTitleBySpeciallyDesigned(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface getTitleByPingFangHeavy(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface getTitleBySourceHanSansCNBold(Context context) {
        return Typeface.DEFAULT;
    }
}
