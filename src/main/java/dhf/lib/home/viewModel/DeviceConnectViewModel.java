/*
 * Runs Bluetooth device discovery and connection for a screen and exposes the results through
 * LiveData fields. scanDevice registers a listener with the shared BTScanHelper and starts a timed
 * BLE scan. Each advertisement is run through a chain of parsers, and the first one that accepts
 * it produces a ScanDevice that is posted to the handler thread via SetValueRunnable. Scan status
 * changes are debounced before they reach mScanStatusMLD. getBluetoothSppDevice lists connected
 * bonded devices on a single background executor, and loadResource fetches product pictures and
 * then resources for the chosen device.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.ParseDataUtil;
import com.jieli.jl_rcsp.util.JL_Log;

import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.customBluetooth.bt.BtManager;
import dhf.lib.home.huilian.HlEarbuds;
import dhf.lib.home.huilian.HuiLianManager;
import dhf.lib.home.suoai.Mh1Earbuds;
import dhf.lib.home.suoai.Mh1Manager;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.task.ResourceAsyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BTScanHelper;
import dhf.lib.home.utils.BluetoothEventListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceConnectViewModel extends BluetoothViewModel {
    public final MutableLiveData<Boolean> mBtAdapterStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mScanStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<ScanDevice> mScanDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<List<BluetoothDevice>> mSppDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    /**
     * Holds the latest discovery state from onBtDiscoveryStatus; runnable reads it later, so only
     * the last state within the debounce window is published.
     */
    private boolean scanning;
    /**
     * Single worker thread, so connected-device queries run one at a time off the caller's thread;
     * getBluetoothSppDevice replaces it once it has been shut down.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Receives adapter, discovery and connection events from BTScanHelper only between scanDevice,
     * which registers it, and stopScan, which removes it.
     */
    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean isBluetoothEnable) {
            // postValue lets this callback run on any thread.
            mBtAdapterStatusMLD.postValue(isBluetoothEnable);
        }

        @Override
        public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
            // Parses the raw advertisement with the library's default options plus scan strategy
            // 3; a null result means the library filter rejected it.
            BluetoothOption option = BluetoothOption.createDefaultOption().setBleScanStrategy(3);
            BleScanMessage message = ParseDataUtil.isFilterBleDevice(option, bleScanMessage.getRawData());
            if (message != null) {
                // Only devices whose pid and uid pass BTRcspHelper.infoCompliance are published,
                // with manufacturer code 1; the rest are only logged.
                if (BTRcspHelper.infoCompliance(message.getPid(), message.getUid())) {
                    // Copies the original raw bytes onto the parsed message, so the published
                    // ScanDevice carries them.
                    message.setRawData(bleScanMessage.getRawData());
                    KLog.w("搜索设备-合规设备, 名称：", device.getName() + ", 连接方式：" + message.getConnectWay() + ", pid = " + message.getPid() + " , vid = " + message.getVid() + ",uid = " + message.getUid() + ", 设备地址：" + device.getAddress() + ", bleScanMessage地址：" + message.getEdrAddr() + ", deviceType = " + message.getDeviceType());
                    HandlerHelper.post(SetValueRunnable.createRunnable(mScanDeviceMLD, new ScanDevice(device, message, null, 1)));
                } else {
                    KLog.d("搜索设备-违规设备, 名称：", device.getName() + ", 连接方式：" + message.getConnectWay() + ", 设备地址：" + device.getAddress() + ", bleScanMessage地址：" + message.getEdrAddr());
                }
            } else {
                // Fallback chain for adverts the library rejected: SuoAiUtils, then Mh1Manager,
                // then HuiLianManager. The first non-null parse wins, and an advert none of them
                // accepts is dropped.
                KLog.d("搜索其他Ble信息 名称：" + device.getName() + " 地址：" + device.getAddress() + " ble信息: " + SuoAiUtils.getByteToString(bleScanMessage.getRawData()));
                BleScanMessage suoAiMessage = SuoAiUtils.isFilterBleDevice(bleScanMessage.getRawData());
                if (suoAiMessage != null) {
                    HandlerHelper.post(SetValueRunnable.createRunnable(mScanDeviceMLD, new ScanDevice(device, suoAiMessage, null, 1)));
                } else {
                    BleScanMessage mh1Message = Mh1Manager.isFilterBleDevice(bleScanMessage.getRawData(), device.getName());
                    if (mh1Message != null) {
                        // The published device is the classic device looked up by the EDR address
                        // in the advert, while the BLE device that was scanned is kept inside
                        // Mh1Earbuds with pid and vid, under manufacturer code 8.
                        BluetoothDevice classicDevice = BtManager.getInstance(mContext).getRemoteDevice(mh1Message.getEdrAddr());
                        KLog.d("搜索设备-慧联, 名称：", classicDevice.getName());
                        HandlerHelper.post(SetValueRunnable.createRunnable(mScanDeviceMLD, new ScanDevice(classicDevice, mh1Message, new Mh1Earbuds(classicDevice, device, mh1Message.getPid(), mh1Message.getVid()), 8)));
                    } else {
                        BleScanMessage hlMessage = HuiLianManager.isFilterBleDevice(bleScanMessage.getRawData(), device.getName());
                        if (hlMessage != null) {
                            // Same pairing of classic and BLE devices as the Mh1 branch, wrapped
                            // in HlEarbuds under manufacturer code 4.
                            BluetoothDevice classicDevice = BtManager.getInstance(mContext).getRemoteDevice(hlMessage.getEdrAddr());
                            KLog.d("搜索设备-慧联, 名称：", classicDevice.getName());
                            HandlerHelper.post(SetValueRunnable.createRunnable(mScanDeviceMLD, new ScanDevice(classicDevice, hlMessage, new HlEarbuds(classicDevice, device, hlMessage.getPid(), hlMessage.getVid()), 4)));
                        }
                    }

                }
            }
        }

        @Override
        public void onBtDiscoveryStatus(boolean bClassic, boolean bStart) {
            JL_Log.i("zzc_scan", "-onBtDiscoveryStatus- bStart = " + bStart);
            // Debounce: each change cancels the pending publish and schedules a new one 500 ms
            // later. For example, a stop followed by a start 200 ms later publishes only true.
            scanning = bStart;
            HandlerHelper.removeCallbacks(runnable);
            HandlerHelper.postDelayed(runnable, 500);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Uses setValue directly, which LiveData accepts only on the main thread.
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }
    };
    private final Application mContext;
    private ScanDevice connectScanDevice;
    /**
     * Publishes whatever scanning holds when it runs, not the value it had when it was scheduled.
     */
    private final Runnable runnable = () -> mScanStatusMLD.postValue(scanning);

    public DeviceConnectViewModel(Application application, MyRepository repository) {
        super(application, repository);
        this.mContext = application;
        // A scan already running in the shared BTScanHelper is reflected in the status at once.
        if (isScanning()) {
            mScanStatusMLD.setValue(true);
        }
    }

    public void release() {
        // shutdownNow interrupts a running query; a later getBluetoothSppDevice call creates a
        // fresh executor.
        executorService.shutdownNow();
        stopScan();
    }

    public boolean isScanning() {
        return BTScanHelper.getInstance().isScanning();
    }

    public boolean scanDevice() {
        // The listener is added before the scan starts, so events from the start of the scan are
        // not missed.
        BTScanHelper.getInstance().addBluetoothEventListener(mEventCallback);
        // The timeout is 30 * 1000 = 30000 ms, that is 30 s; the return value reports whether the
        // scan started.
        boolean isSuccess = BTScanHelper.getInstance().startBLEScan(30 * 1000);
        KLog.d("zzzzzzzzzzzzzzzzz", "ble");
        JL_Log.i("zzc_scan", "scanDevice >> " + isSuccess);
        return isSuccess;
    }

    public void stopScan() {
        // The listener is removed first, so no further events reach the LiveData; both the BLE
        // scan and the device scan are then stopped.
        BTScanHelper.getInstance().removeBluetoothEventListener(mEventCallback);
        BTScanHelper.getInstance().stopBLEScan();
        BTScanHelper.getInstance().stopDeviceScan();
    }

    public void connectDevice(BluetoothDevice device, BleScanMessage bleScanMessage) {
        mBluetoothHelper.connectDevice(device, bleScanMessage);
    }

    @Override
    public void disconnectDevice(BluetoothDevice device) {
        mBluetoothHelper.disconnectDevice(device);
    }
    public void getDeviceSettingFile(int deviceCode, int settingCode) {
        // Fetches the setting file for the given device and setting codes through the repository,
        // using RxUtils' scheduler transformer; no field of this class keeps the result.
        model.getDeviceSettingFile(deviceCode,settingCode).compose(RxUtils.schedulersTransformer()).
                subscribe(new MyDisposableObserver<String>(){
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNullData() {

                    }
                });
    }
    public void getBluetoothSppDevice() {
        // A usable executor gets the query; otherwise a new executor is created and the method
        // calls itself, and that second call then takes the submit branch.
        if (executorService != null && !executorService.isShutdown() && !executorService.isTerminated()) {
            executorService.submit(() -> {
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    Method getAdapterConnectionState;
                    // getConnectionState and isConnected are reached by reflection; any failure
                    // there, such as a missing method, is caught below and logged.
                    getAdapterConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
                    getAdapterConnectionState.setAccessible(true);
                    int connectionState = (int) getAdapterConnectionState.invoke(adapter);
                    // Bonded devices are inspected only while the adapter reports a connected
                    // state.
                    if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                        Set<BluetoothDevice> devices = adapter.getBondedDevices();
                        KLog.d("devices:" + devices.size());
                        List<BluetoothDevice> list = new ArrayList<>();
                        for (BluetoothDevice device : devices) {
                            Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                            isConnected.setAccessible(true);
                            boolean isConnect = (boolean) isConnected.invoke(device);
                            if (isConnect) {
                                list.add(device);
                            }
                        }
                        // An empty list is not posted, so observers keep the previous value.
                        if (!list.isEmpty()) {
                            HandlerHelper.post(SetValueRunnable.createRunnable(mSppDeviceMLD, list));
                        }
                    } else {
                        KLog.d("Not connected");
                    }
                } catch (Exception e) {
                    KLog.e("Error getting connected Bluetooth devices" + e);
                }
            });
        } else {
            executorService = Executors.newSingleThreadExecutor();
            KLog.d("executorService: 终止");
            getBluetoothSppDevice();
        }
    }

    /**
     * Returns false for null; otherwise checks membership in the helper's list of discovered
     * devices.
     */
    private boolean hasScanDevice(BluetoothDevice device) {
        if (null == device) return false;
        return mBluetoothHelper.getBluetoothOp().getDiscoveredBluetoothDevices().contains(device);
    }

    public void loadResource(Context context, ScanDevice scanDevice, ResourceAsyncTaskManager.ResourceAsyncTaskListener callBack) {
        // Stored before the manufacturer check, so getConnectScanDevice returns it even when
        // nothing is loaded.
        connectScanDevice = scanDevice;
        // Only manufacturer code 1 devices get resources; devices with any other code are just
        // stored.
        if (scanDevice.getManufacturers() == 1) {
            String mac = scanDevice.getDevice().getAddress();
            int pid = scanDevice.getBleScanMessage().getPid();
            int vid = scanDevice.getBleScanMessage().getUid();
            // Without a network a toast is shown and callBack is never invoked.
            if (NetworkUtil.isNetworkAvailable(context)) {
                KLog.d("资源加载", "执行资源预加载的设备 mac[" + mac + "], PID-VID[" + pid + "-" + vid + "].");
                ProductPicHelper.getInstance().getProductPic(mac, pid, vid,
                        new ProductPicHelper.HttpCallback<DevicePicBean>() {
                            @Override
                            public void onSuccess(DevicePicBean data) {
                                // A successful picture lookup chains into ResourceAsyncTaskManager
                                // with the same mac and ids; a failed lookup is reported through
                                // callBack.onFailed.
                                ResourceAsyncTaskManager.getInstance().startLoadResource(data, callBack, pid, vid, mac);
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                KLog.d("资源加载", "获取图片异常 code: " + code + ", message: " + msg);
                                callBack.onFailed();
                            }
                        });
            } else {
                ToastUtils.showShort(context.getString(R.string.first_connection_network_error));
            }
        }
    }

    public ScanDevice getConnectScanDevice() {
        return connectScanDevice;
    }

    /**
     * Captures a LiveData and a value, so that setValue happens later on whichever thread runs it;
     * here that is the thread behind HandlerHelper.post.
     */
    public static class SetValueRunnable<T> implements Runnable {
        private final MutableLiveData<T> mLiveData;
        private final T mData;

        public SetValueRunnable(MutableLiveData<T> liveData, T data) {
            mLiveData = liveData;
            mData = data;
        }

        @Override
        public void run() {
            mLiveData.setValue(mData);
        }

        /**
         * Factory that lets the compiler infer T from its arguments.
         */
        public static <T> SetValueRunnable<T> createRunnable(MutableLiveData<T> liveData, T data) {
            return new SetValueRunnable<>(liveData, data);
        }
    }
}
