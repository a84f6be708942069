/*
 * Renders a CompoundButton as a pill track with a round thumb, on the left when off and on the
 * right when checked, relying on the base class for click toggling. Because CompoundButton offers
 * no getter for its listener, the overridden setter keeps a copy in mListener, which the no-event
 * setters use to detach and reattach it around setChecked.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角轨道 + 圆形滑块，点击切换。
 * setCheckedNoEvent 等方法改变状态时不回调 OnCheckedChangeListener
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = Color.parseColor("#3478F6");
    private static final int COLOR_OFF = Color.parseColor("#D5D5D5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Must match the listener registered with the base class; only setOnCheckedChangeListener
     * assigns it.
     */
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置状态，不回调监听
     */
    public void setCheckedNoEvent(boolean checked) {
        OnCheckedChangeListener listener = mListener;
        // With the listener detached, setChecked still changes the state but notifies nobody; the
        // listener is restored right after, even when it was null.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Behaves exactly like setCheckedNoEvent; this class runs no animation to skip.
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        setCheckedNoEvent(checked);
    }

    /**
     * Flips the current state without notifying the listener.
     */
    public void toggleImmediatelyNoEvent() {
        setCheckedNoEvent(!isChecked());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default 48 x 28 dp plus padding, e.g. 144 x 84 px at density 3 with no padding;
        // resolveSize lets the parent's spec override it.
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so any text or button drawable from the base class is not
        // drawn; only the track and thumb appear.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Padding that leaves no width or height means nothing is drawn.
        if (right <= left || h <= 0) {
            return;
        }
        mRect.set(left, top, right, bottom);
        // A disabled switch uses light grey in either state.
        mPaint.setColor(isEnabled() ? (isChecked() ? COLOR_ON : COLOR_OFF) : Color.LTGRAY);
        canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);

        // The thumb is inset by 10% of the track height, so its radius is 0.4 height; at h = 28 px
        // the inset is 2.8 and the radius 11.2, and a checked thumb centres 14 px from the right
        // edge.
        float inset = h * 0.1f;
        float radius = h / 2f - inset;
        float cx = isChecked() ? right - inset - radius : left + inset + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + h / 2f, radius, mPaint);
    }
}
