/*
 * Draws a crop frame over a video: the largest centred rectangle of the set width-to-height ratio
 * that fits the view. Everything outside the frame is dimmed, and the frame has a white outline.
 * updateFrame recomputes the frame on size changes and in setAspect. onDraw paints it, and
 * getCutArrString reports it in view pixels.
 */
package dhf.lib.common.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 裁剪框：在视频上方画出居中的、按宽高比的框，框外变暗
 */
public class CutView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF frame = new RectF();

    private final Path maskPath = new Path();

    /**
     * 宽 / 高
     */
    private float aspect = 1F;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Semi-transparent black for the area outside the frame.
        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setAspect(float aspect) {
        // Zero or negative ratios are ignored, which also keeps updateFrame from dividing by zero.
        if (aspect > 0) {
            this.aspect = aspect;
            updateFrame();
            invalidate();
        }
    }

    /**
     * 裁剪框 "left,top,right,bottom"，单位为本视图的像素
     */
    public String getCutArrString() {
        // Rounded to whole pixels with an English locale so the number format does not vary, for
        // example "0,420,1080,1500".
        return String.format(Locale.ENGLISH, "%.0f,%.0f,%.0f,%.0f", frame.left, frame.top, frame.right, frame.bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        float width = getWidth();
        float height = getHeight();
        // Tries the full width first, then fits by height. A 1080×1920 view with aspect 0.5 wants
        // height 2160, which exceeds 1920, so the frame becomes 960×1920 with left 60.
        float frameWidth = width;
        float frameHeight = frameWidth / aspect;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = frameHeight * aspect;
        }
        // Before layout the size is 0, so the frame stays empty until onSizeChanged runs.
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        // EVEN_ODD turns the overlap of the two rectangles into a hole, so only the area outside
        // the frame is darkened.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
