/*
 * Draws a circular play/pause control: a full background ring, an arc over it whose sweep is
 * progress/max of 360 degrees starting at the top, and in the centre either a triangle or two bars
 * depending on mPlaying. The three setters store state and call invalidate, and onDraw derives
 * every size from the current width and height, so the drawing scales to whatever size the view is
 * laid out at.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放 / 暂停按钮，外圈显示播放进度
 */
public class MusicPlayView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mPath = new Path();
    private int mMaxProgress = 100;
    private int mProgress;
    private boolean mPlaying;

    public MusicPlayView(Context context) {
        this(context, null);
    }

    public MusicPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Ring stroke is 2 dp in pixels, e.g. 6 px at density 3.
        mRingPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mIconPaint.setColor(Color.parseColor("#333333"));
        mIconPaint.setStyle(Paint.Style.FILL);
    }

    public void setMaxProgress(int maxProgress) {
        // A non-positive max falls back to 100, which keeps the divisor in onDraw above zero.
        mMaxProgress = maxProgress > 0 ? maxProgress : 100;
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0..max when set, e.g. 150 with max 100 is stored as 100.
        mProgress = Math.max(0, Math.min(mMaxProgress, progress));
        invalidate();
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves a full stroke width inside the shorter side, and since a stroke is
        // centred on its path half of that is spare; a 100 x 100 view at density 2 has stroke 4
        // and r = 46.
        float r = size / 2f - stroke;
        mRect.set(cx - r, cy - r, cx + r, cy + r);

        mRingPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#3478F6"));
        // Canvas angles start at three o'clock and grow clockwise, so -90 starts at twelve;
        // progress 25 of 100 sweeps 90 degrees to three o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMaxProgress, false, mRingPaint);

        // Icon half-height is 45% of the ring radius; with r = 46 that is about 20.7 px.
        float icon = r * 0.45f;
        if (mPlaying) {
            //暂停图标：两条竖线
            float bar = icon * 0.6f;
            // Each bar is 0.6 icon wide, spanning 0.2 to 0.8 icon either side of centre, leaving a
            // 0.4 icon gap between them.
            canvas.drawRect(cx - icon * 0.8f, cy - icon, cx - icon * 0.8f + bar, cy + icon, mIconPaint);
            canvas.drawRect(cx + icon * 0.8f - bar, cy - icon, cx + icon * 0.8f, cy + icon, mIconPaint);
        } else {
            //播放图标：三角形
            mPath.reset();
            // The flat side sits 0.6 icon left of centre and the tip a full icon right, so the
            // triangle is 1.6 icon wide and 2 icon tall.
            mPath.moveTo(cx - icon * 0.6f, cy - icon);
            mPath.lineTo(cx + icon, cy);
            mPath.lineTo(cx - icon * 0.6f, cy + icon);
            mPath.close();
            canvas.drawPath(mPath, mIconPaint);
        }
    }
}
