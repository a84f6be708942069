/*
 * Runs the home screen for one connected earbud device. It reads the stored pid and vid for the
 * address passed in, fetches product pictures over the network, and watches view-model LiveData
 * for battery and settings data, device configuration, the list of voice modes and the current
 * mode; from these it builds the battery panel, the function grid, the bottom buttons and the
 * noise-control row. A TWS listener is added to RCSPController in initData and removed in
 * onDestroy. That listener turns device broadcasts into ADVInfoResponse values posted to
 * deviceADVInfoMLD, and each posted value runs updateDeviceSettings again. Callbacks share state
 * kept in fields: currentDeviceType is picked from the configuration and read when battery text is
 * filled, the picture bean and image URLs are set by the picture fetch and read by click handlers,
 * anc1 and showAncTwo drive the two ANC options, and clickTime guards against repeated clicks.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean3;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.HomeFunctionBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HomeFunctionAdapter;
import dhf.lib.home.bean.VoiceModeItem;
import dhf.lib.home.databinding.FragmentJlearbudsHomeModifyBinding;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.DevSysInfoTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.ui.BatteryView;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The binding and viewModel fields used throughout come from the generic base class, typed by the
 * layout binding and JLearbudsHomeViewModel given here.
 */
public class JLearbudsHomeFragment extends MyBaseFragment<FragmentJlearbudsHomeModifyBinding, JLearbudsHomeViewModel> {
    public static final String KEY_DEVICE_CONFIG = "key_device_config";

    private HomeFunctionAdapter homeFunctionAdapter;

    private DevicePicBean devicePicBean;

    private long refreshBatterTime;
    /**
     * These three battery layouts are inflated once in initBatteryView and kept detached until
     * updateDeviceConfig puts one of them into flBattery, so their text and BatteryView children
     * can be updated even while not shown.
     */
    private View view_battery_headset;//单电池耳机View
    private View view_battery_tws;//tws耳机View
    private View view_battery_tws_charging_bin;//弹仓耳机View
    /**
     * Bluetooth address taken from the key_address argument; initDeviceInfo uses it to load the
     * stored CommonDevice, and the TWS broadcast handler ignores devices whose address differs
     * from it.
     */
    private String address;
    /**
     * Battery layout kind: 1 single battery, 2 TWS, 3 TWS with charging case, set in
     * updateDeviceConfig from the config's battery value. It stays 0, the field default, until a
     * config picks a layout, and updateDeviceSettings fills the charging-case views for 0 as well
     * as for 3.
     */
    private int currentDeviceType;
    /**
     * Bottom bar inflated in initBatteryView and added to flBottom; the eq, key, find, settings,
     * translate, heart, game-mode and 3D-switch controls are all looked up inside it.
     */
    private View layout_home_bottom_one;
    private View layout_home_buttom_two;
    /**
     * Only made visible when a new-style config reports ANC value 4; it stays null until
     * setListenerBottom has run, which is why updateDeviceConfig checks it first.
     */
    private View rel_nav_settings;
    /**
     * The tag on tv_game_mode holds a Boolean, true when the last settings reported work model 1;
     * the game-mode click reads it to send the opposite mode.
     */
    private TextView tv_game_mode;
    private ImageView iv_game_mode;
    private TextView tv_game_des;
    /**
     * Copied from the stored CommonDevice in initDeviceInfo and reused for picture, settings-file,
     * banner, bind and bind-color requests.
     */
    private int pid;
    private int vid;

    /**
     * Rebuilt on every configuration update from entries of defaultFunctionList and handed to the
     * adapter.
     */
    private ArrayList<HomeFunctionBean> functionList = new ArrayList<>();
    /**
     * Four entries with types 1 to 4 in this order; updateDeviceConfig picks them by index 0 to 3
     * and the grid click handler switches on the type, so order and type numbers must stay
     * matched. Labels are read from the application once, when the fragment is created.
     */
    private ArrayList<HomeFunctionBean> defaultFunctionList = new ArrayList<>(Arrays.asList(
            new HomeFunctionBean(1, R.drawable.home_icon_equalizer, R.drawable.home_image_eq, BaseApplication.getInstance().getString(R.string.text_equalizer)),
            new HomeFunctionBean(2, R.drawable.home_icon_key, R.drawable.home_image_key_customization, BaseApplication.getInstance().getString(R.string.text_keyset)),
            new HomeFunctionBean(3, R.drawable.home_icon_find_headphones, R.drawable.home_image_find_headphones, BaseApplication.getInstance().getString(R.string.text_search_earphone)),
            new HomeFunctionBean(4, R.drawable.home_icon_settings, R.drawable.home_image_settings, BaseApplication.getInstance().getString(R.string.tab_earbuds_setting))
    ));

    //头像URL
    private String searchImgUrl = "";
    /**
     * All four URLs start empty and are filled only by a successful picture fetch: searchImgUrl
     * from the large image, mainImgUrl from the main image, and both searchMainImgUrl and
     * infoImgUrl from the info image. Empty strings are passed on to the search and key screens
     * when no picture has arrived.
     */
    private String mainImgUrl = "";
    private String searchMainImgUrl = "";
    private String infoImgUrl = "";

    //空间音效
    private SwitchButton sb_3d_mode;
    /**
     * Last ANC option received on earbuds_anc_data, -1 before any arrives; the tvAnc1 and tvAnc2
     * clicks compare against it so the option already shown as active is not sent again.
     */
    private int anc1 = -1;

    /**
     * Built by updateNoiseCtrlUI; while it is null, updateCurrentVoiceMode has no effect because
     * updateVoiceUI returns at once.
     */
    private List<VoiceModeItem> mModeItemList;

