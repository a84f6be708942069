/*
 * Receives RCSP Bluetooth events: it forwards connection and request events to DeviceOpHandler,
 * tracks which device is mid-connection, refreshes mode and EQ data when the in-use device
 * connects, and mirrors ANC and EQ modes into static LiveData. EQ changes from the in-use device
 * are written to EqCacheUtil, which is cleared on any status other than connected. The latest
 * device broadcast is kept with a timestamp so callers can check its freshness. A single lazily
 * created instance serves the whole process.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.utils.BluetoothHelper;
import dhf.lib.home.utils.DeviceOpHandler;
import dhf.lib.home.utils.EqCacheUtil;

/**
 * 蓝牙事件回调
 */
public class RcspEventHandleTask extends BTRcspEventCallback {

    /**
     * ANC 模式数据模型
     */
    public static final MutableLiveData<Integer> commAncModeMLD = new MutableLiveData<>(0);

    /**
     * EQ 模式数据模型
     */
    public static final MutableLiveData<Integer> commEqModeMLD = new MutableLiveData<>();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RcspEventHandleTask instance;

    /**
     * Device that last reported status 3 and has not since reported 0, 1, 2 or 4; maintained by
     * handleConnectionEvent.
     */
    private BluetoothDevice mConnectingDev;
    private final DeviceOpHandler mDeviceOpHandler = DeviceOpHandler.getInstance();
    private DevBroadcastMsg mDevBroadcastMsg;
    /**
     * Wall-clock millis of the last onDeviceBroadcast, read by isValidByBroadcast.
     */
    private long broadcastRefreshTime;
    private RCSPController mController = RCSPController.getInstance();

    public static RcspEventHandleTask getInstance() {
        if (instance == null) {
            synchronized (RcspEventHandleTask.class) {
                if (instance == null) {
                    instance = new RcspEventHandleTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        if (device != null) {
            KLog.d("测试测试测试", "status[" + status + "], " + device.getName() + " " + device.getAddress());
        }
        mDeviceOpHandler.onConnection(device, status);
        // While DeviceOpHandler reports a reconnect in progress the event stops here: no
        // connecting-device tracking, no EQ cache clearing and no info refresh.
        if (mDeviceOpHandler.isReconnecting()) {
            return;
        }
        handleConnectionEvent(device, status);
        // 1 为已连接
        if (status != 1) {
            EqCacheUtil.clear();
        } else {
            if (mController.isUsingDevice(device)) {
                // Only the in-use device triggers the mode and EQ requests; the EQ callback
                // ignores both outcomes.
                mController.getCurrentDevModeInfo(device, null);
                mController.getEqInfo(mController.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, Boolean message) {

                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {

                    }
                });
            }
        }
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        // A switch of active device goes straight to handleConnectionEvent as status 1, bypassing
        // the reconnect check, cache clearing and EQ request of onConnection.
        handleConnectionEvent(device, 1);
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int request) {
        mDeviceOpHandler.onDeviceRequestOp(device, request);
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        if (mController.isUsingDevice(device)) {
            commEqModeMLD.postValue(eqInfo.getMode());

            EqCacheUtil.saveEqValue(eqInfo);
            // For mode 6 the preset list is updated in place: remove(6) drops one entry and the
            // live EqInfo is appended, then the preset held by the controller's device info is
            // cached again.
            if (eqInfo.getMode() == 6 && mController.getDeviceInfo() != null && mController.getDeviceInfo().getEqPresetInfo() != null) {
                EqPresetInfo eqPresetInfo = mController.getDeviceInfo().getEqPresetInfo();
                eqPresetInfo.getEqInfos().remove(6);
                eqPresetInfo.getEqInfos().add(eqInfo);

                EqCacheUtil.savePresetEqInfo(eqPresetInfo);
            }
        }
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
        if (mController.isUsingDevice(device)) {
            EqCacheUtil.savePresetEqInfo(eqPresetInfo);
        }
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarmBean) {

    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarmBean) {

    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {

    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        super.onCurrentVoiceMode(device, voiceMode);
        // Unlike the EQ handlers, this posts for any device, not only the in-use one.
        commAncModeMLD.postValue(voiceMode.getMode());
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcastMsg) {
        super.onDeviceBroadcast(device, broadcastMsg);
        mDevBroadcastMsg = broadcastMsg;
        broadcastRefreshTime = System.currentTimeMillis();
    }

    private void setConnectingDev(BluetoothDevice connectingDev) {
        mConnectingDev = connectingDev;
    }

    public DevBroadcastMsg getDevBroadcastMsg() {
        return mDevBroadcastMsg;
    }

    /**
     * True only for a broadcast received within the last 10000 ms: one stored at t=5000 stays
     * valid while the clock reads below 15000.
     */
    public boolean isValidByBroadcast() {
        return broadcastRefreshTime + 10000 > System.currentTimeMillis() && mDevBroadcastMsg != null;
    }

    private void handleConnectionEvent(BluetoothDevice device, int status) {
        switch (status) {
            case 1:
                // Both here and for 0, 2 and 4, the tracked device is cleared only when the event
                // is for that same device.
                if (BluetoothUtil.deviceEquals(device, mConnectingDev)) {
                    setConnectingDev(null);
                }
                if (mController.isUsingDevice(device)) {
                    BluetoothHelper.getInstance().removeBundleDeviceMac();
                    mController.getCurrentDevModeInfo(device, null);
                }

                break;
            case 3:
                setConnectingDev(device);
                break;
            case 0:
            case 2:
            case 4:
                if (BluetoothUtil.deviceEquals(device, mConnectingDev)) {
                    setConnectingDev(null);
                }

                break;
        }
    }

}
