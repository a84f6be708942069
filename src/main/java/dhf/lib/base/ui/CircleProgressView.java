/*
 * Draws a ring progress indicator: a light gray full circle, a blue arc whose sweep is the
 * progress share of 360 degrees, and the percentage as centered text. One paint draws both rings,
 * so they share a single stroke width. Every setter stores its value and calls invalidate() to
 * redraw.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 圆环进度（0 ~ 100），中间显示百分比
 */
public class CircleProgressView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    /**
     * -90 starts the arc at twelve o'clock, because Canvas angles run clockwise from three
     * o'clock.
     */
    private int mStartAngle = -90;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * density);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 进度环宽度（px）
     */
    public void setProgWidth(int width) {
        mRingPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 底环宽度（px），与进度环共用画笔时取两者之大
     */
    public void setBackWidth(int width) {
        // Because there is only one stroke width, this can widen the ring but never narrow it.
        mRingPaint.setStrokeWidth(Math.max(mRingPaint.getStrokeWidth(), width));
        invalidate();
    }

    /**
     * 进度起始角度（度，0 为三点钟方向）
     */
    public void setStartLocation(int startLocation) {
        mStartAngle = startLocation;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example, 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The arc square uses the view's shorter side, is centered, and is inset by half the
        // stroke so the stroke stays inside the view. For example, a 200×100 view with a 4 px
        // stroke gives the rect (52, 2) to (148, 98).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);

        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#3478F6"));
        // The sweep is 3.6 degrees per percent; for example, 25 gives a 90-degree arc.
        canvas.drawArc(mRect, mStartAngle, 360f * mProgress / 100f, false, mRingPaint);

        // ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down and centers the text vertically.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(String.format(Locale.getDefault(), "%d%%", mProgress), getWidth() / 2f, y, mTextPaint);
    }
}
