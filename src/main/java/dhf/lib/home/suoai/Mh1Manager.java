/*
 * Singleton that drives the app side of connecting to these earbuds. Its constructor registers one
 * BLE event listener. Scan results are filtered by parsing manufacturer data from the
 * advertisement, and a match against the remembered classic address creates an Mh1Earbuds and
 * connects to it over BLE. Connect and disconnect events are mirrored into the device repository,
 * and a successful connection stores the device in the local database unless it is already there.
 * There are two connect paths, one for a freshly scanned device and one for a cached address, and
 * btAddress records which path is active.
 */
package dhf.lib.home.suoai;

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
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.customBluetooth.ble.BleEventCallBack;
import dhf.lib.home.customBluetooth.ble.BleManager;
import dhf.lib.home.customBluetooth.bt.BtManager;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.lanxun.devicemanager.cmd.request.DeviceInfoRequest;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;

import java.util.Objects;

public class Mh1Manager {

    public static final String TAG = "MhiManager";
    private static Mh1Manager mInstance;

    /**
     * Creates the instance lazily with double-checked locking. The first call also registers the
     * BLE listener through the constructor, so scan results are only received once getInstance has
     * been called.
     */
    public static Mh1Manager getInstance() {
        if (mInstance == null) {
            synchronized (Mh1Manager.class) {
                if (mInstance == null) {
                    mInstance = new Mh1Manager();
                }
            }
        }
        return mInstance;
    }
    /**
     * The most recently chosen device. Each connect call and each matching scan result replace it,
     * and onConnected reads it.
     */
    private Mh1Earbuds mABDevice;
    private final Context mContext;
    private final LxBaseViewModel lxBaseViewModel;
    private Mh1Manager() {
        mContext = BaseApplication.getBaseInstance().getApplicationContext();
        lxBaseViewModel = new LxBaseViewModel(BaseApplication.getBaseInstance(), Injection.provideMyRepository());
        initListener();
    }

    private void initListener(){
        BleManager.getInstance(mContext).addBleEventCallBack(new BleEventCallBack() {
            @Override
            public void onScanStart() {

            }

            @Override
            public void onScanStop() {

            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // A scan result is acted on only when its decoded classic address equals
                // btAddress. Only the cached-device connect sets btAddress; after connect with a
                // ScanDevice it is null, so no result matches.
                if (result != null && result.getScanRecord() != null) {
                    BleScanMessage bleScanMessage = isFilterBleDevice(result.getScanRecord().getBytes(),result.getDevice().getName());
                    if (bleScanMessage != null) {
                        BluetoothDevice remoteDevice = BtManager.getInstance(mContext).getRemoteDevice(bleScanMessage.getEdrAddr());
                        if (Objects.equals(remoteDevice.getAddress(), btAddress)){
                            mABDevice = new Mh1Earbuds(remoteDevice, result.getDevice(),bleScanMessage.getPid(),bleScanMessage.getVid());
                            // Scanning stops before the BLE connection starts.
                            stopScan();
                            BleManager.getInstance(mContext).connect(result.getDevice());
                        }
                    }
                }
            }

            @Override
            public void onConnecting(BluetoothDevice device) {
                KLog.d(TAG,"连接中: " + device.getName() + " ; mac : " + device.getAddress());
                lxBaseViewModel.getDeviceRepository().getDeviceConnectionState().postValue(new DeviceConnectionData(device, 0));
            }

            @Override
            public void onConnected(BluetoothGatt gatt) {
                // Registers the device with the repository and stores it; insertBtDevice does
                // nothing while a cached connect has set btAddress.
                lxBaseViewModel.getDeviceRepository().bondDevice(mABDevice);
                insertBtDevice(mABDevice.getBtDevice(),mABDevice.getCustomPid(),mABDevice.getCustomVid());
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
                // Posts state 0, as onConnecting does, then clears the current device value and
                // marks that no earbuds are connected.
                lxBaseViewModel.getDeviceRepository().getDeviceConnectionState().postValue(new DeviceConnectionData(device, 0));
                lxBaseViewModel.getDeviceRepository().setDeviceValue(null);
                KLog.d(TAG,"断开连接");
                Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                KLog.d(TAG, "onMtuChanged: " +gatt.getDevice().getName() + " ; mac : " + gatt.getDevice().getAddress() + " , status = " + status + " , mtu = " + mtu);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                KLog.d(TAG, "名称: " +gatt.getDevice().getName() +" ; 接收数据 : " + SuoAiUtils.getByteToString(value));

            }
        });
    }

    public void getDeviceInfo() {
        // The info payload is built first and sent 100 ms after the open command, through
        // HandlerHelper.
        DeviceInfoRequest defaultInfoRequest = DeviceInfoRequest.defaultInfoRequest();

        byte[] infoBytes = defaultInfoRequest.getPayload();
        byte[] bytes = SuoAiCmdHelper.startOpenDevice();
        BleManager.getInstance(mContext).sendData(bytes);


        HandlerHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance(mContext).sendData(infoBytes);

            }
        },100);


    }

    private String btAddress;
