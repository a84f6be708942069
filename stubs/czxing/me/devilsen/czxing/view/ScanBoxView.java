// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// The scan box: a mask around a square box, corner marks, a scan line while scanning and a notice
// text below the box.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBox = new Rect();
    private int mMaskColor = Color.parseColor("#33000000");
    private int mCornerColor = Color.WHITE;
    private int[] mScanLineColors = new int[] {Color.WHITE, Color.WHITE};
    private int mBoxTopOffset;
    private int mBoxWidth;
    private int mBoxHeight;
    private String mNoticeText;
    private boolean mShowFlashLightIcon = true;
    private boolean mScanning;

    public ScanBoxView(Context context) {
        super(context);
        int side = dp(200);
        mBoxWidth = side;
        mBoxHeight = side;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setMaskColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    public void setBoxTopOffset(int offset) {
        mBoxTopOffset = offset;
        invalidate();
    }

    public void setBorderSize(int width, int height) {
        if (width > 0 && height > 0) {
            mBoxWidth = width;
            mBoxHeight = height;
            invalidate();
        }
    }

    public void setCornerColor(int color) {
        mCornerColor = color;
        invalidate();
    }

    public void setScanLineColor(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return;
        }
        int[] c = new int[Math.max(2, colors.size())];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(Math.min(i, colors.size() - 1));
        }
        mScanLineColors = c;
        invalidate();
    }

    /**
     * The flag is stored but onDraw never reads it, and no flashlight icon is drawn at all in this
     * stub, unlike the library, which draws a torch icon in the scan box.
     */
    public void invisibleFlashLightIcon() {
        mShowFlashLightIcon = false;
        invalidate();
    }

    public void setScanNoticeText(String text) {
        mNoticeText = text;
        invalidate();
    }

    void setScanning(boolean scanning) {
        mScanning = scanning;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int boxW = Math.min(mBoxWidth, w);
        int boxH = Math.min(mBoxHeight, h);
        int left = (w - boxW) / 2;
        int top = Math.max(0, (h - boxH) / 2 + mBoxTopOffset);
        mBox.set(left, top, left + boxW, top + boxH);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, w, mBox.top, mPaint);
        canvas.drawRect(0, mBox.top, mBox.left, mBox.bottom, mPaint);
        canvas.drawRect(mBox.right, mBox.top, w, mBox.bottom, mPaint);
        canvas.drawRect(0, mBox.bottom, w, h, mPaint);

        int len = dp(16);
        int thick = dp(3);
        mPaint.setColor(mCornerColor);
        canvas.drawRect(mBox.left, mBox.top, mBox.left + len, mBox.top + thick, mPaint);
        canvas.drawRect(mBox.left, mBox.top, mBox.left + thick, mBox.top + len, mPaint);
        canvas.drawRect(mBox.right - len, mBox.top, mBox.right, mBox.top + thick, mPaint);
        canvas.drawRect(mBox.right - thick, mBox.top, mBox.right, mBox.top + len, mPaint);
        canvas.drawRect(mBox.left, mBox.bottom - thick, mBox.left + len, mBox.bottom, mPaint);
        canvas.drawRect(mBox.left, mBox.bottom - len, mBox.left + thick, mBox.bottom, mPaint);
        canvas.drawRect(mBox.right - len, mBox.bottom - thick, mBox.right, mBox.bottom, mPaint);
        canvas.drawRect(mBox.right - thick, mBox.bottom - len, mBox.right, mBox.bottom, mPaint);

        if (mScanning) {
            // The scan line stays fixed at the middle of the box in this stub, unlike the library,
            // where the line keeps moving up and down the box while scanning.
            int lineY = mBox.top + mBox.height() / 2;
            mPaint.setShader(new LinearGradient(mBox.left, lineY, mBox.right, lineY, mScanLineColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(mBox.left + thick, lineY - dp(1), mBox.right - thick, lineY + dp(1), mPaint);
            mPaint.setShader(null);
        }

        if (mNoticeText != null && !mNoticeText.isEmpty()) {
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(14));
            canvas.drawText(mNoticeText, w / 2f, mBox.bottom + dp(28), mPaint);
        }
    }
}
