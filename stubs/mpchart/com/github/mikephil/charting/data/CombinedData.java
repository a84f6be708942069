// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// line and candle data shown together; sub data are indexed line first, then candle.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps line and candle data; each setData rebuilds the flat set list, line sets first, and
 * highlights resolve through the sub data picked by their data index.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        rebuild();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        rebuild();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public List<ChartData> getAllData() {
        List<ChartData> data = new ArrayList<>();
        if (mLineData != null) data.add(mLineData);
        if (mCandleData != null) data.add(mCandleData);
        return data;
    }

    public ChartData getDataByIndex(int index) {
        List<ChartData> all = getAllData();
        return index >= 0 && index < all.size() ? all.get(index) : null;
    }

    private void rebuild() {
        mDataSets.clear();
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        if (mCandleData != null) mDataSets.addAll(mCandleData.getDataSets());
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        ChartData data = getDataByIndex(highlight.getDataIndex());
        return data == null ? null : data.getEntryForHighlight(highlight);
    }
}
