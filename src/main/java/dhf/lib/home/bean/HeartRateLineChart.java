/*
 * A LineChart that draws through HearRateLineChartRendererModify instead of its default renderer
 * and passes a render callback on to it.
 */
package dhf.lib.home.bean;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 心率/血氧（小时、日）折线图
 */
public class HeartRateLineChart extends LineChart {
    private final HearRateLineChartRendererModify mModifyRenderer;

    public HeartRateLineChart(Context context) {
        super(context);
        mModifyRenderer = new HearRateLineChartRendererModify(this);
        // This overwrites the base chart's renderer field so that drawing goes through the custom
        // renderer. The typed field lets setRenderCallback reach it without a cast.
        mRenderer = mModifyRenderer;
    }

    public void setRenderCallback(HearRateLineChartRendererModify.RenderCallback callback) {
        mModifyRenderer.setRenderCallback(callback);
    }
}
