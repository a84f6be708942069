/*
 * Drives the home screen for a device made of a headset and a storehouse unit. The screen shows
 * battery bars, ANC mode buttons, a product image and a grid of feature menus, all rebuilt from
 * the current connection state. initData builds the views, reads the connected device's info and
 * attaches click listeners, in that order. initViewObservable subscribes to view-model LiveData
 * and bus events, and most of these end in updateUiData and updateImageView. getProductPic fills
 * image URL fields that the image view and the find-device screen read later. A private Handler
 * runs the music flow: switch to the storehouse, show a waiting dialog, then open music management
 * or give up after five seconds.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.component.ui.CommonDecoration;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.MenuHomeBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.AutoStartUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HomeListHorizontalAdapter;
import dhf.lib.home.adapter.HomeListViewAdapter;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.databinding.FragmentD12HomeNewBinding;
import dhf.lib.home.databinding.LayoutAncModelNewBinding;
import dhf.lib.home.databinding.LayoutBatteryAllNewBinding;
import dhf.lib.home.dialog.SwitchDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.ui.CommonDecorationNew;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.ClickMenuUtils;
import dhf.lib.home.utils.EqCacheUtil;
import dhf.lib.home.utils.MyAnimationUtils;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D12HomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class D12HomeNewFragment extends MyBaseFragment<FragmentD12HomeNewBinding, D12HomeViewModel>{
    
    /**
     * Holds the last non-null settings response passed to updateDeviceSettings; this class writes
     * it but never reads it back.
     */
    public ADVInfoResponse advInfoResponseHead ;
    /**
     * 当前连接正在使用的设备的背景图
     */
    private String searchImgUrl = "";
    /**
     * 首页主图Url
     */
    private String mainImgUrl = "";
    /**
     * 首页没有耳机主图
     */
    private String earNotConnectedImgUrl = "";
    /**
     * Filled from the picture response's info field and passed, with searchImgUrl, to the
     * find-device screen and to CacheUtil; it stays an empty string until a picture fetch
     * succeeds.
     */
    private String searchMainImgUrl = "";
    /**
     * Set from the same info field as searchMainImgUrl, so after a successful fetch both hold the
     * same value.
     */
    private String infoImgUrl = "";
    /**
     * Last successful picture response; onFailed resets it to null but leaves the URL fields as
     * they were.
     */
    private DevicePicBean devicePicBean;
    /**
     * Parent fragment, cast in initDeviceInfo; it stays null when this fragment has no parent
     * fragment.
     */
    EarphoneHomeFragment earphoneHomeFragment;

    /**
     * Binding of the included battery layout, assigned in initView; updateUiData writes the three
     * progress bars and their visibility through it.
     */
    private LayoutBatteryAllNewBinding allConnectedBinding;
    /**
     * Binding of the included ANC layout, assigned in initView; setListenerBottom attaches the
     * three mode buttons through it, so initView must run first.
     */
    private LayoutAncModelNewBinding ancModelBinding;
    /**
     * Built once in initView and shared by ivConnectAnim and ivD12StorehouseConnect; each use
     * checks it for null first.
     */
    private Animation rotateAnimation;
    /**
     * Created on first show and set back to null on dismiss, so the next show builds a fresh
     * dialog.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Built on first need; its own onDismiss listener and dismissSwitchDialog both clear it, so a
     * later showSwitchDialog builds a new one.
     */
    private SwitchDialog mSwitchDialog;

    /**
     * Created on the first music tap in tryStartIntentMusic; startIntentMusic checks it for null,
     * so no music page opens automatically before that tap.
     */
    public EventHandler mEventHandler;
    /**
     * Menu entries keyed by their translated name; updateUiData puts or removes each key on every
     * call, so entries persist between calls until their condition fails. Insertion order does not
     * matter because the list is sorted by id afterwards.
     */
    LinkedHashMap<String, MenuHomeBean> hashMap;

    /**
     * One list reused across updates; it is cleared, refilled from hashMap and handed to the grid
     * adapter each time.
     */
    List<MenuHomeBean> menuHomeBeanList;

    private HomeListViewAdapter iconHomeListAdapter;
    private HomeListHorizontalAdapter homeListHorizontalAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_d12_home_new;
    }

    @Override
    public int initVariableId() {
        return BR.d12HomeViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the view model is asked to switch the active device back
        // to the headset, passing 50; other callers pass 0 or 100.
        viewModel.switchToHeadsetEdrDevice(50);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Removing the device sends the user back to the empty screen, but only when RCSP reports
        // no connected devices at all.
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), aBoolean -> backToNoneDeviceFragment());

        // Observed with the fragment itself as owner, unlike the other observers here, which use
        // the view lifecycle owner.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                backToNoneDeviceFragment();
            }
        });
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                backToNoneDeviceFragment();
            }
        });

        // Runs on the UI thread because the dialog touches views. Only a wrapper status of 10
        // opens the switch dialog for that device; other statuses are ignored.
        viewModel.mBoundDataMLD.observe(getViewLifecycleOwner(), rcspBleDeviceWrapper -> {
            requireActivity().runOnUiThread(() -> {
                if (rcspBleDeviceWrapper.getStatus() == 10) {
                    showSwitchDialog(rcspBleDeviceWrapper.getDevice());
                }
            });
        });

        // The card state changes which menus appear: the local-music entry needs a card online and
        // a connected storehouse.
        MusicPresenter.getInstance().getDeviceOnLineMLD().observe(getViewLifecycleOwner(), online -> {
            viewModel.setSdCardIsOnline(online);//更新是否可以显示卡内音频
            updateUiData();//更新连接设备的界面配置
        });

        // A new device snapshot refreshes menus and the product image, then asks the view model
        // for its delayed sync.
        viewModel.d12DeviceMLD.observe(getViewLifecycleOwner(), d12Device -> {
            updateUiData();//更新连接设备的配置
            updateImageView(getContext(), viewModel.getD12Device());//更新界面图片

            viewModel.sycPostDelayed();

        });

        viewModel.switchConnectedDeviceMLD.observe(getViewLifecycleOwner(), usingDevice -> {
            updateUiData();//更新连接设备的配置
            // If the newly active device is the storehouse and a music tap is pending, this
            // continues the music flow.
            startIntentMusic(usingDevice);
        });

        viewModel.dataNotificationMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);

        //断开以后刷新Dialog和页面、动画、菜单区域
        viewModel.deviceDisconnectMLD.observe(getViewLifecycleOwner(), connectEarbuds -> {

            binding.ivConnectAnim.setVisibility(View.GONE);
            binding.ivConnectAnim.clearAnimation();
            dismissWaitingDialog();

            updateUiData();//更新连接设备的配置

            updateImageView(getContext(), viewModel.getD12Device());

            switch (connectEarbuds) {
                // Code 0 disconnects the remaining device and posts TYPE_NONE_DEVICE so the parent
                // can show its empty state.
                case 0://关闭页面
                    KLog.d("连接设备", "关闭页面");
                    viewModel.disConnectAnotherDevice();
                    viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
                    break;
                // Code 1 resets the storehouse connect button and reapplies the last settings
                // response; code 2 does the same refresh and offers the switch dialog for the
                // headset.
                case 1://仓断开
                    KLog.d("连接设备", "仓断开");
                    controlConnectAnim(false);
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    break;
                case 2://耳机断开
                    KLog.d("连接设备", "耳机断开");
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    showSwitchDialog(viewModel.getD12Device().getHeadsetEdrDevice());
                    break;
                // Code 5 only updates the enable state of an open switch dialog; code 6 restarts
                // the spinner, and only while the storehouse-only area is on screen.
                case 5:
                    refreshSwitchDialog();
                    break;
                case 6:
                    if (rotateAnimation != null && !(binding.rlOnlyStorehouse.getVisibility() == View.GONE)) {
                        binding.ivConnectAnim.setVisibility(View.VISIBLE);
                        binding.ivConnectAnim.startAnimation(rotateAnimation);
                    }
                    break;
                default:
                    break;
            }

        });

        // With several colours supported, an unbound colour opens the colour picker, while a bound
        // colour is cached under the device MAC and the picture is refetched. Without colour
        // support, the picture is fetched only when both pid and vid are positive.
        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), bindColorBean -> {

            if (bindColorBean != null && bindColorBean.isManyColorsSetting()) { //支持选择颜色类型 跳转到选择图片
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + bindColorBean.toString());
                if (TextUtils.isEmpty(bindColorBean.getDeviceBindColor())) { //未绑定颜色
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    CacheUtil.setDeviceColor(bindColorBean.getMac(), bindColorBean.getDeviceBindColor());
                    getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
                }
            } else {
                if (viewModel.getD12Device().getPid() > 0 && viewModel.getD12Device().getVid() > 0) {
                    getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
                }
            }
        });

        // Only a bind triggered from the phone refetches the product picture; other sync events
        // are ignored here.
        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), eventBean -> {
            if (eventBean.isBind()) { //手机触发绑定
                if (viewModel.getD12Device() != null) {
                    getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
                }
            }
        });

        RcspEventHandleTask.commAncModeMLD.observe(getViewLifecycleOwner(), ancMode -> {
            // The ANC layout starts at mode 0 from initView and follows each mode pushed by the
            // RCSP event task.
            ancModelBinding.setAncModel(ancMode);
        });

        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), deviceConfig -> {
            updateUiData();
        });

        // Both OTA hints are only ever switched on here; a failed or null event leaves the current
        // flag unchanged.
        viewModel.getQueryChargingOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            if (event.isSuccess()) {
                binding.setShowChargingOta(true);
            }
        });
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            if (event.isSuccess()) {
                binding.setShowEarbudsOta(true);
            }
        });

        // The horizontal strip shows whatever menu list the view model loads; a null list keeps
        // the previous items.
        viewModel.menuBeanMDL.observe(getViewLifecycleOwner(), new Observer<List<MenuBean>>() {
            @Override
            public void onChanged(List<MenuBean> list) {
                if (list == null) return;
                homeListHorizontalAdapter.setList(list);
            }
        });
    }

    /**
     * Mode is used directly as an index into eq_mode_list, so it must fall within that array; an
     * index beyond it throws.
     */
    public String getModeName(int mode) {
        return getContext().getResources().getStringArray(R.array.eq_mode_list)[mode];
    }


    /**
     * Kept as a field so the same instance can be removed and reposted, leaving at most one
     * pending auto-dismiss.
     */
    private final Runnable autoDismissSwitchDialog = this::dismissSwitchDialog;

    /**
     * Fires ten seconds after a connect attempt starts; it checks attachment first, because it can
     * run after the fragment has left its activity.
     */
    private final Runnable connectTimeOutRunnable = () -> {
        if (!isDetached() && isAdded()) {
            controlConnectAnim(false);
        }
    };

    @Override
    public void onDestroyView() {
        // The dialog is closed and shared D12Manager data reset while the view still exists,
        // before the base class tears it down.
        dismissWaitingDialog();
        D12Manager.getInstance().resetData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the view model and clears the singleton parsers and rollback manager, so the
        // next home screen starts without earlier device state.
        super.onDestroy();
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters here: initView creates the bindings, map and adapters that
        // initDeviceInfo's picture callbacks and setListenerBottom's listeners use.
        viewModel.initUpgradeModel(requireActivity());//更新新版本类
        initView();
        initDeviceInfo();
        setListenerBottom();
    }

    private void initView() {

        binding.setContext(requireContext());
        allConnectedBinding = binding.layoutD12AllConnected;
        allConnectedBinding.setD12HomeViewModel(viewModel);

        ancModelBinding = binding.layoutAncModel;
        // Mode 0 is shown until the RCSP event task reports the real mode.
        ancModelBinding.setAncModel(0);

        rotateAnimation = MyAnimationUtils.bulidRotateAnimation(getContext());
        binding.ivEarbudsUpdateHint.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
        });
        // The storehouse hint opens the same upgrade screen as the earbuds hint, but adds
        // "Compartment" = "OTA" to its arguments.
        binding.ivStorehouseUpdateHint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Compartment", "OTA");
            ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(), bundle);
        });

        // These must exist before the updateUiData call at the end of initView, which fills them.
        menuHomeBeanList = new ArrayList<>();
        hashMap = new LinkedHashMap<>();

        binding.homeListHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeListHorizontalAdapter = new HomeListHorizontalAdapter();
        binding.homeListHorizontal.setAdapter(homeListHorizontalAdapter);
        // Horizontal items are handled by ClickMenuUtils, which gets the tourist flag so it can
        // treat guests differently.
        homeListHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MenuBean menuBean = (MenuBean)adapter.getData().get(position);
                Context context = requireContext();
                ClickMenuUtils.clickMenu(context, menuBean, D12HomeNewFragment.this, viewModel.isTourist());
            }
        });

        // The horizontal strip is shown only when the app switch reports hasTrans.
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
            binding.homeListHorizontal.setVisibility(View.VISIBLE);
        } else {
            binding.homeListHorizontal.setVisibility(View.GONE);
        }

        // Two decorations: a transparent 20dp vertical gap, plus CommonDecorationNew with half of
        // 15dp. With integer division, at density 3 that is 45 px / 2 = 22 px.
        binding.homeListBootomView.addItemDecoration(new CommonDecoration(getContext(), RecyclerView.VERTICAL,
                getResources().getColor(R.color.color_text_transparent), ValueUtil.dp2px(requireActivity(), 20)));
        binding.homeListBootomView.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 15) / 2));
        binding.homeListBootomView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        iconHomeListAdapter = new HomeListViewAdapter();
        binding.homeListBootomView.setAdapter(iconHomeListAdapter);

        iconHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Items are matched by comparing their translated name with the same string
                // resources updateUiData used to build them, so any new menu entry needs a
                // matching branch here.
                MenuHomeBean menu = (MenuHomeBean)adapter.getData().get(position);

                if (menu.getTranslatedName().equals(getString(R.string.text_equalizer))) {
                    // Equalizer needs a connected headset, and the active device is forced to the
                    // headset, passing 0, before the EQ screen opens.
                    if (!D12Manager.getInstance().getD12Device().isHeadsetConnected()) return; //没有耳机连接上
                    viewModel.switchToHeadsetEdrDevice(0);//强制切换到耳机
                    ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());

                } else if (menu.getTranslatedName().equals(getString(R.string.text_keyset))) {
                    tryStartIntentKeySetting();
                } else if (menu.getTranslatedName().equals(getString(R.string.text_search_earphone))) {
                    // Find-device needs a connected device; it receives the URLs from
                    // getProductPic, which are empty strings until a fetch succeeds.
                    if (viewModel.getConnectedDevice() == null) return;
                    viewModel.intentFindDevice(requireActivity(), SearchDeviceFragment.class.getCanonicalName(),
                            searchMainImgUrl, searchImgUrl);

                } else if (menu.getTranslatedName().equals(getString(R.string.tab_earbuds_setting))) {
                    tryStartIntentOtherSetting();

                } else if (menu.getTranslatedName().equals(getString(R.string.heart_rate))) {
                    startContainerActivity(HeartRateFragment.class.getCanonicalName());

                } else if (menu.getTranslatedName().equals(getString(R.string.tab_translation))) {

                    // Guests get the login dialog; otherwise translation opens only when the app
                    // has registered a translate function.
                    if (viewModel.isTourist()) {
                        showTouristLoginDialog();
                    } else {
                        if (DhfApp.mAiTranslateFunction == null) {
                            return;
                        }
                        DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                    }

                } else if (menu.getTranslatedName().equals(getString(R.string.d12_screen_protection_setting))) {
                    // The screen settings item does nothing unless the storehouse is connected.
                    if (!D12Manager.getInstance().getD12Device().isStorehouseConnected())
                        return;

                    ContentActivity.startContentActivity(requireActivity(), CompartmentSettingNewFragment.class.getCanonicalName());

                } else if (menu.getTranslatedName().equals(getString(R.string.d12_local_music))) {
                    tryStartIntentMusic();
                }

            }
        });

        // Builds the first menu grid from whatever device state exists now; observers rebuild it
        // later.
        updateUiData();
    }

    private void setListenerBottom() {

        //进入连接历史
        binding.ivD12Earbuds.setOnClickListener(v -> {
            intentHistoryRecord();
        });

        binding.ivOnlyStorehouse.setOnClickListener(v -> {
            intentHistoryRecord();
        });

        // Long press starts the spinner and connects the other device; returning true consumes the
        // press so the click listener does not also open the history.
        binding.ivOnlyStorehouse.setOnLongClickListener(v -> {
            if (rotateAnimation != null) {
                binding.ivConnectAnim.setVisibility(View.VISIBLE);
                binding.ivConnectAnim.startAnimation(rotateAnimation);
            }
            viewModel.connectAnotherDevice();

            return true;
        });

        // The connect button shows the spinner through controlConnectAnim, which also arms the
        // ten-second timeout that resets it.
        binding.tvD12StorehouseConnect.setOnClickListener(v -> {
            controlConnectAnim(true);
            viewModel.connectAnotherDevice();
        });

        binding.ivMusicManagement.setOnClickListener(v -> tryStartIntentMusic());
        binding.btnIvMusic.setOnClickListener(v -> tryStartIntentMusic());
        // These three buttons open the same compartment settings screen, each only while the
        // storehouse is connected.
        binding.btnIvCompart.setOnClickListener(v -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected())
                return;

            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingNewFragment.class.getCanonicalName());
        });

        binding.btnBox.setOnClickListener(v -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected())
                return;

            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingNewFragment.class.getCanonicalName());

        });
        binding.btnBoxCommer.setOnClickListener(v -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected())
                return;

            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingNewFragment.class.getCanonicalName());
        });

        // The buttons send modes 1 (on), 0 (off) and 2 (transparency); the layout's displayed mode
        // changes only when the RCSP event task reports it back.
        ancModelBinding.ivAncOn.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(1);
        });

        ancModelBinding.ivAncOff.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(0);
        });

        ancModelBinding.ivAncTrans.setOnClickListener(v -> {
            viewModel.setCurrentVoiceMode(2);
        });


        binding.tvDeviceName.setOnClickListener(v -> {
            intentHistoryRecord();
        });
    }

    private void backToNoneDeviceFragment() {
        // Stays on this screen while any RCSP device is still connected; only an empty list posts
        // TYPE_NONE_DEVICE.
        if (RCSPController.getInstance().getConnectedDeviceList().size() == 0) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    //进入连接历史
    private void intentHistoryRecord() {
        // Returns silently when there is no active device, no connect address, or no saved
        // database row for that address.
        if (viewModel.getUsingDevice() == null) return;
        String address = D12Manager.getInstance().getD12Device().getConnectAddress();
        if (StringUtils.isEmpty(address)) {
            return;
        }
        CommonDevice entity = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        if (entity == null) {
            return;
        }
        // The database entity is wrapped in a serializable HistoryDevice so it can travel in the
        // Bundle.
        HistoryDevice historyDevice = new HistoryDevice(entity);

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
    }

    private void initDeviceInfo() {
        // Cast to EarphoneHomeFragment; banner and binding requests below are skipped when there
        // is no parent.
        earphoneHomeFragment = (EarphoneHomeFragment)getParentFragment();
        int pid = D12Manager.getInstance().getD12Device().getPid();
        int vid = D12Manager.getInstance().getD12Device().getVid();

        if (viewModel.getD12Device() == null) return;
        // The storehouse MAC is taken first and overwritten by the headset MAC when a headset is
        // present, so with both connected the headset MAC is used; with neither it stays empty.
        String mac = "";
        if (viewModel.getD12Device().isStorehouseConnected()) {
            mac = viewModel.getD12Device().getStorehouseMacAddress();
            viewModel.syncStorehouse();//同步仓数据
        }
        //读取配置文件
        viewModel.getDeviceSettingFile();

        if (viewModel.getD12Device().isHeadsetConnected()) {

            mac = viewModel.getD12Device().getHeadsetEdrMacAddress();

            if (viewModel.getD12Device().isStorehouseConnected()) {
                // With both parts connected, the active device is switched to the headset, passing
                // 100; with only the headset, the earbuds sync is scheduled instead, also with
                // 100.
                viewModel.switchToHeadsetEdrDevice(100);
            } else {//仅耳机
                viewModel.postDelayedToSyncEarbuds(100);
            }
        }

        KLog.d("产品颜色", "当前连接-" + pid + "_" + vid + "_" + mac + "_" + CacheUtil.getDeviceColor(mac));
        getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
        viewModel.getBindColor(mac, pid, vid);
        customTitle(pid, vid);

        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();

        // Storehouse as active device gives "storehouse"; otherwise the version name loses a "V_"
        // or "v_" prefix, e.g. "V_1.2.3" becomes "1.2.3"; with no device info it is a single
        // space.
        String version = D12Manager.getInstance().getD12Device().isStorehouseDevice(usingDevice) ? "storehouse" : viewModel.getDeviceInfo(usingDevice) != null ? viewModel.getDeviceInfo(usingDevice).getVersionName().replace("V_", "").replace("v_", "") : " ";

        if (earphoneHomeFragment != null) {

            // Banner and device binding run only when a MAC was found, so with nothing connected
            // the parent is not told.
            if (!TextUtils.isEmpty(mac)) {
                earphoneHomeFragment.requestBanner(pid, vid);
                earphoneHomeFragment.bindDevice(pid, vid, mac, version);
            }

        }
    }

    private void updateConnectDialogBattery(ADVInfoResponse advInfoResponse) {
        // A case reading of 0 is replaced with the view model's storehouse battery; this changes
        // the passed response object itself before it goes to the parent's dialog.
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment)getParentFragment();
        if (earphoneHomeFragment == null || advInfoResponse == null) {
            return;
        }
        if (advInfoResponse.getChargingBinQuantity() == 0) {
            advInfoResponse.setChargingBinQuantity(viewModel.getStorehouseBattery());
        }
        earphoneHomeFragment.updateConnectDialogBattery(viewModel.getDeviceStatus(), advInfoResponse);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Asks for the horizontal menu list; the result arrives through menuBeanMDL.
        viewModel.getAppMenuList();
    }

    private void getProductPic(int pid, int vid) {
        // Needs an active device, whose address is passed to the picture helper along with pid and
        // vid.
        if (viewModel.getUsingDevice() == null) return;
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment)getParentFragment();
        ProductPicHelper.getInstance().getProductPic(viewModel.getUsingDevice().getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean response) {
                if (earphoneHomeFragment != null) {
                    // This branch rereads pid and vid from the current device, while onFailed
                    // compares the values passed in. The pair 8/53 shows the dedicated dialog; any
                    // other pair shows the generic one.
                    if (viewModel.getD12Device().getPid() == 8 && viewModel.getD12Device().getVid() == 53) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice connectedDevice = RCSPController.getInstance().getUsingDevice();
                        if (connectedDevice != null) {
                            // A missing induction text or EDR address becomes an empty string; the
                            // dialog is skipped when there is no active device.
                            earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(response.getInduction()) ?
                                            "" : response.getInduction(),
                                    (viewModel.getDeviceInfo(connectedDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(connectedDevice).getEdrAddr()))
                                            ? viewModel.getDeviceInfo(connectedDevice).getEdrAddr() : "",
                                    viewModel.getDeviceStatus(),
                                    viewModel.dataNotificationMLD.getValue());
                        }
                    }
                }
                // Posts this response before it is assigned to the field on the following lines.
                viewModel.getConnectedDevicePicInfo().postValue(response);

                devicePicBean = response;
                // Each URL is normalised to an empty string when missing, so the isEmpty checks in
                // updateImageView and elsewhere cover both null and blank.
                searchImgUrl = (StringUtils.isEmpty(response.getLarge()) ?
                        "" : response.getLarge()); //当前连接正在使用中的设备的背景图;
                mainImgUrl = (StringUtils.isEmpty(response.getMain()) ?
                        "" : response.getMain());
                earNotConnectedImgUrl = (StringUtils.isEmpty(response.getEarNotConnected()) ?
                        "" : response.getEarNotConnected());
                searchMainImgUrl = (StringUtils.isEmpty(response.getInfo()) ?
                        "" : response.getInfo());
                infoImgUrl = (!StringUtils.isEmpty(response.getInfo()) ?
                        response.getInfo() : "");

                // Menus and image are redrawn with the new URLs before they are cached.
                updateUiData();
                updateImageView(getContext(), viewModel.getD12Device());

                //更新一些图片到缓存
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);

                // The background thread works on this local copy, so a later callback that changes
                // searchImgUrl does not change the URL this download uses.
                final String imgUrl = searchImgUrl;
                // Saves the URL, then downloads it only when no bitmap is cached yet, scales it to
                // a 50dp square (100×100 px at density 2) and caches it. A failed decode caches
                // null; an IOException is only logged.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                            try (InputStream inputStream = new URL(imgUrl).openConnection().getInputStream()) {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                if (bitmap != null) {//缩放为 50dp 的缓存图
                                    bitmap = Bitmap.createScaledBitmap(bitmap, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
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
                if (earphoneHomeFragment != null) {
                    if (pid == 8 && vid == 53) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice connectedDevice = RCSPController.getInstance().getUsingDevice();
                        if (connectedDevice != null && viewModel.getDeviceInfo(connectedDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(connectedDevice).getEdrAddr())) {
                            earphoneHomeFragment.showConnectedDialog("",
                                    viewModel.getDeviceInfo(connectedDevice).getEdrAddr(),
                                    viewModel.getDeviceStatus(),
                                    viewModel.dataNotificationMLD.getValue());
                        }
                    }
                }
                // After a failure the URL fields keep their previous values, so updateImageView
                // keeps showing the last image it had.
                devicePicBean = null;

                updateImageView(getContext(), viewModel.getD12Device());
            }
        });
    }

    /**
     * Requires the storehouse. The START message is queued, so it runs on the handler after this
     * method returns: it sets the pending flag, shows a waiting dialog that cannot be cancelled
     * (obj false) and checks the active device.
     */
    private void tryStartIntentMusic() {
        if (!D12Manager.getInstance().getD12Device().isStorehouseConnected())
            return;

        if (mEventHandler == null) {
            mEventHandler = new EventHandler();
        }
        mEventHandler.sendMessage(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_START, false));
        // Switches to the storehouse at once, passing 0L; if it is still not the active device
        // right after the call, the flow is cancelled five seconds later unless the switch
        // completes first.
        MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 0L);//切换到仓
        if (!BluetoothUtil.deviceEquals(RCSPController.getInstance().getUsingDevice(), D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
            mEventHandler.sendMessageDelayed(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_DELAY), 5000);
        }
    }

    /**
     * Requires a headset and switches to it, passing 0L. Without cached settings they are fetched
     * first and the key screen opens only on success; a failure shows the code and message.
     */
    private void tryStartIntentKeySetting() {
        if (!D12Manager.getInstance().getD12Device().isHeadsetConnected())
            return;

        viewModel.switchToHeadsetEdrDevice(0L);
        if (viewModel.dataNotificationMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse data) {
                    viewModel.intentKeySetting(requireActivity(), KeySettingFragment.class.getCanonicalName());
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtils.showShort(errCode + " " + errMsg);
                }
            });
        } else {
            viewModel.intentKeySetting(requireActivity(), KeySettingFragment.class.getCanonicalName());
        }

    }

    /**
     * Same gate and fetch as the key settings, but opens with request code 6537 so
     * onActivityResult refreshes the device info on return.
     */
    private void tryStartIntentOtherSetting() {
        if (!D12Manager.getInstance().getD12Device().isHeadsetConnected())
            return;

        viewModel.switchToHeadsetEdrDevice(0L);

        if (viewModel.dataNotificationMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse data) {
                    ContentActivity.startContentActivityForResult(D12HomeNewFragment.this,
                            OtherSettingNewFragment.class.getCanonicalName(), 6537);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtils.showShort(errCode + " " + errMsg);
                }
            });
        } else {
            ContentActivity.startContentActivityForResult(D12HomeNewFragment.this,
                    OtherSettingNewFragment.class.getCanonicalName(), 6537);
        }
    }

    private void startIntentMusic(BluetoothDevice usingDevice) {
        // Acts only when the given device is the storehouse and a music tap is pending. It asks
        // MusicPresenter to refresh the card state when no card is known, then posts EXECUTE one
        // second later, which checks the card again.
        if (BluetoothUtil.deviceEquals(usingDevice, D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
            if (mEventHandler != null && mEventHandler.isIntentToMusic()) {//是否需要读卡内歌曲，然后进入管理页面
                if (!MusicPresenter.getInstance().isSdCardExists()) {
                    MusicPresenter.getInstance().isOnLine();//更新卡状态
                }
                mEventHandler.sendMessageDelayed(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_EXECUTE), 1000);
            }
        }
    }


    /**
     * Each of the six menu ids is put or removed by its own condition. For example, a headset
     * alone with EQ, location and key support yields ids 3, 4, 5 and 6: equalizer, find, keys,
     * settings.
     */
    private void updateUiData() {
        if (viewModel.isShowLocalMusic(viewModel.connectedDeviceConfigMLD.getValue()) &&
                viewModel.isSdCardIsOnline() && viewModel.getD12Device().isStorehouseConnected()) {//卡内音频
            MenuHomeBean menuMusicBean = new MenuHomeBean();
            menuMusicBean.setId(1);
            menuMusicBean.setTranslatedName(getString(R.string.d12_local_music));
            menuMusicBean.setIconImg(R.drawable.home_icon_local_music_2);
            menuMusicBean.setHintname(getString(R.string.update_music_hint));
            hashMap.put(menuMusicBean.getTranslatedName(), menuMusicBean);
        } else {
            hashMap.remove(getString(R.string.d12_local_music));
        }

        // Screen protection depends only on a connected storehouse, with no config check.
        if (viewModel.getD12Device().isStorehouseConnected()) {//屏幕屏保
            MenuHomeBean menuScreenProtectionBean = new MenuHomeBean();
            menuScreenProtectionBean.setId(2);
            menuScreenProtectionBean.setTranslatedName(getString(R.string.d12_screen_protection_setting));
            menuScreenProtectionBean.setIconImg(R.drawable.home_icon_charging_bay_setting_2);
            menuScreenProtectionBean.setHintname(getString(R.string.tab_settings));
            hashMap.put(menuScreenProtectionBean.getTranslatedName(), menuScreenProtectionBean);
        } else {
            hashMap.remove(getString(R.string.d12_screen_protection_setting));
        }

        if (viewModel.isShowEQ(viewModel.connectedDeviceConfigMLD.getValue()) && viewModel.getD12Device().isHeadsetConnected()) {//EQ 设置 有耳机才显示

            MenuHomeBean menuEqBean = new MenuHomeBean();
            menuEqBean.setId(3);
            menuEqBean.setTranslatedName(getString(R.string.text_equalizer));
            menuEqBean.setIconImg(R.drawable.home_icon_equalizer_2);
            // The hint shows the name of the cached EQ mode, looked up through getModeName.
            menuEqBean.setHintname(getModeName(EqCacheUtil.getCurrentCacheEqInfo().getMode()));
            hashMap.put(menuEqBean.getTranslatedName(), menuEqBean);
        } else {
            hashMap.remove(getString(R.string.text_equalizer));
        }

        if (viewModel.isShowLocation(viewModel.connectedDeviceConfigMLD.getValue()) && viewModel.getD12Device().isHeadsetConnected()) {//位置 有耳机才显示

            MenuHomeBean menuPosBean = new MenuHomeBean();
            menuPosBean.setId(4);
            menuPosBean.setTranslatedName(getString(R.string.text_search_earphone));
            menuPosBean.setIconImg(R.drawable.home_icon_find_headphones_2);
            menuPosBean.setHintname(getString(R.string.device_online));
            hashMap.put(menuPosBean.getTranslatedName(), menuPosBean);
        } else {
            hashMap.remove(getString(R.string.text_search_earphone));
        }

        if (viewModel.isShowKeyCustom(viewModel.connectedDeviceConfigMLD.getValue()) && viewModel.getD12Device().isHeadsetConnected()) {//按键 有耳机才显示

            MenuHomeBean menuKeyBean = new MenuHomeBean();
            menuKeyBean.setId(5);
            menuKeyBean.setTranslatedName(getString(R.string.text_keyset));
            menuKeyBean.setIconImg(R.drawable.home_icon_key_2);
            menuKeyBean.setHintname(getString(R.string.eq_user));
            hashMap.put(menuKeyBean.getTranslatedName(), menuKeyBean);
        } else {
            hashMap.remove(getString(R.string.text_keyset));
        }

        if (viewModel.getD12Device().isHeadsetConnected()) {//操作设置
            MenuHomeBean menuSettingsBean = new MenuHomeBean();
            menuSettingsBean.setId(6);
            menuSettingsBean.setTranslatedName(getString(R.string.tab_earbuds_setting));
            menuSettingsBean.setIconImg(R.drawable.home_icon_settings_2);
            menuSettingsBean.setHintname(getString(R.string.more));
            hashMap.put(menuSettingsBean.getTranslatedName(), menuSettingsBean);
        } else {
            hashMap.remove(getString(R.string.tab_earbuds_setting));
        }

        // Rebinding both the view model and the device makes data-bound views re-read the current
        // state.
        binding.setD12HomeViewModel(viewModel);
        binding.setMD12Device(viewModel.getD12Device());

        allConnectedBinding.setD12HomeViewModel(viewModel);
        allConnectedBinding.progressLeft.setProgress(viewModel.getEarbudsBatteryLeft());
        allConnectedBinding.progressRight.setProgress(viewModel.getEarbudsBatteryRight());
        allConnectedBinding.progressStorehouse.setProgress(viewModel.getStorehouseBattery());

        // The three cases set visibility of the battery bars; if none holds, the bars keep their
        // previous visibility.
        if (viewModel.getD12Device().onlyStorehouse()) {//只有仓 显示仓
            allConnectedBinding.left.setVisibility(View.GONE);
            allConnectedBinding.right.setVisibility(View.GONE);
            allConnectedBinding.storehouse.setVisibility(View.VISIBLE);
        }

        if (viewModel.getD12Device().onlyHeadset()) {//只有耳机 显示左右
            allConnectedBinding.left.setVisibility(View.VISIBLE);
            allConnectedBinding.right.setVisibility(View.VISIBLE);
            allConnectedBinding.storehouse.setVisibility(View.GONE);
        }

        if (viewModel.getD12Device().allConnected()) {//全连接 显示左右和仓
            allConnectedBinding.left.setVisibility(View.VISIBLE);
            allConnectedBinding.right.setVisibility(View.VISIBLE);
            allConnectedBinding.storehouse.setVisibility(View.VISIBLE);
        }

        //显示 anc
        ancModelBinding.getRoot().setVisibility(viewModel.getD12Device().isHeadsetConnected() && viewModel.isShowAnc() ? View.VISIBLE : View.GONE);


        menuHomeBeanList.clear();
        for (Map.Entry<String, MenuHomeBean> entry : hashMap.entrySet()) {
            menuHomeBeanList.add(entry.getValue());
        }

        // Sorting by id fixes the grid order regardless of map order; with ids 1 to 6 the
        // difference stays between -5 and 5.
        Collections.sort(menuHomeBeanList, new Comparator<MenuHomeBean>() {
            @Override
            public int compare(MenuHomeBean o1, MenuHomeBean o2) {
                return o1.getId() - o2.getId();
            }
        });

        iconHomeListAdapter.setList(menuHomeBeanList);
    }

    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        // Menus are rebuilt even for a null response; the battery, pairing and widget steps need a
        // response.
        updateUiData();
        if (advInfoResponse != null) {

            updateConnectDialogBattery(advInfoResponse);

            advInfoResponseHead = advInfoResponse;

            // Type 3 is posted with left and right from the response and the box level from the
            // view model.
            DeviceBatteryInfo batteryInfo = new DeviceBatteryInfo();
            batteryInfo.setType(3);
            batteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
            batteryInfo.setBoxBattery(viewModel.getStorehouseBattery());

            BluetoothDevice headset = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
            // Checks pairing from the left and right readings for the headset; confirming the
            // resulting dialog disconnects.
            BTRcspHelper.earPairing(this,
                    advInfoResponse.getLeftDeviceQuantity(),
                    advInfoResponse.getRightDeviceQuantity(),
                    headset,
                    new OneClickDialog.OnClickListenerImpl() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            BTRcspHelper.disconnte();
                        }
                    }
            );

            if (batteryInfo.getType() > 0) {
                viewModel.getConnectEarbudsBatteryInfo().postValue(batteryInfo);
                EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
            }
        }
    }

    private void updateImageView(Context context, D12Device d12Device) {
        // Returns when the fragment is not attached or there is no device snapshot, since Glide
        // and the bindings need a live view.
        if (isDetached() || !isAdded()) return;

        if (d12Device == null) return;

        ImageView imageView = binding.ivD12Earbuds;
        // A storehouse-only connection draws into the storehouse image instead of the earbuds
        // image.
        if (d12Device.onlyStorehouse()) {
            imageView = binding.ivOnlyStorehouse;
        }

        // With neither URL known, the image is cleared rather than left showing another device.
        if (StringUtils.isEmpty(mainImgUrl)
                && StringUtils.isEmpty(earNotConnectedImgUrl)) {
            imageView.setImageResource(0);
            return;
        }
        String url = null;
        // Storehouse only with a no-earbuds URL uses that URL; otherwise the main URL, if set.
        // E.g. storehouse only with an empty no-earbuds URL falls back to the main URL.
        if (viewModel.getD12Device().onlyStorehouse() && !StringUtils.isEmpty(earNotConnectedImgUrl)) {//只有仓时优先显示没有耳机主图
            url = earNotConnectedImgUrl;
        } else if (!StringUtils.isEmpty(mainImgUrl)) {
            url = mainImgUrl;
        }

        if (url == null) return;
        String imageUrl = url;
        // URLs ending in ".gif" load as animations, all others as bitmaps. Both keep the original
        // downloaded data in the disk cache and request immediate priority.
        if (imageUrl.endsWith(".gif")) {
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(0)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(0)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        }
    }

    private void customTitle(int pid, int vid) {
        // Only these pid and vid values change the home logo and post a fixed centre title; other
        // devices leave both unchanged.
        if (pid == 0x0A && (vid == 0x38 || vid == 0x39)) {
            if (DhfApp.mBaseFunction != null) {
                DhfApp.mBaseFunction.setHomeLogo(getActivity(), R.drawable.mine_icon_logo);
            }
            viewModel.getDeviceCenterTitleMLD().postValue("MEES");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returning from 6537 or 6538 refreshes the device's ADV info before the base class
        // handles the result.
        if (requestCode == 6537 || requestCode == 6538) {
            if (viewModel != null) {
                viewModel.updateDeviceADVInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Created on a click, so it runs on the main looper. It carries the pending-music flag between
     * the START, DELAY and EXECUTE messages.
     */
    private class EventHandler extends Handler {
        public static final int INTENT_TO_MUSIC_START = 700;
        public static final int INTENT_TO_MUSIC_EXECUTE = 701;
        public static final int INTENT_TO_MUSIC_DELAY = 704;
        public static final int SWITCH_TO_STOREHOUSE = 501;
        public static final int SWITCH_TO_HEADSET = 601;
        public static final int LOADING_DIALOG_DISMISS = 110;
        public static final int LOADING_DIALOG_SHOW = 111;
        private boolean isIntentToMusic;

        public boolean isIntentToMusic() {
            return isIntentToMusic;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOADING_DIALOG_DISMISS:
                    dismissWaitingDialog();
                    break;
                case LOADING_DIALOG_SHOW:
                    // A Boolean in obj sets whether the dialog can be cancelled; null means it
                    // can.
                    boolean cancelable = true;
                    if (msg.obj != null) {
                        cancelable = (boolean)msg.obj;
                    }
                    showWaitingDialog(cancelable);
                    break;
                case INTENT_TO_MUSIC_START:
                    // Marks a music tap as pending so startIntentMusic will post EXECUTE once the
                    // storehouse is active.
                    isIntentToMusic = true;
                    boolean isCancelable = true;
                    if (msg.obj != null) {
                        isCancelable = (boolean)msg.obj;
                    }
                    showWaitingDialog(isCancelable);
                    startIntentMusic(RCSPController.getInstance().getUsingDevice());
                    break;
                case INTENT_TO_MUSIC_DELAY:
                    // The five-second give-up clears the flag, so a later EXECUTE or device switch
                    // does nothing.
                    isIntentToMusic = false;
                    dismissWaitingDialog();
                    break;
                case INTENT_TO_MUSIC_EXECUTE:
                    // Runs only if still pending and clears the flag first, so one tap opens the
                    // music screen at most once; with no card a toast is shown instead.
                    if (isIntentToMusic) {
                        isIntentToMusic = false;
                        dismissWaitingDialog();
                        if (MusicPresenter.getInstance().isSdCardExists()) {
                            if (isAdded()) {
                                ContentActivity.startContentActivity(requireActivity(), MusicManagementFragment.class.getCanonicalName());
                            }
                        } else {
                            ToastUtils.showShort(R.string.no_sd_card_detected);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Connecting hides the button and spins the icon; the timeout is removed before posting so
     * repeated taps keep a single ten-second timer. Stopping cancels the timer and restores the
     * button.
     */
    private void controlConnectAnim(boolean isConnecting) {
        if (isConnecting) {//连接
            binding.tvD12StorehouseConnect.setVisibility(View.GONE);
            binding.ivD12StorehouseConnect.setVisibility(View.VISIBLE);
            if (rotateAnimation != null) {
                binding.ivD12StorehouseConnect.startAnimation(rotateAnimation);
            }
            HandlerHelper.removeCallbacks(connectTimeOutRunnable);
            HandlerHelper.postDelayed(connectTimeOutRunnable, 10 * 1000);
        } else {//断开
            HandlerHelper.removeCallbacks(connectTimeOutRunnable);
            binding.tvD12StorehouseConnect.setVisibility(View.VISIBLE);
            binding.ivD12StorehouseConnect.setVisibility(View.GONE);
            binding.ivD12StorehouseConnect.clearAnimation();
        }
    }

    /**
     * Always cancelable; the overload below takes the flag from the caller. Neither shows a second
     * copy while one is showing.
     */
    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
        }
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void showWaitingDialog(boolean isCancelable) {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
        }
        mWaitingDialog.setCancelable(isCancelable);
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * The reference is dropped even when the dialog was not showing, so the next show builds a new
     * dialog.
     */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * The dialog is built once with the first device passed; later calls reuse it until it is
     * dismissed. Its enable state follows headset connection, and its button connects the other
     * device and opens the system Bluetooth settings.
     */
    private void showSwitchDialog(BluetoothDevice device) {
        if (mSwitchDialog == null) {
            mSwitchDialog = new SwitchDialog.Builder()
                    .setConnectDevice(device)
                    .setEarbudsType(3)
                    .setListener(new SwitchDialog.SwitchDialogListener() {
                        @Override
                        public void onEnableStatus(boolean isEnable) {
                            if (viewModel.isHeadsetConnected()) {
                                mSwitchDialog.setEnable(true);
                            } else {
                                mSwitchDialog.setEnable(false);
                            }
                        }

                        @Override
                        public void onEnableClick() {
                            viewModel.connectAnotherDevice();
                            AutoStartUtil.jumpSystemActivity(getActivity(), Settings.ACTION_BLUETOOTH_SETTINGS);
                        }

                        @Override
                        public void onDismiss() {
                            mSwitchDialog = null;
                        }
                    })
                    .builder();
        }
        // Starts disabled each time; onEnableStatus or refreshSwitchDialog enables it once a
        // headset is connected.
        mSwitchDialog.setEnable(false);
        // Shown only when not already showing and the fragment is not hidden, with a further
        // detach and attach check.
        if (!mSwitchDialog.isShow() && ((!isDetached() || isAdded()) && !isHidden())) {
            mSwitchDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
        }
    }

    private void dismissSwitchDialog() {
        if (isDetached() || !isAdded()) return;
        if (mSwitchDialog != null) {
            if (mSwitchDialog.isShow()) {
                mSwitchDialog.dismiss();
            }
            mSwitchDialog = null;
        }
    }

    private void refreshSwitchDialog() {
        if (mSwitchDialog != null) {
            // When the headset connects, the dialog closes after two seconds; the earlier callback
            // is removed first so only one close is pending.
            mSwitchDialog.refreshEnable(viewModel.isHeadsetConnected());
            if (viewModel.isHeadsetConnected()) {
                HandlerHelper.removeCallbacks(autoDismissSwitchDialog);
                HandlerHelper.postDelayed(autoDismissSwitchDialog, 2 * 1000);
            }
        }
    }

}
