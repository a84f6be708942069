// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// The scanner view: it shows the scan box over a dark background and keeps the camera, scan and
// torch states it is switched to. This stand-in has no camera preview, so it finds no codes by
// itself and never reports brightness; codes come from pictures through BarcodeReader.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScanView extends FrameLayout {

    private final ScanBoxView mScanBoxView;
    private ScanListener mScanListener;
    private ScanListener.AnalysisBrightnessListener mBrightnessListener;
    private boolean mCameraOpen;
    private boolean mScanning;
    private boolean mFlashlightOn;
    private boolean mBanZoom;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return mScanBoxView;
    }

    public void setScanListener(ScanListener listener) {
        mScanListener = listener;
    }

    public void setAnalysisBrightnessListener(ScanListener.AnalysisBrightnessListener listener) {
        mBrightnessListener = listener;
    }

    public void setBanZoom(boolean banZoom) {
        mBanZoom = banZoom;
    }

    public void openCamera() {
        mCameraOpen = true;
    }

    public void closeCamera() {
        mScanning = false;
        mFlashlightOn = false;
        mCameraOpen = false;
        mScanBoxView.setScanning(false);
    }

    public void startScan() {
        mScanning = mCameraOpen;
        mScanBoxView.setScanning(mScanning);
    }

    public void stopScan() {
        mScanning = false;
        mScanBoxView.setScanning(false);
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOpen;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        closeCamera();
        mScanListener = null;
        mBrightnessListener = null;
    }
}
