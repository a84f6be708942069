/*
 * A device found by a Bluetooth scan. It holds the platform device, the scan message, an optional
 * ABDevice, a manufacturer flag, an earbuds type and a connect status. Only the last two can
 * change after construction. Across a Parcel, the ABDevice is not written itself: writeToParcel
 * stores it in a static map under its address and writes only that address, and the Parcel
 * constructor looks it up again.
 */
package dhf.lib.home.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.home.lanxun.devicemanager.models.ABDevice;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫描到的设备
 * manufacturers: 1 杰理, 2 蓝讯, 4 汇联, 8 MH1(锁爱)
 */
public class ScanDevice implements Parcelable {
    public static final int MANUFACTURERS_JIELI = 1;
    public static final int MANUFACTURERS_LANXUN = 2;
    public static final int MANUFACTURERS_HUILIAN = 4;
    /**
     * The manufacturer codes are powers of two, so each one occupies its own bit.
     */
    public static final int MANUFACTURERS_SUOAI = 8;

    /**
     * ABDevice不可序列化，跨Parcel传递时按地址缓存
     */
    private static final Map<String, ABDevice> sAbDeviceCache = new HashMap<>();

    private BluetoothDevice device;
    private BleScanMessage bleScanMessage;
    private ABDevice abDevice;
    private int manufacturers;
    private int earbudsType;
    private int connectStatus;

    public ScanDevice(BluetoothDevice device, BleScanMessage bleScanMessage, ABDevice abDevice, int manufacturers) {
        this.device = device;
        this.bleScanMessage = bleScanMessage;
        this.abDevice = abDevice;
        this.manufacturers = manufacturers;
    }

    /**
     * Fields are read in the order writeToParcel writes them. The address string comes last.
     */
    protected ScanDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        // The cast succeeds only if the object that was written is a BleScanMessage.
        bleScanMessage = (BleScanMessage) in.readSerializable();
        manufacturers = in.readInt();
        earbudsType = in.readInt();
        connectStatus = in.readInt();
        String key = in.readString();
        // A null key means no ABDevice was written, so abDevice stays null. An address missing
        // from the cache also leaves it null.
        if (key != null) {
            // The map is a plain HashMap, so every read and write takes the same lock.
            synchronized (sAbDeviceCache) {
                abDevice = sAbDeviceCache.get(key);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        // The scan message is written through Java serialization, so this cast throws if the
        // object is not Serializable.
        dest.writeSerializable((Serializable) bleScanMessage);
        dest.writeInt(manufacturers);
        dest.writeInt(earbudsType);
        dest.writeInt(connectStatus);
        // When there is no ABDevice, a null string is written, and the reader uses it to skip the
        // lookup.
        String key = null;
        if (abDevice != null) {
            key = abDevice.getAddress();
            synchronized (sAbDeviceCache) {
                // A later write for the same address replaces the earlier device. This class only
                // adds entries and never removes them.
                sAbDeviceCache.put(key, abDevice);
            }
        }
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScanDevice> CREATOR = new Creator<ScanDevice>() {
        @Override
        public ScanDevice createFromParcel(Parcel in) {
            return new ScanDevice(in);
        }

        @Override
        public ScanDevice[] newArray(int size) {
            return new ScanDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    public BleScanMessage getBleScanMessage() {
        return bleScanMessage;
    }

    public ABDevice getAbDevice() {
        return abDevice;
    }

    public int getManufacturers() {
        return manufacturers;
    }

    public int getEarbudsType() {
        return earbudsType;
    }

    /**
     * Only earbudsType and connectStatus have setters. The other fields are fixed at construction.
     */
    public void setEarbudsType(int earbudsType) {
        this.earbudsType = earbudsType;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    @Override
    public String toString() {
        return "ScanDevice{" +
                "device=" + device +
                ", manufacturers=" + manufacturers +
                ", earbudsType=" + earbudsType +
                ", connectStatus=" + connectStatus +
                '}';
    }
}
