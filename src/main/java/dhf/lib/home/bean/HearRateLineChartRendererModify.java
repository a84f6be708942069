package dhf.lib.home.bean;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import dhf.lib.home.utils.Fill;

/**
 * 心率/血氧折线图渲染：跳过无数据的点（Y_DEFAULT_EMPTY），
 * 高亮点用 Entry 附带的 Fill 绘制，并回调当前高亮的 x 和数据
 */
public class HearRateLineChartRendererModify extends LineChartRenderer {
    /**
     * 无数据点的 y 值
     */
    public static final float Y_DEFAULT_EMPTY = -10f;

    public interface RenderCallback {
        void onCurrentPointerPositionValueX(float x);

        void onHighLightX(Entry e);
    }

    private RenderCallback mRenderCallback;

    public HearRateLineChartRendererModify(LineDataProvider chart) {
        super(chart);
    }

    public void setRenderCallback(RenderCallback renderCallback) {
        this.mRenderCallback = renderCallback;
    }

    private static boolean isEmpty(Entry e) {
        return e == null || e.getY() <= Y_DEFAULT_EMPTY;
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = getPixels(dataSet);
        Path line = new Path();
        boolean started = false;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (isEmpty(e)) {
                started = false;
                continue;
            }
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (!started) {
                line.moveTo(x, y);
                started = true;
            } else {
                line.lineTo(x, y);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(line, mRenderPaint);
        if (dataSet.isDrawCirclesEnabled() || (dataSet instanceof HeartRateLineDataSet && ((HeartRateLineDataSet) dataSet).isDrawSelectedCircleEnable())) {
            float radius = Utils.convertDpToPixel(dataSet.getCircleRadius());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                if (isEmpty(dataSet.getEntryForIndex(i))) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mRenderPaint);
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
            if (set == null) continue;
            Entry e = set.getEntryForXValue(h.getX(), Float.NaN);
            float[] pt = new float[]{h.getX(), e == null || isEmpty(e) ? mChart.getAxis(set.getAxisDependency()).getAxisMinimum() : e.getY()};
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            t.pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
            if (e != null && !isEmpty(e)) {
                float r = Utils.convertDpToPixel(5f);
                if (e.getData() instanceof Fill[] && ((Fill[]) e.getData()).length > 0) {
                    ((Fill[]) e.getData())[0].draw(c, pt[0] - r, pt[1] - r, pt[0] + r, pt[1] + r);
                } else {
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    c.drawCircle(pt[0], pt[1], r, mHighlightPaint);
                }
            }
            if (mRenderCallback != null) {
                mRenderCallback.onCurrentPointerPositionValueX(h.getX());
                mRenderCallback.onHighLightX(e == null || isEmpty(e) ? null : e);
            }
        }
    }
}
