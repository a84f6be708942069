/*
 * Converts dp to pixels using the screen density and rounds half up, so 10 dp at density 2.75
 * gives 28 px.
 */
package dhf.lib.common.authNumber;

import android.content.Context;

/**
 * 一键登录授权页使用的尺寸换算
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
