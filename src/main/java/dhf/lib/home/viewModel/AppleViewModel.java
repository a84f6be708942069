/*
 * Drives earphone settings over the RCSP controller singleton: noise-mode selection, headset
 * function settings, device name, reboot and disconnect, with results reported to the UI through
 * LiveData fields. Each request passes the controller's current device plus an asynchronous
 * callback, and each callback updates cached state and publishes with postValue, which works from
 * any thread. The constructor registers an event callback that onCleared removes, so the
 * registration lasts exactly as long as the ViewModel. Some LiveData are shared rather than owned:
 * the ADV info comes from EarphoneHomeViewModel's static field and the device config from the
 * repository, so values posted here reach other observers too.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CHexConver;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;

import java.util.ArrayList;
import java.util.List;

public class AppleViewModel extends MyBaseViewModel {


    private final RCSPController mRCSPController;
    private final List<VoiceMode> list;
    /**
     * Receives the selected modes from updateSelectedVoiceModes; an empty array is posted instead
     * of null.
     */
    public MutableLiveData<byte[]> MLDVoiceMode;
    /**
     * Posted only when modifyHeadsetFunctions gets result code 0, carrying the caller's list
     * position.
     */
    public MutableLiveData<ConfigureSuccessBean> MLDConfigureSuccess;
    /**
     * Gets both transport errors and non-zero result codes from modifyHeadsetFunctions, the latter
     * converted to a BaseError first.
     */
    public MutableLiveData<BaseError> MLDConfigureFailed;
    public MutableLiveData<ADVInfoResponse> deviceADVInfoMLD;
    /**
     * True after a reboot succeeds or when the connection callback reports status 0, false when
     * the reboot request fails.
     */
    public MutableLiveData<Boolean> deviceRebootMLD;
    public MutableLiveData<DeviceBatteryInfo> connectEarbudsBatteryInfo;

    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD;
    /**
     * 选择的降噪模式
     */
    private byte[] selectedVoiceModes;

    public AppleViewModel(Application application, MyRepository repository) {
        super(application, repository);

        mRCSPController = RCSPController.getInstance();
        list = new ArrayList<>();

        MLDVoiceMode = new MutableLiveData<>();
        MLDConfigureSuccess = new MutableLiveData<>();
        MLDConfigureFailed = new MutableLiveData<>();
        // Shared static LiveData, so updateDeviceADVInfo results also reach observers of
        // EarphoneHomeViewModel.
        deviceADVInfoMLD = EarphoneHomeViewModel.deviceADVInfoMLD;
        deviceRebootMLD = new MutableLiveData<>();
        connectEarbudsBatteryInfo = new MutableLiveData<>();

        connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
        // Must stay paired with the removal in onCleared, or the controller keeps a reference to a
        // cleared ViewModel.
        mRCSPController.addBTRcspEventCallback(btEventCallback);
    }


    /**
     * Pairs the UI position that started a configuration with the device's result code; as a
     * non-static inner class each instance holds its ViewModel.
     */
    class  ConfigureSuccessBean{
        private int position;
        private int result;

        public ConfigureSuccessBean(int position, int result) {
            this.position = position;
            this.result = result;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }

    @Override
    protected void onCleared() {
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        super.onCleared();
    }

    /**
     * Null until the repository has set a value.
     */
    public AllDeviceConfigBean getConnectedDeviceConfig() {
        return model.connectedDeviceConfigMLD.getValue();
    }

    public BluetoothDevice getConnectedDevice() {
        return mRCSPController.getUsingDevice();
    }

    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }

    /**
     * False when no device info is available yet.
     */
    public boolean isSupportAnc() {
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        return deviceInfo != null && deviceInfo.isSupportAnc();
    }

    /**
     * 获取降噪模式列表
     *
     * @return 降噪模式列表
     */
    public List<VoiceMode> getNoiseModeMsg() {
        // Returns null both when there is no device info and when the mode list is not loaded; the
        // latter starts a fetch with no callback, so this call still returns null and the caller
        // has to ask again later.
        DeviceInfo deviceInfo = getDeviceInfo();
        List<VoiceMode> voiceModes = null;
        if (deviceInfo != null) {
            voiceModes = getDeviceInfo().getVoiceModeList();
            if (voiceModes == null) {
                mRCSPController.getAllVoiceModes(getConnectedDevice(), null);
            }
        }
        return voiceModes;
    }

    /**
     * 获取已选择的降噪模式
     *
     * @return 已选择模式
     */
    public byte[] getSelectVoiceModes() {
        // Returns the cached selection, or starts an asynchronous read and returns an empty array
        // at once; the fetched modes arrive later through MLDVoiceMode.
        byte[] voiceModes = selectedVoiceModes;
        if (voiceModes == null) {
            // 重新获取
            mRCSPController.getDeviceSettingsInfo(getConnectedDevice(), 1024, new OnRcspActionCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                    updateSelectedVoiceModes(message.getModes());
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {
                }
            });
            // Placeholder so callers never receive null while the read is pending.
            voiceModes = new byte[0];
        }
        return voiceModes;
    }


    /**
     * 更新已选择的模式列表
     *
     * @param modes 已选模式
     */
    private void updateSelectedVoiceModes(byte[] modes) {
        // The cache is stored even when null, so a null reply leaves the next getSelectVoiceModes
        // call fetching again.
        selectedVoiceModes = modes;
        byte[] postModes = selectedVoiceModes != null ? modes : new byte[0];
        MLDVoiceMode.postValue(postModes);
    }

    /**
     * 设置选择的模式
     *
     * @param modes 模式列表
     */
    public void setSelectVoiceModeList(final byte[] modes) {
        // Fewer than two modes is silently ignored.
        if (modes == null || modes.length < 2) {
            return;
        }
        // Each mode value becomes a bit index: modes {0, 2} give 1 | 4 = 5, sent as big-endian
        // bytes. A value of 32 or more wraps, as Java shifts use only the low five bits of the
        // count.
        int value = 0;
        for (byte i : modes) {
            value = value | (1 << i);
        }
        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), 10, CHexConver.intToBigBytes(value), new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {
                // The cache and LiveData change only on result 0; errors leave the previous
                // selection in place.
                if (message != null && message == 0) {
                    updateSelectedVoiceModes(modes);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
            }
        });
    }

    /**
     * 配置耳机功能
     *
     * @param funCode 功能码
     * @param data    配置页面选择的数据
     */
    public void modifyHeadsetFunctions(int position, final int funCode, final byte[] data) {
        // Null data is ignored; position is only echoed back so the UI can tell which item
        // succeeded.
        if (data == null) {
            return;
        }
        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), funCode, data, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {

                if (message != null && message == 0) {
                    // 配置成功
                    MLDConfigureSuccess.postValue(new ConfigureSuccessBean(position, message));
                } else {//配置失败

                    // A null result becomes -1; codes 1 to 3 get specific messages and any other
                    // code the generic one, e.g. result 2 yields the name-length message.
                    int errCode = -1;
                    if (message != null) {
                        errCode = message;
                    }
                    String errorMsg = getApplication().getString(R.string.settings_failed);
                    switch (errCode) {
                        case 1://当前模式禁止配置耳机功能
                            errorMsg = getApplication().getString(R.string.settings_failed_by_game_mode);
                            break;
                        case 2://超过设置的最大长度
                            errorMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                            break;
                        case 3://LED配置失败
                            errorMsg = getApplication().getString(R.string.settings_failed_led_settings);
                             break;
                    }
                     BaseError error = new BaseError(errCode, errorMsg);
                     // Routed into this callback's own onError so a rejected setting reaches
                     // MLDConfigureFailed the same way a transport error does.
                     error.setOpCode(192);
                     onError(device, error);
                }

            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                MLDConfigureFailed.postValue(error);
            }
        });
    }

    public void updateDeviceADVInfo() {
        // Posts to the shared ADV LiveData; failures are dropped, so observers keep the last
        // value.
        mRCSPController.getDeviceSettingsInfo(getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                deviceADVInfoMLD.postValue(message);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
            }
        });
    }

    /**
     * Empty or null names are ignored; on success the device is either rebooted or its settings
     * re-read, depending on immediately.
     */
    public void changeDeviceName(final String name, final boolean immediately) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mRCSPController.configDeviceName(getConnectedDevice(), name, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {
                if (message != null && message == 0) {
                    // 配置成功
                    if (immediately) {
                        rebootDevice();
                    } else {
                        updateDeviceADVInfo();
                    }
                } else {//配置失败

                    // Failures here are only toasted, never posted; only code 2 has its own
                    // message.
                    int errCode = -1;
                    if (message != null) {
                        errCode = message;
                    }
                    String errorMsg = getApplication().getString(R.string.device_name_failure);
                    switch (errCode) {
                        case 2://超过设置的最大长度
                            errorMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                            break;
                    }
                    BaseError error = new BaseError(errCode, errorMsg);
                    error.setOpCode(192);
                    ToastUtils.showShort(error.getMessage());
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    public void rebootDevice() {
        mRCSPController.rebootDevice(getConnectedDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                deviceRebootMLD.postValue(true);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                deviceRebootMLD.postValue(false);
            }
        });
    }

    public void disconnectDevice(BluetoothDevice device) {
        mRCSPController.disconnectDevice(device);
    }

    /**
     * Status 0 posts true to deviceRebootMLD, so the same observer handles a reboot and a dropped
     * connection.
     */
    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status == 0) {// 设备断开连接
                deviceRebootMLD.postValue(true);
            }
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }
    };

    /**
     * 获取配置文件
     */
    public void getDeviceSettingFile(int cateId, int pid) {
        // Bound to the ViewModel lifecycle; errors and null data are ignored here.
        model.getDeviceSettingFile(cateId, pid).compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNullData() {

                    }
                });
    }

    /**
     * Returns the repository's LiveData, not this class's connectEarbudsBatteryInfo field.
     */
    public MutableLiveData<DeviceBatteryInfo> getConnectEarbudsBatteryInfo() {
        return model.connectEarbudsBatteryInfo;
    }
}
