/*
 * Reserves space after each list item and paints a solid divider into it. getItemOffsets adds
 * mDividerHeight below or to the right of the item, and onDraw fills a rect of the same thickness
 * at the child's bottom or right edge. Both steps use the same last-item test, so with hideLast
 * set the final adapter item gets neither the space nor the line.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线。orientation 为 HORIZONTAL(0) 时在条目下方画横线，VERTICAL(1) 时在条目右侧画竖线
 */
public class CustomRecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final boolean mHideLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   0 横线，1 竖线
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色
     * @param hideLast      最后一个条目之后不画
     */
    public CustomRecycleViewDivider(Context context, int orientation, int dividerHeight, @ColorInt int dividerColor, boolean hideLast) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mHideLast = hideLast;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Uses adapter positions, so only the final data item counts as last, whichever child is
        // on screen; with no adapter, no item is last.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mHideLast && isLast(view, parent)) {
            return;
        }
        // Any orientation other than 0 is treated as vertical.
        if (mOrientation == 0) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mHideLast && isLast(child, parent)) {
                continue;
            }
            if (mOrientation == 0) {
                // The line spans the list's width inside its padding and starts at the child's
                // bottom edge, where the offset left room.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight();
                // The line spans the list's height inside its padding and starts at the child's
                // right edge.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
