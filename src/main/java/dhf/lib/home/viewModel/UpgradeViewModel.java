/*
 * Runs a firmware update of the selected device. otaPrepare has the server queried through
 * queryOtaMsg; startUpgrade checks battery, downloads the file and hands it to OtaManager;
 * mUpgradeCallback turns OTA events into OtaState. A single mutable mOtaState is changed at each
 * step and posted through mOtaStateMLD, and its state field also decides what the next otaPrepare
 * call does. isStorehouse chooses the query endpoint, the battery source and the low-battery
 * reason, while otaAddress chooses which connected device is targeted. An observer on
 * switchDevice, added in the constructor and removed in onCleared, switches the active device back
 * to the headset.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.jl_bt_ota.OtaManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.OtaFileMsgBean;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.request.OtaRequest;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.bean.OtaState;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * 固件升级：查询服务器的新固件、下载、发送给设备，并通过 OtaState 上报进度
 */
public class UpgradeViewModel extends BluetoothViewModel {
    private static final String TAG = "UpgradeViewModel";
    /**
     * 电量低于该值不允许升级
     */
    private static final int MIN_OTA_BATTERY = 20;
    /**
     * 杰理OTA错误：设备未连接 / 正在升级（无需断开设备）
     */
    private static final int ERR_NOT_CONNECTED = 0x3001;
    /**
     * checkNeedDisconnect returns false only for this code and ERR_NOT_CONNECTED.
     */
    private static final int ERR_OTA_RUNNING = 0x3003;

    public final MutableLiveData<OtaState> mOtaStateMLD = new MutableLiveData<>();
    /**
     * Every posted value is this same object, so observers read its current fields rather than a
     * snapshot taken at post time.
     */
    public final OtaState mOtaState = new OtaState();
    /**
     * Posted once with true when the view model is built. Nothing in this class posts it again.
     */
    public final MutableLiveData<Boolean> mOtaInitMLD = new MutableLiveData<>();
    /**
     * 不能升级的原因：1 耳机电量低, 2 充电仓需放入耳机, 3 充电仓电量低
     */
    public final MutableLiveData<Integer> mOtaPreconditionMLD = new MutableLiveData<>();
    /**
     * Exposed through getSwitchDevice. Only the value 1 triggers the switch back, and only in
     * storehouse mode.
     */
    private final MutableLiveData<Integer> switchDevice = new MutableLiveData<>();

    private final RCSPController mRCSPController = RCSPController.getInstance();
    private boolean isStorehouse;
    private String otaAddress;
    /**
     * Filled asynchronously by getDeviceSettingsInfo. While it is null, startUpgrade uses only the
     * DeviceInfo battery level.
     */
    private ADVInfoResponse mAdvInfo;

    /**
     * 页面退出时切回耳机
     */
    private final Observer<Integer> mSwitchObserver = value -> {
        if (value != null && value == 1 && isStorehouse) {
            D12Device d12Device = D12Manager.getInstance().getD12Device();
            // The headset is switched to only if its EDR device exists and is still connected,
            // with a 50 ms delay.
            if (d12Device.getHeadsetEdrDevice() != null && d12Device.isHeadsetEdrConnected()) {
                MultiDeviceManager.getInstance().switchUsingDevice(d12Device.getHeadsetEdrDevice(), 50L);
            }
        }
    };

    private final IUpgradeCallback mUpgradeCallback = new IUpgradeCallback() {
        @Override
        public void onStartOTA() {
            // Progress is reset to 0, so a new run does not show the previous run's last
            // percentage.
            postState(mOtaState.setState(OtaState.OTA_STATE_CHECK_FILE).setOtaProgress(0));
        }

        @Override
        public void onProgress(int type, float progress) {
            // type 0 校验文件, 1 升级中
            mOtaState.setState(OtaState.OTA_STATE_UPDATING)
                    .setOtaType(type == 0 ? OtaState.OTA_TYPE_CHECK_FILE : OtaState.OTA_TYPE_UPGRADE)
                    .setOtaProgress(progress);
            postState(mOtaState);
        }

        @Override
        public void onStopOTA() {
            // The error is cleared on success, so a failure from an earlier run does not stay on
            // the shared state.
            postState(mOtaState.setState(OtaState.OTA_STATE_FINISH).setStopResult(OtaState.OTA_RESULT_SUCCESS).setError(null));
        }

        @Override
        public void onCancelOTA() {
            postState(mOtaState.setState(OtaState.OTA_STATE_FINISH).setStopResult(OtaState.OTA_RESULT_CANCEL));
        }

        @Override
        public void onError(com.jieli.jl_rcsp.model.base.BaseError error) {
            KLog.e(TAG, "ota error : " + error);
            postState(mOtaState.setState(OtaState.OTA_STATE_FINISH).setStopResult(OtaState.OTA_RESULT_FAILED).setError(error));
        }
    };

