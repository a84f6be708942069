/*
 * Turns an image the user picked into a custom screensaver background and a preview file for a
 * connected watch, then sends both to the watch's file system. executeBitmapConvert scales and
 * converts the cached background image, and on success does the same for the preview PNG; a finish
 * event is posted only after both succeed. executeTransmitInfo then uploads the background,
 * enables it on the watch and chains to the preview in the same way. Every stage reports through
 * one shared ScreensaverOperationInfo that is changed and posted to a LiveData, so
 * executeBitmapConvert or startTransmitBgp must have stored both before any post. The
 * currentTransmit field tells the asynchronous callbacks which of the two files they belong to.
 */
package dhf.lib.home.viewModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.ConvertResult;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.tool.DeviceStatusManager;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.ScreensaverOperationInfo;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.HealthUtil;

import java.io.File;
import java.util.ArrayList;

public class CustomWatchBgViewModel {
    private static final String TAG = "屏保功能-自定义屏保（图片格式）";
    /**
     * Only read by isSameWatchInfo.
     */
    public WatchInfo mWatchInfo;
    private ScreensaverOperationInfo transmitInfo;


    /**
     * Retry budget for uploads that end with code 12292. reTransmit decrements it before testing,
     * so from 3 it retries at 2 and 1 and gives up at 0, which is two retries. Within this class
     * only recoverReset restores it.
     */
    private int reset = 3;//传输重试次数
    /**
     * Path of an older custom background on the watch, deleted before a retry when an upload ends
     * with 12292. If it is empty, that code is reported as a plain failure.
     */
    private String customFatFilePath;
    /**
     * Label used only in log lines, set together with currentTransmit.
     */
    public String currentHead;
    /**
     * Which file the pending convert or upload callbacks refer to. The callbacks read this field,
     * not the argument they were started with, so a second chain started before the first ends
     * would redirect the first one's callbacks.
     */
    public int currentTransmit;


    public static final int TRANSMIT_BGP = 1;
    public static final int TRANSMIT_VIE = 2;
    private final BmpConvert mBmpConvert = new BmpConvert();

    public String getCustomBgName() {
        return "BGP_W1.jpg";
    }
    public String getCustomPreviewName() {
        return "VIE_W1.png";
    }

    private String customBgpOutput;
    private String customVieOutput;
    /**
     * Sum of the converted output file sizes for both files. It is cleared when a run starts and
     * when a conversion fails.
     */
    private long bitmapConvertTotalSize;

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     * 数据变换展示相关
     ***********************************************/
    private MutableLiveData<ScreensaverOperationInfo> screensaversTransmitMLD;

    /**
     * Entry point for conversion: it stores the LiveData and item that every post method needs,
     * clears the size total, and starts with the background. The preview is converted from inside
     * the background's success callback.
     */
    public void executeBitmapConvert(MutableLiveData<ScreensaverOperationInfo> screensaversTransmitMLD, ScreensaverOperationInfo transmitInfo) {
        this.screensaversTransmitMLD = screensaversTransmitMLD;
        this.transmitInfo = transmitInfo;
        resetBitmapConvertTotalSize();  //重新统计要传输的数据大小：数据变换加传输统计
        bitmapConvert(TRANSMIT_BGP);
    }

    /**
     * 发布背景传输开始状态
     * @param screensaversTransmitMLD MLD
     * @param transmitInfo item对象
     */
    public void startTransmitBgp(MutableLiveData<ScreensaverOperationInfo> screensaversTransmitMLD, ScreensaverOperationInfo transmitInfo) {
        this.screensaversTransmitMLD = screensaversTransmitMLD;
        this.transmitInfo = transmitInfo;
        transmitInfo.setOperationCode(350);
        this.transmitInfo.setEventCode(1);
        this.screensaversTransmitMLD.postValue(transmitInfo);
    }

    /**
     * Throws at once if neither setup method has run, rather than failing later inside a callback.
     */
    public void executeTransmitInfo() {
        checkInit();
        // 开始传输自定义屏保背景图片（BGP）
        transmitReplacementData(TRANSMIT_BGP);
    }

