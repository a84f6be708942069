// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// the data of a candle chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleData extends ChartData<ICandleDataSet> {

    public CandleData() {
        super();
    }
}
