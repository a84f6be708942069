/*
 * Runs the home screen for Bluetooth earphones and related devices: a header with account, message
 * and menu controls, a banner carousel, and a content container that is swapped for a
 * device-specific child fragment. Raw connection events come from the view model's
 * mConnectionDataMLD and from LiveDataBus channels. They update the local device database,
 * disconnect devices that are unknown or were just unbound, and post a page code into
 * connectEarbudsChip, whose observer picks the child fragment. Code 1 goes through initDeviceInfo,
 * which reads the stored CommonDevice and either switches page at once or queries the device
 * through connectedEarbuds before routing by pid and vid. Permission flows for location, Bluetooth
 * scan/connect, camera and notifications gate the QR-scan and add-device screens, and CacheUtil
 * records refusals so later attempts open the denial dialog instead.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.component.utils.SystemUtil;
import com.jieli.component.utils.ToastUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.BannerBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.TipsDialog;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.presenter.UnBundlePresenter;
import dhf.lib.base.request.VipTypeRequest;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.BannerAdapter;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.databinding.FragmentEarphoneHomeBinding;
import dhf.lib.home.dialog.CommonHouseDialog;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.dialog.ConnectedKuwoDialog;
import dhf.lib.home.dialog.EarphonePopWindow;
import dhf.lib.home.glasses.GlassesHomeFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.ui.DevicePopDialogView;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.EarphoneHomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The generic arguments tie this screen to the FragmentEarphoneHomeBinding layout and the
 * EarphoneHomeViewModel. initContentView and initVariableId hand the layout id and the
 * data-binding variable id to the base class.
 */
public class EarphoneHomeFragment extends MyBaseFragment<FragmentEarphoneHomeBinding, EarphoneHomeViewModel> {

    /**
     * One connection popup is shared by every showConnectedDialog and showCommonConnectedDialog
     * overload. Each checks isShow before building or showing it, and dismissConnectedDialog sets
     * it to null so the next show creates a new instance.
     */
    private ConnectedEarbudsDialog connectedEarbudsDialog;
    /**
     * Replaced by a new instance on each show call that finds no visible popup. It is cleared by
     * its dismiss method, which also runs after the external music app has been launched.
     */
    private ConnectedKuwoDialog connectedKuwoDialog;

    /**
     * Overlay view that showDialoginde adds straight to a WindowManager. Its activated flag is
     * what isShowing reads; initData creates it with the flag false.
     */
    private DevicePopDialogView root;

    /**
     * 空设备 未连接
     */
    public static final int TYPE_NONE_DEVICE = -1;

    /**
     * Created once in initBanner. New data is pushed through binding.banner.refreshData rather
     * than through this adapter directly.
     */
    private BannerAdapter bannerAdapter;

