/*
 * Home-screen view model for a headset whose charging bin ("storehouse") is a separate Bluetooth
 * device, reached through the RCSPController and D12Manager singletons. The constructor registers
 * a watch callback for live bin battery and, if a device is already in use, an RCSP event
 * callback; release() unregisters both. Connection events drive the flow: when the bin connects,
 * syncStorehouse runs after a delay. It caches the address, reads power, stores the bin in the
 * local database and schedules a one-time OTA check that needs both a firmware flag and a server
 * config flag. Results reach the UI through LiveData fields, several of which are the same objects
 * held by the repository or another view model.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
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
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

import java.util.Locale;

/**
 * 首页ViewModel
 */
public class HNSSEHomeViewModel extends BluetoothViewModel {
    private static final String TAG = "挂脖式带屏耳机";
    private final RCSPController mRCSPController = RCSPController.getInstance();
    private final D12Manager mD12Manager = D12Manager.getInstance();
    /**
     * This is the repository's own LiveData instance, not a copy, so values posted through the
     * repository elsewhere appear here too; the same holds for the other fields assigned from
     * model.
     */
    public MutableLiveData<Integer> connectEarbudsChip = model.connectEarbudsChip;
    public MutableLiveData<DeviceBatteryInfo> connectEarbudsBatteryInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> mRemoveResultMLD = model.removeResultMLD;
    public final MutableLiveData<DeviceConnectionData> mBoundDataMLD = new MutableLiveData<>();
    public final MutableLiveData<D12Device> hesseDeviceMLD = new MutableLiveData<>();
    /**
     * 设备广播信息
     */
    public final MutableLiveData<ADVInfoResponse> dataNotificationMLD = EarphoneHomeViewModel.deviceADVInfoMLD;
    /**
     * onConnection posts 5 after the bin connects, 6 for status 3, and 1 after a disconnect or
     * failed connection.
     */
    public final MutableLiveData<Integer> deviceDisconnectMLD = new MutableLiveData<>();
    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
    public MutableLiveData<BindColorBean> bindColorInfoMLD = model.bindColorInfoMLD;
    /**
     * Refreshed from D12Manager at the start of every onConnection; it stays null if the manager
     * was null during construction.
     */
    private D12Device hesseDevice;
    /**
     * These three are volatile because callbacks and delayed handler tasks write them and getters
     * read them, and volatile makes each write visible across threads.
     */
    private volatile String usingDeviceName;
    /**
     * Zero is treated as "unknown" by getStorehouseBatteryString.
     */
    private volatile int storehouseBattery;
    private volatile boolean sdCardIsOnline;
    /**
     * Cached database row for the bin, looked up lazily in syncStorehouse and dropped by
     * release().
     */
    private CommonDevice hesseCommonDevice;
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> queryChargingOtaMLD = new MutableLiveData<>();
    private UpgradeModel upgradeModel;
    /**
     * Held in one field so the exact same observer instance can later be passed to removeObserver;
     * a fresh method reference each time would not match.
     */
    private final Observer<UpgradeModel.QueryOtaEvent> chargingOtaObserver = queryChargingOtaMLD::postValue;
    /**
     * Set to true once the charging-bin OTA query is issued and never reset here, so the query
     * runs at most once per instance.
     */
    private boolean isQueryStorehouseOta;
    private long refreshBatterTime;

    public MutableLiveData<BluetoothDevice> storehouseDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeNameMLD = new MutableLiveData<>();

