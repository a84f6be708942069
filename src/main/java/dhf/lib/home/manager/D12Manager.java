/*
 * Keeps one process-wide watch-operation object that ties the RCSP Bluetooth controller to a
 * paired device with a storehouse side and a headset side, both held in one shared D12Device.
 * Three callbacks registered in the constructor feed it. Raw SPP/BLE packets are parsed and, when
 * they come from the connected storehouse, relayed into the watch layer. RCSP connection events go
 * through setStorehouseStatus, which marks each side connected or lost and tells the other side
 * through custom commands, while headset music, mode, ANC, EQ and battery events are re-encoded as
 * commands for the storehouse. Device kinds come from cached connect types and from pid/vid tables
 * kept in CacheUtil and the local database, and connection attempts are guarded by the
 * isConnecting flag plus a 3-second timeout.
 */
package dhf.lib.home.manager;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.FileUtil;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.impl.RTCOpImpl;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.BasePacket;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.bean.HeadphonesWithScreenBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.listener.SyncTaskFinishListener;
import dhf.lib.home.presenter.DeviceLogcatPresenter;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.presenter.ScreenProtectionPresenter;
import dhf.lib.home.presenter.UnBundlePresenter;
import dhf.lib.home.task.AsyncTaskManager;
import dhf.lib.home.task.BluetoothLogSyncTask;
import dhf.lib.home.taskDevice.GetEarbudsStatusTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.EqCacheUtil;
import dhf.lib.home.utils.HeadphonesWithScreenUtils;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.UIHelper;
import dhf.lib.home.utils.WeatherUtils;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.utils.customcmd.ParsesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Inherits the watch operations used below (createWatchFile, listWatchList, enableCustomWatchBg,
 * notifyReceiveDeviceData, notifyBtDeviceConnection, mOption) from WatchOpImpl. It overrides
 * device lookup and raw sending so those operations run over the shared RCSPController connection
 * instead of a connection of their own.
 */
public class D12Manager extends WatchOpImpl {

    private static final String TAG = D12Manager.class.getSimpleName();
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to a partly constructed object.
     */
    private static volatile D12Manager instance;

    /**
     * Lookup table of screen-device pid/vid pairs. getHeadphonesWithScreenDevices fills it from
     * the repository and persists it as JSON through CacheUtil.putHideMac. When it is empty,
     * isHeadphonesWithScreenDevice reloads it from that cache.
     */
    private LinkedHashMap<String, HeadphonesWithScreenBean> hashMap = new LinkedHashMap<>();
    /**
     * Second pid/vid table, checked by isHNSSEDevice. It is restored lazily from
     * CacheUtil.getHNSSE, and addHNSSEDevice extends it and writes it back.
     */
    private LinkedHashMap<String, HeadphonesWithScreenBean> hnsseMap = new LinkedHashMap<>();

    /**
     * Device files whose names start with WATCH or watch, refilled by getWatchListForDevice(null).
     * It is cleared by updateWatchFileList and when the storehouse side disconnects. addFatFile
     * refuses new uploads once it holds 10 entries.
     */
    public final ArrayList<FatFile> screensaverList = new ArrayList<>();
    /**
     * Result code passed to OnFatFileProgressListener.onStop when addFatFile rejects an upload
     * because screensaverList is full, so callers can tell it apart from transfer results.
     */
    public static final int ERR_OVER_LIMIT = 99;
    // 连接中标志，避免重复发起连接
    private boolean isConnecting;
    /**
     * Posted on mHandler for 3000 ms by both connectRemoteDevice overloads and cancelled when
     * setStorehouseStatus sees a successful connection. If neither happens, it clears
     * isConnecting, so a stalled attempt blocks connectAnotherDevice for at most about three
     * seconds after the connect call.
     */
    private final Runnable connectTimeOut = new Runnable() {
        @Override
        public void run() {
            isConnecting = false;
        }
    };
    /**
     * Scheduled 30 s after connectAnotherDevice starts a connection, and removed before each new
     * schedule so only one is pending. disConnectAnotherDevice cancels it. When it fires it starts
     * TimingRollbackManager scanning, which watches the MAC that connectAnotherDevice added to its
     * scan list.
     */
    private final Runnable startScanToReconnectRunnable = () -> {
        KLog.w(TimingRollbackManager.class.getCanonicalName(), "---开启定时扫描，用于自动重连带屏仓设备 连接另一个设备");
        TimingRollbackManager.getInstance().startScan(BaseApplication.getInstance());
    };

    private BluetoothDevice mPairingDevice;
    /**
     * Device last chosen by setTargetDevice, either from onSwitchConnectedDevice or after a
     * successful connection in setStorehouseStatus; getTargetDevice returns it.
     */
    private BluetoothDevice mTargetDevice;

    /**
     * Bound to the main looper, so the 200 ms connect delays and the connection timeout always run
     * on the UI thread, whatever thread calls connect.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared state for both sides of the paired device: storehouse and headset devices with their
     * MACs, connection flags, pid/vid, and the music, work-mode, ANC, EQ and battery beans. Every
     * callback below reads or changes it, and other classes reach it through getD12Device.
     */
    private D12Device mD12Device = new D12Device();

    /**
     * Creates the singleton lazily with transport way 1. The second null check inside the class
     * lock stops two threads that both saw null from each building an instance and registering
     * callbacks twice.
     */
    public static D12Manager getInstance() {
        if (instance == null) {
            synchronized (D12Manager.class) {
                if (instance == null) {
                    instance = new D12Manager(1);
                }
            }
        }
        return instance;
    }