    public UpgradeViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        // observeForever is needed because a ViewModel has no lifecycle owner. onCleared removes
        // the observer so it does not outlive this instance.
        switchDevice.observeForever(mSwitchObserver);
        mOtaInitMLD.postValue(true);
    }

    /**
     * postValue, because these calls come from SDK callbacks, network callbacks and download
     * threads as well as the main thread.
     */
    private void postState(OtaState state) {
        mOtaStateMLD.postValue(state);
    }

    public void setStorehouse(boolean storehouse) {
        isStorehouse = storehouse;
    }

    public void setOtaAddress(String address) {
        otaAddress = address;
    }

    public MutableLiveData<Integer> getSwitchDevice() {
        return switchDevice;
    }

    /**
     * 切换到充电仓
     */
    public void switchToStorehouseDevice(long delay) {
        D12Device d12Device = D12Manager.getInstance().getD12Device();
        if (d12Device.getStorehouseDevice() != null && d12Device.isStorehouseConnected()
                && !BluetoothUtil.deviceEquals(mRCSPController.getUsingDevice(), d12Device.getStorehouseDevice())) {
            MultiDeviceManager.getInstance().switchUsingDevice(d12Device.getStorehouseDevice(), delay);
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        // Finds otaAddress among the controller's connected devices, ignoring letter case. When
        // the address is unset or not connected, the base class's in-use device is returned
        // instead.
        if (!TextUtils.isEmpty(otaAddress)) {
            for (BluetoothDevice device : mRCSPController.getConnectedDeviceList()) {
                if (otaAddress.equalsIgnoreCase(device.getAddress())) {
                    return device;
                }
            }
        }
        return super.getConnectedDevice();
    }

    public DeviceInfo getDeviceInfo() {
        BluetoothDevice device = getConnectedDevice();
        // Null when no device is found, which queryOtaMsg treats as a reason to go back to IDLE.
        return device == null ? null : mRCSPController.getDeviceInfo(device);
    }

    public boolean isDevOta() {
        return OtaManager.getInstance().isOTA();
    }

    /**
     * 读取设备设置信息（电量等，用于判断能否升级）
     */
    public void getDeviceSettingsInfo() {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) return;
        // The response is only cached in mAdvInfo and nothing is posted, so a later startUpgrade
        // uses whatever has arrived by then.
        mRCSPController.getDeviceSettingsInfo(device, 0xFFFFFFFF, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                mAdvInfo = message;
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                KLog.w(TAG, "getDeviceSettingsInfo error : " + error);
            }
        });
    }

    /**
     * 失败后是否需要断开设备（设备可能停留在升级模式）
     */
    public boolean checkNeedDisconnect(int code) {
        // Any code other than these two is treated as needing a disconnect.
        return code != ERR_NOT_CONNECTED && code != ERR_OTA_RUNNING;
    }

    /**
     * 状态为“发现新版本/准备中”时开始升级，否则先向服务器查询新版本
     */
    public void otaPrepare() {
        // Does nothing while OtaManager reports that an update is running.
        if (isDevOta()) return;
        int state = mOtaState.getState();
        // In NEW_VERSION with a stored message, the upgrade starts without querying again. In
        // PREPARE, the server is queried and the upgrade starts as soon as a URL comes back. In
        // every other state, a query is made and its result only reported.
        if (state == OtaState.OTA_STATE_NEW_VERSION && mOtaState.getMessage() != null) {
            startUpgrade(mOtaState.getMessage());
        } else {
            queryOtaMsg(state == OtaState.OTA_STATE_PREPARE);
        }
    }

    private void queryOtaMsg(boolean upgradeDirectly) {
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo == null) {
            // Without device info there is nothing to query, so the state goes back to IDLE with
            // stop result 0, the same as a query error.
            postState(mOtaState.setState(OtaState.OTA_STATE_IDLE).setStopResult(0));
            return;
        }
        OtaRequest request = new OtaRequest();
        String version = deviceInfo.getVersionName() == null ? "" : deviceInfo.getVersionName();
        // Removes every "V_" and "v_", so "V_1.2.3" is sent as "1.2.3". A null version name is
        // sent as an empty string.
        request.setOtaVersion(version.replace("V_", "").replace("v_", ""));
        request.setMac(deviceInfo.getEdrAddr());
        request.setPid(deviceInfo.getPid());
        request.setVid(deviceInfo.getUid());
        (isStorehouse ? model.queryBinOtaMsg(request) : model.queryOtaMsg(request))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyDisposableObserver<OtaFileMsgBean>() {
                    @Override
                    public void onNext(OtaFileMsgBean bean) {
                        // A reply with no URL is treated like onNullData: IDLE with SUCCESS,
                        // meaning there is no newer firmware.
                        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                            postState(mOtaState.setState(OtaState.OTA_STATE_IDLE).setStopResult(OtaState.OTA_RESULT_SUCCESS));
                            return;
                        }
                        // Stored before branching, so that a later otaPrepare in NEW_VERSION can
                        // start from this message.
                        mOtaState.setMessage(bean);
                        if (upgradeDirectly) {
                            startUpgrade(bean);
                        } else {
                            postState(mOtaState.setState(OtaState.OTA_STATE_NEW_VERSION).setStopResult(0));
                        }
                    }

                    @Override
                    public void onNullData() {
                        // 没有新固件
                        postState(mOtaState.setState(OtaState.OTA_STATE_IDLE).setStopResult(OtaState.OTA_RESULT_SUCCESS));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed query ends in IDLE with stop result 0, which the UI can tell
                        // apart from "no update" (SUCCESS).
                        postState(mOtaState.setState(OtaState.OTA_STATE_IDLE).setStopResult(0));
                    }
                });
    }

    /**
     * 检查电量后下载固件并升级
     */
    private void startUpgrade(OtaFileMsgBean bean) {
        DeviceInfo deviceInfo = getDeviceInfo();
        // Defaults to 100 when there is no device info, so the battery check then passes.
        int battery = deviceInfo == null ? 100 : deviceInfo.getQuantity();
        if (mAdvInfo != null && !isStorehouse) {
            int left = mAdvInfo.getLeftDeviceQuantity();
            int right = mAdvInfo.getRightDeviceQuantity();
            if (left > 0 || right > 0) {
                battery = Math.min(left > 0 ? left : 100, right > 0 ? right : 100);
            }
        }
        // Blocks levels 1 to 19. A level of 0 is treated as unknown and is not blocked.
        if (battery > 0 && battery < MIN_OTA_BATTERY) {
            // Posts reason 3 (case battery low) in storehouse mode, otherwise 1 (earbud battery
            // low). Reason 2 is never posted here.
            mOtaPreconditionMLD.postValue(isStorehouse ? 3 : 1);
            postState(mOtaState.setState(OtaState.OTA_STATE_IDLE).setStopResult(0));
            return;
        }
        postState(mOtaState.setState(OtaState.OTA_STATE_PREPARE).setOtaProgress(0));
        String dir = FileUtil.createFilePath(BaseApplication.getInstance(), "ota");
        // A timestamp in the name gives every download a new file in the ota folder.
        String fileName = "firmware_" + System.currentTimeMillis() + ".ufw";
        DownLoadManager.getInstance().load(bean.getUrl(), new ProgressCallBack<ResponseBody>(dir, fileName) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                File file = new File(dir, fileName);
                postState(mOtaState.setState(OtaState.OTA_STATE_READY).setOtaProgress(0));
                // getConnectedDevice is evaluated again when the download finishes, so the target
                // is whichever device matches at that moment.
                OtaManager.getInstance().startOTA(getConnectedDevice(), file.getAbsolutePath(), mUpgradeCallback);
            }

            @Override
            public void progress(long progress, long total) {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(TAG, "download firmware failed : " + e.getMessage());
                postState(mOtaState.setState(OtaState.OTA_STATE_FINISH).setStopResult(OtaState.OTA_RESULT_FAILED)
                        .setError(new com.jieli.jl_rcsp.model.base.BaseError(0, String.valueOf(e.getMessage()))));
            }
        });
    }

    @Override
    protected void onCleared() {
        // Removes the observer added in the constructor before the base class clears itself.
        switchDevice.removeObserver(mSwitchObserver);
        super.onCleared();
    }
}
