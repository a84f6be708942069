// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// the base chart view. It keeps its data, x axis, description, legend, the highlighted value and
// the selection listener; touching it highlights the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base chart view: holds the data and one highlight, turns touches into highlights through the
 * subclass's getHighlightByTouchPoint, and reports each change to the selection listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected DataRenderer mRenderer;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
        }
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[] {high};
        }
        if (callListener && mSelectionListener != null) {
            if (mIndicesToHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** The value nearest to a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Down, move and up each highlight the nearest value; touching the value already
        // highlighted keeps it, where MPAndroidChart's touch listener clears the highlight
        // instead.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touched value is highlighted at once
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                Highlight current = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
                if (h == null || current == null || h.getX() != current.getX()
                        || h.getDataSetIndex() != current.getDataSetIndex()
                        || h.getDataIndex() != current.getDataIndex()) {
                    highlightValue(h, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data without entries also shows the no-data text here, while MPAndroidChart shows it
        // only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
    }
}
