/*
 * Singleton wrapper over Android BLE that scans for up to 8000 ms, connects to devices and fans
 * every event out to the registered BleEventCallBack listeners. A connection goes through these
 * steps in order: connectGatt, then discoverServices, then one notification-enabling descriptor
 * write at a time (each started from the previous write's completion), then a 512-byte MTU
 * request, and only on MTU success onConnected. Open GATT handles are tracked in mConnectedBtGatt.
 * gattB is the default target for sendData(byte[]) and disconnect().
 */
package dhf.lib.home.customBluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.suoai.SuoAiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    public static final String TAG = "BleManager";
    /**
     * Fixed service and characteristic used by sendData(byte[]) when no explicit UUIDs are given.
     */
    private static final UUID SERVICE_UUID = UUID.fromString("0000FDB3-0000-1000-8000-00805F9B34FB");
    private static final UUID CHAR_WRITE_UUID = UUID.fromString("0000FF18-0000-1000-8000-00805F9B34FB");
    private static BleManager mInstance;
    private final static int scanTime = 8000;
    private Context mContext;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton.
     * The scan timeout and every descriptor write run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks can match the exact Runnable that postDelayed
     * queued.
     */
    private final Runnable mStopScanRunnable = this::stopScan;

    private List<BleEventCallBack> mBleEventCallBackList = new ArrayList<>();
    /**
     * Gets a handle as soon as connectGatt returns, before the link is up. Loses it when that
     * connection reports STATE_DISCONNECTED.
     */
    public List<BluetoothGatt> mConnectedBtGatt = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set during service discovery of any connection with at least one descriptor, so the most
     * recently discovered such device wins.
     */
    private BluetoothGatt gattB;
    private String uuid_server = "fff00000-e8a5-bfe5-ae89-e7bb85e8819a";
    private String uuid_write_1 = "";
    private String uuid_write_2 = "";
    private String uuid_notify = "";
    private String uuid_server_ota = "0000fdb3-0000-1000-8000-00805f9b34fb";
    private String uuid_write_ota = "";
    private String uuid_notify_ota = "";


    /**
     * Without an adapter, mBluetoothLeScanner is never obtained and startScan returns without
     * notifying anyone.
     */
    private BleManager(Context context) {
        mContext = context;
        mBluetoothManager = (BluetoothManager) mContext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter != null){
            if (mBluetoothAdapter.isEnabled()){
                KLog.d(TAG , "蓝牙已打开");
            }else {
                KLog.d(TAG , "蓝牙未打开");
            }
        }
    }

    /**
     * Double-checked creation. Once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static BleManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BleManager.class) {
                if (mInstance == null) {
                    mInstance = new BleManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Null and already-registered listeners are ignored, so each listener gets each event once.
     */
    public void addBleEventCallBack(BleEventCallBack callBack) {
        if (callBack != null && !mBleEventCallBackList.contains(callBack))
            mBleEventCallBackList.add(callBack);
    }

    public void removeBleEventCallBack(BleEventCallBack callBack) {
        mBleEventCallBackList.remove(callBack);
    }

    /**
     * The scanner is fetched once and then cached. If none can be obtained, the method returns
     * before listeners hear onScanStart.
     */
    public void startScan() {
        if (mBluetoothLeScanner == null && mBluetoothAdapter != null)
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mBluetoothLeScanner == null)
            return;


        for (BleEventCallBack callBack : mBleEventCallBackList) {
            callBack.onScanStart();
        }
        mBluetoothLeScanner.startScan(mScanCallback);
        // This clears the pending scan timeout, so a rescan restarts the 8000 ms
        // window. Descriptor writes waiting in the handler queue are kept.
        mHandler.removeCallbacks(mStopScanRunnable);
        mHandler.postDelayed(mStopScanRunnable, scanTime);
    }

    /**
     * Removing the timeout first keeps a manual stop from firing a second onScanStop 8000 ms
     * later. Listeners are notified even when no scanner exists.
     */
    public void stopScan() {
        mHandler.removeCallbacks(mStopScanRunnable);


        for (BleEventCallBack callBack : mBleEventCallBackList) {
            callBack.onScanStop();
        }
        if (mBluetoothLeScanner != null)
            mBluetoothLeScanner.stopScan(mScanCallback);
    }


    /**
     * Only single results reach listeners. Batch results and scan failures go only to the base
     * class.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            for (BleEventCallBack callBack : mBleEventCallBackList) {
                callBack.onScanResult(callbackType, result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Returns true when nothing is left to write. Otherwise it posts the head of the queue and
     * returns false. With three descriptors, discovery posts the first and two onDescriptorWrite
     * calls post the rest; the third completion finds the queue empty and returns true, which
     * triggers requestMtu.
     */
    private boolean startWriteDescriptor(List<WriteDescriptorRunnable> queue) {
        if (queue.isEmpty()) {
            return true;
        } else {
            WriteDescriptorRunnable runnable = queue.remove(0);
            mHandler.post(runnable);
            return false;
        }
    }

    /**
     * Listeners get onConnecting before connectGatt is called. autoConnect is false and transport
     * is forced to LE.
     */
    public void connect(BluetoothDevice device) {
        KLog.d("lsdflsdf", "发起连接:" + device.getName() + " ; mac : " + device.getAddress());
        for (BleEventCallBack callBack : mBleEventCallBackList) {
            callBack.onConnecting(device);
        }
        BluetoothGatt gatt = device.connectGatt(mContext, false, new BluetoothGattCallback() {
            // Each connection keeps its own descriptor queue.
            private final List<WriteDescriptorRunnable> mGattWriteDescriptor = new ArrayList<>();
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                KLog.d("lsdflsdf", "连接回调:" + newState);
                // Listeners are not told of the link yet; onConnected waits for discovery,
                // descriptor writes and MTU.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    KLog.d("lsdflsdf", "连接成功1");
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    KLog.d("lsdflsdf", "断开连接");
                    // Removes, notifies, then closes. After close the handle is released, so it
                    // must not be reused for writes.
                    mConnectedBtGatt.remove(gatt);
                    for (BleEventCallBack callBack : mBleEventCallBackList) {
                        callBack.onDisconnected(device);
                    }
                    gatt.close();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                KLog.d("lsdflsdf", "发现服务  status = " + status);
                List<BluetoothGattService> services = gatt.getServices();
                // Queues a write for every descriptor of every characteristic in every service,
                // not only for notifying ones.
                for (BluetoothGattService service : services) {
                    UUID serviceUuid = service.getUuid();
                    KLog.d("lsdflsdf",serviceUuid.toString());

                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                        for (BluetoothGattDescriptor descriptor : descriptors) {
                            gattB = gatt;
                            UUID chaUuid = characteristic.getUuid();
                            KLog.d("lsdflsdf",serviceUuid);
                            KLog.d("lsdflsdf",chaUuid);

                            WriteDescriptorRunnable runnable = new WriteDescriptorRunnable(gatt, characteristic, descriptor);
                            mGattWriteDescriptor.add(runnable);
                        }
                    }
                }
                // With no descriptors at all, the queue is already empty and the MTU request
                // starts at once.
                if (startWriteDescriptor(mGattWriteDescriptor)) {
                    gatt.requestMtu(512);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                if (gatt == null)
                    return;
                if (gatt.getDevice() == null)
                    return;
                if (characteristic == null)
                    return;
                BluetoothGattService service = characteristic.getService();
                UUID chaUuid = characteristic.getUuid();
                UUID serviceUuid = null;
                if (service != null)
                    serviceUuid = service.getUuid();
                KLog.d("lsdflsdf", "数据来了:" + new Gson().toJson(characteristic.getValue()));


            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);

                byte[] data = characteristic.getValue();
                if (gatt == null)
                    return;
                if (gatt.getDevice() == null)
                    return;
                if (characteristic == null)
                    return;
                UUID chaUuid = characteristic.getUuid();
                BluetoothGattService service = characteristic.getService();
                UUID serviceUuid = null;
                if (service != null)
                    serviceUuid = service.getUuid();
                KLog.d("lsdflsdf", "数据来了1:" + new Gson().toJson(data)+",uuid:"+chaUuid);
                // Each listener gets the characteristic's raw value bytes as read at the top of
                // this method.
                for (BleEventCallBack callBack : mBleEventCallBackList) {
                    callBack.onCharacteristicChanged(gatt, characteristic, data);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Advances the queue whatever the write status was, so a failed descriptor write
                // does not halt setup.
                boolean finish = startWriteDescriptor(mGattWriteDescriptor);
                if (finish) {
                    KLog.d("lsdflsdf", "开启数据监听完成");
                    // 512 is a request; the size actually granted arrives as mtu in onMtuChanged.
                    gatt.requestMtu(512);
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                // On a non-success status neither onMtuChanged nor onConnected reaches listeners,
                // so the device never appears connected to them.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    KLog.d("lsdflsdf", "MTU设置完成:" + mtu + ",status:" + status);

                    for (BleEventCallBack callBack : mBleEventCallBackList) {
                        callBack.onMtuChanged(gatt, mtu, status);
                    }

                    for (BleEventCallBack callBack : mBleEventCallBackList) {
                        callBack.onConnected(gatt);
                    }
                }
            }

        }, BluetoothDevice.TRANSPORT_LE);
        // Added before any state change arrives, so the list also holds connections still being
        // set up.
        mConnectedBtGatt.add(gatt);

    }


    public void disconnect() {
        disconnect(gattB);
    }

    /**
     * Only asks the stack to disconnect; removal from mConnectedBtGatt and close happen in the
     * STATE_DISCONNECTED callback.
     */
    public void disconnect(BluetoothGatt gatt) {
        if (gatt == null)
            return;
        gatt.disconnect();
    }

    public boolean sendData(byte[] data) {
        return sendData(gattB, SERVICE_UUID, CHAR_WRITE_UUID, data);
    }

    /**
     * Returns false for a null or empty argument or a missing service or characteristic. True only
     * means writeCharacteristic accepted the write; completion comes later in
     * onCharacteristicWrite.
     */
    public boolean sendData(BluetoothGatt gatt, UUID service, UUID chara, byte[] data) {
        boolean result = false;
        if (gatt == null)
            return result;
        if (service == null)
            return result;
        if (chara == null)
            return result;
        if (data == null)
            return result;
        if (data.length == 0)
            return result;
        KLog.d(TAG, "发送数据:" + SuoAiUtils.getByteToString(data) + " ; MAC : " + gatt.getDevice().getAddress());
        BluetoothGattService bluetoothGattService = gatt.getService(service);
        if (bluetoothGattService == null)
            return result;
        BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(chara);
        if (characteristic == null) {
            return result;
        }
        // A characteristic with neither write property is only logged; the write is still
        // attempted.
        int prop = characteristic.getProperties();
        if ((prop & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0
                && (prop & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0)
            KLog.e(TAG, "该特征值不可写");
        try {
            characteristic.setValue(data);

            result = gatt.writeCharacteristic(characteristic);
            KLog.d(TAG, "发送数据:" + SuoAiUtils.getByteToString(data) + " ; 结果 ： " + result);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }


    /**
     * Reads only the uuid_server key; if that key is absent, the field becomes null.
     */
    public void setUUIDInfo(Map<String, String> uuids) {
        uuid_server = uuids.get("uuid_server");
    }
}
