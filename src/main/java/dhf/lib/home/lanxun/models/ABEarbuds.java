/*
 * Implements ABDevice over one classic Bluetooth device and a BluetoothSppService. connect starts
 * a HandlerThread once and creates a fresh SPP service each time. The service's messages reach
 * sppCallback on that thread, which turns them into connection and data callbacks. Authentication
 * is only a check: startAuth reports passed when the SPP link is connected. pid and vid stay -1
 * until setPidVid is called.
 */
package dhf.lib.home.lanxun.models;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;

import dhf.lib.home.lanxun.devicemanager.bluetooth.BluetoothSppService;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DeviceBeacon;

/**
 * 蓝讯耳机，经典蓝牙 SPP 连接，SPP 连接成功即视为认证通过
 */
@SuppressLint("MissingPermission")
public class ABEarbuds extends ABDevice {
    private final BluetoothDevice mDevice;
    private ConnectionStateCallback connectionStateCallback;
    private DataDelegate dataDelegate;
    private BluetoothSppService sppService;
    private HandlerThread sppThread;
    /**
     * -1 means no value has been set; getPidVidData does not fill these.
     */
    private int pid = -1;
    private int vid = -1;

    /**
     * Runs on the sppThread looper. STATE_CONNECTING is not forwarded; only CONNECTED and NONE
     * are. Returning true marks every message as handled.
     */
    private final Handler.Callback sppCallback = msg -> {
        switch (msg.what) {
            case BluetoothSppService.MESSAGE_STATE_CHANGE:
                if (msg.arg1 == BluetoothSppService.STATE_CONNECTED) {
                    if (connectionStateCallback != null) connectionStateCallback.onConnected(ABEarbuds.this.mDevice);
                } else if (msg.arg1 == BluetoothSppService.STATE_NONE) {
                    if (connectionStateCallback != null) connectionStateCallback.onDisconnected();
                }
                break;
            case BluetoothSppService.MESSAGE_READ:
                if (dataDelegate != null) dataDelegate.onReceiveData((byte[]) msg.obj);
                break;
            case BluetoothSppService.MESSAGE_WRITE:
                if (dataDelegate != null) dataDelegate.onWriteData((byte[]) msg.obj);
                break;
        }
        return true;
    };

    public ABEarbuds(BluetoothDevice device) {
        this.mDevice = device;
    }

    @Override
    public BluetoothDevice getBleDevice() {
        return mDevice;
    }

    @Override
    public String getBleName() {
        return mDevice.getName();
    }

    @Override
    public String getBleAddress() {
        return mDevice.getAddress();
    }

    @Override
    public BluetoothDevice getBtDevice() {
        return mDevice;
    }

    @Override
    public BluetoothDevice getDevice() {
        return mDevice;
    }

    @Override
    public String getAddress() {
        return mDevice.getAddress();
    }

    @Override
    public String getName() {
        return mDevice.getName();
    }

    @Override
    public String getClassicAddress() {
        return mDevice.getAddress();
    }

    @Override
    public int getProductId() {
        return pid;
    }

    @Override
    public int getCustomPid() {
        return pid;
    }

    @Override
    public int getCustomVid() {
        return vid;
    }

    public void setPidVid(int pid, int vid) {
        this.pid = pid;
        this.vid = vid;
    }

    @Override
    public void getPidVidData() {
    }

    @Override
    public void updateDeviceStatus(DeviceBeacon deviceBeacon) {
        // Any beacon counts as authentication success; its contents are not read.
        if (connectionStateCallback != null) {
            connectionStateCallback.onReceiveAuthResult(this, true);
        }
    }

    @Override
    public boolean matches(BluetoothDevice device) {
        // Devices match by address only, and null never matches.
        return device != null && mDevice.getAddress().equals(device.getAddress());
    }

    @Override
    public void createBond() {
        mDevice.createBond();
    }

    @Override
    public void connect() {
        // The HandlerThread is created once and reused across reconnects until release.
        if (sppThread == null) {
            sppThread = new HandlerThread("AB_SPP_THREAD");
            sppThread.start();
        }
        // The old service is stopped first, so its socket is closed before a new one is opened.
        if (sppService != null) sppService.stop();
        sppService = new BluetoothSppService(new Handler(sppThread.getLooper(), sppCallback));
        sppService.connect(mDevice);
    }

    @Override
    public void startAuth() {
        if (connectionStateCallback != null) {
            // Called from onConnected after STATE_CONNECTED, so this normally reports passed. If
            // the link dropped in between, or there is no service, it reports false.
            connectionStateCallback.onReceiveAuthResult(this, sppService != null && sppService.getState() == BluetoothSppService.STATE_CONNECTED);
        }
    }

    @Override
    public boolean send(byte[] data) {
        // Returns false when there is no connected service. true only means the bytes were handed
        // to write, which logs any failure.
        if (sppService == null || sppService.getState() != BluetoothSppService.STATE_CONNECTED) {
            return false;
        }
        sppService.write(data);
        return true;
    }

    @Override
    public void sendRequestData(byte[] data) {
        // The result of send is dropped, so a frame sent while disconnected is lost; a pending
        // request for it ends in onTimeout.
        send(data);
    }

    @Override
    public void release() {
        if (sppService != null) {
            sppService.stop();
            sppService = null;
        }
        if (sppThread != null) {
            // quitSafely lets messages already due run before the looper ends. Both fields are
            // cleared so that a later connect starts over.
            sppThread.quitSafely();
            sppThread = null;
        }
    }

    @Override
    public void setConnectionStateCallback(ConnectionStateCallback connectionStateCallback) {
        this.connectionStateCallback = connectionStateCallback;
    }

    @Override
    public void setDataDelegate(DataDelegate dataDelegate) {
        this.dataDelegate = dataDelegate;
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both use the address, so two instances for the same device count as
        // one in sets and maps.
        if (obj instanceof ABEarbuds) {
            return getAddress().equals(((ABEarbuds) obj).getAddress());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }
}
