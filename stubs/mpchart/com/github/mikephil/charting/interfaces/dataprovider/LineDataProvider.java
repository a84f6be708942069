// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// what a line renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {

    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency dependency);

    Transformer getTransformer(YAxis.AxisDependency dependency);

    RectF getContentRect();
}
