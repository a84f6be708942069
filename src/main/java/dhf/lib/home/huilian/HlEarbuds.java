/*
 * Represents earbuds reached over Bluetooth Classic SPP, alongside a BLE device exposed through
 * the getBle accessors. connect starts a dedicated handler thread and a BluetoothSppService, whose
 * state changes, reads and writes arrive in sppCallback and are forwarded to the connection
 * callback and data delegate. The device counts as authenticated exactly while SPP is connected,
 * so startAuth and updateDeviceStatus report success at once and send refuses data otherwise.
 * Requests queued by sendRequestData go out one at a time, each followed by a 15 ms pause on a
 * second handler thread before the next one is polled. release stops both threads and the service.
 */
package dhf.lib.home.huilian;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.os.HandlerCompat;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.lanxun.devicemanager.bluetooth.BluetoothSppService;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DeviceBeacon;
import dhf.lib.home.suoai.SuoAiUtils;

import java.io.Serializable;
import java.util.Deque;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

public class HlEarbuds extends ABDevice implements Serializable {

    public static final UUID BROADCAST_SERVICE_UUID = UUID.fromString("0000fdb3-0000-1000-8000-00805f9b34fb");
    /**
     * Hex text that HuiLianManager.isFilterBleDevice searches for in scan records; it is compared
     * as lower-case hex characters, not as bytes.
     */
    public static final String MANUFACTURER_ID = "22eb";
    private final static String TAG = "HlEarbuds";

    private final BluetoothDevice mBleDevice;
    /**
     * Classic device: the SPP target, the bonding target, and the address used by equals and
     * matches.
     */
    private BluetoothDevice mBtDevice;
    private ConnectionStateCallback connectionStateCallback;
    private DataDelegate dataDelegate;
    private final int pid, vid;
    private DeviceBeacon deviceBeacon;
    /**
     * Non-null while a pause is pending. sendRequestData uses it to decide between sending now and
     * leaving the request for the pending runnable.
     */
    private Runnable delaySendRunnable;
    /**
     * Created lazily by getDelaySendHandler and quit in release.
     */
    private Handler delaySendHandler;
    /**
     * Runs sppCallback on the HL_SPP_THREAD looper, so service events are handled on that thread.
     */
    private Handler sppHandler;
    private final static int SPP_SEND_DELAY_MS = 15;
    private final static String SPP_THREAD_NAME = "HL_SPP_THREAD";
    private BluetoothSppService sppService;
    /**
     * Pending requests in arrival order; nextSend takes them from the head with pollFirst.
     */
    private final Deque<byte[]> requestDataQueue = new LinkedBlockingDeque<>();
    /**
     * Dispatches service messages. States other than none and connected are ignored, reads go
     * through handleReadData, and write confirmations reach the delegate only while connected.
     * Returning true marks every message as handled.
     */
    private final Handler.Callback sppCallback = msg -> {
        switch (msg.what) {
            case BluetoothSppService.MESSAGE_STATE_CHANGE: { // 连接状态变化
                int state = msg.arg1;
                switch (state) {
                    case BluetoothSppService.STATE_NONE: { // 未连接
                        if (connectionStateCallback != null) {
                            connectionStateCallback.onDisconnected();
                        }
                        break;
                    }
                    case BluetoothSppService.STATE_CONNECTED: { // 已连接
                        if (connectionStateCallback != null) {
                            connectionStateCallback.onConnected(mBtDevice);
                        }
                        break;
                    }
                }
                break;
            }
            case BluetoothSppService.MESSAGE_READ: { // 收到数据
                byte[] data = (byte[]) msg.obj;
                KLog.d(TAG, "接收到的数据 : " + SuoAiUtils.getByteToString(data));
                handleReadData(data);
                break;
            }
            case BluetoothSppService.MESSAGE_WRITE: { // 数据已发送
                if (!checkIfAuthenticated()) return true;
                if (dataDelegate != null) {
                    byte[] data = (byte[]) msg.obj;
                    dataDelegate.onWriteData(data);
                    KLog.d(TAG, "发送完成的数据 : " + SuoAiUtils.getByteToString(data));
                }
                break;
            }
        }
        return true;
    };


    /**
     * HuiLianManager.connect(String, int, int) passes the same device for both roles, because no
     * BLE scan result exists there.
     */
    public HlEarbuds(BluetoothDevice classicDevice, BluetoothDevice bleDevice, int pid, int vid) {
        this.mBtDevice = classicDevice;
        this.mBleDevice = bleDevice;
        this.pid = pid;
        this.vid = vid;
    }

    @Override
    public void setConnectionStateCallback(ConnectionStateCallback connectionStateCallback) {
        this.connectionStateCallback = connectionStateCallback;
    }

    @Override
    public void setDataDelegate(DataDelegate dataDelegate) {
        this.dataDelegate = dataDelegate;
    }

