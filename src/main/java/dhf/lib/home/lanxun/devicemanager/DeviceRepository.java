/*
 * Shared state for the active earbud: LiveData fields that views observe, and the calls that
 * change them. bondDevice wires a device's callbacks. connect then leads to onConnected, startAuth
 * and onReceiveAuthResult, which makes the device active, posts STATUS_CONNECTED and asks for
 * device info. Bytes from the device go to commManager, whose frames come back to onFrame and fill
 * the LiveData. Requests sent through sendRequest update the same LiveData through applyRequest
 * once the device returns status 0. Every update uses postValue, so callers on Bluetooth threads
 * can write, and observers receive the values on the main thread.
 */
package dhf.lib.home.lanxun.devicemanager;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.lanxun.cmd.SimpleRequestCallback2;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;
import dhf.lib.home.lanxun.devicemanager.cmd.request.DeviceInfoRequest;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DevicePower;
import dhf.lib.home.lanxun.devicemanager.models.RemoteEqSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 蓝讯/汇联/锁爱设备的数据仓库（单例，所有 LxBaseViewModel 共享）
 * 连接状态: 0 断开, 1 连接中, 6 已连接并认证通过
 */
public class DeviceRepository {
    private static final String TAG = "DeviceRepository";

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 6;

    private static volatile DeviceRepository sInstance;

    private final MutableLiveData<ABDevice> activeDevice = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scanningState = new MutableLiveData<>(false);
    private final MutableLiveData<DeviceConnectionData> deviceConnectionState = new MutableLiveData<>();
    private final MutableLiveData<RemoteEqSetting> deviceEqSetting = new MutableLiveData<>();
    private final MutableLiveData<Map<Integer, Integer>> deviceKeySettings = new MutableLiveData<>();
    private final MutableLiveData<DevicePower> devicePower = new MutableLiveData<>();
    private final MutableLiveData<Integer> deviceFirmwareVersion = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceSoundEffect3d = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceWorkMode = new MutableLiveData<>();

    /**
     * Every frame the parser finds is handed to onFrame, whatever its command.
     */
    private final DeviceCommManager commManager = new DeviceCommManager(this::onFrame);
    /**
     * Device currently being connected or authenticated. It is kept so that disconnect and a later
     * bondDevice can release it before it ever becomes active.
     */
    private ABDevice bondingDevice;
    /**
     * Last key map posted, kept so applyRequest can merge a single change into it. It is volatile
     * so a write on one thread is seen on another.
     */
    private volatile Map<Integer, Integer> latestKeySettings;

    public static DeviceRepository getInstance() {
        if (sInstance == null) {
            synchronized (DeviceRepository.class) {
                if (sInstance == null) {
                    sInstance = new DeviceRepository();
                }
            }
        }
        return sInstance;
    }

    private DeviceRepository() {
    }

    public LiveData<ABDevice> getActiveDevice() {
        return activeDevice;
    }

    public LiveData<Boolean> getScanningState() {
        return scanningState;
    }

    /**
     * postValue lets this be called off the main thread; observers see only the latest of several
     * quick posts.
     */
    public void setScanningState(boolean scanning) {
        scanningState.postValue(scanning);
    }

    /**
     * Returned as MutableLiveData, so callers can post connection states themselves.
     */
    public MutableLiveData<DeviceConnectionData> getDeviceConnectionState() {
        return deviceConnectionState;
    }