    /**
     * Time in milliseconds of the last click accepted by isFastClick, shared by the 3D switch and
     * both ANC option labels.
     */
    private long clickTime = 0;
    /**
     * Set once a new-style config reports ANC value 4 and not reset in this class; it decides
     * whether the two-option ANC row may appear when mode 1 is active.
     */
    private boolean showAncTwo = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jlearbuds_home_modify;
    }

    @Override
    public int initVariableId() {
        return BR.jlearbudsHomeViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initOnTwsEventListener; without this removal the controller would keep
        // calling into a destroyed fragment and its view model.
        RCSPController.getInstance().removeOnTwsEventListener(onTwsEventListener);
        viewModel.release();
        // Clears the custom-command parser that enableParses sets up after a successful settings
        // query.
        unEnableParses();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initUpgradeModel(requireActivity());
        // The key_address argument is required; its value's toString becomes the address used for
        // the database lookup and broadcast filtering.
        address = getArguments().get("key_address").toString();
        // Order matters: initBatteryView inflates the bottom bar and battery views and
        // initFunctionAdapter creates the adapter, both of which setListener, setListenerBottom
        // and updateDeviceConfig read.
        initBatteryView();
        initFunctionAdapter();
        setListener();
        // Needs address to be set already, since it loads pid and vid from the stored device and
        // starts the picture and settings requests.
        initDeviceInfo();
        viewModel.setMicChannel();//设置通道
        setListenerBottom();
        initOnTwsEventListener();
        // Queues a DevSysInfoTask for the connected device on the shared SyncTaskManager, which is
        // also handed to the task; the numeric arguments are passed through unchanged.
        SyncTaskManager.getInstance().addTask(new DevSysInfoTask(viewModel.getConnectedDevice(), -1,
                32832, SyncTaskManager.getInstance()));
        // Labels read as ANC1(...) and ANC2(...), with a localized description inside the
        // brackets.
        String ANC1 = "ANC1(" + getString(R.string.ios_string_593) + ")";
        String ANC2 = "ANC2(" + getString(R.string.ios_string_594) + ")";
        binding.tvAnc1.setText(ANC1);
        binding.tvAnc2.setText(ANC2);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every observer here is bound to the view lifecycle, so updates stop when the view is
        // destroyed; these four streams drive battery and settings, configuration, current voice
        // mode and the list of available voice modes.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), this::updateDeviceConfig);
        viewModel.currentVoiceModeMLD.observe(getViewLifecycleOwner(), this::updateCurrentVoiceMode);
        viewModel.voiceModeListMLD.observe(getViewLifecycleOwner(), this::updateNoiseCtrlUI);
        // When the device supports several shell colors and none is bound, the color picker screen
        // opens; when one is bound it is cached per MAC and the product picture is fetched again.
        // Without multi-color support the picture is fetched again only when both pid and vid are
        // positive, so the zero defaults from before initDeviceInfo skip it.
        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null && bean.isManyColorsSetting()) {
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + bean.toString());
                if (TextUtils.isEmpty(bean.getDeviceBindColor())) {
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    CacheUtil.setDeviceColor(bean.getMac(), bean.getDeviceBindColor());
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);
                }
            } else {
                if (pid > 0 && vid > 0) {
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);
                }
            }
        });

        // A bind event from the sync task manager fetches the product picture again; other events
        // are ignored.
        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), event -> {
            if (event.isBind())
                getProductPic(viewModel.getConnectedDevice(), pid, vid);
        });

        // A removal result of any value leads back through backToNoneDeviceFragment; this observer
        // uses the fragment lifecycle rather than the view lifecycle.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                backToNoneDeviceFragment();
            }
        });


        // An unbind event is handled the same way whatever list it carries.
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                backToNoneDeviceFragment();
            }
        });


        // Passing false keeps updateUI from asking for the device type again: updateUI(true)
        // requests it when the cache holds -1, and the answer lands here, so requesting again
        // would repeat the request each time the cache still read -1.
        viewModel.getDevicesType.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateUI(false);


            }
        });

        //查询耳机固件是否在Ota
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), event -> {
            // Only a successful query sets the OTA flag; nothing here clears it again.
            if (null != event && event.isSuccess()) {
                binding.setShowEarbudsOta(true);
            }
        });

        // setCheckedNoEvent updates the switch without firing its listener, so a value from the
        // device is not sent straight back as a new configure command.
        LiveDataBus.get("SPACE_MODE_DATA", Integer.class).observe(this, spaceMode -> {
            KLog.d("接收isChecked:" + spaceMode);
            sb_3d_mode.setCheckedNoEvent(spaceMode == 1);
        });

        // Applied only when the value differs from anc1 and the current noise mode is 1. Example:
        // anc1 is -1 and 1 arrives while the mode is 1, so anc1 becomes 1, tvAnc1 is deselected
        // and tvAnc2 selected. With mode 0 or 2 the value is dropped and anc1 keeps its old value.
        LiveDataBus.get("earbuds_anc_data", Integer.class).observe(this, anc -> {
            KLog.d("接收降噪:" + anc);
            if (anc1 != anc) {
                if (viewModel.ancModeMLD.getValue() == 1) {
                    KLog.d("接收降噪:" + anc);
                    anc1 = anc;
                    binding.tvAnc1.setSelected(anc == 0);
                    binding.tvAnc2.setSelected(anc != 0);
                }
            }
        });
    }

    /**
     * Refreshes the bottom buttons first, then switches the parent to the no-device state only
     * when the controller reports no connected devices at all.
     */
    private void backToNoneDeviceFragment() {
        updateUI(true);
        if (RCSPController.getInstance().getConnectedDeviceList().size() == 0) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到" + "$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }


    /**
     * Sets translate and heart button visibility in two passes. The first uses the cached device
     * type for the stored pid/vid: 2 shows translate and hides heart, 4 shows heart and hides
     * translate, -1 means not cached yet and triggers a request only when getDevices is true, and
     * any other value hides both. The second pass then sets the heart button from the
     * configuration alone. Example: cached type 2 with config showHeart 1 ends with both buttons
     * visible.
     */
    private void updateUI(boolean getDevices) {
        View btn_translate = layout_home_bottom_one.findViewById(R.id.btn_translate);
        View btn_heart = layout_home_bottom_one.findViewById(R.id.btn_heart);

        BluetoothDevice connectedBle = RCSPController.getInstance().getUsingDevice();

        if (connectedBle != null) {
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(connectedBle.getAddress());
            if (commonDevice != null) {
                // Despite its name this holds the cached device-type value, compared against 2, -1
                // and 4 below.
                int aITranslationEnable = CacheUtil.getDevicesType(commonDevice.getPid(), commonDevice.getVid());
                if (aITranslationEnable == 2) {
                    btn_translate.setVisibility(View.VISIBLE);
                    btn_heart.setVisibility(View.GONE);
                } else if (aITranslationEnable == -1) {
                    if (getDevices) {
                        viewModel.getDevicesType(commonDevice.getPid(), commonDevice.getVid());
                    }
                } else if (aITranslationEnable == 4) {
                    btn_translate.setVisibility(View.GONE);
                    btn_heart.setVisibility(View.VISIBLE);
                } else {
                    btn_translate.setVisibility(View.GONE);
                    btn_heart.setVisibility(View.GONE);
                }
            }
        }


        // A heart flag of 0, including the default when the config or its heart entry is absent,
        // hides the button; any other value shows it, overriding the first pass.
        if (this.viewModel.connectedDeviceConfigMLD.getValue() != null) {
            AllDeviceConfigBean mAllConfig = this.viewModel.connectedDeviceConfigMLD.getValue();
            int showHeart = 0;
            if (mAllConfig.isNewConfigBean()) {
                if (mAllConfig.getDeviceConfigBeanNew() != null && mAllConfig.getDeviceConfigBeanNew().getShowHeart() != null) {
                    showHeart = mAllConfig.getDeviceConfigBeanNew().getShowHeart().getShow();


                }
            } else {
                if (mAllConfig.getDeviceConfigBean() != null) {
                    showHeart = mAllConfig.getDeviceConfigBean().getShowHeart();
                }
            }
            if (showHeart == 0) {
                btn_heart.setVisibility(View.GONE);
            } else {
                btn_heart.setVisibility(View.VISIBLE);


            }
        }
    }

    /**
     * 初始化功能Adapter
     */
    private void initFunctionAdapter() {
        homeFunctionAdapter = new HomeFunctionAdapter();
        binding.rvFunction.setAdapter(homeFunctionAdapter);
        // Grid divider of 20 dp in both directions, converted to pixels.
        binding.rvFunction.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)));
    }

    /**
     * 初始化电量显示View
     */
    private void initBatteryView() {
        // Inflated with a null parent, so the root layout params from XML are not applied until
        // the view is added to a container.
        view_battery_headset = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_headset, null);
        view_battery_tws = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws, null);
        view_battery_tws_charging_bin = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws_charging_bin_modify, null);
        layout_home_bottom_one = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_bottom_one, null);
        layout_home_buttom_two = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_buttom_two, null);
        // Only the first bottom layout is attached; updateUI, setListenerBottom and
        // updateDeviceConfig all look up their buttons in it.
        binding.flBottom.addView(layout_home_bottom_one);
    }

    private void setListenerBottom() {
        // Sets translate and heart visibility first, asking for the device type if it is not
        // cached yet.
        updateUI(true);
        View btn_eq = layout_home_bottom_one.findViewById(R.id.btn_eq);
        View btn_button = layout_home_bottom_one.findViewById(R.id.btn_button);
        View btn_find = layout_home_bottom_one.findViewById(R.id.btn_find);
        View btn_set = layout_home_bottom_one.findViewById(R.id.btn_set);
        View btn_translate = layout_home_bottom_one.findViewById(R.id.btn_translate);
        View btn_heart = layout_home_bottom_one.findViewById(R.id.btn_heart);
        rel_nav_settings = layout_home_bottom_one.findViewById(R.id.rel_nav_settings);
        View rel_game_mode = layout_home_bottom_one.findViewById(R.id.rel_game_mode);
        tv_game_mode = layout_home_bottom_one.findViewById(R.id.tv_game_mode);
        tv_game_des = layout_home_bottom_one.findViewById(R.id.tv_game_des);
        iv_game_mode = layout_home_bottom_one.findViewById(R.id.iv_game_mode);
        sb_3d_mode = layout_home_bottom_one.findViewById(R.id.sb_3d_mode);


        // Heart-rate screen opens through the base class's container activity, with no device
        // check.
        btn_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startContainerActivity(HeartRateFragment.class.getCanonicalName());
            }
        });


        // Clicks do nothing while no device is connected.
        btn_eq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.getConnectedDevice() == null) {
                    return;
                }
                ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
            }
        });

        // Tourists get the login dialog; signed-in users go to translation only if the app has
        // registered a translation handler.
        btn_translate.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                if (null != DhfApp.mAiTranslateFunction) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                }
            }
        });

        btn_button.setOnClickListener(v -> tryStartIntentKeySetting());

        // Passes the device address plus the info and large image URLs from the last picture
        // fetch, empty strings if none succeeded.
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.getConnectedDevice() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("key_search_device_addr", viewModel.getConnectedDevice().getAddress());//搜索设备需要
                bundle.putString("key_main_device_url", searchMainImgUrl);
                bundle.putString("key_search_device_url", searchImgUrl);

                ContentActivity.startContentActivity(requireActivity(),
                        SearchDeviceFragment.class.getCanonicalName(),
                        bundle);
            }
        });

        //设置
        btn_set.setOnClickListener(v -> tryStartIntentOtherSetting());

        // With no tag yet, because no settings have arrived, work mode false is sent; otherwise
        // the opposite of the current state. Example: tag true, from work model 1, sends
        // setWorkMode(false).
        rel_game_mode.setOnClickListener(v -> {
            if (tv_game_mode.getTag() == null) {
                viewModel.setWorkMode(false);

            } else {
                final boolean isGameMode = (boolean) tv_game_mode.getTag();
                viewModel.setWorkMode(!isGameMode);
            }
        });
        // A toggle within a second of the last accepted click is undone silently and nothing is
        // sent. Example: on at t=0 ms is sent, off at t=600 ms puts the switch back on with a
        // toast, and off at t=1200 ms is sent.
        sb_3d_mode.setOnCheckedChangeListener((switchButton, isChecked) -> {
            if (isFastClick()) {
                sb_3d_mode.setCheckedNoEvent(!isChecked);
            } else {
                KLog.d("isChecked:" + isChecked);
                viewModel.configureSpaceEffectMode(isChecked ? 1 : 0);
            }
        });
    }

    private void setListener() {
        //点击头像
        binding.ivBigLogo.setOnClickListener(view -> {
            if (viewModel.getConnectedDevice() == null) {
                return;
            }
            String address = viewModel.getConnectedDevice().getAddress();
            if (StringUtils.isEmpty(address)) {
                return;
            }
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
            if (commonDevice == null) {
                return;
            }
            HistoryDevice historyDevice = new HistoryDevice(commonDevice);//历史设备信息
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record", historyDevice);
            ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
        });

        // 功能点击事件监听
        homeFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.getConnectedDevice() == null) {
                return;
            }
            // Created for every click but filled only for types 2 and 3.
            Bundle bundle = new Bundle();
            switch (homeFunctionAdapter.getData().get(position).getType()) {
                case 1:
                    ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
                    break;
                case 2:
                    bundle.putString("key_main_device_url", infoImgUrl);
                    ContentActivity.startContentActivity(requireActivity(), AppleFragment.class.getCanonicalName(), bundle);
                    break;
                case 3:
                    bundle.putString("key_search_device_addr", viewModel.getConnectedDevice().getAddress());//搜索设备需要
                    bundle.putString("key_main_device_url", searchMainImgUrl);
                    bundle.putString("key_search_device_url", searchImgUrl);
                    ContentActivity.startContentActivity(requireActivity(),
                            SearchDeviceFragment.class.getCanonicalName(),
                            bundle);
                    break;
                case 4:
                    ContentActivity.startContentActivityForResult(JLearbudsHomeFragment.this,
                            OtherSettingFragment.class.getCanonicalName(),
                            6537);
                    break;
            }
        });

        //关闭降噪
        binding.ivAncOff.setOnClickListener(view -> viewModel.setCurrentVoiceMode(0));
        //开启降噪
        binding.ivAncOn.setOnClickListener(view -> viewModel.setCurrentVoiceMode(1));
        //通透
        binding.ivAncTrans.setOnClickListener(view -> viewModel.setCurrentVoiceMode(2));
        //点击
        binding.tvAnc1.setOnClickListener(view -> {
            // Sends option 0 only when it is not already the last received option, and the click
            // guard runs only in that case, so clicking the active option shows no toast.
            if (anc1 != 0) {
                if (isFastClick()) {
                    return;
                }
                viewModel.setAnc1or2Mode(0);
            }
        });
        binding.tvAnc2.setOnClickListener(view -> {
            // Same rule for option 1; it is compared with anc1 == 1 itself, not with any non-zero
            // value.
            if (anc1 != 1) {
                if (isFastClick()) {
                    return;
                }
                viewModel.setAnc1or2Mode(1);
            }
        });

        //耳机ota升级
        binding.ivEarbudsUpdateHint.setOnClickListener(view -> {
            // Opens the upgrade screen; the hint itself is shown by the earbud OTA query observer.
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
        });

    }

    /*  ---------------------------------------------- TWS事件监听 ----------------------------------------------   */
    OnTwsEventListener onTwsEventListener = new OnTwsEventListener() {
        // Broadcasts for other addresses are dropped. The left and right quantities are written
        // into the current ADVInfoResponse, or a new one when none exists, together with the
        // device name, and then posted; the existing value object is changed in place before being
        // posted again. postValue delivers on the main thread, where the observer runs
        // updateDeviceSettings.
        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
            super.onDeviceBroadcast(device, msg);
            if (!device.getAddress().equals(address)) {
                return;
            }
            int leftQuantity = msg.getLeftDeviceQuantity();
            int rightQuantity = msg.getRightDeviceQuantity();
            refreshBatterTime = System.currentTimeMillis();
            KLog.i(JLearbudsHomeFragment.class.getCanonicalName() + "left quantity:", leftQuantity + "");
            KLog.i(JLearbudsHomeFragment.class.getCanonicalName() + "right quantity:", rightQuantity + "");
            ADVInfoResponse info = viewModel.deviceADVInfoMLD.getValue();
            if (info == null) {
                info = new ADVInfoResponse();
            }
            info.setLeftDeviceQuantity(leftQuantity);
            info.setRightDeviceQuantity(rightQuantity);
            if (null != device) {
                info.setDeviceName(device.getName());
            }
            viewModel.deviceADVInfoMLD.postValue(info);
        }

        // These overrides only call the base listener and add no behavior.
        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int key, ADVInfoResponse info) {
            super.onDeviceSettingsInfo(device, key, info);
        }

        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean isConnected) {
            super.onTwsStatusChange(device, isConnected);
        }

        @Override
        public void onDeviceRequestOp(BluetoothDevice device, int opCode) {
            super.onDeviceRequestOp(device, opCode);
        }
    };

    /**
     * Paired with the removal in onDestroy; added once per initData.
     */
    private void initOnTwsEventListener() {
        RCSPController.getInstance().addOnTwsEventListener(onTwsEventListener);
    }

    //初始设备信息
    private void initDeviceInfo() {
        // Null when this fragment is not nested in an EarphoneHomeFragment, in which case banner,
        // bind and dialog calls are skipped.
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        // Reads the record stored for address; pid and vid from it are kept in fields for the
        // later callbacks.
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        pid = device.getPid();
        vid = device.getVid();
        //使用pid vid 从网络获取设备头像
        getProductPic(viewModel.getConnectedDevice(), device.getPid(), device.getVid());
        // On success this loads the settings file, caches a non-empty address, stores the device
        // with type 2 and its name, using a not-acquired text when the name is null, then applies
        // title customization, asks the parent for banner and binding, requests the shell color,
        // sets up the parser and starts the OTA checks. The parent gets the version with V_ or v_
        // removed, so V_1.2.3 becomes 1.2.3.
        RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                viewModel.getDeviceSettingFile(pid, vid);

                if (!device.getAddress().isEmpty()) {
                    CacheUtil.setDeviceAddress(device.getAddress());
                }
                DbHelper.getInstance().getCommonDeviceDao()
                        .insertDevice(new CommonDevice(device.getAddress(), 2,
                                message.getDeviceName() == null ? BaseApplication.getInstance().getString(R.string
                                        .not_acquired) : message.getDeviceName(), pid, vid));

                //自定义一些标题
                customTitle(pid, vid);

                if (earphoneHomeFragment != null && viewModel.getDeviceInfo(device) != null) {
                    earphoneHomeFragment.requestBanner(pid, vid);
                    earphoneHomeFragment.bindDevice(pid, vid, viewModel.getDeviceInfo(device).getEdrAddr(),
                            viewModel.getDeviceInfo(device).getVersionName().replace("V_", "").replace("v_", ""));
                }

                //获取彩壳颜色
                viewModel.getBindColor(device.getAddress(), pid, vid);
                // The parser is set up here, after the device has answered, so the OTA query sent
                // next can be read.
                enableParses();
                //查询耳机是否在升级
                D12Manager.getInstance().sendDataToCommonEarbuds(CustomCmdHelper.assembleEarbudsIsOta());
                //延时查询耳机是否在Ota
                viewModel.delayQueryOtaMsg();
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                // A failed settings query drops any picture and shows the default logo and battery
                // image.
                devicePicBean = null;
                updateImageView(getContext(), binding.ivBigLogo, null);
                updateBatteryImageView();
            }
        });
    }

    //解析
    private void enableParses() {
        // Sets up the parser only once; later successful queries leave it as it is.
        if (!CustomCmdParsesHelper.getInstance().isInit()) {
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
    }

    private void unEnableParses() {
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
    }

    /**
     * 获取产品图片
     *
     * @param device 设备
     * @param pid    pid
     * @param vid    vid
     */
    private void getProductPic(BluetoothDevice device, int pid, int vid) {
        // With no device the default logo is shown and no request is made. Otherwise the helper
        // gets address, pid and vid; success also shows the parent's connected dialog, stores the
        // bean and URLs and caches a scaled image, while failure shows the dialog without picture
        // text and falls back to the default logo.
        if (device == null) {
            updateImageView(getContext(), binding.ivBigLogo, null);
            return;
        }
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        ProductPicHelper.getInstance().getProductPic(device.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean devicePicBean) {
                if (null != earphoneHomeFragment) {

                    // This one pid/vid pair gets its own connected dialog instead of the standard
                    // one.
                    if (pid == 0x08 && vid == 0x35) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice connectedBle = RCSPController.getInstance().getUsingDevice();
                        if (connectedBle != null) {
                            // The dialog gets the induction text and the EDR address of the device
                            // in use, each replaced by an empty string when missing.
                            earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(devicePicBean.getInduction()) ? "" : devicePicBean.getInduction(),
                                    viewModel.getDeviceInfo(connectedBle) == null || TextUtils.isEmpty(viewModel.getDeviceInfo(connectedBle).getEdrAddr()) ?
                                            "" : viewModel.getDeviceInfo(connectedBle).getEdrAddr(),
                                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS,
                                    viewModel.deviceADVInfoMLD.getValue());
                        }
                    }

                }

                // Stored before updateBatteryImageView so the single-battery layout uses the new
                // main image.
                JLearbudsHomeFragment.this.devicePicBean = devicePicBean;
                viewModel.getConnectedDevicePicInfo().postValue(JLearbudsHomeFragment.this.devicePicBean);
                updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(devicePicBean.getMain()) ? null : devicePicBean.getMain());
                updateBatteryImageView();

                searchImgUrl = StringUtils.isEmpty(devicePicBean.getLarge()) ? "" : devicePicBean.getLarge();
                mainImgUrl = StringUtils.isEmpty(devicePicBean.getMain()) ? "" : devicePicBean.getMain();
                searchMainImgUrl = StringUtils.isEmpty(devicePicBean.getInfo()) ? "" : devicePicBean.getInfo();
                // infoImgUrl and searchMainImgUrl both come from the info image, not from separate
                // fields.
                infoImgUrl = StringUtils.isEmpty(devicePicBean.getInfo()) ? "" : devicePicBean.getInfo();
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                //子线程生成bitmap  需要使用则直接从CacheUtil中获取bitmap使用
                final String imgUrl = searchImgUrl;
                // The download runs on a new thread because network access is not allowed on the
                // main thread. It runs only when the URL is non-empty and no bitmap is cached for
                // it yet; a failed decode stores null and an IOException is only printed.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl) && CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                        try {
                            URL url = new URL(imgUrl);
                            Bitmap bitmap;
                            try (InputStream in = url.openConnection().getInputStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            if (bitmap != null) {
                                // Scaled to a 50 dp square with filtering, so a non-square source
                                // is stretched to fit.
                                bitmap = Bitmap.createScaledBitmap(bitmap, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                            }
                            CacheUtil.setBitmapByDeviceImgUrl(imgUrl, bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int errorCode, String message) {

                // Failure still shows the connected dialog, with an empty induction text, but only
                // when device info with an EDR address holder exists.
                if (null != earphoneHomeFragment) {
                    if (pid == 0x08 && vid == 0x35) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        if (viewModel.getDeviceInfo(device) != null) {
                            earphoneHomeFragment.showConnectedDialog("", viewModel.getDeviceInfo(device).getEdrAddr(),
                                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS, viewModel.deviceADVInfoMLD.getValue());
                        }
                    }
                }
                //获取网络图片失败显示默认图片
                devicePicBean = null;
                updateImageView(getContext(), binding.ivBigLogo, null);
                updateBatteryImageView();
            }
        });
    }

    /**
     * Forwards battery data to the parent's connected dialog; skipped when either the parent or
     * the data is null.
     */
    private void updateConnectDialogBattery(ADVInfoResponse deviceBatteryInfo) {
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        if (earphoneHomeFragment != null && deviceBatteryInfo != null) {
            earphoneHomeFragment.updateConnectDialogBattery(ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS, deviceBatteryInfo);
        }
    }

    /**
     * Runs for every deviceADVInfoMLD value. It refreshes the version text, the dialog battery and
     * the device name, preferring the stored name over the reported one, then fills the battery
     * views picked by currentDeviceType, checks ear pairing, posts battery info for the widget,
     * refreshes noise controls and updates the game-mode control.
     */
    private void updateDeviceSettings(ADVInfoResponse deviceBatteryInfo) {
        if (deviceBatteryInfo == null) return;

        binding.setVersions(viewModel.getDeviceFirmwareVersions(requireActivity()));

        updateConnectDialogBattery(deviceBatteryInfo);

        String usingDeviceName = BTRcspHelper.getUsingDeviceNameByDb();

        if (usingDeviceName == null) {
            usingDeviceName = deviceBatteryInfo.getDeviceName();
        }

        binding.tvDeviceName.setText(usingDeviceName == null ? "" : usingDeviceName);

        DeviceBatteryInfo deviceBattery = new DeviceBatteryInfo();//设备电量

        String leftStr;//左耳电量
        String rightStr;//右耳电量

        // A quantity of 0 shows as --, any other value with a percent sign. Example: left 80,
        // right 0 gives 80% and --.
        leftStr = deviceBatteryInfo.getLeftDeviceQuantity() == 0 ? "--" : deviceBatteryInfo.getLeftDeviceQuantity() + "%";
        rightStr = deviceBatteryInfo.getRightDeviceQuantity() == 0 ? "--" : deviceBatteryInfo.getRightDeviceQuantity() + "%";
        // Single-battery layouts show only the left quantity, which is also posted as the headset
        // battery.
        if (currentDeviceType == 1) {//单电池耳机
            ((TextView) view_battery_headset.findViewById(R.id.tv_battery_value)).setText(leftStr);
            deviceBattery.setType(1);
            deviceBattery.setHeadsetBattery(deviceBatteryInfo.getLeftDeviceQuantity());
        } else if (currentDeviceType == 2) {//TWS耳机
            ((TextView) view_battery_tws.findViewById(R.id.tv_battery_left_value)).setText(leftStr);
            ((TextView) view_battery_tws.findViewById(R.id.tv_battery_right_value)).setText(rightStr);
            deviceBattery.setType(2);
            deviceBattery.setLeftBattery(deviceBatteryInfo.getLeftDeviceQuantity());
            deviceBattery.setRightBattery(deviceBatteryInfo.getRightDeviceQuantity());
        } else if (currentDeviceType == 3) {//弹仓耳机
            LinearLayout ll_box = view_battery_tws_charging_bin.findViewById(R.id.ll_box);
            ((TextView) view_battery_tws_charging_bin.findViewById(R.id.tv_battery_left_value)).setText(leftStr);
            ((TextView) view_battery_tws_charging_bin.findViewById(R.id.tv_battery_right_value)).setText(rightStr);
            TextView tvBox = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_box_value);
            // A positive case level is cached so later readings of 0 or below can show the last
            // known level instead. Example: 60 is cached and shown as 60%; a later 0 shows 60%
            // again; with nothing cached the text reads --%.
            if (deviceBatteryInfo.getChargingBinQuantity() > 0) {
                CacheUtil.setBoxValue(deviceBatteryInfo.getChargingBinQuantity() + "");
            }
            if (deviceBatteryInfo.getChargingBinQuantity() <= 0) {
                String boxStr = CacheUtil.getBoxValue();
                tvBox.setText((boxStr == null || boxStr.equals("0") ? "--" : boxStr) + "%");
            } else {
                tvBox.setText((deviceBatteryInfo.getChargingBinQuantity() == 0 ? "--" : deviceBatteryInfo.getChargingBinQuantity() + "%"));
            }


            BatteryView bv_left = view_battery_tws_charging_bin.findViewById(R.id.bv_left);
            bv_left.setPower(deviceBatteryInfo.getLeftDeviceQuantity());
            BatteryView bv_right = view_battery_tws_charging_bin.findViewById(R.id.bv_right);
            bv_right.setPower(deviceBatteryInfo.getRightDeviceQuantity());
            BatteryView bv_box = view_battery_tws_charging_bin.findViewById(R.id.bv_box);
            bv_box.setPower(deviceBatteryInfo.getChargingBinQuantity());

            deviceBattery.setType(3);
            deviceBattery.setLeftBattery(deviceBatteryInfo.getLeftDeviceQuantity());
            deviceBattery.setRightBattery(deviceBatteryInfo.getRightDeviceQuantity());
            deviceBattery.setBoxBattery(deviceBatteryInfo.getChargingBinQuantity());
        } else if (currentDeviceType == 0) {
            // Same handling as type 3, and reported as type 3 too, except the current case level
            // is always cached, zero included, so a later zero reading finds 0 cached and shows
            // --%.
            LinearLayout ll_box = view_battery_tws_charging_bin.findViewById(R.id.ll_box);
            ((TextView) view_battery_tws_charging_bin.findViewById(R.id.tv_battery_left_value)).setText(leftStr);
            ((TextView) view_battery_tws_charging_bin.findViewById(R.id.tv_battery_right_value)).setText(rightStr);
            TextView tvBox = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_box_value);
            if (deviceBatteryInfo.getChargingBinQuantity() > 0) {
                CacheUtil.setBoxValue(deviceBatteryInfo.getChargingBinQuantity() + "");
            }
            if (deviceBatteryInfo.getChargingBinQuantity() <= 0) {
                String boxStr = CacheUtil.getBoxValue();
                tvBox.setText((boxStr == null || boxStr.equals("0") ? "--" : boxStr) + "%");
            } else {
                tvBox.setText((deviceBatteryInfo.getChargingBinQuantity() == 0 ? "--" : deviceBatteryInfo.getChargingBinQuantity() + "%"));
            }

            BatteryView bv_left = view_battery_tws_charging_bin.findViewById(R.id.bv_left);
            bv_left.setPower(deviceBatteryInfo.getLeftDeviceQuantity());
            BatteryView bv_right = view_battery_tws_charging_bin.findViewById(R.id.bv_right);
            bv_right.setPower(deviceBatteryInfo.getRightDeviceQuantity());
            BatteryView bv_box = view_battery_tws_charging_bin.findViewById(R.id.bv_box);
            bv_box.setPower(deviceBatteryInfo.getChargingBinQuantity());
            CacheUtil.setBoxValue(deviceBatteryInfo.getChargingBinQuantity() + "");
            deviceBattery.setType(3);
            deviceBattery.setLeftBattery(deviceBatteryInfo.getLeftDeviceQuantity());
            deviceBattery.setRightBattery(deviceBatteryInfo.getRightDeviceQuantity());
            deviceBattery.setBoxBattery(deviceBatteryInfo.getChargingBinQuantity());
        }

        BluetoothDevice connectedBle = RCSPController.getInstance().getUsingDevice();

        // Gives the helper both ear quantities and the device in use; confirming the dialog it may
        // show disconnects the device.
        BTRcspHelper.earPairing(this, deviceBatteryInfo.getLeftDeviceQuantity(), deviceBatteryInfo.getRightDeviceQuantity(), connectedBle, new OneClickDialog.OnClickListenerImpl() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                BTRcspHelper.disconnte();
            }
        });

        // The type stays 0 when currentDeviceType matched none of the four branches, and then
        // nothing is posted and the home-screen widget is not refreshed.
        if (deviceBattery.getType() > 0) {
            viewModel.getConnectEarbudsBatteryInfo().postValue(deviceBattery);
            //桌面电量
            EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
        }
        // Noise controls are rebuilt on each settings update as well as on the mode-list observer,
        // when the view model has a mode list.
        List<VoiceMode> modeList = viewModel.getNoiseModeMsg();
        if (modeList != null) {
            updateNoiseCtrlUI(modeList);
        }


        // Work model 1 shows the music-mode icon and its alternate label and hides the game
        // description; any other value shows the game-mode label, icon and description. The
        // Boolean tag is read by the game-mode click.
        int workModel = deviceBatteryInfo.getWorkModel();
        KLog.d("workModel = " + workModel);
        if (tv_game_mode != null) {
            tv_game_mode.setTag(workModel == 1);
            tv_game_mode.setText(getString(workModel == 1 ? R.string.ios_string_139 : R.string.function_key_function_game_mode));
            this.tv_game_des.setVisibility(workModel == 1 ? View.GONE : View.VISIBLE);
            iv_game_mode.setImageResource(workModel == 1 ? R.drawable.home_icon_music_mode : R.drawable.home_icon_game_mode);
        }
    }

    /**
     * Opens key settings with the stored history record. When no device info has been received
     * yet, it first queries the device and opens the screen only on success, showing the error
     * code and message on failure.
     */
    private void tryStartIntentKeySetting() {
        if (viewModel.getConnectedDevice() == null) return;
        String address = viewModel.getConnectedDevice().getAddress();
        if (StringUtils.isEmpty(address)) {
            return;
        }
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        if (commonDevice == null) {
            return;
        }
        HistoryDevice historyDevice = new HistoryDevice(commonDevice);//历史设备信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        // Key settings opens only after device info exists, either already held or fetched just
        // now.
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            // 跳转设备信息不存在，先发查询设备信息的命令
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse deviceBatteryInfo) {
                    ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    ToastUtils.showShort(errorCode + " " + message);
                }
            });
        } else {
            ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Same flow as key settings, but the settings screen starts for result with code 6537 so
     * returning refreshes device info.
     */
    private void tryStartIntentOtherSetting() {
        if (viewModel.getConnectedDevice() == null) return;
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            // 跳转设备信息不存在，先发查询设备信息的命令
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse deviceBatteryInfo) {
                    ContentActivity.startContentActivityForResult(JLearbudsHomeFragment.this,
                            OtherSettingFragment.class.getCanonicalName(),
                            6537);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    ToastUtils.showShort(errorCode + " " + message);
                }
            });
        } else {
            ContentActivity.startContentActivityForResult(JLearbudsHomeFragment.this,
                    OtherSettingFragment.class.getCanonicalName(),
                    6537);
        }
    }

    /**
     * A null config falls back to the TWS battery layout and all four functions, and asks the view
     * model for device info. Otherwise battery, EQ, key, location and heart flags are read from
     * the new-style config, from config3 (which has no heart flag), or from the old config, and
     * each flag not equal to 1 hides the matching bottom button. Example: new config with EQ show
     * 1, no key entry and location show 1 gives equalizer, find and settings in the grid, with
     * btn_button hidden and settings stretched.
     */
    private void updateDeviceConfig(AllDeviceConfigBean deviceConfigBean) {
        boolean showBattery = true;
        int battery = -1;
        int eqShow = -1;
        int keyShow = -1;
        int locationShow = -1;
        int heartRateShow = -1;
        if (deviceConfigBean == null) {
            // Called here without arguments, unlike the device-specific overload used elsewhere.
            viewModel.getDeviceInfo();
            currentDeviceType = 2;
            binding.flBattery.removeAllViews();
            binding.flBattery.addView(view_battery_tws);
            functionList.clear();
            functionList.addAll(defaultFunctionList);
            homeFunctionAdapter.setNewInstance(functionList);
        } else {
            //新json bean
            if (deviceConfigBean.isNewConfigBean()) {
                if (deviceConfigBean.getDeviceConfigBeanNew() != null) {
                    DeviceConfigBeanNew mDevConfigBeanNew = deviceConfigBean.getDeviceConfigBeanNew();
                    if (mDevConfigBeanNew.getElectric() != null) {
                        // Only new-style configs can hide the battery panel; old configs leave
                        // showBattery true.
                        showBattery = mDevConfigBeanNew.getElectric().getShow() == 1;
                        battery = mDevConfigBeanNew.getElectric().getValue();
                    }
                    if (mDevConfigBeanNew.getEq() != null) {
                        eqShow = mDevConfigBeanNew.getEq().getShow();
                    }
                    if (mDevConfigBeanNew.getKeyCustom() != null) {
                        keyShow = mDevConfigBeanNew.getKeyCustom().getShow();
                    }
                    if (mDevConfigBeanNew.getLocation() != null) {
                        locationShow = mDevConfigBeanNew.getLocation().getShow();
                    }

                    if (deviceConfigBean.getDeviceConfigBeanNew().getShowHeart() != null) {
                        heartRateShow = deviceConfigBean.getDeviceConfigBeanNew().getShowHeart().getShow();
                    }

                    // Two-option ANC is keyed on the ANC entry's value, while updateNoiseCtrlUI
                    // uses its show flag for visibility.
                    int showAnc = -1;
                    if (deviceConfigBean.getDeviceConfigBeanNew().getAnc() != null) {
                        showAnc = deviceConfigBean.getDeviceConfigBeanNew().getAnc().getValue();
                    }
                    KLog.d("showAnc = " + showAnc);
                    if (showAnc == 4) {
                        if (rel_nav_settings != null) {
                            showAncTwo = true;
                            rel_nav_settings.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else {//老json bean
                if (deviceConfigBean.isConfigBean3()) {
                    DeviceConfigBean3 deviceConfigBean3 = deviceConfigBean.getDeviceConfigBean3();
                    battery = deviceConfigBean3.getElectric();
                    if (deviceConfigBean3.getEq() != null) {
                        eqShow = deviceConfigBean3.getEq().getShow();
                    }

                    if (deviceConfigBean3.getKeyCustom() != null) {
                        keyShow = deviceConfigBean3.getKeyCustom().getShow();
                    }

                    locationShow = deviceConfigBean3.getLocation();


                } else if (deviceConfigBean.getDeviceConfigBean() != null) {
                    DeviceConfigBean mDevConfigBean = deviceConfigBean.getDeviceConfigBean();
                    battery = mDevConfigBean.getElectric();
                    if (mDevConfigBean.getEq() != null) {
                        eqShow = mDevConfigBean.getEq().getShow();
                    }
                    if (mDevConfigBean.getKeyCustom() != null) {
                        keyShow = mDevConfigBean.getKeyCustom().getShow();
                    }
                    locationShow = mDevConfigBean.getLocation();
                    heartRateShow = deviceConfigBean.getDeviceConfigBean().getShowHeart();
                }


            }

            //电量
            if (showBattery) {
                binding.flBattery.setVisibility(View.VISIBLE);
                if (battery == 1) {
                    currentDeviceType = 1;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_headset);
                } else if (battery == 2) {
                    currentDeviceType = 2;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws);
                } else if (battery == 3) {
                    currentDeviceType = 3;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws_charging_bin);
                }
            } else {
                binding.flBattery.setVisibility(View.GONE);
            }
            //功能栏
            functionList.clear();

            // Unlike updateUI, only a heart flag of exactly 1 shows the button here; -1, the
            // default when the flag is missing, hides it.
            if (heartRateShow != 1) {
                layout_home_bottom_one.findViewById(R.id.btn_heart).setVisibility(View.GONE);
            } else {
                layout_home_bottom_one.findViewById(R.id.btn_heart).setVisibility(View.VISIBLE);
            }

            // A function shown in the grid keeps its bottom button; a hidden one is removed from
            // both.
            if (eqShow == 1) {
                functionList.add(defaultFunctionList.get(0));
            }else {
                if (layout_home_bottom_one != null) {
                    layout_home_bottom_one.findViewById(R.id.btn_eq).setVisibility(View.GONE);
                }

            }
            if (keyShow == 1) {
                functionList.add(defaultFunctionList.get(1));
            }else {
                //没有了按键自定义  要把按键自定义的位置占满
                if (layout_home_bottom_one != null) {
                    // With the key button gone, settings takes the full height of the two-button
                    // column, switches to the large settings image and moves its label to a fixed
                    // top-left margin of 10 dp by 25 dp.
                    layout_home_bottom_one.findViewById(R.id.btn_button).setVisibility(View.GONE);
                    ViewGroup.LayoutParams llTwoBtnParams = layout_home_bottom_one.findViewById(R.id.ll_two_btn).getLayoutParams();
                    ViewGroup.LayoutParams setParams = layout_home_bottom_one.findViewById(R.id.btn_set).getLayoutParams();
                    setParams.height = llTwoBtnParams.height;
                    layout_home_bottom_one.findViewById(R.id.btn_set).setLayoutParams(setParams);
                    ((ImageView) layout_home_bottom_one.findViewById(R.id.iv_set)).setImageResource(R.drawable.home_image_settings);
                    TextView tvSet = layout_home_bottom_one.findViewById(R.id.tv_set);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvSet.getLayoutParams();
                    marginLayoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(25), 0, 0);
                    tvSet.setLayoutParams(marginLayoutParams);
                    // The cast only works when tv_set sits in a ConstraintLayout; removing the
                    // bottom constraint stops the label from being centred vertically so the new
                    // top margin applies.
                    ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) tvSet.getLayoutParams();
                    constraintLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    tvSet.setLayoutParams(constraintLayout);
                }
            }

            if (locationShow == 1) {
                functionList.add(defaultFunctionList.get(2));
            }else {
                if (layout_home_bottom_one != null) {
                    layout_home_bottom_one.findViewById(R.id.btn_find).setVisibility(View.GONE);
                }

            }
            // Settings is always listed last, whatever the flags.
            functionList.add(defaultFunctionList.get(3));

            homeFunctionAdapter.setList(functionList);
        }

        // Device info is asked for again after every config, so battery views are filled with the
        // layout just chosen.
        viewModel.updateDeviceADVInfo();

        updateBatteryImageView();
    }

    private void updateBatteryImageView() {
        // Only the single-battery layout shows the product image; the other layouts keep their own
        // graphics.
        if (currentDeviceType == 1) {//单电池耳机
            updateImageView(getContext(), view_battery_headset.findViewById(R.id.iv_battery_headset),
                    devicePicBean == null || StringUtils.isEmpty(devicePicBean.getMain()) ? null : devicePicBean.getMain());
        }
    }

    private void updateNoiseCtrlUI(List<VoiceMode> modeList) {
        // A null or empty mode list still updates the ANC panel's visibility but leaves the mode
        // items unchanged.
        boolean isDisplayUi = !(modeList == null || modeList.isEmpty());
        viewModel.isSupportAnc();
        AllDeviceConfigBean value = viewModel.connectedDeviceConfigMLD.getValue();
        if (value != null) {
            AllDeviceConfigBean config = viewModel.connectedDeviceConfigMLD.getValue();
            int showAnc = -1;
            if (config.isNewConfigBean()) {
                if (config.getDeviceConfigBeanNew() != null && config.getDeviceConfigBeanNew().getAnc() != null) {
                    showAnc = config.getDeviceConfigBeanNew().getAnc().getShow();
                }
            } else {
                if (config.getDeviceConfigBean() != null) {
                    showAnc = config.getDeviceConfigBean().getAnc();
                }
            }

            // Show flag 0 hides the ANC panel; any other value shows it, including -1 when the
            // config has no ANC entry.
            if (showAnc == 0) {
                binding.clAnc.setVisibility(View.GONE);
            } else {
                binding.clAnc.setVisibility(View.VISIBLE);
            }
        }
        if (isDisplayUi) {
            mModeItemList = convertItemList(modeList);
            VoiceMode currentVoiceMode = viewModel.getCurrentVoiceMode();
            // -1 is used when no current mode is known; no item has mode -1, so nothing is
            // selected.
            int currentVoiceMode1 = currentVoiceMode != null ? currentVoiceMode.getMode() : -1;
            updateVoiceUI(mModeItemList, currentVoiceMode1);
        }
    }

    ///主要更新UI
    private void updateCurrentVoiceMode(VoiceMode currentVoiceMode) {
        // Guards against LiveData calls reaching a fragment that is no longer attached, before it
        // touches binding.
        if (isDetached() || !isAdded()) return;
        if (currentVoiceMode != null) {
            int mMode = currentVoiceMode.getMode();
            updateVoiceUI(mModeItemList, mMode);
        }
    }

    /**
     * 根据模式更新列表
     *
     * @param modeItemList 模式数据列表
     * @param mode         当前模式
     */
    private void updateVoiceUI(List<VoiceModeItem> modeItemList, int mode) {
        // Only the item whose mode equals mode acts: it posts its mode to ancModeMLD and sets the
        // two-option row, hidden for 0 and 2 and shown for 1 only when showAncTwo is true.
        // Example: items 0, 1, 2 with mode 1 post 1 and show the row if allowed. Modes outside 0
        // to 2 are ignored.
        if (modeItemList == null) return;
        for (int i = 0; i < modeItemList.size(); i++) {
            VoiceModeItem itemBean = modeItemList.get(i);

            boolean selected;
            int itemMode = itemBean.getMode();
            selected = itemMode == mode;

            switch (itemMode) {
                case 0:
                    if (selected) {
                        viewModel.ancModeMLD.postValue(0);
                        binding.twoAncRel.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (selected) {
                        viewModel.ancModeMLD.postValue(1);
                        if (showAncTwo) {
                            binding.twoAncRel.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 2:
                    if (selected) {
                        viewModel.ancModeMLD.postValue(2);
                        binding.twoAncRel.setVisibility(View.GONE);
                    }


                    break;

            }

        }
    }

    /**
     * Rejects a click within 1000 ms of the last accepted one, showing a toast, and does not move
     * clickTime, so the window always counts from the last accepted click. Example: accepted at 0
     * ms, rejected at 400 and 900 ms, accepted at 1100 ms.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ((time - clickTime) < 1000) {
            ToastUtils.showShort(getString(R.string.error_code_200416));
            return true;
        }
        clickTime = System.currentTimeMillis();
        return false;
    }

    private List<VoiceModeItem> convertItemList(List<VoiceMode> srcList) {
        List<VoiceModeItem> list = new ArrayList<>();
        for (VoiceMode src : srcList) {
            // Invalid modes are dropped, so the result may be shorter than the source or empty.
            if (VoiceMode.isValidMode(src.getMode())) {
                VoiceModeItem voiceModeItem = new VoiceModeItem();
                voiceModeItem.setMode(src.getMode());
                voiceModeItem.setName(VoiceModeItem.getVoiceModeName(requireContext(), src.getMode()));
                // Every item gets its unselected icon; selection is shown through ancModeMLD
                // rather than through the icon.
                voiceModeItem.setResource(VoiceModeItem.getVoiceModeResource(src.getMode(), false));
                list.add(voiceModeItem);
            }
        }
        return list;
    }

    private void updateImageView(Context context, ImageView ivView, String url) {
        // Skips work when the fragment is detached or the view is missing, so late network
        // callbacks cannot touch a view that is gone.
        if (isDetached() || !isAdded() || ivView == null) return;
        // Only the big logo has a fallback drawable; other image views get 0, which clears them
        // when the URL is empty or loading fails.
        int drawableId = ivView.getId() == R.id.iv_big_logo ? R.drawable.home_image_headphones_default : 0;
        if (StringUtils.isEmpty(url)) {
            /**
             * 如果不需要默认展示的图片，可以把初始图片资源设置为0
             */
            ivView.setImageResource(drawableId);
            return;
        }
        // A .gif suffix loads as an animated GIF and anything else as a bitmap; both use
        // centerInside, automatic disk caching, the same error drawable and immediate priority.
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(drawableId)
                    .priority(Priority.IMMEDIATE)
                    .into(ivView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(drawableId)
                    .priority(Priority.IMMEDIATE)
                    .into(ivView);
        }
    }

    private void customTitle(int pid, int vid) {
        // For pid 0x0A with vid 0x38 or 0x39 only, the home logo is replaced through the
        // registered base-function hook, if one is set, and a fixed centre title is posted.
        if (pid == 0x0A && (vid == 0x38 || vid == 0x39)) {
            //特定设备定制Logo和标题
            if (null != DhfApp.mBaseFunction) {
                DhfApp.mBaseFunction.setHomeLogo(getActivity(), R.drawable.mine_icon_logo);
            }
            viewModel.getDeviceCenterTitleMLD().postValue("MEES");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes refresh device info whatever the result code, so changes made in the
        // settings screen show up on return.
        switch (requestCode) {
            case 6537:
            case 6538:
                if (viewModel != null) {
                    viewModel.updateDeviceADVInfo();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
