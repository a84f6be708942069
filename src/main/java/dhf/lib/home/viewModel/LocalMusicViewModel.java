/*
 * Lists the phone's audio files, tracks the user's selection, and copies the selected tracks one
 * at a time to the storage card of the storehouse device. findSystemMusic loads the local list on
 * a single-thread executor and publishes it through localMusicInfoMLD, and the adapter callback
 * fills selectMusicInfos. syncMusicToD12Storehouse filters that selection against the device's
 * tracks, queues one TransferTask per remaining track, and hands over to startSync, which runs the
 * queue head. mTaskListener advances the queue after each finish and reports status, progress and
 * errors through LiveData. The SYNC_* constants are the values held in currentSyncStatus and
 * posted to syncMusicMLD.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.ToastUtil;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.TransferTask;

import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.MusicUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.adapter.MusicAdapter;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.presenter.MusicPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Inherits device-track browsing and deletion; the duplicate filter below reads the presenter's
 * device list directly rather than the inherited getDeviceMusics snapshot.
 */
public class LocalMusicViewModel extends MusicManagementViewModel {
    private static final String TAG = LocalMusicViewModel.class.getSimpleName();
    /**
     * 传输错误
     */
    public static final int SYNC_ERROR = -1;

    /**
     * 停止传输
     */
    public static final int SYNC_STOP = 0;

    /**
     * 开始传输
     */
    public static final int SYNC_START = 1;

    /**
     * 传输完成
     */
    public static final int SYNC_FINISH = 2;

    /**
     * 取消传输
     */
    public static final int SYNC_CANCEL = 3;

    /**
     * Holds one of the SYNC_* values; it is written by the task listener and startSync and read by
     * isSyncMusic.
     */
    private int currentSyncStatus = SYNC_STOP;
    /**
     * 传输音乐数量
     */
    private int mSyncMusicSum;

    /**
     * 当前音乐传输数
     */
    private int mSyncMusicNum;
    /**
     * Set by startSync to "song - singer" for the track being sent, taken from transmitMusicInfos
     * at index mSyncMusicNum - 1; empty until the first sync starts.
     */
    private String currentSongInfo = "";

    /**
     * 本地音乐信息
     */
    private List<LocalMusicInfo> musicInfos;
    /**
     * 调用UI接口显示的音乐信息列表
     */
    private final MutableLiveData<List<LocalMusicInfo>> localMusicInfoMLD = new MutableLiveData<>();

    /**
     * 选择的音乐
     */
    private List<LocalMusicInfo> selectMusicInfos;
    private final MutableLiveData<Boolean> selectMusicMLD = new MutableLiveData<>();
    private boolean isCheckAll;

    /**
     * Set from the argument of syncMusicToD12Storehouse. It is cleared once the queue starts or
     * when no storage card is found, but stays true on the early returns for an empty selection or
     * nothing left to send.
     */
    private boolean isStartSyncMusic;
    /**
     * Copy of the selection without tracks already on the device or tracks lacking a path; its
     * order matches the queue, so mSyncMusicNum - 1 indexes the running track.
     */
    private List<LocalMusicInfo> transmitMusicInfos;
    /**
     * Pending TransferTasks; the running task stays at the head until onFinish polls it.
     */
    private LinkedBlockingQueue<ITask> mSyncMusicQueue;
    /**
     * Task most recently started, or null once the queue drains; stopSyncMusic cancels it.
     */
    private ITask mTask;
    private final MutableLiveData<Integer> syncMusicMLD = new MutableLiveData<>();
    private final MutableLiveData<Integer> syncMusicProgressMLD = new MutableLiveData<>();

