/*
 * Draws a horizontal pill-shaped bar: a full-width track, then a fill from the left whose width is
 * progress/max of the view width, both with end radius half the height. Setters clamp or reject
 * values and invalidate; onMeasure supplies a default 6 dp height.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条（已用空间、剩余时长等）
 */
public class SpaceNumberProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public SpaceNumberProgressBar(Context context) {
        this(context, null);
    }

    public SpaceNumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceNumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(int max) {
        // Zero or negative max is ignored, keeping the previous value and the divisor in onDraw
        // positive.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 6 dp for wrap_content unless the parent allows less, and honours an
        // exact height.
        int height = resolveSize((int) (6 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        // getDefaultSize takes the full offered width for both exact and at-most specs, so
        // wrap_content still stretches across the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
        // Zero progress draws only the track.
        if (mProgress > 0) {
            // E.g. width 300 with progress 40 of max 100 fills 120 px.
            mRect.set(0, 0, getWidth() * (float) mProgress / mMax, h);
            mPaint.setColor(Color.parseColor("#3478F6"));
            canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
        }
    }
}
