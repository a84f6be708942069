/*
 * Gives a ScrollView with one child a rubber-band edge. Once the content can no longer scroll
 * toward the finger, further dragging moves the first child by translationY at 0.4 of the finger
 * distance instead of scrolling, and lifting the finger animates it back to zero.
 * dispatchTouchEvent keeps mStartY and mIsMoved across one gesture. Over-pull moves are consumed
 * before the ScrollView sees them, and the release is passed on as a cancel.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑到顶部或底部后继续拖动时内容跟随移动一段距离，松手后弹回
 */
public class ElasticScrollView extends ScrollView {
    //拖动距离与内容移动距离之比
    private static final float DAMPING = 0.4f;
    /**
     * Length in milliseconds of the spring-back animation started on release.
     */
    private static final long BACK_DURATION = 250;

    private View mContentView;
    private float mStartY;
    private boolean mIsMoved;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is moved; with no child mContentView stays null and every event
        // goes straight to the ScrollView.
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN sets the reference point; ordinary moves below keep moving it along.
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = ev.getY() - mStartY;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Pulling down at the top or up at the bottom is an over-pull, e.g. 100 px past
                // the edge moves the content 40 px; returning true here keeps the ScrollView from
                // receiving these moves at all.
                if ((atTop && deltaY > 0) || (atBottom && deltaY < 0)) {
                    mContentView.setTranslationY(deltaY * DAMPING);
                    mIsMoved = true;
                    return true;
                }
                // The finger came back past where the edge was reached, so the offset is dropped
                // at once and scrolling resumes on this same move.
                if (mIsMoved) {
                    //方向反转，恢复正常滚动
                    mContentView.setTranslationY(0);
                    mIsMoved = false;
                }
                //an over-pull is measured from where the edge was reached
                mStartY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that ended in over-pull springs back; ordinary scrolls reach the
                // ScrollView unchanged.
                if (mIsMoved) {
                    mContentView.animate().translationY(0).setDuration(BACK_DURATION).start();
                    mIsMoved = false;
                    //the child never saw the pull: cancel its press so the release is no click
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
