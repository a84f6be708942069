/*
 * Singleton that drives earbuds advertising the HlEarbuds.MANUFACTURER_ID marker. It listens to
 * BleManager events, parses scan records into BleScanMessage values, and hands HlEarbuds objects
 * to the shared device repository. connect(String, int, int) stores btAddress and binds a device
 * at once; a later scan result advertising that classic address replaces it and is connected over
 * BLE. connect(ScanDevice) clears btAddress and connects the BLE device from an earlier scan. On a
 * BLE connection the device is saved to the database unless btAddress is set or the address is
 * already stored.
 */
package dhf.lib.home.huilian;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.customBluetooth.ble.BleEventCallBack;
import dhf.lib.home.customBluetooth.ble.BleManager;
import dhf.lib.home.customBluetooth.bt.BtManager;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.lanxun.devicemanager.cmd.request.DeviceInfoRequest;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.suoai.SuoAiCmdHelper;
import dhf.lib.home.suoai.SuoAiUtils;

import java.util.Objects;

public class HuiLianManager {

    /**
     * Target classic address while connecting by address; null after connect(ScanDevice). Scan
     * results are ignored unless their advertised address equals it, and insertBtDevice skips
     * saving while it is set.
     */
    private String btAddress;
    /**
     * Current device. onConnected reads it, so a connect call or a matching scan result must set
     * it before the BLE link comes up.
     */
    private HlEarbuds mABDevice;
    public static final String TAG = "HuiLianManager";

    private final LxBaseViewModel lxBaseViewModel;

    private static HuiLianManager mInstance;
    private final Context mContext;

    /**
     * Builds the single instance lazily. The constructor registers the BLE listener, so no events
     * are handled until getInstance is first called.
     */
    public static HuiLianManager getInstance() {
        if (mInstance == null) {
            synchronized (HuiLianManager.class) {
                if (mInstance == null) {
                    mInstance = new HuiLianManager();
                }
            }
        }
        return mInstance;
    }

    private HuiLianManager() {
        mContext = BaseApplication.getBaseInstance().getApplicationContext();
        // A private view model, used here only for its device repository.
        lxBaseViewModel = new LxBaseViewModel(BaseApplication.getBaseInstance(), Injection.provideMyRepository());
        initListener();
    }

