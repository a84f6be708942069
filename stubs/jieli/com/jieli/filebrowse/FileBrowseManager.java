package com.jieli.filebrowse;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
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
 * the main thread. A screen charging case in use has its card online: browsing it lists its songs.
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
        List<SDCardBean> list = new ArrayList<>();
        BluetoothDevice using = RCSPController.getInstance().getUsingDevice();
        if (SimulatedDevice.get().cardOnline(using)) list.add(new SDCardBean(using, 0, SimulatedDevice.CARD_NAME));
        return list;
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
        SimulatedDevice d = SimulatedDevice.get();
        if (sdCardBean != null && SimulatedDevice.CARD_NAME.equals(sdCardBean.getName()) && d.cardOnline(sdCardBean.getDevice())) {
            List<FileStruct> files = new ArrayList<>();
            for (String song : d.songs) files.add(new FileStruct(true, true, d.songs.indexOf(song) + 1, (short) (d.songs.indexOf(song) + 1), song, 0));
            reading = true;
            d.post(() -> {
                for (FileObserver o : observers) o.onFileReadStart();
                for (FileObserver o : observers) o.onFileReceiver(files);
                reading = false;
                for (FileObserver o : observers) o.onFileReadStop(true);
            });
            return;
        }
        d.post(() -> {
            for (FileObserver o : observers) o.onFileReadFailed(ERR_NO_STORAGE);
        });
    }
}
