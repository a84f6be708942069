package com.jieli.jl_fatfs.interfaces;

/**
 * Stands in for the Jieli SDK interface OnFatFileProgressListener: progress of a file written to
 * or deleted from the device's file system (onStop result 0 = success).
 */
public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