    private void initListener() {
        BleManager.getInstance(mContext).addBleEventCallBack(new BleEventCallBack() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanStop() {

            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Records without scan data cannot be parsed, so they are skipped.
                if (result == null || result.getScanRecord() == null)
                    return;
                BleScanMessage bleScanMessage = isFilterBleDevice(result.getScanRecord().getBytes(), result.getDevice().getName());
                if (bleScanMessage == null) return;

                BluetoothDevice classicDevice = BtManager.getInstance(mContext).getRemoteDevice(bleScanMessage.getEdrAddr());

                // The classic address comes from the advertisement, not from the BLE device. A
                // result is used only when it matches the address given to connect(String, int,
                // int), so every result is ignored while btAddress is null. On a match, scanning
                // stops and the result's BLE device is connected.
                if(!Objects.equals(classicDevice.getAddress(), btAddress)){
                   return;
                }

                mABDevice = new HlEarbuds(classicDevice, result.getDevice(),
                        bleScanMessage.getPid(), bleScanMessage.getVid());
                stopScan();
                BleManager.getInstance(mContext).connect(result.getDevice());
            }

            @Override
            public void onConnecting(BluetoothDevice device) {
                KLog.d(TAG, "连接中: " + device.getName() + " ; mac : " + device.getAddress());
                // Posts connection state 0 for the device; onDisconnected posts the same value.
                lxBaseViewModel.getDeviceRepository()
                        .getDeviceConnectionState()
                        .postValue(new DeviceConnectionData(device, 0));
            }

            @Override
            public void onConnected(BluetoothGatt bluetoothGatt) {
                // Binds the current HlEarbuds in the repository and records its classic device
                // with the pid and vid it carries.
                lxBaseViewModel.getDeviceRepository().bondDevice(mABDevice);
                insertBtDevice(mABDevice.getBtDevice(), mABDevice.getCustomPid(), mABDevice.getCustomVid());
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
                lxBaseViewModel.getDeviceRepository()
                        .getDeviceConnectionState()
                        .postValue(new DeviceConnectionData(device, 0));
                // Clears the repository's current device and marks that no earbuds chip is
                // connected.
                lxBaseViewModel.getDeviceRepository().setDeviceValue(null);
                KLog.d(TAG, "断开连接");
                Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                KLog.d(TAG, "onMtuChanged: " + gatt.getDevice().getName() + " ; mac : " + gatt.getDevice().getAddress() + " , status = " + status + " , mtu = " + mtu);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                KLog.d(TAG, "名称: " + gatt.getDevice().getName() + " ; 接收数据 : " + SuoAiUtils.getByteToString(value));
            }
        });
    }

    public void getDeviceInfo() {
        // Sends the default device-info payload over the BLE link after
        // SuoAiCmdHelper.startOpenDevice; it does not use HlEarbuds' SPP queue.
        DeviceInfoRequest request = DeviceInfoRequest.defaultInfoRequest();
        byte[] payload = request.getPayload();

        SuoAiCmdHelper.startOpenDevice();

        BleManager.getInstance(mContext).sendData(payload);

    }


    public void connect(ScanDevice device) {
        // Clearing btAddress makes later scan results ignored and lets onConnected save the
        // device. The ScanDevice must wrap an HlEarbuds, or the cast throws ClassCastException.
        // The repository's current device is disconnected before the BLE connect starts.
        btAddress = null;
        mABDevice = (HlEarbuds) device.getAbDevice();

        lxBaseViewModel.getDeviceRepository().disconnect();

        BleManager.getInstance(mContext).connect(mABDevice.getBleDevice());
    }

    public void connect(String btAddress, int pid, int vid) {
        // Uses the classic device for both roles and binds it in the repository without any BLE
        // connect here. The stored address also lets onScanResult pick up a matching
        // advertisement.
        this.btAddress = btAddress;

        lxBaseViewModel.getDeviceRepository().disconnect();

        BluetoothDevice classicDevice = BtManager.getInstance(mContext).getRemoteDevice(btAddress);
        KLog.d("remoteDevice name = " + classicDevice.getName() + " btAddress = " + btAddress);

        mABDevice = new HlEarbuds(classicDevice, classicDevice, pid, vid);

        lxBaseViewModel.getDeviceRepository().bondDevice(mABDevice);
    }

    public void disconnect() {
        BleManager.getInstance(mContext).disconnect();
    }

    public void startScan() {
        BleManager.getInstance(mContext).startScan();
    }

    public void stopScan() {
        BleManager.getInstance(mContext).stopScan();
    }

    public void insertBtDevice(BluetoothDevice device, int pid, int vid) {
        // Skips saving while connecting by address, or when the address is already stored.
        // Otherwise it inserts a CommonDevice built from the device's address and name plus the
        // given pid and vid.
        if (btAddress != null) {
            return;
        }
        if (DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress()) != null) {
            return;
        }

        CommonDevice commonDevice = new CommonDevice(device.getAddress(), 7, device.getName(), pid, vid);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);
        KLog.d(TAG, "插入数据: " + JSON.toJSONString(commonDevice));
    }

    public static BleScanMessage isFilterBleDevice(byte[] scanRecord, String name) {
        // Records shorter than 32 bytes are rejected before any parsing.
        if (scanRecord == null || scanRecord.length < 32) {
            return null;
        }
        // Hex-encodes the record as two lower-case digits per byte (byte 0x0B becomes "0b"), so
        // every offset below counts characters, two per byte.
        StringBuilder builder = new StringBuilder();
        for (byte aScanRecord : scanRecord) {
            String hex = Integer.toHexString(aScanRecord & 0xff);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        int startIndex = builder.indexOf(HlEarbuds.MANUFACTURER_ID);
        // Only even character positions are accepted, because an odd index would straddle two
        // bytes. Example: in "a22eb1" the match sits at index 1, the search resumes at 2 and finds
        // nothing, so the record is rejected.
        while (startIndex != -1 && startIndex % 2 != 0) {
            startIndex = builder.indexOf(HlEarbuds.MANUFACTURER_ID, startIndex + 1);
        }
        if (startIndex == -1) {
            return null;
        }
        String manufacturerString = builder.substring(startIndex, builder.length());
        KLog.d("搜索设备-慧联, 名称：", name + "-->" + manufacturerString);
        // Needs at least 26 hex characters from the marker. Characters 0–3 are the marker, 4–7 the
        // vid, 8–11 the pid, and 14–25 the six encoded address bytes; 12–13 are skipped. vid and
        // pid are read as big-endian hex, so "0102" gives 258.
        if (manufacturerString.length() > 25) {
            String manufacturer = manufacturerString.substring(0, 4);
            String manufacturerVid = manufacturerString.substring(4, 8);
            String manufacturerPid = manufacturerString.substring(8, 12);
            String manufacturerMac = manufacturerString.substring(14, 26);
            if (manufacturer.equals(HlEarbuds.MANUFACTURER_ID)) {
                KLog.d("搜索设备-慧联设备 mac = " + getEdrAdr(manufacturerMac));
                KLog.d("搜索设备-慧联设备 company = " + manufacturer);
                KLog.d("搜索设备-慧联设备 pid = " + manufacturerPid + " ,十进制 = " + Integer.parseInt(manufacturerPid, 16));
                KLog.d("搜索设备-慧联设备 vid = " + manufacturerVid + " ,十进制 = " + Integer.parseInt(manufacturerVid, 16));
                BleScanMessage msg = new BleScanMessage();
                msg.setPid(Integer.parseInt(manufacturerPid, 16));
                msg.setVid(Integer.parseInt(manufacturerVid, 16));
                msg.setUid(Integer.parseInt(manufacturerVid, 16));
                msg.setDeviceType(2);
                msg.setEdrAddr(getEdrAdr(manufacturerMac));
                msg.setConnectWay(1);
                return msg;
            }
        }
        return null;
    }

    /**
     * 0xAD 异或
     */
    public static String getEdrAdr(String mac) {
        // Walks the hex string two characters at a time and joins upper-case pairs with colons.
        // Example: "adac" gives 0xad^0xad = 0x00 and 0xac^0xad = 0x01, so "00:01". An odd-length
        // input makes the last substring call throw.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length(); i += 2) {
            String item = mac.substring(i, i + 2);
            int data = Integer.parseInt(item, 16) ^ 0xAD;
            if (sb.length() > 0) {
                sb.append(":");
            }
            sb.append(String.format("%02X", data));
        }
        return sb.toString();
    }

}
