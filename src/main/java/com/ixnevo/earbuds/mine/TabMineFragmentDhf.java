/*
 * Builds the earbuds app's account tab. It shows a menu assembled from resource arrays and
 * filtered by feature switches, a user and membership header, cloud storage and member time bars,
 * a pop-up switch and an AI device binding card. initData builds the menu and wires the listeners,
 * initViewObservable subscribes to view-model LiveData and LiveDataBus channels, and each update
 * writes straight into the binding. The fields list, map, memberInfo and needBindDevice are shared
 * between the menu code, updateUserInfo and checkConnectAiDevice. An AudioDeviceCallback re-runs
 * the device check whenever audio outputs change, and it is unregistered in onDestroy.
 */
package com.ixnevo.earbuds.mine;

import android.app.ActivityManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentEarphoneMineDhfBinding;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.CheckAppVersionBean;
import dhf.lib.base.bean.ConnectAiDeviceBean;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.UserCloudInfoBean;
import dhf.lib.base.bean.UserCloudStorageBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.dialog.CustomDialog;
import dhf.lib.base.fragment.PermissionFragment;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.help.TransTimeHelper;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.DateUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.adapter.MineMenuAdapter;
import dhf.lib.common.bean.MineMenu;
import dhf.lib.common.dialog.PopSwitchDialog;
import dhf.lib.common.fragment.AboutFragment;
import dhf.lib.common.fragment.HelpAndFeedbackFragment;
import dhf.lib.common.fragment.LanguageSetFragment;
import dhf.lib.common.fragment.NotificationFragment;
import dhf.lib.common.fragment.OrderListFragment;
import dhf.lib.common.fragment.SettingFragment;
import dhf.lib.common.fragment.ToolsFragment;
import dhf.lib.common.fragment.UserInfoFragment;
import dhf.lib.common.fragment.VipMemberFragment;
import dhf.lib.common.utils.CheckAppVersionHelper;
import dhf.lib.common.viewModule.EarphoneMineViewModel;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.fragment.SearchDeviceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment on FragmentEarphoneMineDhfBinding with EarphoneMineViewModel; binding and viewModel are
 * not declared here, so they are inherited from MyBaseFragment.
 */
public class TabMineFragmentDhf extends MyBaseFragment<FragmentEarphoneMineDhfBinding, EarphoneMineViewModel> {
    /**
     * LiveDataBus channel name. Any Integer posted on it makes this tab check whether the
     * find-device entry must be inserted at the top of the menu; the posted value itself is
     * ignored.
     */
    public static final String FRESH_MINE_LOCATION_ITEM ="fresh_mine_location_item";

    public static TabMineFragmentDhf newInstance() {
        return new TabMineFragmentDhf();
    }

    /**
     * Position of the AI assistant entry in list. Only freshList assigns it, so it stays -1 until
     * freshList runs.
     */
    public int indexAi = -1;
    /**
     * Lookup from menu display name to list position, read by freshList. initMenuRv replaces it
     * with a new empty map each time it runs.
     */
    HashMap<String, Integer> map;

