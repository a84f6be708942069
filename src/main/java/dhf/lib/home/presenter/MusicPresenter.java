/*
 * Collects the music files on a remote device's storage by browsing its file tree through
 * FileBrowseManager, and reports the result through LiveData. syncBrowseFilesFromDevice picks the
 * online storage named "SD Card 0", clears earlier results and starts loading. The registered
 * observer passes each received batch to ScanMusic, which keeps music files, queues subdirectories
 * and asks for more pages. Every batch restarts a one-second timer, so a success event reaches
 * scanMusicInfoMLD only after batches stop arriving. Separately, isOnLine posts to deviceOnLineMLD
 * whether that storage is present.
 */
package dhf.lib.home.presenter;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.filebrowse.FileBrowseManager;
import com.jieli.filebrowse.bean.FileStruct;
import com.jieli.filebrowse.bean.SDCardBean;
import com.jieli.filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 音乐功能
 */
public class MusicPresenter {

    private final static String TAG = MusicPresenter.class.getSimpleName();
    private static volatile MusicPresenter instance;

    /**
     * Double-checked locking on the volatile field makes every caller of this method share one
     * instance, and so one observer registration.
     */
    public static MusicPresenter getInstance() {
        if (null == instance) {
            synchronized (MusicPresenter.class) {
                if (null == instance) {
                    instance = new MusicPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 设备音乐信息
     */
    public final MutableLiveData<DeviceMusicInfo> scanMusicInfoMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deviceOnLineMLD = new MutableLiveData<>(false); //设备在线返回
    /**
     * This is the debounce target: it posts a success event with an empty message once no batch
     * has arrived for the delay.
     */
    private final Runnable scanMusicRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.d(TAG, "scanMusicInfoMLD -- " + mDeviceMusics.size());
            postSuccessValue("");
        }
    };
    /**
     * The observer drives the scan. Received batches feed ScanMusic, while a read stop, a read
     * failure or a storage change clears isReading.
     */
    private final FileObserver fileObserver = new FileObserver() {
        @Override
        public void onFileReceiver(List<FileStruct> list) {
            KLog.d(TAG, "-- 文件列表 : " + Arrays.toString(list.toArray()));
            ScanMusic(list);
            // Each batch cancels the pending runnable and schedules it again. For example, batches
            // at 0, 400 and 900 ms give a single success event at 1900 ms.
            postDelayedRunnable(1000);
        }

        @Override
        public void onFileReadStop(boolean brokenRecovery) {
            KLog.d(TAG, "-- 文件列表读取结束 --");
            KLog.d(TAG, "Music : " + Arrays.toString(mDeviceMusics.toArray()));
            isReading = false;
        }

        @Override
        public void onFileReadStart() {
            KLog.d(TAG, "-- 开始文件列表读取 --");
        }

        @Override
        public void onFileReadFailed(int errCode) {
            isReading = false;
            KLog.d(TAG, "-- 文件列表读取失败 Error : " + errCode);
        }

        @Override
        public void onSdCardStatusChange(List<SDCardBean> list) {
            KLog.d(TAG, "-- 在线设备有变化 : " + Arrays.toString(list.toArray()));
            isReading = false;
        }

        @Override
        public void OnFlayCallback(boolean success) {
            KLog.d(TAG, "-- 歌曲点播回调 : " + success);
        }
    };

    /**
     * 获取目录文件结构
     */
    private final List<LocalMusicInfo> mDeviceMusics = new ArrayList<>(); //点播的目录
    /**
     * This list stays index-parallel with mDeviceMusics: ScanMusic appends to both together, so
     * entry i of each list describes the same file.
     */
    private final List<FileStruct> mMusicFileStructs = new ArrayList<>();
    /**
     * Holds the storage being browsed, set by syncBrowseFilesFromDevice. While it is null,
     * ScanMusic neither browses subdirectories nor loads more pages.
     */
    private SDCardBean mSdCardBean;
    /**
     * This is a lazily filled cache for getRcspSdCardBean.
     */
    private com.jieli.jl_filebrowse.bean.SDCardBean rcspSdCardBean;
    private List<SDCardBean> mSDCardBeans;
    private boolean isReading = false;
    private boolean sdCardIsOnline = false;

    /**
     * syncBrowseFilesFromDevice, isOnLine and ScanMusic call addFileObserver again with this same
     * observer.
     */
    public MusicPresenter() {
        FileBrowseManager.getInstance().addFileObserver(fileObserver);
    }

    /**
     * The shared instance survives this call, and a later sync registers the observer again.
     */
    public void release() {
        FileBrowseManager.getInstance().removeFileObserver(fileObserver);
        mMusicFileStructs.clear();
        mDeviceMusics.clear();
        mMusicFileStructs.clear();
    }

    /**
     * Returns the internal list itself, so the caller sees later scans clear and refill it.
     */
    public List<LocalMusicInfo> getDeviceMusics() {
        return mDeviceMusics;
    }

    public List<FileStruct> getDeviceFileStructs() {
        return mMusicFileStructs;
    }

    //同步设备远程音乐信息
    public synchronized void syncBrowseFilesFromDevice() {
        KLog.d(TAG, "isReading - " + isReading);
        // Registering again here means a sync still receives callbacks after release has removed
        // the observer.
        FileBrowseManager.getInstance().addFileObserver(fileObserver);
        //注册远程目录回调，获取回调
        isReading = true;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();

        // When the current device is not the D12 storehouse device, this returns without posting
        // any event.
        if (!BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(), usingDevice)) {
            return;
        }

        mSDCardBeans = FileBrowseManager.getInstance().getOnlineDev();

        // A null storage list or no current device produces a failed event carrying the localized
        // "not online" text.
        if (mSDCardBeans == null || RCSPController.getInstance().getUsingDevice() == null) {
            isReading = false;
            KLog.d(TAG, "没有在线设备 - mSDCardBeans");
            postFailedValue(BaseApplication.getInstance().getString(R.string.d12_not_on_line_dev));
            return;
        }

        KLog.d(TAG, RCSPController.getInstance().getUsingDevice().getAddress() + ", " + RCSPController.getInstance().getUsingDevice().getName());

        KLog.d(TAG, mSDCardBeans.size());
        // An empty storage list ends the sync without posting any event.
        if (mSDCardBeans.size() < 1) {
            isReading = false;
            return;
        }
        // Only a card named exactly "SD Card 0" is browsed. If none matches, nothing is browsed.
        mSdCardBean = null;
        // The loop does not break, so if several entries share that name, the last one is kept.
        for (SDCardBean mSDCardBean : mSDCardBeans) {
            if (mSDCardBean.getName().equals("SD Card 0")) {
                mSdCardBean = mSDCardBean;
            }
        }
        if (mSdCardBean != null) {
            // Clearing the cache and both lists makes each sync start from empty. loadMore
            // requests the first batch, which arrives through onFileReceiver.
            FileBrowseManager.getInstance().cleanCache();
            mDeviceMusics.clear();
            mMusicFileStructs.clear();
            KLog.d(TAG, "加载更多");
            FileBrowseManager.getInstance().loadMore(mSdCardBean);
        }
    }

    /**
     * Posts true only when the storehouse is connected, is also the current device, and its online
     * list contains "SD Card 0". Every other path posts false.
     */
    public synchronized void isOnLine() {
        sdCardIsOnline = false;
        FileBrowseManager.getInstance().addFileObserver(fileObserver);
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (D12Manager.getInstance().getD12Device().isStorehouseConnected()
                && BluetoothUtil.deviceEquals(usingDevice, D12Manager.getInstance().getD12Device().getStorehouseDevice())) {

            List<SDCardBean> onlineDev = FileBrowseManager.getInstance().getOnlineDev();
            if (onlineDev == null) {
                deviceOnLineMLD.postValue(sdCardIsOnline);
                return;
            }

            KLog.d(TAG, usingDevice);
            KLog.d(TAG, onlineDev.size());

            if (onlineDev.size() < 1) {
                // An empty list is queried once more right away before this gives up.
                onlineDev = FileBrowseManager.getInstance().getOnlineDev();
                if (onlineDev == null || onlineDev.size() < 1) {
                    deviceOnLineMLD.postValue(sdCardIsOnline);
                    return;
                }
            }
            for (SDCardBean mSDCardBean : onlineDev) {
                if (mSDCardBean.getName().equals("SD Card 0")) {
                    sdCardIsOnline = true;
                }
            }
        }
        deviceOnLineMLD.postValue(sdCardIsOnline);
    }

    /**
     * Reads the last value delivered to deviceOnLineMLD. Because isOnLine uses postValue, a value
     * it just posted becomes visible only after the main thread handles it.
     */
    public synchronized boolean isSdCardExists() {
        return Boolean.TRUE.equals(deviceOnLineMLD.getValue());
    }

    /**
     * A file is kept only when FileUtil.isMusic(name) is true and FileUtils.matchesPattern(name)
     * is false. A directory is handed back to FileBrowseManager to browse.
     */
    public void ScanMusic(List<FileStruct> fileStructList) {
        //扫描音乐信息
        FileBrowseManager.getInstance().addFileObserver(fileObserver);
        for (FileStruct mFileStruct : fileStructList) {
            if (mFileStruct.isFile()) {
                String name = mFileStruct.getName();
                if (FileUtil.isMusic(name) && !FileUtils.matchesPattern(name)) {
                    mDeviceMusics.add(new LocalMusicInfo(name));
                    mMusicFileStructs.add(mFileStruct);
                }
            } else {
                KLog.d(TAG, "-- ScanMusic 递归 --");
                if (mSdCardBean != null) {
                    // The directory's entries arrive later through onFileReceiver and come back
                    // into this method, so nested folders are walked level by level.
                    FileBrowseManager.getInstance().appenBrowse(mFileStruct, mSdCardBean);
                }
            }
        }

        // A batch of 10 or more entries is taken to mean more may follow. A 10-entry batch
        // triggers loadMore, while a 7-entry batch does not.
        if (fileStructList.size() >= 10) {
            if (mSdCardBean != null) {
                FileBrowseManager.getInstance().loadMore(mSdCardBean);
            }
        }
    }

    public MutableLiveData<Boolean> getDeviceOnLineMLD() {
        return deviceOnLineMLD;
    }

    public SDCardBean getSdCardBean() {
        return mSdCardBean;
    }

    /**
     * The result is cached once it is non-null and never refreshed afterwards. A null result is
     * fetched again on the next call.
     */
    public com.jieli.jl_filebrowse.bean.SDCardBean getRcspSdCardBean() {
        if (null == rcspSdCardBean) {
            rcspSdCardBean = DeviceChoseUtil.getTargetDev();
        }
        return rcspSdCardBean;
    }

    private void postDelayedRunnable(long delayMillis) {
        // Removing the runnable before posting keeps at most one pending callback.
        HandlerHelper.removeCallbacks(scanMusicRunnable);
        HandlerHelper.postDelayed(scanMusicRunnable, delayMillis);
    }

    private void postFailedValue(String msg) {
        DeviceMusicInfo info = new DeviceMusicInfo();
        info.setEventCode(DeviceMusicInfo.EVENT_FAILED);
        info.setMessage(msg);
        scanMusicInfoMLD.postValue(info);
    }

    private void postSuccessValue(String msg) {
        DeviceMusicInfo info = new DeviceMusicInfo();
        info.setEventCode(DeviceMusicInfo.EVENT_SUCCESS);
        info.setMessage(msg);
        scanMusicInfoMLD.postValue(info);
    }

    /**
     * This event is posted to scanMusicInfoMLD. eventCode is EVENT_SUCCESS (1) with an empty
     * message, or EVENT_FAILED (-1) with a localized reason.
     */
    public static class DeviceMusicInfo {
        public static final int EVENT_FAILED = -1;
        public static final int EVENT_SUCCESS = 1;
        private int eventCode;
        private String message;

        public int getEventCode() {
            return eventCode;
        }

        public void setEventCode(int eventCode) {
            this.eventCode = eventCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
