/*
 * Draws a circular progress ring: a grey full circle, with a rounded arc on top whose sweep grows
 * with progress. setProgress clamps the value and invalidates the view. onDraw then recomputes the
 * geometry from the current size and padding each time it draws.
 */
package dhf.lib.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dhf.lib.common.R;

/**
 * 圆形进度条：灰色底环上按进度（0~100）从顶部顺时针画出主题色圆弧
 */
public class CircularProgressBar extends View {

    private static final int MAX = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF arcRect = new RectF();

    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings use a 4 dp stroke, which is 8 px at density 2.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.color_line));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_app_main));
    }

    /**
     * 设置进度，超出 0~100 的值会被截断
     */
    public void setProgress(int progress) {
        // 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is inset by half the stroke so the whole stroke stays inside the square.
        float half = progressPaint.getStrokeWidth() / 2;
        // This is the largest square that fits inside the padding, centred on the longer side. A
        // 200×100 view with no padding gives size 100, left 50 and top 0; with an 8 px stroke the
        // arc rect is (54, 4, 146, 96).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise; progress 25 sweeps
        // 90 degrees.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, progressPaint);
    }
}
