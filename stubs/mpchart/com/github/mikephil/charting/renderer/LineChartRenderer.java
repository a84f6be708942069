// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// draws line data sets (line, fill, circles) and the highlight of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws every entry, ignoring the visible range and animation phase that MPAndroidChart's renderer
 * applies.
 */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart) {
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** Pixel positions {x0, y0, x1, y1, ...} of the set's entries. */
    protected float[] getPixels(ILineDataSet dataSet) {
        float[] pts = new float[dataSet.getEntryCount() * 2];
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = getPixels(dataSet);
        Path line = new Path();
        for (int i = 0; i < pts.length; i += 2) {
            if (i == 0) {
                line.moveTo(pts[0], pts[1]);
            } else if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(pts[i], pts[i - 1]);
                line.lineTo(pts[i], pts[i + 1]);
            } else {
                line.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (dataSet.isDrawFilledEnabled()) {
            drawFilledPath(c, dataSet, line, pts);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(line, mRenderPaint);
        if (dataSet.isDrawCirclesEnabled()) {
            drawCircles(c, dataSet, pts);
        }
    }

    protected void drawFilledPath(Canvas c, ILineDataSet dataSet, Path line, float[] pts) {
        // A null fill formatter falls back to the axis minimum here; MPAndroidChart's LineDataSet
        // puts a DefaultFillFormatter in place of null instead.
        float fillMin = dataSet.getFillFormatter() != null
                ? dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart)
                : mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        float[] bottom = new float[] {0f, fillMin};
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(bottom);
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], bottom[1]);
        fill.lineTo(pts[0], bottom[1]);
        fill.close();
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            RectF content = mChart.getContentRect();
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            mRenderPaint.setAlpha(dataSet.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet dataSet, float[] pts) {
        float radius = Utils.convertDpToPixel(dataSet.getCircleRadius());
        float hole = Utils.convertDpToPixel(dataSet.getCircleHoleRadius());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pts.length; i += 2) {
            mRenderPaint.setColor(dataSet.getCircleColor(i / 2));
            c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
            if (dataSet.isDrawCircleHoleEnabled() && hole < radius) {
                mRenderPaint.setColor(dataSet.getCircleHoleColor());
                c.drawCircle(pts[i], pts[i + 1], hole, mRenderPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        RectF content = mChart.getContentRect();
        for (Highlight h : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) {
                continue;
            }
            float[] pt = new float[] {e.getX(), e.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            // The highlight width is fixed at 1 dp and a 3 dp dot marks the entry, with no
            // horizontal line; MPAndroidChart uses the set's highlight width, draws no dot and
            // adds a horizontal line by default.
            c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
            mHighlightPaint.setStyle(Paint.Style.FILL);
            c.drawCircle(pt[0], pt[1], Utils.convertDpToPixel(3f), mHighlightPaint);
        }
    }
}
