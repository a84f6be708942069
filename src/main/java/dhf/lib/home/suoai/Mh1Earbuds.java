/*
 * Models one pair of earbuds that is reached over a classic Bluetooth SPP link and paired with the
 * BLE device it advertised from. connect starts a dedicated handler thread, and the SPP service
 * reports state changes, reads and finished writes to sppCallback on that thread. Reads go to the
 * authenticator until authentication passes, and to the data delegate after that. Outgoing
 * requests wait in requestDataQueue and a second handler thread drains them one at a time, with a
 * fixed gap between writes. Ordinary traffic needs the link connected and authentication passed,
 * so startAuth has to follow connect. release tears down both threads and the service.
 */
package dhf.lib.home.suoai;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.os.HandlerCompat;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.lanxun.auth.Authenticator;
import dhf.lib.home.lanxun.auth.SuoAiAuthenticator;
import dhf.lib.home.lanxun.devicemanager.bluetooth.BluetoothSppService;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DeviceBeacon;
import dhf.lib.home.lanxun.devicemanager.models.SuoAiDeviceBeacon;

import java.io.Serializable;
import java.util.Deque;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

public class Mh1Earbuds extends ABDevice implements Serializable {
    public static final String MANUFACTURER_ID = "0642";

    public static final UUID BROADCAST_SERVICE_UUID = UUID.fromString("0000fdb3-0000-1000-8000-00805f9b34fb");

    private static final String TAG = "Mh1Earbuds";
    private final BluetoothDevice mBleDevice;

    private BluetoothDevice mBtDevice;
    private final int pid;
    private  final  int vid;

    private boolean needAuth = true;
    private final Authenticator authenticator;
    private ConnectionStateCallback connectionCallback;

    private DataDelegate dataDelegate;
    /**
     * Pending outgoing requests in first-in, first-out order. sendRequestData adds entries,
     * nextSend removes one per send cycle, and release drops them all.
     */
    private final Deque<byte[]> requestDataQueue = new LinkedBlockingDeque<>();
    private BluetoothSppService sppService;
    private Handler sppHandler;
    private static final String SPP_THREAD_NAME = "HL_SPP_THREAD";
    /**
     * Gap between queued writes: after each successful send, the next queued entry goes out 15 ms
     * later on the delay thread.
     */
    private static final int SPP_SEND_DELAY_MS = 15;
    private DeviceBeacon deviceBeacon;

    public Mh1Earbuds(BluetoothDevice btDevice,BluetoothDevice bleDevice ,int pid,int vid) {
        this.mBtDevice = btDevice;
        this.mBleDevice = bleDevice;
        this.pid = pid;
        this.vid = vid;

        authenticator = new SuoAiAuthenticator();
    }

