/*
 * Drives the home page for a connected earbud device, covering battery readouts, the product
 * picture, the noise-control banner, the music/game toggle and the shortcut buttons that open
 * other screens. initData looks up the stored CommonDevice for the "key_address" argument, loads
 * its picture and asks RCSPController for the device settings; on success it requests the
 * per-product configuration, the bound colour, the OTA status and custom command parsing. From
 * then on the view model's LiveData drives the page: updateDeviceConfig picks the battery layout
 * (kept in currentDeviceType) and the function list, and updateDeviceSettings writes battery
 * values into whichever layout that type selects. Until a config arrives currentDeviceType is 0,
 * which writes into the charging-bin views. TWS broadcasts for this address patch the cached
 * ADVInfoResponse and repost it, which loops back into updateDeviceSettings, and onDestroy removes
 * the listener, the parser callback and the view-model resources.
 */
package com.ixnevo.earbuds.home;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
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
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentJlearbudsHomeModifyDhfBinding;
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
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.adapter.HomeFunctionAdapter;
import dhf.lib.home.bean.VoiceModeItem;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.fragment.AppleFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.fragment.EqFragment;
import dhf.lib.home.fragment.HeartRateFragment;
import dhf.lib.home.fragment.KeySettingFragment;
import dhf.lib.home.fragment.ModifyColorFragment;
import dhf.lib.home.fragment.OtherSettingFragment;
import dhf.lib.home.fragment.UpgradeFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.DevSysInfoTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.ui.BatteryView;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.utils.customcmd.ManualReported;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 耳机状态界面
 */
public class JLearbudsHomeFragmentDhf extends MyBaseFragment<FragmentJlearbudsHomeModifyDhfBinding, JLearbudsHomeViewModel> {
    /**
     * Items handed to homeFunctionAdapter; updateDeviceConfig clears it and refills it with
     * entries copied from defaultFunctionList on every config post.
     */
    private ArrayList<HomeFunctionBean> functionList = new ArrayList<>();
    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Bluetooth address taken from the "key_address" argument; used for the database lookup in
     * initDeviceInfo and to drop TWS broadcasts from other devices.
     */
    private String address;
    public static final String KEY_DEVICE_CONFIG = "key_device_config";
    /**
     * Three battery layouts inflated once in initBatteryView; updateDeviceConfig attaches exactly
     * one of them to flBattery and updateDeviceSettings fills the one matching currentDeviceType.
     */
    private View view_battery_headset, view_battery_tws, view_battery_tws_charging_bin;
    /**
     * Bottom button panels; only layout_home_bottom_one is added to flBottom, and its buttons are
     * wired in setListenerBottom and hidden or resized in updateDeviceConfig and updateUI.
     */
    private View layout_home_bottom_one, layout_home_buttom_two;
    /**
     * Battery layout selector set in updateDeviceConfig: 1 for the single headset view, 2 for the
     * TWS view, 3 for the charging-bin view; it starts at 0, and updateDeviceSettings handles 0
     * with the charging-bin branch.
     */
    private int currentDeviceType;
    /**
     * Parent fragment captured in initData; used for the banner request, the bind dialog and the
     * background drawable.
     */
    private EarphoneHomeFragment earphoneHomeFragment;
    /**
     * Four fixed entries whose type numbers 1 to 4 are the keys used in the item click switch;
     * updateDeviceConfig copies them by position 0 to 3, so the order here is the order they
     * appear on screen.
     */
    private ArrayList<HomeFunctionBean> defaultFunctionList = new ArrayList<>(Arrays.asList(
            new HomeFunctionBean(1, R.drawable.home_icon_equalizer, R.drawable.home_image_eq, BaseApplication.getInstance().getString(R.string.text_equalizer)),
            new HomeFunctionBean(2, R.drawable.home_icon_key, R.drawable.home_image_key_customization, BaseApplication.getInstance().getString(R.string.text_keyset)),
            new HomeFunctionBean(3, R.drawable.home_icon_find_headphones, R.drawable.home_image_find_headphones, BaseApplication.getInstance().getString(R.string.text_search_earphone)),
            new HomeFunctionBean(4, R.drawable.home_icon_settings, R.drawable.home_image_settings, BaseApplication.getInstance().getString(R.string.tab_earbuds_setting))
    ));
    //降噪模式列表
    private List<VoiceModeItem> mModeItemList;
    /**
     * Large image URL from the last successful picture response; it is cached in CacheUtil and
     * downloaded as a small bitmap on a background thread.
     */
    private String searchImgUrl = "";
    /**
     * Last successful picture response, reset to null on any failure; updateBatteryImageView reads
     * it to choose between the product image and the default.
     */
    private DevicePicBean devicePicBean;
    /**
     * Main image URL; it is also what the big logo loads.
     */
    private String mainImgUrl = "";
    private String searchMainImgUrl = "";
    /**
     * Passed to AppleFragment under "key_main_device_url"; it stays empty until a picture request
     * succeeds.
     */
    private String infoImgUrl = "";
    /**
     * Product ids copied from the stored CommonDevice in initDeviceInfo; they stay 0 until then,
     * which is why the colour observer checks that both are above 0 before reloading the picture.
     */
    private int pid;
    private int vid;
    /**
     * Wall-clock time of the latest battery broadcast that matched this address.
     */
    private long refreshBatterTime;

    @Override
    public void onDestroy() {
        // Unregisters in the reverse sense of what initData and initDeviceInfo set up: the parser
        // callback registered under this class, the TWS listener, the view-model resources, and
        // the common-earbuds parser state enabled by enableParses.
        super.onDestroy();
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
        RCSPController.getInstance().removeOnTwsEventListener(onTwsEventListener);
        viewModel.release();
        unEnableParses();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jlearbuds_home_modify_dhf;
    }

    @Override
    public int initVariableId() {
        return 39;
    }