    /**
     * observeForever has no lifecycle owner, so any observer on a previous UpgradeModel is removed
     * first to avoid double delivery. The activity-scoped instance is then observed, and onCleared
     * removes the observer again.
     */
    public void initUpgradeModel(FragmentActivity activity) {
        if (upgradeModel != null) upgradeModel.otaFromChargingMLD.removeObserver(chargingOtaObserver);
        upgradeModel = new ViewModelProvider(activity, AppViewModelFactory.getInstance(activity.getApplication()))
                .get(UpgradeModel.class);
        upgradeModel.otaFromChargingMLD.observeForever(chargingOtaObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (upgradeModel != null) upgradeModel.otaFromChargingMLD.removeObserver(chargingOtaObserver);
    }

    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryChargingOtaMLD() {
        return queryChargingOtaMLD;
    }

    public HNSSEHomeViewModel(Application application, MyRepository model) {
        super(application, model);
        // Failures while resolving the name are swallowed so construction always finishes.
        try {
            getName();
        } catch (Exception ignored) {
        }
        if (mD12Manager == null) return;
        hesseDevice = mD12Manager.getD12Device();
        // Field initializers run before this body, so both callback fields already hold their
        // objects here.
        if (mOnWatchCallback != null) {
            mD12Manager.registerOnWatchCallback(mOnWatchCallback);
        }
        // With no device in use, the RCSP event callback is not added and hesseDeviceMLD is not
        // posted. This instance then gets no connection events.
        if (mRCSPController == null || mRCSPController.getUsingDevice() == null)
            return;
        mRCSPController.addBTRcspEventCallback(mBTRcspEventCallback);
        hesseDeviceMLD.postValue(hesseDevice);
    }


    /**
     * 同步仓的数据
     */
    public void syncStorehouse() {
        // Precondition: the bin must exist and be connected, otherwise nothing is synced.
        if (hesseDevice.getStorehouseDevice() == null) return;
        if (!hesseDevice.isStorehouseConnected()) return;
        // Clearing the shared notification makes requestDevicePower build a fresh ADVInfoResponse
        // instead of reusing stale fields. This uses setValue, so it must run on the main thread.
        dataNotificationMLD.setValue(null);
        if (!MusicPresenter.getInstance().isSdCardExists()) {
            MusicPresenter.getInstance().isOnLine();
        }
        D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleStorehouseIsOta());
        requestDevicePower();
        DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(hesseDevice.getStorehouseDevice());
        String storehouseAddress = "";
        // An empty bin address leaves the cached address unchanged.
        if (!hesseDevice.getStorehouseDevice().getAddress().isEmpty()) {
            storehouseAddress = hesseDevice.getStorehouseDevice().getAddress();
            CacheUtil.setDeviceAddress(storehouseAddress);
        }

        // The database row is written only when RCSP already has device info for the bin.
        if (deviceInfo != null) {
            if (hesseCommonDevice == null) {
                hesseCommonDevice = DbHelper.getInstance().getCommonDeviceDao()
                        .getDeviceByAddress(hesseDevice.getStorehouseDevice().getAddress());
            }
            // A null Bluetooth name is stored as the "not acquired" string resource.
            String deviceName = hesseDevice.getStorehouseDevice().getName() == null ?
                    BaseApplication.getInstance().getString(R.string.not_acquired) :
                    hesseDevice.getStorehouseDevice().getName();
            if (hesseCommonDevice == null) {
                // New rows get the bin address, the constant 5, the resolved name and the
                // headset's pid/vid. hesseCommonDevice is not set here, so the next sync looks the
                // row up again.
                DbHelper.getInstance().getCommonDeviceDao()
                        .insertDevice(new CommonDevice(hesseDevice.getStorehouseDevice().getAddress(),
                                5, deviceName, hesseDevice.getPid(), hesseDevice.getVid()));
            } else {
                hesseCommonDevice.setName(deviceName);
                DbHelper.getInstance().getCommonDeviceDao().updateDevice(hesseCommonDevice);
            }

        }
    }

