/*
 * Draws a horizontal bar in three parts: a blue reached line, a percentage label placed at the end
 * of that line, and a grey unreached line for the rest. Width follows the parent's measure, while
 * height is raised to fit the text. The setters clamp values and request a redraw.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 带百分比数字的水平进度条
 */
public class NumberProgressBar extends View {
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(Color.parseColor("#3498DB"));
        mReachedPaint.setStrokeWidth(3 * density);
        mUnreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        mUnreachedPaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.parseColor("#3498DB"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Minimum height is 1.5 times the text size plus vertical padding; resolveSize still lets
        // an exact height from the layout take precedence.
        int minHeight = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer percentage rounded down; 7 of 9 gives 77%.
        String text = String.format(Locale.getDefault(), "%d%%", mProgress * 100 / mMax);
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float available = right - left - textWidth;
        float reachedEnd = left + available * mProgress / mMax;
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, mReachedPaint);
        }
        // Baseline offset centres the text vertically on the line using the font's ascent and
        // descent.
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, reachedEnd, textBaseline, mTextPaint);
        // The unreached line starts right after the label and is skipped when the label already
        // reaches the right edge.
        float unreachedStart = reachedEnd + textWidth;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, mUnreachedPaint);
        }
    }
}
