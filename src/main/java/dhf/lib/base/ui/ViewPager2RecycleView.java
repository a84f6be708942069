/*
 * Shares touch between a RecyclerView and an enclosing pager by toggling the parent's
 * disallow-intercept flag as a gesture goes on. DOWN blocks interception, each MOVE past the touch
 * slop decides again from the list's scroll axis and whether it can still scroll toward the
 * finger, and UP or CANCEL hands control back. The start point from DOWN stays fixed, so every
 * decision uses the total distance since touch-down.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager2 里的 RecyclerView：自己能朝手指方向滚动时不让 ViewPager2 拦截，
 * 滚到头后交还给 ViewPager2 翻页。common 和 home 共用这一个。
 */
public class ViewPager2RecycleView extends RecyclerView {

    /**
     * System touch slop in px; moves within it leave the DOWN decision in place.
     */
    private final int touchSlop;

    private float startX;

    private float startY;

    public ViewPager2RecycleView(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2RecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2RecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Block interception up front so the parent cannot take the gesture before its
                // direction is known; the request is passed on up through each ancestor.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    LayoutManager layoutManager = getLayoutManager();
                    // A missing layout manager counts as vertical.
                    boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
                    // 手指方向为负说明要看后面的内容，对应 canScroll 的正方向
                    boolean canScroll = horizontal
                            ? Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx < 0 ? 1 : -1)
                            : Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy < 0 ? 1 : -1);
                    // E.g. a vertical list with dx = -30 and dy = 5 past a slop of 8 is mostly
                    // horizontal, so canScroll is false and the pager may intercept and turn the
                    // page; an upward swipe when the list is already at its end also gives false.
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag lets the next gesture start from the parent's own rules.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
