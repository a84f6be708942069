/*
 * Drives the home screen when no device is in use. It turns stored history devices into display
 * records with live connection states, decides whether to start an automatic reconnect scan, and
 * connects to a scanned BLE device whose address matches a history entry. A manual history
 * reconnect sets reconnectRecord and a 30-second timeout on the main-thread handler. Whichever
 * comes first, the RCSP connection callback or the timeout, posts one success or failure status
 * and clears the record. reConnectDevice must run before matchingHistoryDevice, because it fills
 * the address list the matcher checks; the event callback is registered in the constructor and
 * removed in onCleared.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.DeviceStatus;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AdvertisementBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.EarphoneHistoryConnectStatus;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.VipTypeBean;
import dhf.lib.base.bus.event.SingleLiveEvent;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.task.ResourceAsyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BluetoothHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoneDeviceViewModel extends MyBaseViewModel {
    /**
     * Cached RCSP controller singleton, used for connection queries and connect requests and for
     * registering the event callback.
     */
    private final RCSPController mRCSPController;
    /**
     * LiveData of the stored history devices, read from the local database in the constructor;
     * convertDeviceHistoryRecordByLocal turns its lists into display records.
     */
    public final LiveData<List<CommonDevice>> mHistoryRecordListMLD;
    /**
     * Receives one status per manual history reconnect: connect status 1 on success, or 0 with a
     * code and message on failure.
     */
    public final MutableLiveData<EarphoneHistoryConnectStatus> mHistoryConnectStatusMLD;
    /**
     * true asks the UI to start the reconnect scan, posted 50 ms after reConnectDevice finds
     * nothing connected or connecting; false is posted when a device is already connected or a
     * history device has just been matched.
     */
    public final MutableLiveData<Boolean> callbackScanMDL = new MutableLiveData<>();
    public final MutableLiveData<List<MenuBean>> menuBeanMDL;
    //获取广告标题列表
    public final MutableLiveData<List<AdvertisementBean>> advertisementBeanMDL = new MutableLiveData<>();
    /**
     * Holds classic Bluetooth devices that getBluetoothSppDevice finds connected at system level.
     */
    public final MutableLiveData<BluetoothDevice> mSppDeviceMLD = new MutableLiveData<>();

    public static final MutableLiveData<Boolean> mHistoryboole=new MutableLiveData<>();

    public static MutableLiveData<Boolean> getmHistoryboole() {
        return mHistoryboole;
    }

    /**
     * Every RCSP onConnection event is forwarded here as device plus status, whether or not it
     * belongs to a pending reconnect.
     */
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD;

    public final MutableLiveData<List<String>> mUnBundleDeviceMLD;
    public final SingleLiveEvent<Boolean> mRemoveResultMLD;
    public MutableLiveData<VipTypeBean> mVipTypeMLD;

    /**
     * Identifier of the reconnect timeout message; setReconnectHistory sends it, and a matching
     * connection event that arrives first cancels it.
     */
    private final int MSG_RECONNECT_HISTORY_TIMEOUT = 0x07f2;
    /**
     * History device of the pending manual reconnect; null when none is pending, and reset to null
     * once its outcome has been posted.
     */
    private HistoryDevice reconnectRecord;
    /**
     * Last device passed to loadResource, kept even when no resource loading starts.
     */
    private ScanDevice connectScanDevice;
    private final Handler mUIHandler;
    private final HashMap<String, HistoryDevice> reconnectRecordMap;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * 待回连的历史设备地址
     */
    private List<String> commonDevicesMac;

    /**
     * Builds one HistoryDevice per stored entry, in the same order. Only device types 2, 5 and 1
     * get a live state from getHistoryDeviceState (2 connected, 1 connecting, 0 neither); any
     * other type is shown as 0. A null or empty input returns a new empty list.
     */
    public List<HistoryDevice> convertDeviceHistoryRecordByLocal(List<CommonDevice> deviceList) {
        if (null == deviceList || deviceList.isEmpty())
            return new ArrayList<>();
        List<HistoryDevice> historyDeviceArrayList = new ArrayList<>();
        for (CommonDevice device : deviceList) {
            HistoryDevice record = new HistoryDevice(device);
            if (device.getDevType() == 2 || device.getDevType()==5 || device.getDevType()==1) {
                record.setState(getHistoryDeviceState(device.getAddress()));
            } else {
                record.setState(0);
            }
            historyDeviceArrayList.add(record);
        }
        return historyDeviceArrayList;
    }

    public NoneDeviceViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);
        mRCSPController = RCSPController.getInstance();
        mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
        //通知Activity有历史设备进行连接了
        mHistoryConnectStatusMLD = new MutableLiveData<>();
        menuBeanMDL = model.menuBeanMDL;
        // Uses the main looper, so the timeout runs on the same thread as the connection callback,
        // which also reads and clears reconnectRecord.
        mUIHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The timeout fired before any matching connection event, so the outcome is
                // decided from the current link state, checked under both the direct and the
                // mapped address.
                if (MSG_RECONNECT_HISTORY_TIMEOUT == msg.what) {
                    BluetoothDevice device = BluetoothUtil.getRemoteDevice(reconnectRecord.getDevice().getAddress());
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
        btEventCallback = new BTRcspEventCallback() {
            @Override
            public void onConnection(BluetoothDevice device, int status) {
                // A pending timeout means a manual reconnect is still waiting for its result.
                // Status 1 reports success and 0 reports failure, and each cancels the timeout so
                // the result is posted once; other status values leave the timeout to decide.
                if (mUIHandler.hasMessages(MSG_RECONNECT_HISTORY_TIMEOUT)) {
                    if (reconnectRecord != null && BluetoothUtil.deviceEquals(BluetoothUtil.getRemoteDevice(reconnectRecord.getDevice().getAddress()), device)) {
                        if (status == 1) {
                            callbackReconnectHistorySuccess();
                            mUIHandler.removeMessages(MSG_RECONNECT_HISTORY_TIMEOUT);
                        } else if (status == 0) {
                            callbackReconnectHistoryFailure();
                            mUIHandler.removeMessages(MSG_RECONNECT_HISTORY_TIMEOUT);
                        }
                    }
                }
                // Uses setValue rather than postValue, so this must run on the main thread; it
                // runs for every device, not only the reconnect target.
                mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
            }

            @Override
            public void onMandatoryUpgrade(BluetoothDevice device) {
                super.onMandatoryUpgrade(device);
                KLog.d("onMandatoryUpgrade", "设备需要升级");
            }

            @Override
            public void onBondStatus(BluetoothDevice device, int status) {
            }

            @Override
            public void onSwitchConnectedDevice(BluetoothDevice device) {
            }
        };
        // Assigned before the callback is registered below, so an early onConnection event never
        // finds this field null.
        mConnectionDataMLD = new MutableLiveData<>();
        mUnBundleDeviceMLD = model.unBundleDeviceMLD;
        mRCSPController.addBTRcspEventCallback(btEventCallback);
        reconnectRecordMap = new HashMap<>(2);
        mRemoveResultMLD = model.removeResultMLD;
        D12Manager.getInstance().getHeadphonesWithScreenDevices();
        mVipTypeMLD=model.mVipTypeMLD;
    }


    private final BTRcspEventCallback btEventCallback;

    /**
     * A device counts as connected if the controller reports it connected either under its own
     * address or under the address the Bluetooth manager maps it to.
     */
    public boolean isConnectedDevice(BluetoothDevice device) {
        if (device == null) return false;
        boolean connected = mRCSPController.isDeviceConnected(device);
        if (!connected) {
            // 再按映射地址检查一次
            BluetoothDevice mappedDevice = com.jieli.bluetooth.utils.BluetoothUtil.getRemoteDevice(
                    mRCSPController.getBluetoothManager().getMappedDeviceAddress(device.getAddress()));
            connected = mRCSPController.isDeviceConnected(mappedDevice);
        }
        return connected;
    }

    /**
     * Reports whether the controller has any connected device, not whether a connection is in
     * progress.
     */
    public boolean isConnectingDevice() {
        return mRCSPController.isDeviceConnected();
    }

    /**
     * True only when the address is well-formed, a connection attempt is in progress and that
     * attempt's device has exactly this address; a null or malformed address returns false before
     * the controller is queried.
     */
    public boolean isConnectingDevice(String macAddress) {
        return BluetoothAdapter.checkBluetoothAddress(macAddress) &&
                mRCSPController.getBtOperation().getConnectingDevice() != null &&
                macAddress.equals(mRCSPController.getBtOperation().getConnectingDevice().getAddress());
    }

    /**
     * Returns 2 when connected, 1 when a connection to this address is in progress, and otherwise
     * 0. Connected is checked first, so a device that matches both yields 2; an address that gives
     * no device yields 0.
     */
    public int getHistoryDeviceState(String address) {
        BluetoothDevice device = com.jieli.bluetooth.utils.BluetoothUtil.getRemoteDevice(address);
        if (device == null) return 0;
        int state = 0;
        if (isConnectedDevice(device)) {
            state = 2;
        } else if (isConnectingDevice(device.getAddress())) {
            state = 1;
        }
        return state;
    }

    /**
     * Starts the 30-second (30 * 1000 ms) timeout for this reconnect. Calling again replaces the
     * record and restarts the timer instead of stacking messages. Call it before starting the
     * connection, so that an early callback finds the record and the pending timeout.
     */
    public void setReconnectHistory(HistoryDevice record) {
        reconnectRecord = record;
        mUIHandler.removeMessages(MSG_RECONNECT_HISTORY_TIMEOUT);
        mUIHandler.sendEmptyMessageDelayed(MSG_RECONNECT_HISTORY_TIMEOUT, 30 * 1000);
    }

    public HistoryDevice getReconnectRecord() {
        return reconnectRecord;
    }

    public HashMap<String, HistoryDevice> getReconnectRecordMap() {
        return reconnectRecordMap;
    }

    /**
     * Fires three attempts at the same address: a controller connect, an SPP connect and a BR/EDR
     * profile connect, logging the last two results as "ret:<spp>,start:<profiles>". It sets no
     * timeout; pair it with setReconnectHistory to get a status.
     */
    public void reconnectHistory(HistoryDevice record) {
        if (null == record) return;
        mRCSPController.connectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
        StringBuffer sb = new StringBuffer();
        sb.append("ret:").append(RCSPController.getInstance().getBtOperation().connectSPPDevice(
                BluetoothUtil.getRemoteDevice(record.getDevice().getAddress())));
        sb.append(",start:").append(RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(
                BluetoothUtil.getRemoteDevice(record.getDevice().getAddress())));
        KLog.d("reconnectHistory", sb.toString());
    }

    /**
     * 第二次连接色彩设备
     *
     * @param record 连接设备
     */
    public void reconnectColorHistory(HistoryDevice record) {
        // Connects through the OTA address when the stored record has one, and otherwise through
        // the normal address.
        if (null == record) return;

        if (TextUtils.isEmpty(record.getDevice().getOtaAddress()))
            mRCSPController.connectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
        else mRCSPController.connectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getOtaAddress()));
    }

    /**
     * Makes the same three connect attempts as the record variant, after first initialising the
     * D12 headset with this address; a null address does nothing.
     */
    public void reconnectHistory(String address) {
        if (null == address) return;
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(address);
        D12Manager.getInstance().getD12Device().initHeadset("00:00:00:00:00:00",null, address, device);
        mRCSPController.connectDevice(device);
        RCSPController.getInstance().getBtOperation().connectSPPDevice(device);
        RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(BluetoothUtil.getRemoteDevice(address));
    }

    /**
     * A single shared instance, so reConnectDevice can cancel a pending scan request before
     * scheduling a new one.
     */
    private final Runnable delayedReconnectRunnable = () -> callbackScanMDL.postValue(true);

    /**
     * Pending 3-second retry from reConnectDevice, kept so a newer retry or onCleared can cancel
     * it.
     */
    private Runnable delayedRetryRunnable;

    /**
     * Rebuilds the reconnect address list and, when isReconnect is true, decides whether to scan.
     * A null list only caches the unbound addresses and returns, leaving the previous list in
     * place. Example: history [A, B, C] with B recorded as unbound gives [A, C]. Then a connected
     * device posts false, a connection in progress retries in 3 s with the same list, and
     * otherwise true is posted after 50 ms.
     */
    public void reConnectDevice(boolean isReconnect, List<CommonDevice> commonDeviceList, List<String> unBundleDeviceMac) {
        if (null == commonDeviceList) {
            if (null != unBundleDeviceMac && !unBundleDeviceMac.isEmpty()) {
                for (int i = 0; i < unBundleDeviceMac.size(); i++) {
                    String address = unBundleDeviceMac.get(i);
                    KLog.w("回连设备", "解绑设备-结束重连事件-" + address);
                    BluetoothHelper.getInstance().cacheUnBundleDeviceSet(address);
                }
            } else {
                KLog.w("回连设备", "没有历史设备-结束重连事件");
            }
            return;
        }

        // Cancels a scan request from an earlier call, so repeated calls leave at most one
        // pending.
        HandlerHelper.removeCallbacks(delayedReconnectRunnable);
        //不能重连的设备，则不做操作
        if (null == commonDevicesMac) commonDevicesMac = new ArrayList<>();
        commonDevicesMac.clear();
        for (CommonDevice entity : commonDeviceList) {
            commonDevicesMac.add(entity.getAddress());
        }
        // List.remove drops one occurrence per unbound address, so an address stored twice in
        // history would remain once.
        if (BluetoothHelper.getInstance().getUnBundleDeviceMac() != null) {
            for (String unbundledMac : BluetoothHelper.getInstance().getUnBundleDeviceMac()) {
                commonDevicesMac.remove(unbundledMac);
            }
        }
        KLog.d("回连设备", "移除Runnable" + commonDevicesMac.size());

        //正在使用的设备，不重连、不弹窗
        if (isReconnect) {
            if (RCSPController.getInstance().isDeviceConnected()) {
                KLog.w("回连设备", "已连接上设备-结束重连事件");
                callbackScanMDL.postValue(false);
            } else if (RCSPController.getInstance().isConnecting()) {
                KLog.d("回连设备", "正在连接设备-延时再执行重连");
                if (delayedRetryRunnable != null) HandlerHelper.removeCallbacks(delayedRetryRunnable);
                // The retry passes null for the unbound list; that list is read only when the
                // history list is null, so the retry behaves the same.
                delayedRetryRunnable = () -> reConnectDevice(true, commonDeviceList, null);
                HandlerHelper.postDelayed(delayedRetryRunnable, 3000);
            } else {
                KLog.d("回连设备", "未连接设备-开始重连事件");
                HandlerHelper.postDelayed(delayedReconnectRunnable, 50);
            }
        }
    }

    /**
     * 连接回调失败
     */
    private void callbackReconnectHistoryFailure() {
        // The default failure uses code 10 and a fixed English message.
        callbackReconnectHistoryFailure(10, "connect device failed.");
    }

    private void callbackReconnectHistoryFailure(int code, String message) {
        // Does nothing when no reconnect is pending, so a late timeout or callback cannot report a
        // second time; otherwise it posts failure status 0 and clears the record.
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
     * 连接回调成功
     */
    private void callbackReconnectHistorySuccess() {
        // Does nothing when no reconnect is pending; otherwise it posts status 1 and clears the
        // record, so the timeout finds nothing left to report.
        if (null == reconnectRecord) return;
        EarphoneHistoryConnectStatus status = new EarphoneHistoryConnectStatus();
        status.setConnectStatus(1);
        status.setRecord(reconnectRecord);
        mHistoryConnectStatusMLD.postValue(status);
        reconnectRecord = null;
    }

    public boolean isConnecting() {
        return RCSPController.getInstance().isConnecting();
    }

    /**
     * 匹配历史设备
     * 满足条件的就尝试连接
     *
     * @param bleScanMessage 扫描到的BLE设备广播数据
     */
    public void matchingHistoryDevice(final Context context, BluetoothDevice bluetoothDevice, final BleScanMessage bleScanMessage) {
        // Returns at once until reConnectDevice has filled the address list. The scan data first
        // goes through SuoAiUtils, which returns a replacement message or null. For device types 5
        // and 1, the scanned device's own address takes the place of the EDR address. The lookup
        // key is the replacement's EDR address when there is one, and otherwise edrAddress.
        // Example: type 1 with no replacement looks up the BLE address; the same type with a
        // replacement looks up the replacement's EDR address.
        if (null == commonDevicesMac || commonDevicesMac.isEmpty())
            return;
        BleScanMessage message = SuoAiUtils.isFilterBleDevice(bleScanMessage.getRawData());
        BleScanMessage bleMessage;
        if (null == message) {
            bleMessage = bleScanMessage;
        } else {
            bleMessage = message;
        }
        String edrAddress = bleMessage.getEdrAddr();
        if (bleMessage.getDeviceType() == 5 || bleMessage.getDeviceType() == 1) {
            edrAddress = bluetoothDevice.getAddress();
            KLog.w("回连设备", "正在连接设备-带屏仓-仓设备 " + edrAddress);
        }
        String address= null==message ? edrAddress : message.getEdrAddr();
        if (this.commonDevicesMac.contains(address)) {
            KLog.w("回连设备", "正在连接设备-执行重连的设备 - pid-vid : " + bleMessage.getPid() + "-" + bleMessage.getUid() + ", name-" + bluetoothDevice.getName() + ", ble-" + bluetoothDevice.getAddress() + ", edr-" + bleMessage.getEdrAddr());
            // Posts false to the scan flag first. The connect itself runs 300 ms later, after
            // D12Manager is told whether the PID/UID pair is an HNSSE device or a
            // headphones-with-screen device.
            callbackScanMDL.postValue(false);
            HandlerHelper.postDelayed(() -> {
                KLog.w("回连设备", "正在连接设备-执行重连");
                if (BTRcspHelper.isHNSSE(bleMessage))
                    D12Manager.getInstance().isHNSSEDevice(true, bleMessage.getPid(), bleMessage.getUid());
                else
                    D12Manager.getInstance().isHeadphonesWithScreenDevice(true, bleMessage.getPid(), bleMessage.getUid());
                BTRcspHelper.connectDeviceByMessage(mRCSPController, context, bluetoothDevice, bleMessage);
            }, 300);
        }
    }

    /**
     * 缓存ADV信息
     * @param address BT 地址
     * @return ADV信息
     */
    public ADVInfoResponse getAdvInfo(String address) {
        // Returns null when no status is cached for this address.
        DeviceStatus status = DeviceStatusManager.getInstance().getDeviceStatus(address);
        return status == null ? null : status.getADVInfo();
    }

    private boolean isLoadResource;

    /**
     * 加载资源（第一次连接）
     */
    public void loadResource(Context context, ScanDevice device, ResourceAsyncTaskManager.ResourceAsyncTaskListener listener) {
        // Stored before any check, so getConnectScanDevice returns it even when nothing is loaded.
        connectScanDevice = device;
        // Only manufacturer 1 loads resources; for any other value the method ends without calling
        // the listener.
        if (device.getManufacturers() == 1) {
            String address = device.getDevice().getAddress();
            int pid = device.getBleScanMessage().getPid();
            int vid = device.getBleScanMessage().getUid();
            if (NetworkUtil.isNetworkAvailable(context)) {
                // The flag is set before the request; only the failure path below clears it, and
                // the success path leaves it set.
                setLoadResource(true);
                KLog.d("资源加载", "执行资源预加载的设备 mac[" + address + "], PID-VID[" + pid + "-" + vid + "].");
                ProductPicHelper.getInstance().getProductPic(address, pid, vid,
                        new ProductPicHelper.HttpCallback<DevicePicBean>() {
                            @Override
                            public void onSuccess(DevicePicBean devicePicBean) {
                                ResourceAsyncTaskManager.getInstance().startLoadResource(devicePicBean, listener, pid, vid, address);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                KLog.d("资源加载", "获取图片异常 code: " + code + ", message: " + message);
                                setLoadResource(false);
                                listener.onFailed();
                            }
                        });
            } else {
                // With no network only a toast is shown; the loading flag and the listener are
                // left untouched.
                ToastUtils.showShort(context.getString(R.string.first_connection_network_error));
            }
        }
    }

    public ScanDevice getConnectScanDevice() {
        return connectScanDevice;
    }

    public void setLoadResource(boolean loadResource) {
        isLoadResource = loadResource;
    }

    public boolean isLoadResource() {
        return isLoadResource;
    }

    public void getAppMenuList() {
        // Fetches the menu list, bound to the view-model lifecycle; onNext only delegates to the
        // base observer, so nothing is posted to menuBeanMDL here.
        model.getAppMenuList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<ArrayList<MenuBean>>() {
                    @Override
                    public void onNext(ArrayList<MenuBean> value) {
                        super.onNext(value);
                    }
                });
    }
    //获取列表广告标题
    public void getActivitys() {
        // Uses the same pipeline as the menu request; each list received is posted to
        // advertisementBeanMDL.
        model.getActivitys()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<ArrayList<AdvertisementBean>>() {
                    @Override
                    public void onNext(ArrayList<AdvertisementBean> value) {
                        super.onNext(value);
                        advertisementBeanMDL.postValue(value);
                    }
                });
    }
    @Override
    protected void onCleared() {
        // Unregisters the RCSP callback so this view model gets no events after it is cleared, and
        // cancels a pending retry.
        super.onCleared();
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        if (delayedRetryRunnable != null) HandlerHelper.removeCallbacks(delayedRetryRunnable);
    }

    public void releaseExecutor() {
        // shutdownNow stops the single-thread executor, which accepts no tasks afterwards.
        executorService.shutdownNow();
    }

    /**
     * 获取系统连接上的经典蓝牙设备
     */
    public void getBluetoothSppDevice() {
        // Reads system state by reflection on hidden methods: getConnectionState on the adapter,
        // then isConnected on each bonded device. Bonded devices are checked only when the adapter
        // reports STATE_CONNECTED, and each connected one is posted to mSppDeviceMLD in turn. Any
        // exception, such as a missing hidden method or a denied call, is logged and ends the loop
        // without being rethrown.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMethod.setAccessible(true);
            int connectionState = (int) getConnectionStateMethod.invoke(adapter);
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {

                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                KLog.d("devices:" + devices.size());

                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);

                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected) {
                        // Posted through HandlerHelper as a runnable that sets the value, rather
                        // than being set directly from here.
                        HandlerHelper.post(DeviceConnectViewModel.SetValueRunnable.createRunnable(mSppDeviceMLD, device));
                    }
                }
            } else {
                KLog.d("Not connected");
            }
        } catch (Exception e) {
            KLog.e("Error getting connected Bluetooth devices" + e);
        }
    }
}