    public LiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceEqSetting;
    }

    public LiveData<Map<Integer, Integer>> getDeviceKeySettings() {
        return deviceKeySettings;
    }

    public LiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public LiveData<Integer> getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public LiveData<Boolean> getDeviceSoundEffect3d() {
        return deviceSoundEffect3d;
    }

    public LiveData<Byte> getDeviceWorkMode() {
        return deviceWorkMode;
    }

    /**
     * 设置当前设备（null 表示已断开）
     */
    public void setDeviceValue(ABDevice device) {
        activeDevice.postValue(device);
        // commManager gets the device at once, while activeDevice observers see it only after the
        // post reaches the main thread. Passing null also drops all pending requests.
        commManager.setDevice(device);
    }

    /**
     * 连接并认证设备，成功后成为当前设备
     */
    public void bondDevice(ABDevice device) {
        if (device == null) return;
        // A different device that is still bonding is released first. Passing the same device
        // again only rewires its callbacks.
        if (bondingDevice != null && bondingDevice != device) {
            bondingDevice.release();
        }
        bondingDevice = device;
        device.setConnectionStateCallback(new ABDevice.ConnectionStateCallback() {
            @Override
            public void onConnected(BluetoothDevice btDevice) {
                KLog.d(TAG, "onConnected : " + device.getAddress());
                // A connected SPP link triggers authentication, whose result arrives in
                // onReceiveAuthResult.
                device.startAuth();
            }

            @Override
            public void onDisconnected() {
                KLog.d(TAG, "onDisconnected : " + device.getAddress());
                // Ignores disconnects from a device that is neither active nor being bonded, such
                // as one replaced by a later bondDevice.
                if (activeDevice.getValue() == device || bondingDevice == device) {
                    deviceConnectionState.postValue(new DeviceConnectionData(device.getDevice(), STATUS_DISCONNECTED));
                    setDeviceValue(null);
                }
            }

            @Override
            public void onReceiveAuthResult(ABDevice abDevice, boolean passed) {
                KLog.d(TAG, "onReceiveAuthResult : " + passed);
                // A failed check posts STATUS_DISCONNECTED but leaves activeDevice and
                // bondingDevice unchanged.
                if (!passed) {
                    deviceConnectionState.postValue(new DeviceConnectionData(device.getDevice(), STATUS_DISCONNECTED));
                    return;
                }
                // Setting the device first lets the device-info request below be written. Its
                // reply is parsed in onFrame, so no callback is needed.
                setDeviceValue(device);
                deviceConnectionState.postValue(new DeviceConnectionData(device.getDevice(), STATUS_CONNECTED));
                commManager.sendRequest(DeviceInfoRequest.defaultInfoRequest(), null);
            }
        });
        device.setDataDelegate(new ABDevice.DataDelegate() {
            @Override
            public void onReceiveData(byte[] data) {
                // Raw chunks that may be split; commManager reassembles them into frames.
                commManager.onReceiveData(data);
            }

            @Override
            public void onWriteData(byte[] data) {
            }
        });
        deviceConnectionState.postValue(new DeviceConnectionData(device.getDevice(), STATUS_CONNECTING));
        device.connect();
    }

    /**
     * 断开当前设备
     */
    public void disconnect() {
        // Falls back to the device still bonding when none is active yet.
        ABDevice device = activeDevice.getValue();
        if (device == null) device = bondingDevice;
        bondingDevice = null;
        if (device != null) {
            device.release();
            deviceConnectionState.postValue(new DeviceConnectionData(device.getDevice(), STATUS_DISCONNECTED));
        }
        // Clears activeDevice and the pending requests even when there was no device.
        setDeviceValue(null);
    }

    public void sendRequest(Request request, DeviceCommManager.RequestCallback callback) {
        // The wrapper is never null. So even setWorkMode and set3dMode, which pass null, get a
        // pending entry and a 3 s timeout, and their successful values reach applyRequest.
        commManager.sendRequest(request, new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request req, int status) {
                // Only status 0 changes local state. With no device, commManager reports -1, so
                // nothing is applied.
                if (status == 0) {
                    applyRequest(req);
                }
                if (callback != null) callback.onComplete(req, status);
            }

            @Override
            public void onTimeout(Request req) {
                if (callback != null) callback.onTimeout(req);
            }
        });
    }

    public void setWorkMode(byte mode) {
        sendRequest(new Request(Request.CMD_WORK_MODE, new byte[]{mode}), null);
    }

    public void set3dMode(boolean enable) {
        sendRequest(new Request(Request.CMD_SOUND_EFFECT_3D, new byte[]{(byte) (enable ? 1 : 0)}), null);
    }

    /**
     * Adapts the result to SimpleRequestCallback2: status 0 becomes true and any other status
     * false.
     */
    public void setKeySetting(byte key, byte function, SimpleRequestCallback2 callback) {
        sendRequest(new Request(Request.CMD_KEY_SETTING, new byte[]{key, function}), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, int status) {
                if (callback != null) callback.onComplete(status == 0);
            }

            @Override
            public void onTimeout(Request request) {
                if (callback != null) callback.onTimeout();
            }
        });
    }

    /**
     * 设置成功后同步本地状态
     */
    private void applyRequest(Request request) {
        // getData is the array that was sent and is never null, so each case only checks its
        // length.
        byte[] data = request.getData();
        switch (request.getCommand()) {
            case Request.CMD_EQ:
                if (data.length > 0) {
                    // Example: data {2, 5, -3} posts mode 2 with gains {5, -3}. A lone mode byte
                    // gives empty gains.
                    byte[] gains = new byte[data.length - 1];
                    System.arraycopy(data, 1, gains, 0, gains.length);
                    deviceEqSetting.postValue(new RemoteEqSetting(data[0], gains));
                }
                break;
            case Request.CMD_WORK_MODE:
                if (data.length > 0) deviceWorkMode.postValue(data[0]);
                break;
            case Request.CMD_SOUND_EFFECT_3D:
                if (data.length > 0) deviceSoundEffect3d.postValue(data[0] != 0);
                break;
            case Request.CMD_KEY_SETTING:
                if (data.length > 1) {
                    // A new map is built each time, so a map already posted is not changed under
                    // its observers. Keys and functions are widened from signed bytes, so 0x80
                    // becomes -128.
                    Map<Integer, Integer> map = new HashMap<>();
                    Map<Integer, Integer> old = latestKeySettings;
                    if (old != null) map.putAll(old);
                    map.put((int) data[0], (int) data[1]);
                    latestKeySettings = map;
                    deviceKeySettings.postValue(map);
                }
                break;
        }
    }

    /**
     * 设备信息帧:
     * [0-1] 固件版本, [2] 左耳电量, [3] 右耳电量, [4] 工作模式, [5] 3D音效,
     * [6] EQ模式, [7] EQ段数 n, [8..8+n) 增益, 然后 按键数 m, m 组 (按键, 功能)
     */
    private void onFrame(byte command, byte[] data) {
        // Other commands are ignored here; they only complete their requests. A device-info frame
        // shorter than 8 bytes is dropped whole.
        if (command != Request.CMD_DEVICE_INFO || data.length < 8) return;
        // Big-endian: bytes 0x01 then 0x02 give 258.
        deviceFirmwareVersion.postValue(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
        devicePower.postValue(new DevicePower(data[2] & 0xFF, data[3] & 0xFF));
        deviceWorkMode.postValue(data[4]);
        deviceSoundEffect3d.postValue(data[5] != 0);
        int eqCount = data[7] & 0xFF;
        int index = 8;
        // If the frame ends before all gains, no EQ is posted and index stays at 8.
        if (data.length >= index + eqCount) {
            byte[] gains = new byte[eqCount];
            System.arraycopy(data, index, gains, 0, eqCount);
            deviceEqSetting.postValue(new RemoteEqSetting(data[6], gains));
            index += eqCount;
        }
        if (data.length > index) {
            // Example: after 3 gains index is 11. data[11] = 2 then means two pairs, read from
            // bytes 12–13 and 14–15.
            int keyCount = data[index++] & 0xFF;
            Map<Integer, Integer> keys = new HashMap<>();
            // Stops early when a full pair no longer fits, so a truncated list keeps only complete
            // pairs.
            for (int i = 0; i < keyCount && index + 1 < data.length; i++, index += 2) {
                keys.put((int) data[index], (int) data[index + 1]);
            }
            // The device's list replaces the merged map kept for applyRequest.
            latestKeySettings = keys;
            deviceKeySettings.postValue(keys);
        }
    }
}
