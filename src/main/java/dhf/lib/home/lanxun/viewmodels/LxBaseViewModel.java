/*
 * Exposes device state from DeviceRepository to UI code as LiveData and forwards device commands
 * to it. Each getter returns the repository's LiveData unchanged, so observers see whatever the
 * repository posts. The view model holds no device state of its own beyond the connectEarbudsChip
 * reference taken from the MyRepository passed in. getDeviceSettingFile is the only method that
 * goes through that model rather than the device repository.
 */
package dhf.lib.home.lanxun.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.home.lanxun.cmd.SimpleRequestCallback2;
import dhf.lib.home.lanxun.devicemanager.DeviceRepository;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DevicePower;
import dhf.lib.home.lanxun.devicemanager.models.RemoteEqSetting;

/**
 * 蓝讯/汇联/锁爱耳机的ViewModel，数据来自共享的 DeviceRepository
 */
public class LxBaseViewModel extends MyBaseViewModel {
    /**
     * Obtained once from DeviceRepository.getInstance() in the constructor; every getter and
     * command below goes through this reference.
     */
    public final DeviceRepository deviceRepository;
    public MutableLiveData<Integer> connectEarbudsChip;

    /**
     * The model must not be null, because its connectEarbudsChip field is read at once.
     */
    public LxBaseViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        deviceRepository = DeviceRepository.getInstance();
        // Holds the same LiveData object that model.connectEarbudsChip referred to at construction
        // time, so values set through either reference are seen by both.
        connectEarbudsChip = model.connectEarbudsChip;
    }

    public DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    public LiveData<ABDevice> getActiveDevice() {
        return deviceRepository.getActiveDevice();
    }

    public LiveData<DeviceConnectionData> getDeviceConnectionState() {
        return deviceRepository.getDeviceConnectionState();
    }

    public LiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceRepository.getDeviceEqSetting();
    }

    public LiveData<DevicePower> getDevicePower() {
        return deviceRepository.getDevicePower();
    }

    public LiveData<Integer> getDeviceFirmwareVersion() {
        return deviceRepository.getDeviceFirmwareVersion();
    }

    public LiveData<Boolean> getDeviceSoundEffect3d() {
        return deviceRepository.getDeviceSoundEffect3d();
    }

    public LiveData<Byte> getDeviceWorkMode() {
        return deviceRepository.getDeviceWorkMode();
    }

    public void sendRequest(Request request) {
        // Passes null as the second argument, so callers of this overload get no per-request
        // result callback.
        deviceRepository.sendRequest(request, null);
    }

    public void set3dMode(boolean enable) {
        deviceRepository.set3dMode(enable);
    }

    public void setWorkMode(byte mode) {
        deviceRepository.setWorkMode(mode);
    }

    public void setKeySetting(byte key, byte function, SimpleRequestCallback2 callback) {
        deviceRepository.setKeySetting(key, function, callback);
    }

    /**
     * 获取设备配置文件（结果由仓库缓存）
     */
    public void getDeviceSettingFile(int pid, int vid) {
        // Applies RxUtils.schedulersTransformer() and subscribes with an observer whose error and
        // null-data handlers do nothing, so the caller receives no result or error from this
        // method.
        model.getDeviceSettingFile(pid, vid).compose(RxUtils.schedulersTransformer())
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
     * 页面销毁时调用；设备连接由仓库保持
     */
    public void release() {
    }
}
