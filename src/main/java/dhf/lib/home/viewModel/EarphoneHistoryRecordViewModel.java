/*
 * Drives reconnection and removal of devices from the connection history and reports progress to
 * the UI through LiveData. reconnectHistory stores the chosen history entry in one reused status
 * object, posts it, and routes the connection by product and device type. The controller's
 * connection callback later matches events against that entry and posts the updated status.
 * Headset and storehouse state comes from the D12Device captured at construction, and is combined
 * with the record from setHistory to decide which sections show. A timer posts a countdown once
 * per second, and release must be called to unregister the controller callback.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.EarphoneHistoryConnectStatus;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bus.event.SingleLiveEvent;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.UnBundlePresenter;
import dhf.lib.home.task.AsyncTaskManager;
import dhf.lib.home.task.BluetoothLogSyncTask;
import dhf.lib.home.utils.BTRcspHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EarphoneHistoryRecordViewModel extends MyBaseViewModel{

    private final RCSPController mRCSPController = RCSPController.getInstance();
    private final D12Manager mD12Manager = D12Manager.getInstance();
    /**
     * The device is taken once from D12Manager in the constructor, and all the connection queries
     * below delegate to this instance.
     */
    private volatile D12Device mD12Device;

    public final MutableLiveData<EarphoneHistoryConnectStatus> mHistoryConnectStatusMLD = new MutableLiveData<>();

    /**
     * Both single-event fields are taken from the repository, so removal results posted here reach
     * whoever observes the repository's fields.
     */
    public final SingleLiveEvent<Boolean> mRemoveResultMLD;

    public final MutableLiveData<BluetoothDevice> mRemoveDisconnetMLD = new MutableLiveData<>();
    public final MutableLiveData<Integer> mCountDownMLD = new MutableLiveData<>();
    private Timer mTimer;
    private int countDown;
    private boolean isTimerRunning;
    /**
     * One object is reused for every reconnect: each status change mutates it and posts the same
     * reference. The connection callback reads its record to know which device is being
     * reconnected.
     */
    private EarphoneHistoryConnectStatus reconnectStatus;
    /**
     * Set through setHistory. While it is null, the show checks fall back to live connection state
     * alone, and isHeadphonesWithScreen returns true.
     */
    HistoryDevice historyDeviceDev;

    public final SingleLiveEvent<List<String>> mUnBundleDeviceMLD;

    /**
     * 升级事件 是否来自耳机
     */
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> otaFromEarbudsMLD = new MutableLiveData<>();

    /**
     * 升级事件 是否来自耳仓
     */
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> otaFromChargingMLD = new MutableLiveData<>();
    public EarphoneHistoryRecordViewModel(Application application, MyRepository model) {
        super(application, model);
        // btEventCallback is assigned by its instance initializer before this constructor body
        // runs, even though it is declared below.
        mRCSPController.addBTRcspEventCallback(btEventCallback);

        mD12Device = mD12Manager.getD12Device();
        reconnectStatus = new EarphoneHistoryConnectStatus();

        mRemoveResultMLD = model.removeResultMLD;
        mUnBundleDeviceMLD = model.unBundleDeviceMLD;
    }

    public boolean allConnected(){
        return mD12Device.allConnected();
    }
    public boolean isStorehouseConnected() {
        return mD12Device.isStorehouseConnected();
    }

    public boolean isHeadsetConnected() {
        return mD12Device.isHeadsetConnected();
    }

    public boolean isHeadsetShow() {
        // The section shows when the headset is connected, or, if it is not, when the record's
        // device type is 2. With no record and no connection it is hidden.
        if (!isHeadsetConnected()) {
            if (historyDeviceDev == null || historyDeviceDev.getDevice().getDevType() != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否充电仓
     * @return 充电仓标题是否显示
     */
    public boolean isStorehouseShow() {
        // Works like isHeadsetShow, but a record with device type 5, 0 or 1 keeps the section
        // visible. For example, type 1 with the storehouse disconnected returns true.
        if (!isStorehouseConnected()) {
            if ( historyDeviceDev == null ||
                (historyDeviceDev.getDevice().getDevType() != 5 &&
                 historyDeviceDev.getDevice().getDevType() != 0 &&
                 historyDeviceDev.getDevice().getDevType() != 1)) {
                return false;
            }
        }
        return true;
    }

    public BluetoothDevice getStorehouseDevice() {
        return mD12Device.getStorehouseDevice();
    }

    public BluetoothDevice getHeadsetEdrDevice() {
        return mD12Device.getHeadsetEdrDevice();
    }

    public String getAnotherAddress() {
        return mD12Device.getAnotherAddress();
    }

    public void setHistory(HistoryDevice history) {
        this.historyDeviceDev = history;
    }

    /**
     * 是否有屏设备
     * @return true为有屏
     */
    public boolean isHeadphonesWithScreen() {
        // A missing record or device counts as a screen device, so the answer is true until
        // setHistory supplies one.
        if (historyDeviceDev == null || historyDeviceDev.getDevice() == null) return true;
        return D12Manager.getInstance().isHeadphonesWithScreenDevice(false, historyDeviceDev.getDevice());
    }

    public void startCountDown() {
        // A second call while the countdown runs is ignored rather than restarting it from 6.
        if (isTimerRunning) {
            return;
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        countDown = 6;
        // The task runs at once and then every second: runs one to six post 5, 4, 3, 2, 1 and 0.
        // The seventh run sees 0 and stops both the task and the timer.
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (countDown == 0) {
                    cancel();
                    isTimerRunning = false;
                    mTimer.cancel();
                    // a cancelled Timer cannot schedule again, so the next countdown creates a new one
                    mTimer = null;
                } else {
                    // postValue is needed because the TimerTask runs on the timer's background
                    // thread.
                    mCountDownMLD.postValue(--countDown);
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
        isTimerRunning = true;
    }

    public void reconnectHistory(HistoryDevice record) {
        if (record == null) return;
        // Status 3 is posted before the Bluetooth check, so observers learn of the attempt even
        // when it ends at once with status 2 below.
        reconnectStatus.setConnectStatus(3);
        reconnectStatus.setRecord(record);
        mHistoryConnectStatusMLD.postValue(reconnectStatus);

        if (BluetoothUtil.isBluetoothEnable()) {
            record.setState(1);
            KLog.d("reconnectHistory", record.getDevice().getPid() + "||" + record.getDevice().getVid());
            // The product is broadcast as PID and VID joined by a hyphen; for example, PID 12 and
            // VID 34 give "12-34".
            LiveDataBus.get("connectDeviceByMessage").post(record.getDevice().getPid() + "-" + record.getDevice().getVid());
            UnBundlePresenter.getInstance().removeUnBundleDevice(record.getDevice().getAddress());
            // A log sync task for the same address is queued whichever connection route is taken
            // below.
            AsyncTaskManager.getInstance().addTask(new BluetoothLogSyncTask(AsyncTaskManager.getInstance(), BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()),
                    record.getDevice().getPid(), record.getDevice().getVid()));

            // Routes are checked in order, so a product matching both the screen check and the
            // HNSSE check takes the screen route. A device matching neither check, with a type
            // other than 0, 1 or 2, gets no connect call.
            if (D12Manager.getInstance().isHeadphonesWithScreenDevice(true, record.getDevice().getPid(), record.getDevice().getVid())) {
                D12Manager.getInstance().connectRemoteDevice(record.getDevice().getDevType(), record.getDevice().getAddress());

                // After a delayed post of 3000, the cached database address for this device is
                // also taken off the unbundle list and connected with type 1.
                HandlerHelper.postDelayed(() -> {
                    if (record != null) {
                        if (record.getDevice() == null) return;
                        String address = CacheUtil.getDbMac(record.getDevice().getAddress());
                        UnBundlePresenter.getInstance().removeUnBundleDevice(address);
                        D12Manager.getInstance().connectRemoteDevice(1, address);
                    }
                }, 3000);
            } else if (D12Manager.getInstance().isHNSSEDevice(true, record.getDevice().getPid(), record.getDevice().getVid())) {
                D12Manager.getInstance().connectHESSEDevice(record.getDevice().getDevType(), record.getDevice().getAddress());

            } else if (record.getDevice().getDevType() == 2 || record.getDevice().getDevType() == 0) {
                BTRcspHelper.reconnectJLHistory(record);
            } else if (record.getDevice().getDevType() == 1) {
                // Type 1 devices connect straight through the controller, without the helper used
                // for types 0 and 2.
                mRCSPController.connectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
            }
        } else {
            reconnectStatus.setConnectStatus(2);
            mHistoryConnectStatusMLD.postValue(reconnectStatus);
        }
    }

    public void reconnectHistory(String address) {
        if (address == null) return;
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(address);
        // The D12Device headset state is initialised with this address and device before any
        // connect call is made.
        D12Manager.getInstance().getD12Device().initHeadset("00:00:00:00:00:00", null, address, device);
        mRCSPController.connectDevice(device);

        String connectResults = "";
        // Besides connectDevice, SPP and BR profile connections are started directly, and their
        // return values are logged as ret and start.
        connectResults += ("ret:" + RCSPController.getInstance().getBtOperation().connectSPPDevice(BluetoothUtil.getRemoteDevice(address)) + ",");
        connectResults += ("start:" + RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(BluetoothUtil.getRemoteDevice(address)));
        KLog.d("reconnectHistory", connectResults);
    }

    private BluetoothDevice getReconnectDevice() {
        // Returns null unless the stored record, its device and a non-empty address are all
        // present.
        if (reconnectStatus != null && reconnectStatus.getRecord() != null &&
                reconnectStatus.getRecord().getDevice() != null &&
                !TextUtils.isEmpty(reconnectStatus.getRecord().getDevice().getAddress())) {
            return RCSPController.getInstance().getBtOperation().getRemoteDevice(reconnectStatus.getRecord().getDevice().getAddress());
        }
        return null;
    }

    private boolean isReconnectDevice(BluetoothDevice device) {
        return BluetoothUtil.deviceEquals(device, getReconnectDevice());
    }

    public void removeHistoryBtDevice(HistoryBluetoothDevice device) {
        if (null != device)
            KLog.d("连接设备", "删除设备- " + device.getAddress());

        // The result goes to mRemoveResultMLD as true on success and false on error. postValue
        // lets the callback arrive on any thread.
        mRCSPController.removeHistoryBtDevice(device, new IActionCallback<HistoryBluetoothDevice>() {
            @Override
            public void onSuccess(HistoryBluetoothDevice btDevice) {
                mRemoveResultMLD.postValue(true);
            }

            @Override
            public void onError(BaseError error) {
                mRemoveResultMLD.postValue(false);
            }
        });
    }

    public void removeHistoryBtDeviceBT(HistoryBluetoothDevice device) {
        if (null != device)
            KLog.d("连接设备", "断开设备 - " + device.getAddress());

        // This is the same removal as removeHistoryBtDevice, but neither outcome is posted, so
        // callers get no result from this view model.
        mRCSPController.removeHistoryBtDevice(device, new IActionCallback<HistoryBluetoothDevice>() {
            @Override
            public void onSuccess(HistoryBluetoothDevice btDevice) {

            }

            @Override
            public void onError(BaseError error) {

            }
        });
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (null != device)
            KLog.d("连接设备", "断开设备 - " + device.getAddress());
        mRCSPController.disconnectDevice(device);
    }

    public void release() {
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
    }

    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Status 1 sets the reconnect status to 1 only for the device being reconnected.
            // Status 3, and any status other than 0 and 1, is ignored.
            if (status == 1) {
                if (isReconnectDevice(device)) {
                    reconnectStatus.setConnectStatus(1);
                    mHistoryConnectStatusMLD.postValue(reconnectStatus);
                }
            } else if (status != 3 ){
                if (status == 0) {// 指定设备断开
                    // Every disconnecting device is posted here, while the reconnect status
                    // becomes 2 only for the device being reconnected.
                    mRemoveDisconnetMLD.postValue(device);
                    if (isReconnectDevice(device)) {
                        reconnectStatus.setConnectStatus(2);
                        mHistoryConnectStatusMLD.postValue(reconnectStatus);
                    }
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {

        }
    };

    public boolean isConnectedDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        boolean isConnected = mRCSPController.isDeviceConnected(device);
        // If the device is not reported connected under its own address, the address the Bluetooth
        // manager maps it to is checked instead.
        if (!isConnected) {
            String realConnect = mRCSPController.getBluetoothManager().getMappedDeviceAddress(device.getAddress());
            BluetoothDevice realDevice = com.jieli.bluetooth.utils.BluetoothUtil.getRemoteDevice(realConnect);
            isConnected = mRCSPController.isDeviceConnected(realDevice);
        }
        return isConnected;
    }

    /**
     * 获取设备信息
     *
     * @param device 蓝牙设备
     * @return 设备信息
     */
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mRCSPController.getDeviceInfo(device);
    }


    /**
     * The mutable LiveData itself is returned, so callers can post OTA query events into it as
     * well as observe it.
     */
    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryEarbudsOtaMLD() {
        return otaFromEarbudsMLD;
    }

    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryChargingOtaMLD() {
        return otaFromChargingMLD;
    }


}
