/*
 * Drives a connected Bluetooth device's home screen: it forwards connection events, sends custom
 * commands, and runs server requests for wallpaper and barrage lists, publishing results through
 * LiveData fields. The wallpaper pipeline begins in downloadWallpaper. A successful download calls
 * sendWallpaperOrder, which queues the times, width and height commands and then the image
 * conversion. Each step starts the next only from its own success callback, and conversion ends in
 * insertWatchFile. setUpdateOrderData must run before sendWallpaperOrder, because the commands
 * read width, height and number when they run. uploadImgToOss must succeed before
 * saveOrnamentScreen, which reads the URL it stores in ossImageUrl.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.ConvertResult;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.device.BatteryInfo;
import com.jieli.lib.gif.GifConverter;
import com.jieli.lib.gif.model.GifBin;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.WallpaperBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.request.BarrageRequest;
import dhf.lib.base.request.UpdateBarrageRequest;
import dhf.lib.base.request.WallpaperRequest;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.bean.UpdateWallpaperBean;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.CustomCmdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class D40HomeViewModel extends D12HomeViewModel {
    /**
     * The constructor assigns this field and connectEarbudsChip the repository's own LiveData
     * objects, so observers here and observers of the repository see the same values.
     */
    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD;
    public MutableLiveData<Integer> connectEarbudsChip;
    /**
     * Receives the server's wallpaper list from getOrnamentScreenList; nothing is posted on error.
     */
    public MutableLiveData<List<WallpaperBean>> wallpaperBeanMld;
    public MutableLiveData<List<BarrageBean>> barrageBeanBeanMld;
    /**
     * Carries the wallpaper pipeline state: LOADING at download start, START and PROGRESS while
     * writing to the device, then FINISH or CANCEL.
     */
    public MutableLiveData<UpdateWallpaperBean> updateWallpaperBeanMld;
    /**
     * Set only by a successful uploadImgToOss and read by saveOrnamentScreen, so it stays null
     * until an upload succeeds.
     */
    public String ossImageUrl;
    /**
     * Posts the uploaded image URL on success, or null when the upload fails.
     */
    public final MutableLiveData<String> mOssUrlMLD;
    /**
     * Only ever posted true, both when the save request returns data and when it returns no data.
     */
    public final MutableLiveData<Boolean> upOssToApiMld;
    private RCSPController mRCSPController;
    /**
     * Fed by btEventCallback.onConnection through a main-thread post, so observers get values in
     * connection-event order.
     */
    public MutableLiveData<DeviceConnectionData> mConnectionDataMLD;
    private final OnWatchCallback mWatchCallback = new OnWatchCallback() {

        @Override
        public void onWatchSystemInit(int errorCode) {
            KLog.d("mWatchCallback = " + errorCode);
        }

        @Override
        public void onConnectStateChange(BluetoothDevice device, int status) {
            KLog.d("mWatchCallback  deviceName = " + device.getName() + ", status = " + status + " , mac = " + device.getAddress());

        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            KLog.d("mWatchCallback  deviceName 0 = " + device.getName() + " , mac = " + device.getAddress());
        }

        @Override
        public void onDevicePower(BluetoothDevice device, BatteryInfo info) {
            // The battery level goes to D12Manager and into the shared ADVInfoResponse.
            super.onDevicePower(device, info);
            int power = info.getBattery();
            D12Manager.getInstance().setChargingBattery(power);
            // Reusing the current ADVInfoResponse keeps its other fields and changes only the
            // charging value; a new object is created only when none has been posted yet.
            ADVInfoResponse dNMData = dataNotificationMLD.getValue();
            if (dNMData == null) {
                dNMData = new ADVInfoResponse();
            }
            dNMData.setChargingBinQuantity(power);
            dataNotificationMLD.postValue(dNMData);
        }
    };


    public D40HomeViewModel(Application application, MyRepository model) {
        super(application, model);

        this.connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
        this.connectEarbudsChip = model.connectEarbudsChip;
        this.wallpaperBeanMld = new MutableLiveData<>();
        this.barrageBeanBeanMld = new MutableLiveData<>();
        this.updateWallpaperBeanMld = new MutableLiveData<>();
        this.mOssUrlMLD = new MutableLiveData<>();
        this.upOssToApiMld = new MutableLiveData<>();
        this.mRCSPController = RCSPController.getInstance();
        this.mConnectionDataMLD = new MutableLiveData<>();
        if (mRCSPController == null) {
            mRCSPController = RCSPController.getInstance();
        }
        // The callback stays registered until release() removes it.
        this.mRCSPController.addBTRcspEventCallback(btEventCallback);
        // One worker thread with a queue of ten. When the queue is full, CallerRunsPolicy runs the
        // task on the calling thread: for twelve quick submissions the first runs on the worker,
        // the next ten wait, and the twelfth runs on the caller.
        singleThreadPool = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(10),
                new ThreadPoolExecutor.CallerRunsPolicy());
        // Looks up the stored record for the address of the device RCSPController currently uses;
        // that record supplies the identifiers sent with every server request.
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao()
                .getDeviceByAddress(getConnectedDevice().getAddress());
        // With no stored record for the connected address, mac, pid and vid keep their defaults.
        if (null == commonDevice) {
            return;
        }
        mac = commonDevice.getAddress();
        pid = commonDevice.getPid();
        vid = commonDevice.getVid();
    }

    @Override
    public void release() {
        // Unregisters the connection callback that the constructor added.
        if (null != mRCSPController) {
            mRCSPController.removeBTRcspEventCallback(btEventCallback);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After shutdown, CallerRunsPolicy discards new tasks instead of running them, so a later
        // downloadWallpaper call does not download anything.
        if (null != singleThreadPool) {
            singleThreadPool.shutdown();
        }
    }

    public String getMac() {
        return mac;
    }

    /**
     * Copied from the stored device record in the constructor and sent with the list, save and
     * barrage requests and with bindDevice.
     */
    public String mac;
    public int pid;
    public int vid;

    @Override
    public BluetoothDevice getConnectedDevice() {
        return mRCSPController.getUsingDevice();
    }

    public void bindDevice(EarphoneHomeFragment fragment) {
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        String id = "0.0.0.0";
        if (getDeviceInfo(device) != null && getDeviceInfo(device).getVersionName() != null) {
            id = getDeviceInfo(device).getVersionName().replace("V_", "");
            id = id.replace("v_", "");
        }
        // A null fragment skips binding but still does the device lookups above.
        if (null != fragment)
            fragment.bindDevice(pid, vid, mac, id);
    }


    @Override
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mRCSPController.getDeviceInfo(device);
    }


    @Override
    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }


    @Override
    public void disconnectDevice(BluetoothDevice device) {
        // A null device is ignored. Otherwise both the RCSP link and the profile connections are
        // closed.
        if (device == null) return;
        RCSPController.getInstance().disconnectDevice(device);
        RCSPController.getInstance().getBtOperation().disconnectByProfiles(device);
    }

    public void getOrnamentScreenList() {
        // bindToLifecycle disposes the request when the lifecycle ends, so no value is posted
        // after that.
        model.getOrnamentScreenList(new DeviceColorBean(mac, pid, vid)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<List<WallpaperBean>>() {
            @Override
            public void onNext(List<WallpaperBean> wallpaperBeans) {
                super.onNext(wallpaperBeans);
                KLog.d("wallpaperBean = " + JSON.toJSONString(wallpaperBeans));
                wallpaperBeanMld.postValue(wallpaperBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    //保存壁纸信息
    public void saveOrnamentScreen(String filePath) {
        // Builds the save request from the device identifiers and the URL from the last successful
        // uploadImgToOss.
        WallpaperRequest wallpaperRequest = new WallpaperRequest();
        wallpaperRequest.setMac(mac);
        wallpaperRequest.setPid(pid);
        wallpaperRequest.setVid(vid);
        wallpaperRequest.setFileType(0);
        int imageType = 0;
        // Image type follows the URL suffix: ".../a.gif" gives 1 and any other ending gives 0.
        if (ossImageUrl.endsWith("gif")){
            imageType = 1;
        }
        wallpaperRequest.setImageType(imageType);
        wallpaperRequest.setImageName(filePath);
        wallpaperRequest.setImageUrl(ossImageUrl);
        model.saveOrnamentScreen(wallpaperRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                upOssToApiMld.postValue(true);
                KLog.d("壁纸 上传到后台成功");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                KLog.d("壁纸 上传到后台失败");
            }

            // An empty server reply counts as success, as onNext does.
            @Override
            public void onNullData() {
                upOssToApiMld.postValue(true);
                KLog.d("壁纸 上传到后台成功");
            }
        });
    }

    public void saveBarrage(String barrage) {
        // On success the barrage list is fetched again, so barrageBeanBeanMld reflects the new
        // entry.
        model.saveBarrage(new BarrageRequest(mac, barrage, 1)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                findBarrageList();

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public void findBarrageList() {
        // Posts the server's barrage list for this device's mac; errors go only to the base
        // observer.
        model.findBarrageList(mac).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<List<BarrageBean>>() {
            @Override
            public void onNext(List<BarrageBean> wallpaperBeans) {
                super.onNext(wallpaperBeans);
                KLog.d("barrageBeanBean = " + JSON.toJSONString(wallpaperBeans));
                barrageBeanBeanMld.postValue(wallpaperBeans);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public void updateBarrage(int id, int state) {
        // The result is ignored and the list is not refreshed, so callers needing current data
        // must call findBarrageList.
        model.updateBarrage(new UpdateBarrageRequest(id, state)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public void deleteBarrage(int id) {
        // Like updateBarrage, the server result is only passed to the base observer, and
        // barrageBeanBeanMld keeps its old value.
        model.deleteBarrage(id).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 发送弹幕数据
     */
    public void sendOrder(String text, int speed) {
        // Packs the text and speed into a custom-command payload and sends it to the connected
        // device. The reply is only logged; a null reply or one without a parameter returns early
        // and is not retried.
        byte[] data = CustomCmdHelper.assembleBarrage(text, speed);
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);
        RCSPController.getInstance().sendRcspCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                if (commandBase == null || commandBase.getParam() == null) {
                    KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- commandBase error");
                    return;
                }
                KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- " + commandBase.getParam());
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]失败：" + error.toString() + " data = " + HexUtils.bytesToHex(data));
            }
        });
    }

    /**
     * 获取壁纸数据
     */
    public void getBarrageData() {
        // Sends the payload built by assembleWallpaperData as a custom command. The reply is only
        // logged, and nothing is posted to any LiveData.
        byte[] data = CustomCmdHelper.assembleWallpaperData();
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);
        RCSPController.getInstance().sendRcspCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                if (commandBase == null || commandBase.getParam() == null) {
                    KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- commandBase error");
                    return;
                }
                KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- " + commandBase.getParam());
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]失败：" + error.toString() + " data = " + HexUtils.bytesToHex(data));
            }
        });
    }

    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            DeviceConnectionData connectionData = new DeviceConnectionData(device, status);
            KLog.i("mConnectionDataMLD-seStorehouseStatus", "setStatus 状态 -> " + status + ", device Name: " + device.getName() + ", Address: " + device.getAddress());
            HandlerHelper.post(DeviceConnectViewModel.SetValueRunnable.createRunnable(mConnectionDataMLD, connectionData));
            LiveDataBus.get("BTRcspEventCallback").post(connectionData);
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            KLog.e("onBondStatus", "onBondStatus：" + status);
        }

        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean connected) {
            KLog.e("onTwsStatusChange", "onTwsStatusChange：" + connected);
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }
    };

    /**
     * Holds the remaining wallpaper steps. A step takes the next one off the queue only after its
     * own success, so a failure stops the chain and leaves the rest queued until the next
     * sendWallpaperOrder clears it.
     */
    private final Queue<Runnable> commandQueue = new LinkedList<>();

    /**
     * Stores the values the times, width and height commands read when they later run.
     */
    public void setUpdateOrderData(int width, int height, int times) {
        this.width = width;
        this.height = height;
        this.number = times;
    }

    public void sendWallpaperOrder() {
        // Clearing drops steps left over from a run that ended in CANCEL. The order is fixed:
        // times, width, height, then conversion.
        commandQueue.clear();
        commandQueue.add(this::sendTimesCommand);
        commandQueue.add(this::sendWidthCommand);
        commandQueue.add(this::sendHeightCommand);
        commandQueue.add(this::bitmapConvert);
        sendNextCommand();
    }

    private void sendNextCommand() {
        // An empty queue is a no-op; bitmapConvert never calls this, so the chain ends after
        // conversion.
        if (!commandQueue.isEmpty()) {
            Runnable nextCommand = commandQueue.poll();
            if (nextCommand != null) nextCommand.run();
        }
    }

    private int width;
    private int height;
    private int number;

    private void sendTimesCommand() {
        // Sends the times value from setUpdateOrderData. A reply with a parameter moves to the
        // width command; a null reply, a reply without a parameter, or an error code posts CANCEL.
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleWallpaperTimes(number));
        RCSPController.getInstance().sendRcspCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                if (commandBase == null || commandBase.getParam() == null) {
                    KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- commandBase error");
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                    return;
                }
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- " + commandBase.getParam());
                sendNextCommand();
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]失败：" + error.toString());
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
            }
        });
    }

    private void sendWidthCommand() {
        // Same pattern for the width value; success moves on to the height command.
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleWallpaperWidth(width));
        RCSPController.getInstance().sendRcspCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                if (commandBase == null || commandBase.getParam() == null) {
                    KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- commandBase error");
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                    return;
                }
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- " + commandBase.getParam());
                sendNextCommand();
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]失败：" + error.toString());
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
            }
        });
    }

    private void sendHeightCommand() {
        // Same pattern for the height value; success starts the image conversion.
        CustomCmd cmd = (CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleWallpaperHeight(height));
        RCSPController.getInstance().sendRcspCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                if (commandBase == null || commandBase.getParam() == null) {
                    KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- commandBase error");
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                    return;
                }
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]成功- " + commandBase.getParam());
                sendNextCommand();
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                KLog.d("行为控制", "--发送到仓[" + device.getAddress() + "]失败：" + error.toString());
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
            }
        });
    }

    /**
     * Local source image read by bitmapConvert; set by downloadWallpaper or uploadImgToOss,
     * whichever ran last.
     */
    private String filePath;
    /**
     * Path of the converted output that insertWatchFile writes to the device; set only by a
     * successful conversion.
     */
    private String uploadFilePath;

    /**
     * 下载壁纸
     */
    public void downloadWallpaper(String wallpaperUrl) {
        // LOADING is posted before any file work, so observers see it even when the download is
        // skipped.
        updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.LOADING));
        File dstDir = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver"));
        // A URL ending in ".gif" is saved as "wallpaper.gif" and anything else as "wallpaper.jpg";
        // for example, ".../x.png" becomes "wallpaper.jpg".
        String fileName = "wallpaper" + (!wallpaperUrl.endsWith(".gif") ? ".jpg" : ".gif");
        filePath = dstDir.getPath() + File.separator + fileName;//下载的文件
        KLog.d("壁纸", filePath);
        // 旧文件删除失败时不下载
        boolean canDownload = true;
        // A previous file with the same name is deleted first. If deletion fails, no download
        // starts and no state after LOADING is posted.
        if (FileUtil.checkFileExist(filePath)) {
            File deleteFile = new File(filePath);
            canDownload = deleteFile.delete();
        }
        if (canDownload) {
            // The download is queued on the single worker thread. Its success callback starts the
            // command chain, which converts the file at filePath.
            singleThreadPool.execute(() -> {
                KLog.d("壁纸", "-- 下载 - Dir : " + filePath);
                DownLoadManager.getInstance().load(wallpaperUrl, new ProgressCallBack<ResponseBody>(dstDir.getPath(), fileName) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        KLog.d("壁纸", "-- 下载 - 成功 dir : " + filePath);
                        sendWallpaperOrder();
                    }

                    @Override
                    public void progress(long progress, long total) {
                        KLog.d("壁纸", "-- 下载 - progress : " + progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download posts CANCEL, and no commands are sent.
                        KLog.d("壁纸", "-- 下载 - e : " + e.toString());
                        updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                    }
                });
            });
        }
    }

    private ThreadPoolExecutor singleThreadPool;

    private final GifConverter converter = GifConverter.getInstance();
    private final BmpConvert mBmpConvert = new BmpConvert();

    /**
     * 转换壁纸
     */
    private void bitmapConvert() {
        // Output always goes to TEST.RES in the screensaver directory. A leftover file there is
        // deleted first, and the result of that delete is not checked.
        String sysPath = new File(HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "screensaver")).getPath() + File.separator + "TEST" + ".RES";
        if (FileUtil.checkFileExist(sysPath)) {
            File deleteFile = new File(sysPath);
            deleteFile.delete();
        }
        KLog.d("壁纸 转换地址", sysPath);
        // The converter is chosen by the source suffix: ".gif" files go to the GIF converter, and
        // everything else goes to the bitmap converter with mode 1.
        if (filePath.endsWith(".gif")) {
            converter.gif2BinAsync(filePath, sysPath, 0, new GifConverter.ResultCallback<GifBin>() {
                @Override
                public void onSuccess(GifBin gifBin) {
                    // The converted file's path becomes the upload source, and the device write
                    // begins.
                    KLog.d("壁纸 转换成功", gifBin.getPath());
                    uploadFilePath = gifBin.getPath();
                    insertWatchFile();
                }

                @Override
                public void onError(int errorCode, String message) {
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                }
            });
        } else {
            mBmpConvert.bitmapConvert(1, filePath, sysPath, new OnConvertListener() {
                @Override
                public void onStart(String ingPath) {
                    KLog.d("壁纸 开始转换", ingPath);
                }

                // Only this boolean overload reacts: success starts the device write and failure
                // posts CANCEL. The ConvertResult overload below does nothing.
                @Override
                public void onStop(boolean isSuccess, String outPutPath) {
                    KLog.d("壁纸 开始转换" + isSuccess + " ,  outPutPath = " + outPutPath);
                    if (isSuccess) {
                        uploadFilePath = outPutPath;
                        insertWatchFile();
                    } else {
                        updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                    }
                }

                @Override
                public void onStop(ConvertResult convertResult, String outPutPath) {

                }

            });
        }
    }

    /**
     * 上传表盘
     */
    private void insertWatchFile() {
        // Writes uploadFilePath to the device through D12Manager. onStart also refreshes the
        // server wallpaper list.
        D12Manager.getInstance().createWatchFile(uploadFilePath, true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                getOrnamentScreenList();
                KLog.d("壁纸", "-- 上传 - filePath : " + filePath);
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.START));
            }

            @Override
            public void onProgress(float progress) {
                KLog.d("壁纸", "-- 上传 - onProgress : " + progress);
                // The float progress is truncated to int, so 42.9 is reported as 42.
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean((int) progress, UpdateWallpaperBean.State.PROGRESS));
            }

            @Override
            public void onStop(int code) {
                KLog.d("壁纸", "-- 上传 - onStop = " + code + " , filePath = " + uploadFilePath);
                // Code 0 posts FINISH; any other code posts CANCEL.
                if (code == 0) {
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.FINISH));
                } else {
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                }
            }
        });
    }

    public void deleteWatchFile(String filePath) {
        // Deletes the given file on the device, then, on code 0, writes uploadFilePath. This makes
        // it a replace that needs uploadFilePath set beforehand.
        D12Manager.getInstance().deleteWatchFile(filePath, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                KLog.d("壁纸", "-- 删除 - filePath : " + filePath);
            }

            @Override
            public void onProgress(float progress) {
                KLog.d("壁纸", "-- 上传 - onProgress : " + progress);
            }

            @Override
            public void onStop(int code) {
                // Code 0 continues to insertWatchFile; any other code posts CANCEL without
                // writing.
                KLog.d("壁纸", "-- 上传 - onStop = " + code + " , filePath = " + filePath);
                if (code == 0) {
                    insertWatchFile();
                } else {
                    updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                }
            }
        });
    }

    /**
     * 获取表盘列表
     */
    public void getCurrentWatchInfo() {
        // Lists the device's files. A null or empty list goes straight to insertWatchFile.
        // Otherwise, the first file named TEST.RES, compared without case so "test.res" matches,
        // is deleted before the write.
        D12Manager.getInstance().listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> list) {
                KLog.d("壁纸", "-- 获取 - 表盘 = " + JSON.toJSONString(list));
                if (list == null || list.isEmpty()) {
                    insertWatchFile();
                    return;
                }
                boolean hasTest = false;
                for (int i = 0; i < list.size(); i++) {
                    FatFile file = list.get(i);
                    if (file.getName().equalsIgnoreCase("TEST.RES")) {
                        deleteWatchFile(file.getPath());
                        hasTest = true;
                        // The break limits this to one delete, so insertWatchFile runs once,
                        // through deleteWatchFile.
                        break;
                    }
                }
                if (!hasTest) {
                    insertWatchFile();
                }
            }

            @Override
            public void onFailed(com.jieli.jl_rcsp.model.base.BaseError error) {
                // A failed listing posts CANCEL, and nothing is written.
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
                KLog.d("壁纸", "-- 获取 - 表盘 = " + JSON.toJSONString(error));
            }
        });
    }

    /**
     * 上传图片到服务器
     */
    public void uploadImgToOss(String filePath) {
        // Storing the path here makes a later bitmapConvert use this local image rather than a
        // downloaded one.
        this.filePath = filePath;
        // The remote name is the current time in milliseconds plus ".gif" for a GIF source, or
        // ".jpg" otherwise.
        String fileName = System.currentTimeMillis() + ".jpg";
        if (filePath.endsWith(".gif")) {
            fileName = System.currentTimeMillis() + ".gif";
        }
        KLog.d("壁纸 上传到OSS本地地址 : " + filePath + " , fileName = " + fileName);
        OssServerPresenter.getInstance().uploadOssServer(mac, "headset_pingbao", fileName, filePath, new OssServerPresenter.OssServerCallbackImpl() {
            @Override
            public void onSuccess(Object tag, String imagePath) {
                super.onSuccess(tag, imagePath);
                KLog.d("壁纸 上传到OSS服务器的图片地址 : " + imagePath);
                // The URL is kept for saveOrnamentScreen and also posted to observers.
                ossImageUrl = imagePath;
                mOssUrlMLD.postValue(imagePath);
            }

            @Override
            public void onFailed(Object tag, String msg) {
                super.onFailed(tag, msg);
                KLog.d("壁纸 上传到OSS服务器失败 : " + msg);
                // Failure posts a null URL and CANCEL, and ossImageUrl keeps its previous value.
                mOssUrlMLD.postValue(null);
                updateWallpaperBeanMld.postValue(new UpdateWallpaperBean(UpdateWallpaperBean.State.CANCEL));
            }
        });
    }
}
