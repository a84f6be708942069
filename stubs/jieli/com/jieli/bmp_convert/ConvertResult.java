package com.jieli.bmp_convert;

/**
 * Stands in for the Jieli SDK class ConvertResult: outcome of one image conversion (result
 * code, output path, size).
 */
public class ConvertResult {
    private final int result;
    private final String outPath;
    private final int width;
    private final int height;

    public ConvertResult(int result, String outPath, int width, int height) {
        this.result = result;
        this.outPath = outPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ConvertResult{result=" + result + ", outPath='" + outPath + "', width=" + width + ", height=" + height + "}";
    }
}
