/*
 * Drives the find-device screen: it keeps one target device address, asks the RCSP controller to
 * start or stop a ring on the whole device or on one earbud, and mirrors each result into LiveData
 * held by SearchDeviceDataModel. Two BTRcspEventCallback instances listen to the controller: the
 * one added in the constructor forwards connection events to this instance's own field, and the
 * one added in initData stops sounds on connect or disconnect and posts bond, TWS and search
 * events to the shared data model. initData must run before any getter or callback that reaches
 * mDataModel, and onCleared removes every listener and stops a playing alarm. It also finds the
 * device's last known location from the connected record, the pairing history or the cache, and
 * builds a map page URL from coordinates.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.location.Location;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.JL_Log;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.bean.LocationInfo;
import dhf.lib.base.bean.MapSwitchBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.listener.OnLocationInfoListener;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.RingHandler;
import dhf.lib.home.utils.UIHelper;

import java.util.List;

public class SearchDeviceViewModel extends MyBaseViewModel {

    /**
     * Static, so it is shared by every instance and replaced by each initData call; it is null
     * until initData has run once, and any use before that throws NullPointerException.
     */
    private static SearchDeviceDataModel mDataModel;

    public MutableLiveData<Integer> connectEarbudsChip;

    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();

    private final RCSPController mRCSPController = RCSPController.getInstance();

    private final RingHandler mRingHandler = RingHandler.getInstance();
    /**
     * Passed to searchDev as the timeout argument; 1 * 60 gives 60.
     */
    private static final int PLAY_RING_TIMEOUT = 1 * 60; //60 seconds.
    /**
     * Seeded from the ring handler when the view model is built, so a ring that is already playing
     * shows as playing; search events, the ring listener, playSound and stopSound update it
     * afterwards.
     */
    private boolean isPlayingSound = mRingHandler.isPlayAlarmRing();
    /**
     * Per-earbud flags set by the play and stop callbacks for way 1 and way 2; stopSound() clears
     * both together with isPlayingSound.
     */
    private boolean isPlayingSoundLeft;
    private boolean isPlayingSoundRight;
    /**
     * Target device MAC; the playing-state queries answer false for any other address, and for
     * every address while this one is not a valid Bluetooth address.
     */
    public String mTargetDevAddress;
    public Latlon mTargetLocation;
    private LocationHelper mLocationHelper;
    public LiveData<List<CommonDevice>> mHistoryRecordListMLD;
    /**
     * Coordinates handed to the map screen; they start at 0.0 and setJumpLatLon copies them from
     * mTargetLocation.
     */
    public double jumpLa = 0.0;
    public double jumpLo = 0.0;
    public String jumpStrAddress;

    /**
     * Added in the constructor and removed in onCleared; it feeds this instance's public
     * mConnectionDataMLD, not the shared data model, and works before initData has run.
     */
    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
        }
    };



    public SearchDeviceViewModel(Application application, MyRepository model) {
        super(application, model);

        mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
        // Takes the repository's LiveData object itself, not a copy, so a value set through the
        // repository is seen here.
        connectEarbudsChip = model.connectEarbudsChip;
        mRCSPController.addBTRcspEventCallback(btEventCallback);
    }

    /**
     * Registered by start(); postValue lets location updates arrive on any thread.
     */
    private final OnLocationInfoListener mOnLocationInfoListener = new OnLocationInfoListener() {
        @Override
        public void onLocationInfoChange(Location location, BluetoothDevice device) {
            mDataModel.getLocationChangeMLD().postValue(new SearchDeviceDataModel.LocationChangeBean(location, device));
        }
    };

    /**
     * Added only in initData, after mDataModel has been assigned, so every handler here can use
     * the data model.
     */
    private final BTRcspEventCallback mEventCallback = new BTRcspEventCallback() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // A new connection and a dropped link both end any ring in progress; stopSound clears
            // all three flags and posts false before the connection event itself is posted.
            if (status == BluetoothAdapter.STATE_CONNECTED || status == BluetoothAdapter.STATE_DISCONNECTED) {
                stopSound();
            }

            mDataModel.getConnectionDataMLD().postValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            // On BOND_NONE the history record found for that device is posted so observers can
            // remove it from their list.
            if (status == BluetoothDevice.BOND_NONE) {
                mDataModel.getRemoveHistoryDeviceMLD().postValue(DeviceAddrManager.getInstance().findHistoryBluetoothDevice(device));
            }
        }

        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
            mDataModel.getTwsStatusMLD().postValue(new SearchDeviceDataModel.TwsStatusBean(device, isTwsConnected));
        }

        @Override
        public void onSearchDevice(BluetoothDevice device, SearchDevParam searchDevParam) {
            // Only events for the target device that carry parameters are used; an op of 1 sets
            // the playing state and any other op value clears it.
            if (isTargetDevice(device) && (searchDevParam != null)) {
                JL_Log.d("zzc_search", "onSearchDevice >>> " + searchDevParam);
                isPlayingSound = searchDevParam.getOp() == 1;
                mDataModel.getPlaySoundStatusMLD().postValue(isPlayingSound);
            }
        }
    };

    private final RingHandler.OnRingStatusListener mOnRingStatusListener = new RingHandler.OnRingStatusListener() {
        @Override
        public void onRingStatusChange(boolean isPlaying) {
            // The local alarm ring's state overwrites the shared playing flag and is posted to
            // observers.
            isPlayingSound = isPlaying;
            mDataModel.getPlaySoundStatusMLD().postValue(isPlayingSound);
        }
    };

    /**
     * Must be called before anything that reaches mDataModel; a later call replaces the static
     * data model, but because its LiveData are static, existing observers keep receiving values.
     */
    public void initData(FragmentActivity activity) {
        mDataModel = new SearchDeviceDataModel(activity.getApplication(), model);

        mRCSPController.addBTRcspEventCallback(mEventCallback);
        mRingHandler.registerOnRingStatusListener(mOnRingStatusListener);
    }

    @Override
    protected void onCleared() {
        // Removes both controller callbacks and the ring listener, stops a local alarm that is
        // still playing (which also asks a connected device to stop), and detaches the location
        // listener only if a LocationHelper was ever fetched.
        mRingHandler.unregisterOnRingStatusListener(mOnRingStatusListener);
        mRCSPController.removeBTRcspEventCallback(mEventCallback);
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        if (mRingHandler.isPlayAlarmRing()) stopSound();
        if (mLocationHelper != null) {
            mLocationHelper.unregisterOnLocationInfoListener(mOnLocationInfoListener);
            mLocationHelper = null;
        }
        super.onCleared();

    }

    /**
     * False with no address or no stored record; a stored device of type 6 counts as in use
     * whatever its link state, and any other type counts only while the controller reports it
     * connected.
     */
    public boolean isUsingDevice() {
        if (mTargetDevAddress == null || mTargetDevAddress.isEmpty())
            return false;
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mTargetDevAddress);
        if (commonDevice == null) {
            return false;
        } else if (commonDevice.getDevType() == 6){
            return true;
        }else {
            BluetoothDevice device = BluetoothUtil.getRemoteDevice(mTargetDevAddress);
            return RCSPController.getInstance().isDeviceConnected(device);
        }
    }

    /**
     * Fetches the LocationHelper singleton lazily; onCleared relies on this field staying null
     * when it was never fetched.
     */
    private LocationHelper getLocationHelper() {
        if (mLocationHelper == null) {
            mLocationHelper = LocationHelper.getInstance();
        }
        return mLocationHelper;
    }

    public boolean isLocation() {
        return getLocationHelper().isStartLocation();
    }

    public void startLocation(BluetoothDevice device) {
        getLocationHelper().startLocation(device);
    }
    /**
     * Registers the location listener, so later fixes flow into getLocationChangeMLD; onCleared
     * undoes this.
     */
    public void start() {
        KLog.w("SearchDeviceViewModel", "updateDeviceLocation >> onStart.");
        getLocationHelper().registerOnLocationInfoListener(mOnLocationInfoListener);
    }
    /**
     * The play state is refreshed from the ring handler only when the new target is connected; for
     * a disconnected target the earlier flags stay as they were.
     */
    public void setTargetDevAddress(String targetDevAddress) {
        mTargetDevAddress = targetDevAddress;
        if (isConnectedDevice(BluetoothUtil.getRemoteDevice(targetDevAddress))){
            isPlayingSound = mRingHandler.isPlayAlarmRing();
            mDataModel.getPlaySoundStatusMLD().postValue(isPlayingSound);
        }
    }

    /**
     * way selects what rings, matching the switch cases: 0 whole device, 1 left, 2 right. On
     * success the matching flags are set and both true and a DeviceStatusBean(way, isTwsConnected)
     * are posted; for example way 2 sets only isPlayingSoundRight and posts (2, flag). On error
     * the same flags are cleared and false is posted. Any other way value changes no flag, yet
     * true or false is still posted.
     */
    public void playSound(int way) {
        KLog.d("zzc_playSound", "playSound :: way = " + way);
        mRCSPController.searchDev(BluetoothUtil.getRemoteDevice(mTargetDevAddress), 1, PLAY_RING_TIMEOUT, way, 1, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean isTwsConnected) {
                switch (way) {
                    case 1: //左耳
                        isPlayingSoundLeft = true;
                        break;
                    case 2: //右耳
                        isPlayingSoundRight = true;
                        break;
                    case 0: //所有设备
                        isPlayingSound = true;
                        isPlayingSoundLeft = true;
                        isPlayingSoundRight = true;
                        break;
                }
                mDataModel.getPlaySoundStatusMLD().postValue(true);
                mDataModel.getPlaySoundStatusUsMLD().postValue(new SearchDeviceDataModel.DeviceStatusBean(way, isTwsConnected));
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                switch (way) {
                    case 1: //左耳
                        isPlayingSoundLeft = false;
                        break;
                    case 2: //右耳
                        isPlayingSoundRight = false;
                        break;
                    case 0: //所有设备
                        isPlayingSound = false;
                        isPlayingSoundLeft = false;
                        isPlayingSoundRight = false;
                        break;
                }
                mDataModel.getPlaySoundStatusMLD().postValue(false);
            }
        });
    }

    /**
     * Local state is cleared and false posted before the device is contacted, so the UI shows the
     * stop even when nothing is connected or the device call fails; only a successful device stop
     * posts DeviceStatusBean(0, false) for the whole device.
     */
    public void stopSound() {
        mRingHandler.stopAlarmRing();
        isPlayingSound = false;
        isPlayingSoundLeft = false;
        isPlayingSoundRight = false;
        mDataModel.getPlaySoundStatusMLD().postValue(false);
        if (mRCSPController.isDeviceConnected()) {
            mRCSPController.stopSearchDevice(BluetoothUtil.getRemoteDevice(mTargetDevAddress), new OnRcspActionCallback<Boolean>() {
                @Override
                public void onSuccess(BluetoothDevice device, Boolean b) {
                    mDataModel.getPlaySoundStatusUsMLD().postValue(new SearchDeviceDataModel.DeviceStatusBean(0, false));
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {

                }
            });
        }
    }

    /**
     * Does nothing unless a device is connected. Flags are cleared only in onSuccess, while
     * onError sets them back to true, so a failed stop leaves that side marked as playing. For
     * example way 1 sends tempWay 2 in both argument positions, while the flags and the posted
     * bean use the original 1. An unknown way sends 0 but changes no flag in either callback,
     * though success still posts false.
     */
    public void stopSound(int way) {
        if (mRCSPController.isDeviceConnected()) {
            KLog.d("zzc_playSound", "playSound :: way = " + way);

            // 左耳、右耳对调后发给设备
            int tempWay;// 0：所有设备、1：左耳、2：右耳
            switch (way) {
                case 2: //右耳
                    tempWay = 1;
                    break;
                case 1: //左耳
                    tempWay = 2;
                    break;
                default:
                case 0: //所有设备
                    tempWay = 0;
                    break;
            }

            mRCSPController.searchDev(BluetoothUtil.getRemoteDevice(mTargetDevAddress), tempWay, PLAY_RING_TIMEOUT, tempWay, 1, new OnRcspActionCallback<Boolean>() {
                @Override
                public void onSuccess(BluetoothDevice device, Boolean b) {
                    switch (way) {
                        case 0: //所有设备
                            isPlayingSound = false;
                            isPlayingSoundLeft = false;
                            isPlayingSoundRight = false;
                            break;
                        case 1: //左耳
                            isPlayingSoundLeft = false;
                            break;
                        case 2: //右耳
                            isPlayingSoundRight = false;
                            break;
                    }
                    mDataModel.getPlaySoundStatusMLD().postValue(false);
                    mDataModel.getPlaySoundStatusUsMLD().postValue(new SearchDeviceDataModel.DeviceStatusBean(way, false));
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {
                    switch (way) {
                        case 1: //左耳
                            isPlayingSoundLeft = true;
                            break;
                        case 2: //右耳
                            isPlayingSoundRight = true;
                            break;
                        case 0: //所有设备
                            isPlayingSound = true;
                            isPlayingSoundLeft = true;
                            isPlayingSoundRight = true;
                            break;
                    }
                }
            });
        }
    }


    /**
     * Checks the device directly and then retries with the address the Bluetooth manager maps it
     * to, so a device known under a second address still counts as connected; null gives false.
     */
    public boolean isConnectedDevice(BluetoothDevice device) {
        if (device == null) return false;
        boolean isConnected = mRCSPController.isDeviceConnected(device);
        if (!isConnected) {
            String address = mRCSPController.getBluetoothManager().getMappedDeviceAddress(device.getAddress());
            BluetoothDevice newDev = BluetoothUtil.getRemoteDevice(address);
            isConnected = mRCSPController.isDeviceConnected(newDev);
        }
        return isConnected;
    }

    public boolean isTargetDevice(BluetoothDevice device) {
        return (device != null && isTargetDevice(device.getAddress()));
    }

    public boolean isTargetDevice(String address) {
        // checkBluetoothAddress returns false for null or malformed input, so an unset target
        // makes every address non-target without throwing, and equals gives false for a null
        // address.
        return BluetoothAdapter.checkBluetoothAddress(mTargetDevAddress) && mTargetDevAddress.equals(address);
    }


    /**
     * Uses the controller's device in use, not mTargetDevAddress.
     */
    public HistoryBluetoothDevice getConnectedHistoryBtRecord() {
        BluetoothDevice usingDevice = mRCSPController.getUsingDevice();
        return DeviceAddrManager.getInstance().findHistoryBluetoothDevice(usingDevice);
    }

    /**
     * Reads TWS state only for a connected device; any other address gives false.
     */
    public boolean isTwsConnected(String address) {
        if (isConnectedDevice(BluetoothUtil.getRemoteDevice(address)))
            return DeviceStatusManager.getInstance().isTwsConnected(BluetoothUtil.getRemoteDevice(address));
        else return false;
    }

    /**
     * The playing flags describe the target device only, so any other address gets false.
     */
    public boolean isPlayingSound(String address) {
        if (!isTargetDevice(address))
            return false;
        return isPlayingSound;
    }

    public boolean isPlayingSoundLeft(String address) {
        if (!isTargetDevice(address))
            return false;
        return isPlayingSoundLeft;
    }

    public boolean isPlayingSoundRight(String address) {
        if (!isTargetDevice(address))
            return false;
        return isPlayingSoundRight;
    }

    public double getJumpLa() {
        return jumpLa;
    }

    public void setJumpLa(double jumpLa) {
        this.jumpLa = jumpLa;
    }

    public double getJumpLo() {
        return jumpLo;
    }

    public void setJumpLo(double jumpLo) {
        this.jumpLo = jumpLo;
    }

    public String getJumpStrAddress() {
        return jumpStrAddress;
    }

    public void setJumpStrAddress(String jumpStrAddress) {
        this.jumpStrAddress = jumpStrAddress;
    }

    public String getTargetDevAddress() {
        return mTargetDevAddress;
    }

    public Latlon getTargetLocation() {
        return mTargetLocation;
    }

    public void setTargetLocation(Latlon targetLocation) {
        mTargetLocation = targetLocation;
    }

    /**
     * Leaves the jump coordinates unchanged while no target location is known.
     */
    public void setJumpLatLon() {
        if (mTargetLocation != null) {
            jumpLa = mTargetLocation.getLatitude();
            jumpLo = mTargetLocation.getLongitude();
        }
    }

    /**
     * An existing target location is kept, so this only fills it once. The record comes from the
     * device in use when isUsingDevice is true, otherwise from the history by address; the first
     * LocationInfo in its list becomes the target, and a missing record or empty list leaves it
     * null.
     */
    public void findTargetLocation() {
        if (mTargetLocation != null) return;
        HistoryBluetoothDevice info;
        if (isUsingDevice()) {
            info = getConnectedHistoryBtRecord();
        } else {
            info = getHistoryBtRecordByAddress(mTargetDevAddress);
        }
        if (info != null) {
            List<LocationInfo> list = UIHelper.getLocationInfosByHistoryDevice(info);
            if (list.size() > 0) {
                setTargetLocation(new Latlon(list.get(0).getLatitude(), list.get(0).getLongitude()));
            }
        }
    }

    /**
     * 根据MAC地址获取设备信息
     */
    public HistoryBluetoothDevice getHistoryBtRecordByAddress(String address) {
        return DeviceAddrManager.getInstance().findHistoryBluetoothDevice(address);
    }

    public Latlon getLastLocation() {
        // With no target set, the cached device address is taken and stored as the target, so
        // later calls use it too.
        if (mTargetDevAddress == null) {
            mTargetDevAddress = CacheUtil.getDeviceAddress();
        }
        return CacheUtil.getDeviceLocation(mTargetDevAddress);
    }

    public Latlon getLastLocation(String address) {
        return CacheUtil.getDeviceLocation(address);
    }

    /**
     * Coordinates are appended as they are and the accessory text is URL-encoded, longitude first.
     * For example, 116.4 and 39.9 give longitude=116.4&latitude=39.9&imageUrl= followed by the
     * encoded accessory.
     */
    public String initUrl(Latlon loc, String accessory) {
        String weburl;
        if (CacheUtil.isTestServer())
            weburl = "http://test-www.graphsite.example" + "/graph/graph.html?longitude=" + loc.getLongitude() + "&latitude=" + loc.getLatitude() + "&imageUrl=" + Uri.encode(accessory);
        else
            weburl = "http://www.graphsite.example" + "/graph/graph.html?longitude=" + loc.getLongitude() + "&latitude=" + loc.getLatitude() + "&imageUrl=" + Uri.encode(accessory);
        return weburl;
    }


    /**
     * Hands out the repository's LiveData directly; values set here reach every holder of that
     * repository.
     */
    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    public MutableLiveData<MapSwitchBean> getMapSwitchMLD() {
        return model.mapSwitchMld;
    }

    /**
     * 控制当前耳机是否在播放铃声
     *
     * @return 是否播放
     */
    public MutableLiveData<Boolean> getPlaySoundStatusMLD() {
        // Delegates to the static data model, so it throws NullPointerException before initData
        // has run once.
        return mDataModel.getPlaySoundStatusMLD();
    }

    public MutableLiveData<SearchDeviceDataModel.DeviceStatusBean> getPlaySoundStatusUsMLD() {
        return mDataModel.getPlaySoundStatusUsMLD();
    }

    public MutableLiveData<SearchDeviceDataModel.LocationChangeBean> getLocationChangeMLD() {
        return mDataModel.getLocationChangeMLD();
    }

    public MutableLiveData<HistoryBluetoothDevice> getRemoveHistoryDeviceMLD() {
        return mDataModel.getRemoveHistoryDeviceMLD();
    }

    public MutableLiveData<SearchDeviceDataModel.TwsStatusBean> getTwsStatusMLD() {
        return mDataModel.getTwsStatusMLD();
    }

    /**
     * This stream is fed by mEventCallback, while the public mConnectionDataMLD field is fed by
     * btEventCallback.
     */
    public MutableLiveData<DeviceConnectionData> getConnectionDataMLD() { return mDataModel.getConnectionDataMLD(); }
    public MutableLiveData<Boolean> getMapMLD() { return mDataModel.getMapMLD(); }
}
