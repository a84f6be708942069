/*
 * Static helpers that wrap the RCSP SDK controller to connect, disconnect and unbind earbuds, read
 * and change device settings and voice modes, check that both earbuds are present, and remove
 * stored device records. connectDeviceByMessage uses a BLE scan message to decide which
 * BluetoothDevice to connect, sets up the D12 device model, and records the scanned address in the
 * public static fields. modifyDeviceSettingsInfo routes every result through one shared callback.
 * A zero result re-reads the settings into one of two cached responses. Any failure is posted to
 * earbudsOperationFailed. Record removal clears the SDK history, the database rows and the cached
 * current address, and reports the outcome through LiveData.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean3;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.presenter.UnBundlePresenter;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;

import java.util.ArrayList;
import java.util.List;

/**
 * BT/RCSP 辅助工具类
 */
public class BTRcspHelper {
    public final static long SCAN_DELAY = 3000;
    /**
     * Starts as "00". connectDeviceByMessage overwrites it with the scanned device's address
     * whenever a scan message is given, and the D12 initStorehouse and initHeadset calls read it.
     */
    public static String bleMacAddress = "00";
    /**
     * Set by connectDeviceByMessage to the device that was scanned, not to the device it finally
     * connects, which may be the EDR address instead.
     */
    public static BluetoothDevice bledevice;
    /**
     * Receives errors from the settings read and modify callbacks. postValue is used, so those SDK
     * callbacks can report from any thread.
     */
    public static final MutableLiveData<BaseError> earbudsOperationFailed = new MutableLiveData<>();
    //发送自定义信息的监听
    public final static OnRcspActionCallback<Boolean> sendDataToEarbudsOnRcspActionCallback = new OnRcspActionCallback<Boolean>() {
        @Override
        public void onSuccess(BluetoothDevice device, Boolean message) {
            // Only logs the result; no state is changed on either outcome.
            KLog.d("行为控制", "App->耳机 - 发送成功");

        }

        @Override
        public void onError(BluetoothDevice device, BaseError error) {
            KLog.d("行为控制", "App->耳机 - 发送失败-" + error.toString());
        }
    };
    /**
     * Settings from the latest getDeviceSettingsInfo(device) read for any device other than the
     * D12 storehouse, or whatever setmADVInfoResponse last stored.
     */
    private static ADVInfoResponse mADVInfoResponse;
    /**
     * Settings from the latest read whose device is the D12 storehouse, kept apart so the headset
     * and the storehouse do not overwrite each other's cache.
     */
    private static ADVInfoResponse mD12StorehouseADVInfoResponse;
    /**
     * Shared by every modifyDeviceSettingsInfo call. A zero result means the change was applied;
     * any other value is turned into a BaseError.
     */
    private static final OnRcspActionCallback<Integer> mUpdateADVInfoResponseCallback = new OnRcspActionCallback<Integer>() {
        @Override
        public void onSuccess(BluetoothDevice device, Integer result) { //修改设置项成功回调
            // After a successful change the settings are read again, so the matching cached
            // response reflects the new value.
            if (result != null && result == 0) {
                getDeviceSettingsInfo(device);
            } else {
                // A null result becomes -1, which matches no case below and keeps the generic
                // settings_failed message.
                int status = result == null ? -1 : result;
                String msg = getApplication().getString(R.string.settings_failed);
                // Codes 1, 2 and 3 each pick a more specific message; any other code keeps the
                // generic one. For example, result 2 yields the device-name-too-long message.
                switch (status) {
                    case 2:
                        msg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                        break;
                    case 1:
                        msg = getApplication().getString(R.string.settings_failed_by_game_mode);
                        break;
                    case 3:
                        msg = getApplication().getString(R.string.settings_failed_led_settings);
                        break;
                }
                BaseError error = new BaseError(status, msg);
                // The error is tagged with opcode 192 and sent through onError, so it ends up on
                // earbudsOperationFailed the same way SDK errors do.
                error.setOpCode(192);
                onError(device, error);
            }
        }

        @Override
        public void onError(BluetoothDevice device, BaseError error) {
            //修改设置项失败回调
            earbudsOperationFailed.postValue(error);
        }
    };