    public void setCustomFatFilePath(String customFatFilePath) {
        this.customFatFilePath = customFatFilePath;
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     * 图片转换相关
     ***********************************************/
    public void bitmapConvert(int currentTransmit) {
        this.currentTransmit = currentTransmit;
        String path;
        int targetWidth;
        int targetHeight;
        if (currentTransmit == TRANSMIT_BGP) {
            transmitInfo.setOperationCode(310);
            path = getCacheBgPath();
            targetWidth = getWatchWidth();
            targetHeight = getWatchHeight();
            currentHead = "WATCH" + 1 + "背景文件";
        } else if (currentTransmit == TRANSMIT_VIE) {
            transmitInfo.setOperationCode(320);
            // Preview size comes from the preview fields of the face size bean, not from
            // getWatchWidth/getWatchHeight, so it has no screen-size fallback.
            DeviceFaceSizeBean deviceFaceSizeBean = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();
            path = getCachePreviewPngPath();
            targetWidth = deviceFaceSizeBean.getPreviewLength();
            targetHeight = deviceFaceSizeBean.getPreviewWide();
            currentHead = "WATCH" + 1 + "预览文件";
        } else {
            transmitInfo.setOperationCode(340);
            currentHead = "";
            postConvertCustomFail(340, "Type error while converting image");
            return;
        }

        KLog.d(TAG, "path : " + path);
        KLog.d(TAG, "targetWidth : " + targetWidth + ", targetHeight : " + targetHeight);
        // A zero size would make scaling impossible; it happens only when the bean reports zero,
        // since the background path falls back to 320x240.
        if (targetWidth == 0 || targetHeight == 0) {
            postConvertCustomFail(4097, FatUtil.getFatFsErrorCodeMsg(4097));
            return;
        }
        String targetPath;
        if (this.currentTransmit == TRANSMIT_BGP) { // 背景
            targetPath = HealthUtil.saveScaleBitmap(path, targetWidth, targetHeight, 100);
            if (targetPath == null) { // 保持比例缩放
                postConvertCustomFail(5, FatUtil.getFatFsErrorCodeMsg(5));
                return;
            }
        } else { // 预览
            // The preview PNG is decoded, stretched to the exact target size without keeping the
            // aspect ratio, and written back over the same cache file, so the input and the output
            // of this step share one path.
            targetPath = getCachePreviewPngPath();
            Bitmap pngBitmap = BitmapFactory.decodeFile(getCachePreviewPngPath());
            if (!FileUtil.bitmapToFile(Bitmap.createScaledBitmap(pngBitmap, targetWidth, targetHeight, true), getCachePreviewPngPath(), 100)) { // 直接缩放
                postConvertCustomFail(5, FatUtil.getFatFsErrorCodeMsg(5));
                return;
            }
        }
        // Checked after scaling, so the scaled file is already written when an active call aborts
        // the run with code 27.
        if (isCallWorkState()) {
            postConvertCustomFail(27, BaseApplication.getInstance().getString(R.string.call_phone_error_tips));
            return;
        }
        // The converter gets the path with its extension cut off, for example
        // ".../screensaver/BGP_W1.jpg" becomes ".../screensaver/BGP_W1".
        String outPath = getOutPath(targetPath);
        KLog.i(TAG, "-bitmapConvert - " + this.currentTransmit + "- targetPath = " + targetPath + ", outPath = " + outPath);
        // Stays 0 unless the chosen device reports SDK type 9, which selects converter type 1. A
        // missing DeviceInfo on either branch aborts with code 3.
        int convertType = 0;

        // 按设备类型选择读取设备信息的来源
        if (D12Manager.getInstance().isHNSSEDevice(RCSPController.getInstance().getUsingDevice())) {
            DeviceInfo deviceInfo = D12Manager.getInstance().getDeviceInfo(D12Manager.getInstance().getConnectedDevice());
            if (null == deviceInfo) {
                postConvertCustomFail(3, "can not read device sdk type");
                return;
            }
            if (deviceInfo.getSdkType() == 9) {
                convertType = 1;
            }
        }
        else
        {
            DeviceInfo deviceInfo = D12Manager.getInstance().getDeviceInfo(D12Manager.getInstance().getD12Device().getStorehouseDevice());
            if (null == deviceInfo) {
                postConvertCustomFail(3, "can not read device sdk type");
                return;
            }
            if (deviceInfo.getSdkType() == 9) {
                convertType = 1;
            }
        }

        // Conversion runs asynchronously; the result comes back through onStop, and onStart posts
        // a start event (1) under the operation code set above.
        mBmpConvert.bitmapConvert(convertType, targetPath, outPath, new OnConvertListener() {
            @Override
            public void onStart(String input) {
                KLog.d(TAG, "bitmapConvert [" + CustomWatchBgViewModel.this.currentTransmit + "] start path = " + input);
                postConvertCustomStart(input);
            }

            @Override
            public void onStop(boolean result, String output) {
                KLog.w(TAG, "图像转换 bitmapConvert [" + CustomWatchBgViewModel.this.currentTransmit + "] onStop result = " + result + ", output = " + output);
                if (result) {
                    if (CustomWatchBgViewModel.this.currentTransmit == TRANSMIT_BGP) {//背景
                        customBgpOutput = output;
                        // 数据变换加传输统计
                        // 设置背景传输总大小
                        addBitmapConvertTotalSize(FileUtil.getFileSize(customBgpOutput));
                        // 生成背景成功，开始生成预览
                        bitmapConvert(TRANSMIT_VIE);
                    } else if (CustomWatchBgViewModel.this.currentTransmit == TRANSMIT_VIE){//预览
                        customVieOutput = output;
                        // 数据变换加传输统计
                        // 累计预览文件传输新传输大小
                        addBitmapConvertTotalSize(FileUtil.getFileSize(customVieOutput));
                        // 生成预览成功，开始传输文件
                        postConvertCustomFinish();
                    }
                } else {
                    // Clearing the total here means a failed preview also drops the background
                    // size that was already counted.
                    resetBitmapConvertTotalSize();
                    postConvertCustomFail(3, "Image conversion failed.");
                }
            }

            @Override
            public void onStop(ConvertResult result, String path) {
                KLog.w("屏保图像转换 ConvertResult [" + result.toString() + "] onStop result = " + path);
            }
        });

    }



    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     * 数据传输展示相关
     ***********************************************/

    /**
     * @description 文件传输
     */
    private void transmitReplacementData(int currentTransmit) {
        this.currentTransmit = currentTransmit;
        String path;
        if (currentTransmit == TRANSMIT_BGP) {
            transmitInfo.setOperationCode(350);
            path = customBgpOutput;
            currentHead = "WATCH" + 1 + "背景文件";
        } else if (currentTransmit == TRANSMIT_VIE) {
            transmitInfo.setOperationCode(360);
            path = customVieOutput;
            currentHead = "WATCH" + 1 + "预览文件";
        } else {
            transmitInfo.setOperationCode(340);
            currentHead = "";
            postConvertCustomFail(340, "Type error while converting image");
            return;
        }
        if (null == path || TextUtils.isEmpty(path)) {
            postTransmitCustomFail(-1, "path or output is empty");
            return;
        }

        // The path is copied into a final local so the nested callbacks can build the FAT path
        // that is passed to enableWatchCustomBg.
        final String output = path;
        D12Manager.getInstance().addFatFile(path, true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {
                KLog.d(TAG, "-- 传输" + currentHead + "开始 - " + path);
            }

            @Override
            public void onProgress(float progress) {
                KLog.d(TAG, "-- 传输" + currentHead + "进度 - " + progress);
                // A report of 100 or more is capped at 99.9 before it is posted as progress; the
                // finish event is posted only after the preview has also been enabled on the
                // watch.
                if (progress >= 100) {
                    progress = 99.9f;
                }
                postTransmitCustomProgress(progress);
            }

            @Override
            public void onStop(int code) {
                if (code == 0) {
                    KLog.d(TAG, "-- 传输" + currentHead + "成功 - ");
                    // Each file is enabled on the watch right after its own upload, so after a
                    // background success the background is active even if the preview later fails.
                    D12Manager.getInstance().enableWatchCustomBg(FatUtil.getFatFilePath(output),
                            new OnWatchOpCallback<FatFile>() {
                                @Override
                                public void onSuccess(FatFile message) {
                                    KLog.d(TAG, "-- 设置" + currentHead + "成功 : " + output);
                                    // 传输
                                    if (CustomWatchBgViewModel.this.currentTransmit == TRANSMIT_BGP) {  // 背景传输成功，开始传输预览
                                        transmitReplacementData(TRANSMIT_VIE);
                                    } else {    // 预览传输成功
                                        postTransmitCustomFinish();
                                    }
                                }

                                @Override
                                public void onFailed(BaseError error) {
                                    KLog.d(TAG, "-- 设置" + currentHead + "失败 - " + error);
                                    postTransmitCustomFail(error.getSubCode(), error.getMessage());
                                }
                            });
                } else if (code == 12292) {
                    // 删除旧的自定义背景后重试
                    if (!TextUtils.isEmpty(customFatFilePath)) {
                        // With no customFatFilePath set, a 12292 result is reported as a failure.
                        reDeleteCustomBg(customFatFilePath, code);
                    } else {
                        KLog.d(TAG, "-- 传输" + currentHead + "失败 - " + code);
                        postTransmitCustomFail(code, FatUtil.getFatFsErrorCodeMsg(code));
                    }
                } else {
                    KLog.d(TAG, "-- 传输" + currentHead + "失败 - " + code);
                    postTransmitCustomFail(code, FatUtil.getFatFsErrorCodeMsg(code));
                }
            }
        });
    }

