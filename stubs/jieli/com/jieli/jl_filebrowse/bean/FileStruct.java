package com.jieli.jl_filebrowse.bean;

/**
 * Stands in for the Jieli SDK class FileStruct (jl_filebrowse generation): one file or folder in a
 * device storage (cluster, number, name, storage index).
 */
public class FileStruct {
    private final boolean file;
    private final boolean unicode;
    private final int cluster;
    private final short fileNum;
    private final String name;
    private final int devIndex;

    public FileStruct(boolean file, boolean unicode, int cluster, short fileNum, String name, int devIndex) {
        this.file = file;
        this.unicode = unicode;
        this.cluster = cluster;
        this.fileNum = fileNum;
        this.name = name;
        this.devIndex = devIndex;
    }

    public boolean isFile() {
        return file;
    }

    public int getCluster() {
        return cluster;
    }

    public short getFileNum() {
        return fileNum;
    }

    public String getName() {
        return name;
    }

    public int getDevIndex() {
        return devIndex;
    }

    @Override
    public String toString() {
        return "FileStruct{name='" + name + "', file=" + file + ", cluster=" + cluster + ", fileNum=" + fileNum + "}";
    }
}
