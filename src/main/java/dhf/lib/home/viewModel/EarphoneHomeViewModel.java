/*
 * Connects the earphone home screen to the Bluetooth RCSP controller singleton and to the shared
 * repository, whose LiveData most public fields alias. The constructor registers one event
 * callback on the controller, and release() is the only place that removes it. Connection events
 * reach the UI through mConnectionDataMLD and a LiveDataBus channel, while a mandatory upgrade is
 * forwarded only while DhfApp.inOta is false. Device binding runs in two steps: bindDevice asks
 * the server about the device's bind state and may show a dialog, then isBindDevice saves the
 * binding and refreshes user info one second later.
 */
package dhf.lib.home.viewModel;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.Advertising;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.BannerBean;
import dhf.lib.base.bean.BindBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.IsBindDeviceBean;
import dhf.lib.base.bean.MapSwitchBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.VipTypeBean;
import dhf.lib.base.dialog.CustomDialog;
import dhf.lib.base.help.TransTimeHelper;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.request.BannerRequest;
import dhf.lib.base.request.BindDeviceRequest;
import dhf.lib.base.request.IsBindDeviceRequest;
import dhf.lib.base.request.VipTypeRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DeviceUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.home.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class EarphoneHomeViewModel extends MyBaseViewModel {

    /**
     * These aliases read model while fields are initialised, which happens after the super
     * constructor has returned, so the repository passed to the constructor is already set; the
     * view model and the repository therefore share the same LiveData objects.
     */
    public UnFlowLiveData<ArrayList<BannerBean>> bannerMLD = model.bannerMLD;

    public MutableLiveData<UserInfo> userInfoMLD = model
            .userInfoLiveData;

    public MutableLiveData<Integer> connectEarbudsChip = model
            .connectEarbudsChip;


    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = model.connectedDeviceConfigMLD;

    public final MutableLiveData<BluetoothDevice> mandatoryUpgradeMLD = new MutableLiveData<>();
    /**
     * Static, so every instance and any other class share one holder; no method in this class
     * writes to it.
     */
    public static final MutableLiveData<ADVInfoResponse> deviceADVInfoMLD = new MutableLiveData<>();
    /**
     * 杰理rcsp控制器
     */
    private RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * Receives one DeviceConnectionData (device plus status) for each onConnection event,
     * delivered through HandlerHelper rather than set directly.
     */
    public MutableLiveData<DeviceConnectionData> mConnectionDataMLD=new MutableLiveData<>();

    public EarphoneHomeViewModel(Application application, MyRepository repository) {
        super(application, repository);
        // If getInstance() returned null while the field was initialised, it is asked once more
        // before the callback is registered.
        if (null == mRCSPController) {
            mRCSPController = RCSPController.getInstance();
        }
        // btEventCallback is declared further down, but field initialisers run before the
        // constructor body, so it is already non-null here.
        mRCSPController.addBTRcspEventCallback(btEventCallback);
    }

    /**
     * Call this when the view model is discarded; it is the only code that removes the callback
     * added in the constructor.
     */
    public void release(){
        if (null != mRCSPController){
            mRCSPController.removeBTRcspEventCallback(btEventCallback);
        }
    }

    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The same data object is sent two ways: posted into mConnectionDataMLD through a
            // runnable queued on HandlerHelper, and published on the "BTRcspEventCallback" bus
            // channel for listeners outside this view model.
            DeviceConnectionData data =new DeviceConnectionData(device, status);
            KLog.i("mConnectionDataMLD-seStorehouseStatus", "setStatus 状态 -> " + status
                    + ", device Name: " + device.getName() + ", Address: " + device.getAddress());
            HandlerHelper.post(
                    DeviceConnectViewModel.SetValueRunnable.createRunnable( mConnectionDataMLD,data)
                    );
            LiveDataBus.get("BTRcspEventCallback").post(data);
        }


        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            KLog.d("onBondStatus", "onBondStatus：" + status);

        }

        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
            KLog.e("onTwsStatusChange", "onTwsStatusChange：" + isTwsConnected);
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            KLog.d("devtrace", "onMandatoryUpgrade");



            // The event is acted on only when it concerns the device in use; other devices'
            // upgrade requests are logged and dropped.
            if (BluetoothUtil.deviceEquals(getConnectedDevice(), device)) {
                KLog.d("onMandatoryUpgrade1", "设备需要升级");
                // DhfApp.inOta is set to true before posting, so repeated upgrade events post only
                // once until other code resets the flag.
                if (!DhfApp.inOta && BluetoothUtil.deviceEquals(getConnectedDevice(), device)) {
                    KLog.d("onMandatoryUpgrade12", "设备需要升级走了多少次");
                    DhfApp.inOta = true;
                    mandatoryUpgradeMLD.postValue(device);
                }

            }


        }
    };


    public MutableLiveData<String> getDeviceCenterTitleMLD() {
        return model.deviceCenterTitleMLD;
    }

    /**
     * 获取当前使用中的设备
     */
    public BluetoothDevice getConnectedDevice() {
        // May be null when no device is in use; deviceEquals in onMandatoryUpgrade compares
        // against this value.
        return mRCSPController.getUsingDevice();
    }


    public MutableLiveData<BindColorBean> getBindColorInfoMLD() {
        return model.bindColorInfoMLD;
    }


    //获取首页轮播图数据
    public void getBanner(int pid, int vid) {
        BannerRequest masterInfoRequest = new BannerRequest();
        masterInfoRequest.setDeviceTypeId(1);
        String currentLanguage = CacheUtil.getCurrentLanguage();
        // Picks the banner region from the cached language: "zh" or empty gives "CN", and anything
        // else, for example "en", gives "US".
        if (currentLanguage.equals("zh") || TextUtils.isEmpty(currentLanguage)) {
            masterInfoRequest.setCountry("CN");
        } else {
            masterInfoRequest.setCountry("US");
        }
        // -1 is the "no filter" marker for pid and vid; only other values are sent in the request.
        if (pid != -1)
            masterInfoRequest.setPid(pid);
        if (vid != -1)
            masterInfoRequest.setVid(vid);
        // Only the error path is overridden here, and it posts null to bannerMLD so observers can
        // leave the loading state.
        model.getBanner(masterInfoRequest).compose(RxUtils.<ArrayList<BannerBean>>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<ArrayList<BannerBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bannerMLD.postValue(null);

            }
        });
    }

    public void getMapSwitch() {

        // Posts the switch bean, or null on failure, into the repository's mapSwitchMld on the
        // main thread.
        model.getMapSwitch().compose(RxUtils.<MapSwitchBean>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<MapSwitchBean>() {
            @Override
            public void onNext(MapSwitchBean s) {
                super.onNext(s);
                model.mapSwitchMld.postValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                model.mapSwitchMld.postValue(null);
            }
        });
    }

    /**
     * Uses schedulersTransformer instead of lifecycle binding, and both error and empty-data
     * callbacks are left empty, so failures produce no visible result.
     */
    public void getDeviceSettingFile(int type, int id) {
        model.getDeviceSettingFile(type, id).compose(RxUtils.schedulersTransformer())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNullData() {
                    }

                });
    }


    /**
     * Acts only while the activity is alive. An IsBindDevice of 1 shows a confirm dialog (confirm
     * calls isBindDevice with 1, cancel with 2). A value of 3 shows the bound uid (confirm calls
     * touristLoginActivity, cancel calls isBindDevice with 2). Any other value, including a null
     * bean, calls isBindDevice with 1 directly.
     */
    public void bindDevice(int pid, int vid, String devStr, String version, Activity activity) {
        model.isBindDevice(new IsBindDeviceRequest(devStr, pid, vid)).compose(RxUtils.<IsBindDeviceBean>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<IsBindDeviceBean>() {

            @Override
            public void onNext(IsBindDeviceBean bindBean) {
                super.onNext(bindBean);
                if (activity != null && !activity.isFinishing()) {
                    if (bindBean != null && bindBean.getIsBindDevice() == 1) {
                        CustomDialog.showCustomDialog(activity, activity.getString(R.string.ios_string_412), activity.getString(R.string.ios_string_413),
                                null, null, null, new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(View view) {
                                        isBindDevice(pid, vid, devStr, version, 1);
                                    }

                                    @Override
                                    public void onCancelClick(View view) {
                                        isBindDevice(pid, vid, devStr, version, 2);
                                    }
                                });
                    } else if (bindBean != null && bindBean.getIsBindDevice() == 3) {
                        String title = String.format(activity.getString(R.string.ios_string_475), bindBean.getUid());
                        CustomDialog.showCustomDialog(activity, title, null, null
                                , activity.getString(R.string.continue_to_use), activity.getString(R.string.ios_string_474), new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(View view) {
                                        touristLoginActivity();
                                    }

                                    @Override
                                    public void onCancelClick(View view) {
                                        isBindDevice(pid, vid, devStr, version, 2);

                                    }
                                });
                    } else {
                        isBindDevice(pid, vid, devStr, version, 1);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KLog.d("TAG", "bindDevice onError: " + e.toString());
            }
        });
    }

    /**
     * isCreateUser is 1 or 2 as chosen in bindDevice; the request also carries the cached uid,
     * user name and DeviceUtil.getMachineType().
     */
    public void isBindDevice(int pid, int vid, String devStr, String version, int isCreateUser) {
        BindDeviceRequest request = new BindDeviceRequest(model.getUid(), model.getUserName(), pid, vid, devStr, version, DeviceUtil.getMachineType(), isCreateUser);

        model.saveUserBindDevice(request).compose(RxUtils.<BindBean>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<BindBean>() {

            @Override
            public void onNext(BindBean bindBean) {
                super.onNext(bindBean);
                // User info is refreshed one second after a successful save; errors are only
                // logged and trigger no refresh.
                HandlerHelper.postDelayed(() -> getUserInfo(), 1000);

            }

            @Override
            public void onError(Throwable e) {
                KLog.d("TAG", "onError: " + e.toString());
            }
        });
    }


    /**
     * The cached user is posted first so the screen fills at once; when the network is up, the
     * fresh result is passed to cacheUserInfoToSp and the member and transfer times are refreshed,
     * but this method does not post it to userInfoLiveData itself.
     */
    public void getUserInfo() {//先读取缓存

        UserInfo userInfo = model.getCacheUserInfoToSpFromSp();
        if (userInfo != null) {
            model.userInfoLiveData.postValue(userInfo);
        }
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {//有网络再请求
            model.getUserInfo().compose(RxUtils.<UserInfo>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new MyDisposableObserver<UserInfo>() {
                        @Override
                        public void onNext(UserInfo userInfo) {

                            model.cacheUserInfoToSp(userInfo);
                            TransTimeHelper.getInstance().findUserMemberTime();
                            TransTimeHelper.getInstance().updateTransTime();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }
            );
        }
    }

    //获取设备信息
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mRCSPController.getDeviceInfo(device);
    }

    /*获取设备信息*/
    public DeviceInfo getDeviceInfo() {
        return mRCSPController.getDeviceInfo();
    }
    public BluetoothDevice getJLConnectedDevice() {
        return mRCSPController.getUsingDevice();
    }
    public void updatePlayCount(String deviceType) {
    }
    /**
     * A null device returns immediately; otherwise the RCSP link is dropped first and then the
     * device's Bluetooth profiles are disconnected.
     */
    public void disconnectDevice(BluetoothDevice bluetoothDevice){
        if (null == bluetoothDevice){
            return;
        }
        RCSPController.getInstance().disconnectDevice(bluetoothDevice);
        RCSPController.getInstance().getBtOperation().disconnectByProfiles(bluetoothDevice);
    }

    /**
     * Not bound to the lifecycle and not moved to the main thread; it only updates the JSON cache
     * in CacheUtil.
     */
    public void requestAdvertising (){
        ((MyRepository) this.model).getAdvertising().subscribe(new MyDisposableObserver<Advertising>() {
            @Override
            public void onNext(Advertising advertising) {
                String adImageUrl = advertising.getAdImageUrl();
                Gson gson = new Gson();
                String jsonAdvertising = gson.toJson(advertising);
                // With an empty cache the advertising is stored; otherwise ids are compared, so a
                // cached id 5 with a new id 5 keeps the cache, while a new id 6 overwrites it.
                if (CacheUtil.getAdvertising().isEmpty()) {//首次请求
                    CacheUtil.setAdvertising(jsonAdvertising);
                } else {
                    Advertising advertisingCache = gson.fromJson(CacheUtil.getAdvertising(), advertising.getClass());
                    if (advertisingCache.getId() == advertising.getId()) {//与本地缓存id一致则不更新
                        return;
                    }
                    CacheUtil.setAdvertising(gson.toJson(advertising));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    /**
     * Posts the bean into the repository's mVipTypeMLD, or null on error, from whatever thread the
     * observable delivers on, since no observeOn is applied.
     */
    public void getDeviceType(VipTypeRequest vipTypeRequest) {
        ((MyRepository) model).getDeviceType(vipTypeRequest).compose(RxUtils.<VipTypeBean>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<VipTypeBean>() {
                    @Override
                    public void onNext(VipTypeBean china) {
                        ((MyRepository) model).mVipTypeMLD.postValue(china);
                        KLog.d("onReceiveValue", JSON.toJSONString(china));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((MyRepository) model).mVipTypeMLD.postValue(null);

                    }
                });
    }
}
