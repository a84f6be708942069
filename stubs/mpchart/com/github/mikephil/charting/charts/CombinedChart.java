// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// a chart of line and candle data together.
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/**
 * Chart of combined line and candle data; the full-bar highlight flag is stored but never read.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {

    private boolean mHighlightFullBarEnabled = false;

    public CombinedChart(Context context) {
        super(context);
        mRenderer = new CombinedChartRenderer(this);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }
}
