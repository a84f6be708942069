/*
 * Bridges the Bluetooth controller and the earphone connection screen: bond and connection events
 * from the controller are wrapped as DeviceConnectionData and published through two LiveData
 * fields. loadResource fetches product pictures over the network and hands them to
 * ResourceAsyncTaskManager for resource preloading. The event callback is registered in the
 * constructor and stays registered until release is called. getDevicesType fetches a device type
 * from the repository and caches it by PID and VID.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.task.ResourceAsyncTaskManager;

public class EarphoneConnectViewModel extends MyBaseViewModel {

    private final RCSPController mRCSPController = RCSPController.getInstance();

    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();

    public final MutableLiveData<DeviceConnectionData> mBoundDataMLD = new MutableLiveData<>();
    
    public final MutableLiveData<Integer> connectEarbudsChip;

    private boolean isLoadResource;
    String mac = null;

    public EarphoneConnectViewModel(Application application, MyRepository model) {
        super(application, model);
        // Instance initializers run before the constructor body, so btEventCallback is already
        // assigned here even though it is declared further down.
        mRCSPController.addBTRcspEventCallback(btEventCallback);
        // The field is taken from the repository rather than created here, so anything else
        // holding the same repository sees the same LiveData object.
        connectEarbudsChip = model.connectEarbudsChip;
    }

    public void release() {
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
    }

    /**
     * 加载资源
     *
     * @param mac             mac 地址
     * @param pid             pid
     * @param vid             vid
     * @param asyncTaskListener asyncTaskListener
     */
    public void loadResource(Context context, String mac, int pid, int vid, ResourceAsyncTaskManager.ResourceAsyncTaskListener asyncTaskListener) {
        // The mac is saved before the network check, so isLoadResource returns it even when no
        // network is available.
        this.mac = mac;

        if (NetworkUtil.isNetworkAvailable(context)) {
            setLoadResource(true);
            KLog.d("资源加载", "执行资源预加载的设备 mac[" + mac + "], PID-VID[" + pid + "-" + vid + "].");
            ProductPicHelper.getInstance().getProductPic(mac, pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
                @Override
                public void onSuccess(DevicePicBean bean) {
                    // The listener is passed on unchanged, so completion of the preload is
                    // reported through ResourceAsyncTaskManager and not by this callback.
                    ResourceAsyncTaskManager.getInstance().startLoadResource(bean, asyncTaskListener, pid, vid, mac);
                }

                @Override
                public void onFailed(int code, String message) {
                    KLog.d("资源加载", "获取图片异常 code: " + code + ", message: " + message);
                    setLoadResource(false);
                    asyncTaskListener.onFailed();
                }
            });
        } else {
            // Without a network only a toast is shown: the flag is not set and the listener
            // receives no callback.
            ToastUtils.showShort(context.getString(R.string.first_connection_network_error));
        }
    }

    public void setLoadResource(boolean loadResource) {
        isLoadResource = loadResource;
    }

    public String isLoadResource() {
        return mac;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return RCSPController.getInstance().isDeviceConnected(device);
    }

    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            // Unlike postValue, setValue has to run on the main thread, so both handlers depend on
            // the controller delivering its callbacks there.
            mBoundDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }
    };

    public void getDevicesType(int pid, int vid){
        model.getDevicesType(pid, vid).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                KLog.d("putDevicesType = " + integer + " , pid = " + pid + " , vid = " + vid);
                // The type is cached per PID and VID pair. onError is not overridden here, so
                // failures go to MyDisposableObserver's own handling.
                CacheUtil.putDevicesType(pid, vid, integer);
            }
        });
    }

}
