/*
 * Drives the home screen for one connected earbud device, picked by the address passed in the
 * fragment arguments. initData builds the old function grid and the newer two-column menu grid,
 * then asks the device for its settings info. That reply fills pid and vid, saves the device
 * record, and starts the picture, color, configuration and OTA lookups. View-model live data feed
 * results back: the configuration decides which functions, battery views and noise-control panel
 * show, and TWS battery broadcasts are merged into the ADV info live data that redraws name and
 * battery. Menu entries live in a name-keyed map that updateListSort copies and sorts by id after
 * each change.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.component.ui.CommonDecoration;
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
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.MenuHomeBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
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
import dhf.lib.home.adapter.HomeListHorizontalAdapter;
import dhf.lib.home.adapter.HomeListViewAdapter;
import dhf.lib.home.bean.VoiceModeItem;
import dhf.lib.home.databinding.FragmentJlearbudsHomeNewBinding;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.DevSysInfoTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.ui.CommonDecorationNew;
import dhf.lib.home.ui.EllipseProgressBar;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.ClickMenuUtils;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.EqCacheUtil;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds state for two layouts at once. The function grid, battery container and noise controls
 * come from the data binding. The menu grid and TWS battery view are inflated by hand and kept in
 * fields.
 */
public class JLearbudsHomeNewFragment extends MyBaseFragment<FragmentJlearbudsHomeNewBinding, JLearbudsHomeViewModel> {
    /**
     * Taken from the "key_address" argument. initDeviceInfo uses it to find the stored device
     * record, and TWS broadcasts from any other address are ignored.
     */
    private String address;
    private long refreshBatterTime;

    /**
     * 旧UI
     */
    private int currentDeviceType;
    /**
     * Both stay 0 until the settings info reply arrives. Until then the color observer does not
     * load a picture for devices without multi-color settings, because it needs both values above
     * 0.
     */
    private int pid = 0;
    private int vid = 0;
    public final static String KEY_DEVICE_CONFIG = "key_device_config";
    /**
     * updateDeviceConfig refills it from defaultFunctionList. setNewInstance hands this same list
     * instance to the adapter in the no-configuration case.
     */
    private ArrayList<HomeFunctionBean> functionList = new ArrayList<>();//设备支持的功能列表
    /**
     * Types 1 to 4 match the cases in the grid click handler in setListener. updateDeviceConfig
     * picks entries by index 0 to 3, so the order here must follow the type order. Labels are read
     * once from the application context when the fragment is built.
     */
    private ArrayList<HomeFunctionBean> defaultFunctionList = new ArrayList<>(Arrays.asList(
            new HomeFunctionBean(1, R.drawable.home_icon_equalizer, R.drawable.home_image_eq, BaseApplication.getInstance().getString(R.string.text_equalizer)),
            new HomeFunctionBean(2, R.drawable.home_icon_key, R.drawable.home_image_key_customization, BaseApplication.getInstance().getString(R.string.text_keyset)),
            new HomeFunctionBean(3, R.drawable.home_icon_find_headphones, R.drawable.home_image_find_headphones, BaseApplication.getInstance().getString(R.string.text_search_earphone)),
            new HomeFunctionBean(4, R.drawable.home_icon_settings, R.drawable.home_image_settings, BaseApplication.getInstance().getString(R.string.tab_earbuds_setting))
    ));

    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Filled from the last picture lookup and passed to the search and key screens. Missing
     * picture fields become empty strings, so these never hold null.
     */
    private String searchImgUrl = "";
    private String mainImgUrl = "";
    private String searchMainImgUrl = "";
    private String infoImgUrl = "";

    /**
     * Built by updateNoiseCtrlUI. It stays null until a non-empty mode list arrives, and until
     * then updateCurrentVoiceMode has nothing to mark.
     */
    private List<VoiceModeItem> mModeItemList;
    /**
     * Last successful picture result. Any picture or settings failure sets it back to null.
     */
    private DevicePicBean devicePicBean;
    /**
     * 新UI
     */
    private View layout_home_bottom_new, layout_home_list_new;
    /**
     * Inflated once in initBatteryView. It is attached to flBattery only when the configuration
     * reports electric 2 or when there is no configuration at all.
     */
    private View view_battery_tws;
    /**
     * Sorted copy of the hashMap values. updateListSort clears and refills it each time and then
     * gives it to iconHomeListAdapter.
     */
    List<MenuHomeBean> menuHomeBeanList;
    /**
     * Keyed by each entry's translated name, so putting an entry whose name already exists
     * replaces it instead of adding a second one. setListenerBottom creates this map and the list,
     * so any observer that touches them before that call would hit null.
     */
    LinkedHashMap<String, MenuHomeBean> hashMap;
    private HomeListViewAdapter iconHomeListAdapter;
    private HomeListHorizontalAdapter homeListHorizontalAdapter;