    private boolean isClickTourist;
    /**
     * Static, so it is shared across instances. showCommonDialog sets it to true just before
     * opening the system Bluetooth settings, and handling page code 1 resets it to false.
     */
    public static boolean isClickCommonDevice = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_earphone_home;
    }

    @Override
    public int initVariableId() {
        return BR.earphoneHomeViewModel;
    }

    public static EarphoneHomeFragment newInstance() {
        return new EarphoneHomeFragment();
    }

    /**
     * Tears down the connection popup, the music-app popup, the view model's resources, the
     * AI-music observer and the custom-command callback. The two dismiss helpers skip their work
     * when the fragment is detached or no longer added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissConnectedDialog();
        dismissConnectedKuwoDialog();
        viewModel.release();
        // The observer was registered with observeStickyForever, so no lifecycle removes it;
        // without this line the bus would keep calling this fragment's observer after destroy.
        LiveDataBus.get("ai_music_playing", AiMusicBean.class).removeObserver(musicObserver);
        // Removed under the same key, this class, that initData used to register the callback.
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(this.getClass());
    }


    /**
     * Handles the Android 12+ scan/connect request started in requestBluePermission.
     * BLUETOOTH_CONNECT is read first, and BLUETOOTH_SCAN is read only if connect was granted, so
     * granted ends up holding the first refusal found. Example: connect TRUE and scan FALSE gives
     * FALSE, which opens the Bluetooth denial dialog. Connect FALSE gives FALSE directly. A null
     * entry, meaning the permission is absent from the result map, exits silently. The launcher is
     * registered in a field initializer because the Activity Result API needs registration during
     * initialization.
     */
    private final ActivityResultLauncher<String[]> mBtPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // 处理权限请求结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Boolean granted = result.get(Manifest.permission.BLUETOOTH_CONNECT);
            if (granted == Boolean.TRUE) {
                granted = result.get(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (granted == null)
                return;
            boolean isAllGranted = granted == Boolean.TRUE;
            if (!isAllGranted) {
                showBlueDeniedDialog();
            }
        }
    });


    /**
     * Handles the notification request made in initData. S_V2 is API 32, so this only acts on API
     * 33 and above. A refusal shows a short toast with the app name filled in; nothing is retried,
     * and a missing entry is ignored.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // 处理权限请求结果
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            Boolean granted = result.get(Manifest.permission.POST_NOTIFICATIONS);
            if (granted == null) return;
            if (granted != Boolean.TRUE) {
                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
            }
        }
    });

    @Override
    public void initData() {
        super.initData();
        ToastUtil.init(BaseApplication.getInstance());
        viewModel.getUserInfo();
        // The three header icons share the hasPops switch here. onResume later shows either
        // topTourist or topMessage, depending on whether the user is a guest.
        binding.topIcon.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasPops() ? View.VISIBLE : View.GONE);
        binding.topTourist.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasPops() ? View.VISIBLE : View.GONE);
        binding.topMessage.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasPops() ? View.VISIBLE : View.GONE);
        binding.topIcon.setOnClickListener(view -> {
            // mCommonFunction is a static hook that can be null; when it is, taps on the avatar
            // and message icons do nothing.
            if (DhfApp.mCommonFunction != null)
                DhfApp.mCommonFunction.skipUserInfo(requireActivity());
        });
        binding.topMessage.setOnClickListener(view -> {
            if (DhfApp.mCommonFunction != null)
                DhfApp.mCommonFunction.skipNotificationFragment(requireActivity());
        });
        binding.topTourist.setOnClickListener(view -> {
        });
        binding.topMore.setOnClickListener(view -> {

            //检查是否未登陆
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // Reached only for logged-in users; guests get the login prompt and the menu is not
            // shown.
            showPopWindow(view);
        });
        setListener();
        initBanner();

        // The overlay is built once here and reused by every showDialoginde call.
        // setActivated(false) marks it as not shown, so the first show passes the isShowing check.
        root = new DevicePopDialogView(getContext());
        root.setActivated(false);
        root.setOnTouchListener((view, event) -> {
            // ACTION_OUTSIDE is delivered because showDialoginde sets FLAG_WATCH_OUTSIDE_TOUCH. A
            // touch outside the overlay dismisses it and consumes the event; every other event is
            // passed on.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                root.dismissWithIgnore();
                return true;
            }
            return false;
        });

        // The result arrives through bannerMLD, whose observer in initViewObservable shows or
        // hides the carousel.
        requestBanner(-1, -1);

        // postValue hands the value to the main thread later, so the page switch runs after
        // initData has returned, through the connectEarbudsChip observer.
        if (viewModel.getJLConnectedDevice() != null) {
            viewModel.connectEarbudsChip.postValue(1);
        } else {
            KLog.d("chensheng1", "1111");
            viewModel.connectEarbudsChip.postValue(TYPE_NONE_DEVICE);
        }

        requestAdvertising();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, hence the check for
        // versions above S_V2 (API 32). The launcher is used only when the permission is not yet
        // held.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && !PermissionUtil.isHasPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS))
            mPermissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        viewModel.getMapSwitch();
        // The player gets the child fragment manager and starts hidden. onResume resumes it when
        // the hasMusicPlayer switch is on.
        binding.musicPlayer.setManager(getChildFragmentManager());
        binding.musicPlayer.setVisibility(View.GONE);

        onWebViewGetType();
        // The AI assistant is initialised one second after initData instead of inline. The static
        // hook may be null, in which case nothing happens.
        HandlerHelper.postDelayed(() -> {
            if (DhfApp.mAiTranslateFunction != null) {
                DhfApp.mAiTranslateFunction.initAiAssistant(requireActivity());
            }
        }, 1000);


        // Registered under this class as the key, matching the unregister call in onDestroy. Each
        // custom command is logged as hex and compared, after trimming, against one fixed command
        // string; any other command is only logged.
        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(this.getClass(), new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {
            @Override
            public void onCommon(CommonBean data) {
                super.onCommon(data);
                byte[] customOriginalData = data.getCustomOriginalData();
                // 所有命令都转换为16进制打印出来
                String order = HexUtils.bytesToHex(customOriginalData);
                KLog.d("order = " + order);

                // A null or empty hex string ends handling before the comparison.
                if (TextUtils.isEmpty(order)) return;

                if ("AA F1 C0 07 C1 55".equals(order.trim())) {
                    // onResume resets this cached flag to false. So the bus route (posting open_ai
                    // on open_ai_assistant) is taken only if the flag was set after the last
                    // resume; otherwise the AI speaking screen opens through the translate hook,
                    // when that hook exists.
                    if (CacheUtil.getToAiChat()) {
                        LiveDataBus.get("open_ai_assistant").post("open_ai");
                        return;
                    }
                    if (DhfApp.mAiTranslateFunction != null) {
                        DhfApp.mAiTranslateFunction.skipToAiSpeak(requireActivity());
                    }
                }
            }
        });
    }

    public void checkLocationPermission() {
        // Closes any explanatory tips dialog, then opens AddDeviceFragment in ContentActivity with
        // dev_type 2. addEarView calls it directly when location is already held.
        // requestLocationPermission names it through the dispatcher's
        // checkLocationPermissionWithPermissionCheck.
        disTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dev_type", 2);
        ContentActivity.startContentActivity(getActivity(), AddDeviceFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //用户信息
        viewModel.userInfoMLD.observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo == null) return;
            //更新用户信息

            Glide.with(requireContext())
                    .load(userInfo.getAvatarUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.mine_icon_avatar_default)
                    .priority(Priority.IMMEDIATE)
                    .error(R.drawable.mine_icon_avatar_default)
                    .into(binding.topIcon);
            // The VIP badge is updated only while the VIP feature switch is on; otherwise it keeps
            // its layout visibility. A null member info counts as not VIP.
            if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
                binding.topVip.setVisibility(userInfo.getMemberInfo() != null && userInfo.getMemberInfo().isVip() ? View.VISIBLE : View.GONE);
            }
        });

        //广告
        viewModel.bannerMLD.observe(getViewLifecycleOwner(), bannerData -> {
            // An empty list is treated like null and hides the banner, so updateBanner is only
            // reached with at least one item.
            if (bannerData == null || bannerData.size() == 0) {
                binding.banner.setVisibility(View.GONE);
            } else {
                binding.banner.setVisibility(View.VISIBLE);
                updateBanner(bannerData);
            }
        });

        //连接设备
        viewModel.connectEarbudsChip.observe(getViewLifecycleOwner(), type -> {
            // Each code first refreshes the battery widget. Code 1 runs initDeviceInfo, 2 and 4
            // both load SppLanXunHomeFragment, and 3 loads CommonDeviceFragment. TYPE_NONE_DEVICE,
            // or any unlisted value, clears the device picture and loads NoneDeviceFragment. The
            // default label sits mid-switch but still matches only values without their own case.
            updateBatteryAppWidgetStatus(getActivity());
            CommonUtils.isCanShowPopup();
            KLog.d("chensheng", "" + type);
            switch (type) {
                case 1: //耳机
                    // Clears the flag that showCommonDialog sets before it opens the system
                    // Bluetooth settings.
                    isClickCommonDevice = false;
                    initDeviceInfo();
                    break;
                case TYPE_NONE_DEVICE: //没有连接设备
                default:
                    GlideUtils.load(getActivity(), null, binding.devicePicture);
                    replaceFragmentReload(R.id.fl_fragment_content, NoneDeviceFragment.class.getCanonicalName(), null);
                    break;
                case 2: //连接设备是SPP lanxun
                    replaceFragmentReload(R.id.fl_fragment_content, SppLanXunHomeFragment.class.getCanonicalName(), null);
                    break;
                case 4:
                    replaceFragmentReload(R.id.fl_fragment_content, SppLanXunHomeFragment.class.getCanonicalName(), null);
                    break;
                case 3:
                    replaceFragmentReload(R.id.fl_fragment_content, CommonDeviceFragment.class.getCanonicalName(), null);
                    break;
            }
        });

        // Sticky bus handler. Besides other posters, the delayed runnable posts false here 4 s
        // after a D12 device connects while isFirst is false. It returns when RCSP has no device
        // in use. Otherwise it cancels that pending runnable first, so each event also ends any
        // running timeout.
        LiveDataBus.get("mConnectionDataMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
                if (usingDevice == null) return;
                HandlerHelper.removeCallbacks(runnable);
                // True plus a paired D12 MAC bean shows the earphone page. Anything else is a
                // failed or timed-out pairing: the in-use device is dropped unless its cached type
                // is 11, and the charging-case hint appears unless isColorEDevice is true.
                if (D12Manager.getInstance().getD12Device().getMacAddressBean().isPaired() && isConnected) {
                    viewModel.connectEarbudsChip.postValue(1);
                } else {
                    int type = CacheUtil.getDevicesType(D12Manager.getInstance().getD12Device().getPid(), D12Manager.getInstance().getD12Device().getVid());
                    KLog.d("type:" + type);
                    if (type == 11) return;
                    // Clearing isFirst sends later connections down the non-first branch of the
                    // view-model connection observer.
                    D12Manager.getInstance().getD12Device().getMacAddressBean().setFirst(false);
                    RCSPController.getInstance().disconnectDevice(usingDevice);
                    if (!D12Manager.getInstance().isColorEDevice(usingDevice)) {
                        SingleDialogManager.getInstance().showDialog(getThis(), getString(R.string.charging_compartment), null);
                    }
                    // getDbMac returns the partner address written in both directions once both
                    // D12 parts were connected. Example: headset A and storehouse B store A→B and
                    // B→A. If the partner is a devType 5 or 0 entry that RCSP still lists as
                    // connected, the D12 page opens even though this device was dropped.
                    String address = CacheUtil.getDbMac(usingDevice.getAddress());
                    if (!TextUtils.isEmpty(address)) {
                        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
                        if (device != null && (device.getDevType() == 5 || device.getDevType() == 0)) {
                            boolean isEverConnected = false;
                            List<BluetoothDevice> list = RCSPController.getInstance().getConnectedDeviceList();
                            for (BluetoothDevice connectedDevice : list) {
                                if (connectedDevice.getAddress().equals(address)) {
                                    isEverConnected = true;
                                }
                            }
                            KLog.d("连接设备", "异常连接捕获1 : " + isEverConnected);
                            if (isEverConnected) {
                                intentToD12HomePage();
                            }
                        }
                    }

                }
            }
        });

        //连接状态
        viewModel.mConnectionDataMLD.observeForever(deviceConnectionData -> {
            // Uses observeForever, so it keeps running regardless of the view lifecycle. Status 1
            // takes the connected path (its log says the connection succeeded), 0 and 2 share the
            // disconnect path, and 3 is ignored. A cached type of 11 goes to the sound-box page
            // before any database work.
            int type = CacheUtil.getDevicesType(deviceConnectionData.getPid(), deviceConnectionData.getVid());
            if (deviceConnectionData.getStatus() == 1) {

                if (type == 11) {
                    toSoundBox(deviceConnectionData.getDevice().getAddress(), deviceConnectionData.getPid(), deviceConnectionData.getVid());
                    return;
                }
                KLog.d("连接设备", "连接成功");

                // For an address missing from the database, a D12-family device is inserted with
                // its D12 device type, its name and the D12 manager's pid and vid. A device
                // matching the cached OTA address is skipped and the handler returns. Any other
                // unknown device is disconnected through RCSP, then by profiles, then over SPP.
                CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(deviceConnectionData.getDevice().getAddress());
                if (device == null) {
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);
                    boolean isD12Data = D12Manager.getInstance().isD12Device(deviceConnectionData.getDevice());
                    if (isD12Data) {
                        if (!TextUtils.isEmpty(CacheUtil.getOtaDeviceAddress()) && CacheUtil.getOtaDeviceAddress().equals(deviceConnectionData.getDevice().getAddress()))
                            return;
                        // A blank Bluetooth name is stored as a single space.
                        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(deviceConnectionData.getDevice().getAddress(), D12Manager.getInstance().getD12Device().getDeviceType(deviceConnectionData.getDevice()), TextUtils.isEmpty(deviceConnectionData.getDevice().getName()) ? " " : deviceConnectionData.getDevice().getName(), D12Manager.getInstance().getD12Device().getPid(), D12Manager.getInstance().getD12Device().getVid()));
                    } else {
                        KLog.d("连接设备", "连接成功，但是连接上的设备没有插入数据库所以需要自动断开设备" + deviceConnectionData.getDevice().getName() + ": " + deviceConnectionData.getDevice().getAddress());
                        RCSPController.getInstance().disconnectDevice(deviceConnectionData.getDevice());
                        RCSPController.getInstance().getBtOperation().disconnectByProfiles(deviceConnectionData.getDevice());
                        RCSPController.getInstance().getBtOperation().disconnectSPPDevice(deviceConnectionData.getDevice());
                    }
                }
                // Applies whether or not the device was already in the database. An address still
                // in the presenter's unbind list is disconnected the same three ways, and no page
                // code is posted.
                if (UnBundlePresenter.getInstance().isContainsUnBundle(deviceConnectionData.getDevice().getAddress())) {
                    KLog.d("连接设备", "连接成功，但是连接上的设备用户刚刚才解绑，所有需要自动断开设备-" + deviceConnectionData.getDevice().getName() + ": " + deviceConnectionData.getDevice().getAddress());
                    RCSPController.getInstance().disconnectDevice(deviceConnectionData.getDevice());
                    RCSPController.getInstance().getBtOperation().disconnectByProfiles(deviceConnectionData.getDevice());
                    RCSPController.getInstance().getBtOperation().disconnectSPPDevice(deviceConnectionData.getDevice());
                    return;
                }
                // When isFirst is false, a non-D12 device posts code 1 at once. A D12 device arms
                // the runnable for 4 s instead; removing it before posting keeps a single pending
                // timeout, so repeated events restart the window. When isFirst is true, the device
                // must match the stored MAC list, the headset EDR address or the storehouse
                // address before anything happens.
                if (!D12Manager.getInstance().getD12Device().getMacAddressBean().isFirst()) {
                    boolean isD12Data = D12Manager.getInstance().isD12Device(deviceConnectionData.getDevice());
                    if (!isD12Data) {
                        viewModel.connectEarbudsChip.postValue(1);
                    } else {
                        HandlerHelper.removeCallbacks(runnable);
                        HandlerHelper.postDelayed(runnable, 4000L);
                    }
                } else if (D12Manager.getInstance().getD12Device().getMacAddressBean().isContains(deviceConnectionData.getDevice().getAddress()) || (D12Manager.getInstance().getD12Device().getHeadsetEdrDevice() != null && D12Manager.getInstance().getD12Device().getHeadsetEdrDevice().getAddress().equals(deviceConnectionData.getDevice().getAddress())) || (D12Manager.getInstance().getD12Device().getStorehouseDevice() != null && D12Manager.getInstance().getD12Device().getStorehouseDevice().getAddress().equals(deviceConnectionData.getDevice().getAddress()))) {
                    // Once every part is connected and isValid accepts the pair, the headset and
                    // storehouse addresses are cached as partners of each other. getDbMac lookups
                    // in the bus handler and in connectedEarbuds depend on this.
                    if (D12Manager.getInstance().allConnected()) {
                        String bdddress = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice().getAddress();
                        String storeAddress = D12Manager.getInstance().getD12Device().getStorehouseDevice().getAddress();
                        if (D12Manager.getInstance().getD12Device().getMacAddressBean().isValid(bdddress, storeAddress)) {
                            CacheUtil.putDbMac(bdddress, storeAddress);
                            CacheUtil.putDbMac(storeAddress, bdddress);
                        }

                    }

                    // Turns on advertising for the connecting device. Both callbacks only log, and
                    // code 1 is posted right after without waiting for either.
                    RCSPController.getInstance().controlAdvBroadcast(deviceConnectionData.getDevice(), true, new OnRcspActionCallback<Boolean>() {
                        @Override
                        public void onSuccess(BluetoothDevice bluetoothDevice, Boolean status) {
                            KLog.d("广播控制", "设备广播状态 - " + status + deviceConnectionData.getDevice().getAddress());
                        }

                        @Override
                        public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                            KLog.d("广播控制", "设备广播失败 - " + deviceConnectionData.getDevice().getAddress());
                        }
                    });
                    viewModel.connectEarbudsChip.postValue(1);
                }
            } else if (deviceConnectionData.getStatus() == 3) {
            } else if (deviceConnectionData.getStatus() == 0 || deviceConnectionData.getStatus() == 2) {
                // Location tracking stops on any disconnect. If RCSP reports no connected device,
                // the popups close, TYPE_NONE_DEVICE resets the page and sync tasks stop.
                // Otherwise, when allDisconnected says every D12 part is gone, each remaining RCSP
                // connection is dropped in list order.
                LocationHelper.getInstance().destroy();
                if (!RCSPController.getInstance().isDeviceConnected()) {
                    dismissConnectedDialog();
                    dismissConnectedKuwoDialog();
                    viewModel.connectEarbudsChip.postValue(TYPE_NONE_DEVICE);
                    SyncTaskManager.getInstance().stopAllTask();
                } else {
                    boolean isAllDisconnect = D12Manager.getInstance().getD12Device().allDisconnected();
                    if (isAllDisconnect) {

                        List<BluetoothDevice> devices = RCSPController.getInstance().getConnectedDeviceList();
                        for (int i = 0; i < devices.size(); i++) {
                            RCSPController.getInstance().disconnectDevice(devices.get(i));
                        }
                    }
                }
            }
        });

        //通知广播连接
        LiveDataBus.get("connectDeviceByMessage", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String pidVid) {
                // Expects two decimal integers joined by a dash: "12-34" gives pid 12 and vid 34.
                // A value with no dash fails at data[1], and non-numeric parts fail in parseInt.
                // The channel is sticky, so a message posted before this observer attached is
                // still handled.
                String[] data = pidVid.split("-");
                int pid = Integer.parseInt(data[0]);
                int vid = Integer.parseInt(data[1]);
                viewModel.getDeviceSettingFile(pid, vid);
            }
        });

        //AI音乐
        LiveDataBus.get("ai_music_playing", AiMusicBean.class).observeStickyForever(musicObserver);

        //强制更新
        viewModel.mandatoryUpgradeMLD.observe(this, this::showMandatoryUpgradeDialog);
    }

    /**
     * Held in a field so onDestroy can pass the same instance to removeObserver. Null beans are
     * ignored; otherwise the play count for that song id is updated.
     */
    private final Observer<AiMusicBean> musicObserver = bean -> {
        KLog.d("发消息 接收处AI_MUSIC_PLAYING");
        if (bean != null) {
            viewModel.updatePlayCount(bean.getSongId());
        }
    };

    public void commonLocationFragment() {
        // Target of the dispatcher's commonLocationFragmentWithPermissionCheck call in
        // requestCommonLocationPermission; it opens the common-device flow once location is
        // granted.
        showCommonDialog();
    }


    /**
     * 跳转到二维码
     */
    public void toQrScanFragment() {
        // Called directly from menu item 2 when every permission checked there is already held, so
        // no dispatcher is involved.
        ContentActivity.startContentActivity(getActivity(), QrScanFragment.class.getCanonicalName());
    }

    /**
     * 跳转到二维码
     */
    public void toQrScanFragmentOneTwo() {
        // Same destination as toQrScanFragment. This variant is the one passed to the dispatcher's
        // WithPermissionCheck call after the permission tips dialog is confirmed.
        ContentActivity.startContentActivity(getActivity(), QrScanFragment.class.getCanonicalName());
    }

    private void setListener() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to the generated permission dispatcher, which continues the
        // WithPermissionCheck requests made in this class.
        EarphoneHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showConnectedDialoginde(BluetoothDevice device) {
        // Needs overlay permission and an allowed popup state. The device's settings are then
        // queried. A wallpaper id above 0, or pid 8 with vid 53, shows the overlay with an empty
        // URL. Otherwise the product picture lookup supplies the induction image, and a blank
        // value or a failure falls back to an empty URL. A device error shows nothing.
        if (!SystemUtil.isCanDrawOverlays(getActivity())) return;
        if (!CommonUtils.isCanShowPopup()) return;
        RCSPController.getInstance().getDeviceSettingsInfo(device, -1,
                new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, ADVInfoResponse response) {
                        int pid = response.getPid();
                        // The vid comes from the response's getUid field.
                        int vid = response.getUid();
                        if (ProductPicHelper.getInstance().usingWallpaperId > 0 || (pid == 8 && vid == 53)) {
                            showDialoginde("");
                        } else {
                            ProductPicHelper.getInstance().getProductPic(device.getAddress(), pid, vid,
                                    new ProductPicHelper.HttpCallback<DevicePicBean>() {
                                        @Override
                                        public void onSuccess(DevicePicBean data) {
                                            showDialoginde(StringUtils.isEmpty(data.getInduction()) ? "" : data.getInduction());
                                        }

                                        @Override
                                        public void onFailed(int code, String message) {
                                            showDialoginde("");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {

                    }
                });
    }

    public boolean isShowing() {
        // showDialoginde sets the flag to true when it adds the overlay, and initData starts it at
        // false.
        return root.isActivated();
    }

    private void showDialoginde(String url) {
        // Does nothing while the overlay is already shown or when the fragment has no activity.
        if (!isShowing() && getActivity() != null) {
            boolean isOpen = SystemUtil.isCanDrawOverlays(getActivity());
            root.setActivated(true);
            root.url = url;
            WindowManager manager;
            if (isOpen) {
                // With overlay permission, the fragment's activity WindowManager and a system
                // overlay type are used: TYPE_APPLICATION_OVERLAY on Android 8+ and
                // TYPE_SYSTEM_ALERT before that. Without it, the overlay becomes a panel attached
                // to AppManager's current activity.
                manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            } else {
                manager = (WindowManager) AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay reach the windows behind it.
            // FLAG_WATCH_OUTSIDE_TOUCH still reports them to root as ACTION_OUTSIDE.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            // Takes 94% of the screen width, rounded: a 1080 px screen gives round(1015.2) = 1015
            // px. The height wraps the content and the overlay sits at the bottom.
            params.width = Math.round(AppUtil.getScreenWidth(BaseApplication.getInstance()) * 0.94f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.format = 1;
            if (isOpen) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            } else {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            }
            manager.addView(root, params);
            // The WindowManager that added the view is kept as root's tag.
            root.setTag(manager);
        }
    }

    public void toSoundBox(String address, int pid, int vid) {
        // pid and vid travel as ints under key_pid and key_vid, while intentToHomePage puts them
        // as strings under the same keys.
        KLog.d("replaceFragmentReload", "切换到音箱页面");
        Bundle bundle = new Bundle();
        bundle.putInt("key_pid", pid);
        bundle.putInt("key_vid", vid);
        bundle.putString("key_address", address);
        replaceFragmentReload(R.id.fl_fragment_content, SoundBoxHomeFragment.class.getCanonicalName(), bundle);
    }


    public void toGlassFragment(String address, int pid, int vid) {
        // Same bundle shape as toSoundBox, with int pid and vid, but it loads GlassesHomeFragment.
        KLog.d("replaceFragmentReload", "切换到眼镜页面");
        Bundle bundle = new Bundle();
        bundle.putInt("key_pid", pid);
        bundle.putInt("key_vid", vid);
        bundle.putString("key_address", address);
        replaceFragmentReload(R.id.fl_fragment_content, GlassesHomeFragment.class.getCanonicalName(), bundle);
    }


    private void initDeviceInfo() {
        // Routes page code 1 using the database entry for the view model's connected device. With
        // a connected device but no entry, it stops before routing. The picture load and the
        // colour check start first; routing then depends on the D12-screen family, the HNSSE
        // family or everything else.
        CommonDevice device = null;
        if (viewModel.getConnectedDevice() != null) {
            device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getConnectedDevice().getAddress());
            final CommonDevice finalDevice = device;
            if (finalDevice == null) return;
            ProductPicHelper.getInstance().getProductPic(device.getAddress(), device.getPid(), device.getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
                @Override
                public void onSuccess(DevicePicBean data) {
                    // The picture callback can arrive after the view is gone; both branches return
                    // then, so binding is not touched.
                    if (getContext() == null || getView() == null) return;
                    GlideUtils.load(getActivity(), data.getAppBackgroundImage(), binding.devicePicture);
                }

                @Override
                public void onFailed(int code, String message) {
                    if (getContext() == null || getView() == null) return;
                    GlideUtils.load(getActivity(), null, binding.devicePicture);
                }
            });
            //多颜色
            BindColorBean colorSetting = (BindColorBean) viewModel.getBindColorInfoMLD().getValue();
            if (colorSetting != null && colorSetting.isManyColorsSetting() && TextUtils.isEmpty(colorSetting.getDeviceBindColor())) {
                ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
            }
        }
        if (D12Manager.getInstance().isHeadphonesWithScreenDevice(false, device)) {
            // D12-screen family: a cached type of 11 goes to the sound-box page, devType 5 or 0 to
            // the D12 page, and anything else to connectedEarbuds with the D12 flag set. An
            // IllegalArgumentException from a page switch is only logged.
            try {
                int type = CacheUtil.getDevicesType(device.getPid(), device.getVid());
                if (type == 11) {
                    toSoundBox(device.getAddress(), device.getPid(), device.getVid());
                    return;
                }
                if (device.getDevType() == 5 || device.getDevType() == 0) {
                    intentToD12HomePage();
                    return;
                }
                connectedEarbuds(true, device);
            } catch (IllegalArgumentException error) {
                KLog.d("replaceFragmentReload", "切换页面错误" + error.toString());
            }
        } else if (D12Manager.getInstance().isHNSSEDevice(false, device)) {
            try {
                // HNSSE family: only devType 5 or 0 opens its page. Other types get no page switch
                // from here.
                if (device.getDevType() == 5 || device.getDevType() == 0) {
                    intentToHNSSEHomePage();
                    return;
                }
            } catch (IllegalArgumentException error) {
                KLog.d("replaceFragmentReload", "切换页面错误" + error.toString());
            }
        } else {
            if (device == null) return;
            try {
                // Other devices need an entry. devType 1 opens D40HomeFragment, a cached type of
                // 17 opens the glasses page, and the rest go to connectedEarbuds without the D12
                // flag.
                if (device.getDevType() == 1) {
                    replaceFragmentReload(R.id.fl_fragment_content, D40HomeFragment.class.getCanonicalName(), null);
                    return;
                }
            } catch (Exception error) {
                KLog.d("replaceFragmentReload", "切换页面错误" + error.toString());
            }
            if (device == null) return; // 这里过滤了 下面的不用再过滤
            if (CacheUtil.getDevicesType(device.getPid(), device.getVid()) == 17) {
                toGlassFragment(device.getAddress(), device.getPid(), device.getVid());
                return;
            }

            connectedEarbuds(false, device);
        }
    }

    /**
     * Timeout for D12 connections, armed for 4 s by the connection observer. Posting false makes
     * the bus handler take its disconnect branch, unless a bus event cancels this runnable first.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LiveDataBus.get("mConnectionDataMLD").post(false);
        }
    };

    public void connectedEarbuds(boolean isD12, CommonDevice device) {
        // For D12 devices, if the cached partner address is a devType 5 or 0 entry still in RCSP's
        // connected list, the D12 page is scheduled 2 s later. The settings query below runs in
        // every case.
        if (isD12 && device != null) {
            String address = CacheUtil.getDbMac(device.getAddress());
            if (!TextUtils.isEmpty(address)) {
                CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
                if (commonDevice != null && ((commonDevice.getDevType() == 5 || commonDevice.getDevType() == 0))) {
                    boolean isEverConnected = false;
                    List<BluetoothDevice> list = RCSPController.getInstance().getConnectedDeviceList();
                    for (BluetoothDevice connectedDevice : list) {
                        if (connectedDevice.getAddress().equals(address)) {
                            isEverConnected = true;
                        }
                    }
                    KLog.d("连接设备", "异常连接捕获2 : " + isEverConnected);
                    if (isEverConnected) {
                        HandlerHelper.postDelayed(()->{
                            intentToD12HomePage();
                        }, 2000);
                    }
                }
            }
        }

        // Queries viewModel.getConnectedDevice rather than the device argument. On success the
        // response is stored in BTRcspHelper and routing uses the response's pid and uid; on error
        // the device is disconnected through the view model.
        RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getConnectedDevice(), -1,
                new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, ADVInfoResponse response) {
                        int pid = response.getPid();
                        int vid = response.getUid();
                        BTRcspHelper.setmADVInfoResponse(response);
                        if (isD12) {
                            intentToD12HomePage();
                        } else {
                            intentToHomePage(device, pid, vid);
                        }
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        String result = error.getMessage();
                        KLog.d("跳转首页", "---- 获取DeviceInfo失败 ");
                        viewModel.disconnectDevice(device);
                    }
                });
    }

    /**
     * 跳转到其他品牌的耳机首页
     */
    public void intentToHomePage(BluetoothDevice device, int pid, int vid) {
        //获取地理位置
        LocationHelper.getInstance().startLocation(device);
        // Location tracking starts for each device routed here and is stopped by the disconnect
        // path. pid 6 with vid 58 gets AppleFragment without an isAdded check. Other pairs need
        // the fragment to be added, then pick the old or new JL earbuds page through getNewUI.
        String address = device.getAddress();
        //判断是否是苹果的设备
        if (pid == 6 && vid == 58) {
            Bundle bundle = new Bundle();
            bundle.putString("key_pid", pid + "");
            bundle.putString("key_vid", vid + "");
            bundle.putString("key_address", address);
            KLog.d("跳转首页", "---- 仿苹果页面 ");
            replaceFragmentReload(R.id.fl_fragment_content, AppleFragment.class.getCanonicalName(), bundle);
        } else {
            //普通耳机首页
            if (!this.isAdded()) return;
            KLog.d("跳转首页", "---- 普通耳机首页 ");
            Bundle bundle = new Bundle();
            bundle.putString("key_pid", pid + "");
            bundle.putString("key_vid", vid + "");
            bundle.putString("key_address", address);
            if (getNewUI() != 1) {
                replaceFragmentReload(R.id.fl_fragment_content, JLearbudsHomeFragment.class.getCanonicalName(), bundle);
            } else {
                replaceFragmentReload(R.id.fl_fragment_content, JLearbudsHomeNewFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    /**
     * 跳转到D12首页
     */
    public void intentToD12HomePage() {
        //带屏幕仓首页
        KLog.d("跳转首页", "---- 带屏仓首页 ");
        // Only a getNewUI value of 1 selects the new D12 layout. Missing config (-1) and any other
        // value keep the old one.
        if (getNewUI() != 1) {
            replaceFragmentReload(R.id.fl_fragment_content, D12HomeFragment.class.getCanonicalName(), null);
        } else {
            replaceFragmentReload(R.id.fl_fragment_content, D12HomeNewFragment.class.getCanonicalName(), null);
        }
    }


    /**
     * 获取newUI 值
     */
    private int getNewUI() {
        // Reads the connected device's config. A new-format config uses getNewUiInteger only when
        // getNewUI is non-null. An old-format config that is not config3 uses its getNewUI value.
        // Config3, a missing config or a missing inner bean gives -1. Example: new format with
        // newUI 1 returns 1, which selects the new pages.
        AllDeviceConfigBean configBean = viewModel.connectedDeviceConfigMLD.getValue();
        if (configBean == null) return -1;
        int newUI = -1;
        if (configBean.isNewConfigBean()) {
            if (configBean.getDeviceConfigBeanNew() != null) {
                DeviceConfigBeanNew deviceConfigBean = configBean.getDeviceConfigBeanNew();
                if (deviceConfigBean.getNewUI() != null) {
                    newUI = deviceConfigBean.getNewUiInteger();
                }
            }
        } else if (!configBean.isConfigBean3()) {
            if (configBean.getDeviceConfigBean() != null) {
                newUI = configBean.getDeviceConfigBean().getNewUI();
            }
        }
        return newUI;
    }

    /**
     * 跳转到带屏耳机首页
     */
    public void intentToHNSSEHomePage() {
        KLog.d("跳转首页", "---- 挂脖式带屏耳机首页 ");
        replaceFragmentReload(R.id.fl_fragment_content, HNSSEHomeFragment.class.getCanonicalName(), null);
    }

    private void showPopWindow(View view) {
        // Menu item 1 opens AiDeviceFragment, item 2 starts QR scanning after Bluetooth and
        // permission checks, and item 3 starts the common-device flow. rlCheck is made visible
        // with the popup and hidden again in onDismiss.
        if (!isFragmentValid()) return;
        EarphonePopWindow popWindow = new EarphonePopWindow(getContext());
        popWindow.setOnPopWindowListener(new EarphonePopWindow.OnAddDevicePopWindowListener() {
            @Override
            public void onItemClick(int index) {
                switch (index) {
                    case 1:
                        startContainerActivity(AiDeviceFragment.class.getCanonicalName(), null);
                        break;
                    case 2:
                        // With Bluetooth off, the enable request runs instead and no permission is
                        // checked.
                        if (BluetoothUtil.isBluetoothEnable()) {
                            boolean isDeniedCamera = !PermissionUtil.isHasCamera(requireContext());
                            boolean isDeniedLocation = !PermissionUtil.isHasLocationPermission(requireContext());
                            // On Android 12+, scan and connect are checked along with camera and
                            // location. A missing camera permission adds its text, the QR hint and
                            // a newline. Missing location adds its text and a comma, and missing
                            // scan or connect adds the Bluetooth text. The connect tips are added
                            // once if any non-camera permission is missing. Example: only location
                            // missing gives the location text, a comma and the connect tips.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                boolean isDeniedScan = !ConnectUtil.isHasScanPermission(requireContext());
                                boolean isDeniedConnect = !ConnectUtil.isHasConnectPermission(requireContext());
                                if (isDeniedCamera || isDeniedLocation || isDeniedScan || isDeniedConnect) {
                                    StringBuilder builder = new StringBuilder();
                                    if (isDeniedCamera) {
                                        builder.append(requireActivity().getString(R.string.request_camera_permissions))
                                                .append(requireActivity().getString(R.string.request_camera_permissions_qr_tips)).append("\n");
                                    }
                                    if (isDeniedLocation) {
                                        builder.append(requireActivity().getString(R.string.request_location_permissions)).append(",");
                                    }
                                    if (isDeniedScan || isDeniedConnect) {
                                        builder.append(requireActivity().getString(R.string.request_blue_permissions));
                                    }
                                    if (isDeniedLocation || isDeniedScan || isDeniedConnect) {
                                        builder.append(requireActivity().getString(R.string.request_connect_permissions_tips));
                                    }
                                    DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), builder.toString(), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                        @Override
                                        public void onRightButtonClick() {
                                            EarphoneHomeFragmentPermissionsDispatcher.toQrScanFragmentOneTwoWithPermissionCheck(getThis());
                                        }
                                    });
                                } else {
                                    toQrScanFragment();
                                }
                            } else {
                                // Below Android 12 only camera and location are checked, and the
                                // connect tips follow the location text directly, with no comma.
                                if (isDeniedCamera || isDeniedLocation) {
                                    StringBuilder builder = new StringBuilder();
                                    if (isDeniedCamera) {
                                        builder.append(requireActivity().getString(R.string.request_camera_permissions))
                                                .append(requireActivity().getString(R.string.request_camera_permissions_qr_tips)).append("\n");
                                    }
                                    if (isDeniedLocation) {
                                        builder.append(requireActivity().getString(R.string.request_location_permissions))
                                                .append(requireActivity().getString(R.string.request_connect_permissions_tips));
                                    }
                                    DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), builder.toString(), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                        @Override
                                        public void onRightButtonClick() {
                                            EarphoneHomeFragmentPermissionsDispatcher.toQrScanFragmentOneTwoWithPermissionCheck(getThis());
                                        }
                                    });
                                } else {
                                    toQrScanFragment();
                                }
                            }
                        } else {
                            BluetoothUtils.enableBluetooth(requireActivity());
                        }
                        break;
                    case 3:
                        // Item 3 needs location first. Without it, the explained request runs and
                        // its granted target, commonLocationFragment, opens the same dialog.
                        if (!PermissionUtil.isHasLocationPermission(requireContext())) {
                            requestCommonLocationPermission();
                        } else {
                            showCommonDialog();
                        }
                        break;
                }
            }

            @Override
            public void onDismiss() {
                binding.rlCheck.setVisibility(View.GONE);
            }
        });
        if (!popWindow.isShowing()) {
            popWindow.showPopupWindow(view);
            binding.rlCheck.setVisibility(View.VISIBLE);
        }
    }

    private void showCommonDialog() {
        // Branches on the cached common-connect status. -1 shows CommonHouseDialog, whose
        // listeners lead to addEarView or requestBluePermission. 0 opens the system Bluetooth
        // settings once scan and connect are held, and asks for them otherwise. Any other value
        // goes straight to addEarView.
        disTipsDialog();
        int status = CacheUtil.getCommonConnectStatus();
        if (status == -1) {
            CommonHouseDialog dialog = new CommonHouseDialog();
            dialog.setOnUserServiceListener(this::addEarView);
            dialog.setOnUserServicePermissionListener(this::requestBluePermission);
            dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
        } else if (status == 0) {
            boolean isDeniedConnect = !ConnectUtil.isHasConnectPermission(requireContext());
            boolean isDeniedScan = !ConnectUtil.isHasScanPermission(requireContext());
            if (isDeniedConnect || isDeniedScan) {
                requestBluePermission();
            } else {
                EarphoneHomeFragment.isClickCommonDevice = true;
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        } else {
            addEarView();
        }
    }

    private void addEarView() {
        // With location held it opens AddDeviceFragment through checkLocationPermission; otherwise
        // it runs the explained location request.
        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            checkLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    private void requestAdvertising() {
        // Each call starts a new plain thread, so viewModel.requestAdvertising runs off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                viewModel.requestAdvertising();
            }
        }).start();
    }

    //广告
    public void requestBanner(int edition, int edit) {
        // The result reaches bannerMLD and its observer rather than being returned.
        viewModel.getBanner(edition, edit);
    }

    public void bindDevice(int pid, int vid, String macAddress, String name) {
        viewModel.bindDevice(pid, vid, macAddress, name, requireActivity());
    }


    public void bindDevice(int pid, int vid, String macAddress, String name, int id) {
        // The overload with an id calls isBindDevice rather than bindDevice and needs no activity.
        viewModel.isBindDevice(pid, vid, macAddress, name, id);
    }

    //隐藏标题栏
    public void hideTitleRel() {
        binding.titleRel.setVisibility(View.GONE);
    }

    public void setHomeBackgroundResource(int res) {
        binding.homeRel.setBackgroundResource(res);
    }

    //连接弹窗
    public void showConnectedDialog(String url, String address, ConnectedEarbudsDialog.DeviceStatus status, ADVInfoResponse advInfoResponse) {
        if (!CommonUtils.isCanShowPopup()) return;//当前页面不能够显示弹框，不显示
        if (!CommonUtils.isAppOnForeground(getActivity())) return;

        if (connectedEarbudsDialog != null && connectedEarbudsDialog.isShow()) {
            return;
        }
        // The dialog is built or updated only when the image at url was preloaded with a true
        // result; false or a failure shows nothing. An existing hidden dialog keeps its old status
        // and info and only receives the new url.
        ProductPicHelper.getInstance().immediatePreloadFromGlide(url, new ProductPicHelper.HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    if (connectedEarbudsDialog == null) {
                        connectedEarbudsDialog = new ConnectedEarbudsDialog(url, false, null, status, advInfoResponse);
                    } else {
                        connectedEarbudsDialog.updateUrl(url);
                    }
                    if (!connectedEarbudsDialog.isShow())
                        connectedEarbudsDialog.show(requireActivity().getSupportFragmentManager(), "ConnectedEarbudsDialog");
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    //连接弹窗
    public void showConnectedDialog(String url, String address, ConnectedEarbudsDialog.DeviceStatus
            status, boolean isAINotHiddenStatus) {
        if (!CommonUtils.isCanShowPopup()) return;//当前页面不能够显示弹框，不显示
        if (!CommonUtils.isAppOnForeground(requireActivity())) return;

        if (connectedEarbudsDialog != null && connectedEarbudsDialog.isShow()) {
            return;
        }
        // Same flow as the ADVInfoResponse overload, except that a new dialog is built with the
        // isAINotHiddenStatus flag.
        ProductPicHelper.getInstance().immediatePreloadFromGlide(url, new ProductPicHelper.HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    if (connectedEarbudsDialog == null) {
                        connectedEarbudsDialog = new ConnectedEarbudsDialog(url, false, null, status, isAINotHiddenStatus);
                    } else {
                        connectedEarbudsDialog.updateUrl(url);
                    }
                    if (!connectedEarbudsDialog.isShow())
                        connectedEarbudsDialog.show(requireActivity().getSupportFragmentManager(), "ConnectedEarbudsDialog");
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    //连接弹窗
    public void showCommonConnectedDialog() {
        if (!CommonUtils.isCanShowPopup()) return;//当前页面不能够显示弹框，不显示
        if (!CommonUtils.isAppOnForeground(requireActivity())) return;

        if (connectedEarbudsDialog != null && connectedEarbudsDialog.isShow()) {
            return;
        }

        // No image preload here: a default dialog is built if none exists and shown at once. It is
        // attached to the activity's fragment manager, not the child manager.
        if (connectedEarbudsDialog == null) {
            connectedEarbudsDialog = new ConnectedEarbudsDialog();
        }
        if (!connectedEarbudsDialog.isShow())
            connectedEarbudsDialog.show(requireActivity().getSupportFragmentManager(), "ConnectedEarbudsDialog");
    }

    //连接弹窗
    public void showCommonConnectedDialog(String url) {
        if (!CommonUtils.isCanShowPopup()) return;//当前页面不能够显示弹框，不显示
        if (!CommonUtils.isAppOnForeground(requireActivity())) return;

        if (connectedEarbudsDialog != null && connectedEarbudsDialog.isShow()) {
            return;
        }

        // An existing hidden instance is reused unchanged, so a different url passed here has no
        // effect on it.
        if (connectedEarbudsDialog == null) {
            connectedEarbudsDialog = new ConnectedEarbudsDialog(url);
        }
        if (!connectedEarbudsDialog.isShow())
            connectedEarbudsDialog.show(requireActivity().getSupportFragmentManager(), "ConnectedEarbudsDialog");
    }

    //更新电量
    public void updateConnectDialogBattery(ConnectedEarbudsDialog.DeviceStatus status, ADVInfoResponse
            info) {
        // Refreshes the battery whether or not the dialog is showing, as long as an instance is
        // held.
        if (connectedEarbudsDialog != null)
            connectedEarbudsDialog.refreshBattery(status, info);
    }

    //关闭连接弹窗
    public void dismissConnectedDialog() {
        // The dialog's onDestroy runs only when it was showing. The field is cleared either way,
        // so the next show builds a new instance.
        if (isDetached() || !isAdded()) return;
        if (connectedEarbudsDialog != null) {
            if (connectedEarbudsDialog.isShow()) {
                connectedEarbudsDialog.dismiss();
                connectedEarbudsDialog.onDestroy();
            }
            connectedEarbudsDialog = null;
        }
    }

    //连接酷我弹窗
    public void showConnectedKuwoDialog() {
        // Unlike the earbuds popup, this one is not blocked by the foreground check. It is shown
        // on the child fragment manager, so it belongs to this fragment rather than to the
        // activity.
        if (!CommonUtils.isCanShowPopup()) return;//当前页面不能够显示弹框，不显示

        if (connectedKuwoDialog != null && connectedKuwoDialog.isShow()) {
            return;
        }
        // Each call builds a new dialog; its button runs the method that launches the external
        // music app.
        connectedKuwoDialog = new ConnectedKuwoDialog(this::jumpToKuwo);
        if (!connectedKuwoDialog.isShow())
            connectedKuwoDialog.show(getChildFragmentManager(), "ConnectedKuwoDialog");
    }

    //关闭连接酷我弹窗
    public void dismissConnectedKuwoDialog() {
        if (isDetached() || !isAdded()) return;
        if (connectedKuwoDialog != null) {
            if (connectedKuwoDialog.isShow())
                connectedKuwoDialog.dismiss();
            connectedKuwoDialog = null;
        }
    }

    @Override
    public void onResume() {
        // Runs on each return to the page. It resumes the music player when enabled and shows
        // topTourist for guests or topMessage for logged-in users, replacing initData's shared
        // visibility. It then clears the AI-chat flag checked by the custom-command callback.
        super.onResume();
        Log.d("chensheng1", "onResume");
        if (binding != null) {
            if (BaseApplication.getBaseInstance().getDhfSwitch().hasMusicPlayer())
                binding.musicPlayer.onResume();
            if (BaseApplication.getBaseInstance().getDhfSwitch().hasPops()) {
                binding.topTourist.setVisibility(viewModel.isTourist() ? View.VISIBLE : View.GONE);
                binding.topMessage.setVisibility(viewModel.isTourist() ? View.GONE : View.VISIBLE);
            }
        }
        CacheUtil.setToAiChat(false);
    }

    //打开酷我音乐
    private void jumpToKuwo() {
        // If the external music app's package is installed, it is opened and the popup closes.
        // Otherwise only a toast appears and the popup stays.
        if (CommonUtils.isInstalledApp(BaseApplication.getInstance(), "cn.kuwo.player")) {
            CommonUtils.openAppFromPackageName(BaseApplication.getInstance(), "cn.kuwo.player");
            dismissConnectedKuwoDialog();
        } else {
            ToastUtils.showShort(getString(R.string.not_install_kuwo_music));
        }
    }

    /**
     * 同意拒绝 授权的权限
     */
    public void showLocationPermissionsDenied() {
        // Both denial routes open the same dialog, which also records the refusal in CacheUtil.
        showLocationDeniedDialog();
    }

    /**
     * 再也不问
     */
    public void showLocationPermissionsNeverAskAgain() {
        showLocationDeniedDialog();
    }

    private void requestLocationPermission() {
        //判断是否弹过窗口
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            // "%s%s" joins the two strings with nothing between them.
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    showTipsDialog(tips);
                    EarphoneHomeFragmentPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(getThis());
                }
            });
        } else {
            showLocationDeniedDialog();
        }
    }

    private void requestCommonLocationPermission() {
        //判断是否弹过窗口
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    showTipsDialog(tips);
                    EarphoneHomeFragmentPermissionsDispatcher.commonLocationFragmentWithPermissionCheck(getThis());
                }
            });
        } else {
            showLocationDeniedDialog();
        }
    }

    private void requestBluePermission() {
        //判断是否弹过窗口
        if (!CacheUtil.getPermissionsStatus("BLUETOOTH")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    showTipsDialog(tips);
                    BluetoothUtils.enableBluetooth(getActivity());
                    boolean isDeniedConnect = !ConnectUtil.isHasConnectPermission(requireContext());
                    boolean isDeniedScan = !ConnectUtil.isHasScanPermission(requireContext());
                    if (isDeniedConnect || isDeniedScan) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (isDeniedConnect || isDeniedScan) {
                                mBtPermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                            }
                        }
                    }
                }
            });
        } else {
            showBlueDeniedDialog();
        }
    }


    /**
     * Rebuilt by the location or Bluetooth denial path whenever it is not showing, so it matches
     * the permission that was denied.
     */
    private PermissionDialog permissionDialog;

    /**
     * 定位拒绝 拒绝
     */
    public void showLocationDeniedDialog() {
        disTipsDialog();
        // Records whether location is refused right now; a refusal makes both location request
        // methods open this dialog next time. A dialog that is already showing is kept. A new one
        // cannot be cancelled, and dismissing it closes the tips dialog.
        int status = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        CacheUtil.putPermissionsStatus("ACCESS_FINE_LOCATION", status != PackageManager.PERMISSION_GRANTED);
        if (permissionDialog == null || !permissionDialog.isShow()) {
            permissionDialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, null, new PermissionDialog.PermissionListener() {
                @Override
                public void onDismiss() {
                    disTipsDialog();
                }

                @Override
                public void onCancel() {
                }
            });
            permissionDialog.setCancelable(false);
        }
        if (!permissionDialog.isShow()) {
            permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
        }
    }

    private void showBlueDeniedDialog() {
        disTipsDialog();
        // The Bluetooth refusal is recorded only when both scan and connect are refused. Example:
        // scan granted and connect refused stores false, so requestBluePermission explains again
        // next time. The dialog is built for BLUETOOTH_SCAN and shares the field with the location
        // dialog.
        int status1 = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_SCAN);
        boolean scanStatus = (status1 == PackageManager.PERMISSION_GRANTED);
        int status2 = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT);
        boolean connectStatus = (status2 == PackageManager.PERMISSION_GRANTED);
        CacheUtil.putPermissionsStatus("BLUETOOTH", !scanStatus && !connectStatus);
        if (permissionDialog == null || !permissionDialog.isShow()) {
            permissionDialog = new PermissionDialog(Manifest.permission.BLUETOOTH_SCAN, null, new PermissionDialog.PermissionListener() {
                @Override
                public void onDismiss() {
                    disTipsDialog();
                }

                @Override
                public void onCancel() {

                }
            });
            permissionDialog.setCancelable(false);
        }
        if (!permissionDialog.isShow()) {
            permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
        }
    }

    /**
     * Explanatory dialog shown while a system permission prompt is up. The denial dialogs,
     * checkLocationPermission and showCommonDialog each close it first.
     */
    private TipsDialog tipsDialog;

    private void disTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }

    private void showTipsDialog(String tips) {
        // Any earlier tips dialog is closed first, so only one is held. showNow commits at once,
        // so the tips are visible before the dispatcher or launcher call that follows.
        disTipsDialog();
        tipsDialog = new TipsDialog(tips);
        tipsDialog.showNow(getChildFragmentManager(), "");
    }


    private void initBanner() {
        // A page click reads the item from the banner's own data at the clicked position. A
        // non-empty link opens in WebFragment under the app name; an item without a link does
        // nothing.
        bannerAdapter = new BannerAdapter();
        binding.banner.setLifecycleRegistry(getLifecycle()) // 添加生命周期自动处理解除订阅
                .setAdapter(bannerAdapter) // 设置Adapter
                .setIndicatorVisibility(View.GONE)
                .setRoundCorner(ConvertUtils.dp2px(8))
                .setOnPageClickListener((view, position) -> {
                    BannerBean banner = (BannerBean) binding.banner.getData().get(position);
                    if (banner != null && !StringUtils.isEmpty(banner.getLinkUrl())) {
                        WebFragment.start(requireContext(), getString(R.string.app_name), banner.getLinkUrl());
                    }
                }).create();
    }

    private void updateBanner(ArrayList<BannerBean> bannerData) {
        // Called only from the bannerMLD observer, and only with at least one item.
        binding.banner.refreshData(bannerData);
    }

    public static void updateBatteryAppWidgetStatus(Context context) {
        // Static, so it can run without an instance. It does nothing when the base-function hook
        // is absent.
        if (DhfApp.mBaseFunction != null)
            DhfApp.mBaseFunction.updateBatteryAppWidgetStatus(context);
    }

    private void onWebViewGetType() {
        // Runs only for one specific app package, a logged-in user and no cached VIP type. It
        // loads a page in an off-screen WebView, reads the innerHTML of the jsonInfo element after
        // loading, and passes the parsed VipTypeRequest to viewModel.getDeviceType. Exceptions
        // during setup are logged.
        if (!DhfApp.packageName.equals("com.ixnevo.earbuds")) {
            return;
        }
        if (viewModel.isTourist()) return;
        if (!TextUtils.isEmpty(CacheUtil.getVipType())) {
            return;
        }
        try {
            WebView webView = new WebView(requireContext(), null);
            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，总是加载最新内容
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //加载完成后，获取数据
                    KLog.d("onReceiveValue", url);
                    webView.evaluateJavascript("(function() { return document.getElementById('jsonInfo').innerHTML;})();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // 页面中没有数据时脚本返回 "null"
                            if (value == null || "null".equals(value)) return;
                            KLog.d("onReceiveValue", value);
                            // evaluateJavascript returns a JSON string literal, quoted and with
                            // inner quotes escaped. Undoing the escaped quotes and dropping the
                            // first and last characters leaves raw JSON: "{\"a\":1}" becomes
                            // {"a":1}. Only escaped quotes are undone.
                            String result = value.replace("\\\"", "\"");
                            String html = result.substring(1, result.length() - 1);
                            KLog.d("onReceiveValue", html);
                            Gson gson = new Gson();
                            // This parse runs inside the callback, outside the try that wraps the
                            // WebView setup.
                            VipTypeRequest request = gson.fromJson(html, VipTypeRequest.class);
                            KLog.d("onReceiveValue", JSON.toJSONString(request));
                            viewModel.getDeviceType(request);
                        }
                    });
                }
            });
            webView.loadUrl("https://cdn.vendor.example/download/ai_show.html");
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d("onReceiveValue", "数据解析失败");
        }
    }

    private TitleContentTwoButtonDialog mUpgradeDescDialog;

    /**
     * 弹出固件升级提示弹窗
     *
     * @param mBluetoothDevice : 升级设备
     */
    private void showMandatoryUpgradeDialog(BluetoothDevice mBluetoothDevice) {
        // Does nothing once the fragment is no longer valid. The right button opens
        // UpgradeFragment with the device MAC and update status 1, then closes the dialog. The
        // left button is hidden and cancelling is turned off, so the upgrade button is the only
        // visible exit.
        if (!isFragmentValid()) return;
        // The dialog is rebuilt whenever it is not showing, so the upgrade button uses the current device.
        if (mUpgradeDescDialog == null || !mUpgradeDescDialog.isShow()) {
            mUpgradeDescDialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.tips))
                    .setContentText(getString(R.string.firmware_mandatory_upgrade))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.upgrade))
                    .setLeftButtonVisible(View.GONE)
                    .setOnLeftButtonClickListener(() -> {

                    })
                    .setOnRightButtonClickListener(() -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_device_mac", mBluetoothDevice.getAddress());
                        bundle.putInt("key_update_status", 1);
                        startContainerActivity(UpgradeFragment.class.getCanonicalName(), bundle);
                        mUpgradeDescDialog.dismiss();
                    });
            mUpgradeDescDialog.setCancelable(false);
        }
        if (!mUpgradeDescDialog.isShow())
            mUpgradeDescDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getSimpleName());
    }

    private static StringBuffer getStringBuffer(StringBuffer buffer) {
        return buffer;
    }

    /**
     * Lets anonymous listeners pass the fragment itself to the dispatcher and dialog manager,
     * where a plain this would refer to the listener.
     */
    public EarphoneHomeFragment getThis() {
        return this;
    }

}
