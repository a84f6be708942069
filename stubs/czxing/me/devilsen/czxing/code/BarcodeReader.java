// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// Finds a code in a bitmap with the ZXing core library (com.google.zxing:core): the pixels are
// read as luminance and decoded with ZXing's MultiFormatReader, first with the hybrid binarizer,
// then with the global histogram one. Returns null when no code is found.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeReader {

    private static final BarcodeReader sInstance = new BarcodeReader();

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private BarcodeReader() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    public static BarcodeReader getInstance() {
        return sInstance;
    }

    public CodeResult read(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            result = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        if (result == null) {
            return null;
        }
        return new CodeResult(result.getText(), BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
    }

    private Result decode(BinaryBitmap image) {
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(image, hints);
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