    @Override
    public void initData() {
        // The order below matters: initBatteryView inflates layout_home_bottom_one before
        // setListenerBottom finds its buttons, and initFunctionAdapter creates homeFunctionAdapter
        // before setListener attaches the item listener to it.
        super.initData();
        // This fragment must be hosted as a child of EarphoneHomeFragment; otherwise the cast
        // fails, and a null parent would fail when the background is set at the end of initData.
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        viewModel.initUpgradeModel(requireActivity());
        // The "key_address" argument is required; if it is missing, toString is called on null and
        // throws.
        address = getArguments().get("key_address").toString();
        initBatteryView();
        initFunctionAdapter();
        setListener();
        // initDeviceInfo expects the address to already exist in the CommonDevice table, because
        // it reads pid and vid from the returned row without a null check.
        initDeviceInfo();
        viewModel.setMicChannel();
        setListenerBottom();
        initOnTwsEventListener();
        // Queues a system-information task for the connected device on the shared SyncTaskManager,
        // passing the manager itself into the task.
        SyncTaskManager.getInstance().addTask(
                new DevSysInfoTask(viewModel.getConnectedDevice(), -1, 32832, SyncTaskManager.getInstance()));
        earphoneHomeFragment.setHomeBackgroundResource(R.drawable.shape_home_bg_color_connect);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Device settings (battery, name, work mode) feed updateDeviceSettings; the TWS listener
        // below reposts this same LiveData on every matching broadcast.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        // The per-product configuration feeds updateDeviceConfig; a null value selects the default
        // TWS layout and all four default functions.
        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), this::updateDeviceConfig);
        viewModel.currentVoiceModeMLD.observe(getViewLifecycleOwner(), this::updateCurrentVoiceMode);
        viewModel.voiceModeListMLD.observe(getViewLifecycleOwner(), this::updateNoiseCtrlUI);
        // Multi-colour products without a bound colour open ModifyColorFragment so the user can
        // pick one; with a colour, it is cached per MAC and the picture is reloaded to match.
        // Other products reload the picture only once pid and vid are known (both above 0).
        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), deviceColorConfig -> {
            if (deviceColorConfig != null && deviceColorConfig.isManyColorsSetting()) {
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + deviceColorConfig.toString());
                if (TextUtils.isEmpty(deviceColorConfig.getDeviceBindColor())) {
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    CacheUtil.setDeviceColor(deviceColorConfig.getMac(), deviceColorConfig.getDeviceBindColor());
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);
                }
            } else {
                if (pid > 0 && vid > 0) {
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);
                }
            }
        });
        // A colour bind completed by the sync task also reloads the product picture so it shows
        // the newly bound colour.
        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), event -> {
            if (event.isBind()) {
                getProductPic(viewModel.getConnectedDevice(), pid, vid);
            }
        });
        // Sticky observation delivers a value posted before subscription right away; this one is
        // tied to the fragment lifecycle, while the unbind one below is tied to the view
        // lifecycle. Both send the page back to the no-device state.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean unused) {
                backToNoneDeviceFragment();
            }
        });
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                backToNoneDeviceFragment();
            }
        });
        // Passing false stops a loop: updateUI(true) requests the device type when the cache holds
        // -1, that request posts here, and re-checking with true could request again if the cache
        // is still -1.
        viewModel.getDevicesType.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //button控制按钮和翻译只需要显示一个
                updateUI(false);
            }
        });
        // The OTA hint is switched on when a query reports success; nothing here switches it off
        // again.
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.isSuccess()) {
                binding.setShowEarbudsOta(true);
            }
        });
    }

    private void backToNoneDeviceFragment() {
        // Refreshes the translate and heart buttons first; the page switches to the no-device
        // state only when RCSPController reports no connected devices left.
        updateUI(true);
        if (RCSPController.getInstance().getConnectedDeviceList().isEmpty()) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    private void updateUI(boolean isCheck) {
        // Visibility comes from two sources, applied in order. First the cached device type for
        // the product ids: 2 shows translate and hides heart, 4 shows heart and hides translate,
        // -1 means unknown (fetched when isCheck is true, with visibility left as is), and any
        // other value hides both. Then, when a config is loaded, its heart flag overrides heart
        // visibility. For example, type 2 with a config heart flag of 1 shows both buttons.
        View tvTranslate = layout_home_bottom_one.findViewById(R.id.btn_translate);
        View tvHeart = layout_home_bottom_one.findViewById(R.id.btn_heart);
        BluetoothDevice connectedDevice = RCSPController.getInstance().getUsingDevice();
        if (connectedDevice != null) {
            final DbHelper dbHelper = DbHelper.getInstance();
            CommonDevice device = dbHelper.getCommonDeviceDao().getDeviceByAddress(connectedDevice.getAddress());
            if (device != null) {
                int deviceType = CacheUtil.getDevicesType(device.getPid(), device.getVid());
                if (deviceType == 2) {
                    tvTranslate.setVisibility(View.VISIBLE);
                    tvHeart.setVisibility(View.GONE);
                } else if (deviceType == -1) {
                    if (isCheck) {
                        viewModel.getDevicesType(device.getPid(), device.getVid());
                    }
                } else if (deviceType == 4) {
                    //配置心率定义为 4
                    tvTranslate.setVisibility(View.GONE);
                    tvHeart.setVisibility(View.VISIBLE);
                } else {
                    tvTranslate.setVisibility(View.GONE);
                    tvHeart.setVisibility(View.GONE);
                }
            }
        }
        //兼容旧的工具用的 没有心率字段
        if (viewModel.connectedDeviceConfigMLD.getValue() != null) {
            // Stays 0 when the config lacks the heart field, so configs without it hide the heart
            // button; configs in the third format take the else branch and hold no legacy bean, so
            // they also read 0 here.
            int showHeart = 0;
            AllDeviceConfigBean bean = viewModel.connectedDeviceConfigMLD.getValue();
            if (bean.isNewConfigBean()) {
                if (bean.getDeviceConfigBeanNew() != null && bean.getDeviceConfigBeanNew().getShowHeart() != null) {
                    showHeart = bean.getDeviceConfigBeanNew().getShowHeart().getShow();
                }
            } else {
                if (bean.getDeviceConfigBean() != null) {
                    showHeart = bean.getDeviceConfigBean().getShowHeart();
                }
            }
            if (showHeart == 0) {
                tvHeart.setVisibility(View.GONE);
            } else {
                tvHeart.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initFunctionAdapter() {
        homeFunctionAdapter = new HomeFunctionAdapter();
        binding.rvFunction.setAdapter(homeFunctionAdapter);
        // Adds 20dp of spacing between grid items horizontally and vertically.
        binding.rvFunction.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)));
    }

    private void initBatteryView() {
        // Inflated with no parent, so these views exist before being attached; they are kept in
        // fields and reused across config updates instead of being inflated again.
        view_battery_headset = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_headset, null);
        view_battery_tws = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws, null);
        view_battery_tws_charging_bin = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws_charging_bin_modify, null);
        layout_home_bottom_one = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_bottom_one, null);
        layout_home_buttom_two = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_buttom_two, null);
        //默认首页底部显示第一个
        binding.flBottom.addView(layout_home_bottom_one);
    }

    private void setListenerBottom() {
        // Sets translate and heart visibility from the cached device type before wiring clicks,
        // and requests the type when the cache does not know it yet.
        updateUI(true);
        View tvEq = layout_home_bottom_one.findViewById(R.id.btn_eq);
        View tvBin = layout_home_bottom_one.findViewById(R.id.btn_button);
        View tvFind = layout_home_bottom_one.findViewById(R.id.btn_find);
        View tvSet = layout_home_bottom_one.findViewById(R.id.btn_set);
        View tvTranslate = layout_home_bottom_one.findViewById(R.id.btn_translate);
        View tvHeart = layout_home_bottom_one.findViewById(R.id.btn_heart);
        tvHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startContainerActivity(HeartRateFragment.class.getCanonicalName());
            }
        });
        tvEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getConnectedDevice() == null) {
                    return;
                }
                ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
            }
        });
        tvTranslate.setOnClickListener(view -> {
            // Tourist accounts get the login dialog; otherwise the translation screen is opened
            // through the globally registered function, which is skipped when none is registered.
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                if (DhfApp.mAiTranslateFunction != null) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                }
            }
        });
        tvBin.setOnClickListener(view -> {
            tryStartIntentKeySetting();
        });
        tvFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSet.setOnClickListener(view -> {
            tryStartIntentOtherSetting();
        });
    }

    private void setListener() {
        // Opens the history record screen for the stored device; each missing piece (connection,
        // address, database row) makes the tap do nothing.
        binding.ivBigLogo.setOnClickListener(view -> {
            if (viewModel.getConnectedDevice() == null) {
                return;
            }
            String address = viewModel.getConnectedDevice().getAddress();
            if (StringUtils.isEmpty(address)) {
                return;
            }
            final DbHelper dbHelper = DbHelper.getInstance();
            CommonDevice device = dbHelper.getCommonDeviceDao().getDeviceByAddress(address);
            if (device == null) {
                return;
            }
            HistoryDevice historyDevice = new HistoryDevice(device);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record", historyDevice);
            ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
        });
        // Routes by item type: 1 opens the equalizer, 2 opens AppleFragment with the info image
        // URL, and 4 opens other settings with request code 6537, which onActivityResult handles.
        // Types without a case do nothing.
        homeFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.getConnectedDevice() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            int functionType = homeFunctionAdapter.getData().get(position).getType();
            switch (functionType) {

                case 1:
                    ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
                    break;
                case 2:
                    bundle.putString("key_main_device_url", infoImgUrl);
                    ContentActivity.startContentActivity(requireActivity(), AppleFragment.class.getCanonicalName(), bundle);
                    break;
                case 4:
                    ContentActivity.startContentActivityForResult(JLearbudsHomeFragmentDhf.this, OtherSettingFragment.class.getCanonicalName(), 6537);
                    break;
            }
        });
        // The three ANC buttons request voice modes 0, 1 and 2; the selection shown comes back
        // through currentVoiceModeMLD rather than being set here.
        binding.ivAncOff.setOnClickListener(view -> viewModel.setCurrentVoiceMode(0));
        binding.ivAncOn.setOnClickListener(view -> viewModel.setCurrentVoiceMode(1));
        binding.ivAncTrans.setOnClickListener(view -> {
            viewModel.setCurrentVoiceMode(2);
        });
        binding.ivEarbudsUpdateHint.setOnClickListener(view -> {
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
        });
        binding.musicModeRel.setOnClickListener(view -> ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName()));
        binding.keySetRel.setOnClickListener(view -> tryStartIntentKeySetting());
        // Turning the switch on sets the music stream to 40% of its maximum, truncated and with no
        // flags (so no volume UI): a maximum of 15 gives 6 and a maximum of 25 gives 10. After
        // 1000 ms, if the fragment is still added, the switch is turned off again and a toast is
        // shown; that second change arrives with isChecked false and does nothing.
        binding.musicSwitchSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AudioManager am = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.setStreamVolume(AudioManager.STREAM_MUSIC,
                            (int) (am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4), 0);
                }
                HandlerHelper.postDelayed(() -> {
                    if (!isDetached() && isAdded()) {
                        binding.musicSwitchSb.setChecked(false);
                        ToastUtils.showShort(getString(R.string.ios_string_519));
                    }
                }, 1000);
            }
        });
        // Game passes false and music passes true, which modifyHeadsetFunctions turns into byte
        // values 2 and 1.
        binding.modeGameIcon.setOnClickListener(view -> modifyHeadsetFunctions(false));
        binding.modeMusicIcon.setOnClickListener(view -> modifyHeadsetFunctions(true));
    }

    private void initOnTwsEventListener() {
        // Registered here and removed in onDestroy with the same listener instance.
        RCSPController.getInstance().addOnTwsEventListener(onTwsEventListener);
    }

    private void initDeviceInfo() {
        final DbHelper dbHelper = DbHelper.getInstance();
        // The database row for the argument address supplies the product ids; it has to exist,
        // since it is dereferenced without a check.
        CommonDevice device = dbHelper.getCommonDeviceDao().getDeviceByAddress(address);
        // The picture request uses the row's ids directly because the pid and vid fields are only
        // assigned on the next lines; later callbacks read the fields.
        getProductPic(viewModel.getConnectedDevice(), device.getPid(), device.getVid());
        pid = device.getPid();
        vid = device.getVid();
        // On success the chain is: fetch the config file (which arrives through
        // connectedDeviceConfigMLD), cache the address, apply the custom title, request the banner
        // and the bind dialog, fetch the bound colour, enable parsing, then query the OTA status.
        // On error the picture falls back to the default.
        RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {

            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse value) {
                viewModel.getDeviceSettingFile(pid, vid);
                if (!device.getAddress().isEmpty()) {
                    CacheUtil.setDeviceAddress(device.getAddress());
                }
                //首页左上角UI
                customTitle(pid, vid);
                // Device info can be null; the banner and bind dialog are both skipped then,
                // because the dialog needs its EDR address and version.
                if (earphoneHomeFragment != null && viewModel.getDeviceInfo(device) != null) {
                    //请求横幅
                    earphoneHomeFragment.requestBanner(pid, vid);
                    //添加设备成功弹窗
                    earphoneHomeFragment.bindDevice(pid, vid,
                            viewModel.getDeviceInfo(device).getEdrAddr(), viewModel.getDeviceInfo(device).getVersionName().replace("V_", "").replace("v_", ""));
                }
                viewModel.getBindColor(device.getAddress(), pid, vid);
                enableParses();
                //查询耳机是否在OTA
                D12Manager.getInstance().sendDataToCommonEarbuds(CustomCmdHelper.assembleEarbudsIsOta());
                viewModel.delayQueryOtaMsg();
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                devicePicBean = null;
                updateImageView(getContext(), binding.ivBigLogo, null);
                updateBatteryImageView();
            }
        });
    }

    /**
     * 启用指令解析
     */
    private void enableParses() {
        // The isInit check keeps repeated settings successes from re-initialising the singleton
        // parser; it is initialised with the application's base context rather than this
        // fragment's.
        if (!CustomCmdParsesHelper.getInstance().isInit()) {
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
    }

    /**
     * 移除指令解析
     */
    private void unEnableParses() {
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
    }

    private void getProductPic(BluetoothDevice device, int pid, int vid) {
        // With no connected device, the big logo shows the default drawable and no request is
        // made.
        if (null == device) {
            updateImageView(getContext(), binding.ivBigLogo, null);
            return;
        }
        // This local lookup shadows the field and is captured when the request starts, so a
        // fragment detached by then sees null and skips the dialogs.
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) this.getParentFragment();
        ProductPicHelper.getInstance().getProductPic(device.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean picBean) {
                if (earphoneHomeFragment != null) {
                    // Product 8/53 gets its own connected dialog; every other product gets the
                    // generic dialog, but only while a device is in use.
                    if (pid == 8 && vid == 53) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
                        if (bluetoothDevice != null) {
                            // A missing induction text or EDR address is passed as "", so the
                            // dialog receives no nulls from here.
                            earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(picBean.getInduction()) ? "" : picBean.getInduction(),
                                    //设备macCode
                                    (viewModel.getDeviceInfo(bluetoothDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr()))
                                            ? viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr() : "",
                                    //连接设备类型
                                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS,
                                    viewModel.deviceADVInfoMLD.getValue()
                            );
                        }
                    }
                }
                //连接设备的图片信息添加弹窗的回调
                viewModel.getConnectedDevicePicInfo().postValue(picBean);
                devicePicBean = picBean;
                // An empty main URL shows the default headphone drawable instead of loading.
                updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(picBean.getMain()) ? null : picBean.getMain());
                updateBatteryImageView();
                searchImgUrl = StringUtils.isEmpty(picBean.getLarge()) ? "" : picBean.getLarge();
                mainImgUrl = StringUtils.isEmpty(picBean.getMain()) ? "" : picBean.getMain();
                // searchMainImgUrl and infoImgUrl are both taken from the info field.
                searchMainImgUrl = StringUtils.isEmpty(picBean.getInfo()) ? "" : picBean.getInfo();
                infoImgUrl = StringUtils.isEmpty(picBean.getInfo()) ? "" : picBean.getInfo();
                //将图片存储sp，方便其他界面进行使用
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                final String imgUrl = searchImgUrl;
                // The download runs off the main thread, since Android rejects network access on
                // it. A bitmap already cached for the URL is reused; otherwise the image is
                // downloaded, decoded and scaled to a 50dp square (150×150 px at density 3) before
                // being stored under the URL.
                new Thread(() -> {
                    //这里缓存图片到弹窗
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Bitmap bitmap = CacheUtil.getBitmapByDeviceImgUrl(imgUrl);
                        if (bitmap == null) {
                            try {
                                try (InputStream in = new URL(imgUrl).openConnection().getInputStream()) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                }
                                // decodeStream returns null for undecodable data, so scaling is
                                // skipped in that case.
                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap,
                                            ValueUtil.dp2px(BaseApplication.getInstance(), 50),
                                            ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                                }
                                CacheUtil.setBitmapByDeviceImgUrl(imgUrl, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the dialog is still shown, with an empty induction text; the generic
                // one needs device info for its EDR address. The picture state is then reset to
                // the default.
                if (earphoneHomeFragment != null) {
                    if (pid == 8 && vid == 53) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        if (viewModel.getDeviceInfo(device) != null) {
                            earphoneHomeFragment.showConnectedDialog("", viewModel.getDeviceInfo(device).getEdrAddr(),
                                    //连接设备类型
                                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS,
                                    viewModel.deviceADVInfoMLD.getValue()
                            );
                        }
                    }
                }
                devicePicBean = null;
                updateImageView(getContext(), binding.ivBigLogo, null);
                updateBatteryImageView();
            }
        });
    }

    private void updateConnectDialogBattery(ADVInfoResponse advInfoResponse) {
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) this.getParentFragment();
        // Forwards the new battery data to the parent's connected dialog; nothing happens without
        // a parent or data.
        if (earphoneHomeFragment != null && advInfoResponse != null) {
            earphoneHomeFragment.updateConnectDialogBattery(
                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS
                    , advInfoResponse);
        }
    }

    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        // A null post is ignored, so the views keep their last values.
        if (advInfoResponse == null) return;
        binding.setVersions(viewModel.getDeviceFirmwareVersions(requireActivity()));
        updateConnectDialogBattery(advInfoResponse);
        // The name stored in the database takes priority over the advertised name; if both are
        // null the text is cleared.
        String currentDeviceName = BTRcspHelper.getUsingDeviceNameByDb();
        if (currentDeviceName == null) {
            currentDeviceName = advInfoResponse.getDeviceName();
        }
        binding.tvDeviceName.setText(currentDeviceName == null ? "" : currentDeviceName);
        String none = "--";
        DeviceBatteryInfo batteryInfo = new DeviceBatteryInfo();
        // A level of 0 is shown as "--": left 85 and right 0 give "85%" and "--".
        String leftVolumeText = advInfoResponse.getLeftDeviceQuantity() == 0 ? none : advInfoResponse.getLeftDeviceQuantity() + "%";
        String rightVolumeText = advInfoResponse.getRightDeviceQuantity() == 0 ? none : advInfoResponse.getRightDeviceQuantity() + "%";
        if (currentDeviceType == 0) {
            LinearLayout llBin = view_battery_tws_charging_bin.findViewById(R.id.ll_box);
            //耳机左右箱显示
            TextView tvLeft = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_left_value);
            TextView tvRight = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_right_value);
            tvLeft.setText(leftVolumeText);
            tvRight.setText(rightVolumeText);
            TextView tvBox = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_box_value);
            // A positive box level is cached and shown. A level of 0 or below falls back to the
            // cached value, so box 0 with a cache of "60" shows "60%". With no cached value, or a
            // cached "0", it shows "--%", because the percent sign is appended after the fallback.
            if (advInfoResponse.getChargingBinQuantity() > 0) {
                CacheUtil.setBoxValue("" + advInfoResponse.getChargingBinQuantity());
            }
            if (advInfoResponse.getChargingBinQuantity() <= 0) {
                String boxEl = CacheUtil.getBoxValue();
                tvBox.setText((boxEl == null || boxEl.equals("0") ? none : boxEl) + "%");
            } else {
                tvBox.setText(advInfoResponse.getChargingBinQuantity() == 0 ? none : advInfoResponse.getChargingBinQuantity() + "%");
            }

            BatteryView leftBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_left);
            leftBatteryView.setPower(advInfoResponse.getLeftDeviceQuantity());
            BatteryView rightBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_right);
            rightBatteryView.setPower(advInfoResponse.getRightDeviceQuantity());
            BatteryView boxBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_box);
            boxBatteryView.setPower(advInfoResponse.getChargingBinQuantity());
            // In this branch the cache is then overwritten with the current level, including 0, so
            // a following 0 reading finds "0" and shows "--%".
            CacheUtil.setBoxValue(advInfoResponse.getChargingBinQuantity() + "");
            batteryInfo.setType(3);
            batteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
            batteryInfo.setBoxBattery(advInfoResponse.getChargingBinQuantity());
        } else if (currentDeviceType == 3) {
            LinearLayout llBin = view_battery_tws_charging_bin.findViewById(R.id.ll_box);
            TextView tvLeft = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_left_value);
            TextView tvRight = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_right_value);
            tvLeft.setText(leftVolumeText);
            tvRight.setText(rightVolumeText);
            TextView tvBox = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_box_value);
            // Same box handling as above, but without the unconditional cache write, so a 0
            // reading keeps the last positive cached value.
            if (advInfoResponse.getChargingBinQuantity() > 0) {
                CacheUtil.setBoxValue("" + advInfoResponse.getChargingBinQuantity());
            }
            if (advInfoResponse.getChargingBinQuantity() <= 0) {
                String boxEl = CacheUtil.getBoxValue();
                tvBox.setText((boxEl == null || boxEl.equals("0") ? none : boxEl) + "%");
            } else {
                tvBox.setText(advInfoResponse.getChargingBinQuantity() == 0 ? none : advInfoResponse.getChargingBinQuantity() + "%");
            }

            BatteryView leftBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_left);
            leftBatteryView.setPower(advInfoResponse.getLeftDeviceQuantity());
            BatteryView rightBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_right);
            rightBatteryView.setPower(advInfoResponse.getRightDeviceQuantity());
            BatteryView boxBatteryView = view_battery_tws_charging_bin.findViewById(R.id.bv_box);
            boxBatteryView.setPower(advInfoResponse.getChargingBinQuantity());
            batteryInfo.setType(3);
            batteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
            batteryInfo.setBoxBattery(advInfoResponse.getChargingBinQuantity());
        } else if (currentDeviceType == 1) {
            TextView tvType = view_battery_headset.findViewById(R.id.tv_battery_value);
            // The single-battery layout shows the left quantity as the headset level.
            tvType.setText(leftVolumeText);
            batteryInfo.setType(1);
            batteryInfo.setHeadsetBattery(advInfoResponse.getLeftDeviceQuantity());
        } else if (currentDeviceType == 2) {
            TextView tvLeft = view_battery_tws.findViewById(R.id.tv_battery_left_value);
            TextView tvRight = view_battery_tws.findViewById(R.id.tv_battery_right_value);
            tvLeft.setText(leftVolumeText);
            tvRight.setText(rightVolumeText);
            batteryInfo.setType(2);
            batteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
        }

        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();

        // Hands the left and right levels and the in-use device to earPairing; confirming its
        // dialog disconnects the device.
        BTRcspHelper.earPairing(this, advInfoResponse.getLeftDeviceQuantity(), advInfoResponse.getRightDeviceQuantity(), bluetoothDevice, new OneClickDialog.OnClickListenerImpl() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                BTRcspHelper.disconnte();
            }
        });

        // Types 0 to 3 all set a battery type above 0, so the battery info is posted and the
        // home-screen widget refreshed whenever one of those branches ran.
        if (batteryInfo.getType() > 0) {
            viewModel.getConnectEarbudsBatteryInfo().postValue(batteryInfo);
            EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
        }
        // Re-applies noise control from the view model's cached modes, so the ANC banner also
        // follows config changes that arrive along with settings.
        List<VoiceMode> voiceModes = viewModel.getNoiseModeMsg();
        if (voiceModes != null) {
            updateNoiseCtrlUI(voiceModes);
        }

        // Work model 1 selects the music icon and text, 2 selects game; any other value leaves the
        // current selection unchanged.
        if (advInfoResponse.getWorkModel() > 0) {
            switch (advInfoResponse.getWorkModel()) {
                case 1://音乐模式
                    binding.modeGameIcon.setSelected(false);
                    binding.modeGameTv.setSelected(false);
                    binding.modeMusicIcon.setSelected(true);
                    binding.modeMusicTv.setSelected(true);
                    break;
                case 2://游戏模式
                    binding.modeGameIcon.setSelected(true);
                    binding.modeGameTv.setSelected(true);
                    binding.modeMusicIcon.setSelected(false);
                    binding.modeMusicTv.setSelected(false);
                    break;
            }
        }
    }

    /**
     * 打开按键设置，无设备设置信息时先查询
     */
    private void tryStartIntentKeySetting() {
        // The same database guards as the logo tap apply. When no settings have been cached yet,
        // they are queried first and the key screen opens only on success; a failure shows a toast
        // of the code followed by the message.
        if (viewModel.getConnectedDevice() == null) {
            return;
        }
        String address = viewModel.getConnectedDevice().getAddress();
        if (StringUtils.isEmpty(address)) {
            return;
        }
        final DbHelper dbHelper = DbHelper.getInstance();
        CommonDevice device = dbHelper.getCommonDeviceDao().getDeviceByAddress(address);
        if (device == null) {
            return;
        }
        HistoryDevice historyDevice = new HistoryDevice(device);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse data) {
                    ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(code + " " + msg);
                }
            });
        } else {
            ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 打开其他设置，无设备设置信息时先查询
     */
    private void tryStartIntentOtherSetting() {
        if (viewModel.getConnectedDevice() == null) {
            return;
        }
        // Settings must be known before other settings opens; it is launched for request code 6537
        // so onActivityResult refreshes settings on return.
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse data) {
                    ContentActivity.startContentActivityForResult(JLearbudsHomeFragmentDhf.this, OtherSettingFragment.class.getCanonicalName(), 6537);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(code + " " + msg);
                }
            });
        } else {
            ContentActivity.startContentActivityForResult(JLearbudsHomeFragmentDhf.this, OtherSettingFragment.class.getCanonicalName(), 6537);
        }
    }

    private void updateDeviceConfig(AllDeviceConfigBean allDeviceConfigBean) {
        // -1 marks a field absent from the config. A function is shown only when its flag is
        // exactly 1, and showBattery starts at 1 because only the new format can turn the battery
        // area off.
        int nullValue = -1;
        int eqIndex = nullValue;
        int keyIndex = nullValue;
        int findIndex = nullValue;
        int batteryType = nullValue;
        int showBattery = 1;
        int showHeart = nullValue;
        // Without a config the page shows the TWS battery layout and all four defaults, and leaves
        // the bottom buttons untouched.
        if (allDeviceConfigBean == null) {
            viewModel.getDeviceInfo();
            currentDeviceType = 2;
            binding.flBattery.removeAllViews();
            binding.flBattery.addView(view_battery_tws);
            functionList.clear();
            functionList.addAll(defaultFunctionList);
            homeFunctionAdapter.setNewInstance(functionList);
        } else {
            // New format: each sub-object is optional and is read only when present.
            if (allDeviceConfigBean.isNewConfigBean()) {
                //新耳机配置文件
                if (allDeviceConfigBean.getDeviceConfigBeanNew() != null) {
                    DeviceConfigBeanNew deviceConfigBeanNew = allDeviceConfigBean.getDeviceConfigBeanNew();
                    if (deviceConfigBeanNew.getElectric() != null) {
                        showBattery = deviceConfigBeanNew.getElectric().getShow() == 1 ? 1 : 0;
                        batteryType = deviceConfigBeanNew.getElectric().getValue();
                    }
                    if (deviceConfigBeanNew.getEq() != null) {
                        eqIndex = deviceConfigBeanNew.getEq().getShow();
                    }
                    if (deviceConfigBeanNew.getKeyCustom() != null) {
                        keyIndex = deviceConfigBeanNew.getKeyCustom().getShow();
                    }
                    if (deviceConfigBeanNew.getLocation() != null) {
                        findIndex = deviceConfigBeanNew.getLocation().getShow();
                    }
                    if (allDeviceConfigBean.getDeviceConfigBeanNew().getShowHeart() != null) {
                        showHeart = allDeviceConfigBean.getDeviceConfigBeanNew().getShowHeart().getShow();
                    }
                }
            } else if (allDeviceConfigBean.isConfigBean3()) {
                DeviceConfigBean3 deviceConfigBean3 = allDeviceConfigBean.getDeviceConfigBean3();
                batteryType = deviceConfigBean3.getElectric();
                if (deviceConfigBean3.getEq() != null) {
                    eqIndex = deviceConfigBean3.getEq().getShow();
                }
                if (deviceConfigBean3.getKeyCustom() != null) {
                    keyIndex = deviceConfigBean3.getKeyCustom().getShow();
                }
                findIndex = deviceConfigBean3.getLocation();
            } else if (allDeviceConfigBean.getDeviceConfigBean() != null) {
                DeviceConfigBean deviceConfigBean = allDeviceConfigBean.getDeviceConfigBean();
                batteryType = deviceConfigBean.getElectric();
                if (deviceConfigBean.getEq() != null) {
                    eqIndex = deviceConfigBean.getEq().getShow();
                }
                if (deviceConfigBean.getKeyCustom() != null) {
                    keyIndex = deviceConfigBean.getKeyCustom().getShow();
                }
                findIndex = deviceConfigBean.getLocation();
                showHeart = allDeviceConfigBean.getDeviceConfigBean().getShowHeart();
            }
            if (showBattery != 1) {
                binding.flBattery.setVisibility(View.GONE);
            } else {
                binding.flBattery.setVisibility(View.VISIBLE);
                // A battery type other than 1, 2 or 3 leaves the attached layout and
                // currentDeviceType as they were.
                if (batteryType == 1) {
                    //单电池
                    currentDeviceType = 1;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_headset);
                } else if (batteryType == 2) {
                    //tws
                    currentDeviceType = 2;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws);
                } else if (batteryType == 3) {
                    //3电池
                    currentDeviceType = 3;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws_charging_bin);
                }
            }

            //function
            functionList.clear();

            //心率功能显示逻辑 无论哪种配置文件，均在使用设备UI上添加心率按键
            //注意以前的配置文件没有心率功能字段 如果是null就定义为默认不显示
            if (showHeart != 1) {
                layout_home_bottom_one.findViewById(R.id.btn_heart).setVisibility(View.GONE);
            } else {
                layout_home_bottom_one.findViewById(R.id.btn_heart).setVisibility(View.VISIBLE);
            }

            // Bottom buttons hidden here are not made visible again by this method, so a later
            // config with the flag set only adds the grid entry.
            if (eqIndex == 1) {
                functionList.add(defaultFunctionList.get(0));
            } else {
                if (layout_home_bottom_one != null) {
                    layout_home_bottom_one.findViewById(R.id.btn_eq).setVisibility(View.GONE);
                }
            }
            if (keyIndex == 1) {
                functionList.add(defaultFunctionList.get(1));
            } else {
                if (layout_home_bottom_one != null) {
                    // With key customisation hidden, the settings button takes the height of the
                    // ll_two_btn pair and the large settings image, and its label moves to 10dp
                    // left and 25dp top with the bottom constraint unset, so it sits at the top
                    // instead of the bottom.
                    layout_home_bottom_one.findViewById(R.id.btn_button).setVisibility(View.GONE);
                    //设置按钮高度与双按钮区域一致
                    ViewGroup.LayoutParams marginLayoutParams = layout_home_bottom_one.findViewById(R.id.ll_two_btn).getLayoutParams();
                    ViewGroup.LayoutParams layoutParams = layout_home_bottom_one.findViewById(R.id.btn_set).getLayoutParams();
                    layoutParams.height = marginLayoutParams.height;
                    layout_home_bottom_one.findViewById(R.id.btn_set).setLayoutParams(layoutParams);
                    ImageView imageView = layout_home_bottom_one.findViewById(R.id.iv_set);
                    imageView.setImageResource(R.drawable.home_image_settings);
                    TextView textView = layout_home_bottom_one.findViewById(R.id.tv_set);
                    ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    linearLayoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(25), 0, 0);
                    textView.setLayoutParams(linearLayoutParams);
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    textView.setLayoutParams(constraintParams);
                }
            }
            if (findIndex == 1) {
                functionList.add(defaultFunctionList.get(2));
            } else {
                if (layout_home_bottom_one != null) {
                    layout_home_bottom_one.findViewById(R.id.btn_find).setVisibility(View.GONE);
                }
            }
            // Settings is added regardless of flags; with every flag at 1 the list is equalizer,
            // key, find, settings.
            functionList.add(defaultFunctionList.get(3));
            homeFunctionAdapter.setList(functionList);
        }
        // Refreshes device settings so battery values are redrawn into the layout just chosen.
        viewModel.updateDeviceADVInfo();
        updateBatteryImageView();
    }

    private void updateBatteryImageView() {
        //单电池时设置耳机图片为电量大图
        if (currentDeviceType == 1) {
            ImageView ivEarbudLeftIcon = view_battery_headset.findViewById(R.id.iv_battery_headset);
            updateImageView(getContext(), ivEarbudLeftIcon,
                    devicePicBean != null && !StringUtils.isEmpty(devicePicBean.getMain()) ? devicePicBean.getMain() : null);
        }
    }

    private void updateNoiseCtrlUI(List<VoiceMode> list) {
        // The ANC banner is hidden only when the config sets its flag to exactly 0; a missing
        // field (-1) or configs without a legacy bean keep it visible.
        boolean isUpdate = list != null && !list.isEmpty();
        viewModel.isSupportAnc();
        //是否显示模式切换横幅 兼容旧的工具用的 没有anc字段，也直接显示
        if (viewModel.connectedDeviceConfigMLD.getValue() != null) {
            int showAnc = -1;
            AllDeviceConfigBean allDeviceConfigBean = viewModel.connectedDeviceConfigMLD.getValue();
            if (allDeviceConfigBean.isNewConfigBean()) {
                if (allDeviceConfigBean.getDeviceConfigBeanNew() != null && allDeviceConfigBean.getDeviceConfigBeanNew().getAnc() != null) {
                    showAnc = allDeviceConfigBean.getDeviceConfigBeanNew().getAnc().getShow();
                }
            } else {
                if (allDeviceConfigBean.getDeviceConfigBean() != null) {
                    showAnc = allDeviceConfigBean.getDeviceConfigBean().getAnc();
                }
            }
            if (showAnc == 0) {
                binding.clAnc.setVisibility(View.GONE);
            } else {
                binding.clAnc.setVisibility(View.VISIBLE);
            }
        }
        // Empty or null lists leave mModeItemList unchanged; otherwise the items are rebuilt and
        // the current mode is applied, with -1 (matches nothing) when no mode is known yet.
        if (isUpdate) {
            mModeItemList = convertItemList(list);
            VoiceMode curMode = viewModel.getCurrentVoiceMode();
            int noiseMode = curMode != null ? curMode.getMode() : -1;
            updateVoiceUI(mModeItemList, noiseMode);
        }
    }

    private void updateCurrentVoiceMode(VoiceMode voiceMode) {
        // Mode updates that arrive while the fragment is not added are dropped.
        if (isDetached() || !isAdded()) return;
        if (voiceMode != null) {
            updateVoiceUI(mModeItemList, voiceMode.getMode());
        }
    }

    private void updateVoiceUI(List<VoiceModeItem> itemList, int curVoiceMode) {
        // Before updateNoiseCtrlUI has built the list this is null and nothing is posted.
        if (itemList == null) return;
        for (int i = 0; i < itemList.size(); i++) {
            VoiceModeItem modeItem = itemList.get(i);
            // Posts the current mode to ancModeMLD when it is 0, 1 or 2 and present in the list:
            // list [0, 1, 2] with mode 1 posts 1 once, while a mode missing from the list posts
            // nothing.
            boolean isSelect = modeItem.getMode() == curVoiceMode;
            //修改关联的界面指定按钮  修改VIEWMODEL数据
            switch (modeItem.getMode()) {
                case 0:
                    if (isSelect) viewModel.ancModeMLD.postValue(0);
                    break;
                case 1:
                    if (isSelect) viewModel.ancModeMLD.postValue(1);
                    break;
                case 2:
                    if (isSelect) viewModel.ancModeMLD.postValue(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 转换降噪模式列表
     */
    private List<VoiceModeItem> convertItemList(List<VoiceMode> source) {
        // Builds display items in source order, skipping modes that VoiceMode.isValidMode rejects;
        // each item gets its name and its unselected icon.
        List<VoiceModeItem> itemList = new ArrayList<>();
        VoiceModeItem modeItem;

        for (VoiceMode mode : source) {
            if (!VoiceMode.isValidMode(mode.getMode())) continue;
            modeItem = new VoiceModeItem();
            modeItem.setMode(mode.getMode());
            modeItem.setName(VoiceModeItem.getVoiceModeName(requireContext(), mode.getMode()));
            modeItem.setResource(VoiceModeItem.getVoiceModeResource(mode.getMode(), false));
            itemList.add(modeItem);
        }
        return itemList;
    }

    private void updateImageView(Context context, ImageView view, String url) {
        // Skipped while the fragment is not added, because Glide would be started with a dead
        // context.
        if (isDetached() || !isAdded()) return;
        if (view == null) return;
        // Only the big logo has a fallback drawable; other views get 0, which clears them when the
        // URL is empty or the load fails.
        int defaultId = 0;
        //主要针对无屏仓地--默认图片的显示
        if (view.getId() == R.id.iv_big_logo) {
            defaultId = R.drawable.home_image_headphones_default;
        }
        if (StringUtils.isEmpty(url)) {
            view.setImageResource(defaultId);
            return;
        }
        // URLs ending in ".gif" load as animated GIFs and others as bitmaps; both fit inside the
        // view, use automatic disk caching and load at immediate priority.
        if (url.endsWith(".gif")) {
            //显示gif图片
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(defaultId)
                    .priority(Priority.IMMEDIATE)
                    .into(view);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(defaultId)
                    .priority(Priority.IMMEDIATE)
                    .into(view);
        }
    }

    private void customTitle(int pid, int vid) {
        // Product 10 with vid 56 or 57 gets a custom logo and centre title; other products leave
        // both untouched.
        if (pid == 10 && (vid == 56 || vid == 57)) {
            if (DhfApp.mBaseFunction != null) {
                DhfApp.mBaseFunction.setHomeLogo(getActivity(), R.drawable.mine_icon_logo);
            }
            viewModel.getDeviceCenterTitleMLD().postValue("ACME");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 6537 and 6538 refresh device settings on return, whatever the result code, so
        // changes made in the opened screen show up here.
        if ((requestCode == 6537 || requestCode == 6538) && viewModel != null) {
            viewModel.updateDeviceADVInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置游戏/音乐模式
     *
     * @param selectedMode true为音乐模式，false为游戏模式
     */
    private void modifyHeadsetFunctions(boolean selectedMode) {
        //音乐模式为1，游戏模式为2
        final byte[] params = new byte[]{(byte) (selectedMode ? 1 : 2)};
        RCSPController controller = RCSPController.getInstance();
        controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), 5, params, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice device, Integer result) {
                // Only result 0 counts as applied: the same id and value are reported through
                // ManualReported, then settings are refreshed to update the selection. Other
                // results are ignored without a message.
                if (result != null && result == 0) {
                    ManualReported.getInstance().reported(5, params[0]);
                    viewModel.updateDeviceADVInfo();
                }
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                ToastUtils.showShort(R.string.settings_failed);
            }
        });
    }

    /**
     * 监听设备广播，刷新当前设备的左右耳电量
     */
    OnTwsEventListener onTwsEventListener = new OnTwsEventListener() {
        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
            super.onDeviceBroadcast(device, msg);
            // Broadcasts from other addresses are dropped.
            if (!device.getAddress().equals(address)) {
                return;
            }
            int leftBattery = msg.getLeftDeviceQuantity();
            int rightBattery = msg.getRightDeviceQuantity();
            refreshBatterTime = System.currentTimeMillis();
            // Reuses the cached response so fields the broadcast lacks, such as the box level and
            // work mode, survive. It is modified in place and then posted, which runs
            // updateDeviceSettings with the new left and right levels.
            ADVInfoResponse infoResponse = viewModel.deviceADVInfoMLD.getValue();
            if (infoResponse == null) {
                infoResponse = new ADVInfoResponse();
            }
            infoResponse.setLeftDeviceQuantity(leftBattery);
            infoResponse.setRightDeviceQuantity(rightBattery);
            if (device != null) {
                infoResponse.setDeviceName(device.getName());
            }
            viewModel.deviceADVInfoMLD.postValue(infoResponse);
        }

        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int cmdId, ADVInfoResponse advInfo) {
            super.onDeviceSettingsInfo(device, cmdId, advInfo);
        }

        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
            super.onTwsStatusChange(device, isTwsConnected);
        }

        @Override
        public void onDeviceRequestOp(BluetoothDevice device, int op) {
            super.onDeviceRequestOp(device, op);
        }
    };
}