    /**
     * Creates one thread on first use (again after release), and all delayed sends of this device
     * share it.
     */
    private Handler getDelaySendHandler() {
        if (delaySendHandler == null) {
            synchronized (this) {
                if (delaySendHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("DelaySendThread");
                    handlerThread.start();
                    delaySendHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return delaySendHandler;
    }

    @Override
    public void updateDeviceStatus(DeviceBeacon deviceBeacon) {
        // Ignores the beacon and reports authentication success immediately.
        if (connectionStateCallback != null) {
            connectionStateCallback.onReceiveAuthResult(this, true);
        }
    }

    @Override
    public void getPidVidData() {

    }

    @Override
    public int getProductId() {
        return -1;
    }

    @Override
    public int getCustomPid() {
        return pid;
    }

    @Override
    public int getCustomVid() {
        return vid;
    }

    @Override
    public BluetoothDevice getBleDevice() {
        return mBleDevice;
    }

    @Override
    public String getBleName() {
        return mBleDevice.getName();
    }

    @Override
    public String getBleAddress() {
        return mBleDevice.getAddress();
    }

    @Override
    public BluetoothDevice getBtDevice() {
        return mBtDevice;
    }

    public String getBtName() {
        return mBtDevice.getName();
    }

    public String getBtAddress() {
        return mBtDevice.getAddress();
    }

    @Override
    public BluetoothDevice getDevice() {
        return getBtDevice();
    }

    @Override
    public String getAddress() {
        return getBtAddress();
    }

    @Override
    public String getName() {
        return getBtName();
    }

    @Override
    public String getClassicAddress() {
        return getBtAddress();
    }

    @Override
    public boolean matches(BluetoothDevice device) {
        // Compares only the classic address; the BLE device takes no part.
        return getBtAddress().equals(device.getAddress());
    }

    @Override
    public boolean equals(Object obj) {
        // Two HlEarbuds are equal when their classic addresses match; any other object is handled
        // by ABDevice.equals.
        if (obj instanceof HlEarbuds) {
            HlEarbuds other = (HlEarbuds) obj;
            return getBtAddress().equals(other.getBtAddress());
        }
        return super.equals(obj);
    }

    @Override
    public void createBond() {
        // Bonds the classic device, not the BLE one.
        mBtDevice.createBond();
    }

    @Override
    public void connect() {
        // The thread must exist before BluetoothSppService gets sppHandler. It is started on the
        // first connect after creation or release and reused by later ones.
        startSppThread();
        // 创建 SPP 服务
        sppService = new BluetoothSppService(sppHandler);
        sppService.connect(mBtDevice);
    }

    @Override
    public void startAuth() {
        if (connectionStateCallback != null) {
            connectionStateCallback.onReceiveAuthResult(this, true);
        }
    }

    @Override
    public boolean send(byte[] data) {
        // Fails at once while SPP is not connected, leaving the queue untouched. On success it
        // writes immediately and arms the 15 ms pause that will pull the next queued request.
        if (!checkIfAuthenticated()) {
            return false;
        }
        sppSend(data);
        postDelaySend();
        return true;
    }

    @Override
    public synchronized void sendRequestData(byte[] data) {
        requestDataQueue.add(data);
        if (delaySendRunnable == null) {
            nextSend();
        }
    }

    @Override
    public void release() {
        // Under the lock, cancels the pending pause and empties the queue before quitting that
        // thread, so nothing queued is sent after release. It then stops the service and the SPP
        // thread. A later connect or sendRequestData recreates the threads on demand.
        synchronized (this) {
            if (delaySendRunnable != null) {
                getDelaySendHandler().removeCallbacks(delaySendRunnable);
                delaySendRunnable = null;
            }
            requestDataQueue.clear();
            if (delaySendHandler != null) {
                delaySendHandler.getLooper().quitSafely();
                delaySendHandler = null;
            }
        }
        if (sppService != null) {
            sppService.stop();
            sppService = null;
        }
        if (sppHandler != null) {
            sppHandler.getLooper().quitSafely();
            sppHandler = null;
        }
    }

    // SPP 已连接 (状态 2) 时视为已认证
    private boolean checkIfAuthenticated() {
        return sppService != null && sppService.getState() == BluetoothSppService.STATE_CONNECTED;
    }

    private void nextSend() {
        // Takes the oldest request. An empty queue ends the chain with delaySendRunnable left
        // null, so the next sendRequestData sends immediately.
        byte[] request = requestDataQueue.pollFirst();
        if (request != null) {
            send(request);
        }
    }

    private synchronized void postDelaySend() {
        // Arms a new pause unless one is still waiting in the handler, so a direct send during a
        // pause does not stack a second timer. The runnable clears the marker and sends the next
        // request under the same lock that sendRequestData uses, so an enqueue cannot slip between
        // those two steps.
        if (delaySendRunnable == null || !HandlerCompat.hasCallbacks(getDelaySendHandler(), delaySendRunnable)) {
            delaySendRunnable = () -> {
                synchronized (this) {
                    delaySendRunnable = null;
                    nextSend();
                }
            };
            getDelaySendHandler().postDelayed(delaySendRunnable, SPP_SEND_DELAY_MS);
        }
    }

    private void handleReadData(byte[] data) {
        // Incoming bytes are dropped unless SPP is connected.
        if (!checkIfAuthenticated()) return;
        if (dataDelegate != null) {// 接收到的数据
            dataDelegate.onReceiveData(data);
        }
    }

    private void sppSend(byte[] data) {
        sppService.write(data);
    }

    private void startSppThread() {
        if (sppHandler != null) {
            return;
        }
        HandlerThread handlerThread = new HandlerThread(SPP_THREAD_NAME);
        handlerThread.start();
        // The handler binds sppCallback to the new looper; release clears sppHandler, so the next
        // connect builds a fresh thread.
        sppHandler = new Handler(handlerThread.getLooper(), sppCallback);
    }

}
