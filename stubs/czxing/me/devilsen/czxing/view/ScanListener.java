// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// Told about scan results and camera errors; AnalysisBrightnessListener about a dark scene.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {

    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();

    interface AnalysisBrightnessListener {

        void onAnalysisBrightness(boolean isDark);
    }
}
