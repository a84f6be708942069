/*
 * A LineDataSet with two extra values for a renderer to read: a flag that says whether to draw the
 * selected point's circle, and a resting rate. Both are set after construction, and until then the
 * flag is false and the rate is 0.
 */
package dhf.lib.home.bean;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * 心率折线数据：静息心率、是否绘制数据点
 */
public class HeartRateLineDataSet extends LineDataSet {
    private boolean drawSelectedCircleEnable;
    private int restingRate;

    public HeartRateLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawSelectedCircleEnable(boolean enable) {
        this.drawSelectedCircleEnable = enable;
    }

    public boolean isDrawSelectedCircleEnable() {
        return drawSelectedCircleEnable;
    }

    public void setRestingRate(int restingRate) {
        this.restingRate = restingRate;
    }

    public int getRestingRate() {
        return restingRate;
    }
}