//    连接搜索到的厂商设备
    public void connect(ScanDevice device) {
        // Clearing btAddress lets insertBtDevice store this device once it connects, and keeps
        // scan results from replacing it.
        btAddress = null;
        mABDevice = (Mh1Earbuds) device.getAbDevice();
        lxBaseViewModel.getDeviceRepository().disconnect();
        BleManager.getInstance(mContext).connect(mABDevice.getBleDevice());
    }

//    连接缓存设备
    public void connect(String btAddress, int pid, int vid){
        // Setting btAddress first makes the insertBtDevice call below return at once. It also lets
        // a later scan result for this address build a device with real BLE data. Until then, the
        // classic device fills both the classic and the BLE slot.
        this.btAddress = btAddress;
        lxBaseViewModel.getDeviceRepository().disconnect();
        BluetoothDevice remoteDevice = BtManager.getInstance(mContext).getRemoteDevice(btAddress);
        KLog.d("remoteDevice name = " + remoteDevice.getName() + " btAddress = " + btAddress);
        mABDevice = new Mh1Earbuds(remoteDevice,remoteDevice,pid,vid);
        lxBaseViewModel.getDeviceRepository().bondDevice(mABDevice);
        insertBtDevice(remoteDevice,pid,vid);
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

    /**
     * 保存设备数据
     */
    public void insertBtDevice(BluetoothDevice device,int pid,int vid) {
        // Skips while a cached-device connection is active and when the address is already stored,
        // so each address is inserted at most once.
        if (btAddress != null) return;

        CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
        if (deviceByAddress != null) return;

        CommonDevice commonDevice = new CommonDevice(device.getAddress(),8,device.getName(),pid,vid);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);
        KLog.d( TAG,  "插入数据: " + JSON.toJSONString(commonDevice));
    }

    public static BleScanMessage isFilterBleDevice(byte[] data,String name){
        // Needs at least 32 raw advertisement bytes, which are turned into a lowercase hex string
        // with two characters per byte before the manufacturer id is searched for.
        if (data != null && data.length >= 32) {
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                String string = Integer.toHexString(b & 0xFF);
                if (string.length() == 1) {
                    sb.append('0');
                }
                sb.append(string);
            }
            //找不到过滤的关键字
            int index = sb.indexOf(Mh1Earbuds.MANUFACTURER_ID);
            // Only even offsets start on a byte boundary. For example, a hit at index 9 straddles
            // two bytes, so the search resumes at 10 and takes the next even hit.
            while (index != -1 && index % 2 != 0) {
                index = sb.indexOf(Mh1Earbuds.MANUFACTURER_ID, index + 1);
            }
            if (index == -1) return null;
            String mfgData = sb.substring(index,sb.length());
            KLog.d("搜索设备-mh1, 名称：", name + "-->"+mfgData);
            // Needs 15 bytes from the id onward. In hex characters, the id is at 0–3, pid at 6–9,
            // the encoded address at 10–21 and vid at 24–29; characters 4–5 and 22–23 are not
            // read. Example: pid "1a2b" parses to 6699.
            if (mfgData.length() >= 30) {
                String company = mfgData.substring(0,4);
                String pid = mfgData.substring(6,10);
                String vid = mfgData.substring(24,30);
                String mac = mfgData.substring(10,22);
                // Checks again that the slice starts with the id.
                if (!company.equals(Mh1Earbuds.MANUFACTURER_ID)) return null;

                KLog.d("搜索设备-mh1 mac = " + getEdrAdr(mac));
                KLog.d("搜索设备-mh1 company = "+ company);
                KLog.d("搜索设备-mh1 pid = "+ pid + " ,十进制 = " + Integer.parseInt(pid,16));
                KLog.d("搜索设备-mh1 vid = "+ vid + " ,十进制 = " + Integer.parseInt(vid,16));

                BleScanMessage bleScanMessage = new BleScanMessage();
                bleScanMessage.setPid(Integer.parseInt(pid,16));
                bleScanMessage.setVid(Integer.parseInt(vid,16));
                // uid is given the same value as vid.
                bleScanMessage.setUid(Integer.parseInt(vid,16));
                bleScanMessage.setDeviceType(2);
                bleScanMessage.setEdrAddr(getEdrAdr(mac));
                bleScanMessage.setConnectWay(1);
                return bleScanMessage;
            }
        }
        return null;
    }
    public static String getEdrAdr(String encodedMac){
        // Expects an even-length hex string, normally 12 characters, and returns colon-separated
        // uppercase pairs. For example, "1F" gives 0x1F ^ 0xAD = 0xB2, written as "B2". An odd
        // length makes the last substring call throw.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < encodedMac.length(); i += 2) {
            String substring = encodedMac.substring(i, i + 2);

            int byteValue = Integer.parseInt(substring, 16);
            // 每个字节与 0xAD 异或还原
            byteValue = byteValue ^ 0xAD;
            if (sb.length() > 0) {
                sb.append(":"); // 添加分隔符，例如冒号
            }
            sb.append(String.format("%02X", byteValue));
        }
        return sb.toString();
    }

}
