// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// draws the line data (through a LineChartRenderer) and then the candle data of a combined chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs only the chart and draws just line then candle data; MPAndroidChart's renderer also takes
 * an animator and viewport handler and draws bar, bubble and scatter data.
 */
public class CombinedChartRenderer extends DataRenderer {

    private final CombinedChart mChart;
    private final LineChartRenderer mLineRenderer;

    public CombinedChartRenderer(CombinedChart chart) {
        mChart = chart;
        mLineRenderer = new LineChartRenderer(chart);
    }

    @Override
    public void drawData(Canvas c) {
        mLineRenderer.drawData(c);
        CombinedData data = mChart.getData();
        CandleData candleData = data == null ? null : data.getCandleData();
        if (candleData == null) {
            return;
        }
        for (ICandleDataSet set : candleData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawCandles(c, set);
            }
        }
    }

    private void drawCandles(Canvas c, ICandleDataSet set) {
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        float half = 0.5f - set.getBarSpace();
        // One set color serves both shadow and body, unlike MPAndroidChart, which uses increasing,
        // decreasing and shadow colors.
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float[] shadow = new float[] {e.getX(), e.getHigh(), e.getX(), e.getLow()};
            t.pointValuesToPixel(shadow);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);
            float[] body = new float[] {e.getX() - half, Math.max(e.getOpen(), e.getClose()),
                    e.getX() + half, Math.min(e.getOpen(), e.getClose())};
            t.pointValuesToPixel(body);
            mRenderPaint.setStyle(Paint.Style.FILL);
            c.drawRect(body[0], body[1], body[2], Math.max(body[3], body[1] + 1f), mRenderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedData data = mChart.getData();
        if (data == null || indices == null) {
            return;
        }
        List<Highlight> lineHighlights = new ArrayList<>();
        RectF content = mChart.getContentRect();
        for (Highlight h : indices) {
            Object part = data.getDataByIndex(h.getDataIndex());
            if (part == data.getLineData()) {
                lineHighlights.add(h);
            } else if (part != null && part == data.getCandleData()) {
                ICandleDataSet set = data.getCandleData().getDataSetByIndex(h.getDataSetIndex());
                if (set == null) {
                    continue;
                }
                float[] pt = new float[] {h.getX(), 0f};
                mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                // The candle highlight is a vertical line only; MPAndroidChart adds a horizontal
                // one by default.
                c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
            }
        }
        mLineRenderer.drawHighlighted(c, lineHighlights.toArray(new Highlight[0]));
    }
}
