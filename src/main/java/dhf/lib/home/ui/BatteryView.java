/*
 * Draws a battery icon whose fill follows a power value of 0–100, either lying horizontally with
 * the terminal on the right or standing upright with the terminal on top. Layout attributes supply
 * the outline color, orientation, power and corner radius, and the setters change these and
 * redraw. All sizes come from the measured view, with the stroke one twentieth of the width when
 * horizontal or of the height when vertical.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.home.R;

/**
 * 自定义样式的电池电量视图
 */
public class BatteryView extends View {

    /**
     * Both stay 0 until the first measure pass, and onMeasure refreshes them on each pass.
     */
    private int width;
    private int height;
    /**
     * 0 selects the horizontal drawing, and any other value selects the vertical one.
     */
    private int orientation;
    private int mColor; //电池边框颜色
    private int mPower; //电池包含电量
    private float radius; //电池边框弧度

    private Paint paint;
    public BatteryView(Context context) {
        this(context,null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        // Defaults are a white outline, horizontal layout, full power and square corners.
        mColor = mTypedArray.getColor(R.styleable.Battery_batteryColor, Color.WHITE);
        orientation = mTypedArray.getInt(R.styleable.Battery_batteryOrientation, 0);
        mPower = mTypedArray.getInt(R.styleable.Battery_batteryPower, 100);
        radius = mTypedArray.getDimension(R.styleable.Battery_batteryRadius, 0);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        mTypedArray.recycle();
        initPaint();
    }
    private void initPaint() {
        paint = new Paint();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {
            drawHorizontalBattery(canvas);
        } else {
            drawVerticalBattery(canvas);
        }
    }
    private void drawHorizontalBattery(Canvas canvas) {
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        // Example: width 200 and height 100 give cW 10 and space 5, so the outline is
        // (5,5,185,95). The stroke, centered on those edges, covers 0..190 and leaves 190..200 for
        // the terminal.
        float cW = width / 20f;
        int cH = height;
        float space = cW / 2;
        paint.setStrokeWidth(cW);
        RectF outlineRect = new RectF(space, space, width - cW - space, cH - space);
        if (radius > 0) {
            canvas.drawRoundRect(outlineRect, radius, radius, paint);
        } else {
            canvas.drawRect(outlineRect, paint);
        }
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        // The fill grows with power inside the stroke. With width 200 and power 50, right is
        // 180*50/100 = 90; at power 100 it reaches 180, the inner edge of the outline.
        float right = (width - cW * 2) * mPower / 100f;
        RectF fillRect = new RectF(cW, cW, right, cH - cW);
        // Power up to 10 uses one warning color, 11 to 20 another, and anything above 20 uses
        // white.
        if (mPower <= 10) {
            paint.setColor(Color.parseColor("#ec2c26"));
        }
        if (mPower > 10 && mPower <= 20) {
            paint.setColor(Color.parseColor("#f4b92c"));
        }
        if (mPower > 20) {
            paint.setColor(Color.WHITE);
        }
        if (radius > 0) {
            canvas.drawRoundRect(fillRect, radius, radius, paint);
        } else {
            canvas.drawRect(fillRect, paint);
        }
        // The terminal covers the middle half of the height within the last cW pixels, for example
        // (190,25,200,75).
        RectF terminalRect = new RectF(width - cW, height * 0.25f, width, height * 0.75f);
        paint.setColor(mColor);
        canvas.drawRect(terminalRect, paint);
    }

    /**
     * 绘制垂直的电池
     */
    private void drawVerticalBattery(Canvas canvas) {
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        float cW = height / 20f;
        float space = cW / 2;
        paint.setStrokeWidth(cW);
        // The terminal height is rounded to whole pixels, and the body starts below it.
        int ts = (int) (cW + 0.5f);
        RectF outlineRect = new RectF(space, ts + space, width - space, height - space);
        canvas.drawRect(outlineRect, paint);
        paint.setStrokeWidth(0);
        // front is the empty gap above the fill. With height 200 and power 50, cW and ts are 10,
        // front is 180*50/100 = 90, and the fill spans 110..190.
        float front = (height - ts - cW) * (100 - mPower) / 100f;
        RectF fillRect = new RectF(cW, ts + cW + front, width - cW, height - cW);
        paint.setStyle(Paint.Style.FILL);
        // The paint color was not changed after the outline, so the fill and terminal use mColor.
        canvas.drawRect(fillRect, paint);
        RectF terminalRect = new RectF(width / 4f, 0, width * 0.75f, ts);
        canvas.drawRect(terminalRect, paint);
    }
    /**
     * 设置电池电量
     */
    public void setPower(int power) {
        this.mPower = power;
        // Negative input shows as full, and any other value is stored as given.
        if (mPower < 0) {
            mPower = 100;
        }
        invalidate();
    }

    /**
     * 设置电池颜色
     */
    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    /**
     * 设置电池圆角弧度
     */
    public void setRadius(float radiusDp) {
        // The input is in dp and is stored in pixels, matching the dimension read from attributes.
        this.radius = ConvertUtils.dp2px(radiusDp);
        invalidate();
    }

    /**
     * 返回当前电池电量
     */
    public int getPower() {
        return mPower;
    }
}
