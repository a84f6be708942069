/*
 * Makes the status bar transparent for two kinds of page: light pages with dark icons, and pages
 * whose content draws under the bar. For the second kind, a given view is pushed down once by the
 * status bar height. Each shifted view is remembered by a tag stored under its id or, if it has no
 * id, in a weakly keyed set.
 */
package dhf.lib.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 状态栏工具
 */
public final class StatusBarUtil {

    /**
     * Weak keys let views that have no id be remembered without keeping destroyed views alive.
     */
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    /**
     * 透明状态栏、深色图标（浅色背景的页面）
     */
    public static void darkMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all existing system UI flags with exactly these three; LIGHT_STATUS_BAR
        // requests dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 内容延伸到状态栏下面（顶部是图片的页面），needOffsetView 向下偏移状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // ORs the new flags into the existing ones, so a light-status-bar flag set earlier stays
        // in effect.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        addOffset(activity, needOffsetView);
    }

    /**
     * Fragment 中使用，同 setTranslucentForImageView
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    private static void addOffset(Activity activity, View needOffsetView) {
        //同一个 View 只偏移一次
        if (needOffsetView == null || Boolean.TRUE.equals(needOffsetView.getTag(needOffsetView.getId()))
                || OFFSET_VIEWS.contains(needOffsetView)) {
            return;
        }
        // Only views whose layout params carry margins are shifted, but views of other kinds are
        // still marked as handled below.
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
        // Either mark makes the guard at the top return early on later calls, so repeated setup
        // does not stack margins.
        if (needOffsetView.getId() != View.NO_ID) {
            needOffsetView.setTag(needOffsetView.getId(), Boolean.TRUE);
        } else {
            OFFSET_VIEWS.add(needOffsetView);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name. A missing resource gives id 0 and height 0,
        // which leaves the margin unchanged. For example, 24dp at density 3 adds 72px to
        // topMargin.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
