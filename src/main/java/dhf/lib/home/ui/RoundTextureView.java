/*
 * Clips whatever the superclass draws in dispatchDraw to a rounded rectangle of radius mRadius,
 * which starts from the default_radius dimension and can be changed with setRadius. Each draw pass
 * renders the content into an offscreen bitmap, masks it with a white rounded rectangle using
 * SRC_IN, and draws the result onto the real canvas.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.TextureView;

import dhf.lib.home.R;

public class RoundTextureView extends TextureView {

    private float mRadius;

    public RoundTextureView(Context context) {
        super(context);
        init(null, 0);
    }

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RoundTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // The attribute set and style are not read, so XML attributes do not change the radius;
        // only setRadius does.
        mRadius = getResources().getDimension(R.dimen.default_radius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 创建一个Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // 创建一个蒙层
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = mRadius;
        mask.setColor(Color.WHITE);
        bitmapCanvas.drawRoundRect(rectF, roundPx, roundPx, mask);
        // With SRC_IN, content pixels survive only where the mask is opaque, so corners outside
        // the rounded rectangle become transparent.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap content = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // 调用父类的dispatchDraw方法，绘制到带有蒙层的Bitmap上
        super.dispatchDraw(new Canvas(content));
        // Drawn onto the mask bitmap with the SRC_IN paint, so the rounded shape cuts the content.
        bitmapCanvas.drawBitmap(content, 0, 0, mask);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public void setRadius(float radius) {
        this.mRadius = radius;
        // invalidate triggers a new draw so the new radius is applied.
        invalidate();
    }
}
