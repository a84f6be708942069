/*
 * Keeps the phone-side view of a watch's dial and screensaver files and runs the operations on
 * them: listing dials from the server and from the device, finding the dial in use, sending,
 * deleting and converting dial files, and tracking the watch's free space. Results are not
 * returned. Each step stamps an operation code and an event code on a ScreensaverOperationInfo and
 * posts it to one of three LiveData channels. Event code 1 marks work started, 2 success, 3
 * failure and 4 transfer progress. Device dials are cached in two insertion-ordered maps, one of
 * image URLs and one of WatchInfo, both keyed by name@uuid and written and removed together. The
 * device list is gathered by SyncTaskManager tasks, and the constructor observes their completion,
 * so getWatchFromDevice starts the work but the success post comes from that observer.
 */
package dhf.lib.home.presenter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.ScreensaverBean;
import dhf.lib.base.bean.ScreensaverOperationInfo;
import dhf.lib.base.bean.ScreensaversBean;
import dhf.lib.base.request.LocalScreensaverRequest;
import dhf.lib.base.request.SystemScreensaverRequest;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.GetWatchSysLeftSizeTask;
import dhf.lib.home.taskDevice.QueryWatchInfoTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.taskDevice.WatchListSyncTask;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.viewModel.CustomWatchBgViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through getInstance, so every caller shares the same caches, free-space value and
 * LiveData channels.
 */
public class ScreenProtectionPresenter {

    private static final String TAG = "屏保功能";

    /**
     * Error codes handed to IWatchHttpCallback.onFailed; queryWatchInfoByUUID reports
     * ERR_HTTP_EXCEPTION when its server query fails.
     */
    public static final int ERR_INVALID_PARAMETER = 1;
    public static final int ERR_HTTP_BAD_CODE = 2;
    public static final int ERR_HTTP_FORMAT = 3;
    public static final int ERR_HTTP_EXCEPTION = 4;
    public static final int ERR_BAD_RESPONSE = 5;
    public static final int ERR_NOT_PATH = 6;
    public static final int ERR_THREAD_POOL_SHUTDOWN = 7;
    /**
     * Separator between dial name and uuid in cache keys; getNameByMapKey and getUuidByMapKey
     * split on it, and String.split treats it literally because @ has no special regex meaning.
     */
    public static final String KEY_INTERVAL = "@";

    private final MyRepository myRepository = Injection.provideMyRepository();


    /**
     * Shared operation record for the device dial list. The constructor creates a fresh one with
     * operation code 200, getWatchFromDevice reuses and mutates it on each call, and the
     * syncWatchDialMDL observer posts it.
     */
    public static ScreensaverOperationInfo localIndo;

    /**
     * Free space last reported through syncWatchSysLeftSizeMDL, or -1 after resetSysLeftSize. Zero
     * or below lets startGetWatchSysLeftSizeTask queue a new query, and while it is -1
     * spaceAvailable is false for any non-negative size.
     */
    private long watchSysLeftSize;
    /**
     * Kept in a field so the exact Runnable instance can be removed before it is posted again,
     * leaving at most one delayed retry pending.
     */
    private final Runnable getWatchSysLeftSizeTaskRunnable = this::startGetWatchSysLeftSizeTask;

    //用户自定义表盘1图片
    private String customWatch1ImgUrl;

    /**
     * Dials from the last non-empty server response; getWatchFromServer replaces it in full and
     * getOnLineScreensaver returns this same list.
     */
    private final List<ScreensaverBean> onLineScreensaver;

    //key: name@uuid，表盘名@表盘uuid，value: url
    private volatile Map<String, String> cacheLocalWatchUrlMap;

    //key: name@uuid，value: WatchInfo
    private volatile LinkedHashMap<String, WatchInfo> cacheLocalWatchInfoMap;

    /**
     * Channel for server dial list results from getWatchFromServer.
     */
    private final MutableLiveData<ScreensaverOperationInfo> screensaversFromServerMLD;
    /**
     * Channel for the device dial list and current-dial lookups; success posts carry the cached
     * URL list added by postSuccessWatchDial.
     */
    private final MutableLiveData<ScreensaverOperationInfo> screensaversFromDeviceMLD;
    /**
     * Channel for space checks, transfers, deletions and the conversion and background work handed
     * to customWatchBgViewModel.
     */
    private final MutableLiveData<ScreensaverOperationInfo> screensaversTransmitMLD;

    /**
     * Holds watch size, cache paths and conversion state; the presenter forwards those getters and
     * setters and passes it the transmit channel in startBitmapConvert and replaceWatchDialData.
     */
    private final CustomWatchBgViewModel customWatchBgViewModel = new CustomWatchBgViewModel();


