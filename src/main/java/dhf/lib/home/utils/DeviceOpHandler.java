/*
 * Singleton that handles operations a device requests. A reconnect request stores the device
 * address and starts a 40-second timer on the main looper. A later connected status for that same
 * address cancels the timer and clears the address; otherwise the timer clears it. isReconnecting
 * is true only while an address is stored. Find-phone requests start or stop the ring through
 * RingHandler.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import dhf.lib.base.utils.KLog;

/**
 * 处理设备请求的操作（如升级后回连）和回连状态
 */
public class DeviceOpHandler {
    private static final String TAG = "DeviceOpHandler";
    /**
     * 设备请求：回连（设备重启后需要重新连接）
     */
    public static final int OP_RECONNECT = 1;
    /**
     * 设备请求：查找手机（手机响铃）
     */
    public static final int OP_FIND_PHONE = 2;
    /**
     * 设备请求：停止查找手机
     */
    public static final int OP_STOP_FIND_PHONE = 3;
    /**
     * 连接状态：已连接
     */
    private static final int STATUS_CONNECTED = 1;
    /**
     * The wait is 40,000 ms, after which a pending reconnect is abandoned.
     */
    private static final long RECONNECT_TIMEOUT = 40 * 1000;

    private static volatile DeviceOpHandler sInstance;
    /**
     * The main looper runs the timeout on the UI thread, whatever thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mReconnectAddress;
    /**
     * On timeout the address is dropped, so isReconnecting turns false.
     */
    private final Runnable mReconnectTimeout = () -> {
        KLog.w(TAG, "reconnect timeout : " + mReconnectAddress);
        mReconnectAddress = null;
    };

    public static DeviceOpHandler getInstance() {
        if (sInstance == null) {
            synchronized (DeviceOpHandler.class) {
                if (sInstance == null) {
                    sInstance = new DeviceOpHandler();
                }
            }
        }
        return sInstance;
    }

    private DeviceOpHandler() {
    }

    public boolean isReconnecting() {
        return mReconnectAddress != null;
    }

    public void onConnection(BluetoothDevice device, int status) {
        // Events are ignored unless a reconnect is pending.
        if (device == null || mReconnectAddress == null) return;
        // Only status 1 for the stored address ends the wait; other statuses or devices leave the
        // timer running.
        if (status == STATUS_CONNECTED && mReconnectAddress.equals(device.getAddress())) {
            KLog.d(TAG, "reconnect finish : " + mReconnectAddress);
            mHandler.removeCallbacks(mReconnectTimeout);
            mReconnectAddress = null;
        }
    }

    public void onDeviceRequestOp(BluetoothDevice device, int op) {
        KLog.d(TAG, "onDeviceRequestOp : " + op);
        // Op codes other than the three constants are only logged.
        switch (op) {
            case OP_RECONNECT:
                if (device != null) {
                    mReconnectAddress = device.getAddress();
                    // Removing before posting restarts the full 40-second window when a second
                    // reconnect request arrives.
                    mHandler.removeCallbacks(mReconnectTimeout);
                    mHandler.postDelayed(mReconnectTimeout, RECONNECT_TIMEOUT);
                }
                break;
            case OP_FIND_PHONE:
                RingHandler.getInstance().playAlarmRing();
                break;
            case OP_STOP_FIND_PHONE:
                RingHandler.getInstance().stopAlarmRing();
                break;
        }
    }
}
