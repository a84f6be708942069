/*
 * Backs a device settings screen: it reads and changes settings, voice modes, names and reboots on
 * the connected earphone through the shared RCSP controller, and fetches product colours from the
 * repository. Each device reply arrives on an async callback and is published to a LiveData field,
 * never returned directly. Devices that D12Manager reports as D12 or HNSSE get extra routing
 * between the headset EDR device and the storehouse device. btEventCallback is registered in the
 * constructor and must be removed in onCleared. Colour lists are cached per pid_vid key for the
 * life of the view model.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceColorsBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.BindColorTask;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.ManualReported;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceSettingViewModel extends D12HomeViewModel {
    /**
     * Singleton controller held for the view model's lifetime; every device request and the event
     * callback go through it.
     */
    private final RCSPController mRCSPController;
    private final List<VoiceMode> list = new ArrayList<>();
    /**
     * Last voice-mode set the device confirmed; null means it has not been read yet, so
     * getSelectVoiceModes will query the device again.
     */
    private byte[] selectedVoiceModes;
    public MutableLiveData<byte[]> MLDVoiceMode = new MutableLiveData<>();
    public MutableLiveData<ConfigureSuccessBean> MLDConfigureSuccess = new MutableLiveData<>();
    public MutableLiveData<BaseError> MLDConfigureFailed = new MutableLiveData<>();
    /**
     * Starts as a snapshot of the shared ADV info, but is a separate instance; updateDeviceADVInfo
     * posts storehouse replies only here.
     */
    public MutableLiveData<ADVInfoResponse> otherDeviceADVInfoMLD= new MutableLiveData<>(EarphoneHomeViewModel.deviceADVInfoMLD.getValue());
    /**
     * Same LiveData instance as the static field in EarphoneHomeViewModel, so posts made here also
     * reach that screen's observers.
     */
    public MutableLiveData<ADVInfoResponse> deviceADVInfoMLD= EarphoneHomeViewModel.deviceADVInfoMLD;
    public MutableLiveData<BluetoothDevice> storehouseDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeNameMLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> deviceRebootMLD = new MutableLiveData<>();
    public MutableLiveData<BindColorTask.DeviceColorsEvent> deviceColorMLD = new MutableLiveData<>();
    /**
     * Keyed by the pid_vid string from getColorsCacheKey; each value list is filled in place by
     * loadDeviceColors.
     */
    private HashMap<String, ArrayList<DeviceColorsBean>> deviceColorsMaps;
    /**
     * Turns connection events into UI signals: a status of 0 posts to either deviceRebootMLD or
     * changeNameMLD, depending on which device reconnected.
     */
    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onBondStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status == 0) {
                // For a D12 pair, a reconnect of the headset EDR device counts as a reboot; a
                // reconnect of any other D12 device counts as a finished rename.
                if(D12Manager.getInstance().isD12Device(device)) {
                    if(BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), device)){
                        deviceRebootMLD.postValue(true);
                    }else{
                        changeNameMLD.postValue(true);
                    }
                }else if(D12Manager.getInstance().isHNSSEDevice(device)){
                    changeNameMLD.postValue(true);
                }else{
                    deviceRebootMLD.postValue(true);
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }
    };

    public DeviceSettingViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        mRCSPController = RCSPController.getInstance();
        // Registered here and removed in onCleared; without the removal the singleton controller
        // would keep this view model alive.
        mRCSPController.addBTRcspEventCallback(btEventCallback);
        deviceColorsMaps = new HashMap<>(2);
    }

    @Override
    protected void onCleared() {
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        super.onCleared();
    }

    public AllDeviceConfigBean getConnectedDeviceConfig() {
        // Cast needed because the inherited model field is not typed as MyRepository; returns null
        // until the repository has posted a config.
        return ((MyRepository)model).connectedDeviceConfigMLD.getValue();
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return mRCSPController.getUsingDevice();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }

    public boolean isSupportAnc() {
        DeviceInfo deviceInfo = mRCSPController.getDeviceInfo();
        // False when no device info is loaded yet, not only when the device lacks ANC.
        if (deviceInfo != null && deviceInfo.isSupportAnc()) {
            return true;
        }
        return false;
    }
    public List<VoiceMode> getNoiseModeMsg() {
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo != null) {
            List<VoiceMode> voiceModeList = getDeviceInfo().getVoiceModeList();
            // When the list is missing, a fetch is started with no callback and null is still
            // returned now, so callers must ask again later.
            if (voiceModeList == null) {
                mRCSPController.getAllVoiceModes(getConnectedDevice(), null);
            }
            return voiceModeList;
        }
        return null;
    }


    public byte[] getSelectVoiceModes() {
        // Reads the cached field; a null cache starts an async read and hands back an empty array,
        // and the real modes arrive later through MLDVoiceMode.
        byte[] voiceModes = selectedVoiceModes;
        if (voiceModes == null) {
            // 1024 is passed as the mask of settings to read; only the modes from the reply are
            // used.
            mRCSPController.getDeviceSettingsInfo(getConnectedDevice(), 1024, new OnRcspActionCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                    updateSelectedVoiceModes(message.getModes());
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {
                }
            });
            voiceModes = new byte[0];
        }
        return voiceModes;
    }

    private void updateSelectedVoiceModes(byte[] voiceModes){
        selectedVoiceModes = voiceModes;
        // The raw array, even null, is cached, but observers always get a non-null array, so a
        // null reply posts an empty one.
        byte[] postModes = voiceModes == null ? new byte[0] : voiceModes;
        MLDVoiceMode.postValue(postModes);
    }

    public void setSelectVoiceModeList(final byte[] voiceModes) {
        // Fewer than two modes is silently ignored, so the device is never left with a single
        // selectable mode from here.
        if (voiceModes == null || voiceModes.length < 2) {
            return;
        }
        int mask = 0;
        for(byte modeId : voiceModes){
            // Each mode id sets one bit; for example, ids {0, 2} give 1 | 4 = 5. The int is then
            // sent as big-endian bytes, and an id of 31 or more shifts past a usable int bit.
            mask |= (1 << modeId);
        }

        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), 10, CHexConver.intToBigBytes(mask), new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer status) {
                // The cache and MLDVoiceMode change only after the device reports status 0; a
                // failed write leaves the old selection in place.
                if(status == 0) {
                    updateSelectedVoiceModes(voiceModes);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {

            }
        });
    }

    /**
     * 设置耳机功能
     * position 页面上的位置
     * cmd 命令值
     * attrType 命令类型
     */
    public void modifyHeadsetForCmd(final int position, final int attrType, int cmd){
        // Only attrType 5 with cmd 4 builds a command; any other pair returns without sending
        // anything or posting a result.
        CustomCmd customCmd = null;
        //游戏模式
        if (attrType == 5 && cmd == 4) {
            customCmd =(CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleWorkModeCmd(true,240, 4));
        }


        if(customCmd == null){
            return;
        }

        BluetoothDevice target;
        target = RCSPController.getInstance().getUsingDevice();
        // A D12 pair takes the command on its headset EDR device when one is known; otherwise the
        // using device receives it, and no send happens if that is null.
        if(D12Manager.getInstance().isD12Device(target) && D12Manager.getInstance().getD12Device().getHeadsetEdrDevice() != null){
            target = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
        }

        if(target != null) {
            RCSPController.getInstance().sendRcspCommand(target, customCmd, new RcspCommandCallback() {
                @Override
                public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                    // The reply status is posted as-is with the row position, even when it is
                    // non-zero, and the change is still reported through ManualReported.
                    ConfigureSuccessBean configureSuccessBean = new ConfigureSuccessBean(position, response.getStatus());
                    MLDConfigureSuccess.postValue(configureSuccessBean);
                    ManualReported.getInstance().reported(attrType, cmd);
                }

                @Override
                public void onErrCode(BluetoothDevice device, BaseError error) {
                    MLDConfigureFailed.postValue(error);
                }
            });
        }
    }


    /**
     * 功能设置
     * position 列表位置
     * type SettingType
     * param 参数
     */
    public void modifyHeadsetFunctions(final int position, final int type, final byte[] param){
        // A null param sends nothing. param must hold at least one byte, because its first byte is
        // reported on success.
        if(param == null){
            return;
        }
        mRCSPController.modifyDeviceSettingsInfo(getConnectedDevice(), type, param, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {
                // Only status 0 counts as success. Any other status, or a null status that becomes
                // -1, is turned into a BaseError.
                if (message != null && message == 0) {
                    ConfigureSuccessBean configureSuccessBean = new ConfigureSuccessBean(position, message);
                    MLDConfigureSuccess.postValue(configureSuccessBean);
                    ManualReported.getInstance().reported(type, param[0]);
                } else {
                    if (message == null) {
                        message = -1;
                    }
                    String errMsg = getApplication().getString(R.string.settings_failed);
                    // Status 1, 2 and 3 pick a specific message; any other value keeps the generic
                    // settings_failed text.
                    switch (message) {
                        case 1:
                            errMsg = getApplication().getString(R.string.settings_failed_by_game_mode);
                            break;
                        case 2:
                            errMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                            break;
                        case 3:
                            errMsg = getApplication().getString(R.string.settings_failed_led_settings);
                            break;
                    }
                    BaseError baseError = new BaseError(message, errMsg);
                    baseError.setOpCode(192);
                    // Routes the device's refusal through this callback's own onError, so UI
                    // observers see refusals and transport errors alike on MLDConfigureFailed.
                    onError(device, baseError);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                MLDConfigureFailed.postValue(error);
            }
        });
    }

    @Override
    public void updateDeviceADVInfo(){
        BluetoothDevice current = RCSPController.getInstance().getUsingDevice();
        // For D12 or HNSSE devices, the known storehouse device is published first, so the UI can
        // show it before any settings reply arrives.
        if(D12Manager.getInstance().isD12Device(current)|| D12Manager.getInstance().isHNSSEDevice(current)){
            BluetoothDevice storehouse = D12Manager.getInstance().getD12Device().getStorehouseDevice();
            if(storehouse != null){
                storehouseDeviceMLD.postValue(storehouse);
            }
        }

        // -1 as the mask asks for every setting at once.
        mRCSPController.getDeviceSettingsInfo(getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                // A reply from the D12 storehouse goes to otherDeviceADVInfoMLD; any other reply
                // updates the shared deviceADVInfoMLD, so the two devices do not overwrite each
                // other.
                if(D12Manager.getInstance().isD12Device(device)&&
                    BluetoothUtil.deviceEquals(device, D12Manager.getInstance().getD12Device().getStorehouseDevice())){
                    otherDeviceADVInfoMLD.postValue(message);
                } else{
                    deviceADVInfoMLD.postValue(message);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {}
        });
    }

    /**
     * 启动改名流程
     * @param name 名字
     * @param isImmediately 是否需要立即生效
     */
    public void startChangeDeviceName(String name, boolean isImmediately){
        // An empty or null name returns before anything is sent or stored.
        if(TextUtils.isEmpty(name)){
            return;
        }

        boolean isD12 = D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice());
        // For a non-D12 device, the rename is sent first and then the name is stored under the
        // using device's address.
        if(!isD12){
            changeDeviceName(name, isImmediately);
            BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
            commonDevice.setName(name);
            DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);

        }else{
            // For a D12 pair, the name is stored under the headset EDR address before sending. The
            // rename itself still goes to getConnectedDevice.
            BluetoothDevice headsetDevice = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
            RCSPController.getInstance().getUsingDevice();
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(headsetDevice.getAddress());
            commonDevice.setName(name);
            DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);
            changeDeviceName(name, isImmediately);
        }
    }

    /**
     * 设备重启
     */
    public void rebootDevice(){
        // The outcome is posted to deviceRebootMLD: true when the device accepts, false on error.
        // btEventCallback posts true again when the device reconnects.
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

    public void intentScreensaver(Context context, String fragmentTag)   {
        BluetoothDevice device = mRCSPController.getUsingDevice();
        boolean isD12 = D12Manager.getInstance().isD12Device(device);
        // The storehouse counts as connected only when D12Manager knows it and reports it
        // connected. The HNSSE check below uses the same test.
        boolean isConnectedStorehouse = isD12 && D12Manager.getInstance().getD12Device().getStorehouseDevice() != null
                && D12Manager.getInstance().getD12Device().isStorehouseConnected();
        boolean isHNSSE = D12Manager.getInstance().isHNSSEDevice(device);
        boolean isConnectedHNSSE = isHNSSE && D12Manager.getInstance().getD12Device().getStorehouseDevice() != null
                && D12Manager.getInstance().getD12Device().isStorehouseConnected();

        //D12 仓
        if(isConnectedStorehouse){
            // If the storehouse is not the using device, the link is switched to it first, after a
            // 50 ms delay, so the opened page talks to the storehouse. If it already is the using
            // device, the page opens at once.
            if(!com.jieli.bluetooth.utils.BluetoothUtil.deviceEquals(device, D12Manager.getInstance().getD12Device().getStorehouseDevice())){
                HandlerHelper.postDelayed(() -> {
                    D12Manager.getInstance().switchConnectedDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice());
                    ContentActivity.startContentActivity(context, fragmentTag);
                }, 50);
            }else{
                ContentActivity.startContentActivity(context, fragmentTag);
            }
        }else if(isConnectedHNSSE){
            // An HNSSE device with a connected storehouse opens the page without switching. In any
            // other case nothing opens.
            ContentActivity.startContentActivity(context, fragmentTag);

        }
    }

    /**
     * 改名
     * Params:
     * isImmediately为true ---- 立即执行
     * isImmediately为false ---- 断开蓝牙生效
     */
    private void changeDeviceName(String name, boolean isImmediately) {
        // Status 0 either reboots the device, so the name applies now, or only refreshes ADV info
        // so the UI shows the new name. The choice follows isImmediately.
        mRCSPController.configDeviceName(getConnectedDevice(), name, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer message) {
                if (message != null && message == 0) {
                    if (isImmediately) {
                        rebootDevice();
                    } else {
                        updateDeviceADVInfo();
                    }
                } else {
                    if(message == null){
                        message =  -1;
                    }
                    String errMsg = getApplication().getString(R.string.device_name_failure);
                    switch (message) {
                        // Status 2 means the name is too long; every other failure, including a
                        // null status mapped to -1, shows device_name_failure.
                        case 2:
                            errMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                            break;
                    }
                    BaseError baseError = new BaseError(message, errMsg);
                    // The op code is set, but only the message is used, as a toast; no LiveData is
                    // posted on rename failure.
                    baseError.setOpCode(192);
                    ToastUtils.showShort(baseError.getMessage());
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    public void changeStorehouseDeviceName(String name){
       // Renames the storehouse with a custom command rather than configDeviceName, and stores the
       // new name in the database before the device answers.
       CustomCmd customCmd = (CustomCmd) CommandBuilder.buildCustomCmd(CustomCmdHelper.assembleDeviceName(name));
        BluetoothDevice device = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
        commonDevice.setName(name);
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);



        RCSPController.getInstance().sendRcspCommand(device, customCmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                // A non-zero status posts false and shows a toast; status 2 gets the name-length
                // message.
                if(response.getStatus() != 0){
                    changeNameMLD.postValue(false);
                    String errMsg = getApplication().getString(R.string.device_name_failure);
                    switch (response.getStatus()) {
                        case 2:
                            errMsg = getApplication().getString(R.string.settings_failed_dev_name_len_over_limit);
                            break;
                    }
                    com.jieli.jl_rcsp.model.base.BaseError baseError =
                            new com.jieli.jl_rcsp.model.base.BaseError(response.getStatus(), errMsg);
                    baseError.setOpCode(192);
                    ToastUtils.showShort(baseError.getMessage());
                }else{
                    // Success is not posted here: the storehouse is disconnected instead, and
                    // changeNameMLD gets true from btEventCallback when a device reconnects.
                    if(RCSPController.getInstance().isDeviceConnected(device)) {
                        RCSPController.getInstance().disconnectDevice(device);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                changeNameMLD.postValue(false);
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    public String getColorsCacheKey(Context context){
        // ADV info is preferred, with its uid used as vid. If none is cached and the using device
        // is the D12 storehouse, D12Manager's pid and vid are used instead.
        ADVInfoResponse response = RCSPController.getInstance().getADVInfo(getConnectedDevice());
        int pid = -1;
        int vid = -1;

        if(response == null){
            if(D12Manager.getInstance().getD12Device().isStorehouseDevice(getConnectedDevice())) {
                pid = D12Manager.getInstance().getD12Device().getPid();
                vid = D12Manager.getInstance().getD12Device().getVid();
            }
        } else{
             pid = response.getPid();
             vid = response.getUid();
        }

        // Only when both ids stay negative is an error posted and "" returned. With one id known
        // the key still forms, e.g. pid -1 and vid 5 give "-1_5".
        if(pid < 0 && vid < 0){
            postErrorValue(context);
            return "";
        }

        // For example, pid 12 and vid 34 give the key "12_34".
        String key = pid + "_" + vid;
        return key;
    }

    public ArrayList<DeviceColorsBean> getDeviceColorsBeans(Context context){
        String cacheKey = getColorsCacheKey(context);
        // A missing key gets an empty list, so this never returns null; the "" error key also gets
        // its own list.
        if(!deviceColorsMaps.containsKey(cacheKey)){
            deviceColorsMaps.put(cacheKey, new ArrayList<>());
        }

        return deviceColorsMaps.get(cacheKey);
    }

    public void loadDeviceColors(Context context){
        //检查当前缓存是否有颜色
        ArrayList<DeviceColorsBean> colorsBeans = getDeviceColorsBeans(context);
        // A non-empty cached list is reported as success at once; only an empty one triggers a
        // network load.
        if(colorsBeans.size() == 0) {
            ADVInfoResponse response = RCSPController.getInstance().getADVInfo(getConnectedDevice());
            int pid = -1;
            int vid = -1;
            // Repeats getColorsCacheKey's id lookup, because the request needs pid and vid as
            // separate numbers.
            if (response == null) {
                if(D12Manager.getInstance().getD12Device().isStorehouseDevice(getConnectedDevice())) {
                    pid = D12Manager.getInstance().getD12Device().getPid();
                    vid = D12Manager.getInstance().getD12Device().getVid();
                }
            } else {
                pid = response.getPid();
                vid = response.getUid();
            }

            if (pid < 0 && vid < 0) {
                postErrorValue(context);
                return;
            }

            KLog.d("产品颜色", "pid_vid: " + pid + "_" + vid);
            // Bound to the lifecycle provider, so a reply that arrives after the view model ends
            // is dropped.
            model.getColors( pid, vid).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<ArrayList<DeviceColorsBean>>() {
                @Override
                public void onNext(ArrayList<DeviceColorsBean> deviceColorsBeans) {
                    super.onNext(deviceColorsBeans);
                    // Fills the list object already stored in deviceColorsMaps, so the cache is
                    // updated without another put.
                    colorsBeans.clear();
                    colorsBeans.addAll(deviceColorsBeans);
                    postSuccessValue();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    KLog.d("产品颜色", e.getMessage());
                    String errorMsg = e.getMessage();
                    // Error text is mapped as follows: an empty message or one without "{" gives
                    // network_error, "code:600010" gives not_config_colors, and otherwise the text
                    // from the first "{" onward is shown.
                    if (TextUtils.isEmpty(errorMsg)) {
                        postFailedValue(context.getString(R.string.network_error));
                    } else {
                        if (errorMsg.contains("code:600010")) {
                            postFailedValue(context.getString(R.string.not_config_colors));
                        } else if (errorMsg.contains("{")) {
                            postFailedValue(errorMsg.substring(errorMsg.indexOf("{")));
                        } else {
                            postFailedValue(context.getString(R.string.network_error));
                        }
                    }
                }
            });
        }else{
            postSuccessValue();
        }
    }

    private void postErrorValue(Context context){
        // Error for missing product ids, with a fixed device_id_error message.
        BindColorTask.DeviceColorsEvent deviceColorsEvent = new BindColorTask.DeviceColorsEvent();
        deviceColorsEvent.setSuccess(false);
        deviceColorsEvent.setMsg(context.getString(R.string.device_id_error));
        deviceColorMLD.postValue(deviceColorsEvent);
    }

    private void postFailedValue(String msg){
        BindColorTask.DeviceColorsEvent deviceColorsEvent = new BindColorTask.DeviceColorsEvent();
        deviceColorsEvent.setSuccess(false);
        deviceColorsEvent.setMsg(msg);
        deviceColorMLD.postValue(deviceColorsEvent);
    }

    private void postSuccessValue(){
        BindColorTask.DeviceColorsEvent deviceColorsEvent = new BindColorTask.DeviceColorsEvent();
        deviceColorsEvent.setSuccess(true);
        // An empty message marks success; observers read the colours from getDeviceColorsBeans,
        // since the event carries none.
        deviceColorsEvent.setMsg("");
        deviceColorMLD.postValue(deviceColorsEvent);
    }


    /**
     * Pairs the list row that requested a change with the device's status code, so the UI can
     * update that row.
     */
    public static class ConfigureSuccessBean {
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

    public void configureSpaceEffectMode(int value){
        // Six-byte frame where only the fourth byte varies. value is cast to byte, keeping its low
        // 8 bits, so 300 becomes 44.
        byte[] bytes = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte)0xA5, (byte)value, (byte)0xA6, (byte)0x55};
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(bytes);
    }



    public static boolean isMusicPlaying(Context context) {
        // Only the AudioManager.isMusicActive check is used.
        return isMusicPlayingApi23(context);
    }

    private static boolean isMusicPlayingApi23(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns false when the audio service cannot be obtained.
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    private static boolean isMusicPlayingLegacy(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Treats any music stream volume above zero as playing, whether or not audio is actually
        // active.
        return audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }
}
