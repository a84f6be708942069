// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// gives the y value a line data set is filled down to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
