/*
 * Holds a drawable for a chart point and paints it into a given rectangle. Coordinates are
 * truncated to ints for setBounds, and a null drawable or canvas draws nothing.
 */
package dhf.lib.home.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 图表点的填充图（作为 Entry 的 data，由渲染器绘制）
 */
public class Fill {
    private final Drawable drawable;

    public Fill(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * 在指定区域绘制
     */
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        if (drawable == null || canvas == null) return;
        // The bounds are set on the held drawable itself before every draw.
        drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        drawable.draw(canvas);
    }
}