    /**
     * The base fragment inflates this layout. initVariableId names the binding variable that
     * receives the view model.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_jlearbuds_home_new;
    }

    @Override
    public int initVariableId() {
        return BR.jlearbudsHomeViewModel;
    }


    /**
     * Undoes what setup registered: the TWS listener added in initData, the view model's
     * resources, and the custom-command parsers that enableParses set up after the settings reply.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RCSPController.getInstance().removeOnTwsEventListener(onTwsEventListener);
        viewModel.release();
        unEnableParses();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Order matters here. initBatteryView inflates the bottom layout that setListenerBottom reads
     * later. initFunctionAdapter must run before setListener, which attaches a click listener to
     * that adapter.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.initUpgradeModel(requireActivity());
        // The arguments must contain "key_address". A missing bundle or key throws here, before
        // any view is set up.
        address = getArguments().get("key_address").toString();
        initBatteryView();
        initFunctionAdapter(); //初始化功能列表
        setListener(); //设置监听事件
        initDeviceInfo();  //请求设备信息
        viewModel.setMicChannel();
        setListenerBottom(); //设置新UI底部监听事件
        // The horizontal menu strip is shown only when the app-wide switch reports translation
        // support. Otherwise it is removed from the layout.
        if(BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()){
            binding.homeListHorizontal.setVisibility(View.VISIBLE);
        }else {
            binding.homeListHorizontal.setVisibility(View.GONE);
        }
        initOnTwsEventListener();
        // Queues a system-info task for the connected device on the shared task manager, using the
        // values as given.
        SyncTaskManager.getInstance().addTask(new DevSysInfoTask(viewModel.getConnectedDevice(), -1, 0x8040, SyncTaskManager.getInstance()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every ADV info update runs this, including battery broadcasts merged by the TWS
        // listener. It redraws the device name, battery levels and noise controls.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);//更新电池电量
        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), this::updateDeviceConfig);
        viewModel.currentVoiceModeMLD.observe(getViewLifecycleOwner(), this::updateCurrentVoiceMode);
        viewModel.voiceModeListMLD.observe(getViewLifecycleOwner(), this::updateNoiseCtrlUI);
        //配置文件回调
        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), bean -> {
            // Three outcomes. A multi-color device without a bound color opens the color picker. A
            // multi-color device with a color saves that color under its MAC and loads the
            // picture. Any other device loads the picture only once pid and vid have both been set
            // by the settings reply.
            if (null != bean && bean.isManyColorsSetting()) {  //根据文件配置/spp回调，判断显示 颜色选择页
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + bean.toString());
                if (TextUtils.isEmpty(bean.getDeviceBindColor())) {
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    //保存文件颜色至本地
                    CacheUtil.setDeviceColor(bean.getMac(), bean.getDeviceBindColor());
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);   //根据设备，pid,vid获取url
                }
            } else {
                if (pid > 0 && vid > 0) {
                    getProductPic(viewModel.getConnectedDevice(), pid, vid);   //根据设备，pid,vid获取url
                }
            }
        });
        // A bind event from the sync task reloads the product picture with the current pid and
        // vid.
        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), event -> {
            if (event.isBind()) {
                getProductPic(viewModel.getConnectedDevice(), pid, vid);   //根据设备，pid,vid获取url
            }
        });
        // Sticky, so a removal result posted before registration is still delivered when this
        // observer registers. The value is ignored; every event falls back through
        // backToNoneDeviceFragment.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                backToNoneDeviceFragment();
            }
        });

        //TWS模式 解绑
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List unBundleDevices) {
                backToNoneDeviceFragment();
            }
        });
        // Fires after the server type query started by updateUI(true). Calling updateUI(false)
        // here applies the fetched type without starting another query, so a type that is still
        // unknown cannot query in a loop. The sort then shows any entry that was added or removed.
        viewModel.getDevicesType.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateUI(false);
                updateListSort();
            }
        });

        // Only sets the OTA hint on. Nothing in this fragment turns it back off.
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), (event) -> {
            if (event != null && event.isSuccess()) {
                binding.setShowEarbudsOta(true);
            }
        });


        //更新EQ模块的模式名称
        LiveDataBus.get("eqchang", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                // Rebuilds the EQ entry with the same id 3 and name key, so it replaces the
                // existing one. The hint is the mode's name from eq_mode_list: mode 2 shows the
                // third name.
                MenuHomeBean menuHomeBean = new MenuHomeBean();
                menuHomeBean.setTranslatedName(getString((R.string.text_equalizer)));
                menuHomeBean.setIconImg(R.drawable.home_icon_equalizer_2);
                menuHomeBean.setHintname(getModeName(mode));
                menuHomeBean.setId(3);
                hashMap.put(menuHomeBean.getTranslatedName(), menuHomeBean);
                updateListSort();
            }
        });

        // Items come from the view model's app menu list, which onViewStateRestored requests. A
        // null list is ignored and the strip keeps its previous items.
        viewModel.menuBeanMDL.observe(getViewLifecycleOwner(), new Observer<List<MenuBean>>() {
            @Override
            public void onChanged(List<MenuBean> menuBeans) {
                if (menuBeans != null) {
                    homeListHorizontalAdapter.setList(menuBeans);
                }
            }
        });



    }

    /**
     * 回到 无设备 界面
     */
    private void backToNoneDeviceFragment() {
        // Refreshes the menu entries for whichever device is now in use. Only when the controller
        // reports no connected devices at all does it tell the parent to switch to the no-device
        // page.
        updateUI(true);
        if (RCSPController.getInstance().getConnectedDeviceList().size() == 0) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    /**
     * Changes only the translation and health entries of hashMap and does not sort, so callers run
     * updateListSort to show the change. The device type is read from the cache by the stored pid
     * and vid: 2 adds translation and 4 adds health. -1 means not cached; when queryIfUnknown is
     * true it starts a server query whose answer comes back through the getDevicesType observer.
     * Any other type removes both entries.
     */
    private void updateUI(boolean queryIfUnknown) {
        BluetoothDevice connectedDevice = RCSPController.getInstance().getUsingDevice();
        if (connectedDevice != null) {
            // Without a stored record the type step is skipped and only the configuration step
            // below runs.
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(connectedDevice.getAddress());
            if(commonDevice != null) {
                int devicesType = CacheUtil.getDevicesType(commonDevice.getPid(), commonDevice.getVid());
                if (devicesType == 2) {
                    MenuHomeBean menuHomeBean = new MenuHomeBean();
                    menuHomeBean.setTranslatedName(getString((R.string.tab_translation)));
                    menuHomeBean.setIconImg(R.drawable.home_icon_translate_2);
                    menuHomeBean.setHintname(getString((R.string.tran_hint)));
                    menuHomeBean.setId(1);
                    hashMap.put(menuHomeBean.getTranslatedName(), menuHomeBean);
                }else if(devicesType == -1){
                    //本地未查询到  请求接口
                    if(queryIfUnknown) {
                        viewModel.getDevicesType(commonDevice.getPid(), commonDevice.getVid());
                    }
                }else if(devicesType == 4){
                    MenuHomeBean menuHomeBean = new MenuHomeBean();
                    menuHomeBean.setTranslatedName(getString((R.string.health_data)));
                    menuHomeBean.setIconImg(R.drawable.home_icon_heart_rate_2);
                    menuHomeBean.setHintname(getString((R.string.ios_string_299)));
                    menuHomeBean.setId(2);
                    hashMap.put(getString(R.string.health_data), menuHomeBean);
                }else {
                    hashMap.remove(getString(R.string.health_data));
                    hashMap.remove(getString((R.string.tab_translation)));
                }
            }
        }

        //根据设备配置显示心率
        if(viewModel.connectedDeviceConfigMLD.getValue()!=null){
            AllDeviceConfigBean allDeviceConfigBean = viewModel.connectedDeviceConfigMLD.getValue();

            // 0 here means hidden, which is also the result when the matching config part is
            // missing.
            int showHeart = 0;
            if(allDeviceConfigBean.isNewConfigBean()){
                if (allDeviceConfigBean.getDeviceConfigBeanNew() != null&&allDeviceConfigBean.getDeviceConfigBeanNew().getShowHeart()!=null) {
                    showHeart = allDeviceConfigBean.getDeviceConfigBeanNew().getShowHeart().getShow();
                }
            } else {
                if(allDeviceConfigBean.getDeviceConfigBean()!=null)
                    showHeart = allDeviceConfigBean.getDeviceConfigBean().getShowHeart();
            }
            if (showHeart == 0) {
                hashMap.remove(getString(R.string.health_data));
            } else {
                MenuHomeBean menuHomeBean = new MenuHomeBean();
                menuHomeBean.setTranslatedName(getString((R.string.health_data)));
                menuHomeBean.setIconImg(R.drawable.home_icon_heart_rate_2);
                menuHomeBean.setHintname(getString((R.string.ios_string_299)));
                menuHomeBean.setId(2);
                hashMap.put(getString(R.string.health_data), menuHomeBean);
            }
        }
    }

    /**
     * A grid with 20 dp gaps in both directions. Items arrive later from updateDeviceConfig, and
     * setListener adds click handling.
     */
    private void initFunctionAdapter() {
        homeFunctionAdapter = new HomeFunctionAdapter();
        binding.rvFunction.setAdapter(homeFunctionAdapter);
        int space = ConvertUtils.dp2px(20);
        CustomGridDividerItemDecoration dividerItemDecoration = new CustomGridDividerItemDecoration(space, space);
        binding.rvFunction.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Views are inflated without a parent so they can be attached later. Only the bottom menu
     * layout is attached now; the TWS battery view waits for updateDeviceConfig.
     */
    private void initBatteryView() {
        //初始化状态布局
        view_battery_tws = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws_new, null);
        //新home的底部
        layout_home_bottom_new = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_bottom_new, null);
        //list全部的显示
        layout_home_list_new = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_bottom_new, null);
        binding.flBottom.addView(layout_home_bottom_new);
    }

    /**
     * 新UI的底部列表
     */
    private void setListenerBottom() {
        // Both collections are created here, so anything that uses hashMap or menuHomeBeanList
        // must run after this method.
        menuHomeBeanList = new ArrayList<>();
        hashMap = new LinkedHashMap();

        // Runs before the fixed entries are added. Insertion order does not matter, because
        // updateListSort orders by id.
        updateUI(true);

        RecyclerView homeListBootomView = layout_home_bottom_new.findViewById(R.id.home_list_bootom_view);
        // Two decorations stack: a transparent 20 dp divider and an item offset of half of 15 dp
        // in whole pixels. At density 3 that is 45 / 2 = 22 px.
        CommonDecoration itemDecoration = new CommonDecoration(getContext(), 1, getResources().getColor(R.color.color_text_transparent), ValueUtil.dp2px(requireActivity(), 20));
        homeListBootomView.addItemDecoration(itemDecoration);
        homeListBootomView.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 15) / 2));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        homeListBootomView.setLayoutManager(gridLayoutManager);
        iconHomeListAdapter = new HomeListViewAdapter();
        homeListBootomView.setAdapter(iconHomeListAdapter);
        binding.homeListHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeListHorizontalAdapter = new HomeListHorizontalAdapter();
        binding.homeListHorizontal.setAdapter(homeListHorizontalAdapter);
        // Horizontal items are handled entirely by ClickMenuUtils, which also receives whether the
        // user is a tourist.
        homeListHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MenuBean menuBean = (MenuBean) adapter.getData().get(position);
                ClickMenuUtils.clickMenu(requireContext(), menuBean,JLearbudsHomeNewFragment.this, viewModel.isTourist());
            }
        });

        iconHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Dispatch compares the entry's translated name with the same string resources
                // used to build the entries. A name that matches none of them does nothing.
                MenuHomeBean menuHomeBean = (MenuHomeBean) adapter.getData().get(position);
                if (menuHomeBean.getTranslatedName().equals(getString(R.string.text_equalizer))) {
                    // EQ and search return early without a connected device. The key and settings
                    // helpers run the same check themselves.
                    if (viewModel.getConnectedDevice() == null) {
                        return;
                    }
                    ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
                } else if (menuHomeBean.getTranslatedName().equals(getString(R.string.text_keyset))) {
                    tryStartIntentKeySetting();
                } else if (menuHomeBean.getTranslatedName().equals(getString(R.string.text_search_earphone))) {
                    if (viewModel.getConnectedDevice() == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("key_search_device_addr", viewModel.getConnectedDevice().getAddress());
                    bundle.putString("key_main_device_url", searchMainImgUrl);
                    bundle.putString("key_search_device_url", searchImgUrl);
                    ContentActivity.startContentActivity(requireActivity(), SearchDeviceFragment.class.getCanonicalName(), bundle);
                } else if (menuHomeBean.getTranslatedName().equals(getString(R.string.tab_earbuds_setting))) {
                    tryStartIntentOtherSetting();
                }
                else if (menuHomeBean.getTranslatedName().equals(getString(R.string.health_data))) {
                    //跳转到心率数据界面
                    AllDeviceConfigBean allDeviceConfigBean=viewModel.connectedDeviceConfigMLD.getValue();
                    // The health flags come only from a new-style configuration. Each key is put
                    // only when its field exists, so with older configurations the health screen
                    // finds the keys absent.
                    DeviceConfigBeanNew configBeanNew = allDeviceConfigBean == null ? null : allDeviceConfigBean.getDeviceConfigBeanNew();
                    Bundle bundle = new Bundle();
                    if (configBeanNew != null && configBeanNew.getShowOxy() != null)
                        bundle.putInt("key_show_oxy", configBeanNew.getShowOxy().getShow());
                    if (configBeanNew != null && configBeanNew.getShowHrv() != null)
                        bundle.putInt("key_show_hrv", configBeanNew.getShowHrv().getShow());
                    if (configBeanNew != null && configBeanNew.getShowSport() != null)
                        bundle.putInt("key_show_sport", configBeanNew.getShowSport().getShow());
                    startContainerActivity(HealthDataFragment.class.getCanonicalName(), bundle);
                } else if (menuHomeBean.getTranslatedName().equals(getString(R.string.tab_translation))) {
                    // Tourists get the login prompt instead of the translation screen. For others,
                    // the jump happens only if the app-level translation function is registered.
                    if(viewModel.isTourist()) {
                        showTouristLoginDialog();
                    }else {
                        if (DhfApp.mAiTranslateFunction != null)
                            DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                    }
                }

            }
        });

        // Fixed entries with ids 3 to 6. Translation (1) and health (2) come from updateUI and the
        // configuration, so after sorting they appear before these. The EQ hint is the name of the
        // cached EQ mode.
        MenuHomeBean menuHomeBean = new MenuHomeBean();
        menuHomeBean.setTranslatedName(getString((R.string.text_equalizer)));
        menuHomeBean.setIconImg(R.drawable.home_icon_equalizer_2);
        menuHomeBean.setHintname(getModeName(EqCacheUtil.getCurrentCacheEqInfo().getMode()));
        menuHomeBean.setId(3);
        hashMap.put(menuHomeBean.getTranslatedName(), menuHomeBean);

        MenuHomeBean menuKeyBean = new MenuHomeBean();
        menuKeyBean.setTranslatedName(getString(R.string.text_keyset));
        menuKeyBean.setIconImg(R.drawable.home_icon_key_2);
        menuKeyBean.setHintname(getString((R.string.eq_user)));
        menuKeyBean.setId(4);
        hashMap.put(menuKeyBean.getTranslatedName(), menuKeyBean);

        MenuHomeBean menuPosBean = new MenuHomeBean();
        menuPosBean.setTranslatedName(getString((R.string.text_search_earphone)));
        menuPosBean.setIconImg(R.drawable.home_icon_find_headphones_2);
        menuPosBean.setHintname(getString((R.string.device_online)));
        menuPosBean.setId(5);
        hashMap.put(menuPosBean.getTranslatedName(), menuPosBean);

        MenuHomeBean menuSettingsBean = new MenuHomeBean();
        menuSettingsBean.setTranslatedName(getString((R.string.tab_earbuds_setting)));
        menuSettingsBean.setIconImg(R.drawable.home_icon_settings_2);
        menuSettingsBean.setHintname(getString(R.string.more));
        menuSettingsBean.setId(6);
        hashMap.put(menuSettingsBean.getTranslatedName(), menuSettingsBean);
        updateListSort();
    }

    /**
     * Uses getContext(), so it must only be called while the fragment is attached.
     */
    public String getModeName(int mode) {
        // mode indexes eq_mode_list directly, so it must be a valid index into that array.
        return getContext().getResources().getStringArray(R.array.eq_mode_list)[mode];
    }

    private void setListener() {
        // Tapping the big product image opens the stored device's history record. A missing
        // device, address or database record makes the tap do nothing.
        binding.ivBigLogo.setOnClickListener(v -> {
            if (viewModel.getConnectedDevice() == null) return;
            String address = viewModel.getConnectedDevice().getAddress();
            if (StringUtils.isEmpty(address)) return;
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
            if (null == commonDevice) return;
            HistoryDevice device = new HistoryDevice(commonDevice);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record", device);
            ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
        });
        // Cases follow the HomeFunctionBean types 1 to 4 from defaultFunctionList. Settings opens
        // with request code 6537, which onActivityResult answers by refreshing ADV info. Nothing
        // opens without a connected device.
        homeFunctionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (viewModel.getConnectedDevice() == null) return;
            Bundle bundle = new Bundle();
            HomeFunctionBean bean = (HomeFunctionBean) homeFunctionAdapter.getData().get(position);
            switch (bean.getType()) {
                case 1://EQ
                    ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
                    break;
                case 2://按键设置
                    bundle.putString("key_main_device_url", infoImgUrl);
                    ContentActivity.startContentActivity(requireActivity(), AppleFragment.class.getCanonicalName(), bundle);
                    break;
                case 3://寻找耳机/耳机控制
                    bundle.putString("key_search_device_addr", viewModel.getConnectedDevice().getAddress());
                    bundle.putString("key_main_device_url", searchMainImgUrl);
                    bundle.putString("key_search_device_url", searchImgUrl);
                    ContentActivity.startContentActivity(requireActivity(), SearchDeviceFragment.class.getCanonicalName(), bundle);
                    break;
                case 4://设置
                    ContentActivity.startContentActivityForResult(this, OtherSettingNewFragment.class.getCanonicalName(), 6537);
                    break;
            }
        });
        // The three noise buttons only send modes 0, 1 and 2 to the view model. The selection
        // shown follows later from currentVoiceModeMLD, not from the tap.
        binding.ivAncOff.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(0);
        });
        binding.ivAncOn.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(1);
        });
        binding.ivAncTrans.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(2);
        });

        binding.ivEarbudsUpdateHint.setOnClickListener((v) -> {
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
        });
    }

    /**
     * The listener is added here and removed in onDestroy.
     */
    private void initOnTwsEventListener() {
        RCSPController.getInstance().addOnTwsEventListener(onTwsEventListener);
    }

    /**
     * 请求设备信息
     */
    private void initDeviceInfo() {
        // The parent is cast to EarphoneHomeFragment, so this fragment must be hosted by one. A
        // null parent is allowed and only skips the parent updates in the callback.
        EarphoneHomeFragment earphoneHomeFragment = ((EarphoneHomeFragment) getParentFragment());
        // A stored record must exist for the argument address, or the next line throws. Its saved
        // pid and vid load a picture right away, before the device confirms the current values.
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        getProductPic(viewModel.getConnectedDevice(), commonDevice.getPid(), commonDevice.getVid());   //根据设备，pid,vid获取url
        // On success this fills pid and vid and starts the lookups that depend on them. On failure
        // it clears the picture state and shows the default image.
        RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse message) {
                pid = message.getPid();
                // vid comes from the response's uid field.
                vid = message.getUid();
                viewModel.getDeviceSettingFile(pid, vid);
                if(!device.getAddress().isEmpty()) {
                    CacheUtil.setDeviceAddress(device.getAddress());
                }
                // Saves the device with type 2. A missing reported name falls back to the "not
                // acquired" string.
                DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(device.getAddress(), 2,
                        message.getDeviceName() == null ? BaseApplication.getInstance().getString(R.string.not_acquired) : message.getDeviceName(), pid, vid));

                customTitle(pid, vid);
                //双弹-已连接设备标题显示
                if (earphoneHomeFragment != null && viewModel.getDeviceInfo(device) != null) {
                    earphoneHomeFragment.requestBanner(pid, vid);
                    // The version name loses its "V_" or "v_" marker, for example "V_1.0.5"
                    // becomes "1.0.5". replace removes every occurrence, not only a leading one.
                    earphoneHomeFragment.bindDevice(pid, vid,
                            viewModel.getDeviceInfo(device).getEdrAddr(),
                            viewModel.getDeviceInfo(device).getVersionName().replace("V_", "").replace("v_",""));
                }
                //获取设备颜色配置
                viewModel.getBindColor(device.getAddress(), pid, vid);


                // Parsers are set up only if not already initialised. onDestroy clears the
                // common-earbud part again.
                enableParses();
                /**
                 * 查询耳机是否在OTA
                 */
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

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        viewModel.getAppMenuList();
    }

    /**
     * Only onDeviceBroadcast adds behaviour. The other overrides just call super.
     */
    OnTwsEventListener onTwsEventListener = new OnTwsEventListener() {
        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
            super.onDeviceBroadcast(device, msg);
            if (!device.getAddress().equals(address)) {
                return;
            }
            // Merges the new left and right levels into the current ADV info, or into a new one if
            // none exists yet. Fields from the settings reply are therefore kept, and posting the
            // result triggers updateDeviceSettings through the observer.
            int leftBattery = msg.getLeftDeviceQuantity();
            int rightBattery = msg.getRightDeviceQuantity();
            refreshBatterTime = System.currentTimeMillis();
            ADVInfoResponse advInfoResponse = viewModel.deviceADVInfoMLD.getValue();
            if (advInfoResponse == null) {
                advInfoResponse = new ADVInfoResponse();
            }
            advInfoResponse.setLeftDeviceQuantity(leftBattery);
            advInfoResponse.setRightDeviceQuantity(rightBattery);
            if (device != null) {
                advInfoResponse.setDeviceName(device.getName());
            }
            // postValue may be called from any thread. Observers then receive the value on the
            // main thread.
            viewModel.deviceADVInfoMLD.postValue(advInfoResponse);
        }

        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int type, ADVInfoResponse response) {
            super.onDeviceSettingsInfo(device, type, response);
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

    private void enableParses() {
        if (!CustomCmdParsesHelper.getInstance().isInit()) {
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
    }

    private void unEnableParses() {
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
    }

    /**
     * A null device shows the default image and skips the lookup. Both outcomes first let the
     * parent show its connected dialog: one fixed pid/vid pair gets a separate dialog, and all
     * others get the standard earbud dialog with induction text, EDR address and current ADV info.
     * Success then updates the image, URLs and caches; failure resets the picture.
     */
    private void getProductPic(BluetoothDevice connectedDevice, int pid, int vid) {
        if (connectedDevice == null) {
            updateImageView(getContext(), binding.ivBigLogo, null);
            return;
        }
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        ProductPicHelper.getInstance().getProductPic(connectedDevice.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean devicePicBean) {
                if (earphoneHomeFragment != null) {
                    if(pid==8&&vid==53){
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
                        if (usingDevice != null) {
                            // Missing induction text or EDR address is sent as an empty string.
                            earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(devicePicBean.getInduction()) ? "" : devicePicBean.getInduction(), viewModel.getDeviceInfo(usingDevice) == null || TextUtils.isEmpty(viewModel.getDeviceInfo(usingDevice).getEdrAddr()) ? "" : viewModel.getDeviceInfo(usingDevice).getEdrAddr(), ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS, viewModel.deviceADVInfoMLD.getValue());
                        }
                    }
                }
                // The value posted here is the newly loaded picture info.
                viewModel.getConnectedDevicePicInfo().postValue(devicePicBean);
                // Qualified with the class name because the callback parameter has the same name
                // as the field.
                JLearbudsHomeNewFragment.this.devicePicBean = devicePicBean;
                updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(devicePicBean.getMain()) ? null : devicePicBean.getMain());
                updateBatteryImageView();
                // Empty picture fields become "", so stored URLs and bundles never hold null.
                // searchMainImgUrl and infoImgUrl are both taken from the info field.
                searchImgUrl = StringUtils.isEmpty(devicePicBean.getLarge()) ? "" : devicePicBean.getLarge();
                mainImgUrl = StringUtils.isEmpty(devicePicBean.getMain()) ? "" : devicePicBean.getMain();
                searchMainImgUrl = StringUtils.isEmpty(devicePicBean.getInfo()) ? "" : devicePicBean.getInfo();
                infoImgUrl = StringUtils.isEmpty(devicePicBean.getInfo()) ? "" : devicePicBean.getInfo();
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                // Copied into a final local so the background thread can use it.
                final String imgUrl = searchImgUrl;
                // The download runs off the main thread. It starts only when a URL exists and no
                // bitmap is cached for it yet. The image is scaled to a 50 dp square, which is 150
                // px at density 3.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl) && CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                        try (InputStream inputStream = new URL(imgUrl).openConnection().getInputStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (null != bitmap) {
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
            public void onFailed(int code, String message) {
                if (earphoneHomeFragment != null) {
                    if(pid==8&&vid==53){
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    }else {
                        if (viewModel.getDeviceInfo(connectedDevice) != null) {
                            earphoneHomeFragment.showConnectedDialog("", viewModel.getDeviceInfo(connectedDevice).getEdrAddr(), ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS, viewModel.deviceADVInfoMLD.getValue());
                        }
                    }
                }
                // Sets the fragment field, because onFailed has no parameter with this name.
                devicePicBean = null;
                updateImageView(getContext(), binding.ivBigLogo, null);
                updateBatteryImageView();
            }
        });
    }

    private void updateBatteryImageView() {
    }

    /**
     * Skips the update when there is no parent or no ADV info. Otherwise it forwards the levels to
     * the parent's connected dialog.
     */
    private void updateConnectDialogBattery(ADVInfoResponse advInfoResponse) {
        EarphoneHomeFragment earphoneHomeFragment = ((EarphoneHomeFragment) getParentFragment());
        if (earphoneHomeFragment == null || advInfoResponse == null) return;
        earphoneHomeFragment.updateConnectDialogBattery(ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS, advInfoResponse);
    }

    private void updateDeviceSettings(ADVInfoResponse response) {
        if (response != null) {
            binding.setVersions(viewModel.getDeviceFirmwareVersions(requireActivity()));
            updateConnectDialogBattery(response);
            String name = BTRcspHelper.getUsingDeviceNameByDb();
            // Name order: database name first, then the name the device reports, then an empty
            // string.
            name = name==null?response.getDeviceName():name;
            binding.tvDeviceName.setText(name == null ? "" : name);
            DeviceBatteryInfo deviceBatteryInfo = new DeviceBatteryInfo();
            // A level of 0 shows "--" instead of "0%". A level of 85 shows "85%".
            String left = response.getLeftDeviceQuantity() == 0 ? "--" : response.getLeftDeviceQuantity() + "%";
            String right = response.getRightDeviceQuantity() == 0 ? "--" : response.getRightDeviceQuantity() + "%";
            // Only device type 2 fills the TWS view and gives deviceBatteryInfo a type. For types
            // 1 and 3 the post and the widget update below depend on the info's default type.
            if (currentDeviceType == 2) {
                ((TextView) view_battery_tws.findViewById(R.id.tv_battery_left_value)).setText(left);
                ((TextView) view_battery_tws.findViewById(R.id.tv_battery_right_value)).setText(right);
                EllipseProgressBar leftProgress = view_battery_tws.findViewById(R.id.progress_left);
                // A maximum of 100 lets the reported percentage be used as the progress directly.
                leftProgress.setMax(100);
                leftProgress.setProgress(response.getLeftDeviceQuantity());
                EllipseProgressBar rightProgress = view_battery_tws.findViewById(R.id.progress_right);
                rightProgress.setMax(100);
                rightProgress.setProgress(response.getRightDeviceQuantity());
                deviceBatteryInfo.setType(2);
                deviceBatteryInfo.setLeftBattery(response.getLeftDeviceQuantity());
                deviceBatteryInfo.setRightBattery(response.getRightDeviceQuantity());
            }
            BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
            // Passes both levels and the device in use to the pairing helper. Confirming its
            // dialog disconnects the device.
            BTRcspHelper.earPairing(this, response.getLeftDeviceQuantity(), response.getRightDeviceQuantity(), usingDevice, new OneClickDialog.OnClickListenerImpl() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    BTRcspHelper.disconnte();
                }
            });
            if (deviceBatteryInfo.getType() > 0) {
                viewModel.getConnectEarbudsBatteryInfo().postValue(deviceBatteryInfo);
                EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());//更新电池电量widget
            }

            // Re-applies the noise controls from the view model's cached mode list, so the panel
            // follows the latest configuration.
            List<VoiceMode> modeMsg = viewModel.getNoiseModeMsg();
            if (modeMsg != null) {
                updateNoiseCtrlUI(modeMsg);
            }
        }
    }

    /**
     * Needs a connected device, an address and a stored record. If ADV info is not loaded yet, it
     * is fetched first and the screen opens only on success. A failure shows a toast with the code
     * and message.
     */
    private void tryStartIntentKeySetting() {
        if (viewModel.getConnectedDevice() == null) return;
        String address = viewModel.getConnectedDevice().getAddress();
        if (StringUtils.isEmpty(address)) return;
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        if (null == commonDevice) return;
        HistoryDevice device = new HistoryDevice(commonDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", device);
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse advInfoResponse) {
                    ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
                }

                @Override
                public void onFailed(int code, String message) {
                    ToastUtils.showShort(code + " " + message);
                }
            });
        } else {
            ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Same ADV info gate as the key setting, but without the database lookup. Code 6537 makes
     * onActivityResult refresh ADV info when the settings screen returns.
     */
    private void tryStartIntentOtherSetting() {
        if (viewModel.getConnectedDevice() == null) return;
        if (viewModel.deviceADVInfoMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(viewModel.getConnectedDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse advInfoResponse) {
                    ContentActivity.startContentActivityForResult(JLearbudsHomeNewFragment.this, OtherSettingNewFragment.class.getCanonicalName(), 6537);
                }

                @Override
                public void onFailed(int code, String message) {
                    ToastUtils.showShort(code + " " + message);
                }
            });
        } else {
            ContentActivity.startContentActivityForResult(this, OtherSettingNewFragment.class.getCanonicalName(), 6537);
        }
    }

    /**
     * 更新设备配置
     */
    private void updateDeviceConfig(AllDeviceConfigBean bean) {
        // Every function flag starts at -1, so a function stays hidden unless the configuration
        // sets it to 1. battery starts at 1, so the battery area shows unless the configuration
        // says otherwise.
        int eq = -1;
        int keyCustom = -1;
        int location = -1;
        int battery = 1;
        int electric = -1;
        int showHeart = -1;

        // Without configuration the screen falls back to all four default functions, the TWS
        // battery view and device type 2. hashMap entries are left as they are.
        if (bean == null) {
            viewModel.getDeviceInfo();
            currentDeviceType = 2;
            binding.flBattery.removeAllViews();
            binding.flBattery.addView(view_battery_tws);
            functionList.clear();
            functionList.addAll(defaultFunctionList);
            homeFunctionAdapter.setNewInstance(functionList);
        } else {
            // Three configuration shapes: new-style with nested show and value objects, type 3
            // with plain electric and location fields, and the old one with plain fields. Type 3
            // never sets showHeart, so it stays -1 and the health entry is removed below.
            if (bean.isNewConfigBean()) {
                if (bean.getDeviceConfigBeanNew() != null) {
                    DeviceConfigBeanNew deviceConfigBean = bean.getDeviceConfigBeanNew();

                    if (deviceConfigBean.getElectric() != null) {
                        // Only a show value of exactly 1 keeps the battery area visible.
                        battery = deviceConfigBean.getElectric().getShow() == 1 ? 1 : 0;
                        electric = deviceConfigBean.getElectric().getValue();
                    }
                    if (deviceConfigBean.getEq() != null) {
                        eq = deviceConfigBean.getEq().getShow();
                    }

                    if (deviceConfigBean.getKeyCustom() != null) {
                        keyCustom = deviceConfigBean.getKeyCustom().getShow();
                    }

                    if (deviceConfigBean.getLocation() != null) {
                        location = deviceConfigBean.getLocation().getShow();
                    }

                    if(bean.getDeviceConfigBeanNew().getShowHeart()!=null){
                        showHeart = bean.getDeviceConfigBeanNew().getShowHeart().getShow();
                    }
                }

            } else {
                if (bean.isConfigBean3()) {
                    DeviceConfigBean3 deviceConfigBean3 = bean.getDeviceConfigBean3();

                    electric = deviceConfigBean3.getElectric();

                    if (deviceConfigBean3.getEq() != null) {
                        eq = deviceConfigBean3.getEq().getShow();
                    }

                    if (deviceConfigBean3.getKeyCustom() != null) {
                        keyCustom = deviceConfigBean3.getKeyCustom().getShow();
                    }
                    location = deviceConfigBean3.getLocation();
                    //心率 没有在文件里面
                } else {
                    if (bean.getDeviceConfigBean() != null) {
                        DeviceConfigBean deviceConfigBean = bean.getDeviceConfigBean();

                        electric = deviceConfigBean.getElectric();
                        if (deviceConfigBean.getEq() != null) {
                            eq = deviceConfigBean.getEq().getShow();
                        }

                        if (deviceConfigBean.getKeyCustom() != null) {
                            keyCustom = deviceConfigBean.getKeyCustom().getShow();
                        }
                        location = deviceConfigBean.getLocation();
                        showHeart = bean.getDeviceConfigBean().getShowHeart();
                    }

                }
            }


            // Electric 2 swaps in the TWS battery view. Values 1 and 3 only record the type and
            // keep whatever flBattery already holds.
            if (battery == 1) {
                binding.flBattery.setVisibility(View.VISIBLE);
                if (electric == 1) {
                    currentDeviceType = 1;
                } else if (electric == 2) {
                    currentDeviceType = 2;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws);
                } else if (electric == 3) {
                    currentDeviceType = 3;
                }
            } else {
                binding.flBattery.setVisibility(View.GONE);
            }

            // The grid and the menu follow the same flags. A flag of 1 adds the grid entry; any
            // other value removes the matching menu entry, so a new-style show of 2 hides it too.
            functionList.clear();

            if (showHeart != 1) {
                hashMap.remove(getString(R.string.health_data));
            } else {
                //显示心率数据入口
                MenuHomeBean menuHomeBean = new MenuHomeBean();
                menuHomeBean.setId(2);
                menuHomeBean.setTranslatedName(getString((R.string.health_data)));
                menuHomeBean.setIconImg(R.drawable.home_icon_heart_rate_2);
                menuHomeBean.setHintname(getString((R.string.ios_string_299)));
                hashMap.put(getString(R.string.health_data), menuHomeBean);
            }

            if (eq == 1) {
                functionList.add(defaultFunctionList.get(0));
            } else {
                hashMap.remove(getString(R.string.text_equalizer));
            }
            if (keyCustom == 1) {
                functionList.add(defaultFunctionList.get(1));
            } else {
                hashMap.remove(getString(R.string.text_keyset));
            }
            if (location == 1) {
                functionList.add(defaultFunctionList.get(2));
            } else {
                hashMap.remove(getString(R.string.text_search_earphone));
            }
            // Settings is added unconditionally, so the grid holds at least one item in this
            // branch.
            functionList.add(defaultFunctionList.get(3));
            homeFunctionAdapter.setList(functionList);
        }
        updateListSort();
        viewModel.updateDeviceADVInfo();
        updateBatteryImageView();
    }

    /**
     * menuhomebean 按照id排序
     */
    private void updateListSort() {
        // Copies the map's values and sorts them by ascending id. Entries with ids 6, 3 and 2 show
        // as 2, 3, 6. Subtraction works as the comparator for the small ids used here, 1 to 6.
        menuHomeBeanList.clear();
        for (Map.Entry<String, MenuHomeBean> entry : hashMap.entrySet()) {
            menuHomeBeanList.add(entry.getValue());
        }
        Collections.sort(menuHomeBeanList, new Comparator<MenuHomeBean>() {
            @Override
            public int compare(MenuHomeBean o1, MenuHomeBean o2) {
                return o1.getId() - o2.getId();
            }
        });
        iconHomeListAdapter.setList(menuHomeBeanList);
    }

    /**
     * 降噪模式列表
     */
    private void updateNoiseCtrlUI(List<VoiceMode> modeList) {
        // A config ANC value of 0 hides the panel. Any other value, including -1 when the field is
        // absent, shows it. Without configuration the visibility is not touched.
        boolean hasMode = modeList != null && !modeList.isEmpty();
        viewModel.isSupportAnc();
        int showAnc = -1;
        if (viewModel.connectedDeviceConfigMLD.getValue() != null) {
            AllDeviceConfigBean bean = viewModel.connectedDeviceConfigMLD.getValue();
            if (bean.isNewConfigBean()) {
                if (bean.getDeviceConfigBeanNew() != null && bean.getDeviceConfigBeanNew().getAnc() != null) {
                    showAnc = bean.getDeviceConfigBeanNew().getAnc().getShow();
                }
            } else {
                if (bean.getDeviceConfigBean() != null) {
                    showAnc = bean.getDeviceConfigBean().getAnc();
                }
            }
            if (showAnc == 0) {
                binding.clAnc.setVisibility(View.GONE);
            } else {
                binding.clAnc.setVisibility(View.VISIBLE);
            }
        }

        // Mode items are rebuilt only for a non-empty list. An empty or null list keeps the
        // previous items.
        if (hasMode) {
            mModeItemList = convertItemList(modeList);
            VoiceMode currentVoiceMode = viewModel.getCurrentVoiceMode();
            // -1 stands for no current mode. It matches no item, so nothing is posted.
            int currentMode = -1;
            if (null != currentVoiceMode) {
                currentMode = currentVoiceMode.getMode();
            }
            updateVoiceUI(mModeItemList, currentMode);
        }
    }

    /**
     * Ignored while the fragment is not attached. Marks the selection within the list built by the
     * last updateNoiseCtrlUI.
     */
    private void updateCurrentVoiceMode(VoiceMode mode) {
        if (isDetached() || !isAdded()) return;
        if (mode == null) return;
        int currentMode = mode.getMode();
        updateVoiceUI(mModeItemList, currentMode);
    }

    /**
     * Posts the mode number of the item equal to currentMode, for modes 0, 1 and 2 only. A current
     * mode outside the list posts nothing.
     */
    private void updateVoiceUI(List<VoiceModeItem> modeItemList, int currentMode) {
        if (modeItemList == null) return;

        for (int i = 0; i < modeItemList.size(); i++) {
            VoiceModeItem modeItem = modeItemList.get(i);
            boolean isSelected = (modeItem.getMode() == currentMode);
            switch (modeItem.getMode()) {
                case 0:
                    if (isSelected) {
                        viewModel.ancModeMLD.postValue(0);
                    }
                    break;
                case 1:
                    if (isSelected) {
                        viewModel.ancModeMLD.postValue(1);
                    }

                    break;
                case 2:
                    if (isSelected) {
                        viewModel.ancModeMLD.postValue(2);
                    }
                    break;
            }
        }
    }

    private List<VoiceModeItem> convertItemList(List<VoiceMode> modeList) {
        List<VoiceModeItem> modeItemList = new ArrayList<>();
        for (VoiceMode mode : modeList) {
            // Invalid modes are dropped, so the output can be shorter than the input.
            if (!VoiceMode.isValidMode(mode.getMode())) {
                continue;
            }
            VoiceModeItem item = new VoiceModeItem();
            item.setMode(mode.getMode());
            item.setName(VoiceModeItem.getVoiceModeName(requireContext(), mode.getMode()));
            item.setResource(VoiceModeItem.getVoiceModeResource(mode.getMode(), false));
            modeItemList.add(item);
        }
        return modeItemList;
    }

    /**
     * Does nothing once the fragment is detached or not added. Only the big logo has a default
     * drawable; other views get 0, which clears their image for an empty URL. The GIF path is
     * chosen by suffix alone, so "x.gif?v=1" loads as a bitmap.
     */
    private void updateImageView(Context context, ImageView imageView, String url) {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (imageView == null) {
            return;
        }
        int defaultRes = 0;
        if (imageView.getId() == R.id.iv_big_logo) {
            defaultRes = R.drawable.home_image_headphones_default;
        }
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            if (url.endsWith(".gif")) {
                       Glide.with(context)
                               .asGif()
                               .load(url)
                               .centerInside()
                               .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                               .error(defaultRes)
                               .priority(Priority.IMMEDIATE)
                               .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(defaultRes)
                        .priority(Priority.IMMEDIATE)
                        .into(imageView);
            }
        }
    }

    /**
     * Applies a custom logo and centre title for one fixed pid with either of two vids. The logo
     * is set only if the app-level base function is registered.
     */
    private void customTitle(int pid, int vid) {
        if (0x0a == pid && (0x38 == vid || 0x39 == vid)) {
            if(DhfApp.mBaseFunction!=null)
                DhfApp.mBaseFunction.setHomeLogo(getActivity(), R.drawable.mine_icon_logo);
            viewModel.getDeviceCenterTitleMLD().postValue("ACME");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6537 matches the code used to open the settings screen, and 6538 is accepted too. The
        // view-model null check covers results that arrive before it exists.
        if ((requestCode == 6537 || requestCode == 6538) && viewModel != null) {
            viewModel.updateDeviceADVInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