    /**
     * Restores the full retry budget; call it before a new upload run, because nothing else in
     * this class refills it.
     */
    public void recoverReset() {
        reset = 3;
    }

    /**
     * Width is taken in order from the face size bean's length, then the external flash screen
     * width, then 320. A value of zero or less at one source moves on to the next.
     */
    public int getWatchWidth() {
        DeviceFaceSizeBean deviceFaceSizeBean = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();
        if (deviceFaceSizeBean.getLength() > 0) {
            return deviceFaceSizeBean.getLength();
        }
        // 从外部Flash信息读取屏幕宽度
        ExternalFlashMsgResponse response = DeviceStatusManager.getInstance().getExtFlashMsg(D12Manager.getInstance().getD12Device().getStorehouseDevice());
        if (null != response && response.getScreenWidth() > 0) {
            return response.getScreenWidth();
        }
        return 320;
    }

    /**
     * Height follows the same order as the width: the bean's wide value, then the flash screen
     * height, then 240.
     */
    public int getWatchHeight() {
        DeviceFaceSizeBean deviceFaceSizeBean = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();
        if (deviceFaceSizeBean.getWide() > 0) {
            return deviceFaceSizeBean.getWide();
        }
        // 从外部Flash信息读取屏幕高度
        ExternalFlashMsgResponse response = DeviceStatusManager.getInstance().getExtFlashMsg(D12Manager.getInstance().getD12Device().getStorehouseDevice());
        if (null != response && response.getScreenHeight() > 0) {
            return response.getScreenHeight();
        }
        return 240;
    }