    /**
     * Runs on every return to the tab. It refetches user info and member time, then applies the
     * feature switches. Without vip the entrance is hidden here; with vip the server flag decides
     * later in updateVipEntrance. Without pops the message icon is hidden; with pops the switch
     * state is re-read from the cache first.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getUserInfo();
        TransTimeHelper.getInstance().findUserMemberTime();
        //获取会员入口开关
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
        viewModel.getMemberEntrySwitch();
        } else {
            binding.clVipEntrance.setVisibility(View.GONE);
        }
        //获取pop提示开关状态
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasPops()) {
            checkPopSwitch();
            binding.ivMessge.setVisibility(View.VISIBLE);
        } else {
            binding.ivMessge.setVisibility(View.GONE);
        }
    }

    /**
     * The connect-state label doubles as the action selector. Its current text, set by
     * checkConnectAiDevice, updateUserInfo or the unbind handler, decides whether a tap opens the
     * system Bluetooth settings, forwards to the unbind button or starts the AI device binding
     * flow. Tourists get the login dialog instead.
     */
    private void setAiDeviceClickListener() {
        binding.connectState.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // The label reads device_pair_intent when a bound device is cached but does not match
            // the device that BluetoothUtils reports.
            if (TextUtils.equals(binding.connectState.getText(), getString(R.string.device_pair_intent))) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            } else if (TextUtils.equals(binding.connectState.getText(), getString(R.string.ios_string_456))) {
                binding.connectBluetoothUnbind.performClick();
            } else if (TextUtils.equals(binding.connectState.getText(), getString(R.string.binding))) {
                if (DhfApp.mHomeFunction != null) {
                    DhfApp.mHomeFunction.skipAiDeviceConnect(requireContext(), null);
                }
            }
        });
        // After confirmation the cached AI device is cleared and the card reverts to its unbound
        // look. The label goes back to binding, so the next tap starts binding again. The MAC line
        // falls back to the member's EwmId when memberInfo is known.
        binding.connectBluetoothUnbind.setOnClickListener(v -> CustomDialog.showCustomDialog(requireContext(), getString(R.string.ios_string_458), null, null,
                null, null, new CustomDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        CacheUtil.setConnectAiDevice(null);
                        if (memberInfo != null) {
                            // Hidden only when isEnabled is 1 and an EwmId is present; every other
                            // combination keeps the label visible.
                            binding.connectState.setVisibility(memberInfo.getIsEnabled() == 1 && !TextUtils.isEmpty(memberInfo.getEwmId()) ? View.GONE : View.VISIBLE);
                            binding.connectBluetoothMac.setText(TextUtils.isEmpty(memberInfo.getEwmId()) ? getString(R.string.ios_string_449) : getString(R.string.ios_string_450) + ":" + memberInfo.getEwmId());
                        } else {
                            binding.connectBluetoothMac.setText(getString(R.string.ios_string_449));
                        }
                        binding.connectState.setText(getString(R.string.binding));
                        binding.connectBluetoothUnbind.setVisibility(View.GONE);
                        binding.connectBluetoothName.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Order matters here. initMenuRv creates list and mineMenuAdapter before setListener attaches
     * the item click listener to that adapter. Cloud storage is requested here only if a vip user
     * is already held in userInfoMLD. updateUserInfo also requests it when a vip user arrives
     * later.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.getUserInfo();
        initMenuRv();
        setListener();
        setAiDeviceClickListener();
        viewModel.getMyMsgNotification();
        viewModel.getUserConfig();
        if (viewModel.userInfoMLD.getValue()!=null&&viewModel.userInfoMLD.getValue().isVip()){
            viewModel.getUserUserCloudStorage();

        }
        viewModel.checkAppVersion(false, requireActivity());
        // The whole pop section follows the same hasPops switch that onResume uses for the message
        // icon.
        binding.popRel.setVisibility(!BaseApplication.getBaseInstance().getDhfSwitch().hasPops() ? View.GONE : View.VISIBLE);
        binding.ivTouristAvatar.setImageResource(R.drawable.mine_icon_avatar_default);
        // Registered last, after the views that checkConnectAiDevice writes to are bound.
        registerHeadsetPlugReceiver();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // observeForever is not tied to any lifecycle, so updateUserInfo can run while the
        // fragment is detached. That is why it checks isDetached and isAdded before touching
        // views.
        viewModel.userInfoMLD.observeForever(this::updateUserInfo);
        viewModel.UserCloudStorageBeanMLD.observe(getViewLifecycleOwner(), this::UserCloudStorageBean);

        viewModel.UserCloudInfoBeanMLD.observe(getViewLifecycleOwner(), this::UserCloudBean);

        viewModel.NotificationMLD.observe(getViewLifecycleOwner(), this::updateNotification);
        // Also observed forever; updateVipEntrance only toggles one view.
        viewModel.vipEntranceMLD.observeForever(this::updateVipEntrance);
        

        CheckAppVersionHelper.getInstance().getCheckAppVersionMLD().observe(getViewLifecycleOwner(), this::checkAppVersion);
        // The sticky observe delivers the last notification posted even before this view existed.
        // Type 0 appends the notification if it is not already present and lights the badge. Type
        // 5 refetches the whole list. Type 3 replaces the entry with the same id and recomputes
        // the badge. Any other type lights the badge unless the type is 2.
        LiveDataBus.get("NotificationDataMLD", NotificationBean.class).observeSticky(getViewLifecycleOwner(), new Observer<NotificationBean>() {
            @Override
            public void onChanged(NotificationBean data) {
                switch (data.getType()) {
                    case 0:
                        // contains relies on NotificationBean equality, so a repeated post of the
                        // same notification is not added twice.
                        if(viewModel.notificationBeanLiveData.getValue()!=null && !viewModel.notificationBeanLiveData.getValue().contains(data)) {
                            viewModel.notificationBeanLiveData.getValue().add(data);
                        }
                        // Inside case 0 the type is never 2, so this always passes true.
                        updateNotification(data.getType() != 2);
                        break;
                    case 5:
                        viewModel.getMyMsgNotification();
                        break;
                    case 3:
                        List<NotificationBean> notificationBeans = viewModel.notificationBeanLiveData.getValue();
                        // With no loaded list there is nothing to merge, and the badge keeps its
                        // current image.
                        if (notificationBeans == null || notificationBeans.size() == 0) {
                            return;
                        }
                        boolean newNotification = false;
                        // One pass both replaces the entry with the matching id and checks whether
                        // any entry has status 0. The replacement happens before the status check
                        // at the same index, so the new status is the one counted. For example,
                        // statuses [1, 0, 1] give true and [1, 1] give false.
                        for (int i = 0; i <= notificationBeans.size() - 1; i++) {
                            if (notificationBeans.get(i).getId().intValue() ==data.getId().intValue()) {
                                viewModel.notificationBeanLiveData.getValue().set(i, data);
                            }
                            if (notificationBeans.get(i).getMessageStatus().intValue() ==0) {
                                newNotification = true;
                            }
                        }
                        updateNotification(newNotification);
                        break;
                    default:
                        updateNotification(data.getType() != 2);
                        break;
                }
            }
        });
        // Both totals are divided by 60 and labelled with the minute string, using integer
        // division. For example, memberTotal 3600 and member 900 show 60, with bar max 60 and
        // progress (3600 - 900) / 60 = 45. The translation row is hidden when memberTimeTotal is
        // 0.
        TransTimeHelper.getInstance().userMemberTimeBeanMLD.observe(getViewLifecycleOwner(), it -> {
            
            // This observer follows the view lifecycle; the check also keeps it from touching
            // binding when the fragment is not valid.
            if (!isFragmentValid()) {
                return;
            }

            if (it != null) {
                binding.vipTime.setText((it.getMemberTotal()/60) + getString(R.string.string_minute));
                binding.transTime.setText((it.getMemberTimeTotal()/60) + getString(R.string.string_minute));
                binding.vipBar.setMax(it.getMemberTotal()/60);
                binding.vipBar.setProgress(( it.getMemberTotal()- it.getMember())/60);
                binding.transBar.setMax(it.getMemberTimeTotal()/60);
                binding.transBar.setProgress((it.getMemberTimeTotal() - it.getMemberTime())/60);
                binding.transTimeRel.setVisibility(it.getMemberTimeTotal() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Inserts the find-device entry at position 0 only when a device address is cached, the
        // menu already has entries and no entry carries the find icon. Repeated posts therefore
        // never duplicate it. initMenuRv applies the same address rule when it builds the list.
        LiveDataBus.get(FRESH_MINE_LOCATION_ITEM, Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (CacheUtil.getDeviceAddress().isEmpty()){
                    return;
                }
                if (list.isEmpty()){
                    return;
                }
                for (MineMenu mineMenu : list){
                    if (mineMenu.getResId()==R.drawable.member_icon_find){
                        return;
                    }
                }
                list.add(0, new MineMenu(R.drawable.member_icon_find, getString(R.string.mine_search), "", true,true));
                mineMenuAdapter.setList(list);
            }
        });
    }
    /**
     * Created once, on the first registerHeadsetPlugReceiver call, and reused on later calls;
     * onDestroy unregisters it.
     */
    AudioDeviceCallback audioDeviceCallback;
    AudioManager mAudioManager;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment. Audio device
     * callbacks are delivered through this handler.
     */
    Handler handler = new Handler();
    /**
     * Unregistration is tied to onDestroy, not to view destruction. mAudioManager is null only if
     * registerHeadsetPlugReceiver never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioManager != null) {
            mAudioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        }
    }
    /**
     * Any audio device that is added or removed re-runs checkConnectAiDevice, so the connect label
     * follows the reported Bluetooth device. A removal also posts TYPE_NONE_DEVICE to the
     * repository's connectEarbudsChip value.
     */
    private void registerHeadsetPlugReceiver() {
        mAudioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioDeviceCallback==null) {

             audioDeviceCallback = new AudioDeviceCallback() {
              
                @Override
                public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                    super.onAudioDevicesAdded(addedDevices);
                    checkConnectAiDevice();
                }

                @Override
                public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                    super.onAudioDevicesRemoved(removedDevices);
                    checkConnectAiDevice();
                    Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
                }
    
    
            };
        }
        mAudioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
    }
    /**
     * Shows menu entries according to server switches. Each entry is found through map by its
     * display name, then replaced in list, and the adapter list is reset afterwards so the
     * visibility change is drawn.
     */
    private void freshList(AppSwitchSettingsBean appSwitchSettingsBean) {
        KLog.d("appSwitchSettingsBean = " + JSON.toJSONString(appSwitchSettingsBean));
        String aiStr = getString(R.string.my_ai_assistant);
        String healthStr = getString(R.string.health_data);
        String findHeadset = getString(R.string.health_data);
        // && binds tighter than ||, so this is (aiSwitch non-null and true) or channel "dhf". A
        // null aiSwitch counts as off, but channel "dhf" still shows the AI entry.
        if (appSwitchSettingsBean.getAiSwitch() != null && appSwitchSettingsBean.getAiSwitch() || TextUtils.equals(DhfApp.channel, "dhf")) {
            indexAi = map.get(aiStr);
            MineMenu aiMenu = list.get(indexAi);
            aiMenu.setShowView(true);
            list.set(indexAi, aiMenu);
        }
        // The health entry is only touched for logged-in users. It is shown when heartSwitch is on
        // or the channel is "dhf".
        if (!viewModel.isTourist()) {
            int i = map.get(healthStr);
            MineMenu health = list.get(i);
            health.setShowView(appSwitchSettingsBean.isHeartSwitch() || TextUtils.equals(DhfApp.channel, "dhf"));
            list.set(i, health);
        }
        mineMenuAdapter.setList(list);
    }


    private MineMenuAdapter mineMenuAdapter;
    private List<MineMenu> list;

    /**
     * Pairs names and icons by index from two parallel resource arrays. It skips settings in
     * tourist mode, the widget guide without the widget switch, contact us without the about-us
     * switch, and my orders without the vip switch. All other names are added as visible entries.
     */
    private void initMenuRv() {
        map = new HashMap<>();
        // The layout's isTourist variable is read once from the cache while the menu is built.
        binding.setIsTourist(CacheUtil.getTouristModel());
        mineMenuAdapter = new MineMenuAdapter();
        binding.rvMenu.setAdapter(mineMenuAdapter);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        String[] menuName = getResources().getStringArray(R.array.tab_mine_list_names_dhf);
        TypedArray ta = getResources().obtainTypedArray(R.array.tab_mine_list_icons_dhf);
        list = new ArrayList<>();
        // The loop stops at the shorter array. For example, 10 names and 9 icons give at most 9
        // entries, and the tenth name is dropped.
        for (int i = 0; i < menuName.length&&i<ta.length(); i++) {
            if (menuName[i].equals(getString(R.string.mine_setting)) && viewModel.isTourist()) {
                // 游客模式不显示设置功能
                continue;
            }
            if (TextUtils.equals(menuName[i],getString(R.string.mine_widget))){//小部件指南
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasWidget()) {
                    list.add(new MineMenu(ta.getResourceId(i, 0), menuName[i], "", true, true));
                }
            } else if(TextUtils.equals(menuName[i],getString(R.string.contact_us))){//0.联系我们
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasAboutUs()) {
                    list.add(new MineMenu(ta.getResourceId(i, 0), menuName[i], "", true, true));
                }               
            } else if(TextUtils.equals(menuName[i],getString(R.string.my_order))){//1.我的订单
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
                    list.add(new MineMenu(ta.getResourceId(i, 0), menuName[i], "", true, true));
                }
            } else {
                list.add(new MineMenu(ta.getResourceId(i, 0), menuName[i], "", true, true));
            }
        }
        // The TypedArray is recycled only after every resource id has been read from it.
        ta.recycle();
        // A cached device address puts the find-device entry at the top. It is not recorded in
        // map.
        if (!CacheUtil.getDeviceAddress().isEmpty()){
            list.add(0, new MineMenu(R.drawable.member_icon_find, getString(R.string.mine_search), "", true, true));
        }
        mineMenuAdapter.setList(list);
    }

    /**
     * The server flag counts only when the vip feature switch is on; otherwise the entrance stays
     * hidden whatever the flag says.
     */
    private void updateVipEntrance(boolean isShowVipEntrance) {
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
        if (isShowVipEntrance) {
            binding.clVipEntrance.setVisibility(View.VISIBLE);
        } else {
            binding.clVipEntrance.setVisibility(View.GONE);
        }
        } else {
            binding.clVipEntrance.setVisibility(View.GONE); 
        }
    }
    /**
     * Sends the cloud storage switch state to the server, 1 for on and 0 for off. Turning it off
     * also calls pauseUpdate on OssServerPresenter.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            viewModel.setUserConfig(binding.spacePop.isChecked() ? 1 : 0);
            if (!binding.spacePop.isChecked()) {
                OssServerPresenter.getInstance().pauseUpdate();
            }
        }

    };

    private void setListener() {
        binding.spacePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing before re-posting debounces rapid taps. For example, taps at 0, 200 and
                // 300 ms send one update, at about 800 ms, with the state the switch has then.
                HandlerHelper.removeCallbacks(runnable);
                HandlerHelper.postDelayed(runnable, 500);
            }
        });
        // Leaving tourist mode clears the cached flag and switches the HTTP client's tourist
        // interceptor before the login screen is started.
        binding.tvTouristLogin.setOnClickListener(v -> {
            CacheUtil.putTouristModel(false);
            RetrofitClient.getInstance().changeTouristInterceptor();
            viewModel.touristLoginActivity();
        });
        // Items are dispatched by comparing the tapped entry's display name with localized
        // strings. Each branch's string must therefore equal the matching entry in
        // tab_mine_list_names_dhf, or the tap does nothing.
        mineMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = ((MineMenu) adapter.getItem(position)).getName();
            if (name.equals(getString(R.string.mine_setting))) {
                startContainerActivity(SettingFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.tab_translation))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                    return;
                }
                if(DhfApp.mAiTranslateFunction !=null) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                }
            } else if (name.equals(getString(R.string.mine_help))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                } else {
                    ContentActivity.startContentActivity(requireContext(), HelpAndFeedbackFragment.class.getCanonicalName());
                }
            } else if (name.equals(getString(R.string.mine_widget))) {
                StringBuilder url = new StringBuilder();
                url.append(DhfApp.widgetGuide);
                String lang = CacheUtil.getCurrentLanguage();
                // Thai gets TH. Any other non-empty language except Chinese gets US. Chinese or an
                // empty language adds no parameter. For example, lang "fr" opens
                // widgetGuide?language=US.
                if (!TextUtils.isEmpty(lang) && "th".equals(lang)) {
                    url.append("?language=" + "TH");
                } else if (!TextUtils.isEmpty(lang) && !"zh".equals(lang)) {
                    url.append("?language=" + "US");
                }
                WebFragment.start(requireContext(), getString(R.string.mine_widget), url.toString());
            } else if (name.equals(getString(R.string.mine_check_update))) {
                // On the honor channel this entry only shows the no-new-version toast and never
                // opens a market.
                if (Objects.equals(DhfApp.channel, "honor")) {
                    ToastUtils.showShort(R.string.not_have_new_version);
                } else {
                    CheckAppVersionHelper.getInstance().goToMarket(requireActivity(), DhfApp.channel);
                }
            } else if (name.equals(getString(R.string.mine_about))) {
                startContainerActivity(AboutFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.mine_language))) {
                ContentActivity.startContentActivity(requireContext(), LanguageSetFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.mine_search))) {
                // The search screen gets the cached device address and both cached image URLs
                // through these keys.
                Bundle bundle = new Bundle();
                bundle.putString("key_search_device_addr", CacheUtil.getDeviceAddress());
                bundle.putString("key_main_device_url", CacheUtil.getSearchMainImgUrl());
                bundle.putString("key_search_device_url", CacheUtil.getSearchImgUrl());
                ContentActivity.startContentActivity(requireContext(), SearchDeviceFragment.class.getCanonicalName(), bundle);
            } else if (name.equals(getString(R.string.my_order))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                } else {
                    startContainerActivity(OrderListFragment.class.getCanonicalName());
                }
            } else if (name.equals(getString(R.string.my_ai_assistant))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                    return;
                }
                if(DhfApp.mAiTranslateFunction !=null) {
                    DhfApp.mAiTranslateFunction.skipToAi(requireContext());
                }
            } else if (name.equals(getString(R.string.tab_tools))) {
                Bundle bundle = new Bundle();
                // Asks the tools screen to show its back button, since it is opened as a
                // standalone page here.
                bundle.putBoolean("RECORD_PAGE_SHOW_BACK", true);
                startContainerActivity(ToolsFragment.class.getCanonicalName(), bundle);
            } else if (name.equals(getString(R.string.contact_us))) {
                WebFragment.start(requireContext(), getString(R.string.contact_us), DhfApp.contactUsUrl);
            } else if (name.equals(getString(R.string.health_data))) {
                if (DhfApp.mHomeFunction != null) {
                    DhfApp.mHomeFunction.skipToHealthData(requireContext());
                }
            }
        });
        binding.clUserInfo.setOnClickListener(v -> startContainerActivity(UserInfoFragment.class.getCanonicalName()));

        binding.tvAccount.setOnClickListener(v -> copyAccount());
        binding.ivCopyUid.setOnClickListener(v -> copyAccount());

        binding.clVipEntrance.setOnClickListener(v ->
                ContentActivity.startContentActivity(requireContext(), VipMemberFragment.class.getCanonicalName()));
        binding.tvVipClick.setOnClickListener(v ->
                ContentActivity.startContentActivity(requireContext(), VipMemberFragment.class.getCanonicalName()));
        // Checking opens pop-ups at once. Unchecking changes nothing yet; it asks for a close
        // duration, which setPopCloseTime applies.
        binding.sbPop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setOpenPop();
            } else {
                showPopCloseTimeDialog();
            }
        });
        binding.clResetPop.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // Confirming resets the pop-up data on the server. On success it toasts and posts true
            // to resetPopMLD; on failure nothing is shown.
            TitleContentTwoButtonDialog mTitleContentTwoButtonDialog = new TitleContentTwoButtonDialog().
                    setTitleText(getString(R.string.pop_reset))
                    .setContentText(getString(R.string.text_reset_pop_tips))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {

                    })
                    .setOnRightButtonClickListener(() ->
                            ProductPicHelper.getInstance().resetPOp(new ProductPicHelper.HttpCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean success) {

                                    ToastUtils.showShort(getString(R.string.tip_clear_success));
                                    // postValue is used because the callback thread is not known
                                    // here.
                                    viewModel.getResetPopMLD().postValue(true);
                                }

                                @Override
                                public void onFailed(int code, String errorMsg) {

                                }
                            }));
            mTitleContentTwoButtonDialog.setCancelable(false);
            mTitleContentTwoButtonDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });
        binding.clPermissionSetting.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The permission screen receives the list built by the view model for the current
            // activity.
            bundle.putParcelableArrayList("PERMISSION_INFO_LIST", viewModel.getPermissions(requireActivity()));
            startContainerActivity(PermissionFragment.class.getCanonicalName(), bundle);
        });
        binding.ivMessge.setOnClickListener(v -> startContainerActivity(NotificationFragment.class.getCanonicalName()));
        // The permission settings row is hidden on the huawei channel.
        if (Objects.equals(DhfApp.channel, "huawei")) {
            binding.clPermissionSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Storage values are divided by 1000 and then by 60, so for example 7,200,000 shows 120
     * minutes. A used value under one minute gives progress 0. The space view is shown for
     * non-tourists here but never hidden by this method.
     */
    private void UserCloudStorageBean(UserCloudStorageBean it) {

        if (!CacheUtil.getTouristModel()) {
            binding.idSpaceView.setVisibility(View.VISIBLE);
        }
        binding.spaceSize.setText((it.getTotalStorage().intValue()/1000/60) + getString(R.string.string_minute));
        binding.spaceBar.setMax(it.getTotalStorage().intValue()/1000/60);
        int progress = it.getUsedStorage().intValue()/1000/60 > 0 ?  it.getUsedStorage().intValue()/1000/60 : 0;
        binding.spaceBar.setProgress(progress);
    }

    private void UserCloudBean(UserCloudInfoBean userCloudInfoBean) {
        // Checked only when info exists and cloudStorageSwitch equals 1; null leaves it unchecked.
        // setChecked does not fire the click listener, so the debounced upload is not scheduled by
        // this.
        binding.spacePop.setChecked(userCloudInfoBean != null && userCloudInfoBean.getCloudStorageSwitch() == 1);
    }

    /**
     * Fills the header: the name (default when empty), the uid line and the avatar through Glide,
     * with the default image as placeholder and on error. When member info is present it also sets
     * the vip texts, keeps memberInfo and updates the binding card and the pop-up section.
     */
    private void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Needed because this runs from an observeForever subscription that can fire after the
        // fragment is detached.
        if (isDetached()||!isAdded()){
            return;
        }
        binding.tvUsername.setText(StringUtils.isEmpty(userInfo.getDisplayName()) ? getString(R.string.default_username) : userInfo.getDisplayName());
        // copyAccount drops the first four characters of this text, so the part of format_user_uid
        // before the id must be exactly four characters long.
        binding.tvAccount.setText(String.format(Locale.getDefault(), getString(R.string.format_user_uid), userInfo.getIdStr()));
        Glide.with(requireContext())
                .load(userInfo.getAvatarUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.mine_icon_avatar_default)
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.mine_icon_avatar_default)
                .into(binding.ivAvatar);
        if (userInfo.getMemberInfo() != null) {
            if (userInfo.getMemberInfo().isVip()) {
                // Every vip update refetches cloud storage as well, which covers users who became
                // vip after initData ran.
                viewModel.getUserUserCloudStorage();
                binding.tvVip.setVisibility(View.VISIBLE);
                binding.tvVipTitle.setText(getString(R.string.vip_member));
                // Lifetime members get the for-ever hint and no renew button; other vips see their
                // expiration and a renew button.
                if (userInfo.getMemberInfo().isForEverVip()) {
                    binding.tvVipHint.setText(getString(R.string.is_for_ever_vip));
                    binding.tvVipClick.setVisibility(View.GONE);
                } else {
                    binding.tvVipHint.setText(String.format(Locale.getDefault(), getString(R.string.format_expiration), userInfo.getMemberInfo().getExpiration()));
                    binding.tvVipClick.setVisibility(View.VISIBLE);
                    binding.tvVipClick.setText(R.string.renew);
                }
            } else {
                binding.tvVip.setVisibility(View.INVISIBLE);
                binding.tvVipTitle.setText(getString(R.string.activate_membership));
                binding.tvVipHint.setText(getString(R.string.activate_membership_hint));
                binding.tvVipClick.setVisibility(View.VISIBLE);
                binding.tvVipClick.setText(R.string.activate);
            }
            memberInfo = userInfo.getMemberInfo();
            binding.connectState.setVisibility(memberInfo.getIsEnabled() == 1 && !TextUtils.isEmpty(memberInfo.getEwmId()) ? View.GONE : View.VISIBLE);
            binding.connectBluetoothMac.setText(TextUtils.isEmpty(memberInfo.getEwmId()) ? getString(R.string.ios_string_449) : getString(R.string.ios_string_450) + ":" + memberInfo.getEwmId());
            // An EwmId hides all pop-up controls, switches pop-ups off in the cache with no resume
            // time, and stops the pop service if it is running.
            if (!TextUtils.isEmpty(memberInfo.getEwmId())) {
                binding.popSwitchRel.setVisibility(View.GONE);
                binding.popSwitchRelLine.setVisibility(View.GONE);
                binding.clResetPop.setVisibility(View.GONE);
                binding.clResetPopLine.setVisibility(View.GONE);
                CacheUtil.setPopSwitch(false);
                CacheUtil.setPopSwitchTime(0);
                // Scans running services for a class name ending in .DevicePopService and stops
                // the pop service once a match is found.
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                Iterator runningService = manager.getRunningServices(Integer.MAX_VALUE).iterator();
                while (runningService.hasNext()) {
                    ActivityManager.RunningServiceInfo serviceInfo = (ActivityManager.RunningServiceInfo) runningService.next();
                    if (serviceInfo.service.getClassName().endsWith(".DevicePopService")) {
                        if (DhfApp.mHomeFunction != null) {
                            DhfApp.mHomeFunction.stopPopService(requireContext());
                        }
                        break;
                    }
                }
            } else {
                // Without an EwmId the pop switch is re-read and the card returns to its unbound
                // state; checkConnectAiDevice may overwrite this below.
                checkPopSwitch();
                binding.connectState.setText(getString(R.string.binding));
                binding.connectBluetoothUnbind.setVisibility(View.GONE);
                binding.connectBluetoothName.setVisibility(View.GONE);
            }
            // Cleared on every update, so a later user info without isEnabled 2 stops the audio
            // callback from changing the card.
            needBindDevice = false;
            if (memberInfo.getIsEnabled() == 2) {
                needBindDevice = true;
                // Tourists return before the menu change and the device check, so needBindDevice
                // stays true but nothing else happens.
                if (viewModel.isTourist()) {
                    return;
                }
                // For isEnabled 2 the find-device entry is hidden in place and the whole adapter
                // is redrawn.
                if (!list.isEmpty()) {
                    for (MineMenu mineMenu : list) {
                        if (mineMenu.getName().equals(getString(R.string.mine_search))){
                            mineMenu.setShowView(false);
                        }
                    }
                    mineMenuAdapter.notifyDataSetChanged();
                }
                checkConnectAiDevice();
            }
        }
    }
    private boolean needBindDevice;
    /**
     * Does nothing unless the last user info had isEnabled 2. With a cached device it shows the
     * name, the MAC and the unbind button, with the label set to device_pair_intent. If
     * BluetoothUtils returns a device with the same address, the label becomes ios_string_456 and
     * unbind is hidden. With no cached device the card is left unchanged.
     */
    private void checkConnectAiDevice(){
        if (!needBindDevice){
            return;
        }
        ConnectAiDeviceBean deviceBean = CacheUtil.getConnectAiDevice();
        if (deviceBean != null){
            binding.connectBluetoothName.setVisibility(View.VISIBLE);
            binding.connectBluetoothName.setText(getString(R.string.ios_string_455) + deviceBean.getDeviceName());
            binding.connectBluetoothMac.setText("Mac:"+deviceBean.getDeviceAddress());
            binding.connectBluetoothUnbind.setVisibility(View.VISIBLE);
            binding.connectState.setText(getString(R.string.device_pair_intent));
            BluetoothDevice device = BluetoothUtils.getBluetoothDevice();
            if (device!=null){
                if (TextUtils.equals(device.getAddress(), deviceBean.getDeviceAddress())){
                    binding.connectState.setText(getString(R.string.ios_string_456));
                    binding.connectBluetoothUnbind.setVisibility(View.GONE);
                }else {
                    binding.connectState.setText(getString(R.string.device_pair_intent));
                    binding.connectBluetoothUnbind.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Last member info from updateUserInfo; the unbind confirm handler reads it to restore the
     * card's unbound state.
     */
    private UserInfo.MemberInfoDTO memberInfo;

    private void updateNotification(boolean hasNew) {
        // The badge has only two images: new when hasNew is true, default otherwise.
        binding.ivMessge.setImageResource(hasNew ? R.drawable.mine_icon_message_new : R.drawable.mine_icon_message_default);
    }

    //账号脱敏
    private String splitAccount(String account) {
        // Keeps the first four and last four characters and puts four stars between them. For
        // example, "12345678901" becomes "1234****8901"; anything shorter than seven characters is
        // returned unchanged.
        if (account.length() >= 7) {
            String startNumber = account.substring(0, 4);
            String endNumber = account.substring(account.length() - 4);
            return startNumber + "****" + endNumber;
        }
        return account;
    }

    //复制账号
    private void copyAccount() {
        CharSequence text = binding.tvAccount.getText();
        // A label of four characters or fewer copies nothing; otherwise everything after the
        // fourth character is copied.
        if (text != null && text.toString().length() > 4) {
            String account = text.toString().substring(4);
            CommonUtils.copyToClipboard(requireActivity(), account);
        }
    }

    private void checkAppVersion(CheckAppVersionBean bean) {
        //1.本地主动检查 直接弹
        //2.启动检查 判断服务器返回强制升级字段，强制弹窗
        if (bean != null && bean.getVersion() > DhfApp.versionCode && !StringUtils.isEmpty(bean.getVersionName())) {
            if (viewModel.isActiveCheckAppVersion) {
                showAppUpgradeDialog(bean);
            } else {
                if (bean.getForceUpgrade() == 1) {
                    showAppUpgradeDialog(bean);
                }
            }
        } else {
            if (viewModel.isActiveCheckAppVersion) {
                ToastUtils.showShort(getString(R.string.not_have_new_version));
            }
        }
    }

    private void showAppUpgradeDialog(CheckAppVersionBean bean) {
        CheckAppVersionHelper.getInstance().showAppUpgradeDialog(requireActivity(), bean);
    }

    private void showPopCloseTimeDialog() {
        PopSwitchDialog dialog = new PopSwitchDialog();
        // The listener is attached right after show; the chosen position arrives in
        // setPopCloseTime.
        dialog.show(getChildFragmentManager(), PopSwitchDialog.class.getSimpleName());
        dialog.setOnItemClickListener(this::setPopCloseTime);
    }

    private void checkPopSwitch() {
        // setChecked(true) fires the checked listener, so setOpenPop runs again and restarts the
        // pop service. The false branch uses setCheckedNoEvent so the close-duration dialog does
        // not open, and the tip shows the resume time or never.
        if (CommonUtils.isCanShowPopup()) {
            binding.sbPop.setChecked(true);
        } else {
            binding.sbPop.setCheckedNoEvent(false);
            setPopTipsText(CacheUtil.getPopSwitchTime() > 0 ?
                    getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(CacheUtil.getPopSwitchTime())) :
                    getString(R.string.pop_time_never));
        }
    }

    /**
     * Clearing the close time makes pop-ups stay on with no scheduled resume. The service is
     * started only when the home function module is present.
     */
    private void setOpenPop() {
        CacheUtil.setPopSwitch(true);
        CacheUtil.setPopSwitchTime(0);
        setPopTipsText(getString(R.string.earbuds_pop_close_tips));
        if (DhfApp.mHomeFunction != null) {
            DhfApp.mHomeFunction.startPopService(requireContext());
        }
    }

    /**
     * Positions from PopSwitchDialog: 1 and 2 store the next-hour or next-day resume time; 3 turns
     * pop-ups off with no resume time and stops a running pop service; 4 re-checks the switch
     * without firing its listener. Any other position leaves the switch unchecked and the cache
     * unchanged.
     */
    private void setPopCloseTime(int selectPosition) {
        switch (selectPosition) {
            case 1:
                CacheUtil.setPopSwitchTime(DateUtil.getNextHourTime());
                setPopTipsText(getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(DateUtil.getNextHourTime())));
                break;
            case 2:
                CacheUtil.setPopSwitchTime(DateUtil.getNextDayTime());
                setPopTipsText(getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(DateUtil.getNextDayTime())));
                break;
            case 3:
                CacheUtil.setPopSwitch(false);
                CacheUtil.setPopSwitchTime(0);
                setPopTipsText(getString(R.string.pop_time_never));
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                Iterator runningService = manager.getRunningServices(Integer.MAX_VALUE).iterator();
                while (runningService.hasNext()) {
                    ActivityManager.RunningServiceInfo serviceInfo = (ActivityManager.RunningServiceInfo) runningService.next();
                    if (serviceInfo.service.getClassName().endsWith(".DevicePopService")) {
                        if (DhfApp.mHomeFunction != null) {
                            DhfApp.mHomeFunction.stopPopService(requireContext());
                        }
                        break;
                    }
                }
                break;
            case 4:
                binding.sbPop.setCheckedNoEvent(true);
                break;
        }
    }

    private void setPopTipsText(String msg) {
        binding.tvPopSwitchTimeTips.setText(msg);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_earphone_mine_dhf;
    }

    /**
     * Returns the data binding variable id through which the base class hands over the view model.
     */
    @Override
    public int initVariableId() {
        // data binding variable id
        return 21;
    }
}