    /**
     * Only logs when the new device is not the storehouse device; the superclass's own callback
     * requests the switch back.
     */
    private final BTRcspEventCallback mBTRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            super.onSwitchConnectedDevice(device);
            if (!BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(), device)) {
                KLog.d(TAG, "切换使用设备失败");
            }
        }
    };

    private final MusicAdapter.MusicEventCallback mMusicEventCallback = new MusicAdapter.MusicEventCallbackImpl() {
        @Override
        public void onSelectMusic(List<LocalMusicInfo> infos, boolean isCheckAll) {
            // Replaces the selection with the adapter's list, which is sorted in place, so the
            // caller's list is reordered too; then signals observers with true.
            LocalMusicViewModel.this.isCheckAll = isCheckAll;
            selectMusicInfos.clear();
            Collections.sort(infos);
            selectMusicInfos.addAll(infos);
            selectMusicMLD.postValue(true);
        }

        @Override
        public void onSingeSelect(int currentPosition) {

        }
    };

    /**
     * Posted by findSystemMusic. If loading outlasts the timeout, observers get null first and the
     * list later, when loading ends.
     */
    private final Runnable findTimeOutRunnable = () -> localMusicInfoMLD.postValue(null);

    private final TaskListener mTaskListener = new TaskListener() {
        @Override
        public void onBegin() {
            KLog.i(TAG, "-- onBegin --" + mSyncMusicQueue);
            currentSyncStatus = SYNC_START;
            syncMusicMLD.postValue(currentSyncStatus);
        }

        @Override
        public void onProgress(int progress) {
            KLog.d(TAG, "onProgress -> " + progress);
            syncMusicProgressMLD.postValue(progress);
        }

        @Override
        public void onFinish() {
            KLog.i(TAG, "-- onFinish --");
            currentSyncStatus = SYNC_FINISH;
            mSyncMusicNum++;
            mSyncMusicQueue.poll();
            if (mSyncMusicQueue.peek() != null) {
                startSync();
            } else {
                mTask = null;
                currentSyncStatus = SYNC_STOP;
            }
            syncMusicMLD.postValue(currentSyncStatus);
        }

        @Override
        public void onError(int code, String msg) {
            currentSyncStatus = SYNC_ERROR;
            KLog.d(TAG, "onError : " + msg);
            // Cancels the current task, drops the remaining queue and replaces singeExecutor.
            stopSyncMusic();
            syncMusicMLD.postValue(currentSyncStatus);
            ToastUtil.showToastLong(code + "-" + msg);
        }

        @Override
        public void onCancel(int reason) {
            // Only reports the cancel; the queue and mTask are left unchanged here.
            KLog.w(TAG, "-- onCancel --");
            currentSyncStatus = SYNC_CANCEL;
            syncMusicMLD.postValue(currentSyncStatus);
        }
    };
    private final MusicPresenter mMusicPresenter;
    private ExecutorService singeExecutor;

    /**
     * Registers the device-switch callback; release removes it.
     */
    public LocalMusicViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);
        mMusicPresenter = MusicPresenter.getInstance();
        musicInfos = new ArrayList<>();
        selectMusicInfos = new ArrayList<>();
        singeExecutor = Executors.newSingleThreadExecutor();
        RCSPController.getInstance().addBTRcspEventCallback(mBTRcspEventCallback);
    }

    @Override
    public void release() {
        singeExecutor.shutdownNow();
        singeExecutor = null;
        musicInfos.clear();
        musicInfos = null;
        selectMusicInfos.clear();
        selectMusicInfos = null;
        if (transmitMusicInfos != null) transmitMusicInfos.clear();
        selectMusicInfos = null;
        RCSPController.getInstance().removeBTRcspEventCallback(mBTRcspEventCallback);
    }

    public void findSystemMusic(long timeOut) {
        // The timeout is posted before loading starts and removed once MusicUtils returns, so it
        // fires only when loading takes longer than timeOut.
        HandlerHelper.postDelayed(findTimeOutRunnable, timeOut);
        singeExecutor.execute(() -> {
            List<LocalMusicInfo> data = MusicUtils.getMusicData(getApplication().getBaseContext());
            HandlerHelper.removeCallbacks(findTimeOutRunnable);
            // musicInfos is swapped and sorted in a posted task rather than on the executor
            // thread.
            HandlerHelper.post(() -> {
                musicInfos.clear();
                Collections.sort(data);
                musicInfos.addAll(data);
                localMusicInfoMLD.postValue(data);
            });
        });
    }

    /**
     * With local tracks loaded, it requests a switch to the storehouse device with a delay of 50
     * and builds the queue at once, without waiting for the switch. With none loaded, it only
     * refreshes the device's file list.
     */
    public void starSyncMusic(boolean isSync) {
        if (getMusicInfos().size() > 0) {
            //切回主设备列表
            if (!BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(), RCSPController.getInstance().getUsingDevice())) {
                MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 50L);
            }
            syncMusicToD12Storehouse(isSync);
        } else {
            syncBrowseFilesFromDevice();
        }
    }

    public void syncBrowseFilesFromDevice() {
        mMusicPresenter.syncBrowseFilesFromDevice();
    }

    public void syncMusicToD12Storehouse(boolean syncMusic) {
        isStartSyncMusic = syncMusic;
        if (!isStartSyncMusic) return;
        // An empty selection posts false and queues nothing.
        if (selectMusicInfos != null && selectMusicInfos.size() == 0) {
            selectMusicMLD.postValue(false);
            return;
        }
        transmitMusicInfos = new ArrayList<>(selectMusicInfos.size());
        transmitMusicInfos.addAll(selectMusicInfos);
        // Walks backwards so that removing index i does not shift entries not yet visited. A
        // selected track is dropped when its getSong() text occurs in any device track's
        // getSong(); for example, a local "Rain" is skipped if the device holds "Rain (Live)".
        for (int i = transmitMusicInfos.size() - 1; i >= 0; i--) {
            for (int j = 0; j < mMusicPresenter.getDeviceMusics().size(); j++) {
                if (mMusicPresenter.getDeviceMusics().get(j).getSong().contains(transmitMusicInfos.get(i).getSong())) {
                    transmitMusicInfos.remove(i);
                    break;
                }
            }
        }

        // Tracks with a null or empty path are dropped, again iterating from the end, before the
        // total is counted.
        for (int i = transmitMusicInfos.size() - 1; i >= 0; i--) {
            String path = transmitMusicInfos.get(i).getPath();
            if (path == null || path.isEmpty()) transmitMusicInfos.remove(i);
        }

        if (transmitMusicInfos.size() == 0) {
            selectMusicMLD.postValue(false);
            return;
        }
        KLog.d(TAG, "实际同步传输音乐数量 - " + transmitMusicInfos.size());
        // The capacity equals the track count, so every offer below fits.
        mSyncMusicQueue = new LinkedBlockingQueue<>(transmitMusicInfos.size());
        mSyncMusicSum = transmitMusicInfos.size();
        // All tasks share the device handle of the target storage card. With no card, the sync is
        // abandoned with a toast before any task is queued.
        SDCardBean sdCardBean = DeviceChoseUtil.getTargetDev();
        if (sdCardBean == null) {
            isStartSyncMusic = false;
            ToastUtils.showShort(R.string.no_sd_card_detected);
            return;
        }
        TransferTask.Param param = new TransferTask.Param();
        param.devHandler = sdCardBean.getDevHandler();
        for (LocalMusicInfo info : transmitMusicInfos) {
            // Entries with a null or empty path were removed above, so they do not count in
            // mSyncMusicSum.
            TransferTask task = new TransferTask(D12Manager.getInstance(), info.getPath(), param);
            mSyncMusicQueue.offer(task);
        }
        isStartSyncMusic = false;
        // Counts from 1, so it numbers the track being sent, not the tracks finished.
        mSyncMusicNum = 1;
        startSync();
    }

    public void stopSyncMusic() {
        if (mTask != null) mTask.cancel((byte) 1);
        if (mSyncMusicQueue != null) mSyncMusicQueue.clear();
        // shutdownNow leaves the executor unusable and sends its running load an interrupt, so a
        // new executor replaces it for later findSystemMusic calls.
        if (singeExecutor != null) {
            singeExecutor.shutdownNow();
            singeExecutor = Executors.newSingleThreadExecutor();
        }
    }

    public int getSyncMusicSum() {
        return mSyncMusicSum;
    }

    public int getSyncMusicNum() {
        return mSyncMusicNum;
    }

    public String getSyncSongInfo() {
        return currentSongInfo;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public boolean changeCheckAllState() {
        isCheckAll = !isCheckAll;
        return isCheckAll;
    }

    public int getMusicSum() {
        return musicInfos == null ? 0 : musicInfos.size();
    }

    public int getSelectMusicSum() {
        return selectMusicInfos == null ? 0 : selectMusicInfos.size();
    }

    /**
     * True while a task runs and in the SYNC_FINISH state set in onFinish; SYNC_STOP, SYNC_ERROR
     * and SYNC_CANCEL count as not syncing.
     */
    public boolean isSyncMusic() {
        return (currentSyncStatus == SYNC_START || currentSyncStatus == SYNC_FINISH);
    }

    public boolean isStartSyncMusic() {
        return isStartSyncMusic;
    }

    public List<LocalMusicInfo> getMusicInfos() {
        return musicInfos;
    }

    @Override
    public MusicAdapter.MusicEventCallback getMusicEventCallback() {
        return mMusicEventCallback;
    }

    public MutableLiveData<Boolean> getSelectMusicMLD() {
        return selectMusicMLD;
    }

    public MutableLiveData<List<LocalMusicInfo>> getLocalMusicInfoMLD() {
        return localMusicInfoMLD;
    }

    public MutableLiveData<Integer> getSyncMusicMLD() {
        return syncMusicMLD;
    }

    public MutableLiveData<Integer> getSyncMusicProgressMLD() {
        return syncMusicProgressMLD;
    }

    /**
     * Peeks instead of polling, so the running task stays at the queue head until onFinish removes
     * it; a task already running is not restarted. It is entered both from
     * syncMusicToD12Storehouse and from the listener's onFinish.
     */
    private synchronized void startSync() {
        mTask = mSyncMusicQueue.peek();
        if (mTask != null) {
            mTask.setListener(mTaskListener);
            // The size check keeps mSyncMusicNum - 1 inside the list; with 2 tracks and
            // mSyncMusicNum at 2, index 1 is shown.
            if (transmitMusicInfos != null && transmitMusicInfos.size() >= mSyncMusicNum) {
                currentSongInfo = transmitMusicInfos.get(mSyncMusicNum - 1).getSong() + " - " + transmitMusicInfos.get(mSyncMusicNum - 1).getSinger();
            }
            if (!mTask.isRun()) {
                currentSyncStatus = SYNC_START;
                syncMusicMLD.postValue(currentSyncStatus);
                mTask.start();
            }
        }
    }
}
