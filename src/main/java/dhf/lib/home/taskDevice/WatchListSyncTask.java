/*
 * Reads the watch-face file list from a connected device and turns it into WatchInfo entries
 * cached in D12Manager, reporting results to both the caller's callback and the queue's finish
 * listener. start checks the connection, switches the device in use if needed, and then calls
 * listWatchList. A non-empty watch list goes to GetWatchMsgTask, whose results pass through
 * CustomListWatchFileListCallback; an empty list or a listing error clears the cache instead. The
 * finish listener receives true when listing completes and false on a listing error or a missing
 * connection.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.listener.ThreadStateListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.presenter.ScreenProtectionPresenter;

import java.util.ArrayList;

public class WatchListSyncTask extends AbstractSyncTask {
    private static final String TAG = "数据同步任务-表盘-表盘列表同步任务";
    private BluetoothDevice device;
    private final OnWatchOpCallback<ArrayList<WatchInfo>> callback;

    /**
     * callback may be null, and every use checks for it.
     */
    public WatchListSyncTask(BluetoothDevice device, OnWatchOpCallback<ArrayList<WatchInfo>> callback, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void start() {
        super.maximumNumberOfRepeats();
        // A disconnected device ends the task as failed, which lets the queue requeue it when
        // allowAdd permits.
        if (!RCSPController.getInstance().isDeviceConnected(device)) {
            if (finishListener != null) {
                finishListener.onFinish(false, device);
            }
            return;
        }
        if (RCSPController.getInstance().isUsingDevice(device)) {
            listWatchList();
        } else {
            // Another device is in use, so the task switches to the D12 device's storehouse device
            // and lists only after 550 ms instead of at once.
            MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 50);
            HandlerHelper.postDelayed(this::listWatchList, 550);
        }
    }

    private void listWatchList() {
        D12Manager.getInstance().listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> fatFiles) {
                // A null result is treated as an empty list, so the cached file list is still
                // replaced and the empty branch runs.
                if (null == fatFiles) {
                    fatFiles = new ArrayList<>();
                }
                D12Manager.getInstance().setFatFileList(fatFiles);
                ArrayList<FatFile> watchList = D12Manager.getInstance().getWatchList(fatFiles);
                // Which branch runs depends on the list filtered by getWatchList, not on the full
                // file list.
                if (!watchList.isEmpty()) {
                    JL_Log.w(TAG, "FatFile size : " + watchList.size());
                    new GetWatchMsgTask(D12Manager.getInstance(), watchList,
                            new CustomListWatchFileListCallback(callback),
                            new ThreadStateListener() {
                                @Override
                                public void onStart(long threadId) {
                                    JL_Log.w(TAG, "-----------GetWatchMsgTask is start.-----------");
                                }

                                @Override
                                public void onFinish(long threadId) {
                                    JL_Log.w(TAG, "-----------GetWatchMsgTask is finished.-----------");
                                    // Success is reported when the reading thread ends, whatever
                                    // the wrapper callback received.
                                    if (finishListener != null) {
                                        finishListener.onFinish(true, device);
                                    }
                                }
                            }).start();
                } else {
                    // With no watch files, the cached info is cleared and the caller gets an empty
                    // list rather than a failure.
                    D12Manager.getInstance().clearWatchInfoList();
                    if (callback != null) {
                        callback.onSuccess(new ArrayList<>());
                    }
                    if (finishListener != null) {
                        finishListener.onFinish(true, device);
                    }
                }
            }

            @Override
            public void onFailed(BaseError error) {
                JL_Log.w(TAG, "listWatchList error : " + (error == null ? "Null" : error.toString()));
                D12Manager.getInstance().clearWatchInfoList();
                if (callback != null) {
                    callback.onFailed(error);
                }
                if (finishListener != null) {
                    finishListener.onFinish(false, device);
                }
            }
        });
    }

    /**
     * Wraps the caller's callback so that results are first written into D12Manager's cache and
     * given local image paths before the caller sees them.
     */
    private final class CustomListWatchFileListCallback implements OnWatchOpCallback<ArrayList<WatchInfo>> {
        private final OnWatchOpCallback<ArrayList<WatchInfo>> mCallback;

        public CustomListWatchFileListCallback(OnWatchOpCallback<ArrayList<WatchInfo>> callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(ArrayList<WatchInfo> reWatchInfoList) {
            // The cache is reset from the received list, and the caller later gets the cached list
            // rather than reWatchInfoList itself.
            D12Manager.getInstance().resetWatchInfoList(reWatchInfoList);
            for (WatchInfo reWatchInfo : reWatchInfoList) {
                KLog.w(TAG, "info : " + reWatchInfo.toString());
            }
            KLog.w(TAG, "cache info size : " + D12Manager.getInstance().getWatchInfoList().size());
            // Each cached entry whose uuid has a non-empty local watch URL gets that URL as its
            // bitmap URI; a null or empty lookup leaves the entry unchanged.
            for (WatchInfo watchInfo : D12Manager.getInstance().getWatchInfoList()) {
                String localWatchUrl = ScreenProtectionPresenter.getInstance().getLocalWatchUrl(watchInfo.getUuid());
                if (!TextUtils.isEmpty(localWatchUrl)) {
                    watchInfo.setBitmapUri(localWatchUrl);
                }
            }
            if (null != mCallback) {
                mCallback.onSuccess(D12Manager.getInstance().getWatchInfoList());
            }
        }

        @Override
        public void onFailed(BaseError error) {
            // On failure the cache is emptied as well, matching the listing-error path.
            D12Manager.getInstance().clearWatchInfoList();
            if (null != mCallback) {
                mCallback.onFailed(error);
            }
        }
    }
}
