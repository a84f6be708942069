package com.jieli.jl_fatfs.model;

/**
 * Stands in for the Jieli SDK class FatFile: a file in the device's (watch) file system.
 */
public class FatFile {
    private final String name;
    private final String path;
    private final long size;

    public FatFile(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FatFile{name='" + name + "', path='" + path + "', size=" + size + "}";
    }
}