    @Override
    public void setConnectionStateCallback(ConnectionStateCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void setDataDelegate(DataDelegate dataDelegate) {
        this.dataDelegate = dataDelegate;
    }
    private Handler delaySendHandler;
    /**
     * Creates the delay-send thread on first use and reuses it afterwards; release quits its
     * looper and clears the field, so a later call starts a fresh thread.
     */
    private Handler getDelaySendHandler() {
        if (delaySendHandler == null) {
            synchronized (this) {
                if (delaySendHandler == null) {
                    HandlerThread delaySendThread = new HandlerThread("DelaySendThread");
                    delaySendThread.start();
                    delaySendHandler = new Handler(delaySendThread.getLooper());
                }
            }
        }
        return delaySendHandler;
    }

    @Override
    public void updateDeviceStatus(DeviceBeacon deviceBeacon) {
        if (authenticator instanceof SuoAiAuthenticator){
            ((SuoAiAuthenticator) authenticator).setAuthPassed();
        }
        if (connectionCallback != null){
            connectionCallback.onReceiveAuthResult(this, true);
        }
    }

    @Override
    public boolean matches(BluetoothDevice device) {
        // Compares the given device's address with the classic device's address, not with the BLE
        // one.
        return getBtAddress().equals(device.getAddress());
    }

    @Override
    public int getProductId() {
        // There is no built-in product id; getCustomPid and getCustomVid return the values given
        // to the constructor.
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
    public String getClassicAddress() { return getBtAddress(); }

    @Override
    public void getPidVidData() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two earbuds are equal when their classic addresses match; any other object falls back to
        // the inherited equality.
        if (obj instanceof Mh1Earbuds) {
            Mh1Earbuds earbuds = (Mh1Earbuds) obj;
            return  getBtAddress().equals(earbuds.getBtAddress());
        }
        return super.equals(obj);
    }

    @Override
    public void createBond() {
        mBtDevice.createBond();
    }

    @Override
    public void connect() {
        //开启SPP线程
        startSppThread();
        // The service is built with sppHandler, so the thread must already be running.
        // startSppThread returns early when a thread exists, so repeated connects reuse it.
        sppService = new BluetoothSppService(sppHandler);
        sppService.connect(mBtDevice);
    }

    private boolean checkIfAuthenticated() {
        // 状态 2：SPP 已连接
        return sppService!=null &&
                sppService.getState() == BluetoothSppService.STATE_CONNECTED
                && authenticator.isAuthPassed();
    }

    @Override
    public void startAuth() {
        // With needAuth false, success is reported at once with no exchange. Otherwise the
        // authenticator's data goes out over SPP, and the reply arrives later through
        // handleReadData.
        if (!needAuth) {
            if (connectionCallback != null) {
                connectionCallback.onReceiveAuthResult(this, true);
            }
        } else {
            byte[] authData = authenticator.getAuthData();
            if (authData != null) sppSend(authData);
        }
    }

    @Override
    public boolean send(byte[] request) {
        // Returns false without writing while the link is down or unauthenticated. In that case no
        // follow-up send is scheduled, so the remaining queued requests wait until the next
        // sendRequestData call.
        if (checkIfAuthenticated()) {
            sppSend(request);
            postDelaySend();
            return true;
        }
        return false;
    }

    @Override
    public synchronized void sendRequestData(byte[] data) {
        // Appends the entry, and sends at once only when no delayed send is pending; otherwise the
        // pending runnable reaches the entry in turn. Example: three quick calls send the first at
        // once, the second about 15 ms later and the third about 15 ms after that.
        requestDataQueue.add(data);
        if (delaySendRunnable == null) {
            nextSend();
        }
    }

    @Override
    public void release() {
        // The queue and the pending runnable are cleared under the same lock the runnable takes,
        // so a send already waiting on the delay thread finds an empty queue. The SPP service is
        // stopped before its looper quits.
        synchronized (this) {
            if (delaySendRunnable != null) getDelaySendHandler().removeCallbacks(delaySendRunnable);
            delaySendRunnable = null;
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

    private Runnable delaySendRunnable;
    private void nextSend() {
        // Takes the oldest entry; if send refuses it, the entry is not put back in the queue.
        byte[] firstData = requestDataQueue.pollFirst();
        if (firstData != null) {
            send(firstData);
        }
    }

    private synchronized void postDelaySend() {
        // Schedules a new runnable only when none is still waiting on the handler. The runnable
        // clears the field before it calls nextSend, so the send it triggers can schedule the next
        // one. The chain keeps going until the queue is empty, and then the field stays null.
        if (delaySendRunnable == null || !HandlerCompat.hasCallbacks(this.getDelaySendHandler(), delaySendRunnable)) {
            delaySendRunnable = () -> {
                synchronized (this) {
                    delaySendRunnable = null;
                    nextSend();
                }
            };
            getDelaySendHandler().postDelayed(delaySendRunnable, SPP_SEND_DELAY_MS);
        }
    }

    private void handleReadData(byte[] bytes) {
        // Before authentication passes, every incoming packet goes to the authenticator. A packet
        // it does not accept is wrapped as a status beacon, and updateDeviceStatus then marks
        // authentication passed.
        if (checkIfAuthenticated()) {
            if (dataDelegate != null) {
                dataDelegate.onReceiveData(bytes);
            }
        } else {
            boolean authReplyAccepted = authenticator.handleAuthData(bytes);
            KLog.d(TAG,"接收到的数据 : " + authReplyAccepted);
            if (!authReplyAccepted){
                updateDeviceStatus(new SuoAiDeviceBeacon(bytes));
            }
        }
    }

    /**
     * Runs on the SPP thread for each message the service posts and returns true, marking the
     * message handled. Only the connected and none states are passed on; other state values are
     * ignored.
     */
    private final Handler.Callback sppCallback = msg -> {
        switch (msg.what) {
            // 连接状态变化，arg1 为新状态
            case BluetoothSppService.MESSAGE_STATE_CHANGE:
                switch (msg.arg1) {
                    // 已连接
                    case BluetoothSppService.STATE_CONNECTED:
                        if (connectionCallback != null)
                            connectionCallback.onConnected(mBtDevice);
                        break;
                    // 已断开
                    case BluetoothSppService.STATE_NONE:
                        if (connectionCallback != null) {
                            connectionCallback.onDisconnected();
                        }
                        break;
                }
                break;
            // 收到数据
            case BluetoothSppService.MESSAGE_READ:
                byte[] bytes = (byte[]) msg.obj;
                KLog.d(TAG, "接收到的数据 : " + SuoAiUtils.getByteToString(bytes));
                handleReadData(bytes);
                break;
            // 数据发送完成
            case BluetoothSppService.MESSAGE_WRITE:
                // Write confirmations reach the delegate only after authentication, so the auth
                // data written by startAuth is not echoed to it.
                if (checkIfAuthenticated()) {
                    if (dataDelegate != null) {
                        byte[] writeData = (byte[]) msg.obj;
                        dataDelegate.onWriteData(writeData);
                        KLog.d(TAG, "发送完成的数据 : " + SuoAiUtils.getByteToString(writeData));
                    }
                }
                break;
            default:
                break;
        }
        return true;
    };
    private void sppSend(byte[] data) {
        // connect must have run first, because sppService is created there.
        sppService.write(data);
    }

    /**
     * 开启线程
     */
    private void startSppThread(){
        // Keeps a single SPP thread; release quits it and clears the handler, so a later connect
        // starts a new one.
        if (sppHandler != null) return;
        HandlerThread sppThread = new HandlerThread(SPP_THREAD_NAME);
        sppThread.start();
        sppHandler = new Handler(sppThread.getLooper(), sppCallback);
    }
}