    /**
     * Application context from the BaseApplication singleton, used to resolve strings inside
     * callbacks that receive no Context.
     */
    private static Context getApplication() {
        return BaseApplication.getInstance().getApplicationContext();
    }

    public static void setShortConnectTimeout() {
    }

    public static void setLongConnectTimeout() {
    }

    /**
     * Starts an RCSP connection and a BR/EDR profile connection to the same stored address. A null
     * record does nothing, but device.getDevice() must be non-null.
     */
    public static void reconnectJLHistory(HistoryDevice device) {
        if (device == null) return;
        RCSPController.getInstance().connectDevice(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(device.getDevice().getAddress()));
        boolean profileConnectStarted = RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(com.jieli.bluetooth_connect.util.BluetoothUtil
                .getRemoteDevice(device.getDevice().getAddress()));
        // Only the profile-connect flag is logged; the RCSP connect call returns nothing here.
        KLog.d("reconnectHistory", "ret:" + ",start:" + profileConnectStarted);
    }

    /**
     * With no device connected, the value goes to the phone's music stream and the system volume
     * UI is shown; the value must lie in that stream's range. A null context in that case does
     * nothing. Otherwise the value goes to the controller's device in use.
     */
    public static void adjustVolume(RCSPController controller, Context context, int value, OnRcspActionCallback<Boolean> call) {
        if (!controller.isDeviceConnected()) {
            if (null == context) return;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_SHOW_UI);
            }
            return;
        }
        controller.adjustVolume(controller.getUsingDevice(), value, call);
    }


    /**
     * Looks up the saved name by the address of the device in use. Returns null when no device is
     * in use or the database has no row for it.
     */
    public static String getUsingDeviceNameByDb() {
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (usingDevice != null) {
            CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(usingDevice.getAddress());
            if (device != null) return device.getName();
        }
        return null;
    }

    /**
     * Same database lookup for the given device, which must be non-null; returns null when no row
     * matches.
     */
    public static String getDeviceNameByDb(BluetoothDevice usingDevice) {
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(usingDevice.getAddress());
        return device != null ? device.getName() : null;
    }

    /**
     * Picks the device to connect from the scan message, connects it, and returns its address. D12
     * devices are set up as storehouse or headset from the message's BLE and EDR addresses.
     * connectWay 1 forces the EDR address, the chosen way is saved, and cached device type 4 also
     * opens SPP and profile links. With a null message the given device is connected unchanged,
     * and it must be non-null.
     */
    public static String connectDeviceByMessage(RCSPController controller, Context context, BluetoothDevice bledevice, BleScanMessage bleScanMessage) {
        if (bleScanMessage != null) {
            KLog.e("ota ble address : ", bleScanMessage.getOtaBleAddress());
            // The static fields hold the scanned BLE device before the local variable is possibly
            // switched to another address below.
            bleMacAddress = bledevice.getAddress();
            BTRcspHelper.bledevice = bledevice;
            // EDR address from the advertisement. The D12 setup pairs it with the BLE address, and
            // connectWay 1 connects to it.
            String edr = bleScanMessage.getEdrAddr();
            if (D12Manager.getInstance().isD12Device(bledevice)) {
                KLog.d("连接设备", "名字- " + bledevice.getName() + "bleMacAddress:" + bleMacAddress + " edr : " + bledevice.getAddress() + " ; DeviceType = " + bleScanMessage.getDeviceType());
                // Per the existing comment, type 5 marks a device in low-power mode. The SDK
                // low-power flag is set, and unless the cached type for this pid/uid is 11, the
                // storehouse model is built and the BLE address is connected.
                if (bleScanMessage.getDeviceType() == 5) {
                    //设备是进入低功耗模式的
                    RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
                    //设备类型为 11 时不走这段
                    if (CacheUtil.getDevicesType(bleScanMessage.getPid(), bleScanMessage.getUid()) != 11) {
                        D12Manager
                                .getInstance()
                                .getD12Device()
                                .initStorehouse(
                                        bleMacAddress,
                                        RCSPController.getInstance().getBtOperation().getRemoteDevice(bleMacAddress),
                                        edr,
                                        RCSPController.getInstance().getBtOperation().getRemoteDevice(edr)
                                );
                        // bleMacAddress is the scanned device's own address, so this rebuilds a
                        // device for that same address.
                        bledevice = BluetoothUtil.getRemoteDevice(bleMacAddress);
                    }
                } else {
                    // For any other device type the low-power flag is cleared and the headset
                    // model is built. The target switches to the EDR address: scanned BLE AA with
                    // EDR BB connects BB.
                    RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(false);
                    D12Manager
                            .getInstance()
                            .getD12Device()
                            .initHeadset(
                                    bleMacAddress,
                                    RCSPController.getInstance().getBtOperation().getRemoteDevice(bleMacAddress),
                                    edr,
                                    RCSPController.getInstance().getBtOperation().getRemoteDevice(edr)
                            );
                    bledevice = BluetoothUtil.getRemoteDevice(edr);
                }
            } else if (D12Manager.getInstance().isHNSSEDevice(bledevice)) {
                KLog.d("连接设备", "名字- " + bledevice.getName() + "bleMacAddress:" + bleMacAddress + " edr : " + bledevice.getAddress() + " ; DeviceType = " + bleScanMessage.getDeviceType());
                if (bleScanMessage.getDeviceType() == 5) {
                    //设备是进入低功耗模式的
                    RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
                    D12Manager
                            .getInstance()
                            .getD12Device()
                            .initStorehouse(
                                    bleMacAddress,
                                    RCSPController.getInstance().getBtOperation().getRemoteDevice(bleMacAddress),
                                    edr,
                                    RCSPController.getInstance().getBtOperation().getRemoteDevice(edr)
                            );
                    bledevice = BluetoothUtil.getRemoteDevice(bleMacAddress);
                }
            }

            // connectWay 1 overrides whatever device the branches above chose with the EDR address
            // from the message.
            int connectWay = bleScanMessage.getConnectWay();
            if (connectWay == 1) { //BR/EDR
                bledevice = BluetoothUtil.getRemoteDevice(bleScanMessage.getEdrAddr());
            }
            // The way is stored against the device that is actually about to be connected, not the
            // scanned one.
            DeviceAddrManager.getInstance().saveDeviceConnectWay(bledevice, connectWay);
        }
        // The flag logged next is the one the branches above may have set, or a value left from an
        // earlier call when they did not run.
        KLog.d("连接设备", "名字- " + bledevice.getName() + ":" + bledevice.getAddress());
        KLog.d("连接设备", "已进入低功耗模式 - " + RCSPController.getInstance().getBtOperation().getBluetoothOption().isEnterLowPowerMode());
        if (bleScanMessage != null) {
            KLog.d("连接设备", "PID-VID : " + bleScanMessage.getPid() + "-" + bleScanMessage.getUid() + "-" + bleScanMessage.getVid());
        }

        controller.connectDevice(bledevice);
        // When the cached device type for this pid/uid is 4, SPP and BR/EDR profile connections
        // are also started to the same address.
        if (bleScanMessage != null && CacheUtil.getDevicesType(bleScanMessage.getPid(), bleScanMessage.getUid()) == 4) {
            RCSPController.getInstance().getBtOperation().connectSPPDevice(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(bledevice.getAddress()));
            RCSPController.getInstance().getBtOperation().startConnectByBreProfiles(com.jieli.bluetooth_connect.util.BluetoothUtil.getRemoteDevice(bledevice.getAddress()));
        }
        //发送pid-uid
        if (bleScanMessage != null) {
            // Publishes the pair as a "pid-uid" string; pid 12 with uid 3 posts "12-3".
            LiveDataBus.get("connectDeviceByMessage").post(bleScanMessage.getPid() + "-" + bleScanMessage.getUid());
        }
        // The returned address can differ from the scanned one when the EDR address was chosen
        // above.
        return bledevice.getAddress();
    }

    /**
     * A null device is ignored, and the disconnect is only requested when the device is currently
     * connected by profile.
     */
    public static void disconnectByProfiles(BluetoothDevice device) {
        if (device == null) return;
        if (RCSPController.getInstance().getBluetoothManager().isConnectedByProfile(device)) {
            RCSPController.getInstance().getBluetoothManager().disconnectByProfiles(device);
        }
    }

    /**
     * 断开单个设备
     *
     * @param controller   RCSP控制器
     * @param disConnected 要断开的设备
     */
    public static void disconnectDevice(RCSPController controller, BluetoothDevice disConnected) {
        // Acts only while the controller is connecting and this device is not yet connected. An
        // already connected device is left alone.
        if (controller.isConnecting() && !controller.isDeviceConnected(disConnected)) {
            KLog.d("连接设备", "断开 - " + disConnected.getAddress());
            controller.disconnectDevice(disConnected);
        }
    }

    /**
     * 断开设备加判空
     */
    public static void disconnectDevice(RCSPController controller, BluetoothDevice disConnected, BluetoothDevice usingDevice) {
        // Same as the two-argument form, and the device in use must also not be connected before
        // anything is disconnected.
        if (controller.isConnecting() && !controller.isDeviceConnected(disConnected) && !controller.isDeviceConnected(usingDevice)) {
            KLog.d("连接设备", "断开 - " + disConnected.getAddress());
            controller.disconnectDevice(disConnected);
        }
    }

    /**
     * 获取设置信息数据
     *
     * @return 数据
     */
    public static ADVInfoResponse getADVInfoResponse() {
        return mADVInfoResponse;
    }

    /**
     * The next getDeviceSettingsInfo(device) success for a non-storehouse device replaces whatever
     * is stored here.
     */
    public static void setmADVInfoResponse(ADVInfoResponse mADVInfoResponse) {
        BTRcspHelper.mADVInfoResponse = mADVInfoResponse;
    }

    /**
     * 获取带屏仓的设置数据
     *
     * @return 数据
     */
    public static ADVInfoResponse getD12StorehouseADVInfoResponse() {
        return mD12StorehouseADVInfoResponse;
    }


    /**
     * 确认耳机的配对信息
     */
    public static boolean earPairing(BluetoothDevice device, BleScanMessage msg) {
        // A null message fails the check. Both ear counts must be above zero. Failure is only
        // logged, with a placeholder when the device has no name; no dialog is shown.
        if (msg == null) return false;
        int left = msg.getLeftDeviceQuantity();
        int right = msg.getRightDeviceQuantity();
        boolean isCompliance = infoCompliance(left, right);
        if (!isCompliance) {
            if (device != null) {
                KLog.w("配对检测", "耳机对耳配对检测失败设备 : " + (TextUtils.isEmpty(device.getName()) ? "未知设备" : device.getName()) + ", " + msg.toString());
            } else {
                KLog.w("配对检测", "耳机对耳配对检测失败设备 : " + msg.toString());
            }
        }
        return isCompliance;
    }

    /**
     * 配对判断
     *
     * @param left  左耳设备量
     * @param right 右耳设备量
     * @return true 满足条件 false 不满足
     */
    public static boolean earPairing(int left, int right, BluetoothDevice device) {
        // The dialog is shown only when the check fails and a device is given. The check result is
        // returned either way.
        boolean paired = infoCompliance(left, right);
        if (!paired && null != device) {
            KLog.d("配对检测", "耳机对耳配对检测失败设备 : " + (TextUtils.isEmpty(device.getName()) ? "未知设备" : device.getName()));
            KLog.d("配对检测", "耳机对耳配对检测失败，开始指定设备");
            SingleDialogManager.getInstance().showDialog(R.string.ear_not_pairing);
        }
        return paired;
    }

    /**
     * 配对判断
     *
     * @param fragment 　显示弹窗的碎片
     * @param left     左耳设备量
     * @param right    右耳设备量
     * @return true 满足条件 false 不满足
     */
    public static boolean earPairing(Fragment fragment, int left, int right, BluetoothDevice device, OneClickDialog.OnClickListenerImpl listener) {
        // Unlike the other overloads, the dialog is shown only when the connected device's remote
        // config turns on the single-earbud check, and fragment must then be non-null.
        boolean paired = infoCompliance(left, right);
        if (!paired && null != device) {
            KLog.d("配对检测", "耳机对耳配对检测失败设备 : " + (TextUtils.isEmpty(device.getName()) ? "未知设备" : device.getName()));
            KLog.d("配对检测", "耳机对耳配对检测失败，开始指定设备");
            boolean isOpenSingleEarbuds = false;
            // With no config in the repository the flag stays false, so a failed check returns
            // false without a dialog.
            AllDeviceConfigBean connectedDeviceConfig = Injection.provideMyRepository().connectedDeviceConfigMLD.getValue();
            if (null != connectedDeviceConfig) {
                // The three config formats are tried in order: Bean3, then New, then the legacy
                // bean. The New format wraps the setting in an object whose show value must be 1.
                if (connectedDeviceConfig.isConfigBean3()) {
                    DeviceConfigBean3 config = connectedDeviceConfig.getDeviceConfigBean3();
                    isOpenSingleEarbuds = null != config && config.getSingleEarbuds() == 1;
                } else if (connectedDeviceConfig.isNewConfigBean()) {
                    DeviceConfigBeanNew config = connectedDeviceConfig.getDeviceConfigBeanNew();
                    isOpenSingleEarbuds = null != config && null != config.getSingleEarbuds() && config.getSingleEarbuds().getShow() == 1;
                } else {
                    DeviceConfigBean config = connectedDeviceConfig.getDeviceConfigBean();
                    isOpenSingleEarbuds = null != config && config.getSingleEarbuds() == 1;
                }
            }

            KLog.d("配对检测", "耳机对耳配对检测失败，线上开启了单耳检测 : " + isOpenSingleEarbuds);
            if (isOpenSingleEarbuds) SingleDialogManager.getInstance().showDialog(fragment, fragment.getString(R.string.ear_not_pairing), listener);
        }
        return paired;
    }

    /**
     * 主动断开与连接设备的所有连接
     * <p>
     * 断开所有设备
     */
    public static void disconnte() {
        // Addresses collected here are handed to the unbind presenter before the matching devices
        // are disconnected.
        List<String> list = new ArrayList<>();

        // A D12 device with both headset and storehouse connected is handled on a worker thread.
        // Any other case runs inline and does nothing when no device is in use.
        if (D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice())) {
            KLog.d("断开设备", "断开带屏仓设备");
            if (D12Manager.getInstance().allConnected()) {
                //先记录耳机，延时后再处理仓
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The headset EDR address is recorded first. After a 500 ms pause, the
                        // finally block adds the storehouse address, posts the unbind, and
                        // disconnects the storehouse, even if the sleep is interrupted.
                        list.add(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice().getAddress());
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            KLog.d("mUnBundleDeviceMLD", "InterruptedException:" + e);

                        } finally {
                            list.add(D12Manager.getInstance().getD12Device().getStorehouseDevice().getAddress());
                            UnBundlePresenter.getInstance().postUnBundleDevice(list);
                            RCSPController.getInstance().disconnectDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice());
                            RCSPController.getInstance().getBtOperation().disconnectByProfiles(D12Manager.getInstance().getD12Device().getStorehouseDevice());
                        }
                    }
                }).start();

            } else {
                // Order for a single device: post the unbind, drop the BR/EDR profiles and SPP,
                // then the RCSP connection.
                if (null == RCSPController.getInstance().getUsingDevice()) return;
                list.add(RCSPController.getInstance().getUsingDevice().getAddress());
                UnBundlePresenter.getInstance().postUnBundleDevice(list);
                RCSPController.getInstance().getBtOperation().disconnectByProfiles(RCSPController.getInstance().getUsingDevice());
                RCSPController.getInstance().getBtOperation().disconnectSPPDevice(RCSPController.getInstance().getUsingDevice());
                RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
            }
        } else {
            if (null == RCSPController.getInstance().getUsingDevice()) return;
            list.add(RCSPController.getInstance().getUsingDevice().getAddress());
            UnBundlePresenter.getInstance().postUnBundleDevice(list);
            RCSPController.getInstance().getBtOperation().disconnectByProfiles(RCSPController.getInstance().getUsingDevice());
            RCSPController.getInstance().getBtOperation().disconnectSPPDevice(RCSPController.getInstance().getUsingDevice());
            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        }
    }

    /**
     * 清除设备信息
     */
    public static void clearDeviceRecords(BluetoothDevice device, boolean isHeadset) {
        // A null device does nothing. The history entry uses type 1 for a headset and 0 otherwise,
        // is removed without a callback, and the database row with the same address is deleted.
        if (device == null) return;
        KLog.d("清除设备", "配对检测失败，开始清除历史连接记录与数据库记录");
        HistoryBluetoothDevice bluetoothDevice = new HistoryBluetoothDevice();
        bluetoothDevice.setAddress(device.getAddress());
        if (isHeadset) {
            bluetoothDevice.setType(1);
        } else {
            bluetoothDevice.setType(0);
        }
        RCSPController.getInstance().removeHistoryBtDevice(bluetoothDevice, null);
        DbHelper.getInstance().getCommonDeviceDao().deleteDevice(device.getAddress());
    }

    /**
     * 确认耳机信息是否合规
     */
    public static boolean infoCompliance(int left, int right) {
        // Both counts must be positive; left 1 with right 0 gives false.
        return left > 0 && right > 0;
    }

    /**
     * True only for a non-null message whose raw data is longer than 18 bytes and whose byte at
     * index 17 equals 6.
     */
    public static boolean isHNSSE(BleScanMessage msg) {
        return null != msg
                && null != msg.getRawData()
                && msg.getRawData().length > 18
                && msg.getRawData()[17] == 6;
    }

    /**
     * 获取设备的设置信息
     *
     * @param callback callback
     */
    public static void getDeviceSettingsInfo(BluetoothDevice device, final BTRcspCallback<ADVInfoResponse> callback) {
        // Both results are forwarded to callback, which must be non-null. An empty error message
        // is replaced by a single space, so onFailed never receives an empty string.
        RCSPController.getInstance().getDeviceSettingsInfo(device, -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                //回调设置数据
                callback.onSuccess(message);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                //回调设置数据错误信息
                callback.onFailed(error.getCode(), TextUtils.isEmpty(error.getMessage()) ? " " : error.getMessage());
            }
        });
    }

    /**
     * 获取设备的设置信息
     */
    public static void getDeviceSettingsInfo(BluetoothDevice device) {
        // The result lands in the storehouse cache only when the device is D12 and equals the D12
        // storehouse device. A D12 headset or any other device fills mADVInfoResponse. Errors go
        // to earbudsOperationFailed.
        RCSPController.getInstance().getDeviceSettingsInfo(device, -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                //回调设置数据
                if (!D12Manager.getInstance().isD12Device(device)
                        || !BluetoothUtil.deviceEquals(device, D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
                    mADVInfoResponse = message;
                } else {
                    mD12StorehouseADVInfoResponse = message;
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                //回调设置数据错误信息
                earbudsOperationFailed.postValue(error);
            }
        });
    }

    /**
     * 修改设备设置项信息
     *
     * @param settingId settingId
     * @param info      info
     */
    public static void modifyDeviceSettingsInfo(BluetoothDevice device, int settingId, byte[] info) {
        // Every change shares mUpdateADVInfoResponseCallback, so success triggers a re-read into
        // the caches and failure reaches earbudsOperationFailed.
        RCSPController.getInstance().modifyDeviceSettingsInfo(device, settingId, info, mUpdateADVInfoResponseCallback);
    }


    /**
     * 获取所有的声音模式
     */
    public static void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> cb) {
        // Passes straight to the controller; results arrive only through cb.
        RCSPController.getInstance().getAllVoiceModes(device, cb);
    }

    /**
     * 获取当前的声音模式
     */
    public static void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> cb) {
        // Passes straight to the controller; results arrive only through cb.
        RCSPController.getInstance().getCurrentVoiceMode(device, cb);
    }

    /**
     * 设置当前的声音模式
     */
    public static void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> cb) {
        // A null mode sends nothing, and cb is never called.
        if (voiceMode != null) {
            RCSPController.getInstance().setCurrentVoiceMode(device, voiceMode, cb);
        }
    }

    /**
     * 获取ID3音乐信息
     */
    public static void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> cb) {
        RCSPController.getInstance().getID3MusicInfo(device, cb);
    }

    /**
     * Searches only the controller's cached DeviceInfo without querying the device. Returns the
     * first mode whose number matches, or null when there is no info, no list, or no match.
     */
    public static VoiceMode getCacheVoiceModeByMode(BluetoothDevice device, int voiceMode) {
        DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(device);
        if (deviceInfo == null) return null;
        List<VoiceMode> voiceModeList = deviceInfo.getVoiceModeList();
        if (voiceModeList == null) return null;
        for (VoiceMode v : voiceModeList) {
            if (v.getMode() == voiceMode) {
                return v;
            }
        }
        return null;
    }

    /**
     * 通过当前连接的设备查找设备状态
     */
    public static ConnectedEarbudsDialog.DeviceStatus findDeviceStatusByUsingDevice(BluetoothDevice usingDevice) {
        // A null device or a non-D12, non-HNSSE device gives earbuds only. For D12, storehouse
        // alone gives charging only, headset alone gives earbuds only, and both give charging plus
        // earbuds. HNSSE always gives charging only.
        ConnectedEarbudsDialog.DeviceStatus status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS;
        if (usingDevice == null) return status;
        if (D12Manager.getInstance().isD12Device(usingDevice)) {
            if (D12Manager.getInstance().getD12Device().onlyStorehouse()) { //是否只有仓
                status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING;
            } else if (D12Manager.getInstance().getD12Device().onlyHeadset()) { //是否只有耳机
                status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS;
            } else {
                status = ConnectedEarbudsDialog.DeviceStatus.STATUS_CHARGING_EARBUDS;
            }
        } else if (D12Manager.getInstance().isHNSSEDevice(usingDevice)) {
            status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING;
        } else {
            status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS;
        }
        return status;
    }

    /**
     * 删除历史记录
     */
    public static void removeHistoryBtDevice(HistoryBluetoothDevice device) {
        // The outcome reaches observers only through the repository's removeResultMLD: true on
        // success, false on error.
        KLog.d("连接设备", "删除设备- " + device.getAddress());
        final MyRepository myRepository = Injection.provideMyRepository();
        //删除指定历史设备
        RCSPController.getInstance().removeHistoryBtDevice(device, new IActionCallback<HistoryBluetoothDevice>() {
            @Override
            public void onSuccess(HistoryBluetoothDevice message) {
                myRepository.removeResultMLD.postValue(true);
            }

            @Override
            public void onError(BaseError error) {
                myRepository.removeResultMLD.postValue(false);
            }
        });
    }

    /**
     * Clears the cached current address when it matches, deletes the database row, then removes
     * the paired record: both halves for D12, the linked type-1 history otherwise. Two seconds
     * later it always posts true and shows the success toast. CacheUtil.getDeviceAddress() must be
     * non-null, since equals is called on it.
     */
    public static void removeHistoryDevice(HistoryDevice record) {
        KLog.d("连接设备", "删除设备 - mRemoveResultMLD");
        if (CacheUtil.getDeviceAddress().equals(record.getDevice().getAddress()))
            CacheUtil.setDeviceAddress("");
        DbHelper.getInstance().getCommonDeviceDao().deleteDevice(record.getDevice());
        if (D12Manager.getInstance().isD12Device(record.getDevice().getAddress())) {
            //带屏仓的需要双删除
            deleteHeadphonesWithScreenDevice(record);
        } else {
            // The paired address comes from CacheUtil.getDbMac. An empty or null value skips the
            // second removal, though the cached address is still compared against it first.
            String pairedAddress = CacheUtil.getDbMac(record.getDevice().getAddress());
            if (CacheUtil.getDeviceAddress().equals(pairedAddress))
                CacheUtil.setDeviceAddress("");
            if (pairedAddress != null && !pairedAddress.isEmpty()) {
                HistoryBluetoothDevice historyDevice = new HistoryBluetoothDevice();
                historyDevice.setAddress(pairedAddress);
                historyDevice.setType(1);
                RCSPController.getInstance().removeHistoryBtDevice(historyDevice, null);
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(pairedAddress);
            }
        }
        // The delay is 2000 ms, and the posted value is true whether or not the history removals
        // succeeded.
        HandlerHelper.postDelayed(() -> {
            //发送删除结果
            LiveDataBus.get("mRemoveResultMLD").post(true);
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.remove_history_success));
        }, 2000);
    }

    /**
     * 删除带屏仓设备  需要双删除
     */
    private static void deleteHeadphonesWithScreenDevice(HistoryDevice device) {
        //带屏仓的需要双删除
        String pairedAddress = CacheUtil.getDbMac(device.getDevice().getAddress());
        // Stops when no paired address is cached or no database row exists for it. Otherwise the
        // paired record is removed from history as type 0, the cached current address is cleared
        // if it matches, and the row is deleted.
        if (TextUtils.isEmpty(pairedAddress)) return;
        CommonDevice dbDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(pairedAddress);
        if (dbDevice == null) return;
        HistoryBluetoothDevice historyDevice = new HistoryBluetoothDevice();
        historyDevice.setAddress(dbDevice.getAddress());
        historyDevice.setType(0);

        RCSPController.getInstance().removeHistoryBtDevice(historyDevice, null);
        if (CacheUtil.getDeviceAddress().equals(dbDevice.getAddress()))
            CacheUtil.setDeviceAddress("");
        DbHelper.getInstance().getCommonDeviceDao().deleteDevice(dbDevice);
    }


    /**
     * getDeviceSettingsInfo(device, callback) calls onFailed with the SDK error code and a message
     * that is never empty.
     */
    public interface BTRcspCallback<T> {
        void onSuccess(T message);

        void onFailed(int errCode, String message);
    }

    /**
     * Calls cb only when it is non-null; a null cb makes this a no-op.
     */
    private <T> void callbackSuccess(BTRcspCallback<T> cb, T t) {
        if (null != cb) {
            cb.onSuccess(t);
        }
    }

    /**
     * Calls cb only when it is non-null; a null cb makes this a no-op.
     */
    private <T> void callbackFailed(BTRcspCallback<T> cb, int code, String msg) {
        if (null != cb) {
            cb.onFailed(code, msg);
        }
    }

}
