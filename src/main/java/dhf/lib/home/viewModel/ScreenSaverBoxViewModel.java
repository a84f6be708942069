/*
 * Manages screensavers (watch dials) on a connected headset with a screen. It asks the device and
 * the server for the current dial, downloads online screensavers into a local "screensaver"
 * folder, and uploads a custom background to OSS and then to the app's own server. It also checks
 * the free space on the device and starts the transfer. Three shared ScreensaverOperationInfo
 * records hold state: screensaversInfo for device queries, networkInfo for server, download and
 * upload events posted through networkMLD, and transmitInfo for the transfer. The event code is
 * set to 1 when an operation starts, 2 on success and 3 on failure. Before a transfer, a download
 * or startBitmapConvert must run first, then executiveWatchDial for the space check, then
 * executeTransmit.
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

/**
 * <p>屏保功能箱ViewModel</p>
 */
public class ScreenSaverBoxViewModel extends MyBaseViewModel {
    private final static String TAG = "屏保功能";

    //屏保操作代理, 负责与底层连接, 处理成业务通信的数据模型
    private ScreenProtectionPresenter mScreenProtectionPresenter;
    //网络远端屏保数据模型
    private final MutableLiveData<ScreensaverOperationInfo> networkMLD = new MutableLiveData<>();
    //屏保操作记录数据模型
    private final ScreensaverOperationInfo
            screensaversInfo = new ScreensaverOperationInfo(),
            networkInfo = new ScreensaverOperationInfo(),
            transmitInfo = new ScreensaverOperationInfo();
    //自定义本地背景+系统背景Url数据模型
    private final ScreensaverBean customPhoto = new ScreensaverBean();
    //判断手表预览资源是否存在
    private MutableLiveData<Boolean> previewMLD = new MutableLiveData<>();
    //下载文件大小(辅助数据)
    private long downloadFileSize;
    //当前下载的文件Url(辅助数据)
    private String currentFileUrl;
    //FatFs手表主题信息(本地已存在的)
    private ArrayList<WatchInfo> localWatchInfos = new ArrayList<>();
    //自定义WATCH1的图片表盘地址
    private String customWatch1ImgUrl;
    //线程池
    private final ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(1, 1,
            0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(10),
            new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * The presenter comes from getInstance, so its online list, cached URLs and LiveData are
     * shared with every other user of that instance and outlive this ViewModel.
     */
    public ScreenSaverBoxViewModel(Application application, MyRepository modelP) {
        super(application, modelP);
        mScreenProtectionPresenter = ScreenProtectionPresenter.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the download executor when the ViewModel is cleared. A task already queued still
        // runs, but a task submitted after shutdown is dropped, because CallerRunsPolicy discards
        // tasks once the executor is shut down.
        singleThreadPool.shutdown();
    }

    /**
     * 获取当前表盘及默认表盘
     */
    public void getCurrentWatchDial(int vid, int pid) {
        // Hands the presenter the screensaversInfo record together with the vendor and product ids
        // of the device being queried.
        mScreenProtectionPresenter.getCurrentWatchDial(screensaversInfo, vid, pid);
    }

    public void againCurrentScreensaverPhoto(){
        // Re-runs the current dial query through the presenter's list-based variant, again on
        // screensaversInfo, with no ids passed.
        mScreenProtectionPresenter.getCurrentWatchDialByList(screensaversInfo);
    }

    /**
     * 获取当前表盘及默认表盘图片地址(从服务器上获取数据)
     */
    public void getCurrentScreensaverPhotoByServer() {
        // The stored device address decides whether a server query is possible at all.
        String macAddress = D12Manager.getInstance().getD12Device().getStorehouseMacAddress();
        // An unset address of all zeros or an empty address returns at once, so no event is posted
        // and observers get no reply.
        if (macAddress.equals("00:00:00:00:00:00")||TextUtils.isEmpty(macAddress)){
            return;
        }
        // Tags networkInfo with operation code 260 before the request, so every event posted by
        // the observer below carries that code.
        networkInfo.setOperationCode(260);
        CurrentScreensaverRequest request = new CurrentScreensaverRequest(macAddress);
        model.getCurrentScreensaverPhoto(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ScreensaverBean>() {
                    @Override
                    public void onNext(ScreensaverBean screensaverBean) {
                        super.onNext(screensaverBean);
                        // Prefers the preview image URL and falls back to the file URL when imgUrl
                        // is null or empty. For example, imgUrl "" with fileUrl "f" caches "f".
                        if (screensaverBean.getImgUrl() == null || TextUtils.isEmpty(screensaverBean.getImgUrl())){
                            customWatch1ImgUrl = screensaverBean.getFileUrl();
                        } else {
                            customWatch1ImgUrl = screensaverBean.getImgUrl();
                        }
                        // Pushes the cached URL into the presenter so that getWatch1Url can use it
                        // as a fallback when the local WATCH1 entry has no bitmap URI.
                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        networkInfo.setEventCode(2);
                        networkInfo.setScreensaver(screensaverBean);
                        // postValue works from any thread, but the same networkInfo instance is
                        // posted each time, so observers always read its current fields. Posts
                        // made in quick succession may reach observers as a single update.
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure clears the cached WATCH1 URL in this ViewModel and in the
                        // presenter, so a stale address is not shown.
                        customWatch1ImgUrl = "";
                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        // An error whose message contains "code:200" is still reported as a
                        // failure, but with an empty message. Other messages are passed through. A
                        // missing message is replaced by the localized network error text with "1"
                        // appended.
                        if (e != null && e.getMessage() != null && e.getMessage().contains("code:200")) {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage("");
                            networkMLD.postValue(networkInfo);
                        } else if (e != null && e.getMessage() != null) {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage(e.getMessage());
                            networkMLD.postValue(networkInfo);
                        } else {
                            networkInfo.setEventCode(3);
                            networkInfo.setMessage(BaseApplication.getInstance().getString(R.string.network_error)+"1");
                            networkMLD.postValue(networkInfo);
                        }
                    }
                });
    }

    /**
     * 获取当前所有表盘及默认表盘图片地址(从服务器上获取数据)
     */
    public void getWatchFromServer() {
        // The presenter writes its results for this query into networkInfo.
        mScreenProtectionPresenter.getWatchFromServer(networkInfo);
    }

    public void getPreviewFromOnLine() {
        // Reads the current ids and the cached face-size bean of the device.
        int pid=D12Manager.getInstance().getD12Device().getPid();
        int vid=D12Manager.getInstance().getD12Device().getVid();
        DeviceFaceSizeBean deviceFaceSizeBean=D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();
        // Uses the cache only when it belongs to the same pid and vid and both preview dimensions
        // are positive. For example, cached 5/10 with length 240 and width 0 still goes to the
        // server.
        if(pid==deviceFaceSizeBean.getPid()&&vid==deviceFaceSizeBean.getVid()&&deviceFaceSizeBean.getPreviewLength()>0&&deviceFaceSizeBean.getPreviewWide()>0){
            previewMLD.postValue(true);
        }else {
            // The response refreshes the device's existing bean in place and posts true. An error
            // or empty data posts false, so observers always get one answer.
            model.getDeviceFaceSize(new HeadphonesWithScreenBean(pid,vid)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<DeviceFaceSizeBean>() {
                @Override
                public void onNext(DeviceFaceSizeBean deviceFaceSizeBean) {
                    super.onNext(deviceFaceSizeBean);
                    D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean().refreshParameter(deviceFaceSizeBean);
                    previewMLD.postValue(true);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    previewMLD.postValue(false);
                }

                @Override
                public void onNullData() {
                    super.onNullData();
                    previewMLD.postValue(false);
                }
            });
        }
    }

    /**
     * 删除本地表盘
     */
    public void deleteLocalWatch(WatchInfo watchInfo) {
        // Uses the same presenter singleton as the field and records the deletion on transmitInfo.
        ScreenProtectionPresenter.getInstance().deleteLocalWatch(transmitInfo, watchInfo);
    }

    public void getLocalFromDevice(){
        // Does nothing when no stored device is present, so no query is started.
        BluetoothDevice device = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        if (device != null){
            mScreenProtectionPresenter.getWatchFromDevice(device);
        }
    }

    //============================================================================
    /**
     * 释放数据
     */
    public void release() {
        // Releases all three operation records. The calls do not depend on each other, so their
        // order does not matter.
        transmitInfo.release();
        networkInfo.release();
        screensaversInfo.release();
    }

    //------------------------------ 功 能 区 ---------------------------------------
    /**
     * 重连已保存的设备
     */
    private final Runnable switchDeviceRunnable = () -> {
        // Reconnects to the headset's saved EDR device through D12Manager.
        D12Manager.getInstance().switchConnectedDevice(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice());
    };

    public void switchDevice() {
        // Debounces calls: any pending switch is removed before the new one is posted, so several
        // calls within one second cause a single reconnect, one second after the last call.
        HandlerHelper.removeCallbacks(switchDeviceRunnable);
        HandlerHelper.postDelayed(switchDeviceRunnable, 1000);
    }

    /**
     * 设置屏保类型
     */
    public void setScreensaverType(int type) {
        // Changes only transmitInfo. networkInfo keeps its own type, which the download callbacks
        // set.
        transmitInfo.setScreensaverType(type);
    }

    /**
     * 判断文件是否为表盘
     */
    public boolean isWatchFile(String url) {
        // A null or empty URL returns false without asking the presenter.
        return TextUtils.isEmpty(url) ? false : mScreenProtectionPresenter.isWatchFile(url);
    }

    /**
     * 自定义背景图开始转换成二进制流
     */
    public void startBitmapConvert() {
        // Starts from the latest network result, such as the downloaded file path and name, and
        // then forces file type 0. From then on getTransmitSize and executeTransmit use the
        // converted background path.
        transmitInfo.copyData(networkInfo);
        transmitInfo.setFileType(0);
        mScreenProtectionPresenter.startBitmapConvert(transmitInfo);
    }

    /**
     * 下载系统的图片
     */
    public synchronized void downloadSystemPhoto(int position) {
        // position must be a valid index into the presenter's online list, otherwise get throws.
        // currentFileUrl first holds the file URL.
        String fileUrl = mScreenProtectionPresenter.getOnLineScreensaver().get(position).getFileUrl();
        currentFileUrl = fileUrl;
        // A missing URL posts a failure and returns. The operation code is not reset and keeps its
        // previous value.
        if (fileUrl == null || TextUtils.isEmpty(fileUrl)) {
            networkInfo.setEventCode(3);
            networkInfo.setMessage("FileUrl is null");
            networkMLD.postValue(networkInfo);
            return;
        }

        // Dial files take the preview image URL as currentFileUrl and keep the server's file name
        // in lower case, so the saved name and the name passed to the transfer match.
        if (mScreenProtectionPresenter.isWatchFile(currentFileUrl)) {
            currentFileUrl = mScreenProtectionPresenter.getOnLineScreensaver().get(position).getImgUrl();
            String fileName = mScreenProtectionPresenter.getOnLineScreensaver().get(position).getFileName().toLowerCase();
            // Both branches download into the "screensaver" folder that HealthUtil creates under
            // the app context.
            File fileDir = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver"));
            String tmpPath = fileDir.getPath() + File.separator + fileName;
            KLog.d(TAG, tmpPath);

            // Any earlier copy is deleted first. If deletion fails, isDown stays false and nothing
            // is downloaded or posted.
            boolean isDown = true;
            if (FileUtil.checkFileExist(tmpPath)) {
                File file = new File(tmpPath);
                isDown = file.delete();
            }

            if (isDown) {
                // The single worker runs tasks one at a time and queues up to 10. Beyond that,
                // CallerRunsPolicy runs the task on the calling thread, which still holds this
                // synchronized method's lock.
                singleThreadPool.execute(() -> {
                    // Clears the old size so a failed or unfinished download never leaves a
                    // previous dial's size in place for the space check.
                    resetDownloadFileSize();
                    // Posts the start event with operation code 141, the target folder and name,
                    // and file type 1 for a dial file, before the load begins.
                    networkInfo.setOperationCode(141);
                    networkInfo.setEventCode(1);
                    networkInfo.setFilePath(fileDir.getPath());
                    networkInfo.setFileName(fileName);
                    networkInfo.setFileType(1);
                    networkMLD.postValue(networkInfo);

                    KLog.d(TAG, "-- 下载 - Dir : " + fileDir + ", Name : " + fileName);
                    // Downloads the dial from its file URL, not from the preview image URL stored
                    // in currentFileUrl.
                    DownLoadManager.getInstance().load(mScreenProtectionPresenter.getOnLineScreensaver().get(position).getFileUrl(),
                            new ProgressCallBack<ResponseBody>(fileDir.getPath(), fileName) {
                                @Override
                                public void onSuccess(ResponseBody o) {
                                    // Reads the size from disk after success. executiveWatchDial
                                    // and getTransmitSize use it for file type 1.
                                    downloadFileSize = FileUtil.getFileSize(fileDir.getPath() + File.separator + fileName);
                                    networkInfo.setScreensaverType(1);
                                    networkInfo.setEventCode(2);
                                    networkMLD.postValue(networkInfo);
                                }

                                @Override
                                public void progress(long progress, long total) {
                                    networkInfo.setScreensaverType(1);
                                    // The percentage is computed in long before the cast. For
                                    // example, 512 of 2048 bytes gives 25, and a total of zero or
                                    // less gives 0 instead of dividing by zero.
                                    networkInfo.setProgress(total > 0 ? (int) (progress * 100 / total) : 0);
                                    networkMLD.postValue(networkInfo);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Resets the size on failure so a later space check does not
                                    // pass with a value from an earlier file.
                                    resetDownloadFileSize();
                                    networkInfo.setScreensaverType(1);
                                    networkInfo.setEventCode(3);
                                    networkInfo.setMessage(e.getMessage());
                                    networkMLD.postValue(networkInfo);
                                }
                            });
                });
            }
        } else {
            // Other files are saved under the presenter's custom background name, so each such
            // download replaces the previous one in the same folder.
            String fileName = mScreenProtectionPresenter.getCustomBgName();
            File fileDir = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver"));
            String tmpPath = fileDir.getPath() + File.separator + fileName;
            KLog.d("选择屏保", tmpPath);

            boolean isDown = true;
            if (FileUtil.checkFileExist(tmpPath)) {
                File file = new File(tmpPath);
                isDown = file.delete();
            }

            if (isDown) {
                // Same flow as the dial branch, but with file type 0 and without touching
                // downloadFileSize. For these files the size comes from the bitmap conversion
                // instead.
                singleThreadPool.execute(() -> {
                    networkInfo.setOperationCode(141);
                    networkInfo.setEventCode(1);
                    networkInfo.setFilePath(fileDir.getPath());
                    networkInfo.setFileName(fileName);
                    networkInfo.setFileType(0);
                    networkMLD.postValue(networkInfo);

                    KLog.d("选择屏保", "-- 下载 - Dir : " + fileDir + ", Name : " + fileName);
                    DownLoadManager.getInstance().load(mScreenProtectionPresenter.getOnLineScreensaver().get(position).getFileUrl(),
                            new ProgressCallBack<ResponseBody>(fileDir.getPath(), fileName) {
                                @Override
                                public void onSuccess(ResponseBody o) {
                                    // Success only posts the event, because no file size is needed
                                    // for type 0.
                                    networkInfo.setScreensaverType(1);
                                    networkInfo.setEventCode(2);
                                    networkMLD.postValue(networkInfo);
                                }

                                @Override
                                public void progress(long progress, long total) {
                                    networkInfo.setScreensaverType(1);
                                    networkInfo.setProgress(total > 0 ? (int) (progress * 100 / total) : 0);
                                    networkMLD.postValue(networkInfo);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    networkInfo.setScreensaverType(1);
                                    networkInfo.setEventCode(3);
                                    networkInfo.setMessage(e.getMessage());
                                    networkMLD.postValue(networkInfo);
                                }
                            });
                });
            }
        }
    }

    /**
     * 获取符合表盘文件格式的文件
     */
    public ArrayList<FatFile> getWatchList(ArrayList<FatFile> fatFiles) {
        // A null input returns a new empty list instead of null, so callers can iterate without a
        // check.
        if (fatFiles == null) {
            return new ArrayList<>();
        }
        ArrayList<FatFile> data = new ArrayList<>();
        for (FatFile ff : fatFiles) {
            // The prefix check is case-sensitive. "WATCH001" is kept, while "watch001" and
            // "WATCH1" are dropped.
            if (ff.getName().startsWith("WATCH00")) {
                data.add(ff);
            }
        }
        return data;
    }

    //------------------------------ 自定义WATCH1屏保场景 ---------------------------------------
    /**
     * 主动上传WATCH1Im图片给OSS服务器
     */
    public void uploadWatch1ImgToServer() {
        // Falls back to the RCSP controller's device in use when the stored address is empty or
        // all zeros.
        String macAddress = D12Manager.getInstance().getD12Device().getStorehouseMacAddress();
        if (TextUtils.isEmpty(macAddress) || macAddress.equals("00:00:00:00:00:00")) {
            macAddress = RCSPController.getInstance().getUsingDevice().getAddress();
        }
        // Uploads the cached background image. The remote name is built as "<address>@<custom
        // background name>".
        String filePath = mScreenProtectionPresenter.getCacheBgPath();

        String fileName = macAddress + "@" + mScreenProtectionPresenter.getCustomBgName();
        // Posts a start event tagged with operation code 121 before the upload begins.
        networkInfo.setOperationCode(121);
        networkInfo.setEventCode(1);
        networkMLD.postValue(networkInfo);

        // Uploads into the "headset_pingbao" folder. Only after OSS returns a URL is that URL sent
        // to the app server, so the two steps always run in this order.
        OssServerPresenter.getInstance().uploadOssServer(macAddress, "headset_pingbao", fileName, filePath, new OssServerPresenter.OssServerCallbackImpl() {
            @Override
            public void onSuccess(Object request, String url) {
                super.onSuccess(request, url);
                KLog.d(TAG, "上传到OSS服务器的图片地址 : " + url);
                uploadCustomScreensaverImg(url);
            }

            @Override
            public void onFailed(Object request, String message) {
                super.onFailed(request, message);
                // Screensaver type 2 marks failures in the custom upload flow, so observers can
                // tell them apart from download failures.
                networkInfo.setScreensaverType(2);
                networkInfo.setEventCode(3);
                networkInfo.setMessage(TextUtils.isEmpty(message) ? "" : message);
                networkMLD.postValue(networkInfo);
            }
        });
    }

    /**
     * 主动上传WATCH1Im图片地址给自己服务器
     */
    private void uploadCustomScreensaverImg(String WATCH1ImgUrl) {
        // The app server request always uses the address of the RCSP device in use, even when the
        // OSS name used the stored address.
        UploadScreensaverRequest request = new UploadScreensaverRequest();
        request.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
        request.setFileUrl(WATCH1ImgUrl);
        model.uploadCustomScreensaver(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String responseBody) {
                        // The URL is cached only after the app server accepts it, so a failed
                        // second step leaves the previous value in place.
                        customWatch1ImgUrl = WATCH1ImgUrl;
                        mScreenProtectionPresenter.setCustomWatch1ImgUrl(customWatch1ImgUrl);
                        networkInfo.setEventCode(2);
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This path does not set screensaver type 2, so the type keeps whatever
                        // value it last had.
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage(e.getMessage());
                        networkMLD.postValue(networkInfo);
                    }

                    @Override
                    public void onNullData() {
                        // Empty data from the server counts as a failure, with a fixed message.
                        networkInfo.setScreensaverType(2);
                        networkInfo.setEventCode(3);
                        networkInfo.setMessage("Null Data");
                        networkMLD.postValue(networkInfo);
                    }
                });
    }

    //------------------------------ 传输流程 - 容量检测阶段 ---------------------------------------

    /**
     * 开始获取表盘文件系统剩余空间
     */
    public void startGetWatchSysLeftSizeTask() {
        // Starts the presenter's query of the free space in the device's dial file system.
        // getWatchSysLeftSize reads the result.
        mScreenProtectionPresenter.startGetWatchSysLeftSizeTask();
    }

    /**
     * 表盘系统文件剩余空间
     */
    public long getWatchSysLeftSize() {
        return mScreenProtectionPresenter.getWatchSysLeftSize();
    }

    /**
     * 需要传输文件的大小(表盘文件取下载大小, 否则取背景转换后的总大小)
     */
    public long getTransmitSize() {
        // File type 1 uses the downloaded dial size, which is 0 after a reset or failure. Any
        // other type uses the total size from the bitmap conversion.
        if (transmitInfo.getFileType() == 1) {
            return downloadFileSize;
        } else {
            return mScreenProtectionPresenter.getBitmapConvertTotalSize();
        }
    }

    /**
     * 手环设备表盘的信息
     */
    public UnFlowLiveData<AllDeviceConfigBean> getConnectedDeviceConfigMLD() {
        // Exposes the repository's LiveData directly, so every observer shares the same stream.
        return model.connectedDeviceConfigMLD;
    }

    /**
     * 手环表盘操作 - 发起表盘操作
     */
    public void executiveWatchDial(ScreensaverOperationInfo bean) {
        // Copies the bean into transmitInfo before checking, so executeTransmit later works from
        // the same record the space check used.
        transmitInfo.copyData(bean);
        if (bean.getFileType() == 1) {
            KLog.d(TAG, "空间检测 - 检测 表盘文件大小");
            // Checks the downloaded dial size against the free space on the device.
            mScreenProtectionPresenter.checkWatchSysLeftSize(transmitInfo, downloadFileSize);
        } else {
            KLog.d(TAG, "空间检测 - 检测 背景文件+预览文件总大小");
            // For backgrounds, the size checked is the total of the converted background and
            // preview files.
            mScreenProtectionPresenter.checkWatchSysLeftSize(transmitInfo, mScreenProtectionPresenter.getBitmapConvertTotalSize());
        }
    }

    /**
     * 执行相应的传输任务
     */
    public void executeTransmit() {
        // Type 1 sends the downloaded dial file from its saved folder and name. Type 0 replaces
        // the dial data with the converted background. Any other type is reported as a failed
        // transfer that names the type.
        if (transmitInfo.getFileType() == 1) {
            mScreenProtectionPresenter.transmitWatchDial(transmitInfo, transmitInfo.getFilePath(), transmitInfo.getFileName());
        } else if (transmitInfo.getFileType() == 0) {
            mScreenProtectionPresenter.replaceWatchDialData(transmitInfo);
        } else {
            mScreenProtectionPresenter.postFailedtransmit(transmitInfo, "异常表盘类型 : " + transmitInfo.getFileType());
        }
    }

    /**
     * 重置下载文件大小
     */
    public void resetDownloadFileSize() {
        // Called when each dial download starts and when it fails.
        downloadFileSize = 0;
    }

    /**
     * 获取需要传输表盘的文件大小
     */
    public long getDownloadFileSize() {
        return downloadFileSize;
    }

    //------------------------------ 已删除的表盘文件存储 ---------------------------------------
    public List<WatchInfo> excludeWatch() {
        // Returns the same list as getDeleteLocalWatchInfos.
        return getDeleteLocalWatchInfos();
    }

    //------------------------------ GETTER ---------------------------------------
    public List<ScreensaverBean> getOnLineScreensaver() {
        return mScreenProtectionPresenter.getOnLineScreensaver();
    }

    public String getCurrentFileUrl() {
        // After downloadSystemPhoto, this holds the preview image URL for dial files and the file
        // URL otherwise. It is null before the first call.
        return currentFileUrl;
    }

    public String getCustomWatch1ImgUrl() {
        // Null until the server query or an upload sets it, and "" after a failed server query.
        return customWatch1ImgUrl;
    }

    public void refreshWatchUrlCacheByWatch1() {
        // Asks the presenter to rebuild its dial URL cache from the WATCH1 entry.
        mScreenProtectionPresenter.refreshWatchUrlCacheByWatch1();
    }

    public List<String> getLocalWatchUrls() {
        return mScreenProtectionPresenter.getLocalWatchUrls();
    }

    public ArrayList<WatchInfo> getLocalWatchInfos() {
        // The same list instance is cleared and refilled on every call, so a list returned earlier
        // changes its contents too.
        localWatchInfos.clear();
        localWatchInfos.addAll(mScreenProtectionPresenter.getLocalWatchInfos());
        KLog.d(TAG, "本地屏保数量 : " + localWatchInfos.size());
        return localWatchInfos;
    }

    public WatchInfo getWatch1Info() {
        List<WatchInfo> watchInfos = mScreenProtectionPresenter.getLocalWatchInfos();
        WatchInfo watch1Info = null;
        // Returns the first entry whose OTA face name equals "WATCH1", ignoring case, or null if
        // none matches.
        for (WatchInfo watchInfo : watchInfos) {
            if ("WATCH1".equalsIgnoreCase(watchInfo.getOtaFaceName())) {
                watch1Info = watchInfo;
                break;
            }
        }
        return watch1Info;
    }

    public String getWatch1Url() {
        WatchInfo watch1Info = getWatch1Info();
        String watch1Url = "";
        // Prefers the local bitmap URI. If it is null or empty, falls back to the presenter's
        // cached URL, which may itself be null or "".
        if (watch1Info != null) {
            watch1Url = watch1Info.getBitmapUri();
        }

        if (TextUtils.isEmpty(watch1Url)) {
            watch1Url = mScreenProtectionPresenter.getCustomWatch1ImgUrl();
        }

        return watch1Url;
    }

    public List<WatchInfo> getDeleteLocalWatchInfos() {
        return mScreenProtectionPresenter.getDeleteLocalWatchInfos();
    }

    public ScreensaverBean getCustomPhoto() {
        // Returns the live instance, so the caller sees later updates from setCustomPhoto.
        return customPhoto;
    }

    /**
     * 设置自定义屏保图片Url
     * <p>双参数(保证参数不能为空)</p>
     */
    public void setCustomPhoto(String thumbnailUrl, String fileId) {
        // Both values must be non-empty. Otherwise the call is silently ignored and the previous
        // data stays.
        if (thumbnailUrl != null && !TextUtils.isEmpty(thumbnailUrl) && fileId != null && !TextUtils.isEmpty(fileId)) {
            customPhoto.refreshData(thumbnailUrl, fileId);
        }
    }

    /**
     * 设置自定义屏保图片Url
     * <p>单参数(保证参数不能为空)</p>
     */
    public void setCustomPhoto(ScreensaverBean screensaverBean) {
        // Requires a non-null bean with a non-empty file URL and address. The image URL is not
        // checked.
        if (screensaverBean != null && !TextUtils.isEmpty(screensaverBean.getFileUrl()) && !TextUtils.isEmpty(screensaverBean.getMac())) {
            customPhoto.refreshData(screensaverBean);
        }
    }

    public MutableLiveData<ScreensaverOperationInfo> getNetworkMLD() {
        return networkMLD;
    }

    public MutableLiveData<Boolean> getPreviewMLD() {
        return previewMLD;
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromDeviceMLD() {
        // This LiveData belongs to the presenter and is shared by every user of that singleton, as
        // are the two below.
        return mScreenProtectionPresenter.getScreensaversFromDeviceMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromServerMLD() {
        return mScreenProtectionPresenter.getScreensaversFromServerMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversTransmitMLD() {
        return mScreenProtectionPresenter.getScreensaversTransmitMLD();
    }

    public int getWatchWidth() {
        // The width and height come from the presenter. How they are used is decided by the
        // caller.
        return mScreenProtectionPresenter.getWatchWidth();
    }

    public int getWatchHeight() {
        return mScreenProtectionPresenter.getWatchHeight();
    }

    public String getCacheBgPath() {
        // The cached background, preview and preview PNG paths below all come from the presenter.
        // uploadWatch1ImgToServer also uploads the background path.
        return mScreenProtectionPresenter.getCacheBgPath();
    }

    public String getCachePreviewPath() {
        return mScreenProtectionPresenter.getCachePreviewPath();
    }

    public String getCachePreviewPngPath() {
        return mScreenProtectionPresenter.getCachePreviewPngPath();
    }
}
