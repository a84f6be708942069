package com.jieli.bmp_convert;

/**
 * Stands in for the Jieli SDK interface OnConvertListener: start and end of an image conversion
 * by BmpConvert (the detailed result first, then success and output path).
 */
public interface OnConvertListener {
    void onStart(String inputPath);

    void onStop(boolean success, String outputPath);

    void onStop(ConvertResult result, String outputPath);
}