    /**
     * Watch-layer lifecycle listener. Its main work happens in onWatchSystemInit, which starts the
     * post-connection sync of the storehouse; the remaining overrides only call super and log.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onRcspInit(BluetoothDevice device, boolean state) {
            super.onRcspInit(device, state);
            // A failed RCSP init is only logged, with "null" standing in for an empty device name.
            // No retry or disconnect follows from here.
            if (!state) {
                KLog.d(TAG, "杰理健康初始化失败 deviceName: " + (TextUtils.isEmpty(device.getName()) ? "null" : device.getName()) + ""
                        + device.getAddress());
            }
        }

        @Override
        public void onWatchSystemInit(int state) {
            super.onWatchSystemInit(state);
            // State 0 is the only value that starts the sync below, and it also needs a connected
            // device. Through the getConnectedDevice override, that is the storehouse whenever the
            // device in use has cached type 3.
            if (state == 0 && instance.getConnectedDevice() != null) {
                KLog.d(TAG, "-- 表系统初始化 --");
                BluetoothDevice connectedDevice = instance.getConnectedDevice();
                // The work runs only when the connected device is the storehouse itself, so a
                // system init reported while another device is in use changes nothing here.
                if (com.jieli.bluetooth.utils.BluetoothUtil.deviceEquals(connectedDevice, mD12Device.getStorehouseDevice())) {
                    DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice());
                    if (deviceInfo != null) {
                        // chargingBattery is taken from the RCSP DeviceInfo quantity of the
                        // storehouse. If no DeviceInfo is available, the previous value remains,
                        // which is 0 right after setStorehouseStatus reset it.
                        chargingBattery = deviceInfo.getQuantity();
                    }
                    // The online check only runs when the presenter reports no SD card;
                    // setStorehouseStatus already calls isOnLine on every storehouse connection.
                    if (!MusicPresenter.getInstance().isSdCardExists()) {
                        MusicPresenter.getInstance().isOnLine();
                    }
                    ScreenProtectionPresenter.getInstance().startGetWatchSysLeftSizeTask();
                    // After the free-space task starts, the RTC clock is synced and weather is
                    // pushed. getWatchListForDevice(null) then refreshes devFatFileList and
                    // screensaverList through its internal callback.
                    new RTCOpImpl(getInstance()).syncTime(connectedDevice, null);
                    WeatherUtils.startPostWeather(BaseApplication.getInstance().getBaseContext(), connectedDevice, getInstance(), true);
                    getWatchListForDevice(null);

                    if (instance.getDeviceInfo() != null) {
                        boolean isSupportReadErrorMSg = instance.getDeviceInfo().getExpandFunc().isSupportReadErrorMSg();
                        KLog.i(TAG, "是否支持异常日志(isSupportReadErrorMSg) - " + isSupportReadErrorMSg);
                    }

                    // Starts log collection from the device, keyed by the storehouse address and
                    // the vid/pid stored in mD12Device by an earlier isHeadphonesWithScreenDevice
                    // or isHNSSEDevice call with caching on. Both listener outcomes are only
                    // logged.
                    DeviceLogcatPresenter.getInstance().start(
                            D12Manager.getInstance(),
                            connectedDevice.getAddress(),
                            mD12Device.getVid(),
                            mD12Device.getPid(),
                            new SyncTaskFinishListener() {
                                @Override
                                public void onFinish() {
                                    KLog.d(TAG, "------- 抓取固件日志并上传服务器成功");
                                }

                                @Override
                                public void onError(int code, String message) {
                                    KLog.d(TAG, "------- 获取固件日志失败 - " + code + " - " + message);
                                }
                            });
                }
            } else {
                KLog.d(TAG, "-- 表系统初始化失败 --");
            }
        }

        @Override
        public void onRcspError(BluetoothDevice device, BaseError baseError) {
            super.onRcspError(device, baseError);
            KLog.d(TAG, " - baseError --> " + baseError.toString());
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            super.onMandatoryUpgrade(device);
            KLog.d("onMandatoryUpgrade111", device.getAddress());
        }

        @Override
        public void onResourceUpdateUnfinished(BluetoothDevice device) {
            super.onResourceUpdateUnfinished(device);
            KLog.d("onMandatoryUpgrade222", device.getAddress());
        }
    };
    /**
     * Raw data listener registered on the RCSP Bluetooth operation. Plain data events are only
     * logged; SPP and BLE notifications are parsed and may be forwarded to the watch layer.
     */
    private final BluetoothCallbackImpl mBluetoothCallbackImpl = new BluetoothCallbackImpl() {

        @Override
        public void onDeviceData(BluetoothDevice device, byte[] data) {
            super.onDeviceData(device, data);
            KLog.i(TAG, " - device Name: " + device.getName() + ", onDeviceData : " + HexUtils.bytesToHex(data));
        }

        @Override
        public void onSppDataNotification(BluetoothDevice device, byte[] data) {
            super.onSppDataNotification(device, data);
            KLog.i("测试112", HexUtils.bytesToHex(data));
            // Every SPP packet goes to ParsesHelper first, tagged with its source and device,
            // whether or not it belongs to the storehouse. Custom-command parsing therefore also
            // covers headset traffic.
            ParsesHelper.getInstance().bufferParses("SPP-耳机端-" + device.getName() + "-" + device.getAddress(),
                    ParsesHelper.CmdSource.JL, data);
            // Only packets from the device that getConnectedDevice resolves to, and which
            // mD12Device also recognises as the storehouse, are handed to the inherited
            // watch-layer receiver. Headset packets stop after parsing.
            if (BluetoothUtil.deviceEquals(device, getConnectedDevice()) && mD12Device.isStorehouseDevice(device)) {
                KLog.i(TAG, " - device Name: " + device.getName() + ", 透传数据(SPP) : " + HexUtils.bytesToHex(data));
                notifyReceiveDeviceData(device, data);
            }
        }

        @Override
        public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid,
                                          byte[] data) {
            super.onBleDataNotification(device, serviceUuid, characteristicUuid, data);
            KLog.i("测试D121", " - device Name: " + device.getName() + ", mac : " + device.getAddress() + "," + HexUtils.bytesToHex(data));
            ParsesHelper.getInstance().bufferParses("BLE-仓端-" + device.getName() + "-" + device.getAddress(),
                    ParsesHelper.CmdSource.JL, data);
            // Same gate as the SPP path: BLE notifications reach notifyReceiveDeviceData only for
            // the connected storehouse, after they have been buffered for parsing.
            if (BluetoothUtil.deviceEquals(device, getConnectedDevice()) && mD12Device.isStorehouseDevice(device)) {
                KLog.i(TAG, " - device Name: " + device.getName() + ", 透传数据(BLE) : " + HexUtils.bytesToHex(data));
                notifyReceiveDeviceData(device, data);
            }
        }
    };

    /**
     * Registers the watch callback and the two RCSP listeners and turns on multi-device mode;
     * release undoes each registration. Calling the constructor directly instead of getInstance
     * would register a second set of listeners.
     */
    public D12Manager(int transportWay) {
        super(transportWay);
        registerOnWatchCallback(mOnWatchCallback);
        mOption.setMultiDevice(true);
        // mBTRcspEventCallback is declared below the constructor, but Java runs all field
        // initializers before the constructor body, so it is already set here.
        RCSPController.getInstance().addBTRcspEventCallback(mBTRcspEventCallback);
        RCSPController.getInstance().getBtOperation().registerBluetoothCallback(mBluetoothCallbackImpl);
    }

    /**
     * Central RCSP event listener. It answers custom commands from the device, routes connection
     * changes to setStorehouseStatus, and turns headset state events into commands for the
     * storehouse.
     */
    private final BTRcspEventCallback mBTRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase commandBase) {
            // Only custom commands (id 255) are handled. The cast to CustomCmd depends on that id,
            // and all other command ids are ignored without a reply.
            if (commandBase.getId() == 255) {
                CustomCmd customCmd = (CustomCmd) commandBase;
                CustomParam customParam = customCmd.getParam();
                // Command types 2 and 0 expect a reply. Both the null-parameter branch and the
                // normal branch answer the same way, with an empty payload and status 0.
                boolean needReply = commandBase.getType() == 2
                        || commandBase.getType() == 0;

                // A null parameter ends handling after the optional reply, so nothing further is
                // read from such a command.
                if (customParam == null) {
                    if (needReply) {
                        customCmd.setParam(new CustomParam(new byte[0]));
                        customCmd.setStatus(0);
                        RCSPController.getInstance().sendRcspResponse(device, customCmd);
                    }
                    return;
                }
                customParam.getData();
                if (needReply) {
                    customCmd.setParam(new CustomParam(new byte[0]));
                    customCmd.setStatus(0);
                    RCSPController.getInstance().sendRcspResponse(device, customCmd);
                }
            }
        }

        @Override
        public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
            super.onDeviceResponse(device, command);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            if (device != null) {
                KLog.i(TAG + "setStorehouseStatus", device.getAddress() + " status : " + status);
            }
            // Addresses whose cached connect type is 3, 6 or 4 go straight to setStorehouseStatus.
            // Otherwise the database checks run, and because of short-circuiting historyIsHNSSE
            // runs only when historyIsD12 is false.
            if (isD12Device(device) || isHNSSEDevice(device) || isColorEDevice(device)) {
                setStorehouseStatus(device, status);
            } else if (historyIsD12(device) || historyIsHNSSE(device)) {
                setStorehouseStatus(device, status);
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            super.onSwitchConnectedDevice(device);
            KLog.i(TAG, " - device Name: " + device.getName() + ", mac : " + device.getAddress());
            // Only type-3 devices change the target or send notices. For an address of any other
            // type, a switch is only logged.
            if (isD12Device(device)) {
                KLog.d("切换设备", device.getName() + "-" + device.getAddress());
                setTargetDevice(device);
                if (mD12Device.isStorehouseDevice(device)) {
                    KLog.d(TAG, "D12-仓 透传设备状CONNECTION_OK -> 1, device Name: " + device.getName());
                    // When the switch lands on the storehouse, the watch layer receives connection
                    // status 1 again, so its transport follows the device now in use.
                    notifyBtDeviceConnection(device, 1);
                }

                // Switching to the headset EDR device fetches all voice modes. The answer comes
                // back through onCurrentVoiceMode, which then forwards the ANC mode to the
                // storehouse.
                if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                    BTRcspHelper.getAllVoiceModes(device, null);
                }
            }
        }


        /******************************音乐接口********************************/
        @Override
        public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
            // Event type -15 is set on each bean before it is forwarded, as in every state handler
            // below. Playback maps to state 1 and anything else to 2, so pause and stop are both
            // sent as 2.
            mD12Device.getMusicBean().setEventType((byte) -15);
            if (info.isPlay()) {
                mD12Device.getMusicBean().setMusicCurrState(1);
            } else {
                mD12Device.getMusicBean().setMusicCurrState(2);
            }
            // State is recorded for every device, but only changes reported by the headset EDR
            // device are sent to the storehouse. sendDataToStorehouse drops them silently while
            // the storehouse is not connected.
            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                KLog.d("行为控制", "APP->仓 - 音乐状态-" + mD12Device.getMusicBean().toString());
                sendDataToStorehouse(CustomCmdHelper.assembleMusicCmd(false, 8, mD12Device.getMusicBean().getMusicCurrState()));
            }
        }

        @Override
        public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
            super.onVolumeChange(device, volumeInfo);
            mD12Device.getMusicBean().setEventType((byte) -15);
            // The volume is stored in the music bean but, unlike the other handlers, not sent to
            // the storehouse; the headset check below only logs.
            mD12Device.getMusicBean().setMusicVolVal(volumeInfo.getVolume());
            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                KLog.d("行为控制", "APP->仓 - 耳机音量-" + mD12Device.getMusicBean().toString());
            }
        }

        /******************************耳机电量********************************/
        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
            super.onDeviceBroadcast(device, msg);
            // Only broadcasts from the headset EDR device count. A side is marked for refresh when
            // its quantity differs from the last value stored in leftBattery or rightBattery.
            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                boolean needRefresh = false;
                if (leftBattery != msg.getLeftDeviceQuantity()) {
                    leftBattery = msg.getLeftDeviceQuantity();
                    mD12Device.getEarBatteryBean().setLeftBattery(msg.getLeftDeviceQuantity());
                    needRefresh = true;
                }
                if (rightBattery != msg.getRightDeviceQuantity()) {
                    rightBattery = msg.getRightDeviceQuantity();
                    mD12Device.getEarBatteryBean().setRightBattery(msg.getRightDeviceQuantity());
                    needRefresh = true;
                }
                // The stored values are updated even when updateEarBattery then skips sending
                // because of the three-minute interval. A later broadcast with the same values
                // then sets needRefresh to false and sends nothing.
                updateEarBattery(needRefresh, TIME_UPDATE_EAR_BATTERY, msg);
            }
        }

        /******************************工作模式********************************/
        @Override
        public void onDeviceModeChange(BluetoothDevice device, int deviceMode) {
            super.onDeviceModeChange(device, deviceMode);
            mD12Device.getWorkModeBean().setEventType((byte) -15);

            // Only modes 1 and 2 are copied. Any other mode keeps the previous bean value, but the
            // event type is still set and the old mode is still forwarded below.
            switch (deviceMode) {
                case 1:
                    mD12Device.getWorkModeBean().setMode(1);
                    break;
                case 2:
                    mD12Device.getWorkModeBean().setMode(2);
                    break;
            }

            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                KLog.d("行为控制", "APP->仓 - 工作模式-" + mD12Device.getWorkModeBean().toString());
                sendDataToStorehouse(CustomCmdHelper.assembleWorkModeCmd(false, 5, mD12Device.getWorkModeBean().getMode()));
            }
        }

        /******************************降噪模式********************************/
        @Override
        public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
            super.onCurrentVoiceMode(device, voiceMode);
            mD12Device.getAncBean().setEventType((byte) -15);

            // Device voice mode 0 becomes bean mode 2, 1 stays 1, and 2 becomes 3. For example,
            // device mode 2 is sent to the storehouse as 3, and an unlisted mode resends the
            // previous bean value.
            switch (voiceMode.getMode()) {
                case 0:
                    mD12Device.getAncBean().setMode(2);
                    break;
                case 1:
                    mD12Device.getAncBean().setMode(1);
                    break;
                case 2:
                    mD12Device.getAncBean().setMode(3);
                    break;
            }
            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                KLog.d("行为控制", "APP->仓 - ANC模式-" + mD12Device.getAncBean().toString());
                sendDataToStorehouse(CustomCmdHelper.assembleAncCmd(false, 4, mD12Device.getAncBean().getMode()));
            }
        }

        /******************************EQ音效模式********************************/
        @Override
        public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
            super.onEqChange(device, eqInfo);

            // 更新音效模式缓存
            EqCacheUtil.saveEqValue(eqInfo);
            mD12Device.getEQBean().setEventType((byte) -15);

            // Observers of "eqchang" receive the raw mode capped at 6. For example, mode 3 is
            // posted as 3 and mode 8 as 6.
            LiveDataBus.get("eqchang").post(Math.min(eqInfo.getMode(), 6));

            KLog.d("行为控制", "APP->仓 - EQ音效模式(原始)-" + eqInfo.getMode());

            // Device EQ modes 0 to 5 map to bean modes 2 to 7 (raw plus 2), and 6 maps to 9. For
            // example, raw 3 is sent as 5 and raw 6 as 9; a raw 7 leaves the previous bean mode in
            // place.
            switch (eqInfo.getMode()) {
                case 0:
                    mD12Device.getEQBean().setMode(2);
                    break;
                case 1:
                    mD12Device.getEQBean().setMode(3);
                    break;
                case 2:
                    mD12Device.getEQBean().setMode(4);
                    break;
                case 3:
                    mD12Device.getEQBean().setMode(5);
                    break;
                case 4:
                    mD12Device.getEQBean().setMode(6);
                    break;
                case 5:
                    mD12Device.getEQBean().setMode(7);
                    break;
                case 6:
                    mD12Device.getEQBean().setMode(9);
                    break;
            }

            if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                KLog.d("行为控制", "APP->仓 - EQ音效模式-" + mD12Device.getEQBean().toString());
                sendDataToStorehouse(CustomCmdHelper.assembleEQCmd(false, 8, mD12Device.getEQBean().getMode()));
            }
        }

        /******************************通话状态********************************/
        @Override
        public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
            super.onPhoneCallStatusChange(device, status);
            KLog.i("MyWebSocketClient", "onPhoneCallStatusChange = " + status);
            // The raw call status is posted unchanged on "call_phone_status" for every device,
            // with no headset filter.
            LiveDataBus.get("call_phone_status").post(status);
        }

        @Override
        public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo storageInfo) {
            super.onDevStorageInfoChange(device, storageInfo);
            KLog.e("MyWebSocketClient", "onDevStorageInfoChange" + storageInfo.toString());
        }
    };

    /**
     * Clears the cached pid/vid table, the fetched bean list and the device state, then
     * unregisters the three listeners the constructor added. The static instance is kept, and
     * getInstance keeps returning this object.
     */
    @Override
    public void release() {
        hashMap.clear();
        HeadphonesWithScreenBeans.clear();
        mD12Device.clear();
        mHandler = null;
        unregisterOnWatchCallback(mOnWatchCallback);
        RCSPController.getInstance().removeBTRcspEventCallback(mBTRcspEventCallback);
        RCSPController.getInstance().getBtOperation().unregisterBluetoothCallback(mBluetoothCallbackImpl);
    }

    public void setMultiDevice(boolean isMultiMac) {
        mOption.setMultiDevice(isMultiMac);
    }

    /**
     * Returns the storehouse from mD12Device whenever the device in use has cached type 3, even if
     * the headset is the one in use; otherwise it returns the device in use. Inherited watch
     * operations and the notification gates above all depend on this.
     */
    @Override
    public BluetoothDevice getConnectedDevice() {
        if (isD12Device(RCSPController.getInstance().getUsingDevice())) {
            return D12Manager.getInstance().getD12Device().getStorehouseDevice();
        } else {
            return RCSPController.getInstance().getUsingDevice();
        }
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return RCSPController.getInstance().sendDataToDevice(device, data);
    }

    @Override
    public void receiveDataFromDevice(BluetoothDevice device, BasePacket packet) {
        super.receiveDataFromDevice(device, packet);
    }


    /*************************************************带屏**********************************************************/
    private ArrayList<HeadphonesWithScreenBean> HeadphonesWithScreenBeans = new ArrayList<>();

    /**
     * A null record counts as not a screen device. Otherwise its pid and vid go to the overload
     * below, and putCache decides whether they are stored.
     */
    public boolean isHeadphonesWithScreenDevice(boolean putCache, CommonDevice commonDevice) {
        if (commonDevice == null) {
            return false;
        }
        return isHeadphonesWithScreenDevice(putCache, commonDevice.getPid(), commonDevice.getVid());
    }


    /**
     * Checks the pid/vid pair against hashMap. With putCache it also stores the pair in mD12Device
     * and initialises the custom-command parser once. A pair of 0 and 0 returns false before any
     * lookup or cache load.
     */
    public boolean isHeadphonesWithScreenDevice(boolean putCache, int pid, int vid) {
        if (pid == 0 && vid == 0) {
            // pid和vid均为0时不用验证
            return false;
        }
        // The table is loaded from the JSON cache only when it is empty. A non-empty table is
        // never reloaded here, so getHeadphonesWithScreenDevices is the only refresh.
        if (hashMap == null || hashMap.size() == 0) {
            String hideMac = CacheUtil.getHideMac();
            if (!hideMac.isEmpty()) {
                hashMap = new Gson().fromJson(hideMac,
                        new TypeToken<LinkedHashMap<String, HeadphonesWithScreenBean>>() {
                        }.getType());
            }
        }

        boolean isHeadphonesWithScreenDevice = HeadphonesWithScreenUtils.isHeadphonesWithScreenDevice(pid, vid, hashMap);//判断当前的设备是带屏设备
        // Only a match with putCache set writes pid/vid into mD12Device. Lookups such as
        // historyIsD12 pass false, so they never overwrite the stored pair.
        if (isHeadphonesWithScreenDevice && putCache) {
            mD12Device.setPid(pid);
            mD12Device.setVid(vid);


            // The parser is initialised once, with the first cached device; later matches update
            // pid/vid but do not reinitialise it.
            if (!CustomCmdParsesHelper.getInstance().isInit()) {//初始化自定义协议数据
                CustomCmdParsesHelper.getInstance().init(BaseApplication.getInstance().getBaseContext(), mD12Device);
            }
        }
        return isHeadphonesWithScreenDevice;
    }

    public boolean isHNSSEDevice(boolean putHnsseCache, CommonDevice commonDevice) {
        if (commonDevice == null) {
            return false;
        }
        return isHNSSEDevice(putHnsseCache, commonDevice.getPid(), commonDevice.getVid());
    }


    /**
     * Same flow as isHeadphonesWithScreenDevice, but checked against hnsseMap, which is filled
     * from CacheUtil.getHNSSE and addHNSSEDevice. With putHnsseCache it also stores pid/vid and
     * initialises the parser once.
     */
    public boolean isHNSSEDevice(boolean putHnsseCache, int pid, int vid) {
        if (pid == 0 && vid == 0) {
            // pid和vid均为0时不用验证
            return false;
        }
        if (hnsseMap == null || hnsseMap.size() == 0) {
            String hnsseList = CacheUtil.getHNSSE();
            if (!hnsseList.isEmpty()) {
                hnsseMap = new Gson().fromJson(hnsseList,
                        new TypeToken<LinkedHashMap<String, HeadphonesWithScreenBean>>() {
                        }.getType());
            }
        }

        boolean isHeadphonesWithScreenDevice = HeadphonesWithScreenUtils.isHeadphonesWithScreenDevice(pid, vid, hnsseMap);//判断当前的设备是带屏设备
        KLog.d(TAG, "isHeadphonesWithScreenDevice: " + pid + "-" + vid);
        KLog.d(TAG, "isHeadphonesWithScreenDevice: " + isHeadphonesWithScreenDevice);
        KLog.d(TAG, "isHeadphonesWithScreenDevice: " + HeadphonesWithScreenBeans.toString());
        if (isHeadphonesWithScreenDevice && putHnsseCache) {
            mD12Device.setPid(pid);
            mD12Device.setVid(vid);


            if (!CustomCmdParsesHelper.getInstance().isInit()) {//初始化自定义协议数据
                CustomCmdParsesHelper.getInstance().init(BaseApplication.getInstance().getBaseContext(), mD12Device);
            }
        }
        return isHeadphonesWithScreenDevice;
    }

    /**
     * Fetches the screen-device list from the repository and replaces HeadphonesWithScreenBeans
     * with it. Each entry is added to hashMap and the whole map is persisted, so entries from
     * earlier fetches stay in the map.
     */
    public void getHeadphonesWithScreenDevices() {
        Injection.provideMyRepository()
                .getHeadphonesWithScreenDevices()
                .subscribe(new MyDisposableObserver<ArrayList<HeadphonesWithScreenBean>>() {
                    @Override
                    public void onNext(ArrayList<HeadphonesWithScreenBean> headphonesWithScreenBeans) {
                        super.onNext(headphonesWithScreenBeans);
                        HeadphonesWithScreenBeans.clear();
                        HeadphonesWithScreenBeans.addAll(headphonesWithScreenBeans);
                        for (HeadphonesWithScreenBean bean : HeadphonesWithScreenBeans) {
                            // The key is pid and vid joined as strings, so pid 12 with vid 345
                            // gives "12345"; a repeated pair overwrites its earlier entry.
                            hashMap.put(bean.getPid() + "" + bean.getVid(), bean);
                        }
                        // Persisting the map lets isHeadphonesWithScreenDevice restore it after a
                        // restart before this fetch has finished.
                        CacheUtil.putHideMac(new Gson().toJson(hashMap));
                        KLog.d(TAG, JSON.toJSON(headphonesWithScreenBeans));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.d(TAG, "-- Description Failed to obtain the pid and vid of the screen device! --");
                        KLog.d(TAG, " error -> " + e.getMessage());
                    }
                });
    }


    /**
     * 判断是否是当前的带屏设备
     *
     * @param address 设备地址
     * @return 返回是否是带屏仓
     */
    public boolean isD12Device(String address) {
        boolean d12Device = false;
        if (!TextUtils.isEmpty(address)) {
            if (CacheUtil.getConnectDeviceType(address) == 3) {
                d12Device = true;
            }
        }
        return d12Device;
    }

    /**
     * Type 3 from the per-address cached connect type marks a device for isD12Device. The String
     * overload applies the same test and returns false for null or empty addresses.
     */
    public boolean isD12Device(BluetoothDevice device) {
        boolean d12Device = false;
        if (device != null) {
            if (CacheUtil.getConnectDeviceType(device.getAddress()) == 3) {
                d12Device = true;
            }
        }
        return d12Device;
    }

    /**
     * Same cache lookup as isD12Device, but connect type 6 marks the device for isHNSSEDevice; a
     * null device returns false.
     */
    public boolean isHNSSEDevice(BluetoothDevice device) {
        boolean d12Device = false;
        if (device != null) {
            if (CacheUtil.getConnectDeviceType(device.getAddress()) == 6) {
                d12Device = true;
            }
        }
        return d12Device;
    }

    /**
     * Same cache lookup, with connect type 4 marking the device for isColorEDevice.
     * setStorehouseStatus also uses this test to take the storehouse branch when the SDK type
     * alone would not.
     */
    public boolean isColorEDevice(BluetoothDevice device) {
        boolean d12Device = false;
        if (device != null) {
            if (CacheUtil.getConnectDeviceType(device.getAddress()) == 4) {
                d12Device = true;
            }
        }
        return d12Device;
    }

    /*************************************************以下为带屏仓和手表的其他操作相关**********************************************************/
    public void resetData() {
        mD12Device.resetDate();
    }

    // 断开所有已连接的带屏仓设备
    public void disconnectConnectedDevice() {
        // Each RCSP-connected device with cached type 3 is disconnected; devices of other types
        // stay connected.
        for (BluetoothDevice device : RCSPController.getInstance().getConnectedDeviceList()) {
            if (isD12Device(device)) {
                RCSPController.getInstance().disconnectDevice(device);
            }
        }
    }

    /**
     * 是否连接有手表
     *
     * @return true 有手表、false 无手表
     */
    public boolean isWatch() {
        // Depends only on whether a storehouse device is stored, not on the storehouse connection
        // flag, so it stays true after a disconnect until the device state is cleared.
        return mD12Device.getStorehouseDevice() != null;
    }

    @Override
    public BluetoothDevice getTargetDevice() {
        // The override exposes mTargetDevice, so the watch layer sees the last device chosen by
        // setTargetDevice rather than the device RCSP is using.
        return mTargetDevice;
    }

    //连接另一个
    public synchronized boolean connectAnotherDevice() {
        // A connection starts only if none is in progress, the pair is marked paired and
        // mD12Device allows connecting its other side. The method is synchronized so the check and
        // the isConnecting update happen as one step.
        boolean isConnect = !isConnecting && mD12Device.d12IsPaired() && mD12Device.allowConnectAnother();
        KLog.d(TAG, "connectAnotherDevice: " + !isConnecting + "||" + mD12Device.d12IsPaired() + "||" + mD12Device.allowConnectAnother());
        if (isConnect) {
            isConnecting = true;
            // The work is deferred 200 ms on the main handler, but isConnecting is set before
            // that, so a second call in the gap returns false.
            mHandler.postDelayed(() -> {
                KLog.w("行为控制", "-- 主动连接另一个设备 --");
                // Before connecting, the other address is removed from the unbundle list and added
                // to the rollback scan list. The 30 s reconnect scan is rescheduled in case the
                // direct connect does not succeed.
                UnBundlePresenter.getInstance().removeUnBundleDevice(mD12Device.getAnotherAddress());
                TimingRollbackManager.getInstance().addScanMac(mD12Device.getAnotherAddress());
                HandlerHelper.removeCallbacks(startScanToReconnectRunnable);
                HandlerHelper.postDelayed(startScanToReconnectRunnable, 30_000);
                connectRemoteDevice(mD12Device.getAnotherAddress());
            }, 200);
        }
        return isConnect;
    }

    //手动断开
    public void disConnectAnotherDevice() {
        // Clears the in-progress flag and the pending reconnect scan before disconnecting, so no
        // scan restarts the link after a manual disconnect.
        isConnecting = false;
        HandlerHelper.removeCallbacks(startScanToReconnectRunnable);
        BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(mD12Device.getAnotherAddress());
        RCSPController.getInstance().disconnectDevice(device);
    }

    //连接另一个 加type判断
    public synchronized boolean connectAnotherDevice(int type) {
        // Variant gated by allowConnect instead of allowConnectAnother; it connects getAnother
        // directly, without touching the rollback scan list or scheduling a reconnect scan.
        boolean isConnect = !isConnecting && mD12Device.d12IsPaired() && mD12Device.allowConnect();
        KLog.d(TAG, "connectAnotherDevicetype: " + !isConnecting + "||" + mD12Device.d12IsPaired() + "||" + mD12Device.allowConnect());
        if (isConnect) {
            isConnecting = true;
            mHandler.postDelayed(() -> {
                UnBundlePresenter.getInstance().removeUnBundleDevice(mD12Device.getAnother());
                connectRemoteDevice(mD12Device.getAnother());
            }, 200);
        }
        return isConnect;
    }

    public void connectRemoteDevice(String address) {
        // The all-zero MAC returns at once, without a connect call and without arming
        // connectTimeOut.
        if (address.equals("00:00:00:00:00:00")) {
            return;
        }
        BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(address);
        if (device != null) {
            // The storehouse is connected over BLE with low-power mode on, and any other address
            // over SPP with low-power mode off. The option is set before each connect call because
            // both sides share one Bluetooth option.
            if (BluetoothUtil.deviceEquals(device, mD12Device.getStorehouseDevice())) {
                KLog.d("行为控制", "开始连接仓 : " + address);
                RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
                RCSPController.getInstance().getBtOperation().connectBLEDevice(device);
            } else {
                KLog.d("行为控制", "开始连接耳机 : " + address);
                RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                RCSPController.getInstance().getBtOperation().connectSPPDevice(device);
            }
        }
        // The timeout is re-armed even if getRemoteDevice returned null, so isConnecting is
        // cleared about 3 s later in either case.
        mHandler.removeCallbacks(connectTimeOut);
        mHandler.postDelayed(connectTimeOut, 3000);
        KLog.d("连接设备", "已进入低功耗模式 - " + RCSPController.getInstance().getBtOperation().getBluetoothOption().isEnterLowPowerMode());
    }

    public void connectHESSEDevice(int type, String address) {
        BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(address);
        if (device != null) {
            // Only types 5 and 0 do anything: the storehouse side is initialised with this address
            // and connected over BLE in low-power mode. No timeout is armed here, and any other
            // type is ignored.
            if (type == 5 || type == 0) {
                mD12Device.initStorehouse(address, device, "00:00:00:00:00:00", null);
                RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
                RCSPController.getInstance().getBtOperation().connectBLEDevice(device);
            }
        }
    }

    /**
     * Records the address in mD12Device before connecting, so when the RCSP connection event
     * arrives the device is already known as storehouse (types 5 and 0) or headset (any other
     * type).
     */
    public void connectRemoteDevice(int type, String address) {
        BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(address);
        if (device != null) {
            if (type == 5 || type == 0) {
                mD12Device.initStorehouse(address, device, "00:00:00:00:00:00", null);
                RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
                RCSPController.getInstance().getBtOperation().connectBLEDevice(device);
            } else {
                mD12Device.initHeadset("00:00:00:00:00:00", null, address, device);
                RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                RCSPController.getInstance().getBtOperation().connectSPPDevice(device);
            }
            // The 3 s timeout is armed only when the remote device was resolved, unlike
            // connectRemoteDevice(String).
            mHandler.removeCallbacks(connectTimeOut);
            mHandler.postDelayed(connectTimeOut, 3000);
            KLog.d("连接设备", "已进入低功耗模式 - " + device.getAddress() + RCSPController.getInstance().getBtOperation().getBluetoothOption().isEnterLowPowerMode());
        }
    }

    public boolean allConnected() {
        if (mD12Device != null) {
            return mD12Device.allConnected();
        } else {
            return false;
        }
    }

    /**
     * Works out which side would become active but does not call switchUsingDevice. Usage state 0
     * picks the headset EDR device and 1 or 2 picks the storehouse. The result is true only if
     * both sides are connected and that target is non-null.
     */
    public boolean switchConnectedDevice() {
        boolean isSwitch = false;
        if (mD12Device.allConnected()) {
            BluetoothDevice targetDevice = null;
            switch (mD12Device.isUsingD12Device(RCSPController.getInstance().getUsingDevice())) {
                case 0:
                    targetDevice = mD12Device.getHeadsetEdrDevice();
                    break;
                case 1:
                case 2:
                    targetDevice = mD12Device.getStorehouseDevice();
                    break;
            }
            isSwitch = targetDevice != null;
        }
        return isSwitch;
    }

    /**
     * 切换已连接的设备（立即切换）
     *
     * @param device 切换的设备
     */
    public void switchConnectedDevice(BluetoothDevice device) {
        switchConnectedDevice(device, 0);
    }

    /**
     * 切换连接、切换已连接的设备
     *
     * @param device 切换的设备
     * @param delay  切换的延迟时间
     */
    public void switchConnectedDevice(BluetoothDevice device, long delay) {
        // A null device, or one equal to the device already in use, returns without calling
        // MultiDeviceManager, so repeated requests do not queue redundant switches.
        if (device == null || BluetoothUtil.deviceEquals(device, RCSPController.getInstance().getUsingDevice())) {
            return;
        }
        MultiDeviceManager.getInstance().switchUsingDevice(device, delay);
    }

    public D12Device getD12Device() {
        return mD12Device;
    }

    /**
     * 断开和耳机的连接(仅仅断开BLE或者SPP)
     *
     * @param device 仓设备或者耳机设备
     */
    public void disconnect(BluetoothDevice device) {
        if (device != null) {
            RCSPController.getInstance().disconnectDevice(device);
            KLog.w("行为控制", "APP - 主动断开与耳机的连接(仅仅断开BLE或者SPP) - " + device.getAddress());
        }
    }

    /**
     * 断开和耳机的连接(断开经典蓝牙连接)
     *
     * @param device 仓设备或者耳机设备
     */
    public void disconnectEdr(BluetoothDevice device) {
        if (device != null) {
            RCSPController.getInstance().getBluetoothManager().disconnectByProfiles(device);
            KLog.w("行为控制", "APP - 主动断开与耳机的连接(断开经典蓝牙连接) - " + device.getAddress());
        }
    }

    public void sendDataToCommonEarbuds(byte[] data) {
        if (RCSPController.getInstance().getUsingDevice() == null) {
            //当前有设备在使用时才进行操作
            return;
        }
        // The bytes are wrapped as an RCSP custom command and sent to whichever device is in use.
        // The reply arrives through the SPP notification path, not through this callback.
        CustomCmd customCmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);
        KLog.d("sendDataToCommonEarbuds", "--发送指令 [" + customCmd.getParam() + "]");
        RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), customCmd,
                new RcspCommandCallback() {
                    @Override
                    public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                        // 耳机返回的数据在onSPPDataNotification
                        if (commandBase.getParam() != null) {
                            KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]成功- " + commandBase.getParam());
                        } else {
                            KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]成功- commandBase error");
                        }
                        // A response with a non-zero status becomes a BaseError with code 12296
                        // and op code 255 and is passed to onErrCode, which only logs it.
                        if (commandBase.getStatus() != 0) {
                            com.jieli.bluetooth.bean.base.BaseError err = new com.jieli.bluetooth.bean.base.BaseError(12296,
                                    "Device response an bad status : " + commandBase.getStatus());
                            err.setOpCode(255);
                            onErrCode(device, err);
                        }
                    }

                    @Override
                    public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                        //TODO: 处理错误，比如发送超时等
                        KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]失败：" + error.toString());
                    }
                });
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        KLog.d("行为控制", "APP->普通耳机 Using[" + (usingDevice == null ? "null" : usingDevice.getAddress()) + "], \n- send data to " +
                "earbuds : " + customCmd.getParam().toString());
    }

    public void sendDataToCommonEarbudsNoNotifinl(byte[] data) {
        if (RCSPController.getInstance().getUsingDevice() == null) {
            //当前有设备在使用时才进行操作
            return;
        }
        // Builds the same custom command but forces status 0 before sending. Its callback does not
        // check the response status, so device-side failures are only visible as the logged
        // parameter.
        CommandBase commandBase = CommandBuilder.buildCustomCmd(data);
        commandBase.setStatus(0);
        RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), commandBase,
                new RcspCommandCallback() {
                    @Override
                    public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                        // 耳机返回的数据在onSPPDataNotification
                        if (commandBase != null && commandBase.getParam() != null) {
                            KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]成功- " + commandBase.getParam());
                        } else {
                            KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]成功- commandBase error");
                        }
                    }

                    @Override
                    public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                        //TODO: 处理错误，比如发送超时等
                        KLog.d("行为控制", "--发送到普通耳机[" + device.getAddress() + "]失败：" + error.toString());
                    }
                });
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        KLog.d("行为控制", "APP->普通耳机 Using[" + (usingDevice == null ? "null" : usingDevice.getAddress()) + "], \n- send data to " +
                "earbuds : " + commandBase.getParam().toString());
    }


    public void sendDataToEarbuds(byte[] data) {
        // Commands go to the headset EDR device stored in mD12Device, not to the device in use;
        // nothing is sent until a headset has been recorded.
        if (mD12Device.getHeadsetEdrDevice() == null) {
            return;
        }
        CustomCmd customCmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);

        RCSPController.getInstance().sendRcspCommand(mD12Device.getHeadsetEdrDevice(), customCmd,
                new RcspCommandCallback() {
                    @Override
                    public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                        // 耳机返回的数据在onSPPDataNotification
                        if (commandBase != null && commandBase.getParam() != null) {
                            KLog.d("行为控制", "--发送到耳机[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- " + commandBase.getParam());
                        } else {
                            KLog.d("行为控制", "--发送到耳机[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- commandBase error");
                        }

                    }

                    @Override
                    public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                        //TODO: 处理错误，比如发送超时等
                        KLog.d("行为控制", "--发送到耳机[" + HexUtils.bytesToHex(data) + device.getAddress() + "]失败：" + error.toString() + " data = ");
                    }
                });
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        KLog.d("行为控制", "APP->耳机 Using[" + (usingDevice == null ? "null" : usingDevice.getAddress()) + "], \n- send data to " +
                "earbuds : " + customCmd.getParam().toString());

    }


    public void sendDataToStorehouse(byte[] data) {
        // Both a stored storehouse device and the connected flag are required. Every
        // storehouse-bound command from the state handlers is silently dropped otherwise.
        if (mD12Device.getStorehouseDevice() == null || !mD12Device.isStorehouseConnected()){
            return;
        }
        CustomCmd customCmd = (CustomCmd) CommandBuilder.buildCustomCmd(data);
        mD12Device.getStorehouseDevice();
        RCSPController.getInstance().sendRcspCommand(mD12Device.getStorehouseDevice(), customCmd,
                new RcspCommandCallback() {
                    @Override
                    public void onCommandResponse(BluetoothDevice device, CommandBase commandBase) {
                        // 仓返回的数据在onSPPDataNotification
                        if (commandBase != null && commandBase.getParam() != null) {
                            KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- " + commandBase.getParam());
                        } else {
                            KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]成功- commandBase error");
                        }

                    }

                    @Override
                    public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                        //TODO: 处理错误，比如发送超时等
                        KLog.d("行为控制", "--发送到仓[" + HexUtils.bytesToHex(data) + device.getAddress() + "]失败：" + error.toString() + " data = " + HexUtils.bytesToHex(data));
                    }
                });
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        KLog.d("行为控制", "APP->仓  Using[" + (usingDevice == null ? "null" : usingDevice.getAddress()) + "], \n- send data to " +
                "storehouse : " + customCmd.getParam().toString());


    }

    private void setTargetDevice(BluetoothDevice device) {
        // The target changes only when the device differs from the current one or no target is set
        // yet, so repeated connection events for the same device do nothing here.
        if (!BluetoothUtil.deviceEquals(device, mTargetDevice) || null == mTargetDevice) {
            mTargetDevice = device;
            BluetoothDevice connectedDevice = getTargetDevice();
            KLog.i(TAG, "-setTargetDevice- device = " + HealthUtil.printBtDeviceInfo(device) + ", connectedDevice = " +
                    HealthUtil.printBtDeviceInfo(connectedDevice));
        }
    }

    /**
     * Applies one RCSP connection status to mD12Device. Status 1 configures the storehouse or the
     * headset side and starts syncing, 0 and 2 mark the side down and inform the other side, and 3
     * starts log sync and reports connecting.
     */
    private void setStorehouseStatus(BluetoothDevice device, int status) {
        if (device == null) {
            KLog.e("setStorehouseStatus", "设备为空");
            return;
        }
        KLog.i(TAG + "-setStorehouseStatus", "setStatus 状态 -> " + status + ", device Name: " + device.getName() + ", Address: " +
                device.getAddress());
        switch (status) {
            case 1: // 连接成功
                // A success is ignored when the MacAddressBean is in its first state, does not
                // list this address, and the device is neither the stored headset nor the stored
                // storehouse; the connection is then left unconfigured.
                if (D12Manager.getInstance().getD12Device().getMacAddressBean().isFirst() && !D12Manager.getInstance().getD12Device().getMacAddressBean().isContains(device.getAddress())
                        && (D12Manager.getInstance().getD12Device().getHeadsetEdrDevice() == null || !D12Manager.getInstance().getD12Device().getHeadsetEdrDevice().getAddress().equals(device.getAddress())) &&
                        (D12Manager.getInstance().getD12Device().getStorehouseDevice() == null || !D12Manager.getInstance().getD12Device().getStorehouseDevice().getAddress().equals(device.getAddress()))) {
                    KLog.d(TAG + "-setStorehouseStatus", "StateCode.CONNECTION_OK return: " + status);
                    return;
                }

                // Running sync tasks are stopped and the connect timeout cancelled before the new
                // side is configured, so stale tasks do not run against the new connection.
                SyncTaskManager.getInstance().stopAllTask();
                mHandler.removeCallbacks(connectTimeOut);
                KLog.i(TAG + "-setStorehouseStatus", "D12 连接成功 -> " + status + ", device Name: " + device.getName());
                DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(device);
                // A watch-type SDK or a type-4 address takes the storehouse branch. Everything
                // else, including a missing DeviceInfo, is treated as the headset.
                if (deviceInfo != null && (UIHelper.isWatchType(deviceInfo.getSdkType()) || isColorEDevice(device))) {
                    KLog.i(TAG + "-setStorehouseStatus", "-- D12-仓 连接成功 --");
                    KLog.i(TAG + "-deviceInfo", "PID - " + deviceInfo.getPid());
                    KLog.i(TAG + "-deviceInfo", "VID - " + deviceInfo.getVid());
                    RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                    resetBattery();
                    resetChargingBattery();

                    ScreenProtectionPresenter.getInstance().resetSysLeftSize();

                    // Type 6 and type 4 storehouses are marked connected and always reported to
                    // the watch layer, with no MAC exchange or earbud status task.
                    if (isHNSSEDevice(device) || isColorEDevice(device)) {
                        mD12Device.setStorehouseConnected(true);
                        mD12Device.setStorehouseDevice(device);
                        KLog.i(TAG + "-setStorehouseStatus", "挂脖式带屏耳机 仓 -> " + device.getAddress() + ", 透传状态 - OK");
                        notifyBtDeviceConnection(device, 1);
                    }  else {
                        mD12Device.setStorehouseConnected(true);
                        mD12Device.setStorehouseDevice(device);
                        // The watch layer is told about the storehouse unless the device is also
                        // the stored headset EDR device, so one device is never reported as both
                        // sides.
                        if (mD12Device.getHeadsetEdrDevice() == null || (mD12Device.getHeadsetEdrDevice() != null &&
                                !BluetoothUtil.deviceEquals(mD12Device.getHeadsetEdrDevice(), device))) {
                            KLog.i(TAG + "-setStorehouseStatus", "D12 仓 -> " + device.getAddress() + ", 透传状态 - OK");
                            notifyBtDeviceConnection(device, 1);
                        }
                        // With no headset connected, the storehouse is sent a MAC-address command.
                        // Otherwise a task is queued to collect earbud status for it.
                        if (!mD12Device.isHeadsetConnected()) {
                            sendDataToStorehouse(CustomCmdHelper.assembleMacAddressCmd(240, 2));
                        } else {
                            SyncTaskManager.getInstance().addTask(new GetEarbudsStatusTask(getInstance().getD12Device(), SyncTaskManager.getInstance()));
                        }
                    }

                    MusicPresenter.getInstance().isOnLine();

                    TimingRollbackManager.getInstance().removeScanMac(device.getAddress());
                    TimingRollbackManager.getInstance().removeScanMac(mD12Device.getStorehouseMacAddress());
                    TimingRollbackManager.getInstance().removeScanMac(mD12Device.getStorehouseEdrMacAddress());
                    // 按当前PID、VID重置表盘尺寸参数
                    mD12Device.getDeviceFaceSizeBean().resetParameter(mD12Device.getPid(), mD12Device.getVid());

                    KLog.d("连接设备", "已进入低功耗模式ConnectOk - " + RCSPController.getInstance().getBtOperation().getBluetoothOption().isEnterLowPowerMode());
                } else {
                    KLog.i(TAG + "-setStorehouseStatus", "-- D12-耳机 连接成功 --");
                    // The headset side is recorded with its EDR device and the BLE device resolved
                    // from the stored headset BLE MAC.
                    mD12Device.setHeadsetConnected(true);
                    mD12Device.setHeadsetEdrDevice(device,
                            RCSPController.getInstance().getBtOperation().getRemoteDevice(mD12Device.getHeadsetBleMacAddress()));

                    // Depending on whether the storehouse is already connected, the headset
                    // receives either a MAC-address command or an earbud-status request. In both
                    // cases the earbud status task is queued.
                    if (mD12Device.isHeadsetConnected()) {
                        if (!mD12Device.isStorehouseConnected()) {
                            sendDataToEarbuds(CustomCmdHelper.assembleMacAddressCmd(240, 1));
                        }else {
                            D12Manager.getInstance().sendDataToEarbuds(CustomCmdHelper.assembleEarbudsStatus(177));
                        }
                        SyncTaskManager.getInstance().addTask(new GetEarbudsStatusTask(getInstance().getD12Device(), SyncTaskManager.getInstance()));
                    }

                    LocationHelper.getInstance().startLocation(device);

                    TimingRollbackManager.getInstance().removeScanMac(device.getAddress());
                    TimingRollbackManager.getInstance().removeScanMac(mD12Device.getHeadsetBleMacAddress());
                    TimingRollbackManager.getInstance().removeScanMac(mD12Device.getHeadsetEdrMacAddress());
                }
                // Runs for both branches, so the side that connected last becomes the target
                // device.
                setTargetDevice(device);
                break;
            case 0:
            case 2: // 连接断开/连接失败
                KLog.i(TAG + "-setStorehouseStatus", "D12 连接失败/连接断开 -> " + status + ", device Name: " + device.getName());
                // Disconnects and failures are passed to the watch layer unless the device is the
                // stored headset EDR device, which keeps headset drops out of the storehouse
                // transport state.
                if (mD12Device.getHeadsetEdrDevice() == null || (mD12Device.getHeadsetEdrDevice() != null &&
                        !BluetoothUtil.deviceEquals(mD12Device.getHeadsetEdrDevice(), device))) {
                    KLog.d(TAG + "-setStorehouseStatus", "D12 仓 -> " + device.getAddress() + ", 透传状态 - FAILED/DISCONNECT");
                    notifyBtDeviceConnection(device, status);
                }

                // For a type-6 device the screensaver list is cleared and low-power mode switched
                // off whichever side dropped.
                if (isHNSSEDevice(device)){
                    mD12Device.updateConnection(device, false);
                    screensaverList.clear();
                    RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                }else{
                    mD12Device.updateConnection(device, false);
                    // The in-progress flag is cleared here only when mD12Device now allows
                    // connecting the other side; otherwise it waits for connectTimeOut.
                    if (mD12Device.allowConnectAnother()) {
                        isConnecting = false;
                    }
                    if (!mD12Device.isStorehouseConnected()) {
                        screensaverList.clear();
                        RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                    }

                    //耳机断开时通知仓
                    if (!mD12Device.isHeadsetConnected() && mD12Device.isStorehouseConnected()) {
                        getInstance().sendDataToStorehouse(CustomCmdHelper.assembleEarbudsStatus(5));
                    }
                }
                break;
            case 3: //连接中
                // A log sync task is queued for the connecting device before the status is
                // reported, using the pid/vid stored in mD12Device.
                AsyncTaskManager.getInstance().addTask(new BluetoothLogSyncTask(
                        AsyncTaskManager.getInstance(),
                        device,
                        mD12Device.getPid(),
                        mD12Device.getVid()));

                KLog.i(TAG + "-setStorehouseStatus", "D12 连接中 -> " + status + ", device Name: " + device.getName());
                if (mD12Device.getHeadsetEdrDevice() == null || (mD12Device.getHeadsetEdrDevice() != null &&
                        !BluetoothUtil.deviceEquals(mD12Device.getHeadsetEdrDevice(), device))) {
                    KLog.w(TAG + "-setStorehouseStatus", "D12 仓 -> " + device.getAddress() + ", 透传状态 - CONNECTING");
                    notifyBtDeviceConnection(device, status);
                }
                break;
        }
        KLog.d("连接设备", "已进入低功耗模式 - " + RCSPController.getInstance().getBtOperation().getBluetoothOption().isEnterLowPowerMode());

    }

    /**
     * devPath is upper-cased and compared exactly with each stored path, so only upper-case stored
     * paths match: "/watch1" becomes "/WATCH1". It returns null for a null path, an empty or
     * unloaded list, or no match.
     */
    public FatFile getFatFileByPath(String devPath) {
        FatFile fatFile = null;
        if (devPath != null && devFatFileList != null && !devFatFileList.isEmpty()) {
            for (FatFile ff : devFatFileList) {
                if (devPath.toUpperCase().equals(ff.getPath())) {
                    fatFile = ff;
                    break;
                }
            }
        }
        return fatFile;
    }

    public void addFatFile(String filePath, boolean isCompress, OnFatFileProgressListener progressListener) {
        // At 10 or more listed files, onStop gets ERR_OVER_LIMIT and no transfer starts. Without a
        // listener the request is dropped silently.
        if (screensaverList.size() >= 10) {
            if (progressListener != null) {
                progressListener.onStop(ERR_OVER_LIMIT);
            }
            return;
        }
        createWatchFile(filePath, isCompress, new OnFatFileProgressListener() {
            @Override
            public void onStart(String path) {
                if (progressListener != null) {
                    progressListener.onStart(path);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }

            @Override
            public void onStop(int result) {
                // Result 0 deletes the local source file unless the app is in debug mode, then
                // clears and re-requests the file list before reporting success. Any other result
                // is passed on unchanged.
                if (result == 0) {
                    if (!DhfApp.isDebug) {
                        FileUtil.deleteFile(new File(filePath));
                    }
                    updateWatchFileList(null);
                    if (progressListener != null) {
                        progressListener.onStop(result);
                    }
                } else {
                    if (progressListener != null) {
                        progressListener.onStop(result);
                    }
                }
            }
        });
    }

    public void enableWatchCustomBg(String path, OnWatchOpCallback<FatFile> callback) {
        enableCustomWatchBg(path, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                if (callback != null) {
                    callback.onSuccess(fatFile);
                }
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    private ArrayList<FatFile> devFatFileList;

    /**
     * screensaverList is emptied immediately and refilled only when listWatchList reports success
     * to the internal callback.
     */
    public void updateWatchFileList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        screensaverList.clear();
        getWatchListForDevice(callback);
    }

    /**
     * A null callback uses an internal handler that stores the full list for getFatFileByPath and
     * the filtered list in screensaverList. A non-null callback receives the result directly, and
     * neither cache is updated.
     */
    public void getWatchListForDevice(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        if (callback == null) {
            listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
                @Override
                public void onSuccess(ArrayList<FatFile> fatFiles) {
                    if (fatFiles == null) {
                        fatFiles = new ArrayList<>();
                    }
                    setFatFileList(fatFiles);
                    ArrayList<FatFile> screensaverList = getWatchList(fatFiles);
                    D12Manager.this.screensaverList.clear();
                    D12Manager.this.screensaverList.addAll(screensaverList);
                }

                @Override
                public void onFailed(BaseError error) {
                    KLog.d(TAG, error.toString());
                }
            });
        } else {
            listWatchList(callback);
        }
    }

    public void setFatFileList(ArrayList<FatFile> list) {
        devFatFileList = list;
    }

    public ArrayList<FatFile> getWatchList(ArrayList<FatFile> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<FatFile> ffList = new ArrayList<>();
        for (FatFile ff : list) {
            // Only names starting with exactly "WATCH" or "watch" pass, so a file named "Watch1"
            // is left out.
            if (ff.getName().startsWith("WATCH") || ff.getName().startsWith("watch")) {
                ffList.add(ff);
            }
        }
        return ffList;
    }

    /*************************************************以下为和业务相关的操作**********************************************************/

    private float leftBattery;
    private float rightBattery;
    private int chargingBattery; // 充电盒电量
    public static final long TIME_UPDATE_EAR_BATTERY = 180000; // 每隔三分钟更新一次电量
    /**
     * Time of the last battery push to the storehouse; reset to 0 on each storehouse connection so
     * the next change is sent at once.
     */
    private long refreshBatterTime;

    /**
     * When it fires, BTRcspHelper.disconnte runs; executeDisconnectRunnable schedules it and
     * removeDisconnectRunnable cancels it.
     */
    private final Runnable autoDisconnectRunnable = BTRcspHelper::disconnte;

    public void removeDisconnectRunnable() {
        HandlerHelper.removeCallbacks(autoDisconnectRunnable);
    }

    public ArrayList<WatchInfo> getWatchInfoList() {
        return watchInfoList;
    }

    /**
     * Null leaves the current list untouched. Otherwise the contents are replaced in place, so
     * references returned by getWatchInfoList see the new entries.
     */
    public void resetWatchInfoList(ArrayList<WatchInfo> list) {
        if (list == null) {
            return;
        }
        watchInfoList.clear();
        watchInfoList.addAll(list);
    }

    public void clearWatchInfoList() {
        watchInfoList.clear();
    }

    //如果连接的是带屏仓，开始执行倒计时1分钟，到点后断开连接
    public void executeDisconnectRunnable() {
        // Only a device in use with cached type 3 starts the countdown. Any pending countdown is
        // cancelled first, so repeated calls restart the full 60 s instead of stacking.
        if (D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice())) {
            KLog.d("APP生命周期", "检测到带屏仓设备，开始执行断开倒计时");
            removeDisconnectRunnable();
            HandlerHelper.postDelayed(autoDisconnectRunnable, 60_000);
        }
    }

    /**
     * Looks up the stored device record for this address and, if it exists, posts false on
     * "stopScan" and checks its pid/vid without caching. On a match, devType 5 initialises the
     * storehouse side and any other type the headset side.
     */
    private boolean historyIsD12(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
        if (deviceByAddress != null && !TextUtils.isEmpty(deviceByAddress.getAddress())) {
            LiveDataBus.get("stopScan").post(false);
            boolean headsetWithScreenDevice = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, deviceByAddress.getPid(), deviceByAddress.getVid());
            KLog.e("historyIsD12", "pid+ivd:" + deviceByAddress.getPid() + "||" + deviceByAddress.getVid() + "||" + device.getAddress() + "||" + headsetWithScreenDevice);
            if (headsetWithScreenDevice) {
                // Initialising mD12Device here is what lets setStorehouseStatus treat a device
                // with no cached connect type as a known side.
                if (deviceByAddress.getDevType() == 5) {
                    D12Manager.getInstance().getD12Device().initStorehouse(device.getAddress(), device,
                            "00:00:00:00:00:00", null);
                } else {
                    D12Manager.getInstance().getD12Device().initHeadset("00:00:00:00:00:00", null,
                            device.getAddress(), device);
                }
            }
            return headsetWithScreenDevice;
        }
        return false;
    }

    /**
     * Same lookup as historyIsD12 against the type-6 table, but only devType 5 initialises the
     * storehouse; a match with any other type returns true and leaves mD12Device unchanged.
     */
    private boolean historyIsHNSSE(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
        if (deviceByAddress != null && !TextUtils.isEmpty(deviceByAddress.getAddress())) {
            LiveDataBus.get("stopScan").post(false);
            boolean headsetWithScreenDevice = D12Manager.getInstance().isHNSSEDevice(false, deviceByAddress.getPid(), deviceByAddress.getVid());
            KLog.e("historyIsHNSSE", "pid+ivd:" + deviceByAddress.getPid() + "||" + deviceByAddress.getVid() + "||" + device.getAddress() + "||" + headsetWithScreenDevice);
            if (headsetWithScreenDevice) {
                if (deviceByAddress.getDevType() == 5) {
                    D12Manager.getInstance().getD12Device().initStorehouse(device.getAddress(), device,
                            "00:00:00:00:00:00", null);
                }
            }
            return headsetWithScreenDevice;
        }
        return false;
    }

    /**
     * Adds or replaces the entry for this pid/vid and persists the whole table, so later
     * isHNSSEDevice calls match it even after a restart.
     */
    public void addHNSSEDevice(int pid, int vid){
        hnsseMap.put(HeadphonesWithScreenUtils.createKey(pid, vid), new HeadphonesWithScreenBean(pid, vid));
        CacheUtil.putHNSSE(new Gson().toJson(hnsseMap));
    }

    public int getChargingBattery() {
        return chargingBattery;
    }

    public void setChargingBattery(int chargingBattery) {
        this.chargingBattery = chargingBattery;
    }

    public void updateEarBattery(boolean needRefresh, long timeInterval, DevBroadcastMsg msg) {
        // A push needs a changed value, a non-null message and the interval elapsed. After
        // resetBattery the time is 0, so the first change is sent at once; a push at t=1,000,000
        // ms blocks further pushes until now passes 1,180,000 ms.
        if (needRefresh && (refreshBatterTime + timeInterval) < System.currentTimeMillis() && msg != null) {
            refreshBatterTime = System.currentTimeMillis();
            mD12Device.getEarBatteryBean().setEventType((byte) -15);
            KLog.d("APP->仓", "耳机电量-" + mD12Device.getEarBatteryBean().toString());
            // Left (1) and right (2) quantities are sent as two separate commands. Both are
            // dropped if the storehouse is not connected, but the timestamp above is updated
            // anyway.
            sendDataToStorehouse(CustomCmdHelper.assembleEarBatteryCmd(1, msg.getLeftDeviceQuantity()));
            sendDataToStorehouse(CustomCmdHelper.assembleEarBatteryCmd(2, msg.getRightDeviceQuantity()));
        }
    }


    /**
     * Zeroing the stored levels and the last-push time makes the next headset broadcast count as a
     * change and pass the interval check.
     */
    private void resetBattery() {
        leftBattery = 0;
        rightBattery = 0;
        refreshBatterTime = 0;
    }

    private void resetChargingBattery() {
        chargingBattery = 0;
    }

    /**
     * Backing list for getWatchInfoList, resetWatchInfoList and clearWatchInfoList. It is final,
     * so callers holding it see every later change.
     */
    private final ArrayList<WatchInfo> watchInfoList = new ArrayList<>();

    private final MutableLiveData<WatchInfo> usingWatchMLD = new MutableLiveData<>();
}
