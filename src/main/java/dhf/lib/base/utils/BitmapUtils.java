/*
 * Produces new ARGB_8888 bitmaps cut to a circle or rounded rectangle by drawing an opaque mask,
 * then drawing the source with SRC_IN, which keeps source pixels only where the mask is. Null
 * input returns null, and the input bitmap is not modified.
 */
package dhf.lib.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片裁剪工具
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 以短边为直径裁剪成居中的圆形
     */
    public static Bitmap clippingCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps the area outside the mask transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the square crop on the longer side, e.g. a 300 x 200 source gives size 200, left
        // 50, top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 裁剪成圆角矩形，rx/ry 为圆角半径（像素），为 0 时是直角
     */
    public static Bitmap clippingRoundedRectangleBitmap(Bitmap bitmap, int rx, int ry) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, rx, ry, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Output keeps the source size; with rx = ry = 0 the mask covers every pixel.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
