/*
 * Runs the home screen for a charging case (the "storehouse") and its earbuds. It listens to RCSP
 * connection, switch, broadcast and battery callbacks, keeps the shared D12Device, battery levels
 * and display name current, and publishes results through LiveData fields the UI observes. A
 * storehouse connection triggers syncStorehouse, which refreshes the case battery and the device
 * database and then schedules syncEarbuds. syncEarbuds reads the earbud settings and queues a
 * fixed series of tasks in SyncTaskManager. Battery polling reschedules itself on HandlerHelper,
 * OTA queries need initUpgradeModel first and run at most once each per instance, and the
 * constructor's registrations are undone by release and onCleared.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.device.BatteryInfo;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.AppViewModelFactory;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.EarphoneHistoryConnectStatus;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.taskDevice.ADVInfoResponseTask;
import dhf.lib.home.taskDevice.DevSysInfoTask;
import dhf.lib.home.taskDevice.GetCallbackBooleanTask;
import dhf.lib.home.taskDevice.GetEarbudsStatusTask;
import dhf.lib.home.taskDevice.ModifyDeviceSettingTask;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.taskDevice.SendDataToDeviceTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BluetoothHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The state fields are volatile because library callbacks and HandlerHelper runnables write them,
 * while UI calls read them. dataNotificationMLD is a static LiveData shared with
 * EarphoneHomeViewModel, so every update published here also reaches observers of that other
 * model.
 */
public class D12HomeViewModel extends BluetoothViewModel {
    private static final String TAG = D12HomeViewModel.class.getSimpleName();
    private final RCSPController mRCSPController = RCSPController.getInstance();
    private final D12Manager mD12Manager = D12Manager.getInstance();
    /**
     * These public LiveData fields point at the repository's own instances rather than at copies,
     * so other view models that use the same repository share their values.
     */
    public final MutableLiveData<List<MenuBean>> menuBeanMDL = model.menuBeanMDL;
    /**
     * The Room-style DAO returns LiveData, so observers of the saved device list are notified
     * whenever the table changes, including after the inserts and updates in
     * syncEarbudsADVInfoResponse and syncStorehouse.
     */
    public final LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
    public MutableLiveData<Integer> connectEarbudsChip = model.connectEarbudsChip;

    public MutableLiveData<Boolean> mRemoveResultMLD = model.removeResultMLD;
    public MutableLiveData<List<String>> munBundleDeviceMLD = model.unBundleDeviceMLD;
    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
    public MutableLiveData<BindColorBean> bindColorInfoMLD = model.bindColorInfoMLD;

    /**
     * Carries the device reported by onSwitchConnectedDevice, posted after the display name has
     * been refreshed.
     */
    public final MutableLiveData<BluetoothDevice> switchConnectedDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<D12Device> d12DeviceMLD = new MutableLiveData<>(); //D12设备对象
    public final MutableLiveData<DeviceConnectionData> mBoundDataMLD = new MutableLiveData<>(); //设备配对状态
    public final MutableLiveData<Integer> switchDevice = new MutableLiveData<>();//切换

    public final MutableLiveData<Integer> deviceDisconnectMLD = new MutableLiveData<>(); //设备连接状态变化
    /**
     * Holds one ADVInfoResponse that several callbacks read, change in place and post again, so
     * the left, right and case battery fields build up from different sources.
     */
    public final MutableLiveData<ADVInfoResponse> dataNotificationMLD = EarphoneHomeViewModel.deviceADVInfoMLD; //设备信息返回监听
    /**
     * Filled only by earbudsOtaObserver once initUpgradeModel has attached it to
     * UpgradeModel.otaFromEarbudsMLD.
     */
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> queryEarbudsOtaMLD = new MutableLiveData<>(); //查询耳机OTA信息
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> queryChargingOtaMLD = new MutableLiveData<>(); //查询仓OTA信息
    public final MutableLiveData<EarphoneHistoryConnectStatus> mHistoryConnectStatusMLD = new MutableLiveData<>(); //历史设备回连状态
    /**
     * Updated with setValue by btEventCallback on every connection change, whatever the reconnect
     * state.
     */
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();


    /**
     * The codes from here to CONNECT_CONNECTING are the values posted to deviceDisconnectMLD.
     * CLOSE_THE_D12_PAGE is posted when the target device drops and the other half of the set is
     * not connected.
     */
    public static final int D12_STOREHOUSE_DISCONNECT = 1;
    public static final int D12_EARBUDS_DISCONNECT = 2;
    public static final int CLOSE_THE_D12_PAGE = 0;
    public static final int CONNECT_FAIL = 3;
    public static final int CONNECT_TIME_OUT = 4;
    public static final int CONNECT_OK = 5;
    public static final int CONNECT_CONNECTING = 6;
    /**
     * Set to the new-style config's local-music show flag in the constructor. The sdCardIsOnline()
     * check and the two storehouse-only checks compare it with 1.
     */
    int localMusicShow = 0;

    /**
     * Filled from D12Manager in the constructor and again on each onConnection; getD12Device fills
     * it lazily if it is still null.
     */
    private volatile D12Device mD12Device; //D12设备对象
    private volatile String usingDeviceName;

    /**
     * The last known case battery. It is copied into every ADVInfoResponse posted here, so earbud
     * updates never blank the case value. A value of 0 is shown as "--".
     */
    private volatile int storehouseBattery; //充电仓获取到的电量
    private volatile int earbudsBatteryLeft; //耳机获取到的左耳机电量
    private volatile int earbudsBatteryRight; //耳机获取到的右耳机电量
    /**
     * Stamped with the wall-clock time of the latest device broadcast.
     */
    private long refreshBatterTime;

    private volatile boolean sdCardIsOnline;

    private volatile CommonDevice storehouseDevice;
    private volatile CommonDevice earbudsDevice;
    /**
     * The addresses of the bound devices, rebuilt by each reConnectDevice call that gets a
     * non-null list. While it is null, matchingHistoryDevice ignores scan results.
     */
    private List<String> commonDevicesMac;

    /**
     * Set to true just before each OTA query and never set back to false, so each query is sent at
     * most once per ViewModel instance.
     */
    private boolean isQueryEarbudsOta;
    private boolean isQueryStorehouseOta;

    private UpgradeModel upgradeModel;
    /**
     * Method references stored in fields, so the same instances can later be passed to
     * removeObserver. A fresh lambda would not match the registered observer.
     */
    private final Observer<UpgradeModel.QueryOtaEvent> chargingOtaObserver = queryChargingOtaMLD::postValue;
    private final Observer<UpgradeModel.QueryOtaEvent> earbudsOtaObserver = queryEarbudsOtaMLD::postValue;
    /**
     * Each entry removes one observeForever registration made by observeSync. onCleared runs them
     * all.
     */
    private final List<Runnable> syncObserverRemovals = new ArrayList<>();

    /**
     * The firmware version strings are cached after the first lookup that succeeds; see
     * getEarbudsFirmwareVersions.
     */
    private volatile String storehouseVersion;
    private volatile String earbudsVersion;

    /**
     * Counts syncStorehouse passes that are skipped because the case matches the cached OTA
     * address. It resets to 0 on the second pass.
     */
    private int number;

    /**
     * Stored once so that removeCallbacks and postDelayed in updateDeviceADVInfo, sycPostDelayed
     * and release all refer to the same Runnable. That lets any of them cancel a pending poll.
     */
    private final Runnable timingUpdateDeviceADVInfoRunnable = this::updateDeviceADVInfo;

    public MutableLiveData<Integer> getSwitchDevice() {

        return switchDevice;
    }

    public boolean isSdCardIsOnline() {

        return sdCardIsOnline;
    }

