/*
 * Fetches screensaver lists, per-device screen info and face sizes from the repository into
 * LiveData, and pushes a screensaver image onto a watch through D12Manager. A system photo goes:
 * download, delete the previously recorded watch file, add the new file, enable it as custom
 * background. A custom image goes: convert background, convert preview, add background, enable it,
 * then add and enable the preview while the background is also uploaded to OSS. Stages report
 * through mScreenOperationBeanMld (type 0 started, 1 progress, -1 failed, updateOk on finish), and
 * ConnectUtils.isLoadingFile is raised at the start and cleared when the flow fails or finishes.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.ConvertResult;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.MacScreenBean;
import dhf.lib.base.bean.ScreenListBean;
import dhf.lib.base.bean.ScreensaverOperationInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.request.DeviceFaceSizeRequest;
import dhf.lib.base.request.MacScreenRequest;
import dhf.lib.base.request.ScreenListRequest;
import dhf.lib.base.request.UploadScreenRequest;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.home.bean.ScreenOperationBean;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.ScreenProtectionPresenter;
import dhf.lib.home.utils.ConnectUtils;
import dhf.lib.home.utils.HealthUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ScreenSaverViewModel extends MyBaseViewModel {

    //屏幕列表
    public final MutableLiveData<List<ScreenListBean>> screenListMLD = new MutableLiveData<>();
    //历史设备记录
    public final LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
    public final MutableLiveData<MacScreenBean> mMacScreenBeanMLD = new MutableLiveData<>();
    /**
     * Same LiveData object as the repository's, so sizes posted by getDeviceFaceSize are what
     * bitmapConvert and the width and height getters read through getValue; null means no size has
     * arrived yet.
     */
    public final MutableLiveData<DeviceFaceSizeBean> mScreenSizeMLD = ((MyRepository)model).mScreenSizeMLD;
    public final MutableLiveData<String> mOssUrlMLD = new MutableLiveData<>();

    private final ScreenProtectionPresenter mScreenProtectionPresenter = ScreenProtectionPresenter.getInstance();
    public final MutableLiveData<ScreenOperationBean> mScreenOperationBeanMld = new MutableLiveData<>();
    /**
     * One worker with a queue of ten downloads; when the queue is full, CallerRunsPolicy runs the
     * download task on the calling thread instead of rejecting it.
     */
    private final ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(10), new ThreadPoolExecutor.CallerRunsPolicy());
    public final D12Manager mWatchManager = D12Manager.getInstance();
    public final BmpConvert mBmpConvert = new BmpConvert();
    /**
     * Outputs of the background and preview conversions; cleared by startBitmapConvert and set in
     * the converter's onStop.
     */
    private String bgPath , prePath;
    private String macAddress;
    /**
     * Watch-side path of the file to delete before a system photo is added; set by
     * getListWatchList and cleared after a successful delete.
     */
    private String mWatchLastPath;
    /**
     * Set while the converted background is being added, so that once it is enabled the preview is
     * added and the background uploaded instead of the flow finishing.
     */
    private boolean needAgain;
    private String ossImageUrl;

    public ScreenSaverViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * 获取屏幕列表
     */
    public void getScreenList(ScreenListRequest request){
        ((MyRepository)model).getScreenList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<List<ScreenListBean>>() {
            @Override
            public void onNext(List<ScreenListBean> result) {
                KLog.d("result = "+JSON.toJSONString(result));
                screenListMLD.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                KLog.d("result = "+JSON.toJSONString(e));
                // Observers get null on failure, so a null list means the request failed, not an
                // empty result.
                screenListMLD.postValue(null);
            }
        });
    }

    /**
     * 获取当前设备屏幕信息
     */
    public void getMacScreen(String mac){
        ((MyRepository)model).getMacScreen(new MacScreenRequest(mac)).
        compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<MacScreenBean>() {
            @Override
            public void onNext(MacScreenBean result) {
                mMacScreenBeanMLD.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                mMacScreenBeanMLD.postValue(null);
            }
        });
    }

    public void getDeviceFaceSize(int screenId, int deviceId){
        ((MyRepository)model).getDeviceFaceSize(new DeviceFaceSizeRequest(screenId,deviceId)).
        compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<DeviceFaceSizeBean>() {
            @Override
            public void onNext(DeviceFaceSizeBean result) {
                KLog.d("getDeviceFaceSize = "+JSON.toJSONString(result));
                ((MyRepository)model).mScreenSizeMLD.postValue(result);

            }

            @Override
            public void onError(Throwable e) {
                // Failure only logs, so mScreenSizeMLD keeps whatever value it had before,
                // possibly null.
                KLog.d("getDeviceFaceSize = "+e.toString());
            }
        });

    }

    /**
     * Needs to run before downloadSystemPhoto for the old file to be removed: a path is recorded
     * only when the watch holds more than six watch files, taking the last one listed. With six or
     * fewer, or on failure, mWatchLastPath stays as it was.
     */
    public void getListWatchList() {
        mWatchManager.listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> fatFiles) {
                ArrayList<FatFile> watchList = getWatchList(fatFiles);
                KLog.d("getWatchList = "+JSON.toJSONString(watchList));
                if (watchList.size()>6){
                    FatFile fatFile = watchList.get(watchList.size() - 1);
                    mWatchLastPath = fatFile.getPath()+File.separator+fatFile.getName();
                }
            }

            @Override
            public void onFailed(BaseError error) {

            }
        });
    }
    /**
     * Keeps entries whose name starts with exactly "WATCH" or "watch" (so "Watch1" is dropped), in
     * their original order; null input gives an empty list.
     */
    public  ArrayList<FatFile> getWatchList(ArrayList<FatFile> fatFiles) {
        if (null == fatFiles) return new ArrayList<>();
        ArrayList<FatFile> watches = new ArrayList<>();
        for (FatFile fatFile : fatFiles) {
            if (fatFile.getName().startsWith("WATCH") || fatFile.getName().startsWith("watch")) {
                watches.add(fatFile);
            }
        }
        return watches;
    }
    //保存屏保信息
    public void saveUpdateScreen( UploadScreenRequest request){
        ((MyRepository)model).saveUpdateScreen(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onNext(String result) {
                KLog.d("saveUpdateScreen = "+result);
            }

            @Override
            public void onError(Throwable e) {
                KLog.d("saveUpdateScreen = "+e.toString());
            }
        });
    }

    /**
     * Synchronized, but the download itself runs on singleThreadPool. Nothing happens if the
     * presenter rejects the URL or an existing local file of the same name cannot be deleted;
     * otherwise the file is downloaded into the screensaver folder and, on success, handed to
     * deleteWatchFile to start the watch transfer.
     */
    public synchronized void downloadSystemPhoto( String url, String fileName) {
        if (mScreenProtectionPresenter.isWatchFile(url)) {
            File fileDir = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(),"screensaver"));
            String filePath = fileDir.getPath()+File.separator+fileName;
            KLog.d("屏保功能",filePath);
            boolean del = true;
            if (FileUtil.checkFileExist(filePath)){
                del = new File(filePath).delete();
            }
            if (del) {
                // Raised before queuing, so the flag is already set while the task waits behind an
                // earlier download.
                ConnectUtils.isLoadingFile = true;
                singleThreadPool.execute(() -> {
                    ScreenOperationBean stateBean = new ScreenOperationBean();
                    stateBean.setType(0);
                    mScreenOperationBeanMld.postValue(stateBean);
                    KLog.d("屏保", "-- 下载 - Dir : " + fileDir + ", Name : " + fileName);
                    DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(fileDir.getPath(), fileName) {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            ScreenOperationBean sentBean = new ScreenOperationBean();
                            // Type 1 here marks the finished download; the watch upload then posts
                            // its own type 1 beans carrying progress.
                            sentBean.setType(1);
                            mScreenOperationBeanMld.postValue(sentBean);
                            KLog.d("屏保", "-- 下载 - 成功 dir : " + fileDir + ", Name : " + fileName);
                            deleteWatchFile(fileDir.getPath() + File.separator + fileName);
                        }
                        @Override
                        public void progress(long progress, long total) {
                            KLog.d("屏保", "-- 下载 - progress : " + progress);
                        }

                        @Override
                        public void onError(Throwable e) {
                            KLog.d("屏保", "-- 下载 - e : " + e.toString());
                            ScreenOperationBean errorBean = new ScreenOperationBean();
                            errorBean.setType(-1);
                            mScreenOperationBeanMld.postValue(errorBean);
                            ConnectUtils.isLoadingFile = false;

                        }
                    });
                });
            }
        }
    }
    //第一步 删除手环中之前的屏保
    private void deleteWatchFile(String filePath) {
        // No recorded old file, so the new file is added directly without a delete.
        if (mWatchLastPath == null) {//第一次
            insertWatchFile(filePath, false);
            return;
        }
        mWatchManager.deleteWatchFile(mWatchLastPath, new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onStop(int code) {
                // Clearing the path after a successful delete keeps a later call from trying to
                // delete the same file again.
                if (code == 0) {
                    mWatchLastPath = null;
                    insertWatchFile(filePath, false);
                } else {
                    ConnectUtils.isLoadingFile = false;
                    ScreenOperationBean errorBean = new ScreenOperationBean();
                    errorBean.setType(-1);
                    mScreenOperationBeanMld.postValue(errorBean);
                }
            }
        });
    }

    /**
     * 往表盘增加文件
     */
    private void insertWatchFile(final String filePath, final boolean isUpFileName) {
        // isUpFileName is passed straight to addFatFile: false for downloaded system photos, true
        // for converted background and preview files. Code 0 leads to enabling the added file as
        // the custom background; any other code ends the flow with type -1.
        mWatchManager.addFatFile(filePath, isUpFileName, new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {
                KLog.d("屏保", "-- 上传 - filePath : " + path);
            }

            @Override
            public void onProgress(float progress) {
                KLog.d("屏保", "-- 上传 - onProgress : " + progress);
                ScreenOperationBean sentBean = new ScreenOperationBean();
                sentBean.setType(1);
                // Progress is truncated to int, e.g. 42.9 becomes 42.
                sentBean.setProgress((int) progress);
                mScreenOperationBeanMld.postValue(sentBean);
            }

            @Override
            public void onStop(int code) {
                KLog.d("屏保", "-- 上传 - onStop = " + code + " , filePath = " + filePath);
                if (code == 0) {
                    enableCustomWatchBg(FatUtil.getFatFilePath(filePath));

                } else {
                    ConnectUtils.isLoadingFile = false;
                    ScreenOperationBean errorBean = new ScreenOperationBean();
                    errorBean.setType(-1);
                    mScreenOperationBeanMld.postValue(errorBean);
                }
            }
        });
    }

    /**
     * On success this either continues the custom-image flow (needAgain: add the preview and
     * upload the background to OSS at the same time) or finishes by posting a bean with updateOk
     * true. The needAgain branch leaves isLoadingFile raised because the preview transfer is still
     * running.
     */
    public void enableCustomWatchBg(String filePath) {
        mWatchManager.enableCustomWatchBg(FatUtil.getFatFilePath(filePath), new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                KLog.d("屏保", "-- 激活自定义背景成功 = ");
                if (needAgain) {
                    // Cleared before insertWatchFile, so when the preview is enabled this callback
                    // takes the finishing branch instead of adding it again.
                    needAgain = false;
                    insertWatchFile(prePath, true);
                    uploadWatch1ImgToServer(getCacheBgPath(), macAddress+"@"+ mScreenProtectionPresenter.getCustomBgName());
                } else {
                    ConnectUtils.isLoadingFile = false;
                    ScreenOperationBean sentBean = new ScreenOperationBean();
                    sentBean.setUpdateOk(true);
                    mScreenOperationBeanMld.postValue(sentBean);

                }
            }

            @Override
            public void onFailed(BaseError baseError) {
                ConnectUtils.isLoadingFile = false;
                ScreenOperationBean errorBean = new ScreenOperationBean();
                errorBean.setType(-1);
                mScreenOperationBeanMld.postValue(errorBean);
                KLog.d("屏保", "-- 激活自定义背景失败 = ");
            }
        });
    }

    /**
     * Entry point for a custom image, whose sources are read from the presenter's cached
     * background and preview PNG paths. It stores the mac for the later OSS upload, drops outputs
     * of any earlier run, posts type 0 and converts the background first.
     */
    public void startBitmapConvert(String macAddress) {
        this.macAddress = macAddress;
        bgPath = null;
        prePath = null;
        ScreenOperationBean stateBean = new ScreenOperationBean();
        stateBean.setType(0);
        ConnectUtils.isLoadingFile = true;
        mScreenOperationBeanMld.postValue(stateBean);
        bitmapConvert(1);
    }
    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromDeviceMLD() {
        return mScreenProtectionPresenter.getScreensaversFromDeviceMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversFromServerMLD(){
        return mScreenProtectionPresenter.getScreensaversFromServerMLD();
    }

    public MutableLiveData<ScreensaverOperationInfo> getScreensaversTransmitMLD(){
        return mScreenProtectionPresenter.getScreensaversTransmitMLD();
    }

    public String getCacheBgPath(){
        return mScreenProtectionPresenter.getCacheBgPath();
    }

    public String getCachePreviewPath(){
        return mScreenProtectionPresenter.getCachePreviewPath();
    }

    public String getCachePreviewPngPath(){
        return mScreenProtectionPresenter.getCachePreviewPngPath();
    }

    // type: 1 背景图, 2 预览图
    public void bitmapConvert(int type) {
        // Without a known screen size nothing is converted and the flow ends with type -1.
        if (mScreenSizeMLD.getValue() == null) {
            postConvertFailed();
            return;
        }
        // 表盘图片路径
        String path = "";
        // Type 1 uses the full screen size (length × wide) and the cached background, type 2 the
        // preview size and the cached preview PNG; any other type leaves both sizes 0 and fails
        // below.
        int targetWidth = 0;
        int targetHeight = 0;
        if (type == 1) {
            path = getCacheBgPath();
            targetWidth = mScreenSizeMLD.getValue().getLength();
            targetHeight = mScreenSizeMLD.getValue().getWide();
        } else if (type == 2) {
            path = getCachePreviewPngPath();
            targetWidth = mScreenSizeMLD.getValue().getPreviewLength();
            targetHeight = mScreenSizeMLD.getValue().getPreviewWide();

        }
        KLog.d("屏保path : " + path);
        KLog.d("屏保targetWidth : " + targetWidth + ", targetHeight : " + targetHeight);
        // e.g. a previewLength of 0 makes type 2 fail after type 1 already produced bgPath, so the
        // flow ends with type -1 and nothing is sent to the watch.
        if (targetWidth == 0 || targetHeight == 0) {
            postConvertFailed();
            return;
        }
        String targetPath;
        if (type == 1) {
            // Type 1 writes a scaled copy whose path only names the output, while the converter
            // still reads path; type 2 overwrites the preview PNG in place with its scaled
            // version, so the converter reads the scaled file.
            targetPath = HealthUtil.saveScaleBitmap(path, targetWidth, targetHeight, 100);
            if (targetPath == null) {
                postConvertFailed();
                return;
            }
        } else {
            targetPath = getCachePreviewPngPath();
            if (!FileUtil.bitmapToFile(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(getCachePreviewPngPath()), targetWidth, targetHeight, true), getCachePreviewPngPath(), 100)) {
                postConvertFailed();
                return;
            }
        }
        // e.g. a scaled file /x/bg.jpg gives the output path /x/bg, the same path without its
        // extension.
        String outPath = getOutPath(targetPath);
        KLog.i("屏保-bitmapConvert - " + type + "- targetPath = " + targetPath + ", outPath = " + outPath);
        // The listener drives the chain: a successful type 1 stores bgPath and starts type 2, a
        // successful type 2 stores prePath and, when bgPath is set, starts adding the background
        // with needAgain set.
        mBmpConvert.bitmapConvert(1, path, outPath, new OnConvertListener() {
            @Override
            public void onStart(String path) {
                KLog.d("屏保bitmapConvert [" + type + "] start path = " + path);
            }

            @Override
            public void onStop(boolean result, String out) {
                KLog.w("屏保图像转换 bitmapConvert [" + type + "] onStop result = " + result + ", output = " + out);
                if (result) {
                    if (type == 1) {
                        bgPath = out;
                        // Started inside the callback, so the preview is converted only after the
                        // background output exists.
                        bitmapConvert(2);
                    } else if (type == 2) {
                        prePath = out;
                    }

                    // bgPath can only be set here by this run's background conversion, because
                    // startBitmapConvert clears it.
                    if (type == 2 && !TextUtils.isEmpty(bgPath)) {
                        needAgain = true;
                        insertWatchFile(bgPath, true);
                    }
                } else {
                    ConnectUtils.isLoadingFile = false;
                    ScreenOperationBean errorBean = new ScreenOperationBean();
                    errorBean.setType(-1);
                    mScreenOperationBeanMld.postValue(errorBean);
                }
            }

            @Override
            public void onStop(ConvertResult convertResult, String message) {
                // This overload only logs; it neither clears isLoadingFile nor posts a state.
                KLog.w("屏保图像转换 ConvertResult [" + convertResult.toString() + "] onStop result = " + message);
            }
        });
    }

    /**
     * Cuts at the last ".jpg", else the last ".png", else the last dot; a path with no dot is
     * returned unchanged.
     */
    private String getOutPath(String path) {
        String result = path;
        //指定文件对应的合成文件路径
        if (path.contains(".jpg")) {
            result = path.substring(0, path.lastIndexOf(".jpg"));
        } else if (path.contains(".png")) {
            result = path.substring(0, path.lastIndexOf(".png"));
        } else if (path.contains(".")) {
            result = path.substring(0, path.lastIndexOf("."));
        }
        return result;
    }

    /**
     * Failure ending for conversion, matching the other error branches: clears the loading flag
     * and posts type -1.
     */
    private void postConvertFailed() {
        ConnectUtils.isLoadingFile = false;
        ScreenOperationBean errorBean = new ScreenOperationBean();
        errorBean.setType(-1);
        mScreenOperationBeanMld.postValue(errorBean);
    }

    public void destroy() {
        // onCleared does not call this, so the converter is released only when destroy is called
        // explicitly.
        mBmpConvert.release();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets queued downloads finish but takes no new ones; CallerRunsPolicy drops
        // tasks submitted after shutdown.
        singleThreadPool.shutdown();
    }

    /**
     * 上传屏保图片至服务器
     */
    public void uploadWatch1ImgToServer(String path, String name) {
        KLog.d("屏保 上传到OSS本地地址 : " + path);

        // Owned by the mac stored in the last startBitmapConvert; enableCustomWatchBg builds the
        // name as mac@customBgName. The URL, or null on failure, goes to mOssUrlMLD, and only a
        // successful URL is kept for getOssImageUrl.
        OssServerPresenter.getInstance().uploadOssServer(macAddress, "headset_pingbao", name, path, new OssServerPresenter.OssServerCallbackImpl() {
            @Override
            public void onSuccess(Object id, String filePath) {
                super.onSuccess(id, filePath);
                KLog.d("屏保 上传到OSS服务器的图片地址 : " + filePath);
                ossImageUrl = filePath;
                mOssUrlMLD.postValue(ossImageUrl);
            }

            @Override
            public void onFailed(Object id, String errorInfo) {
                super.onFailed(id, errorInfo);
                KLog.d("屏保 上传到OSS服务器失败 : " + errorInfo);
                mOssUrlMLD.postValue(null);

            }
        });
    }

    public int getWatchWidth(){
        // Falls back to 240 when no size has arrived.
        if (mScreenSizeMLD.getValue() == null) {
            return 240;
        }
        return  mScreenSizeMLD.getValue().getLength();
    }

    public int getWatchHeight(){
        if (mScreenSizeMLD.getValue() == null) {
            return 240;
        }
        DeviceFaceSizeBean deviceScreen = mScreenSizeMLD.getValue();
        // Round screens use length for both sides, e.g. length 360 and wide 0 still give 360;
        // other screens use wide.
        if(deviceScreen.isCircle()){
            return deviceScreen.getLength();
        }
        return mScreenSizeMLD.getValue().getWide();
    }

    public String getBgPath() {
        return bgPath;
    }

    public String getPrePath() {
        return prePath;
    }

    public String getOssImageUrl() {
        return ossImageUrl;
    }

    public boolean isConnect(){
        return mWatchManager.allConnected();
    }

}
