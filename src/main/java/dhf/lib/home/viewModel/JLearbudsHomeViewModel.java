/*
 * Connects the earbuds in use to the home screen. At construction it registers two listeners on
 * the RCSP controller and turns their voice-mode and settings callbacks into LiveData posts.
 * Commands go out either through that controller or as raw byte frames through D12Manager. Many
 * LiveData fields are the same objects as repository fields, or as a static field of
 * EarphoneHomeViewModel, so a value posted here is seen by every holder of that object. Most
 * server requests run as Rx streams bound to the view lifecycle. Call release() to unregister the
 * listeners, and call initUpgradeModel() before delayQueryOtaMsg() can start an OTA query.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.utils.BluetoothUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JLearbudsHomeViewModel extends MyBaseViewModel<MyRepository> {
    /**
     * The constructor adds both listeners on this reference, and every settings read and write in
     * this class goes through it.
     */
    private final RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * Same object as the static LiveData of EarphoneHomeViewModel, so ADV info posted by
     * updateDeviceADVInfo or the TWS listener also reaches that class's observers.
     */
    public final MutableLiveData<ADVInfoResponse> deviceADVInfoMLD = EarphoneHomeViewModel.deviceADVInfoMLD;


    //当前连接的设备配置信息
    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = this.model.connectedDeviceConfigMLD;

    public final MutableLiveData<List<MenuBean>> menuBeanMDL = model.menuBeanMDL;

    public MutableLiveData<Integer> connectEarbudsChip = model.connectEarbudsChip;

    public MutableLiveData<BindColorBean> bindColorInfoMLD = model.bindColorInfoMLD;
    /**
     * Starts at 0 and is read only in setAnc1or2Mode, which sends nothing unless the value is 1.
     */
    public MutableLiveData<Integer> ancModeMLD = new MutableLiveData<>(0);

    /**
     * Filled by the voice-mode callback, and by setCurrentVoiceMode when the requested mode is
     * already current.
     */
    public MutableLiveData<VoiceMode> currentVoiceModeMLD = new MutableLiveData<>();//当前模式
    public MutableLiveData<List<VoiceMode>> voiceModeListMLD = new MutableLiveData<>();//所有模式

    public MutableLiveData<Boolean> mRemoveResultMLD = model.removeResultMLD;//设备解绑
    public MutableLiveData<List<String>> munBundleDeviceMLD = model.unBundleDeviceMLD;

    /**
     * Receives the type from getDevicesType after the type has been cached for that pid/vid.
     */
    public MutableLiveData<Integer> getDevicesType = new MutableLiveData<>();// 设备类型

    /**
     * Null until initUpgradeModel runs, and delayQueryOtaMsg skips the query while it is null.
     */
    private UpgradeModel upgradeModel;// 仅支持耳机OTA事件查询
    /**
     * Relays the upgrade model's OTA events, so observers can hold this object even before
     * upgradeModel exists.
     */
    private final MutableLiveData<UpgradeModel.QueryOtaEvent> queryEarbudsOtaMLD = new MutableLiveData<>();

    /**
     * Set true just before the first server query and never reset here, so later delayQueryOtaMsg
     * calls query nothing for the life of this view model.
     */
    private boolean isQueryEarbudsOta;//仅查询一次OTA事件

    public JLearbudsHomeViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);


        mRCSPController.addBTRcspEventCallback(btEventCallback);
        mRCSPController.addOnTwsEventListener(mOnTwsEventListener);
    }

    /**
     * Builds the upgrade model from the application instance and forwards its OTA events with
     * postValue, which is valid from any thread.
     */
    public void initUpgradeModel(FragmentActivity activity) {
        upgradeModel = new UpgradeModel(BaseApplication.getInstance(), model);
        upgradeModel.otaFromEarbudsMLD.observeForever(queryEarbudsOtaMLD::postValue);
    }

    public MutableLiveData<UpgradeModel.QueryOtaEvent> getQueryEarbudsOtaMLD() {
        return queryEarbudsOtaMLD;
    }

    /**
     * Formats the version name with the format_version resource. Returns an empty string when no
     * device is in use or its info is not yet available.
     */
    public String getDeviceFirmwareVersions(Context context) {
        if (RCSPController.getInstance().getUsingDevice() != null) {
            DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(RCSPController.getInstance().getUsingDevice());
            if (deviceInfo == null) return "";
            return String.format(Locale.getDefault(), context.getString(R.string.format_version), deviceInfo.getVersionName());
        }
        return "";
    }

    /**
     * 查询是否有固件更新
     */
    public void delayQueryOtaMsg() {
        // The check runs 2000 ms later, against whatever device info and server config exist at
        // that moment.
        HandlerHelper.postDelayed(() -> {
            //查询是否有固件更新
            if (RCSPController.getInstance().getUsingDevice() != null) {
                DeviceInfo mDeviceInfo = RCSPController.getInstance().getDeviceInfo(RCSPController.getInstance().getUsingDevice());
                if (mDeviceInfo != null) {
                    boolean canOta = CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta();//设备是否支持OTA
                    boolean isOta = isOtaFromServer();//根据后台返回的信息，是否支持OTA
                    KLog.d("OTA提醒-耳机", "固件允许OTA : " + canOta);
                    KLog.d("OTA提醒-耳机", "后台允许OTA : " + isOta);
                    // All four conditions must hold. For example, canOta true but a server flag of
                    // 0 gives no query and leaves isQueryEarbudsOta false, so a later call can
                    // still try.
                    if (upgradeModel != null && !isQueryEarbudsOta && canOta && isOta) {
                        isQueryEarbudsOta = true;
                        upgradeModel.queryEarbudsOtaMsgForServer(mDeviceInfo);//查询在线升级信息
                    }
                }
            }
        }, 2000);
    }

    /**
     * 获取app静态菜单
     */
    public void getAppMenuList() {
        // onNext here only calls the base observer, so this method itself posts nothing to
        // menuBeanMDL.
        model.getAppMenuList().compose(dhf.lib.base.utils.RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<ArrayList<MenuBean>>() {

                    @Override
                    public void onNext(ArrayList<MenuBean> menuBeanList) {
                        super.onNext(menuBeanList);
                    }
                });
    }

    /**
     * Undoes both registrations made in the constructor.
     */
    public void release() {
        RCSPController.getInstance().removeBTRcspEventCallback(btEventCallback);
        RCSPController.getInstance().removeOnTwsEventListener(mOnTwsEventListener);
    }

    public MutableLiveData<String> getDeviceCenterTitleMLD() {
        return model.deviceCenterTitleMLD;
    }

    public MutableLiveData<DeviceBatteryInfo> getConnectEarbudsBatteryInfo() {
        return model.connectEarbudsBatteryInfo;
    }

    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    /**
     * Writes the one-byte value 1 to setting type 4 of the device in use, and both callbacks leave
     * the result unused.
     */
    public void setMicChannel() {
        byte[] data = new byte[1];
        data[0] = 0x01;
        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), 4, data, new OnRcspActionCallback<Integer>() {

            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {

            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {

            }
        });
    }


    /**
     * 获取配置文件
     */
    public void getDeviceSettingFile(int pid, int vid) {
        // Errors and empty results end in the empty overrides, and onNext falls through to the
        // base observer.
        model.getDeviceSettingFile(pid, vid)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNullData() {
                    }
                });
    }

    public void updateDeviceADVInfo() {
        // Requests settings with type -1 and posts the response to the shared ADV LiveData.
        // setWorkMode calls this after a successful change so observers get the refreshed state.
        mRCSPController.getDeviceSettingsInfo(getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {

            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                deviceADVInfoMLD.postValue(message);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                mRCSPController.isConnecting();
            }
        });
    }


    /**
     * Turns device voice-mode events into LiveData with postValue, which may be called from any
     * thread.
     */
    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {


        @Override
        public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode mode) {
            KLog.d("zzxx====================回调当前anc模式：" + mode.toString() + "," + (mode.getMode() == 1));
            currentVoiceModeMLD.postValue(mode);
            // A reported mode value of 1 also triggers the query frame from getAnc1or2Mode.
            if (mode.getMode() == 1) {
                getAnc1or2Mode();
            }
        }

        @Override
        public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes) {
            voiceModeListMLD.postValue(modes);
        }
    };

    /**
     * Forwards settings info from TWS events to the same ADV LiveData that updateDeviceADVInfo
     * uses, and drops null payloads.
     */
    private final OnTwsEventListener mOnTwsEventListener = new OnTwsEventListener() {
        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int type, ADVInfoResponse advInfo) {
            super.onDeviceSettingsInfo(device, type, advInfo);
            if (null != advInfo) {
                deviceADVInfoMLD.postValue(advInfo);
            }
        }
    };

    /**
     * Checks the given device first, then the device at the address the controller maps it to, so
     * either side of the mapping counts as connected. Null input returns false.
     */
    public boolean isConnectedDevice(BluetoothDevice device) {
        if (null == device) {
            return false;
        }
        boolean isConnected = mRCSPController.isDeviceConnected(device);
        if (!isConnected) {
            BluetoothDevice connectedDevice = BluetoothUtil.getRemoteDevice(mRCSPController.getBluetoothManager().getMappedDeviceAddress(device.getAddress()));
            isConnected = mRCSPController.isDeviceConnected(connectedDevice);
        }
        return isConnected;
    }

    /**
     * An invalid address returns false before the connecting device is looked up. Otherwise the
     * result is true only when the address equals that device's address.
     */
    public boolean isConnectingDevice(String deviceAddress) {
        return BluetoothAdapter.checkBluetoothAddress(deviceAddress)
                && mRCSPController.getBtOperation().getConnectingDevice() != null
                && deviceAddress.equals(mRCSPController.getBtOperation().getConnectingDevice().getAddress());
    }

    public BluetoothDevice getConnectedDevice() {
        return mRCSPController.getUsingDevice();
    }

    public HistoryBluetoothDevice getHistoryBtRecordByAddress(String deviceAddress) {
        return DeviceAddrManager.getInstance().findHistoryBluetoothDevice(deviceAddress);
    }


    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mRCSPController.getDeviceInfo(device);
    }

    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }

    public boolean isSupportAnc() {
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        return (deviceInfo != null && deviceInfo.isSupportAnc());
    }

    /**
     * Returns the cached mode list, or null. When info exists but the list is missing, it starts a
     * device read whose result is not returned by this call. When there is no device info at all,
     * it returns null without any request.
     */
    public List<VoiceMode> getNoiseModeMsg() {
        List<VoiceMode> voiceModeList = null;
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        if (deviceInfo != null) {
            voiceModeList = deviceInfo.getVoiceModeList();
            if (voiceModeList == null) {//缓存中没有则向设备读取
                mRCSPController.getAllVoiceModes(getConnectedDevice(), null);
            }
        }
        return voiceModeList;
    }

    /**
     * Returns the cached current mode. If none is cached and a device is connected, it also
     * requests the mode with no callback, so this call still returns null.
     */
    public VoiceMode getCurrentVoiceMode() {
        VoiceMode mode = getCurrVoiceModeByCache();
        if (null == mode && mRCSPController.isDeviceConnected()) {
            mRCSPController.getCurrentVoiceMode(getConnectedDevice(), null);
        }
        return mode;
    }

    private VoiceMode getCurrVoiceModeByCache() {
        VoiceMode voiceMode = null;
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        if (null != deviceInfo) {
            voiceMode = deviceInfo.getCurrentVoiceMode();
        }
        return voiceMode;
    }

    /**
     * Reposts the mode if it is already current instead of commanding the device. Otherwise it
     * looks the mode up in the cached list and does nothing when it is absent, e.g. a mode 3 that
     * is not listed is ignored.
     */
    public void setCurrentVoiceMode(int mode) {
        VoiceMode voiceMode = getCurrVoiceModeByCache();
        if (voiceMode != null && voiceMode.getMode() == mode) {
            currentVoiceModeMLD.postValue(voiceMode);
            return;
        }
        voiceMode = getCacheVoiceModeByMode(mode);
        if (voiceMode == null) return;
        mRCSPController.setCurrentVoiceMode(getConnectedDevice(), voiceMode, null);
    }

    /**
     * On success, tags the bean with the requested MAC before posting. On error, posts null, which
     * observers receive as a value too.
     */
    public void getBindColor(String mac, int pid, int vid) {
        model.getBindColor(new DeviceColorBean(mac, pid, vid))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .subscribe(new MyDisposableObserver<BindColorBean>() {

                    @Override
                    public void onNext(BindColorBean bean) {
                        super.onNext(bean);
                        bean.setMac(mac);
                        bindColorInfoMLD.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        bindColorInfoMLD.postValue(null);
                    }

                });
    }

    /**
     * 太空音效发送回调
     */
    public void configureSpaceEffectMode(int modes) {
        // Fixed six-byte frame whose fourth byte is the low byte of modes. The cast truncates
        // larger values, e.g. 257 sends 1.
        byte[] canceledByte = {(byte) 0xaa, (byte) 0xf0, (byte) 0xa5, (byte) modes, (byte) 0xa6, (byte) 0x55};

        D12Manager.getInstance().sendDataToCommonEarbuds(canceledByte);
    }

    public void setAnc1or2Mode(int mode) {
        // The fourth byte is 0 for mode 0 and 1 for any other mode, e.g. mode 2 sends 1.
        if (ancModeMLD.getValue() != null && ancModeMLD.getValue() == 1) {
            byte[] canceledByte = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xd7, (byte) (mode == 0 ? 0 : 1), (byte) 0xd8, (byte) 0x55};
            D12Manager.getInstance().sendDataToCommonEarbuds(canceledByte);
        }
    }

    public void getAnc1or2Mode() {
        // Same frame layout as in setAnc1or2Mode, but with 3 in the fourth byte. It is also sent
        // from the voice-mode callback.
        byte[] canceledByte = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xd7, (byte) 0x03, (byte) 0xd8, (byte) 0x55};
        D12Manager.getInstance().sendDataToCommonEarbuds(canceledByte);
    }

    public void setWorkMode(boolean shouldInSniff) {
        // Writes 1 to setting type 5 when shouldInSniff is true, otherwise 2. On success,
        // refreshes ADV info through updateDeviceADVInfo.
        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), 5, new byte[]{shouldInSniff ? (byte) 1 : (byte) 2}, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {
                KLog.d("message = " + message);
                updateDeviceADVInfo();
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                KLog.d("message = " + error);
            }
        });
    }

    /**
     * Linear search that returns the first cached entry with a matching mode. It returns null when
     * the info or the list is absent, or when no entry matches.
     */
    private VoiceMode getCacheVoiceModeByMode(int mode) {
        VoiceMode voiceMode = null;
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        if (null == deviceInfo) return null;
        List<VoiceMode> voiceModeList = deviceInfo.getVoiceModeList();
        if (null != voiceModeList) {
            for (VoiceMode voice : voiceModeList) {
                if (voice.getMode() == mode) {
                    voiceMode = voice;
                    break;
                }
            }
        }
        return voiceMode;
    }

    public void getDevicesType(int pid, int vid) {
        // This subscription is not tied to the view lifecycle. Each result is cached by pid/vid
        // before it is posted.
        model.getDevicesType(pid, vid).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer type) {
                super.onNext(type);

                CacheUtil.putDevicesType(pid, vid, type);
                getDevicesType.postValue(type);
            }
        });
    }

    /**
     * 根据后台配置判断是否支持OTA
     * 返回true表示支持OTA，false表示不支持
     */
    private boolean isOtaFromServer() {
        // Reads the OTA show flag from whichever config shape the bean holds and treats only 1 as
        // allowed. A missing config or OTA section leaves -1, and that or any other value, such as
        // 0, gives false.
        AllDeviceConfigBean allDeviceConfig = model.connectedDeviceConfigMLD.getValue();
        int show = -1;
        if (allDeviceConfig != null) {
            if(allDeviceConfig.isNewConfigBean()){
                DeviceConfigBeanNew deviceConfigBeanNew = allDeviceConfig.getDeviceConfigBeanNew();
                if (deviceConfigBeanNew != null && deviceConfigBeanNew.getOta() != null) {
                    show = deviceConfigBeanNew.getOta().getShow( );
                }
            }else{
                DeviceConfigBean deviceConfigBean = allDeviceConfig.getDeviceConfigBean();
                if (deviceConfigBean != null) {
                    show = deviceConfigBean.getOta();
                }
            }
        }
        return show == 1;
    }
}
