package com.jieli.component.utils;

import android.content.Context;

/**
 * Stands in for the Jieli SDK component class ValueUtil: dp to pixels.
 */
public class ValueUtil {

    public static int dp2px(Context context, int dp) {
        if (context == null) return dp;
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
