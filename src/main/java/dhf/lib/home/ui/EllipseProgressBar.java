/*
 * Draws a grey ellipse outline filling the view's padded area and a green arc over it. The arc's
 * sweep is progress as a share of max, starting at the top and running clockwise. The setters
 * clamp their values and request a redraw.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 椭圆环形进度条（电量）
 */
public class EllipseProgressBar extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public EllipseProgressBar(Context context) {
        this(context, null);
    }

    public EllipseProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp stroke converted to pixels; onDraw insets the oval by half of it so the stroke
        // stays inside the view.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#2ECC71"));
    }

    public void setMax(int max) {
        // Max is kept at 1 or more, so the division in onDraw cannot divide by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBackPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mRect, mBackPaint);
        // -90 degrees is the top of the oval; progress 25 of 100 sweeps 90 degrees, a quarter
        // turn.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mProgressPaint);
    }
}
