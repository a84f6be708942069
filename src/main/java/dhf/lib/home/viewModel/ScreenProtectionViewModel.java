/*
 * Drives the screensaver feature of a connected headset: it reads the current screensaver from the
 * device or server, downloads online screensaver files into a local "screensaver" cache directory,
 * uploads a custom background, and prepares and starts the transfer to the headset. Most device
 * and list work is delegated to the shared ScreenProtectionPresenter singleton. State moves
 * through three reused ScreensaverOperationInfo objects: screensaversInfo for device reads,
 * networkInfo for server, download and upload progress posted on networkMLD, and transmitInfo for
 * the transfer. A transfer needs this order of calls: downloadSystemPhoto or startBitmapConvert,
 * then executiveWatchDial for the space check, then executeTransmit.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_fatfs.model.FatFile;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.HeadphonesWithScreenBean;
import dhf.lib.base.bean.ScreensaverBean;
import dhf.lib.base.bean.ScreensaverOperationInfo;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.request.CurrentScreensaverRequest;
import dhf.lib.base.request.UploadScreensaverRequest;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.ScreenProtectionPresenter;
import dhf.lib.home.utils.HealthUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ScreenProtectionViewModel extends MyBaseViewModel {

    private static final String TAG = "屏保功能";

    /**
     * Switches the connection to the headset's EDR device; it is only run through the one-second
     * debounce in switchDevice.
     */
    private final Runnable switchDeviceRunnable = () -> D12Manager.getInstance().switchConnectedDevice(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice());
    private ScreenProtectionPresenter mScreenProtectionPresenter = null;

    /**
     * The same networkInfo object is posted each time, so an observer reads its fields as they are
     * at delivery, and posts made before the main thread runs collapse into the last one.
     */
    private final MutableLiveData<ScreensaverOperationInfo> networkMLD = new MutableLiveData<>();
    /**
     * Passed to the presenter for reads of the dial currently on the device.
     */
    private final ScreensaverOperationInfo screensaversInfo = new ScreensaverOperationInfo();
    /**
     * Holds the state of server queries, downloads and uploads; the operation code (260, 141 or
     * 121) lets observers tell these apart.
     */
    private final ScreensaverOperationInfo networkInfo = new ScreensaverOperationInfo();
    /**
     * Filled by copyData before a transfer; its file type (1 for a dial file, 0 for a custom
     * background) picks the branch in getTransmitSize and executeTransmit.
     */
    private final ScreensaverOperationInfo transmitInfo = new ScreensaverOperationInfo();
    /**
     * Updated in place by setCustomPhoto, so getCustomPhoto always hands out this same instance.
     */
    private final ScreensaverBean customPhoto = new ScreensaverBean();
    private MutableLiveData<Boolean> previewMLD = new MutableLiveData<>();
    private ArrayList<WatchInfo> localWatchInfos = new ArrayList<>();
    /**
     * currentFileUrl is set by downloadSystemPhoto; customWatch1ImgUrl mirrors what is pushed to
     * the presenter and becomes "" after a failed server query.
     */
    private String currentFileUrl, customWatch1ImgUrl;
    /**
     * Bytes of the last downloaded dial file, or 0 after a reset or a failed download; used as the
     * transfer size when the file type is 1.
     */
    private long downloadFileSize;
    /**
     * One worker with a queue of 10 runs the download tasks one at a time in submission order;
     * once 10 are waiting, CallerRunsPolicy runs the next task on the calling thread.
     */
    private final ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(10),
            new ThreadPoolExecutor.CallerRunsPolicy()
    );

    public ScreenProtectionViewModel(Application application, MyRepository model) {
        super(application, model);
        // The presenter is a singleton, so the lists and URLs it holds outlive this view model.
        mScreenProtectionPresenter = ScreenProtectionPresenter.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Queued tasks still run after shutdown; tasks submitted later are dropped, because
        // CallerRunsPolicy discards work once the executor is shut down.
        singleThreadPool.shutdown();
    }

    /**
     * 从系统 获取当前设备 在手表里面的表盘文件
     */
    public void getCurrentWatchDial(int delayMs, int flag) {
        // The delay and flag are forwarded unchanged; the result arrives through screensaversInfo,
        // not through this view model's own live data.
        mScreenProtectionPresenter.getCurrentWatchDial(screensaversInfo, delayMs, flag);
    }

    /**
     * 重新读取之前设置的表盘
     */
    public void againCurrentScreensaverPhoto() {
        mScreenProtectionPresenter.getCurrentWatchDialByList(screensaversInfo);
    }

    /**
     * 从服务器 获取选中的头壳
     */
    public void getCurrentScreensaverPhotoByServer() {
        String mac = D12Manager.getInstance().getD12Device().getStorehouseMacAddress();
        // Returns without posting any event when the stored address is the all-zero placeholder or
        // empty.
        if (mac.equals("00:00:00:00:00:00") || TextUtils.isEmpty(mac)) return;

        networkInfo.setOperationCode(260);
        CurrentScreensaverRequest request = new CurrentScreensaverRequest(mac);
        model.getCurrentScreensaverPhoto(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ScreensaverBean>() {

                    @Override
                    public void onNext(ScreensaverBean bean) {
                        super.onNext(bean);
                        // Prefers the image URL and falls back to the file URL; for example, a
                        // bean with an empty imgUrl and a fileUrl of "x" gives customWatch1ImgUrl
                        // "x".
                        if (bean.getImgUrl() != null && !TextUtils.isEmpty(bean.getImgUrl())) {
                            customWatch1ImgUrl = bean.getImgUrl();
                        } else {
                            customWatch1ImgUrl = bean.getFileUrl();
                        }

                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        // Throughout this class event code 1 marks the start of a download or
                        // upload, 2 a success and 3 a failure.
                        networkInfo.setEventCode(2);
                        networkInfo.setScreensaver(bean);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        customWatch1ImgUrl = "";
                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        // An error whose message contains "code:200" is still reported as a
                        // failure, but with an empty message; other messages are shown as they
                        // are; a null error or message falls back to the localized network error
                        // followed by "1".
                        if (ex != null && ex.getMessage() != null && ex.getMessage().contains("code:200")) {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage("");
                            networkMLD.postValue(networkInfo);
                        } else if (ex != null && ex.getMessage() != null) {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage(ex.getMessage());
                            networkMLD.postValue(networkInfo);
                        } else {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage(BaseApplication.getInstance().getString(R.string.network_error) + "1");
                            networkMLD.postValue(networkInfo);
                        }
                    }
                });
    }

    /**
     * 从服务器读取表盘
     */
    public void getWatchFromServer() {
        mScreenProtectionPresenter.getWatchFromServer(networkInfo);
    }

    /**
     * 从服务器 获取预览分辨率
     */
    public void getPreviewFromOnLine() {
        int pid = D12Manager.getInstance().getD12Device().getPid();
        int vid = D12Manager.getInstance().getD12Device().getVid();
        DeviceFaceSizeBean b = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();

        // The cached size bean is reused only when it matches the device's pid and vid and both
        // preview dimensions are positive; otherwise it is fetched from the server.
        if (pid == b.getPid() && vid == b.getVid() && b.getPreviewLength() > 0 && b.getPreviewWide() > 0) {
            previewMLD.postValue(true);
            return;
        }
        model.getDeviceFaceSize(new HeadphonesWithScreenBean(pid, vid))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<DeviceFaceSizeBean>() {

                    @Override
                    public void onNext(DeviceFaceSizeBean deviceFaceSizeBean) {
                        super.onNext(deviceFaceSizeBean);
                        // Copies the fetched values into the device's own bean, so the next call
                        // takes the cached branch.
                        D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean().refreshParameter(deviceFaceSizeBean);
                        previewMLD.postValue(true);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // previewMLD is true only after a cached hit or a successful fetch; both
                        // errors and empty responses post false.
                        previewMLD.postValue(false);
                    }

                    @Override
                    public void onNullData() {
                        super.onNullData();
                        previewMLD.postValue(false);
                    }
                });
    }

    /**
     * 删除本地表盘
     */
    public void deleteLocalWatch(WatchInfo info) {
        ScreenProtectionPresenter.getInstance().deleteLocalWatch(transmitInfo, info);
    }

    /**
     * 从耳机里面读取本地表盘
     */
    public void getLocalFromDevice() {
        // Does nothing when no stored device is present, so no result is ever posted in that case.
        BluetoothDevice device = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        if (device != null) {
            mScreenProtectionPresenter.getWatchFromDevice(device);
        }
    }

    /**
     * 释放表盘操作信息
     */
    public void release() {
        // Releases all three operation objects; the shared presenter state is left as it is.
        transmitInfo.release();
        networkInfo.release();
        screensaversInfo.release();
    }

    public void setScreensaverType(int type) {
        transmitInfo.setScreensaverType(type);
    }

    /**
     * 判断是不是表盘文件
     *
     * @param dialName 表盘文件名字
     */
    public boolean isWatchFile(String dialName) {
        // A null or empty name returns false without asking the presenter.
        if (TextUtils.isEmpty(dialName)) {
            return false;
        }
        return mScreenProtectionPresenter.isWatchFile(dialName);
    }

    /**
     * 自定义屏保 选中传输
     */
    public void startBitmapConvert() {
        // Starts the transfer from the state left by the last network operation, then forces file
        // type 0 so size and transfer use the bitmap-conversion path.
        transmitInfo.copyData(networkInfo);
        transmitInfo.setFileType(0);
        mScreenProtectionPresenter.startBitmapConvert(transmitInfo);
    }

    /**
     * 下载缓存 表盘或者头壳
     */
    public synchronized void downloadSystemPhoto(int pos) {
        // pos must be a valid index into the presenter's online list. The method is synchronized,
        // but the download tasks it submits run later on the worker thread.
        currentFileUrl = mScreenProtectionPresenter.getOnLineScreensaver().get(pos).getFileUrl();
        // A missing file URL is reported as a failure with the fixed message "FileUrl is null",
        // and nothing is downloaded.
        if (currentFileUrl == null || TextUtils.isEmpty(currentFileUrl)) {
            networkInfo.setEventCode(3);
            networkInfo.setMessage("FileUrl is null");
            networkMLD.postValue(networkInfo);
            return;
        }
        // Dial files are stored under their lower-cased file name with file type 1; anything else
        // is stored under the presenter's custom background name with file type 0.
        if (mScreenProtectionPresenter.isWatchFile(currentFileUrl)) {
            // For dial files, getCurrentFileUrl afterwards returns the preview image URL, not the
            // URL of the downloaded file.
            currentFileUrl = mScreenProtectionPresenter.getOnLineScreensaver().get(pos).getImgUrl();
            String dialName = mScreenProtectionPresenter.getOnLineScreensaver().get(pos).getFileName().toLowerCase();

            File dialDirFile = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver"));
            String filePath = dialDirFile.getPath() + File.separator + dialName;
            KLog.d(TAG, filePath);

            // Deletes an old copy so the download writes a fresh file; if the delete fails, the
            // method returns without posting any event.
            if (FileUtil.checkFileExist(filePath)) {
                //删除
                File file = new File(filePath);
                if (!file.delete()) {
                    return;
                }
            }

            singleThreadPool.execute(() -> {
                // The size is cleared before the start event, so a size check made during the
                // download sees 0 and not the previous file's size.
                resetDownloadFileSize();
                networkInfo.setOperationCode(141);
                networkInfo.setEventCode(1);
                networkInfo.setFilePath(dialDirFile.getPath());
                networkInfo.setFileName(dialName);
                networkInfo.setFileType(1);
                networkMLD.postValue(networkInfo);

                KLog.d(TAG, "-- 下载 - Dir : " + dialDirFile + ", Name : " + dialName);
                // The list entry is read again when the task runs, not when it was submitted.
                DownLoadManager.getInstance().load(mScreenProtectionPresenter.getOnLineScreensaver().get(pos).getFileUrl(), new ProgressCallBack<ResponseBody>(dialDirFile.getPath(), dialName) {
                    @Override
                    public void progress(long progress, long total) {
                        networkInfo.setScreensaverType(1);
                        // Percentage of the total. An unknown total of 0 reports 0.
                        networkInfo.setProgress(total > 0 ? (int) (progress * 100 / total) : 0);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Measures the saved file on disk; executiveWatchDial and getTransmitSize
                        // rely on this value for dial files.
                        downloadFileSize = FileUtil.getFileSize(dialDirFile.getPath() + File.separator + dialName);
                        networkInfo.setScreensaverType(1);
                        networkInfo.setEventCode(2);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Clears the size so a failed download cannot pass the space check with a
                        // stale value.
                        resetDownloadFileSize();
                        networkInfo.setScreensaverType(1);
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage(ex.getMessage());
                        networkMLD.postValue(networkInfo);
                    }
                });
            });
        } else {
            // Background branch: downloadFileSize is left untouched, because its size comes from
            // the presenter's bitmap-conversion total.
            String faceCustomName = mScreenProtectionPresenter.getCustomBgName();
            File faceDirFile = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver"));
            String filePath = faceDirFile.getPath() + File.separator + faceCustomName;
            KLog.d("选择屏保", filePath);

            if (FileUtil.checkFileExist(filePath)) {
                //删除
                File file = new File(filePath);
                if (!file.delete()) {
                    return;
                }
            }

            singleThreadPool.execute(() -> {
                networkInfo.setOperationCode(141);
                networkInfo.setEventCode(1);
                networkInfo.setFilePath(faceDirFile.getPath());
                networkInfo.setFileName(faceCustomName);
                networkInfo.setFileType(0);
                networkMLD.postValue(networkInfo);

                KLog.d("选择屏保", "-- 下载 - Dir : " + faceDirFile + ", Name : " + faceCustomName);
                DownLoadManager.getInstance().load(mScreenProtectionPresenter.getOnLineScreensaver().get(pos).getFileUrl(), new ProgressCallBack<ResponseBody>(faceDirFile.getPath(), faceCustomName) {
                    @Override
                    public void progress(long progress, long total) {
                        networkInfo.setScreensaverType(1);
                        // Same percentage as the dial branch: 300 of 1200 bytes gives 25; a total
                        // of 0 gives 0.
                        networkInfo.setProgress(total > 0 ? (int) (progress * 100 / total) : 0);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // No file size is recorded here, unlike the dial branch.
                        networkInfo.setScreensaverType(1);
                        networkInfo.setEventCode(2);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        networkInfo.setScreensaverType(1);
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage(ex.getMessage());
                        networkMLD.postValue(networkInfo);
                    }
                });
            });
        }
    }

    /**
     * 获取有效表盘信息
     *
     * @param list 耳机里面所有文件信息
     */
    public ArrayList<FatFile> getWatchList(ArrayList<FatFile> list) {
        // A null input gives an empty list; otherwise a new list is returned and the input is left
        // unchanged.
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<FatFile> array = new ArrayList<>();
        for (FatFile file : list) {
            String name = file.getName();
            // Case-sensitive prefix match: of "WATCH001", "watch002" and "WATCH1", only "WATCH001"
            // is kept.
            if (name.startsWith("WATCH00")) {
                array.add(file);
            }
        }
        return array;
    }

    /**
     * 上传表盘1 到服务器
     */
    public void uploadWatch1ImgToServer() {
        String mac = D12Manager.getInstance().getD12Device().getStorehouseMacAddress();
        // Falls back to the address of the device RCSP is using when the stored address is empty
        // or the all-zero placeholder.
        if (TextUtils.isEmpty(mac) || mac.equals("00:00:00:00:00:00")) {
            mac = RCSPController.getInstance().getUsingDevice().getAddress();
        }
        String filepath = mScreenProtectionPresenter.getCacheBgPath();
        String fileName = mScreenProtectionPresenter.getCustomBgName();
        String fileKey = mac + "@" + fileName;

        // The start event is posted before the upload; the success event comes only after both the
        // storage upload and the report in uploadCustomScreensaverImg succeed.
        networkInfo.setOperationCode(121);
        networkInfo.setEventCode(1);
        networkMLD.postValue(networkInfo);
        OssServerPresenter.getInstance().uploadOssServer(mac, "headset_pingbao", fileKey, filepath, new OssServerPresenter.OssServerCallbackImpl() {
            @Override
            public void onSuccess(Object o, String url) {
                super.onSuccess(o, url);
                KLog.d(TAG, "上传到OSS服务器的图片地址 : " + url);
                // Chains into the second step; a failure there is posted from that method's
                // observer.
                uploadCustomScreensaverImg(url);
            }

            @Override
            public void onFailed(Object o, String message) {
                super.onFailed(o, message);
                // A storage upload failure posts type 2 with the message, or "" when the message
                // is empty.
                networkInfo.setScreensaverType(2);
                networkInfo.setEventCode(3);
                networkInfo.setMessage(TextUtils.isEmpty(message) ? "" : message);
                networkMLD.postValue(networkInfo);
            }
        });
    }

    /**
     * 将自定义屏保图片地址上报到服务器
     */
    private void uploadCustomScreensaverImg(String serverUrl) {
        UploadScreensaverRequest request = new UploadScreensaverRequest();
        // The reported address is always the RCSP device's address, even when the storage key was
        // built from the stored address.
        request.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
        request.setFileUrl(serverUrl);

        model.uploadCustomScreensaver(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The URL is stored only after the server accepts it, so getWatch1Url can
                        // fall back to it through the presenter.
                        customWatch1ImgUrl = serverUrl;
                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        networkInfo.setEventCode(2);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage(ex.getMessage());
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onNullData() {
                        // An empty response is treated as a failure with the fixed message "Null
                        // Data".
                        networkInfo.setScreensaverType(2);
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage("Null Data");
                        networkMLD.postValue(networkInfo);
                    }
                });

    }

    /**
     * 开启获取耳机空闲空间的任务
     */
    public void startGetWatchSysLeftSizeTask() {
        mScreenProtectionPresenter.startGetWatchSysLeftSizeTask();
    }

    /**
     * 获取耳机可用空间
     */
    public long getWatchSysLeftSize() {
        return mScreenProtectionPresenter.getWatchSysLeftSize();
    }

    /**
     * 获取需要传输的文件大小
     */
    public long getTransmitSize() {
        // Type 1 gives the downloaded dial size, which is 0 if nothing was downloaded; any other
        // type gives the presenter's bitmap-conversion total.
        if (transmitInfo.getFileType() == 1) {
            return downloadFileSize;
        }
        return mScreenProtectionPresenter.getBitmapConvertTotalSize();
    }

    /**
     * 读取 已连接设备配置
     */
    public UnFlowLiveData<AllDeviceConfigBean> getConnectedDeviceConfigMLD() {
        return model.connectedDeviceConfigMLD;
    }

    /**
     * 执行表盘传输
     */
    public void executiveWatchDial(ScreensaverOperationInfo info) {
        // Copies first so that executeTransmit later sees this info's file type, path and name.
        transmitInfo.copyData(info);
        if (info.getFileType() == 1) {
            KLog.d(TAG, "空间检测 - 检测 表盘文件大小");
            // Dial files are checked against the downloaded size; backgrounds against the
            // background plus preview total.
            mScreenProtectionPresenter.checkWatchSysLeftSize(transmitInfo, downloadFileSize);
        } else {
            KLog.d(TAG, "空间检测 - 检测 背景文件+预览文件总大小");
            mScreenProtectionPresenter.checkWatchSysLeftSize(transmitInfo, mScreenProtectionPresenter.getBitmapConvertTotalSize());
        }
    }

    /**
     * 执行传输
     */
    public void executeTransmit() {
        // Needs transmitInfo to be filled first by executiveWatchDial or startBitmapConvert; a
        // file type other than 0 or 1 is reported through the presenter as a failed transfer.
        if (transmitInfo.getFileType() == 1) {
            mScreenProtectionPresenter.transmitWatchDial(transmitInfo, transmitInfo.getFilePath(), transmitInfo.getFileName());
        } else if (transmitInfo.getFileType() == 0) {
            mScreenProtectionPresenter.replaceWatchDialData(transmitInfo);
        } else {
            mScreenProtectionPresenter.postFailedtransmit(transmitInfo, "异常表盘类型 : " + transmitInfo.getFileType());
        }
    }

    public void resetDownloadFileSize() {
        downloadFileSize = 0;
    }

    public long getDownloadFileSize() {
        return downloadFileSize;
    }

    /**
     * 不需要显示的表盘
     */
    public List<WatchInfo> excludeWatch() {
        // Returns the same list as getDeleteLocalWatchInfos.
        return getDeleteLocalWatchInfos();
    }

    public void switchDevice() {
        // Debounces: each call cancels the pending switch and schedules a new one, so several
        // calls within a second lead to one switch a second after the last call.
        HandlerHelper.removeCallbacks(switchDeviceRunnable);
        HandlerHelper.postDelayed(switchDeviceRunnable, 1000);
    }

    public List<ScreensaverBean> getOnLineScreensaver() {
        return mScreenProtectionPresenter.getOnLineScreensaver();
    }

    public String getCurrentFileUrl() {
        return currentFileUrl;
    }

    public String getCustomWatch1ImgUrl() {
        return customWatch1ImgUrl;
    }

    /**
     * 根据耳机O-ta表盘缓存图片路径
     */
    public void refreshWatchUrlCacheByWatch1() {
        mScreenProtectionPresenter.refreshWatchUrlCacheByWatch1();
    }

    public List<String> getLocalWatchUrls() {
        return mScreenProtectionPresenter.getLocalWatchUrls();
    }

    public ArrayList<WatchInfo> getLocalWatchInfos() {
        // Refills and returns the same list instance, so a list returned earlier changes with each
        // call.
        localWatchInfos.clear();
        localWatchInfos.addAll(mScreenProtectionPresenter.getLocalWatchInfos());
        KLog.d(TAG, "本地屏保数量 : " + localWatchInfos.size());
        return localWatchInfos;
    }

    public WatchInfo getWatch1Info() {
        WatchInfo info = null;
        // Takes the first entry whose OTA face name is "WATCH1", ignoring case; returns null when
        // there is none.
        for (WatchInfo infos : mScreenProtectionPresenter.getLocalWatchInfos()) {
            if ("WATCH1".equalsIgnoreCase(infos.getOtaFaceName())) {
                info = infos;
                break;
            }
        }
        return info;
    }

    public String getWatch1Url() {
        String url = "";
        WatchInfo info = getWatch1Info();
        if (info != null) {
            url = info.getBitmapUri();
        }
        // Uses the presenter's custom URL when there is no WATCH1 entry or its bitmap URI is
        // empty; the result can still be empty or null.
        if (TextUtils.isEmpty(url)) {
            url = mScreenProtectionPresenter.getCustomWatch1ImgUrl();
        }
        return url;
    }

    public List<WatchInfo> getDeleteLocalWatchInfos() {
        return mScreenProtectionPresenter.getDeleteLocalWatchInfos();
    }

    public ScreensaverBean getCustomPhoto() {
        return customPhoto;
    }

    public void setCustomPhoto(String fileUrl, String mac) {
        // Ignored unless both the URL and the address are non-empty.
        if (fileUrl == null || TextUtils.isEmpty(fileUrl) || mac == null || TextUtils.isEmpty(mac)) {
            return;
        }
        customPhoto.refreshData(fileUrl, mac);
    }

    public void setCustomPhoto(ScreensaverBean customPhoto) {
        // Same rule as the string overload; the stored instance is refreshed from the argument and
        // is not replaced by it.
        if (customPhoto == null || TextUtils.isEmpty(customPhoto.getFileUrl()) || TextUtils.isEmpty(customPhoto.getMac())) {
            return;
        }
        this.customPhoto.refreshData(customPhoto);
    }

    public MutableLiveData<ScreensaverOperationInfo> getNetworkMLD() {
        return networkMLD;
    }

    public MutableLiveData<Boolean> getPreviewMLD() {
        return previewMLD;
    }

    /**
     * These live data objects belong to the presenter singleton, so every holder of it observes
     * the same streams.
     */
    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromDeviceMLD() {
        return mScreenProtectionPresenter.getScreensaversFromDeviceMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromServerMLD() {
        return mScreenProtectionPresenter.getScreensaversFromServerMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversTransmitMLD() {
        return mScreenProtectionPresenter.getScreensaversTransmitMLD();
    }

    public int getWatchWidth() {
        return mScreenProtectionPresenter.getWatchWidth();
    }

    public int getWatchHeight() {
        return mScreenProtectionPresenter.getWatchHeight();
    }

    /**
     * These cache paths come from the presenter; getCacheBgPath is also the file sent by
     * uploadWatch1ImgToServer.
     */
    public String getCacheBgPath() {
        return mScreenProtectionPresenter.getCacheBgPath();
    }

    public String getCachePreviewPath() {
        return mScreenProtectionPresenter.getCachePreviewPath();
    }

    public String getCachePreviewPngPath() {
        return mScreenProtectionPresenter.getCachePreviewPngPath();
    }
}
