package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the Jieli SDK class BmpConvert: converts a picture file into the raw picture
 * file a screen device shows. Here: an 8-byte header (type, 0, width, height as 16-bit big-endian
 * plus 2 reserved bytes) followed by the RGB565 pixels. Runs on a worker thread; the listener is
 * called on the main thread.
 */
public class BmpConvert {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public BmpConvert() {
    }

    public void bitmapConvert(int type, String inputPath, String outputPath, OnConvertListener listener) {
        if (executor.isShutdown()) executor = Executors.newSingleThreadExecutor();
        if (listener != null) mainHandler.post(() -> listener.onStart(inputPath));
        executor.execute(() -> {
            int result = 0;
            int w = 0, h = 0;
            Bitmap bitmap = inputPath == null ? null : BitmapFactory.decodeFile(inputPath);
            if (bitmap == null) {
                result = 1;
            } else {
                w = bitmap.getWidth();
                h = bitmap.getHeight();
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputPath))) {
                    out.write(new byte[]{(byte) type, 0, (byte) (w >> 8), (byte) w, (byte) (h >> 8), (byte) h, 0, 0});
                    int[] row = new int[w];
                    for (int y = 0; y < h; y++) {
                        bitmap.getPixels(row, 0, w, 0, y, w, 1);
                        for (int c : row) {
                            int rgb565 = ((c >> 8) & 0xF800) | ((c >> 5) & 0x07E0) | ((c >> 3) & 0x001F);
                            out.write(rgb565 >> 8);
                            out.write(rgb565);
                        }
                    }
                } catch (IOException e) {
                    result = 2;
                }
            }
            final ConvertResult convertResult = new ConvertResult(result, outputPath, w, h);
            final boolean ok = result == 0;
            if (listener != null) {
                mainHandler.post(() -> {
                    listener.onStop(convertResult, outputPath);
                    listener.onStop(ok, outputPath);
                });
            }
        });
    }

    public void release() {
        executor.shutdown();
    }
}
