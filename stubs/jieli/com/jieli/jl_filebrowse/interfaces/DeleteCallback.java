package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;

/**
 * Stands in for the Jieli SDK interface DeleteCallback: result of deleting files from a device
 * storage (per file, then finished).
 */
public interface DeleteCallback {
    void onSuccess(FileStruct fileStruct);

    void onError(int code, FileStruct fileStruct);

    void onFinish();
}