    /**
     * 重传判断
     */
    public void reTransmit(int code) {
        if (--reset > 0) {
            KLog.d(TAG, "-- 传输" + currentHead + "失败(12292) - 开始重试 : " + reset);
            transmitReplacementData(currentTransmit);
        } else {
            KLog.d(TAG, "-- 传输" + currentHead + "失败(12292) - 结束重试 : " + reset);
            postTransmitCustomFail(code, FatUtil.getFatFsErrorCodeMsg(code));
        }
    }

    /**
     * Deletes the old custom background, then retries whether or not the delete or the following
     * file list refresh succeeds; only the retry budget ends the loop. Delete start and progress
     * reuse the same events (1 and 4) as upload.
     */
    public void reDeleteCustomBg(String path, int resultData) {
        D12Manager.getInstance().deleteWatchFile(path, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                postDeleteCustomStart(filePath);
            }

            @Override
            public void onProgress(float progress) {
                postDeleteCustomProgress(progress);
            }

            @Override
            public void onStop(int code) {
                if (code == 0) {
                    // The file list is refreshed before retrying so that the device's view of free
                    // space matches the delete; either callback continues to reTransmit.
                    D12Manager.getInstance().updateWatchFileList(new OnWatchOpCallback<ArrayList<FatFile>>() {
                        @Override
                        public void onSuccess(ArrayList<FatFile> message) {
                            reTransmit(resultData);
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            reTransmit(resultData);
                        }
                    });
                } else {
                    reTransmit(resultData);
                }
            }
        });
    }

    /**
     * mBmpConvert is final, so once it is released this object cannot convert again.
     */
    public void destroy() {
        mBmpConvert.release();
    }

    public void addBitmapConvertTotalSize(long size) {
        bitmapConvertTotalSize += size;
    }

    public void resetBitmapConvertTotalSize() {
        bitmapConvertTotalSize = 0;
    }

    public long getBitmapConvertTotalSize() {
        return bitmapConvertTotalSize;
    }

    public String getCacheBgPath() {
        File file = new File(HealthUtil.createFilePath(BaseApplication.getInstance(), "screensaver") + File.separator + getCustomBgName());
        return file.getPath();
    }

    /**
     * Returns a JPEG preview path in the same cache folder, distinct from the PNG that
     * bitmapConvert actually reads and overwrites.
     */
    public String getCachePreviewPath() {
        File file = new File(HealthUtil.createFilePath(BaseApplication.getInstance(), "screensaver") + File.separator + "VIE_W1.jpg");
        return file.getPath();
    }

    public String getCachePreviewPngPath() {
        File file = new File(HealthUtil.createFilePath(BaseApplication.getInstance(), "screensaver") + File.separator + getCustomPreviewName());
        return file.getPath();
    }


    /**
     * True only when the connected device's info exists and reports phone status 1; with no info,
     * conversion proceeds.
     */
    public boolean isCallWorkState() {
        DeviceInfo deviceInfo = D12Manager.getInstance().getDeviceInfo(D12Manager.getInstance().getConnectedDevice());
        return null != deviceInfo && deviceInfo.getPhoneStatus() == 1;
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     * 自定义工具方法
     ***********************************************/
    private boolean isSameWatchInfo(WatchInfo newOne) {
        return newOne != null
                && mWatchInfo != null
                && newOne.getWatchFile() != null
                && newOne.getWatchFile().getPath().equals(mWatchInfo.getWatchFile().getPath());
    }

    /**
     * The cut is made at the last occurrence of the matched extension, so "a.jpg.jpg" becomes
     * "a.jpg".
     */
    private String getOutPath(String path) {
        if (path.contains(".jpg")) {
            return path.substring(0, path.lastIndexOf(".jpg"));
        } else if (path.contains(".png")) {
            return path.substring(0, path.lastIndexOf(".png"));
        } else if (path.contains("\\.")) {
            return path.substring(0, path.lastIndexOf("."));
        }
        return path;
    }

    /**
     * Guards every post method; both the LiveData and the item are set only by
     * executeBitmapConvert or startTransmitBgp.
     */
    private void checkInit() {
        if (screensaversTransmitMLD == null || transmitInfo == null) {
            throw new RuntimeException("executeTransmitInfo init failed!");
        }
    }
    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     * 自定义展示格式
     ***********************************************/

    /**
     * 自定义图片转换数据的展示
     *
     */
    private void postConvertCustomStart(String path) {
        checkInit();
        transmitInfo.setEventCode(1);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    private void postConvertCustomFinish() {
        checkInit();
        transmitInfo.setEventCode(2);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    /**
     * The operation code is left as the caller set it, so an observer can tell a background
     * failure (310) from a preview failure (320).
     */
    private void postConvertCustomFail(int code, String path) {
        checkInit();
        transmitInfo.setEventCode(3);
        transmitInfo.setMessage(code + "-" + path);
        screensaversTransmitMLD.postValue(transmitInfo);
    }
    /**
     *  自定义图片传输数据的展示
     */
    private void postTransmitCustomStart(String path) {
        checkInit();
        transmitInfo.setEventCode(1);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    /**
     * Progress is rounded to a whole number, so 42.6 is posted as 43.
     */
    private void postTransmitCustomProgress(float value) {
        checkInit();
        transmitInfo.setEventCode(4);
        transmitInfo.setProgress(Math.round(value));
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    private void postTransmitCustomFinish() {
        checkInit();
        transmitInfo.setEventCode(2);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    private void postTransmitCustomFail(int code, String path) {
        checkInit();
        transmitInfo.setEventCode(3);
        transmitInfo.setMessage(code+"-"+path);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    private void postDeleteCustomStart(String path) {
        checkInit();
        transmitInfo.setEventCode(1);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    /**
     * Shares event 4 with upload progress, so an observer cannot tell delete progress from upload
     * progress except by timing.
     */
    private void postDeleteCustomProgress(float value) {
        checkInit();
        transmitInfo.setEventCode(4);
        transmitInfo.setProgress(Math.round(value));
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    private void postDeleteCustomFinish() {
        checkInit();
        transmitInfo.setEventCode(2);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

    /**
     * Formats its message the same way as the other failure posts, code then a dash then the text.
     */
    private void postDeleteCustomFail(int code, String path) {
        checkInit();
        transmitInfo.setEventCode(3);
        transmitInfo.setMessage(code+"-"+path);
        screensaversTransmitMLD.postValue(transmitInfo);
    }

}
