/*
 * Backs the EQ screen: the preset EQ list comes from a cache, and the high/bass flag comes from an
 * asynchronous request to the device in use through the shared RCSP controller singleton,
 * published through LiveData. Two visibility flags are read from the repository's connected-device
 * config, whose nested objects may each be null. None of the methods depends on another having run
 * first.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.utils.EqCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class EqViewModel extends MyBaseViewModel {
    //杰里的接口
    private final RCSPController mRCSPController = RCSPController.getInstance();
    //高低音
    public MutableLiveData<Boolean> MLDHighAndBassStatus = new MutableLiveData<>();

    public EqViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * Returns an empty list when no preset is cached, so that case needs no null check by callers.
     */
    public List<EqInfo> getEqListData() {
        EqPresetInfo presetEqInfo = EqCacheUtil.getPresetEqInfo();
        if (presetEqInfo == null) return new ArrayList<>();
        return presetEqInfo.getEqInfos();
    }

    public void getHighAndBassValue() {
        // The request targets whichever device the controller reports as in use at call time; the
        // result arrives later in the callback.
        mRCSPController.getHighAndBassValue(mRCSPController.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                // True is posted only when the device is still connected and its info reports
                // volume-sync support; in every other case, including errors, nothing is posted
                // and observers keep the previous value.
                if (mRCSPController.isDeviceConnected(device)
                        && mRCSPController.getDeviceInfo(device).isSupportVolumeSync()) {
                    // postValue rather than setValue, so the callback may run off the main thread.
                    MLDHighAndBassStatus.postValue(true);
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {

            }
        });
    }

    /**
     * 高低音
     */
    public boolean getShowHighAndLow(){
        // Defaults to hidden: any missing layer of the config leaves false, and only a show value
        // of exactly 1 turns it on, so 0 or 2 both stay hidden.
        boolean show = false;
        UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
        if (connectedDeviceConfigMLD!=null){
            AllDeviceConfigBean originBean = model.connectedDeviceConfigMLD.getValue();
            if (originBean != null){
                DeviceConfigBeanNew deviceConfigBeanNew = originBean.getDeviceConfigBeanNew();
                if (deviceConfigBeanNew != null){
                    DeviceConfigBeanNew.HighAndLowFreq highAndLowFreq = deviceConfigBeanNew.getHigh_and_low_freq();
                    if (highAndLowFreq != null && highAndLowFreq.getShow() == 1){
                        show = true;
                    }
                }
            }
        }
        return show;
    }

    public boolean getShowSound(){
        // Inverse rule to the high/low check: missing config keeps the sound section shown, and a
        // custom-volume show value of 1 hides it.
        boolean showSound = true;
        UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;
        if (connectedDeviceConfigMLD!=null){
            AllDeviceConfigBean originBean = model.connectedDeviceConfigMLD.getValue();
            if (originBean != null){
                DeviceConfigBeanNew deviceConfigBeanNew = originBean.getDeviceConfigBeanNew();
                if (deviceConfigBeanNew != null){
                    if (deviceConfigBeanNew.getShowCustomVolume() != null && deviceConfigBeanNew.getShowCustomVolume().getShow() == 1){
                        showSound = false;
                    }
                }
            }
        }
        return showSound;
    }
}
