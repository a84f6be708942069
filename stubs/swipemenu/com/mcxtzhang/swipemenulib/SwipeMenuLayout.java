// Stand-in for SwipeDelMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout), which Maven does not
// serve. The first child is the row's content and fills the width; the other children are the menu
// laid out to its right. Swiping left opens the menu, swiping right or tapping the content closes
// it. In iOS mode a row that is open blocks other touches until it is closed.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Only a left swipe opens the menu in this stub, and swiping cannot be turned off, unlike the
 * library, which has settings for swipe enabling and swipe direction.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static SwipeMenuLayout sOpenedView;

    private final int mTouchSlop;
    private boolean isIos = true;
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    /**
     * The attributes go only to ViewGroup here, so the row ignores any swipe settings given in
     * layout XML, unlike the library, which reads them; iOS mode stays on unless setIos turns it
     * off.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        // menu items take the row's height
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && sOpenedView != null && sOpenedView != this) {
            sOpenedView.smoothClose();
            if (isIos) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                scrollTo((int) Math.max(0, Math.min(mMenuWidth, getScrollX() + dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() > mMenuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * This stub jumps straight to the end position with scrollTo, unlike the library, which
     * animates the menu open and closed.
     */
    private void smoothExpand() {
        scrollTo(mMenuWidth, 0);
        sOpenedView = this;
    }

    private void smoothClose() {
        scrollTo(0, 0);
        if (sOpenedView == this) {
            sOpenedView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpenedView == this) {
            sOpenedView = null;
        }
        super.onDetachedFromWindow();
    }
}
