// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which Maven does not
// serve. It shows its adapter's items around the current one (the current one centred, between two
// divider lines, with the label after it), scrolls by dragging, settles on the nearest item and then
// reports it to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private int itemsVisibleCount = 11;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float textSizePx;
    private boolean isCyclic = true;
    private boolean isAlphaGradient = false;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** Drag offset in pixels from the current item (positive = towards later items). */
    private float dragOffset;
    private float lastY;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisibleCount = visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
        }
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0f) {
            lineSpacingMultiplier = Math.max(1f, Math.min(4f, multiplier));
            requestLayout();
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return textSizePx * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        int count = adapter.getItemsCount();
        if (isCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paintIndicator.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paintIndicator);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paintIndicator);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        paintCenter.setTextSize(textSizePx);
        paintCenter.setColor(textColorCenter);
        paintOuter.setTextSize(textSizePx);
        int shift = (int) Math.floor(dragOffset / h);
        float rest = dragOffset - shift * h;
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = textAt(getCurrentItem() + shift + i);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h - rest;
            float baseline = y - (paintCenter.descent() + paintCenter.ascent()) / 2f;
            boolean center = Math.abs(y - centerY) < h / 2f;
            if (center) {
                if (label != null && !label.isEmpty()) {
                    text = text + label;
                }
                canvas.drawText(text, getWidth() / 2f, baseline, paintCenter);
            } else {
                paintOuter.setColor(textColorOut);
                if (isAlphaGradient) {
                    float distance = Math.min(1f, Math.abs(y - centerY) / (half * h));
                    paintOuter.setAlpha((int) (255 * (1f - distance)));
                }
                canvas.drawText(text, getWidth() / 2f, baseline, paintOuter);
            }
        }
    }

    /**
     * Only dragging moves this stub's wheel. When the finger lifts, settle snaps straight to the
     * nearest item. The library's WheelView also keeps scrolling with inertia after a fling, which
     * a fast swipe here does not do.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int count = adapter.getItemsCount();
        int target = getCurrentItem() + Math.round(dragOffset / itemHeight());
        if (isCyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(count - 1, target));
        }
        currentItem = target;
        dragOffset = 0f;
        invalidate();
        if (onItemSelectedListener != null) {
            final int selected = target;
            post(() -> onItemSelectedListener.onItemSelected(selected));
        }
    }
}