    private static volatile ScreenProtectionPresenter instance;

    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, the
     * test inside the lock stops two threads that both saw null from building two instances, and
     * the volatile field publishes the finished object.
     */
    public static ScreenProtectionPresenter getInstance() {
        if (instance == null) {
            synchronized (ScreenProtectionPresenter.class) {
                if (instance == null) {
                    instance = new ScreenProtectionPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Besides creating the caches and channels, registers two observeForever observers on
     * SyncTaskManager; the lambdas are not kept in fields, and each new instance replaces the
     * static localIndo.
     */
    public ScreenProtectionPresenter() {
        localIndo = new ScreensaverOperationInfo();
        localIndo.setOperationCode(200);

        this.onLineScreensaver = new ArrayList<>(20);

        this.cacheLocalWatchUrlMap = new LinkedHashMap<>(10);

        this.cacheLocalWatchInfoMap = new LinkedHashMap<>(10);

        screensaversFromServerMLD = new MutableLiveData<>();
        screensaversFromDeviceMLD = new MutableLiveData<>();
        screensaversTransmitMLD = new MutableLiveData<>();

        // A non-null dial list from the sync tasks ends the device listing; localIndo is posted as
        // a success carrying whatever URLs the cache holds at that moment.
        SyncTaskManager.getInstance().syncWatchDialMDL.observeForever(watchInfos -> {
            if (watchInfos != null) {
                postSuccessWatchDial(localIndo);
            }
        });

        // The reported size is stored first; a negative value schedules
        // startGetWatchSysLeftSizeTask 3000 ms later, and removing the pending Runnable before
        // posting stops repeated negative reports from stacking retries.
        SyncTaskManager.getInstance().syncWatchSysLeftSizeMDL.observeForever(l -> {
            this.watchSysLeftSize = l;
            if (watchSysLeftSize < 0) {
                HandlerHelper.removeCallbacks(getWatchSysLeftSizeTaskRunnable);
                HandlerHelper.postDelayed(getWatchSysLeftSizeTaskRunnable, 3000);
            }
        });
    }

    /**
     * Queues a GetWatchSysLeftSizeTask only when a storehouse device exists and no positive size
     * is known, so after a positive value arrives further calls do nothing until resetSysLeftSize
     * sets it back to -1.
     */
    public void startGetWatchSysLeftSizeTask() {
        BluetoothDevice device = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        if (device != null && watchSysLeftSize <= 0) {
            SyncTaskManager.getInstance().addTask(new GetWatchSysLeftSizeTask(device, SyncTaskManager.getInstance()));
        }
    }

    /**
     * Forces the next startGetWatchSysLeftSizeTask to query again and keeps spaceAvailable false
     * for non-negative sizes until a new value is observed.
     */
    public void resetSysLeftSize() {
        KLog.w(TAG, "重置手表系统剩余空间大小");
        watchSysLeftSize = -1;
    }

    /**
     * Posts the verdict on the transmit channel under operation code 290: event 2 when
     * spaceAvailable holds, otherwise 3. With 5000 left, a size of 4096 gives 2 and a size of 5000
     * gives 3, because the test is strictly greater.
     */
    public void checkWatchSysLeftSize(final ScreensaverOperationInfo operationInfo, long size) {
        operationInfo.setOperationCode(290);
        KLog.w(TAG, "空间检测 checkWatchSysLeftSize" + " watchSysLeftSize : " + watchSysLeftSize + ", size : " + size);
        if (spaceAvailable(size)) {
            operationInfo.setEventCode(2);
        } else {
            operationInfo.setEventCode(3);
        }
        screensaversTransmitMLD.postValue(operationInfo);
    }

    /**
     * 获取网络表盘列表
     *
     * @param operationInfo ScreensaverOperationInfo
     */
    public void getWatchFromServer(final ScreensaverOperationInfo operationInfo) {

        operationInfo.setOperationCode(100);
        // The request is built from the current device's pid and vid plus fixed arguments; the
        // observer below reports on the server channel.
        myRepository.getSystemScreensaverPhoto(new SystemScreensaverRequest(1, 20,
                D12Manager.getInstance().getD12Device().getPid(),
                D12Manager.getInstance().getD12Device().getVid(), 2)).subscribe(new MyDisposableObserver<ScreensaversBean>() {
            @Override
            public void onNext(ScreensaversBean s) {
                super.onNext(s);
                // Only a non-empty response replaces onLineScreensaver, so a null or empty list
                // keeps the previous entries while reporting event 3.
                if (s.getScreensavers() != null && s.getScreensavers().size() > 0) {
                    onLineScreensaver.clear();
                    onLineScreensaver.addAll(s.getScreensavers());
                    KLog.d(TAG, "网络表盘 : " + Arrays.toString(onLineScreensaver.toArray()));
                    operationInfo.setEventCode(2);
                } else {
                    operationInfo.setEventCode(3);
                }
                screensaversFromServerMLD.postValue(operationInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A request error posts event 3 with the throwable's message, which can itself be
                // null.
                operationInfo.setEventCode(3);
                operationInfo.setMessage(throwable.getMessage());
                screensaversFromServerMLD.postValue(operationInfo);
            }
        });
    }

    /**
     * 获取设备端表盘列表
     *
     * @param device BluetoothDevice
     */
    public void getWatchFromDevice(final BluetoothDevice device) {
        // Marks localIndo as started before the cache is cleared, so observers see event 1 before
        // any result.
        localIndo.setEventCode(1);
        screensaversFromDeviceMLD.postValue(localIndo);

        // Clearing first keeps dials no longer on the device out of the new list; until the cache
        // is filled again getLocalWatchUrls returns an empty list.
        clearLocalWatch();

        // The list task runs on SyncTaskManager; on success one QueryWatchInfoTask per listed dial
        // is queued, and the final success post is left to the syncWatchDialMDL observer set up in
        // the constructor.
        SyncTaskManager.getInstance().addTask(new WatchListSyncTask(device, new OnWatchOpCallback<ArrayList<WatchInfo>>() {
            @Override
            public void onSuccess(ArrayList<WatchInfo> watchInfos) {
                // A null or empty list ends the request with event 3 and the message Null data; no
                // per-dial tasks are queued.
                if (watchInfos == null || watchInfos.size() == 0) {
                    postFailedWatchDial(localIndo, "Null data");
                    return;
                }
                for (WatchInfo info : watchInfos) {
                    SyncTaskManager.getInstance().addTask(new QueryWatchInfoTask(device, info, SyncTaskManager.getInstance()));
                }
            }

            @Override
            public void onFailed(BaseError error) {
                postFailedWatchDial(localIndo, error.getMessage());
            }
        }, SyncTaskManager.getInstance()));

    }

    /**
     * 获取当前使用中表盘（仅单表盘）
     *
     * @param operationInfo ScreensaverOperationInfo
     */
    public synchronized void getCurrentWatchDial(final ScreensaverOperationInfo operationInfo, final int pid, final int vid) {

        // Finds the dial in use and its image in four chained async steps: the current FatFile,
        // its message text, its custom background info, then the server URL by uuid. Any step's
        // failure posts event 3 with that step's error and ends the chain.
        operationInfo.setOperationCode(250);
        operationInfo.setEventCode(1);
        screensaversFromDeviceMLD.postValue(operationInfo);

        // All four checks must pass: a storehouse device exists, it is connected, it equals the
        // device RCSPController is using, and D12Manager reports the watch system ok; otherwise
        // event 3 with Device Exception.
        if (D12Manager.getInstance().getD12Device().getStorehouseDevice() == null ||
                !D12Manager.getInstance().getD12Device().isStorehouseConnected() ||
                !BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(),
                        RCSPController.getInstance().getUsingDevice()) ||
                !D12Manager.getInstance().isWatchSystemOk()) {
            postFailedWatchDial(operationInfo, "Device Exception");
            return;
        }
        D12Manager.getInstance().getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                if (result == null) {
                    KLog.d(TAG, "getWatchMessage >>> -onFailed- result is null ");
                    postFailedWatchDial(operationInfo, "FatFile result is null");
                    return;
                }
                final FatFile currentWatchFile = result;

                // The message text, looked up by the dial's path, holds the version and uuid that
                // are split out below.
                D12Manager.getInstance().getWatchMessage(result.getPath(), new OnWatchOpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        JL_Log.i(TAG, "getWatchMessage >>> -onSuccess- result = " + result + ", path = " + currentWatchFile.getPath());
                        D12Manager.getInstance().getCustomWatchBgInfo(currentWatchFile.getPath(), new OnWatchOpCallback<String>() {
                            @Override
                            public void onSuccess(String bgInfo) {
                                JL_Log.d(TAG, "getCustomWatchBgInfo >>> -onSuccess- result = " + bgInfo + ", path = " + currentWatchFile.getPath());
                                String customFatFilePath = bgInfo;
                                // The text null in any case is kept as the path unchanged; any
                                // other value becomes a slash followed by the upper-cased name
                                // HealthUtil.getFileNameByPath returns for it.
                                if (!"null".equalsIgnoreCase(bgInfo)) {
                                    customFatFilePath = "/" + HealthUtil.getFileNameByPath(bgInfo).toUpperCase();
                                }

                                // Here result is the getWatchMessage text, because the inner
                                // String parameter shadows the outer FatFile. Text before the
                                // first comma becomes the version and the next piece the uuid:
                                // 2.1,AB12 gives version 2.1 and uuid AB12, while text without a
                                // comma is all version and leaves the uuid empty.
                                String version = result;
                                String uuid = "";

                                if (version != null) {
                                    if (version.contains(",")) {
                                        String[] sp = version.split(",");
                                        if (sp.length > 0) {
                                            version = sp[0];
                                            if (sp.length > 1) {
                                                uuid = sp[1];
                                            }
                                        }
                                    }
                                }


                                // Size is the FatFile size times 4 * 1024, so a reported 25
                                // becomes 102400. An empty uuid makes createCacheWatchKey fall
                                // back to xx@xx, so every dial without a uuid lands in one shared
                                // cache entry.
                                WatchInfo watchInfo = new WatchInfo()
                                        .setOtaFaceName(currentWatchFile.getName())
                                        .setWatchFile(currentWatchFile)
                                        .setVersion(version)
                                        .setUuid(uuid)
                                        .setSize(currentWatchFile.getSize() * 4L * 1024)
                                        .setStatus(1)
                                        .setCustomBgFatPath(customFatFilePath);

                                // The uuid goes to the server together with the caller's pid and
                                // vid to fetch this dial's image URL.
                                myRepository.queryScreensaverByFlag(new LocalScreensaverRequest(watchInfo.getUuid(), pid, vid))
                                        .subscribe(new MyDisposableObserver<String>() {

                                            @Override
                                            public void onNext(String url) {

                                                // A dial named WATCH1, compared without case, uses
                                                // the user image whenever one is set; otherwise the
                                                // server URL is cached, and an empty text is
                                                // reported when the server returned none.
                                                if ("WATCH1".equalsIgnoreCase(watchInfo.getOtaFaceName())
                                                        && !TextUtils.isEmpty(customWatch1ImgUrl)) {
                                                    ScreenProtectionPresenter.getInstance().addLocalWatch(watchInfo, customWatch1ImgUrl);
                                                    operationInfo.setCurrentScreensaver(customWatch1ImgUrl);

                                                    KLog.d(TAG, "-获取当前使用中屏保(alone) = " + watchInfo.getOtaFaceName() + ", currentUrl = " + customWatch1ImgUrl);
                                                } else {
                                                    ScreenProtectionPresenter.getInstance().addLocalWatch(watchInfo, url);

                                                    if (!TextUtils.isEmpty(url)) {
                                                        operationInfo.setCurrentScreensaver(url);
                                                    } else {
                                                        operationInfo.setCurrentScreensaver("");
                                                    }
                                                    KLog.d(TAG, "-获取当前使用中屏保(alone) = " + watchInfo.getOtaFaceName() + ", currentUrl = " + (TextUtils.isEmpty(url) ? "null" : url));

                                                }
                                                // The success post carries the current URL and the
                                                // whole cached URL list.
                                                postSuccessWatchDial(operationInfo);

                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                KLog.d(TAG, "error - " + throwable.getMessage());
                                                postFailedWatchDial(operationInfo, throwable.getMessage());
                                            }
                                        });
                            }

                            @Override
                            public void onFailed(BaseError error) {
                                JL_Log.e(TAG, "getCustomWatchBgInfo >>> -onFailed- error = " + error);
                                postFailedWatchDial(operationInfo, error.getCode() + "," + error.getMessage());
                            }
                        });

                    }

                    @Override
                    public void onFailed(BaseError error) {
                        JL_Log.e(TAG, "getWatchMessage >>> -onFailed- error = " + error);
                        postFailedWatchDial(operationInfo, error.getCode() + "," + error.getMessage());
                    }
                });
            }

            @Override
            public void onFailed(BaseError error) {
                postFailedWatchDial(operationInfo, error.getMessage());
            }
        });

    }


    public void getCurrentWatchDialByList(final ScreensaverOperationInfo operationInfo) {

        // Cache-only variant: after the same device checks it matches the current dial's file name
        // against cached keys instead of asking the server, so it finds a URL only if a cached key
        // already contains that name.
        operationInfo.setOperationCode(250);
        operationInfo.setEventCode(1);
        screensaversFromDeviceMLD.postValue(operationInfo);

        if (D12Manager.getInstance().getD12Device().getStorehouseDevice() == null ||
                !D12Manager.getInstance().getD12Device().isStorehouseConnected() ||
                !BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(),
                        RCSPController.getInstance().getUsingDevice()) ||
                !D12Manager.getInstance().isWatchSystemOk()) {
            postFailedWatchDial(operationInfo, "Device Exception");
            return;
        }
        D12Manager.getInstance().getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                KLog.d(TAG, "-获取当前使用中屏保 getCurrentWatchMsg- result = " + result);

                if (result != null) {
                    // The first key in insertion order that contains the name supplies the URL; no
                    // match gives an empty text, and both cases are posted as success.
                    String localWatchUrl = getLocalWatchUrl(result.getName());

                    if (!TextUtils.isEmpty(localWatchUrl)) {
                        operationInfo.setCurrentScreensaver(localWatchUrl);
                    } else {
                        operationInfo.setCurrentScreensaver("");
                    }
                    KLog.d(TAG, "-获取当前使用中屏保 = " + result.getName() + ", currentUrl = " + (TextUtils.isEmpty(localWatchUrl) ? "null" : localWatchUrl));
                    postSuccessWatchDial(operationInfo);
                } else {
                    KLog.d(TAG, "getWatchMessage >>> -onFailed- result is null ");
                    postFailedWatchDial(operationInfo, "FatFile result is null");
                }
            }

            @Override
            public void onFailed(BaseError error) {
                postFailedWatchDial(operationInfo, error.getMessage());
            }
        });
    }


    public void queryWatchInfoByUUID(String uuid, final IWatchHttpCallback<String> callback) {
        // Returns without any callback unless D12Manager recognises the device RCSPController is
        // using; the pid comes from getD12Device and the vid from getDeviceInfo.
        if (!D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice())) {
            return;
        }
        myRepository.queryScreensaverByFlag(new LocalScreensaverRequest(uuid,
                D12Manager.getInstance().getD12Device().getPid(),
                D12Manager.getInstance().getDeviceInfo().getVid())
        ).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onNext(String url) {
                // The URL is passed on as the server returned it; errors map to ERR_HTTP_EXCEPTION
                // with the throwable's text.
                callbackSuccess(callback, url);
            }

            @Override
            public void onError(Throwable throwable) {
                callbackFailed(callback, ERR_HTTP_EXCEPTION, throwable.toString());
            }
        });

    }

    /**
     * 传输表盘
     *
     * @param operationInfo ScreensaverOperationInfo
     * @param filePath      文件路径
     * @param fileName      文件名称
     */
    public synchronized void transmitWatchDial(final ScreensaverOperationInfo operationInfo, final String filePath, final String fileName) {
        KLog.d(TAG, "transmitWatchDial : " + filePath + File.separator + fileName);
        // Uploads filePath/fileName under operation code 300. If the cache holds a dial whose key
        // contains the file name in upper or lower case, the device copy is deleted first and the
        // upload runs only after deletion returns 0; otherwise the upload starts at once.
        operationInfo.setOperationCode(300);
        operationInfo.setEventCode(1);
        screensaversTransmitMLD.postValue(operationInfo);

        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
            postFailedtransmit(operationInfo, "filePath or fileName is null");
        }

        // Joined with the platform separator, so /sdcard/dial and WATCH2 give /sdcard/dial/WATCH2;
        // the same text is used for both the delete and the upload.
        final String path = filePath + File.separator + fileName;
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {

            final WatchInfo localWatchInfo = getLocalWatchInfo(fileName);
            if (localWatchInfo != null) {
                KLog.w(TAG, "设备端存在同名表盘，需要先删除设备端的同名表盘再传输");
                D12Manager.getInstance().deleteWatchFile(path, new OnFatFileProgressListener() {
                    @Override
                    public void onStart(String path) {

                    }

                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onStop(int result) {
                        // Only result 0 continues to the upload; any other code posts event 3 and
                        // nothing is sent.
                        if (result == 0) {
                            KLog.d(TAG, "已删除设备端的同名表盘，即将开始传输");
                            transmitWatchDial(operationInfo, path);
                        } else {
                            postFailedtransmit(operationInfo, "删除设备端同名表盘失败!");
                        }

                    }
                });
            } else {
                transmitWatchDial(operationInfo, path);
            }
        } else {
            postFailedtransmit(operationInfo, "filePath or fileName is empty.");
        }

    }


    public synchronized void deleteLocalWatch(final ScreensaverOperationInfo operationInfo, final WatchInfo watchInfo) {
        KLog.w(TAG, "删除屏保 - " + watchInfo.getmWatchFile().getPath());
        // Removes the dial's file from the watch by its FatFile path under operation code 240; the
        // cache entries are dropped and event 2 posted only when onStop reports 0, so a failed
        // delete leaves the cache as it was.
        operationInfo.setOperationCode(240);
        operationInfo.setEventCode(1);
        screensaversTransmitMLD.postValue(operationInfo);

        D12Manager.getInstance().deleteWatchFile(watchInfo.getmWatchFile().getPath(), new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {

            }

            @Override
            public void onProgress(float progress) {
                KLog.d(TAG + "-表盘文件", "-- 删除表盘文件进度 - " + progress);
            }

            @Override
            public void onStop(int result) {
                if (result == 0) {
                    deleteLocalWatch(watchInfo);
                    postSuccesstransmit(operationInfo);
                } else {
                    postFailedtransmit(operationInfo, "删除设备端表盘失败! - " + watchInfo.getmWatchFile().getPath());
                }
            }
        });

    }

    /**
     * 开始转换表盘文件，将JPG或PNG转换成表盘文件
     *
     * @param operationInfo ScreensaverOperationInfo
     */
    public void startBitmapConvert(final ScreensaverOperationInfo operationInfo) {
        // The view model receives the transmit channel with the operation, so conversion work is
        // reported alongside transfers.
        customWatchBgViewModel.executeBitmapConvert(screensaversTransmitMLD, operationInfo);
    }

    /**
     * 替换设备端表盘背景
     *
     * @param operationInfo ScreensaverOperationInfo
     */
    public synchronized void replaceWatchDialData(final ScreensaverOperationInfo operationInfo) {
        // startTransmitBgp receives the channel and the operation before executeTransmitInfo is
        // called on the same view model.
        customWatchBgViewModel.startTransmitBgp(screensaversTransmitMLD, operationInfo);
        customWatchBgViewModel.executeTransmitInfo();
    }


    /**
     * Writes both caches under one name@uuid key and stores the chosen URL on the WatchInfo as its
     * bitmap URI. For a dial named exactly WATCH1 a non-empty user image replaces the given URL,
     * and a null URL is stored as is. Putting a key again replaces the value but keeps its
     * original position in the order.
     */
    public void addLocalWatch(WatchInfo watchInfo, String url) {
        if (isWatch1(watchInfo) && !TextUtils.isEmpty(customWatch1ImgUrl)) {
            KLog.d(TAG + "-本地", "用户自定义[" + watchInfo.getOtaFaceName() + KEY_INTERVAL + watchInfo.getUuid() + "]图片 : " + customWatch1ImgUrl);
            url = customWatch1ImgUrl;
        }
        KLog.d(TAG + "-本地", "设备端表盘[" + watchInfo.getOtaFaceName() + KEY_INTERVAL + watchInfo.getUuid() + "]图片 : " + (url == null ? "null" : url));
        cacheLocalWatchUrlMap.put(createCacheWatchKey(watchInfo), url);
        watchInfo.setBitmapUri(url);
        cacheLocalWatchInfoMap.put(createCacheWatchKey(watchInfo), watchInfo);
    }


    /**
     * Call after setCustomWatch1ImgUrl to push the new image into cached WATCH1 entries. The name
     * is read back from the key and compared case-sensitively, a null user image is written too,
     * and entries change in place, so map order stays the same.
     */
    public void refreshWatchUrlCacheByWatch1() {
        for (Map.Entry<String, WatchInfo> entry : cacheLocalWatchInfoMap.entrySet()) {
            WatchInfo watchInfo = entry.getValue();
            if (watchInfo != null && "WATCH1".equals(getNameByMapKey(entry.getKey()))) {
                watchInfo.setBitmapUri(customWatch1ImgUrl);
                cacheLocalWatchUrlMap.put(entry.getKey(), customWatch1ImgUrl);
            }
        }
    }

    /**
     * Both removals use createCacheWatchKey, so passing a dial without a name or uuid removes the
     * shared xx@xx entry.
     */
    public void deleteLocalWatch(WatchInfo watchInfo) {
        cacheLocalWatchUrlMap.remove(createCacheWatchKey(watchInfo));
        cacheLocalWatchInfoMap.remove(createCacheWatchKey(watchInfo));

    }

    public void clearLocalWatch() {
        cacheLocalWatchUrlMap.clear();
        cacheLocalWatchInfoMap.clear();
        KLog.w(TAG, "清理屏保缓存");
    }

    /**
     * Returns the cache map itself, so changes a caller makes go straight into the cache; the same
     * holds for getCacheLocalWatchInfoMap.
     */
    public Map<String, String> getCacheLocalWatchUrlMap() {
        return cacheLocalWatchUrlMap;
    }


    public Map<String, WatchInfo> getCacheLocalWatchInfoMap() {
        return cacheLocalWatchInfoMap;
    }

    /**
     * Exact key lookup; null when the dial is null or not cached.
     */
    public String getLocalWatchUrl(WatchInfo watchInfo) {
        if (watchInfo == null) {
            return null;
        }
        return cacheLocalWatchUrlMap.get(createCacheWatchKey(watchInfo));
    }

    public String getLocalWatchUrl(String fileName) {
        // Matching is by substring on the whole key, so WATCH also matches a WATCH1 key and
        // whichever matching key was inserted first wins. An empty name gives null; no match gives
        // an empty text.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        Iterator<Map.Entry<String, String>> iterator = cacheLocalWatchUrlMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            KLog.d(TAG, "url map key[" + entry.getKey() + "], url = " + (TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue()));
            if (entry.getKey().contains(fileName)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /**
     * Like the URL lookup but tries the upper-cased and lower-cased name, so watch2 finds a key
     * containing WATCH2, while a key spelled Watch2 matches neither form. A null or empty name, or
     * no match, gives null.
     */
    public WatchInfo getLocalWatchInfo(String fileName) {
        if (fileName == null) {
            return null;
        }
        WatchInfo localWatchInfo = null;
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        Iterator<Map.Entry<String, WatchInfo>> iterator = cacheLocalWatchInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WatchInfo> entry = iterator.next();
            if (entry.getKey().contains(fileName.toUpperCase()) || entry.getKey().contains(fileName.toLowerCase())) {
                localWatchInfo = entry.getValue();
                break;
            }
        }
        return localWatchInfo;
    }

    /**
     * Returns the cached list itself, filled by getWatchFromServer.
     */
    public List<ScreensaverBean> getOnLineScreensaver() {
        return onLineScreensaver;
    }

    public List<String> getLocalWatchUrls() {
        // Values in insertion order, nulls included; postSuccessWatchDial attaches this list to
        // device-channel success posts.
        List<String> urls = new ArrayList<>(cacheLocalWatchUrlMap.size());
        Iterator<Map.Entry<String, String>> iterator = cacheLocalWatchUrlMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            urls.add(entry.getValue());
        }
        return urls;
    }

    public ArrayList<WatchInfo> getLocalWatchInfos() {
        // A new list holding the cached WatchInfo objects themselves, in insertion order.
        ArrayList<WatchInfo> watchInfos = new ArrayList<>(cacheLocalWatchInfoMap.size());
        Iterator<Map.Entry<String, WatchInfo>> iterator = cacheLocalWatchInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WatchInfo> entry = iterator.next();
            watchInfos.add(entry.getValue());
        }
        return watchInfos;
    }

    /**
     * 可删除本地表盘
     */
    public List<WatchInfo> getDeleteLocalWatchInfos() {
        // Keeps every cached dial except those restrictWatch flags, which are dials named exactly
        // WATCH or WATCH1.
        List<WatchInfo> deletableWatchInfos = new ArrayList<>(cacheLocalWatchInfoMap.size());
        Iterator<Map.Entry<String, WatchInfo>> iterator = cacheLocalWatchInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WatchInfo> entry = iterator.next();
            WatchInfo watchInfo = entry.getValue();
            if (!restrictWatch(watchInfo)) {
                deletableWatchInfos.add(watchInfo);
            }
        }
        return deletableWatchInfos;
    }


    /**
     * 设备自定义表盘
     */
    public static boolean restrictWatch(WatchInfo watchInfo) {
        // True only for a non-null dial whose name is exactly WATCH or WATCH1; case matters, so
        // watch1 is not restricted.
        return (watchInfo != null && watchInfo.getOtaFaceName() != null && !TextUtils.isEmpty(watchInfo.getOtaFaceName()) &&
                ("WATCH1".equals(watchInfo.getOtaFaceName()) || "WATCH".equals(watchInfo.getOtaFaceName())));
    }

    /**
     * 名字为 WATCH1 时，才是D12 android自定义表盘
     */
    public static boolean isWatch1(WatchInfo watchInfo) {
        // Exact, case-sensitive test for WATCH1, unlike the equalsIgnoreCase check in
        // getCurrentWatchDial.
        return (watchInfo != null && watchInfo.getOtaFaceName() != null && !TextUtils.isEmpty(watchInfo.getOtaFaceName()) &&
                ("WATCH1".equals(watchInfo.getOtaFaceName())));
    }

    public String createCacheWatchKey(WatchInfo watchInfo) {
        // Builds name@uuid, so WATCH2 with uuid 7F gives WATCH2@7F. If either part is null or
        // empty the key is xx@xx, so all such dials share one slot.
        if (!TextUtils.isEmpty(watchInfo.getOtaFaceName()) && !TextUtils.isEmpty(watchInfo.getUuid())) {
            return watchInfo.getOtaFaceName() + KEY_INTERVAL + watchInfo.getUuid();
        }
        return "xx" + KEY_INTERVAL + "xx";
    }

    public String getNameByMapKey(String key) {
        // Returns the text before the first @; a key without @ comes back whole, and an empty key
        // gives an empty text.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String[] split = key.split(KEY_INTERVAL);
        KLog.d(TAG, "getNameByMapKey : " + Arrays.toString(split));
        return split[0];
    }

    public String getUuidByMapKey(String key) {
        // Returns the text between the first and second @, or an empty text when there is no @, so
        // WATCH2@7F gives 7F.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String[] split = key.split(KEY_INTERVAL);
        KLog.d(TAG, "getUuidByMapKey : " + Arrays.toString(split));
        if (split.length > 1) {
            return split[1];
        }
        return "";
    }

    public boolean isWatchFile(String fileName) {
        // Anything not ending in lower-case .png or .jpg counts as a dial file, so bg.PNG and
        // bg.jpeg both return true.
        return !fileName.endsWith(".png") && !fileName.endsWith(".jpg");
    }

    public long getWatchSysLeftSize() {
        return watchSysLeftSize;
    }

    public boolean spaceAvailable(long fileSize) {
        // A file exactly as large as the free space is refused, and a reset value of -1 refuses
        // any non-negative size.
        return watchSysLeftSize > fileSize;
    }

    /**
     * This and the getters and setters below forward to customWatchBgViewModel as they stand.
     */
    public int getWatchWidth() {
        return customWatchBgViewModel.getWatchWidth();
    }

    public int getWatchHeight() {
        return customWatchBgViewModel.getWatchHeight();
    }

    public String getCustomBgName() {
        return customWatchBgViewModel.getCustomBgName();
    }

    public String getCacheBgPath() {
        return customWatchBgViewModel.getCacheBgPath();
    }


    public String getCustomPreviewName() {
        return customWatchBgViewModel.getCustomPreviewName();
    }

    public String getCachePreviewPath() {
        return customWatchBgViewModel.getCachePreviewPath();
    }

    public long getBitmapConvertTotalSize() {
        return customWatchBgViewModel.getBitmapConvertTotalSize();
    }

    public void resetBitmapConvertTotalSize() {
        customWatchBgViewModel.resetBitmapConvertTotalSize();
    }

    public String getCachePreviewPngPath() {
        return customWatchBgViewModel.getCachePreviewPngPath();
    }

    public void setCustomFatFilePath(String fatFilePath) {
        customWatchBgViewModel.setCustomFatFilePath(fatFilePath);
    }

    /**
     * Read on each call by addLocalWatch and getCurrentWatchDial; refreshWatchUrlCacheByWatch1
     * copies it into entries that are already cached.
     */
    public void setCustomWatch1ImgUrl(String customWatch1ImgUrl) {
        this.customWatch1ImgUrl = customWatch1ImgUrl;
    }

    public String getCustomWatch1ImgUrl() {
        return customWatch1ImgUrl;
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromDeviceMLD() {
        return screensaversFromDeviceMLD;
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromServerMLD() {
        return screensaversFromServerMLD;
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversTransmitMLD() {
        return screensaversTransmitMLD;
    }

    private void postSuccessWatchDial(final ScreensaverOperationInfo operationInfo) {
        // The current cached URL list is attached before event 2 is posted, so each success sent
        // from here carries the whole list.
        operationInfo.setEventCode(2);
        operationInfo.setLocalScreensaver(getLocalWatchUrls());
        screensaversFromDeviceMLD.postValue(operationInfo);


    }

    private void postFailedWatchDial(final ScreensaverOperationInfo operationInfo, String message) {
        // A null or empty message is stored as an empty text.
        operationInfo.setEventCode(3);
        operationInfo.setMessage(TextUtils.isEmpty(message) ? "" : message);
        screensaversFromDeviceMLD.postValue(operationInfo);
    }

    private void postProgresstransmit(final ScreensaverOperationInfo operationInfo, float progress) {
        operationInfo.setEventCode(4);
        // Progress is rounded to the nearest whole number, so 42.6 posts 43.
        operationInfo.setProgress(Math.round((double) progress));
        screensaversTransmitMLD.postValue(operationInfo);
    }

    private void postSuccesstransmit(final ScreensaverOperationInfo operationInfo) {
        operationInfo.setEventCode(2);
        screensaversTransmitMLD.postValue(operationInfo);
    }

    public void postFailedtransmit(final ScreensaverOperationInfo operationInfo, String message) {
        operationInfo.setEventCode(3);
        operationInfo.setMessage(TextUtils.isEmpty(message) ? "" : message);
        screensaversTransmitMLD.postValue(operationInfo);
    }

    private <T> void callbackSuccess(IWatchHttpCallback<T> callback, T result) {
        // A null callback is skipped without error; callbackFailed does the same.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


    private <T> void callbackFailed(IWatchHttpCallback<T> callback, int code, String msg) {
        if (callback != null) {
            callback.onFailed(code, msg);
        }
    }

    private void transmitWatchDial(final ScreensaverOperationInfo operationInfo, final String path) {
        KLog.w(TAG, "开始传输表盘文件 : " + path);
        // Sends the file with addFatFile. On result 0 it enables the dial with the FAT path
        // FatUtil derives from the local path, and event 2 is posted only after that enable
        // succeeds.
        D12Manager.getInstance().addFatFile(path, false, new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {
                KLog.d(TAG + "-表盘文件", "-- 传输表盘文件开始 - " + path);
            }

            @Override
            public void onProgress(float progress) {
                KLog.d(TAG + "-表盘文件", "-- 传输表盘文件进度 - " + progress);
                // Progress of 100 or more is held at 99.9 before posting; completion is reported
                // by the enable step, not by the upload reaching 100.
                if (progress >= 100) {
                    progress = 99.9f;
                }
                postProgresstransmit(operationInfo, progress);
            }

            @Override
            public void onStop(int result) {
                if (result == 0) {
                    KLog.d(TAG + "-表盘文件", "-- 传输表盘文件成功 - ");
                    //使能表盘文件
                    D12Manager.getInstance().enableWatchCustomBg(FatUtil.getFatFilePath(path), new OnWatchOpCallback<FatFile>() {
                        @Override
                        public void onSuccess(FatFile result) {
                            KLog.d(TAG + "-表盘文件", "-- 使能表盘文件成功 : " + path);
                            postSuccesstransmit(operationInfo);
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            KLog.d(TAG + "-表盘文件", "-- 使能表盘文件失败 - " + error);
                            postFailedtransmit(operationInfo, error.getMessage());
                        }

                    });
                } else {
                    KLog.d(TAG + "-表盘文件", "-- 传输表盘文件失败 - " + result);
                    // The numeric result code becomes the failure message text.
                    postFailedtransmit(operationInfo, String.valueOf(result));
                }

            }

        });
    }


    /**
     * Result callback for server lookups; queryWatchInfoByUUID calls onSuccess with the URL or
     * onFailed with ERR_HTTP_EXCEPTION and the error text.
     */
    public interface IWatchHttpCallback<T> {

        /**
         * 网络请求成功回调方法
         *
         * @param result 结果
         */
        void onSuccess(T result);

        /**
         * 网络请求失败回调方法
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onFailed(int code, String msg);
    }

    /**
     * Adds start and whole-number progress notices to the string result callback.
     */
    public interface OnDownloadListener extends IWatchHttpCallback<String> {
        /**
         * 开始
         */
        void onStart();

        /**
         * 进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);
    }


}
