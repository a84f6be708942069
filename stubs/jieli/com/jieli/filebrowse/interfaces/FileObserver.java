package com.jieli.filebrowse.interfaces;

import com.jieli.filebrowse.bean.FileStruct;
import com.jieli.filebrowse.bean.SDCardBean;

import java.util.List;

/**
 * Stands in for the Jieli SDK interface FileObserver (filebrowse generation): results of browsing a
 * device storage (files read, reading started / stopped / failed, storages changed, playing).
 */
public interface FileObserver {
    void onFileReceiver(List<FileStruct> fileStructs);

    void onFileReadStop(boolean isEnd);

    void onFileReadStart();

    void onFileReadFailed(int reason);

    void onSdCardStatusChange(List<SDCardBean> onlineCards);

    void OnFlayCallback(boolean success);
}
