package com.jieli.filebrowse;

import com.jieli.filebrowse.bean.FileStruct;
import com.jieli.filebrowse.bean.SDCardBean;
import com.jieli.filebrowse.interfaces.FileObserver;
import com.jieli.simulated.SimulatedDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Jieli SDK class FileBrowseManager (filebrowse generation): browsing the
 * storages of the connected device. The simulated earbuds have no storage online, so the list of
 * online storages is empty and browsing a storage fails (onFileReadFailed) on the observers, on
 * the main thread.
 */
public class FileBrowseManager {
    public static final int ERR_NO_STORAGE = 1;

    private static final FileBrowseManager instance = new FileBrowseManager();
    private final List<FileObserver> observers = new CopyOnWriteArrayList<>();
    private final List<FileStruct> cache = new ArrayList<>();
    private volatile boolean reading;

    public static FileBrowseManager getInstance() {
        return instance;
    }

    public void addFileObserver(FileObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeFileObserver(FileObserver observer) {
        observers.remove(observer);
    }

    public List<SDCardBean> getOnlineDev() {
        return new ArrayList<>();
    }

    public boolean isReading() {
        return reading;
    }

    public void cleanCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void loadMore(SDCardBean sdCardBean) {
        browse(sdCardBean);
    }

    public void appenBrowse(FileStruct fileStruct, SDCardBean sdCardBean) {
        browse(sdCardBean);
    }

    private void browse(SDCardBean sdCardBean) {
        SimulatedDevice.get().post(() -> {
            for (FileObserver o : observers) o.onFileReadFailed(ERR_NO_STORAGE);
        });
    }
}
