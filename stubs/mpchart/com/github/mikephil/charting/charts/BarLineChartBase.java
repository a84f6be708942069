// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// a chart with an x axis and a left and right y axis. It lays out its content rectangle, draws
// axis lines, labels, limit lines, the data (through its renderer), the highlight and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer();
    protected Transformer mRightAxisTransformer = new Transformer();
    protected final RectF mContentRect = new RectF();
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mScaleEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled = false;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    private List<ChartData> dataParts() {
        if (mData instanceof CombinedData) {
            return ((CombinedData) mData).getAllData();
        }
        return Collections.<ChartData>singletonList(mData);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ChartData> parts = dataParts();
        for (int d = 0; d < parts.size(); d++) {
            ChartData part = parts.get(d);
            for (int s = 0; s < part.getDataSetCount(); s++) {
                IDataSet set = (IDataSet) part.getDataSetByIndex(s);
                Transformer t = getTransformer(set.getAxisDependency());
                Entry e = set.getEntryForXValue(t.pixelToValueX(x), Float.NaN);
                if (e == null) {
                    continue;
                }
                float[] pt = new float[] {e.getX(), e.getY()};
                t.pointValuesToPixel(pt);
                // Candidates are ranked by horizontal pixel distance alone, the earlier set
                // winning a tie, and no distance is too far; MPAndroidChart's highlighter measures
                // pixel distance in both directions and returns nothing beyond the chart's maximum
                // highlight distance.
                float distance = Math.abs(pt[0] - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                    if (mData instanceof CombinedData) {
                        best.setDataIndex(d);
                    }
                }
            }
        }
        return best;
    }

    private float textSizePx(AxisBase axis) {
        return Utils.convertDpToPixel(axis.getTextSize());
    }

    private float labelWidth(YAxis axis) {
        mAxisPaint.setTextSize(textSizePx(axis));
        float w = 0f;
        for (float v : labelValues(axis)) {
            w = Math.max(w, mAxisPaint.measureText(axis.getFormattedLabel(v)));
        }
        return w;
    }

    /** The values that get a label: evenly spread when forced, else on a rounded interval. */
    private List<Float> labelValues(AxisBase axis) {
        List<Float> values = new ArrayList<>();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + i * (max - min) / (count - 1));
            }
            return values;
        }
        double raw = (max - min) / (double) count;
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return values;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = raw / magnitude > 5 ? 10 * magnitude : Math.ceil(raw / magnitude) * magnitude;
        for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-6; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    @Override
    protected void drawChart(Canvas c) {
        float pad = Utils.convertDpToPixel(8f);
        float gap = Utils.convertDpToPixel(4f);
        float left = getPaddingLeft() + pad;
        float top = getPaddingTop() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float bottom = getHeight() - getPaddingBottom() - pad;

        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take their range from all data sets together; MPAndroidChart gives each axis
        // the range of only the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        boolean legend = mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE;
        if (legend) {
            bottom -= Utils.convertDpToPixel(mLegend.getTextSize()) + gap * 2;
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += labelWidth(mAxisLeft) + gap;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right -= labelWidth(mAxisRight) + gap;
        }
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? textSizePx(mXAxis) + gap : 0f;
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            top += xLabelHeight;
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            bottom -= xLabelHeight;
        }
        mContentRect.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
        mLeftAxisTransformer.prepare(mContentRect, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.prepare(mContentRect, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mContentRect, mLinePaint);
        }
        drawXAxis(c, gap);
        drawYAxis(c, mAxisLeft, true, gap);
        drawYAxis(c, mAxisRight, false, gap);
        // Limit lines are drawn before the data, so the data covers them, and x-axis limit lines
        // are not drawn; MPAndroidChart draws limit lines over the data unless set to draw them
        // behind it, and draws those of the x axis too.
        drawLimitLines(c, mAxisLeft);
        drawLimitLines(c, mAxisRight);

        int save = c.save();
        c.clipRect(mContentRect);
        if (mRenderer != null) {
            mRenderer.drawData(c);
            mRenderer.drawHighlighted(c, mIndicesToHighlight);
        }
        c.restoreToCount(save);

        // The legend is always one unwrapped row along the bottom, starting at the content's left
        // edge; MPAndroidChart places and wraps it by the legend's alignment, orientation and
        // word-wrap settings.
        if (legend) {
            drawLegend(c, gap);
        }
    }

    private void drawXAxis(Canvas c, float gap) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLinePaint.setColor(Color.GRAY);
        // BOTH_SIDED reserves room at top and bottom in drawChart, yet the axis line and labels
        // are drawn only at the bottom here; MPAndroidChart draws them on both sides.
        boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = atTop ? mContentRect.top : mContentRect.bottom;
        if (mXAxis.isDrawAxisLineEnabled()) {
            c.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mLinePaint);
        }
        mAxisPaint.setTextSize(textSizePx(mXAxis));
        mAxisPaint.setColor(mXAxis.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : labelValues(mXAxis)) {
            float[] pt = new float[] {v, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) {
                c.drawLine(pt[0], mContentRect.top, pt[0], mContentRect.bottom, mLinePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(v);
                float x = pt[0];
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mAxisPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                float y = atTop ? mContentRect.top - gap : mContentRect.bottom + gap + textSizePx(mXAxis);
                c.drawText(label, x, y, mAxisPaint);
            }
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean isLeft, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        Transformer t = getTransformer(axis.getAxisDependency());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLinePaint.setColor(Color.GRAY);
        float lineX = isLeft ? mContentRect.left : mContentRect.right;
        if (axis.isDrawAxisLineEnabled()) {
            c.drawLine(lineX, mContentRect.top, lineX, mContentRect.bottom, mLinePaint);
        }
        mAxisPaint.setTextSize(textSizePx(axis));
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : labelValues(axis)) {
            float[] pt = new float[] {0f, v};
            t.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                c.drawLine(mContentRect.left, pt[1], mContentRect.right, pt[1], mLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                c.drawText(axis.getFormattedLabel(v), isLeft ? lineX - gap : lineX + gap,
                        pt[1] + textSizePx(axis) / 3f, mAxisPaint);
            }
        }
    }

    private void drawLimitLines(Canvas c, YAxis axis) {
        Transformer t = getTransformer(axis.getAxisDependency());
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float[] pt = new float[] {0f, l.getLimit()};
            t.pointValuesToPixel(pt);
            if (pt[1] < mContentRect.top || pt[1] > mContentRect.bottom) {
                continue;
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(l.getLineColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(l.getLineWidth()));
            mLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawLine(mContentRect.left, pt[1], mContentRect.right, pt[1], mLinePaint);
            mLinePaint.setPathEffect(null);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mAxisPaint.setTextSize(Utils.convertDpToPixel(l.getTextSize()));
                mAxisPaint.setColor(l.getTextColor());
                LimitLine.LimitLabelPosition pos = l.getLabelPosition();
                boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean below = pos == LimitLine.LimitLabelPosition.LEFT_BOTTOM || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                mAxisPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float y = below ? pt[1] + mAxisPaint.getTextSize() : pt[1] - Utils.convertDpToPixel(2f);
                c.drawText(label, right ? mContentRect.right : mContentRect.left, y, mAxisPaint);
            }
        }
    }

    private void drawLegend(Canvas c, float gap) {
        float size = Utils.convertDpToPixel(mLegend.getTextSize());
        float x = mContentRect.left;
        float y = getHeight() - getPaddingBottom() - gap;
        mAxisPaint.setTextSize(size);
        mAxisPaint.setColor(mLegend.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
        for (Object o : mData.getDataSets()) {
            IDataSet set = (IDataSet) o;
            if (set.getLabel() == null) {
                continue;
            }
            mLinePaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(Utils.convertDpToPixel(2f));
                c.drawLine(x, y - size / 3f, x + size, y - size / 3f, mLinePaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                mLinePaint.setStyle(Paint.Style.FILL);
                c.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mLinePaint);
            }
            x += size + gap;
            c.drawText(set.getLabel(), x, y, mAxisPaint);
            x += mAxisPaint.measureText(set.getLabel()) + gap * 3;
        }
    }
}
