/*
 * Draws a knob as a 270-degree grey track arc, a blue progress arc sized by where mValue sits in
 * [mMin, mMax], and the number in the centre. Dragging maps the touch angle to a new value. The
 * range and value come from setValue or isVolume. A value outside the range makes isSupport false:
 * the progress arc is skipped, "--" is shown, and touches go to the default View handling.
 * updateByTouch calls the listener while the finger moves and once more when it lifts.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 旋钮：音量（0~最大音量）或高低音（-12~12），拖动旋转改变数值
 * 数值超出范围（如 -13）表示设备不支持，旋钮置灰
 */
public class VolumeRotatingView extends View {

    /**
     * change is called only from touch handling, never from setValue. isUser is false for updates
     * during a drag and true for the single call on ACTION_UP, which fires even when the value did
     * not change.
     */
    public interface OnValueChangeListener {
        void change(VolumeRotatingView view, int value, boolean isUser);
    }

    /**
     * 旋钮的起止角度（以3点钟方向为0度，顺时针）
     */
    private static final float START_ANGLE = 135f;
    /**
     * The arc runs clockwise from 135 to 405 (that is, 45) degrees. This leaves a 90-degree gap
     * centred on 90 degrees, which is straight below the centre because screen y grows downward.
     */
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * The range defaults to -12..12 until setValue(min, max, value) or isVolume(true) replaces it.
     */
    private int mMin = -12;
    private int mMax = 12;
    /**
     * This value may lie outside [mMin, mMax]; isSupport reads that as the unsupported state.
     */
    private int mValue;
    private boolean isVolume;
    private OnValueChangeListener mListener;

    public VolumeRotatingView(Context context) {
        this(context, null);
    }

    /**
     * setClickable(true) is required because onTouchEvent falls back to the default handling when
     * the view is not clickable. The track and progress strokes are both 6 dp so the two arcs
     * overlap exactly.
     */
    public VolumeRotatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(6 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(6 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#3498DB"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.DKGRAY);
        setClickable(true);
    }

    /**
     * 是否为音量旋钮（范围从0开始）
     */
    public void isVolume(boolean volume) {
        // The flag is stored but not read anywhere in this class. Only true changes the range: the
        // minimum becomes 0, and the old maximum is kept if positive, otherwise 100. For example,
        // the default maximum of 12 stays 12.
        isVolume = volume;
        if (volume) {
            mMin = 0;
            if (mMax <= 0) mMax = 100;
        }
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        // This overload neither clamps nor notifies the listener. An out-of-range value puts the
        // knob into the unsupported state.
        mValue = value;
        invalidate();
    }

    public void setValue(int min, int max, int value) {
        mMin = min;
        // The span mMax - mMin is kept at least 1, so the fraction in onDraw and the scale in
        // updateByTouch never use a zero span. For example, setValue(5, 5, 5) stores a maximum of
        // 6.
        mMax = Math.max(min + 1, max);
        mValue = value;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private boolean isSupport() {
        return mValue >= mMin && mValue <= mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mTrackPaint.getStrokeWidth();
        // The arc rectangle is the smaller padded side minus one stroke width, because the stroke
        // is centred on the rectangle edge. For example, a 200x150 view with no padding and an 18
        // px stroke gives size 132.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        String text = "--";
        if (isSupport()) {
            // For example, range -12..12 with value 0 gives 12/24 = 0.5, a 135-degree sweep that
            // ends straight above the centre.
            float fraction = (mValue - mMin) / (float) (mMax - mMin);
            canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * fraction, false, mProgressPaint);
            text = String.valueOf(mValue);
        }
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down by half the glyph height. This centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled, unclickable or unsupported knob cannot be dragged.
        if (!isEnabled() || !isClickable() || !isSupport()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // This stops a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateByTouch(event.getX(), event.getY(), false);
                return true;
            case MotionEvent.ACTION_UP:
                // The final position is applied with isUp true, which always reaches the listener.
                updateByTouch(event.getX(), event.getY(), true);
                setPressed(false);
                performClick();
                return true;
            // A cancelled gesture only clears the pressed state; the value from the last MOVE
            // stays.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // This only delegates to View. It is reached from ACTION_UP, so click listeners and
        // accessibility see each completed drag.
        return super.performClick();
    }

    /**
     * 根据触摸点的角度计算数值，抬起时通知一次“用户操作”
     */
    private void updateByTouch(float x, float y, boolean isUp) {
        // atan2 of the offset from the view centre gives degrees in (-180, 180]. Because y grows
        // downward, angles increase clockwise, matching drawArc.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        if (angle < 0) angle += 360;
        // This turns the angle into an offset from the start of the arc, wrapped into [0, 360).
        double relative = angle - START_ANGLE;
        if (relative < 0) relative += 360;
        // A touch in the bottom gap snaps to the nearer end. Above 315 snaps to 0 (the minimum);
        // otherwise it snaps to 270 (the maximum). For example, straight below the centre gives 90
        // - 135 + 360 = 315, which snaps to the maximum.
        if (relative > SWEEP_ANGLE) {
            relative = relative > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        // For example, with range 0..100, a touch straight above the centre has angle 270,
        // relative 135, and value round(0.5 * 100) = 50.
        int value = mMin + (int) Math.round(relative / SWEEP_ANGLE * (mMax - mMin));
        boolean changed = value != mValue;
        mValue = value;
        invalidate();
        // The view redraws on every move, but the listener is skipped for moves that round to the
        // same value.
        if (mListener != null && (changed || isUp)) {
            mListener.change(this, mValue, isUp);
        }
    }
}
