/*
 * Holds the observable state for the device-search screen: play-sound status, per-earbud sound
 * results, location updates, removed pairing records, TWS link changes, connection events and a
 * map flag. Every LiveData here is static, so all instances share the same streams, and a value
 * set through one instance reaches observers registered through another. The setters use setValue,
 * which LiveData only accepts on the main thread; code running on other threads posts through the
 * LiveData returned by the getters. The nested beans are plain mutable holders that pair a device
 * with the value that changed.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;

public class SearchDeviceDataModel extends MyBaseViewModel {

    // Mutable "播放铃声" 当前的状态
    private final static MutableLiveData<Boolean> MLDPlaySoundStatus = new MutableLiveData<>();

    // Mutable "播放铃声" 耳机当前的状态
    private final static MutableLiveData<DeviceStatusBean> MLDPlaySoundStatusUs = new MutableLiveData<>();

    // Mutable "location change" 耳机当前的状态
    private final static MutableLiveData<LocationChangeBean> MLDLocationChange = new MutableLiveData<>();

    // Mutable "原生配对列表删除记录" 耳机当前的状态
    private final static MutableLiveData<HistoryBluetoothDevice> MLDRemoveHistoryDeviceSuccess = new MutableLiveData<>();

    // Mutable "单耳机耳机连接状态改变" 耳机当前的状态
    private final static MutableLiveData<TwsStatusBean> MLDTwsStatus = new MutableLiveData<>();

    /**
     * Connection events posted by the view model's RCSP callback; there is no setter, so writers
     * post through getConnectionDataMLD.
     */
    private final static MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    /**
     * Only reachable through getMapMLD; nothing in this class writes it.
     */
    private final static MutableLiveData<Boolean> mMapMLD = new MutableLiveData<>();

    /**
     * A new instance creates no new streams; it is only another handle on the shared static
     * LiveData.
     */
    public SearchDeviceDataModel(Application application, MyRepository model) {
        super(application, model);
    }

    public MutableLiveData<Boolean> getPlaySoundStatusMLD() {
        return MLDPlaySoundStatus;
    }

    /**
     * setValue notifies active observers at once and must run on the main thread; background
     * callers use postValue on the returned LiveData instead.
     */
    public void setPlaySoundStatus(boolean status) {
        MLDPlaySoundStatus.setValue(status);
    }

    public MutableLiveData<DeviceStatusBean> getPlaySoundStatusUsMLD() {
        return MLDPlaySoundStatusUs;
    }

    public void setPlaySoundStatusUs(DeviceStatusBean status) {
        MLDPlaySoundStatusUs.setValue(status);
    }

    public MutableLiveData<LocationChangeBean> getLocationChangeMLD() {
        return MLDLocationChange;
    }

    public void setLocationChange(LocationChangeBean status) {
        MLDLocationChange.setValue(status);
    }

    public MutableLiveData<HistoryBluetoothDevice> getRemoveHistoryDeviceMLD() {
        return MLDRemoveHistoryDeviceSuccess;
    }

    public void setRemoveHistoryDevice(HistoryBluetoothDevice status) {
        MLDRemoveHistoryDeviceSuccess.setValue(status);
    }

    public MutableLiveData<TwsStatusBean> getTwsStatusMLD() {
        return MLDTwsStatus;
    }
    public void setTwsStatusMLD(TwsStatusBean status) {
        MLDTwsStatus.setValue(status);
    }

    public MutableLiveData<DeviceConnectionData> getConnectionDataMLD() {
        return mConnectionDataMLD;
    }
    public MutableLiveData<Boolean> getMapMLD() { return mMapMLD;
    }


    /**
     * Result of a play or stop sound request: the view model stores the way code it sent in device
     * (0 whole device, 1 left, 2 right) and the callback's flag in isTwsConnected, and a full stop
     * posts (0, false). NONE is only the field default, because the constructor always assigns
     * device.
     */
    public static class DeviceStatusBean {
        public static final int NONE = -1;

        private int device = NONE;
        /**
         * Boxed Boolean, so it can hold null as well as true or false.
         */
        private Boolean isTwsConnected;

        public DeviceStatusBean(int device, Boolean isTwsConnected) {
            this.device = device;
            this.isTwsConnected = isTwsConnected;
        }

        public int getDevice() {
            return device;
        }

        public void setDevice(int device) {
            this.device = device;
        }

        public Boolean getTwsConnected() {
            return isTwsConnected;
        }

        public void setTwsConnected(Boolean twsConnected) {
            isTwsConnected = twsConnected;
        }
    }

    /**
     * Pairs a device with the TWS link flag reported by onTwsStatusChange.
     */
    public static class TwsStatusBean {
        private BluetoothDevice device;
        private Boolean isTwsConnected;

        public TwsStatusBean(BluetoothDevice device, Boolean isTwsConnected) {
            this.device = device;
            this.isTwsConnected = isTwsConnected;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public void setDevice(BluetoothDevice device) {
            this.device = device;
        }

        public Boolean getTwsConnected() {
            return isTwsConnected;
        }

        public void setTwsConnected(Boolean twsConnected) {
            isTwsConnected = twsConnected;
        }
    }



    /**
     * Pairs a location fix with the Bluetooth device it was reported for, as posted by the view
     * model's location listener.
     */
    public static class LocationChangeBean {
        private Location location;
        private BluetoothDevice device;

        public LocationChangeBean(Location location, BluetoothDevice device) {
            this.location = location;
            this.device = device;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public void setDevice(BluetoothDevice device) {
            this.device = device;
        }
    }
}