    public void switchToHeadsetEdrDevice(long delay) {
        KLog.d("switchToHeadsetEdrDevice");
        final D12Device d12 = D12Manager.getInstance().getD12Device();
        // No-op unless the headset EDR link is connected and not already the using device; the
        // delay is handed to MultiDeviceManager.
        if (d12.getHeadsetEdrDevice() != null && d12.isHeadsetEdrConnected()) {
            if (BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), d12.getHeadsetEdrDevice()))
                return;
            MultiDeviceManager.getInstance().switchUsingDevice(d12.getHeadsetEdrDevice(), delay);
        }
    }

    public void switchToStorehouseDevice(long delay) {
        KLog.d("switchToStorehouseDevice");
        final D12Device d12 = D12Manager.getInstance().getD12Device();
        // Same guard as switchToHeadsetEdrDevice, applied to the bin.
        if (d12.getStorehouseDevice() != null && d12.isStorehouseConnected()) {
            if (BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), d12.getStorehouseDevice()))
                return;
            MultiDeviceManager.getInstance().switchUsingDevice(d12.getStorehouseDevice(), delay);
        }
    }

    public void updateDeviceADVInfo() {
        final BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        // The bin is posted only while the using device is a D12 or HNSSE device and the bin is
        // known.
        if ((D12Manager.getInstance().isD12Device(usingDevice) || D12Manager.getInstance().isHNSSEDevice(usingDevice))) {
            final BluetoothDevice device = D12Manager.getInstance().getD12Device().getStorehouseDevice();
            if (null != device) {
                storehouseDeviceMLD.postValue(device);
            }
        }
    }

    /**
     * 获取设备名称
     */
    public void getName() {
        BluetoothDevice mConnectedDevice = mRCSPController.getUsingDevice();
        if (mConnectedDevice == null) return;
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mConnectedDevice.getAddress());
        // Resolution order: the database name, or "?" if that row has a null name; otherwise the
        // Bluetooth name, or a single space if that is null or empty.
        usingDeviceName = commonDevice == null ?
                (mConnectedDevice.getName() == null || mConnectedDevice.getName().isEmpty() ? " " : mConnectedDevice.getName()) :
                (commonDevice.getName() == null ? "?" : commonDevice.getName());
    }

    /**
     * 获取颜色
     */
    public void getBindColor(String mac, int type, int style) {
        DeviceColorBean deviceColor = new DeviceColorBean(mac, type, style);
        // Bound to the lifecycle provider so the request is disposed with it. On success the
        // requested mac is stamped onto the result; on error null is posted so observers can tell
        // it failed.
        model.getBindColor(deviceColor)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<BindColorBean>() {
                    @Override
                    public void onNext(BindColorBean bind) {
                        super.onNext(bind);
                        bind.setMac(mac);
                        bindColorInfoMLD.postValue(bind);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bindColorInfoMLD.postValue(null);
                    }
                });
    }

    public String getStorehouseBatteryString() {
        // For example, 0 gives "--" and 85 gives "85%"; Locale.CHINA fixes the number format
        // regardless of device locale.
        if (storehouseBattery == 0)
            return "--";
        else
            return String.format(Locale.CHINA, "%d%%", storehouseBattery);
    }

    public String getUsingDeviceName() {
        // getName stores " " for a blank Bluetooth name, which is not empty, so that case shows a
        // space rather than this fallback.
        return usingDeviceName == null || usingDeviceName.isEmpty() ? "Heylink Audio" : usingDeviceName;
    }

    public D12Device getHesseDevice() {
        return hesseDevice;
    }

    /**
     * 是否显示电量信息，未获取到配置时默认显示
     */
    public boolean isShowElectric(AllDeviceConfigBean allDeviceConfigBean) {
        // A null config shows battery by default. Otherwise only a show value of 1 counts, so a
        // new-format config without an electric entry keeps -1 and hides it.
        if (allDeviceConfigBean == null) {
            return true;
        }
        int show = -1;
        if (allDeviceConfigBean.isNewConfigBean()) {
            DeviceConfigBeanNew deviceConfigBean = allDeviceConfigBean.getDeviceConfigBeanNew();
            if (deviceConfigBean != null && deviceConfigBean.getElectric() != null) {
                show = deviceConfigBean.getElectric().getShow();
            }
        } else {
            DeviceConfigBean configBean = allDeviceConfigBean.getDeviceConfigBean();
            if (configBean != null) {
                show = configBean.getElectric();
            }
        }
        return show == 1;
    }

    /**
     * 是否显示本地音乐
     */
    public boolean isShowMusic(AllDeviceConfigBean allDeviceConfigBean) {
        // Unlike isShowElectric, a null config hides music, and old-format configs always hide it
        // because only the new format carries the flag.
        int show = -1;
        if (allDeviceConfigBean != null) {
            if (allDeviceConfigBean.isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBean = allDeviceConfigBean.getDeviceConfigBeanNew();
                if (deviceConfigBean != null && deviceConfigBean.getLocalMusic() != null) {
                    show = deviceConfigBean.getLocalMusic().getShow();
                }
            }

        }
        return show == 1;
    }

    public int getStorehouseBattery() {
        return storehouseBattery;
    }

    public MutableLiveData<DeviceBatteryInfo> getConnectEarbudsBatteryInfo() {
        return model.connectEarbudsBatteryInfo;
    }

    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mRCSPController.getDeviceInfo(device);
    }

    public String getDeviceFirmwareVersions(Context context) {
        // Returns "" when there is no bin or RCSP has no info for it; otherwise the version name
        // is formatted into the format_version resource.
        if (hesseDevice != null && hesseDevice.getStorehouseDevice() != null) {
            if (RCSPController.getInstance().getDeviceInfo(hesseDevice.getStorehouseDevice()) != null) {
                DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(hesseDevice.getStorehouseDevice());
                return String.format(Locale.getDefault(), context.getString(R.string.format_version), deviceInfo.getVersionName());
            }
        }
        return "";
    }

    public BluetoothDevice getUsingDevice() {
        return mRCSPController.getUsingDevice();
    }

    public void requestDevicePower() {
        final BluetoothDevice device = hesseDevice.getStorehouseDevice();
        DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(device);
        // Without device info for the bin, nothing is updated and no OTA check is scheduled.
        if (deviceInfo != null) {
            storehouseBattery = RCSPController.getInstance().getDeviceInfo(hesseDevice.getStorehouseDevice()).getQuantity();
            // The reading is mirrored into D12Manager so other code sees the same bin battery.
            D12Manager.getInstance().setChargingBattery(storehouseBattery);
            KLog.d(TAG, "仓-当前电量 -> " + storehouseBattery);
            ADVInfoResponse dataNotification = dataNotificationMLD.getValue();
            if (dataNotification == null) {
                dataNotification = new ADVInfoResponse();
            }
            dataNotification.setChargingBinQuantity(storehouseBattery);
            // setValue on the shared notification requires the main thread; the watch callback
            // below uses postValue instead.
            dataNotificationMLD.setValue(dataNotification);
            delayQueryChargingOtaMsg(deviceInfo);
        }
    }

    public void delayQueryChargingOtaMsg(DeviceInfo deviceInfo) {
        // Runs 2000 ms later and reads the bin flag from CustomCmdParsesHelper at that point. If
        // no parsed bin data exists yet, it gives up without retrying.
        HandlerHelper.postDelayed(() -> {
            if (CustomCmdParsesHelper.getCommonStorehouse() == null) return;
            boolean isFirmwareOta = CustomCmdParsesHelper.getCommonStorehouse().isOta();
            boolean isServiceOta = isOtaFromServer();
            KLog.d("OTA提醒-仓", "固件允许OTA : " + isFirmwareOta);
            KLog.d("OTA提醒-仓", "后台允许OTA : " + isServiceOta);
            // All of these must hold: an UpgradeModel is set by initUpgradeModel, no query has
            // been issued yet, firmware allows OTA and the server config's binOta is 1.
            if (upgradeModel != null && !isQueryStorehouseOta &&
                    isFirmwareOta && isServiceOta) {
                isQueryStorehouseOta = true;
                upgradeModel.queryChargingOtaMsg(deviceInfo);
            }
        }, 2000L);
    }

    public void setSdCardIsOnline(boolean sdCardIsOnline) {
        this.sdCardIsOnline = sdCardIsOnline;
    }


    public void postDelayedToSyncStorehouse(long delayMillis) {
        // The delay gives the connection time to settle; onConnection uses 100 ms.
        HandlerHelper.postDelayed(this::syncStorehouse, delayMillis);
    }

    public void release() {
        // Unregisters both callbacks added in the constructor and releases the music presenter
        // singleton.
        hesseCommonDevice = null;
        mRCSPController.removeBTRcspEventCallback(mBTRcspEventCallback);
        mD12Manager.unregisterOnWatchCallback(mOnWatchCallback);
        MusicPresenter.getInstance().release();
    }

    /**
     * The device argument is not checked, so every power report from D12Manager is stored as the
     * bin battery. postValue lets this run off the main thread.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {

        @Override
        public void onDevicePower(BluetoothDevice device, BatteryInfo batteryInfo) {
            super.onDevicePower(device, batteryInfo);
            storehouseBattery = batteryInfo.getBattery();
            D12Manager.getInstance().setChargingBattery(storehouseBattery);
            KLog.d(TAG, "仓-实时电量 -> " + storehouseBattery);
            ADVInfoResponse dataNotification = dataNotificationMLD.getValue();
            if (dataNotification == null) {
                dataNotification = new ADVInfoResponse();
            }
            dataNotification.setChargingBinQuantity(storehouseBattery);
            dataNotificationMLD.postValue(dataNotification);
            KLog.d("changeStorehouseDeviceName mOnWatchCallback");
        }
    };

    private final BTRcspEventCallback mBTRcspEventCallback = new BTRcspEventCallback() {

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            // setValue here means bond events must arrive on the main thread.
            mBoundDataMLD.setValue(new DeviceConnectionData(device, status));
            KLog.d("changeStorehouseDeviceName onBondStatus device = " + device.getAddress());
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            super.onSwitchConnectedDevice(device);
            // The name is re-resolved because the using device changed.
            getName();
            KLog.d("changeStorehouseDeviceName onSwitchConnectedDevice device = " + device.getAddress());
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Refreshed first so the comparisons below use the manager's current device pair.
            hesseDevice = mD12Manager.getD12Device();
            KLog.d("changeStorehouseDeviceName status = " + status + ", currentDevice = " + device.getAddress());
            switch (status) {
                case 1:
                    // 连接成功
                    if (BluetoothUtil.deviceEquals(device, hesseDevice.getStorehouseDevice())) {
                        getName();
                        hesseDeviceMLD.postValue(hesseDevice);
                        deviceDisconnectMLD.postValue(5);
                        postDelayedToSyncStorehouse(100L);
                    } else if (BluetoothUtil.deviceEquals(device, hesseDevice.getHeadsetEdrDevice()))
                        switchToHeadsetEdrDevice(50L);
                    break;
                case 3:
                    deviceDisconnectMLD.postValue(6);
                    break;
                // Status values other than 0 to 3 are ignored.
                case 0:
                case 2:
                    // 断开或连接失败
                    deviceDisconnectMLD.postValue(1);
                    // If the headset's BLE address is known, that link is disconnected too. The
                    // lost device's address is then queued with TimingRollbackManager and a scan
                    // is started.
                    if (hesseDevice.getHeadsetBleMacAddress() != null) {
                        BluetoothDevice mBluetoothDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(hesseDevice.getHeadsetBleMacAddress());
                        RCSPController.getInstance().disconnectDevice(mBluetoothDevice);
                    }
                    TimingRollbackManager.getInstance().addScanMac(device.getAddress());
                    TimingRollbackManager.getInstance().startScan(getApplication());
                    break;
            }
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg devBroadcastMsg) {
            super.onDeviceBroadcast(device, devBroadcastMsg);
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
            super.onShowDialog(device, bleScanMessage);
        }
    };

    /**
     * 开启屏保页面
     */
    public void intentScreensaver(Context context, String fragmentTag) {
        final BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        // The two cases differ only in device type: each needs the using device to be that type
        // and the bin to be present and connected.
        boolean isD12WatchSam = D12Manager.getInstance().isD12Device(device) && D12Manager.getInstance().getD12Device().getStorehouseDevice() != null &&
                D12Manager.getInstance().getD12Device().isStorehouseConnected();
        boolean isHNSSESam = D12Manager.getInstance().isHNSSEDevice(device) && D12Manager.getInstance().getD12Device().getStorehouseDevice() != null &&
                D12Manager.getInstance().getD12Device().isStorehouseConnected();
        if (isD12WatchSam) {
            // If the bin is not the using device, the switch and page launch run together after 50
            // ms; otherwise the page opens at once. Other device types open nothing.
            if (!BluetoothUtil.deviceEquals(device, D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
                HandlerHelper.postDelayed(() -> {
                    D12Manager.getInstance().switchConnectedDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice());
                    ContentActivity.startContentActivity(context, fragmentTag);
                }, 50L);
            } else {
                ContentActivity.startContentActivity(context, fragmentTag);
            }
        } else if (isHNSSESam) {
            ContentActivity.startContentActivity(context, fragmentTag);
        }
    }

    /**
     * 连接另一台设备
     */
    public void connectAnotherDevice() {
        KLog.d(TAG, "-- Start connect another device --");
        // Sends the command assembled from the arguments 240 and 2 to the bin through D12Manager.
        D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleMacAddressCmd(240, 2));
    }

    public void changeStorehouseDeviceName(String name) {
        CustomCmd customCmd = (CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleDeviceName(name));
        BluetoothDevice bluetoothDevice = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        // The local database name is saved before the command is sent, so it changes even if the
        // device rejects the rename.
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(bluetoothDevice.getAddress());
        device.setName(name);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(device);
        KLog.d("changeStorehouseDeviceName start");
        RCSPController.getInstance().sendRcspCommand(bluetoothDevice, customCmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase resultCmd) {
                // A non-zero status is a failure: 2 gets the name-too-long message and any other
                // value the generic one. On success the bin is disconnected, and changeNameMLD
                // only ever receives false.
                if (resultCmd.getStatus() != 0) {
                    changeNameMLD.postValue(false);
                    String errorMsg = getApplication().getString(R.string.device_name_failure);
                    if (resultCmd.getStatus() == 2) {
                        errorMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                    }
                    BaseError error = new BaseError(resultCmd.getStatus(), errorMsg);
                    error.setOpCode(192);
                    ToastUtils.showShort(error.getMessage());
                } else {
                    KLog.d("changeStorehouseDeviceName success");
                    if (RCSPController.getInstance().isDeviceConnected(device)) {
                        RCSPController.getInstance().disconnectDevice(device);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                changeNameMLD.postValue(false);
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    /**
     * 服务器配置是否允许OTA
     */
    private boolean isOtaFromServer() {
        // Reads the repository's current config with the same old/new format split as
        // isShowElectric, but a missing config means no OTA.
        int binOta = -1;
        AllDeviceConfigBean configBean = model.connectedDeviceConfigMLD.getValue();
        if (configBean != null) {
            if (configBean.isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBean = configBean.getDeviceConfigBeanNew();
                if (deviceConfigBean != null && deviceConfigBean.getBinOta() != null) {
                    binOta = deviceConfigBean.getBinOta().getShow();
                }
            } else {
                DeviceConfigBean deviceConfigBean = configBean.getDeviceConfigBean();
                if (deviceConfigBean != null) {
                    binOta = deviceConfigBean.getBinOta();
                }
            }
        }
        return binOta == 1;
    }

}