    //获取升级实例
    public void initUpgradeModel(FragmentActivity activity) {
        // Detach from any earlier UpgradeModel first, so calling this again with another activity
        // does not leave two models posting into the same query LiveData.
        if (upgradeModel != null) {
            upgradeModel.otaFromChargingMLD.removeObserver(chargingOtaObserver);
            upgradeModel.otaFromEarbudsMLD.removeObserver(earbudsOtaObserver);
        }
        // The model is scoped to the given activity through the app factory, so this ViewModel and
        // that activity's screens share one UpgradeModel. observeForever has no lifecycle owner,
        // so onCleared must remove these observers.
        upgradeModel = new ViewModelProvider(activity, AppViewModelFactory.getInstance(activity.getApplication())).get(UpgradeModel.class);
        upgradeModel.otaFromChargingMLD.observeForever(chargingOtaObserver);
        upgradeModel.otaFromEarbudsMLD.observeForever(earbudsOtaObserver);
    }

    //获取耳机或者仓的名字
    public void getName() {
        mRCSPController.getUsingDevice();
        BluetoothDevice mBluetoothDevice = null;
        // Picks the earbuds' EDR device when both halves are connected, the case when only the
        // case is connected, and the earbuds' EDR device in any other case, which may be null.
        if (D12Manager.getInstance().allConnected()) {
            mBluetoothDevice = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
        } else if (D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
            mBluetoothDevice = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        } else {
            mBluetoothDevice = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
        }
        if (mBluetoothDevice == null) return;
        // A saved database name wins over the Bluetooth name. A saved record with a null name
        // gives "?", and no record with no Bluetooth name gives a single space. getUsingDeviceName
        // passes that space through, because it is not empty.
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mBluetoothDevice.getAddress());
        usingDeviceName = commonDevice == null ? (mBluetoothDevice.getName() != null && !mBluetoothDevice.getName().isEmpty() ? mBluetoothDevice.getName() : " ") : (commonDevice.getName() == null ? "?" : commonDevice.getName());
    }

    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryEarbudsOtaMLD() {
        return queryEarbudsOtaMLD;
    }

    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryChargingOtaMLD() {
        return queryChargingOtaMLD;
    }

    //释放内容
    public void release() {
        // Clearing the cached database records makes the next sync reload them from the database.
        storehouseDevice = null;
        earbudsDevice = null;
        // Undoes the registrations made in the constructor and stops the battery poll.
        // btEventCallback stays registered until onCleared.
        mRCSPController.removeBTRcspEventCallback(mBTRcspEventCallback);
        mD12Manager.unregisterOnWatchCallback(mOnWatchCallback);
        HandlerHelper.removeCallbacks(timingUpdateDeviceADVInfoRunnable);
        MusicPresenter.getInstance().release();
    }

    /**
     * 获取设备名称
     */
    public String getUsingDeviceName() {
        // Falls back to the app name when getName found no device and left the name null or empty.
        return usingDeviceName != null && !usingDeviceName.isEmpty() ? usingDeviceName : BaseApplication.getInstance().getResources().getString(R.string.app_name);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // btEventCallback is registered unconditionally in the constructor, so it is removed here.
        // mBTRcspEventCallback is removed in release.
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        if (upgradeModel != null) {
            upgradeModel.otaFromChargingMLD.removeObserver(chargingOtaObserver);
            upgradeModel.otaFromEarbudsMLD.removeObserver(earbudsOtaObserver);
        }
        // Runs the removals saved by observeSync, then empties the list so a second pass does
        // nothing.
        for (Runnable removal : syncObserverRemovals) {
            removal.run();
        }
        syncObserverRemovals.clear();
    }

    public D12HomeViewModel(Application application, MyRepository repository) {
        super(application, repository);
        // Registered before anything else, so reconnect results are reported even when no device
        // is in use yet.
        mRCSPController.addBTRcspEventCallback(btEventCallback);
        try {
            // getName dereferences the manager's D12Device and database results. Any exception is
            // swallowed here so construction continues, and the name stays null until a later
            // callback sets it.
            getName();
        } catch (Exception e) {
        }
        if (mD12Manager == null) return;
        mD12Device = mD12Manager.getD12Device();
        if (mOnWatchCallback != null) mD12Manager.registerOnWatchCallback(mOnWatchCallback);
        // The device callback, the initial post of the device and the sync observers are set up
        // only when a device is already in use at construction. Otherwise this instance never
        // registers mBTRcspEventCallback.
        if (mRCSPController != null && mRCSPController.getUsingDevice() != null) {
            mRCSPController.addBTRcspEventCallback(mBTRcspEventCallback);
            d12DeviceMLD.postValue(mD12Device);
            initSyncDataObservable();
            AllDeviceConfigBean data = repository.connectedDeviceConfigMLD.getValue();
            // localMusicShow is read only from a new-style config's local-music section; in every other
            // case it stays 0.
            if (data != null && data.isNewConfigBean()) {
                if (data.getDeviceConfigBeanNew() != null) {
                    if (data.getDeviceConfigBeanNew().getLocalMusic() != null) {
                        localMusicShow = data.getDeviceConfigBeanNew().getLocalMusic().getShow();
                    }
                }
            }
        }

    }

    /**
     * Receives case battery updates. storehouseBattery is written before the shared response is
     * touched, so later earbud updates carry the new case level too.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onDevicePower(BluetoothDevice device, BatteryInfo batteryInfo) {
            super.onDevicePower(device, batteryInfo);
            storehouseBattery = batteryInfo.getBattery();
            D12Manager.getInstance().setChargingBattery(storehouseBattery);
            KLog.d(TAG, "仓-实时电量 -> " + storehouseBattery);
            // Reuses the current shared response so the earbud levels it holds survive. Only when
            // nothing has been posted yet does it start from an empty response.
            ADVInfoResponse mADVInfoResponse = dataNotificationMLD.getValue();
            if (mADVInfoResponse == null) {
                mADVInfoResponse = new ADVInfoResponse();
            }
            mADVInfoResponse.setChargingBinQuantity(storehouseBattery);
            dataNotificationMLD.postValue(mADVInfoResponse);
        }
    };

    private final BTRcspEventCallback mBTRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            // setValue updates synchronously, and LiveData requires the main thread for it, unlike
            // the postValue calls used elsewhere.
            mBoundDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            super.onSwitchConnectedDevice(device);
            // The name is refreshed before the device is posted, so observers that read
            // getUsingDeviceName see the new device's name.
            getName();
            switchConnectedDeviceMLD.postValue(device);
            // Switching to the case syncs the case, and switching to the earbuds' EDR device syncs
            // only the earbuds. A switch to any other device just refreshes the name and posts it.
            if (BluetoothUtil.deviceEquals(device, mD12Device.getStorehouseDevice())) {
                postDelayedToSyncStorehouse(100);
            } else if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                postDelayedToSyncEarbuds(100);
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Re-reads the manager's device first, so the comparisons below use its current case
            // and earbud entries.
            mD12Device = mD12Manager.getD12Device();
            switch (status) {
                // Status 1 is handled as connected. A case connection syncs the case, and
                // syncStorehouse then schedules the earbud sync. An earbud connection only
                // requests a switch to the earbuds' EDR device.
                case 1: {
                    if (BluetoothUtil.deviceEquals(device, mD12Device.getStorehouseDevice())) {
                        getName();
                        d12DeviceMLD.postValue(mD12Device);
                        deviceDisconnectMLD.postValue(CONNECT_OK);
                        postDelayedToSyncStorehouse(100);
                    } else if (BluetoothUtil.deviceEquals(device, mD12Device.getHeadsetEdrDevice())) {
                        switchToHeadsetEdrDevice(50);
                    }
                }
                break;

                // Statuses 0 and 2 share the disconnect path below.
                case 0:
                case 2: {
                    int type = mD12Device.findDeviceType(device);
                    getName();
                    KLog.d("连接设备", "断开连接-" + type);
                    // Without a device or a target device the half that dropped cannot be
                    // identified, so only CONNECT_FAIL is posted and no rescan starts.
                    if (device == null || mD12Manager.getTargetDevice() == null) {
                        deviceDisconnectMLD.postValue(CONNECT_FAIL);
                        return;
                    }
                    // 0: 仓设备; 1、2: 耳机设备
                    switch (type) {
                        case 0:
                            storehouseDevice = null;
                            // If the case was the target and the earbuds are not connected either,
                            // nothing is left, so the page closes and the rollback scan is
                            // released. Otherwise a rescan for the case address begins.
                            if (device.getAddress().equals(mD12Manager.getTargetDevice().getAddress())
                                    && !mD12Device.isHeadsetConnected()) {
                                deviceDisconnectMLD.postValue(CLOSE_THE_D12_PAGE);
                                TimingRollbackManager.getInstance().release();
                            } else {
                                deviceDisconnectMLD.postValue(D12_STOREHOUSE_DISCONNECT);
                                TimingRollbackManager.getInstance().addScanMac(device.getAddress());
                                TimingRollbackManager.getInstance().startScan(getApplication());
                            }
                            break;
                        case 1:
                        case 2:
                            earbudsDevice = null;
                            // This mirrors the case branch. When the earbuds remain the only loss,
                            // the disconnected address plus the known EDR and BLE addresses are
                            // queued for rescan, so whichever one advertises first can match.
                            if (device.getAddress().equals(mD12Manager.getTargetDevice().getAddress()) &&
                                    !mD12Device.isStorehouseConnected()) {
                                deviceDisconnectMLD.postValue(CLOSE_THE_D12_PAGE);
                                TimingRollbackManager.getInstance().release();
                            } else {
                                deviceDisconnectMLD.postValue(D12_EARBUDS_DISCONNECT);
                                if (!TimingRollbackManager.getInstance().isRefuseToConnectEarbuds()) {
                                    TimingRollbackManager.getInstance().addScanMac(device.getAddress());
                                    if (mD12Device.getHeadsetEdrDevice() != null) {
                                        TimingRollbackManager.getInstance().addScanMac(mD12Device.getHeadsetEdrDevice().getAddress());
                                    }
                                    if (mD12Device.getHeadsetBleDevice() != null) {
                                        TimingRollbackManager.getInstance().addScanMac(mD12Device.getHeadsetBleDevice().getAddress());
                                    }
                                    TimingRollbackManager.getInstance().startScan(getApplication());
                                } else {
                                    // The refuse flag is consumed here: one disconnect skips the
                                    // rescan and resets the flag to false, so the next earbud
                                    // disconnect scans again.
                                    TimingRollbackManager.getInstance().refuseToConnectEarbuds(false);
                                }
                            }
                            break;
                        default:
                            deviceDisconnectMLD.postValue(CONNECT_FAIL);
                            break;
                    }
                }
                break;

                // Status 3 is reported as still connecting. Any status not listed is ignored.
                case 3: {
                    deviceDisconnectMLD.postValue(CONNECT_CONNECTING);
                }
                break;
            }
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg devBroadcastMsg) {
            super.onDeviceBroadcast(device, devBroadcastMsg);
            // Broadcasts give the left and right levels, which go into both the D12Device battery
            // bean and the shared response. The response also gets the last case level and the
            // broadcasting device's name.
            refreshBatterTime = System.currentTimeMillis();
            earbudsBatteryLeft = devBroadcastMsg.getLeftDeviceQuantity();
            earbudsBatteryRight = devBroadcastMsg.getRightDeviceQuantity();
            mD12Device.getEarBatteryBean().setLeftBattery(earbudsBatteryLeft);
            mD12Device.getEarBatteryBean().setRightBattery(earbudsBatteryRight);
            ADVInfoResponse mADVInfoResponse = dataNotificationMLD.getValue();
            if (mADVInfoResponse == null) {
                mADVInfoResponse = new ADVInfoResponse();
            }
            mADVInfoResponse.setLeftDeviceQuantity(earbudsBatteryLeft);
            mADVInfoResponse.setRightDeviceQuantity(earbudsBatteryRight);
            mADVInfoResponse.setChargingBinQuantity(storehouseBattery);
            if (device != null) {
                mADVInfoResponse.setDeviceName(device.getName());
            }
            dataNotificationMLD.postValue(mADVInfoResponse);
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
            super.onShowDialog(device, bleScanMessage);
        }
    };

    public final MutableLiveData<Boolean> callbackScanMDL = new MutableLiveData<>();
    /**
     * Posts true to ask observers to start scanning. It is kept in a field so reConnectDevice can
     * cancel a pending post with removeCallbacks.
     */
    private final Runnable delayedReconnectRunnable = () -> callbackScanMDL.postValue(true);

    private final int MSG_RECONNECT_HISTORY_TIMEOUT = 0x7F2;
    /**
     * Runs on the main looper. When the reconnect-timeout message arrives, it checks whether the
     * remembered history device is now connected and reports success or failure. Either way the
     * record is then cleared.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (MSG_RECONNECT_HISTORY_TIMEOUT == msg.what) {
                // The handler reads reconnectRecord without a null check, so the record must be
                // set whenever this message is pending.
                BluetoothDevice device = com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(reconnectRecord.getDevice().getAddress());
                if (isConnectedDevice(device)) {
                    callbackReconnectHistorySuccess();
                } else {
                    callbackReconnectHistoryFailure();
                }
                reconnectRecord = null;
            }
            return true;
        }
    });
    /**
     * Resolves a pending history reconnect from live connection events, then forwards every event
     * to mConnectionDataMLD.
     */
    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onBondStatus(BluetoothDevice device, int bondStatus) {
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Only matters while a timeout is pending and a record exists. Status 1 settles it as
            // success and status 0 as failure, and both cancel the timeout. Other statuses leave
            // the timeout to decide.
            if (mUIHandler.hasMessages(MSG_RECONNECT_HISTORY_TIMEOUT) && reconnectRecord != null) {
                BluetoothDevice mDevice = BluetoothUtil.getRemoteDevice(reconnectRecord.getDevice().getAddress());
                if (BluetoothUtil.deviceEquals(mDevice, device)) {
                    if (status == 1) {
                        callbackReconnectHistorySuccess();
                        mUIHandler.removeMessages(MSG_RECONNECT_HISTORY_TIMEOUT);
                    } else if (status == 0) {
                        callbackReconnectHistoryFailure();
                        mUIHandler.removeMessages(MSG_RECONNECT_HISTORY_TIMEOUT);
                    }
                }
            }
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }
    };

    public void intentKeySetting(Context context, String keyCustom) {
        // When the earbuds are not the device in use, a switch is requested with a 50 ms delay and
        // the page opens 80 ms later using whatever device is in use then. Otherwise the page
        // opens at once.
        if (!BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), mD12Device.getHeadsetEdrDevice())) {
            switchToHeadsetEdrDevice(50);
            HandlerHelper.postDelayed(() -> {
                String address = mRCSPController.getUsingDevice().getAddress();
                // The page is skipped when the device in use has no address or no saved record,
                // since the settings screen needs the saved record as a HistoryDevice.
                if (StringUtils.isEmpty(address))
                    return;
                CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
                if (device == null)
                    return;
                HistoryDevice historyDevice = new HistoryDevice(device);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_earphone_history_record",historyDevice);
                ContentActivity.startContentActivity(context,keyCustom,bundle);
            }, 80);
        } else {
            String address = mRCSPController.getUsingDevice().getAddress();
            if (StringUtils.isEmpty(address))
                return;
            CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
            if (device == null)
                return;
            HistoryDevice historyDevice = new HistoryDevice(device);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record",historyDevice);
            ContentActivity.startContentActivity(context,keyCustom,bundle);
        }
    }

    public void intentFindDevice(Context context, String findDevice, String uiParamsUrl, String musicParamsUrl) {
        // Follows the same switch-then-open timing as intentKeySetting, but passes the device
        // address and the two URLs instead of a saved record.
        if (!BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), mD12Device.getHeadsetEdrDevice())) {
            switchToHeadsetEdrDevice(50);
            HandlerHelper.postDelayed(() -> {
                // The in-use device is checked again inside the delayed block, because it can
                // change or disconnect during the 80 ms wait.
                if (mRCSPController.getUsingDevice() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("key_search_device_addr", mRCSPController.getUsingDevice().getAddress());
                bundle.putString("key_main_device_url", uiParamsUrl);
                bundle.putString("key_search_device_url", musicParamsUrl);
                ContentActivity.startContentActivity(context, findDevice, bundle);
            }, 80);
        } else {
            if (mRCSPController.getUsingDevice() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("key_search_device_addr", mRCSPController.getUsingDevice().getAddress());
            bundle.putString("key_main_device_url", uiParamsUrl);
            bundle.putString("key_search_device_url", musicParamsUrl);
            ContentActivity.startContentActivity(context, findDevice, bundle);
        }
    }

    private void callbackReconnectHistorySuccess() {
        // Both result methods return early without a record and clear it after posting, so one
        // reconnect attempt produces at most one result.
        if (null == reconnectRecord) return;
        EarphoneHistoryConnectStatus status = new EarphoneHistoryConnectStatus();
        status.setConnectStatus(1);
        status.setRecord(reconnectRecord);
        mHistoryConnectStatusMLD.postValue(status);
        reconnectRecord = null;
    }

    private void callbackReconnectHistoryFailure() {
        // Failures that come from a status event or a timeout use code 10 and a fixed message.
        callbackReconnectHistoryFailure(10, "connect device failed.");
    }

    private void callbackReconnectHistoryFailure(int code, String message) {
        if (null == reconnectRecord) return;
        EarphoneHistoryConnectStatus status = new EarphoneHistoryConnectStatus();
        status.setConnectStatus(0);
        status.setRecord(reconnectRecord);
        status.setCode(code);
        status.setMessage(message);
        mHistoryConnectStatusMLD.postValue(status);
        reconnectRecord = null;
    }

    /**
     * The history device whose reconnect is awaited. The handler and btEventCallback read it, and
     * each result method clears it.
     */
    private HistoryDevice reconnectRecord;

    /**
     * 回连设备
     *
     * @param historyDevice 连接设备对象
     */
    public void reconnectHistory(HistoryDevice historyDevice) {
        if (null == historyDevice) return;
        // Three connection requests go out for the same address. The two BtOperation calls run
        // while the log message is being built, so they execute every time this method runs, and
        // their return values appear only in the log.
        mRCSPController.connectDevice(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(historyDevice.getDevice().getAddress()));
        KLog.d("reconnectHistory", "ret:" + RCSPController.getInstance().getBtOperation().connectSPPDevice(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(historyDevice.getDevice().getAddress()))
                + ",start:" + RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(historyDevice.getDevice().getAddress())));
    }

    //连接另外一个设备
    public void connectAnotherDevice() {
        KLog.d(TAG, "-- Start connect another device --");
        // After the manager starts connecting the other half, a command built by
        // assembleMacAddressCmd(240, 2) is sent to the case.
        mD12Manager.connectAnotherDevice();
        D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleMacAddressCmd(240, 2));
    }

    //断开另外一个设备
    public void disConnectAnotherDevice() {
        mD12Manager.disConnectAnotherDevice();
    }

    //监听同步任务的执行结果
    private void initSyncDataObservable() {
        // Both observers only log task results from SyncTaskManager. They are registered through
        // observeSync so onCleared can remove them.
        observeSync(SyncTaskManager.getInstance().syncModifyDeviceMDL, result -> {
            if (result.isSuccess()) {
                KLog.d(TAG, "设置麦克风频道为自动切换 执行成功");
            } else {
                KLog.d(TAG, "设置麦克风频道为自动切换 执行失败");
            }
        });
        observeSync(SyncTaskManager.getInstance().sendDataToDeviceMDL, result -> {
            if (result.isSuccess()) {
                KLog.d(TAG, "发送自定义指令 执行成功");
            } else {
                KLog.d(TAG, "发送自定义指令 执行失败");
            }
        });
    }

    /**
     * Calls observeForever and records a matching removal, since observeForever registrations have
     * no lifecycle to end them.
     */
    private <T> void observeSync(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        syncObserverRemovals.add(() -> data.removeObserver(observer));
    }

    //获取设备控制配置文件
    public void getDeviceSettingFile() {
        // Uses the pid and vid already stored on the D12Device, so it relies on a connection
        // having filled them.
        KLog.d("线上配置", "获取耳机配置-" + mD12Device.getPid() + "-" + mD12Device.getVid());
        getDeviceSettingFile(mD12Device.getPid(), mD12Device.getVid());
    }

    //同步耳机数据
    public void syncEarbuds() {
        // Runs only when the earbuds' EDR device is known and the earbuds are connected. The
        // direct settings read and the queued tasks below are both started in the same call.
        if (mD12Device.getHeadsetEdrDevice() != null && mD12Device.isHeadsetConnected()) {
            mRCSPController.getDeviceSettingsInfo(mD12Device.getHeadsetEdrDevice(), -1,
                    new OnRcspActionCallback<ADVInfoResponse>() {
                        @Override
                        public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                            // On success it refreshes the name, marks the page connected, stores
                            // the battery levels and work mode, sends the earbud OTA-check
                            // command, and schedules the OTA query 2 s later.
                            getName();
                            d12DeviceMLD.postValue(mD12Device);
                            deviceDisconnectMLD.postValue(CONNECT_OK);
                            syncEarbudsADVInfoResponse(device, message);
                            D12Manager.getInstance().sendDataToEarbuds(CustomCmdHelper.assembleEarbudsIsOta());
                            delayQueryEarbudsOtaMsg(device);
                        }

                        @Override
                        public void onError(BluetoothDevice device, BaseError error) {
                            d12DeviceMLD.postValue(mD12Device);
                            KLog.d("行为控制", "获取配置失败-重新连接");
                            // A failed settings read is treated as a broken link: the device is
                            // disconnected and, 500 ms later, the manager reconnects via
                            // connectAnotherDevice(1).
                            RCSPController.getInstance().disconnectDevice(device);
                            HandlerHelper.postDelayed(() -> D12Manager.getInstance().connectAnotherDevice(1), 500);
                        }
                    });
            // The tasks are added in a fixed order to the shared SyncTaskManager. The
            // ModifyDeviceSettingTask uses the same arguments, 4 and {1}, as setMicChannel, and
            // its result is logged by the syncModifyDeviceMDL observer.
            SyncTaskManager.getInstance().addTask(new ADVInfoResponseTask(mD12Device.getHeadsetEdrDevice(), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new ModifyDeviceSettingTask(mD12Device.getHeadsetEdrDevice(), 4, new byte[]{1}, SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new DevSysInfoTask(mD12Device.getHeadsetEdrDevice(), -1, 68, SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new GetCallbackBooleanTask(mD12Device.getHeadsetEdrDevice(), 1010, SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new GetCallbackBooleanTask(mD12Device.getHeadsetEdrDevice(), 1011, SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new GetCallbackBooleanTask(mD12Device.getHeadsetEdrDevice(), 1020, SyncTaskManager.getInstance()));
            // This task takes the manager's D12Device itself rather than the EDR device, so it
            // sees the whole set.
            SyncTaskManager.getInstance().addTask(new GetEarbudsStatusTask(D12Manager.getInstance().getD12Device(), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new SendDataToDeviceTask(mD12Device.getHeadsetEdrDevice(), CustomCmdHelper.assembleMacAddressCmd(240, 1), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new SendDataToDeviceTask(mD12Device.getHeadsetEdrDevice(), CustomCmdHelper.assembleWorkModeCmd(true, 241, 5), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new SendDataToDeviceTask(mD12Device.getHeadsetEdrDevice(), CustomCmdHelper.assembleMusicCmd(true, 241, 8), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new SendDataToDeviceTask(mD12Device.getHeadsetEdrDevice(), CustomCmdHelper.assembleAncCmd(true, 241, 4), SyncTaskManager.getInstance()));
            SyncTaskManager.getInstance().addTask(new SendDataToDeviceTask(mD12Device.getHeadsetEdrDevice(), CustomCmdHelper.assembleEQCmd(true, 241, 8), SyncTaskManager.getInstance()));
        }
    }

    private void syncEarbudsADVInfoResponse(BluetoothDevice device, ADVInfoResponse message) {
        // The vid is read from getUid and saved into the database record with the pid.
        int pid = message.getPid(), vid = message.getUid();
        // 存储耳机信息
        mD12Device.getEarBatteryBean().setLeftBattery(message.getLeftDeviceQuantity());
        mD12Device.getEarBatteryBean().setRightBattery(message.getRightDeviceQuantity());
        mD12Device.getWorkModeBean().setMode(message.getWorkModel());
        earbudsBatteryLeft = message.getLeftDeviceQuantity();
        earbudsBatteryRight = message.getRightDeviceQuantity();
        // The case level reported inside the earbud response is replaced with storehouseBattery
        // before posting, so the case value always comes from the case's own reports.
        message.setChargingBinQuantity(storehouseBattery);
        KLog.d(TAG, "耳机-左耳电量[" + earbudsBatteryLeft + "], 耳机-右耳电量[" + earbudsBatteryRight + "], 充电仓电量[" + storehouseBattery + "]");
        dataNotificationMLD.postValue(message);
        if (!device.getAddress().isEmpty())
            CacheUtil.setDeviceAddress(device.getAddress());
        // Loads the database record once and keeps it in earbudsDevice. release and a disconnect
        // set it back to null, which forces a reload.
        if (earbudsDevice == null)
            earbudsDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
        if (earbudsDevice == null) {
            // A device seen for the first time is saved with device type 2 and its reported name,
            // or the "unknown" string when no name is reported.
            DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(device.getAddress(), 2,
                    message.getDeviceName() == null ? BaseApplication.getInstance().getString(R.string.unknown) : message.getDeviceName(),
                    pid, vid));
        } else {
            if (message.getDeviceName() != null) {
                earbudsDevice.setName(message.getDeviceName());
            }
            // An existing record is written back through insertDevice, keeping its old name when
            // the response has none.
            DbHelper.getInstance().getCommonDeviceDao().insertDevice(earbudsDevice);
        }
    }

    //存储仓数据同步
    public void syncStorehouse() {
        // Does nothing unless the case device is known and connected, and in that case the earbud
        // sync is not scheduled from here either.
        if (mD12Device.getStorehouseDevice() != null && mD12Device.isStorehouseConnected()) {
            // 存储仓电量过渡为 --
            dataNotificationMLD.setValue(null);
            // Because the shared response was just set to null, requestDevicePower starts from an
            // empty response holding only the case level. The earbud levels appear again on the
            // next earbud update.
            D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleStorehouseIsOta());
            requestDevicePower();
            DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice());
            if (!mD12Device.getStorehouseDevice().getAddress().isEmpty()) {
                CacheUtil.setDeviceAddress(mD12Device.getStorehouseDevice().getAddress());
            }
            // Database work needs the library's DeviceInfo for the case. Without it the record is
            // left alone, but the earbud sync is still scheduled.
            if (deviceInfo != null) {
                if (storehouseDevice == null) {
                    storehouseDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mD12Device.getStorehouseDevice().getAddress());
                }
                String deviceName = mD12Device.getStorehouseDevice().getName() == null ? BaseApplication.getInstance().getString(R.string.not_acquired) : mD12Device.getStorehouseDevice().getName();
                if (storehouseDevice == null) {
                    KLog.d("deviceConnectionData", CacheUtil.getOtaDeviceAddress() + "," + CacheUtil.getOtaDeviceAddress() + "," + mD12Device.getStorehouseDevice().getAddress());
                    // A case with no record whose address matches the cached OTA address is not
                    // inserted, and this pass also skips the earbud sync. For example, the first
                    // such pass sets number to 1 and returns. The second reaches 2, resets number
                    // to 0, overwrites the cached address and returns.
                    if (!TextUtils.isEmpty(CacheUtil.getOtaDeviceAddress()) && CacheUtil.getOtaDeviceAddress().equals(mD12Device.getStorehouseDevice().getAddress())) {
                        number++;
                        if (number >= 2) {
                            number = 0;
                            CacheUtil.putOtaDeviceAddress("");
                        }
                        return;
                    }
                    // A new case record is saved with device type 5, using the pid and vid stored
                    // on the D12Device.
                    DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(mD12Device.getStorehouseDevice().getAddress(), 5, deviceName, mD12Device.getPid(), mD12Device.getVid()));
                } else {
                    DbHelper.getInstance().getCommonDeviceDao().updateDevice(storehouseDevice);
                }
            }
            // The earbud sync always runs after the case sync, here 100 ms later, so both halves
            // are refreshed from one case connection.
            postDelayedToSyncEarbuds(100);
        }
    }

    //设置耳机模式
    public void setCurrentVoiceMode(int workModeBean) {
        // Needs the earbuds' EDR device connected. The switch to the earbuds is requested with a
        // 50 ms delay, but the mode is sent right away, addressed to the EDR device itself.
        if (getD12Device().getHeadsetEdrDevice() != null && getD12Device().isHeadsetEdrConnected()) {
            if (!BluetoothUtil.deviceEquals(RCSPController.getInstance().getUsingDevice(), getD12Device().getHeadsetEdrDevice())) {
                MultiDeviceManager.getInstance().switchUsingDevice(getD12Device().getHeadsetEdrDevice(), 50);
            }
            // Looks up the cached VoiceMode for the mode number and applies it with no callback.
            // The number is then posted to commAncModeMLD so other screens update.
            VoiceMode mVoiceMode = BTRcspHelper.getCacheVoiceModeByMode(mD12Device.getHeadsetEdrDevice(), workModeBean);
            BTRcspHelper.setCurrentVoiceMode(mD12Device.getHeadsetEdrDevice(), mVoiceMode, null);
            RcspEventHandleTask.commAncModeMLD.postValue(workModeBean);
        }
    }

    //切换耳机数据
    public void switchToHeadsetEdrDevice(long delay) {
        // Does nothing when the earbuds' EDR device is missing, not connected, or already the
        // device in use. This avoids a redundant switch and the callbacks it would trigger.
        if (mD12Device.getHeadsetEdrDevice() != null && mD12Device.isHeadsetEdrConnected() && !BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), mD12Device.getHeadsetEdrDevice())) {
            MultiDeviceManager.getInstance().switchUsingDevice(mD12Device.getHeadsetEdrDevice(), delay);
        }
    }

    //切换仓数据
    public void switchToStorehouseDevice(long delay) {
        // Applies the same three checks as switchToHeadsetEdrDevice, but for the case.
        if (mD12Device.getStorehouseDevice() != null && mD12Device.isStorehouseConnected() && !BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), mD12Device.getStorehouseDevice())) {
            MultiDeviceManager.getInstance().switchUsingDevice(mD12Device.getStorehouseDevice(), delay);
        }
    }

    //更新设备ADV信息
    public void updateDeviceADVInfo() {
        // Polls the earbud settings for the battery levels and reschedules itself after each
        // success. After an error it does not reschedule, so polling stops until sycPostDelayed or
        // another caller starts it again.
        if (mD12Device.getHeadsetEdrDevice() == null) {
            return;
        }
        mRCSPController.getDeviceSettingsInfo(mD12Device.getHeadsetEdrDevice(), -1,
                new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                        mD12Device.getEarBatteryBean().setLeftBattery(message.getLeftDeviceQuantity());
                        mD12Device.getEarBatteryBean().setRightBattery(message.getRightDeviceQuantity());
                        earbudsBatteryLeft = message.getLeftDeviceQuantity();
                        earbudsBatteryRight = message.getRightDeviceQuantity();
                        Log.d("sampleDl",""+message.getChargingBinQuantity());
                        // The case level the earbuds report is logged and then overwritten with
                        // storehouseBattery, as in syncEarbudsADVInfoResponse.
                        message.setChargingBinQuantity(storehouseBattery);
                        KLog.d(TAG, "耳机-左耳电量[" + earbudsBatteryLeft + "], 耳机-右耳电量[" + earbudsBatteryRight + "], 充电仓电量[" + storehouseBattery + "]");
                        dataNotificationMLD.postValue(message);
                        // Any pending poll is removed before the next one is posted, so only one
                        // is ever queued. Both sides above 0 wait 3 * 60 * 1000 = 180000 ms. For
                        // example, left 70 and right 0 wait 30 * 1000 = 30000 ms.
                        HandlerHelper.removeCallbacks(timingUpdateDeviceADVInfoRunnable);
                        HandlerHelper.postDelayed(timingUpdateDeviceADVInfoRunnable, earbudsBatteryLeft > 0 && earbudsBatteryRight > 0 ? 3 * 60 * 1000L : 30 * 1000L);
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        KLog.d(TAG, error.toString());
                    }
                });
    }

    //请求仓电量
    public void requestDevicePower() {
        // Reads the case level from the library's cached DeviceInfo rather than asking the device.
        // It updates the manager and the shared response, then schedules the case OTA query.
        DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice());
        if (deviceInfo != null) {
            storehouseBattery = RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice()).getQuantity();
            D12Manager.getInstance().setChargingBattery(storehouseBattery);
            KLog.d(TAG, "仓-当前电量 -> " + storehouseBattery);
            ADVInfoResponse mADVInfoResponse = dataNotificationMLD.getValue();
            if (mADVInfoResponse == null) {
                mADVInfoResponse = new ADVInfoResponse();
            }
            mADVInfoResponse.setChargingBinQuantity(storehouseBattery);
            // setValue is used here, so this must run on the main thread. It also means the value
            // is visible to getValue at once.
            dataNotificationMLD.setValue(mADVInfoResponse);

            delayQueryChargingOtaMsg(deviceInfo);
        }
    }

    /**
     * 延迟查询仓OTA信息
     */
    public void delayQueryChargingOtaMsg(DeviceInfo deviceInfo) {
        // Waits 2000 ms, then sends the case OTA query only if all of these hold: initUpgradeModel
        // has run, no query has been sent yet, the firmware flag allows OTA, and the config's
        // bin-OTA flag is 1.
        HandlerHelper.postDelayed(() -> {
            boolean isLegallyOta = CustomCmdParsesHelper.getCommonStorehouse().isOta();
            boolean isShowBin = isShowBinOTA();
            KLog.d("OTA提醒-仓", "固件允许OTA : " + isLegallyOta);
            KLog.d("OTA提醒-仓", "后台允许OTA : " + isShowBin);
            if (upgradeModel != null && !isQueryStorehouseOta && isLegallyOta && isShowBin) {
                isQueryStorehouseOta = true;
                upgradeModel.queryChargingOtaMsg(deviceInfo);
            }
        }, 2000);
    }

    /**
     * 延迟查询耳机OTA信息
     */
    public void delayQueryEarbudsOtaMsg(BluetoothDevice device) {
        // Waits 2000 ms and skips the query if the library has no DeviceInfo for the device by
        // then. The other checks match the case query, but use the earbud flags.
        if (device == null) return;
        HandlerHelper.postDelayed(() -> {
            DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(device);
            if (deviceInfo != null) {
                boolean isLegallyOta = CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta();
                boolean isShowOta = isShowOTA();
                KLog.d("OTA提醒-耳机", "固件允许OTA : " + isLegallyOta);
                KLog.d("OTA提醒-耳机", "后台允许OTA : " + isShowOta);
                if (upgradeModel != null && !isQueryEarbudsOta && isLegallyOta && isShowOta) {
                    isQueryEarbudsOta = true;
                    upgradeModel.queryEarbudsOtaMsgForServer(deviceInfo);
                }
            }
        }, 2000);
    }

    /**
     * 获取耳机固件版本
     *
     * @return 耳机固件版本
     */
    public String getEarbudsFirmwareVersions(Context context) {
        // An empty cached version means not yet known. Each call retries the lookup until the
        // device info is available, and the result is formatted into the format_version string
        // either way.
        if (TextUtils.isEmpty(earbudsVersion)) {
            earbudsVersion = "";
            if (null != mD12Device
                    && null != mD12Device.getHeadsetEdrDevice()
                    && null != RCSPController.getInstance().getDeviceInfo(mD12Device.getHeadsetEdrDevice()))
                earbudsVersion = RCSPController.getInstance()
                        .getDeviceInfo(mD12Device.getHeadsetEdrDevice())
                        .getVersionName();
            return String.format(Locale.getDefault(), context.getString(R.string.format_version), earbudsVersion);
        } else {
            return String.format(Locale.getDefault(), context.getString(R.string.format_version), earbudsVersion);
        }
    }

    /**
     * 获取仓固件版本
     *
     * @return 仓固件版本
     */
    public String getStorehouseFirmwareVersions(Context context) {
        // Works like getEarbudsFirmwareVersions, but reads the case's DeviceInfo.
        if (TextUtils.isEmpty(storehouseVersion)) {
            storehouseVersion = "";
            if (null != mD12Device && null != mD12Device.getStorehouseDevice() && null != RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice()))
                storehouseVersion = RCSPController.getInstance().getDeviceInfo(mD12Device.getStorehouseDevice()).getVersionName();
            return String.format(Locale.getDefault(), context.getString(R.string.format_version), storehouseVersion);
        } else {
            return String.format(Locale.getDefault(), context.getString(R.string.format_version), storehouseVersion);
        }
    }

    /***
     * 记录选择颜色
     */
    public void getBindColor(String mac,int pId,int vid){
        // On success the device MAC is added to the returned bean before it is posted. On error,
        // null is posted so observers can tell the request failed.
        model.getBindColor(new DeviceColorBean(mac, pId, vid))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<BindColorBean>(){
                    @Override
                    public void onNext(BindColorBean model) {
                        super.onNext(model);
                        model.setMac(mac);
                        bindColorInfoMLD.postValue(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bindColorInfoMLD.postValue(null);
                    }
                });
    }

    /**
     * 获取连接设备的信息
     *
     * @param device 连接设备
     * @return 连接设备的信息
     */
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        // With a device, the library's info for that device is returned. Without one, the overload
        // below returns the info for the device currently in use.
        return mRCSPController.getDeviceInfo(device);
    }

    /**
     * 获取连接设备的设备信息
     *
     * @return 连接设备的设备信息
     */
    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }

    /**
     * 获取当前连接设备的图片
     *
     * @return 当前连接设备的图片
     */
    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    /**
     * 获取当前连接设备的标题文本
     *
     * @return 当前连接设备的标题
     */
    public MutableLiveData<String> getDeviceCenterTitleMLD() {
        return model.deviceCenterTitleMLD;
    }

    /**
     * 获取耳机电量信息
     *
     * @return 获取耳机电量信息的结果对象
     */
    public MutableLiveData<DeviceBatteryInfo> getConnectEarbudsBatteryInfo() {
        return model.connectEarbudsBatteryInfo;
    }

    //延迟初始化同步
    public void postDelayedToSyncStorehouse(long delay) {
        // Both helpers only schedule the sync on HandlerHelper. The sync methods check the
        // connection state themselves when they run.
        HandlerHelper.postDelayed(this::syncStorehouse, delay);
    }

    public void postDelayedToSyncEarbuds(long delay) {
        HandlerHelper.postDelayed(this::syncEarbuds, delay);
    }

    /**
     * 获取设备的控制文件
     *
     * @param pid    产品ID
     * @param vendId 供应商ID
     */
    private void getDeviceSettingFile(int pid, int vendId) {
        // Fetches the control file for the pid and vendor ID off the main thread through
        // schedulersTransformer. The empty-data and error handlers take no action.
        model
                .getDeviceSettingFile(pid, vendId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyDisposableObserver<String>() {

                    @Override
                    public void onNullData() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //设置麦克风频道
    private void setMicChannel(BluetoothDevice device) {
        // Setting 4 with the single byte 1 is what the log calls switching the mic channel to
        // automatic. The same values are queued as a ModifyDeviceSettingTask in syncEarbuds.
        mRCSPController.modifyDeviceSettingsInfo(device, 4, new byte[]{1},
                new OnRcspActionCallback<Integer>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, Integer message) {
                        KLog.d(TAG, "已设置麦克风频道为自动切换");
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        KLog.d(TAG, error.toString());
                    }
                });
    }

    public void sycPostDelayed() {
        // Removing the pending poll first keeps one poll queued, and the 500 ms delay gives a
        // near-immediate refresh.
        HandlerHelper.removeCallbacks(timingUpdateDeviceADVInfoRunnable);
        HandlerHelper.postDelayed(timingUpdateDeviceADVInfoRunnable, 500L);
    }

    public int getEarbudsBatteryRight() {
        return earbudsBatteryRight;
    }

    public String getEarbudsBatteryRightString() {
        // The three battery strings show "--" for 0 and format any other value with a percent sign
        // using Locale.CHINA, so 85 becomes "85%".
        if (earbudsBatteryRight == 0) return "--";
        return String.format(Locale.CHINA, "%d%%", earbudsBatteryRight);
    }

    public int getEarbudsBatteryLeft() {
        return earbudsBatteryLeft;
    }

    public String getEarbudsBatteryLeftString() {
        if (earbudsBatteryLeft == 0) return "--";
        return String.format(Locale.CHINA, "%d%%", earbudsBatteryLeft);
    }

    public int getStorehouseBattery() {
        return storehouseBattery;
    }

    public String getStorehouseBatteryString() {
        if (storehouseBattery == 0) return "--";
        return String.format(Locale.CHINA, "%d%%", storehouseBattery);
    }

    /**
     * Headset-only connections always count as online. Otherwise local music must be shown
     * (localMusicShow == 1) and the connection must not be storehouse-only. This result is independent of
     * the sdCardIsOnline field.
     */
    public boolean sdCardIsOnline() {
        // Checks the headset-only case first, so the localMusicShow test below decides only for
        // mixed or case-only connections.
        if (mD12Device != null && mD12Device.onlyHeadset())
            return true;
        return localMusicShow == 1 && mD12Device != null && !mD12Device.onlyStorehouse();
    }

    //是否只有仓
    public boolean onlyStorehouseStting() {
        // This and onlyStorehouseVerticalScreenStting split the storehouse-only case by localMusicShow,
        // so at most one of them is true.
        return localMusicShow != 1 && mD12Device != null && mD12Device.onlyStorehouse();
    }

    //耳机跟仓是否都已连接
    public boolean onlyStorehouseAndErStting() {
        // null-safe, unlike isHeadsetConnected, which reads the mD12Device field directly and
        // relies on it having been set by the constructor or a connection callback.
        return null != mD12Device && mD12Device.allConnected();
    }

    //获取连接状态
    public boolean isHeadsetConnected() {
        return mD12Device.isHeadsetConnected();
    }

    //是否只有仓
    public boolean onlyStorehouseVerticalScreenStting() {
        return localMusicShow == 1 && mD12Device != null && mD12Device.onlyStorehouse();
    }

    /**
     * 是否开放耳机OTA
     */
    public boolean isShowOTA() {
        // Reads the OTA flag from the new config's OTA section or the old config's OTA field. A
        // missing section leaves show at -1, and only 1 counts as allowed. With no config at all
        // this returns false.
        if (connectedDeviceConfigMLD.getValue() != null) {
            int show = -1;
            AllDeviceConfigBean data = connectedDeviceConfigMLD.getValue();
            if (data.isNewConfigBean()) {
                if (data.getDeviceConfigBeanNew() != null && data.getDeviceConfigBeanNew().getOta() != null) {
                    show = data.getDeviceConfigBeanNew().getOta().getShow();
                }
            } else {
                if (data.getDeviceConfigBean() != null) {
                    show = data.getDeviceConfigBean().getOta();
                }
            }
            return show == 1;
        }
        return false;
    }

    public boolean isShowBinOTA() {
        // Works like isShowOTA for the case firmware, and is also false when no config is loaded.
        if (connectedDeviceConfigMLD.getValue() != null) {
            int show = -1;
            AllDeviceConfigBean data = connectedDeviceConfigMLD.getValue();
            if (data.isNewConfigBean()) {
                if (data.getDeviceConfigBeanNew() != null && data.getDeviceConfigBeanNew().getBinOta() != null) {
                    show = data.getDeviceConfigBeanNew().getBinOta().getShow();
                }
            } else {
                if (data.getDeviceConfigBean() != null) {
                    show = data.getDeviceConfigBean().getBinOta();
                }
            }
            return show == 1;
        }
        return false;
    }

    /**
     * 是否支持主动降噪模式
     */
    public boolean isShowAnc() {
        // Uses the same new/old config lookup as isShowOTA, but returns true when no config is
        // loaded, so ANC stays visible until a config says otherwise.
        if (connectedDeviceConfigMLD.getValue() != null) {
            int show = -1;
            AllDeviceConfigBean data = connectedDeviceConfigMLD.getValue();
            if (data.isNewConfigBean()) {
                if (data.getDeviceConfigBeanNew() != null && data.getDeviceConfigBeanNew().getAnc() != null) {
                    show = data.getDeviceConfigBeanNew().getAnc().getShow();
                }
            } else {
                if (data.getDeviceConfigBean() != null) {
                    show = data.getDeviceConfigBean().getAnc();
                }
            }
            return show == 1;
        }
        return true;
    }

    /**
     * 是否支持查看电量
     */
    public boolean isShowElectric() {
        // Same rule as isShowAnc: the flag must equal 1 when a config exists, and the result is
        // true when none does.
        if (connectedDeviceConfigMLD.getValue() != null) {
            int show = -1;
            AllDeviceConfigBean data = connectedDeviceConfigMLD.getValue();
            if (data.isNewConfigBean()) {
                if (data.getDeviceConfigBeanNew() != null && data.getDeviceConfigBeanNew().getElectric() != null) {
                    show = data.getDeviceConfigBeanNew().getElectric().getShow();
                }
            } else {
                if (data.getDeviceConfigBean() != null) {
                    show = data.getDeviceConfigBean().getElectric();
                }
            }
            return show == 1;
        }
        return true;
    }

    /**
     * 是否支持弹窗定位耳机
     */
    public boolean isShowLocation(AllDeviceConfigBean config) {
        // This check and the three below take the config as a parameter instead of reading
        // connectedDeviceConfigMLD, and all return true for a null config.
        if (config != null) {
            int show = -1;
            if (config.isNewConfigBean()) {
                if (config.getDeviceConfigBeanNew() != null && config.getDeviceConfigBeanNew().getLocation() != null) {
                    show = config.getDeviceConfigBeanNew().getLocation().getShow();
                }
            } else {
                if (config.getDeviceConfigBean() != null) {
                    show = config.getDeviceConfigBean().getLocation();
                }
            }
            return show == 1;
        }
        return true;
    }

    /**
     * 是否支持OEM耳机控制
     */
    public boolean isShowKeyCustom(AllDeviceConfigBean config) {
        if (config != null) {
            int show = -1;
            if (config.isNewConfigBean()) {
                if (config.getDeviceConfigBeanNew() != null && config.getDeviceConfigBeanNew().getKeyCustom() != null) {
                    show = config.getDeviceConfigBeanNew().getKeyCustom().getShow();
                }
            } else {
                // Key customisation and EQ read a nested show value in the old config too, while
                // location and local music read a plain int there.
                if (config.getDeviceConfigBean() != null && config.getDeviceConfigBean().getKeyCustom() != null) {
                    show = config.getDeviceConfigBean().getKeyCustom().getShow();
                }
            }
            return show == 1;
        }
        return true;
    }

    /**
     * 是否显示均衡模块
     */
    public boolean isShowEQ(AllDeviceConfigBean config) {
        if (config != null) {
            int show = -1;
            if (config.isNewConfigBean()) {
                if (config.getDeviceConfigBeanNew() != null && config.getDeviceConfigBeanNew().getEq() != null) {
                    show = config.getDeviceConfigBeanNew().getEq().getShow();
                }
            } else {
                if (config.getDeviceConfigBean() != null && config.getDeviceConfigBean().getEq() != null) {
                    show = config.getDeviceConfigBean().getEq().getShow();
                }
            }
            return show == 1;
        }
        return true;
    }

    /**
     * 是否显示本地音乐
     */
    public boolean isShowLocalMusic(AllDeviceConfigBean config) {
        if (config != null) {
            int show = -1;
            if (config.isNewConfigBean()) {
                if (config.getDeviceConfigBeanNew() != null && config.getDeviceConfigBeanNew().getLocalMusic() != null) {
                    show = config.getDeviceConfigBeanNew().getLocalMusic().getShow();
                }
            } else {
                if (config.getDeviceConfigBean() != null) {
                    show = config.getDeviceConfigBean().getLocalMusic();
                }
            }
            return show == 1;
        }
        return true;
    }

    public void setSdCardIsOnline(boolean isOnline) {
        // Only sets the field read by isSdCardIsOnline. The sdCardIsOnline() method does not use
        // it.
        this.sdCardIsOnline = isOnline;
    }

    public ConnectedEarbudsDialog.DeviceStatus getDeviceStatus() {
        D12Device device = getD12Device();
        // Case-only is checked before earbuds-only. Any other state, including both halves
        // connected, maps to STATUS_CHARGING_EARBUDS.
        if (device.onlyStorehouse())
            return ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING;
        if (device.onlyHeadset())
            return ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS;
        return ConnectedEarbudsDialog.DeviceStatus.STATUS_CHARGING_EARBUDS;
    }

    //获取D12设备对象
    public D12Device getD12Device() {
        if (null == mD12Device)
            mD12Device = mD12Manager.getD12Device();
        return mD12Device;
    }

    //获取应用菜单列表
    public void getAppMenuList() {
        // Loads the menu list bound to this ViewModel's lifecycle and delivers it on the main
        // thread. The onNext override only calls through to the base observer.
        model.getAppMenuList().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<ArrayList<MenuBean>>() {
                    @Override
                    public void onNext(ArrayList<MenuBean> menuBeans) {
                        super.onNext(menuBeans);
                    }
                });
    }

    public BluetoothDevice getUsingDevice() {
        return mRCSPController.getUsingDevice();
    }

    //重新连接设备
    public void reConnectDevice(boolean isAutoReconnect, List<CommonDevice> myBoundDevices, List<String> unBundleDevice) {
        // A null bound list ends reconnection at once. Any unbound MACs given are cached in
        // BluetoothHelper first, and commonDevicesMac is left as it was.
        if (myBoundDevices == null) {
            if (unBundleDevice == null || unBundleDevice.isEmpty()) {
                KLog.w("回连设备", "没有历史设备-结束重连事件");
            } else {
                for (int i = 0; i < unBundleDevice.size(); i++) {
                    String mac = unBundleDevice.get(i);
                    KLog.w("回连设备", "解绑设备-结束重连事件-" + mac);
                    BluetoothHelper.getInstance().cacheUnBundleDeviceSet(mac);
                }
            }
            return;
        }
        // Cancels a start-scan post still pending from an earlier call, so calls that arrive in
        // quick succession lead to a single post of true.
        HandlerHelper.removeCallbacks(delayedReconnectRunnable);
        if (commonDevicesMac == null) {
            commonDevicesMac = new ArrayList<>();
        }
        // The MAC list is rebuilt from scratch on each call, so devices unbound since the last
        // call no longer match in matchingHistoryDevice.
        commonDevicesMac.clear();
        for (CommonDevice device : myBoundDevices) {
            commonDevicesMac.add(device.getAddress());
        }
        if (isAutoReconnect) {
            // Already connected posts false to stop scanning. Still connecting retries in 3000 ms
            // with no unbound list. Otherwise the scan starts after 50 ms. The 3000 ms retry is a
            // new lambda that the removeCallbacks above does not cancel.
            if (RCSPController.getInstance().isDeviceConnected()) {
                KLog.w("回连设备", "已连接上设备-结束重连事件");
                callbackScanMDL.postValue(false);
            } else if (RCSPController.getInstance().isConnecting()) {
                KLog.d("回连设备", "正在连接设备-延时再执行重连");
                HandlerHelper.postDelayed(() -> reConnectDevice(true, myBoundDevices, null), 3000);
            } else {
                KLog.d("回连设备", "未连接设备-开始重连事件");
                HandlerHelper.postDelayed(delayedReconnectRunnable, 50);
            }
        }
    }

    public void matchingHistoryDevice(Context context, BluetoothDevice device, com.jieli.bluetooth_connect.bean.ble.BleScanMessage bleScanMessage) {
        if (commonDevicesMac == null) return;
        // When SuoAiUtils recognises the raw advertising data, its parsed message replaces the
        // scanned one for all later checks and for the connection itself.
        com.jieli.bluetooth_connect.bean.ble.BleScanMessage ble = SuoAiUtils.isFilterBleDevice(bleScanMessage.getRawData());
        if (ble != null) {
            bleScanMessage = ble;
        }
        String mac = bleScanMessage.getEdrAddr();
        // For device types 5 and 1 the BLE address of the scanned device is used instead of the
        // advertised EDR address.
        if (bleScanMessage.getDeviceType() == 5 || bleScanMessage.getDeviceType() == 1) {
            mac = device.getAddress();
            KLog.w("回连设备", "正在连接设备-带屏仓-仓设备 " + mac);
        }
        // A filtered message is looked up by its own EDR address even when the type check above
        // chose the BLE address. For example, a type-5 message rewritten by the filter matches on
        // ble.getEdrAddr(), not on device.getAddress().
        String lookupMac = ble != null ? ble.getEdrAddr() : mac;
        if (commonDevicesMac.contains(lookupMac)) {
            KLog.w("回连设备", "正在连接设备-执行重连的设备 - pid-vid : " + bleScanMessage.getPid() + "-" + bleScanMessage.getUid()
                    + ", name-" + device.getName() + ", ble-" + device.getAddress() + ", edr-" + bleScanMessage.getEdrAddr());
            // Posting false stops the scan before the connection is scheduled 300 ms later. The
            // final copy is needed because the lambda cannot capture the reassigned
            // bleScanMessage.
            callbackScanMDL.postValue(false);
            com.jieli.bluetooth_connect.bean.ble.BleScanMessage finalBleScanMessage = bleScanMessage;
            HandlerHelper.postDelayed(() -> {
                KLog.w("回连设备", "正在连接设备-执行重连");
                // The manager is first told which product family it is and given the pid and uid
                // from the advert, then the connection is made from the same message.
                if (BTRcspHelper.isHNSSE(finalBleScanMessage)) {
                    D12Manager.getInstance().isHNSSEDevice(true, finalBleScanMessage.getPid(), finalBleScanMessage.getUid());
                } else {
                    D12Manager.getInstance().isHeadphonesWithScreenDevice(true, finalBleScanMessage.getPid(), finalBleScanMessage.getUid());
                }
                BTRcspHelper.connectDeviceByMessage(mRCSPController, context, device, finalBleScanMessage);
            }, 300);
        }
    }

}
