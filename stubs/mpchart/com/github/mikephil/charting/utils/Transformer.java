// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven does not serve:
// maps chart values (x, y) to pixels inside the chart's content rectangle and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final RectF mContent = new RectF();
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public void prepare(RectF content, float xMin, float xMax, float yMin, float yMax) {
        mContent.set(content);
        mXMin = xMin;
        mXRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    /** Turns value pairs {x0, y0, x1, y1, ...} into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mContent.left + (pts[i] - mXMin) / mXRange * mContent.width();
            pts[i + 1] = mContent.bottom - (pts[i + 1] - mYMin) / mYRange * mContent.height();
        }
    }

    public float pixelToValueX(float px) {
        return mXMin + (px - mContent.left) / (mContent.width() == 0f ? 1f : mContent.width()) * mXRange;
    }
}
