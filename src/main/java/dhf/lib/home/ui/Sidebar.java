/*
 * Draws the letters A to Z plus # in equal-height rows down the view. While the view is pressed or
 * dragged, it reports the row under the finger to a listener. The touched row is highlighted until
 * the finger lifts or the gesture is cancelled. The selection is then cleared and a click is
 * performed.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A-Z 字母索引条
 */
public class Sidebar extends View {
    /**
     * A public, mutable static array shared by every Sidebar; row count and row height come from
     * its length at draw and touch time.
     */
    public static String[] alphabets = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnAlphabetChangeListener {
        void onAlphabetChange(View indexView, String alphabet, int section);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAlphabetChangeListener mListener;
    /**
     * -1 means no row is selected, which is also the state after the finger lifts.
     */
    private int mSelected = -1;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnAlphabetChangeListener(OnAlphabetChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) alphabets.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < alphabets.length; i++) {
            mPaint.setColor(i == mSelected ? Color.parseColor("#3498DB") : Color.GRAY);
            // Centres each letter in its row: the row's middle plus half the text height taken
            // from ascent and descent.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(alphabets[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) alphabets.length;
        // Row index from the touch position: 540 px of content gives 20 px rows, so a touch 95 px
        // below the top padding is row 4 (E). Touches outside are clamped to the first or last
        // row, and a view with no content height maps to row 0.
        int index = itemHeight <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(alphabets.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Fires only when the row changes, so dragging within one letter does not repeat
                // the callback.
                if (index != mSelected) {
                    mSelected = index;
                    if (mListener != null) {
                        mListener.onAlphabetChange(this, alphabets[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                // Lets a click listener run when the gesture ends, since this custom touch
                // handling never passes the event to the base class.
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
