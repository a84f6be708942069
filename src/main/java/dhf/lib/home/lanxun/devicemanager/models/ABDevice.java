/*
 * Abstract contract for a headset that DeviceRepository drives: connect, then startAuth, then
 * sendRequestData for frames, and release to end. Results come back through the
 * ConnectionStateCallback and DataDelegate set on the device.
 */
package dhf.lib.home.lanxun.devicemanager.models;

import android.bluetooth.BluetoothDevice;

/**
 * 非杰理耳机（蓝讯 / 汇联 / 锁爱），通过 BLE + SPP 连接
 */
public abstract class ABDevice {

    /**
     * 连接状态回调
     */
    public interface ConnectionStateCallback {
        void onConnected(BluetoothDevice device);

        void onDisconnected();

        /**
         * DeviceRepository makes the device active only when passed is true.
         */
        void onReceiveAuthResult(ABDevice device, boolean passed);
    }

    /**
     * 收发数据回调
     */
    public interface DataDelegate {
        /**
         * Chunks arrive as received: one frame may be split across calls, or share a call with
         * another frame.
         */
        void onReceiveData(byte[] data);

        void onWriteData(byte[] data);
    }

    protected ABDevice() {
    }

    public abstract BluetoothDevice getBleDevice();

    public abstract String getBleName();

    public abstract String getBleAddress();

    public abstract BluetoothDevice getBtDevice();

    public abstract BluetoothDevice getDevice();

    public abstract String getAddress();

    public abstract String getName();

    public abstract String getClassicAddress();

    public abstract int getProductId();

    public abstract int getCustomPid();

    public abstract int getCustomVid();

    public abstract void getPidVidData();

    public abstract void updateDeviceStatus(DeviceBeacon deviceBeacon);

    public abstract boolean matches(BluetoothDevice device);

    public abstract void createBond();

    public abstract void connect();

    public abstract void startAuth();

    public abstract boolean send(byte[] data);

    /**
     * DeviceCommManager writes every packed Request frame through this method.
     */
    public abstract void sendRequestData(byte[] data);

    /**
     * DeviceRepository calls this for a device that is replaced or disconnected.
     */
    public abstract void release();

    public abstract void setConnectionStateCallback(ConnectionStateCallback connectionStateCallback);

    public abstract void setDataDelegate(DataDelegate dataDelegate);
}
