package com.jieli.lib.gif.model;

/**
 * Stands in for the Jieli SDK class GifBin: the converted animation file.
 */
public class GifBin {
    private final String path;

    public GifBin(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
