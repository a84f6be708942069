package com.jieli.jl_filebrowse;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.simulated.SimulatedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Jieli SDK class FileBrowseManager (jl_filebrowse generation): browsing and
 * deleting files in the storages of the connected device. The simulated earbuds have no storage
 * online: the list of online storages is empty, browsing fails (onFileReadFailed) and deleting
 * reports an error per file and then finishes, all on the main thread. A screen charging case in
 * use has its card online, whose songs can be deleted; a device with a card of photos (the sound
 * box) has it online too: reading it lists the photos into the card's folder, and they can be deleted.
 */
public class FileBrowseManager {
    public static final int ERR_NO_STORAGE = 1;

    private static final FileBrowseManager instance = new FileBrowseManager();
    private final List<FileObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<SDCardBean, Folder> currentFolders = new HashMap<>();

    public static FileBrowseManager getInstance() {
        return instance;
    }

    /** A folder being read and the files read in it so far. */
    public static class Folder {
        private final List<FileStruct> childFileStructs = new ArrayList<>();

        public List<FileStruct> getChildFileStructs() {
            return childFileStructs;
        }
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

    public synchronized Folder getCurrentReadFile(SDCardBean sdCardBean) {
        Folder folder = currentFolders.get(sdCardBean);
        if (folder == null) {
            folder = new Folder();
            currentFolders.put(sdCardBean, folder);
        }
        return folder;
    }

    public void loadMore(SDCardBean sdCardBean) {
        if (photoCard(sdCardBean)) readPhotos(sdCardBean);
        else failRead();
    }

    public void appenBrowse(FileStruct fileStruct, SDCardBean sdCardBean) {
        failRead();
    }

    private static boolean photoCard(SDCardBean sdCardBean) {
        SimulatedDevice d = SimulatedDevice.get();
        return d.photoCard && sdCardBean != null && SimulatedDevice.CARD_NAME.equals(sdCardBean.getName()) && d.cardOnline(sdCardBean.getDevice());
    }

    /** Reads the card's files into its folder, then tells the observers, on the main thread. */
    private void readPhotos(SDCardBean sdCardBean) {
        SimulatedDevice d = SimulatedDevice.get();
        List<FileStruct> files = new ArrayList<>();
        List<String> names = new ArrayList<>(d.photos);
        for (int i = 0; i < names.size(); i++) files.add(new FileStruct(true, true, i + 1, (short) (i + 1), names.get(i), 0));
        d.post(() -> {
            Folder folder = getCurrentReadFile(sdCardBean);
            synchronized (this) {
                folder.childFileStructs.clear();
                folder.childFileStructs.addAll(files);
            }
            for (FileObserver o : observers) o.onFileReadStart();
            for (FileObserver o : observers) o.onFileReceiver(files);
            for (FileObserver o : observers) o.onFileReadStop(true);
        });
    }

    public synchronized void backBrowse(SDCardBean sdCardBean) {
        currentFolders.remove(sdCardBean);
    }

    public void deleteFile(SDCardBean sdCardBean, List<FileStruct> files, DeleteCallback callback) {
        deleteFile(sdCardBean, files, false, callback);
    }

    public void deleteFile(SDCardBean sdCardBean, List<FileStruct> files, boolean isFormat, DeleteCallback callback) {
        if (callback == null) return;
        SimulatedDevice d = SimulatedDevice.get();
        boolean card = sdCardBean != null && SimulatedDevice.CARD_NAME.equals(sdCardBean.getName()) && d.cardOnline(sdCardBean.getDevice());
        d.post(() -> {
            if (files != null) {
                for (FileStruct f : files) {
                    if (card && d.cardFiles().remove(f.getName())) callback.onSuccess(f);
                    else callback.onError(ERR_NO_STORAGE, f);
                }
            }
            callback.onFinish();
        });
    }

    private void failRead() {
        SimulatedDevice.get().post(() -> {
            for (FileObserver o : observers) o.onFileReadFailed(ERR_NO_STORAGE);
        });
    }
}
