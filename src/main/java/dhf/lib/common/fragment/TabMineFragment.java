/*
 * Builds the "mine" tab: the profile header, membership and storage bars, a menu list, popup
 * switch settings and the state of an AI device linked to the member account. Data arrives through
 * LiveData on EarphoneMineViewModel, the shared TransTimeHelper, a sticky LiveDataBus notification
 * channel and an AudioDeviceCallback. Each observer writes straight into the data binding. The
 * menu list, mineMenuAdapter, memberInfo and needBindDevice are shared between these callbacks:
 * updateUserInfo changes them and checkConnectAiDevice reads them. initMenuRv must create the list
 * and adapter before setListener or any user-info or history-record update touches them. onResume
 * refreshes user info, member time and switch-driven visibility each time the tab returns.
 */
package dhf.lib.common.fragment;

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

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.CheckAppVersionBean;
import dhf.lib.base.bean.ConnectAiDeviceBean;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.UserCloudInfoBean;
import dhf.lib.base.bean.UserCloudStorageBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.entity.CommonDevice;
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
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.MineMenuAdapter;
import dhf.lib.common.bean.MineMenu;
import dhf.lib.common.databinding.FragmentEarphoneMineBinding;
import dhf.lib.common.dialog.PopSwitchDialog;
import dhf.lib.common.utils.CheckAppVersionHelper;
import dhf.lib.common.viewModule.EarphoneMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TabMineFragment extends MyBaseFragment<FragmentEarphoneMineBinding, EarphoneMineViewModel> {
    public int indexAi = -1;
    /**
     * Uses the looper of the thread that constructs the fragment. registerHeadsetPlugReceiver
     * passes it to AudioManager so that device callbacks arrive on that thread and can touch
     * views.
     */
    Handler handler = new Handler();
    /**
     * Debounced work for the cloud storage switch. It sends the switch's checked state to the view
     * model as 1 or 0, and when the switch is off it also calls pauseUpdate on OssServerPresenter.
     * setListener reposts it 500 ms after each click, so several quick toggles produce one request
     * carrying the final state.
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
    /**
     * Menu items built by initMenuRv. updateUserInfo walks this list to hide the search entry, so
     * it must exist before user info arrives.
     */
    private List<MineMenu> list;
    private MineMenuAdapter mineMenuAdapter;
    private int tempProgress;
    /**
     * Set to true only while the member's isEnabled is 2, and reset to false on each member
     * update. While it is false, checkConnectAiDevice does nothing, so audio device events have no
     * effect on the page.
     */
    private boolean needBindDevice;
    /**
     * The last member info applied by updateUserInfo. The unbind dialog reads it to restore the
     * connect row, and falls back to a default label when it is still null.
     */
    private UserInfo.MemberInfoDTO memberInfo;
    /**
     * Set when the audio callback is registered. onDestroy unregisters the callback only when this
     * is non-null.
     */
    AudioManager mAudioManager;
    AudioDeviceCallback audioDeviceCallback;
    HashMap<String, Integer> map;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_earphone_mine;
    }

    @Override
    public int initVariableId() {
        return BR.earphoneMineViewModel;
    }

    public static TabMineFragment newInstance() {
        return new TabMineFragment();
    }

    /**
     * Refreshes data that can change while the tab is hidden. The VIP entrance is requested only
     * when the app switch allows VIP; otherwise it is hidden at once, and updateVipEntrance hides
     * it again if a result still arrives. The message icon and the popup state follow the pops
     * switch.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getUserInfo();
        TransTimeHelper.getInstance().findUserMemberTime();
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
            viewModel.getMemberEntrySwitch();
        } else {
            binding.clVipEntrance.setVisibility(View.GONE);
        }

        if (BaseApplication.getBaseInstance().getDhfSwitch().hasPops()) {
            checkPopSwitch();
            binding.ivMessge.setVisibility(View.VISIBLE);
        } else {
            binding.ivMessge.setVisibility(View.GONE);
        }
    }

    /**
     * The connect-state label also stands for the state of the AI device row, so clicks branch on
     * its current text: open the system Bluetooth settings, forward to the unbind button, or start
     * the bind flow. checkConnectAiDevice, updateUserInfo and the unbind dialog set the texts
     * tested here. Tourists get the login dialog before any branch runs.
     */
    private void setAiDeviceClickListener() {
        binding.connectState.setOnClickListener(view -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // The label is compared with getString results, so the comparison and the text that
            // was set use the same locale. Text that matches none of the three strings makes the
            // click do nothing.
            if (TextUtils.equals(binding.connectState.getText(), getString(R.string.device_pair_intent))) {//配对
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } else if (TextUtils.equals(binding.connectState.getText(), getString(R.string.ios_string_456))) {//已连接
                // performClick reuses the unbind listener, so the confirm dialog and the cleanup
                // stay in one place.
                binding.connectBluetoothUnbind.performClick();
            } else if (TextUtils.equals(binding.connectState.getText(), getString(R.string.binding))) {//绑定ai device
                if (DhfApp.mHomeFunction != null) {
                    DhfApp.mHomeFunction.skipAiDeviceConnect(requireContext(), null);
                }
            }
        });
        binding.connectBluetoothUnbind.setOnClickListener(v -> {
            CustomDialog.showCustomDialog(requireContext(), getString(R.string.ios_string_458), null, null, null, null, new CustomDialog.OnClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // Clears the cached device first. After this, checkConnectAiDevice finds no
                    // bean and leaves the row in the unbound state set below.
                    CacheUtil.setConnectAiDevice(null);
                    if (memberInfo != null) {
                        // Restores the row the same way updateUserInfo derives it: the connect
                        // label is hidden when isEnabled is 1 and an ewmId exists, and the second
                        // line shows the ewmId after a prefix, or a default text when the ewmId is
                        // empty.
                        binding.connectState.setVisibility(memberInfo.getIsEnabled() == 1 && !TextUtils.isEmpty(memberInfo.getEwmId()) ? View.GONE : View.VISIBLE);
                        binding.connectBluetoothMac.setText(TextUtils.isEmpty(memberInfo.getEwmId()) ? getString(R.string.ios_string_449) : getString(R.string.ios_string_450) + ":" + memberInfo.getEwmId());
                    } else {
                        binding.connectBluetoothMac.setText(getString(R.string.ios_string_449));
                    }
                    binding.connectState.setText(getString(R.string.binding));
                    binding.connectBluetoothUnbind.setVisibility(View.GONE);
                    binding.connectBluetoothName.setVisibility(View.GONE);
                }
            });
        });
    }

    @Override
    public void initData() {
        // initMenuRv must run before setListener, because setListener attaches the item click
        // listener to the mineMenuAdapter that initMenuRv creates.
        super.initData();
        viewModel.getUserInfo();
        initMenuRv();
        setListener();
        setAiDeviceClickListener();
        viewModel.getMyMsgNotification();
        viewModel.getUserConfig();
        // Cloud storage is requested here only if the cached user info already says VIP.
        // updateUserInfo requests it again whenever fresh info says VIP.
        if (viewModel.userInfoMLD.getValue() != null && viewModel.userInfoMLD.getValue().isVip()) {
            viewModel.getUserUserCloudStorage();
        }

        // The result arrives through CheckAppVersionHelper's LiveData, which initViewObservable
        // routes to checkAppVersion.
        viewModel.checkAppVersion(false, requireActivity());
        binding.popRel.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasPops() ? View.VISIBLE : View.GONE);
        binding.ivTouristAvatar.setImageResource(R.drawable.mine_icon_avatar_default);

        // The callback registered here is unregistered in onDestroy.
        registerHeadsetPlugReceiver();

        // Tourists never see the bind, cloud or popup rows. This overrides the popRel visibility
        // set from the pops switch above.
        if (viewModel.isTourist()) {
            binding.bindRel.setVisibility(View.GONE);
            binding.cloudRel.setVisibility(View.GONE);
            binding.popRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These two observers, for user info and the VIP entrance, use observeForever instead of
        // the view lifecycle owner. updateUserInfo therefore checks isAdded and isDetached before
        // touching views.
        viewModel.userInfoMLD.observeForever(this::updateUserInfo);
        viewModel.UserCloudStorageBeanMLD.observe(getViewLifecycleOwner(), this::UserCloudStorageBean);
        viewModel.UserCloudInfoBeanMLD.observe(getViewLifecycleOwner(), this::UserCloudBean);
        viewModel.NotificationMLD.observe(getViewLifecycleOwner(), this::updateNotification);
        viewModel.vipEntranceMLD.observeForever(this::updateVipEntrance);
        CheckAppVersionHelper.getInstance().getCheckAppVersionMLD().observe(getViewLifecycleOwner(), this::checkAppVersion);
        // observeSticky delivers the last posted event when the observer registers, so a message
        // posted before this view existed still sets the icon. Type 0 adds the message to the
        // cached list, 2 clears the badge, 3 replaces a message and recomputes the badge, 5
        // refetches messages from the server, and any other type shows the badge.
        LiveDataBus.get("NotificationDataMLD", NotificationBean.class).observeSticky(getViewLifecycleOwner(), new Observer<NotificationBean>() {
            @Override
            public void onChanged(NotificationBean notificationBean) {
                switch (notificationBean.getType()) {
                    case 0: {
                        // The bean is added only if the cached list exists and contains no bean
                        // equal to it, so a replayed sticky event does not create a duplicate.
                        if (viewModel.notificationBeanLiveData.getValue() != null && !viewModel.notificationBeanLiveData.getValue().contains(notificationBean)) {
                            viewModel.notificationBeanLiveData.getValue().add(notificationBean);
                        }
                        updateNotification(notificationBean.getType() != 2);
                        break;
                    }
                    case 2: {
                        updateNotification(false);
                        break;
                    }
                    case 3: {
                        // One pass replaces the entry with a matching id and sets hasNew if any
                        // entry has messageStatus 0. The status check reads the entry after
                        // replacement, so the new bean's status counts. Example: ids 7 (status 0)
                        // and 9 (status 1), event id 7 with status 1: entry 7 is replaced and
                        // hasNew stays false.
                        List<NotificationBean> list = viewModel.notificationBeanLiveData.getValue();
                        // A missing or empty list leaves the badge unchanged.
                        if (list == null || list.size() == 0) break;
                        boolean hasNew = false;
                        for (int i = 0; i <= list.size() - 1; i++) {
                            if (list.get(i).getId().intValue() == notificationBean.getId().intValue()) {
                                viewModel.notificationBeanLiveData.getValue().set(i, notificationBean);
                            }
                            if (list.get(i).getMessageStatus() == 0) {
                                hasNew = true;
                            }
                        }
                        updateNotification(hasNew);
                        break;
                    }
                    case 5: {//单独请求后台消息
                        viewModel.getMyMsgNotification();
                        break;
                    }
                    default: {
                        updateNotification(true);
                        break;
                    }
                }
            }
        });

        TransTimeHelper.getInstance().userMemberTimeBeanMLD.observe(getViewLifecycleOwner(), bean -> {
            // This observer is tied to the view lifecycle. The check must stay before any binding
            // access.
            if (!isFragmentValid()) return;
            if (bean != null) {
                // Totals are divided by 60 and shown with the minute label. Integer division drops
                // the remainder, so 3599 shows as 59.
                binding.vipTime.setText((bean.getMemberTotal() / 60) + (getString(R.string.string_minute)));
                binding.transTime.setText((bean.getMemberTimeTotal() / 60) + (getString(R.string.string_minute)));

                binding.vipBar.setMax(bean.getMemberTotal() / 60);
                // Progress is the total minus getMember, in the same units. Example: total 600 and
                // member 240 give max 10 and progress (600 - 240) / 60 = 6.
                binding.vipBar.setProgress((bean.getMemberTotal() - bean.getMember()) / 60);
                binding.transBar.setMax(bean.getMemberTimeTotal() / 60);
                binding.transBar.setProgress((bean.getMemberTimeTotal() - bean.getMemberTime()) / 60);

                // The translation-time row is hidden when its total is 0.
                binding.transTimeRel.setVisibility(bean.getMemberTimeTotal() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Looks for a recorded device with pid 23 and vid 321. If one exists, the tools menu entry
        // is hidden. An empty list returns early, and this observer never shows the entry again.
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), devices -> requireActivity().runOnUiThread(() -> {
            if (!isFragmentValid()) return;
            if (devices.isEmpty()) return;
            boolean hasAiDevice = false;
            for (CommonDevice device : devices) {
                if (device.getPid() == 23 && device.getVid() == 321) {
                    hasAiDevice = true;
                    break;
                }
            }
            if (hasAiDevice) {
                List<MineMenu> data = mineMenuAdapter.getData();
                if (!data.isEmpty()) {
                    for (MineMenu menu : data) {
                        // Matches the entry by its localized display name, the same key the click
                        // listener dispatches on.
                        if (menu.getName().equals(getString(R.string.tab_tools))) {
                            menu.setShowView(false);
                            break;
                        }
                    }
                }
                mineMenuAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioManager != null) {
            mAudioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        }
    }

    /**
     * An existing callback object is reused rather than rebuilt. Both the added and the removed
     * events rerun checkConnectAiDevice, so the device row follows the current connection.
     */
    private void registerHeadsetPlugReceiver() {
        mAudioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioDeviceCallback == null) {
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
                }
            };
        }
        mAudioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
    }

    /**
     * Builds menu items from two parallel resource arrays, names and icons, and stops at the
     * shorter one. Settings is skipped for tourists. The widget, contact-us and order entries
     * depend on app switches, and order also requires a non-tourist. The search entry is never
     * added here, and every other name is added unchanged. The TypedArray is recycled after the
     * loop, so it must not be read later.
     */
    private void initMenuRv() {
        map = new HashMap<>();
        // Gives the layout the cached tourist flag for its binding expressions.
        binding.setIsTourist(CacheUtil.getTouristModel());
        mineMenuAdapter = new MineMenuAdapter();
        binding.rvMenu.setAdapter(mineMenuAdapter);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        String[] strings = getResources().getStringArray(R.array.tab_mine_list_names);
        TypedArray array = getResources().obtainTypedArray(R.array.tab_mine_list_icons);
        list = new ArrayList<>();
        for (int i = 0; i < strings.length && i < array.length(); i++) {
            if (strings[i].equals(getString(R.string.mine_setting)) && viewModel.isTourist()) {
                continue;
            }
            if (TextUtils.equals(strings[i], getString(R.string.mine_widget))) {
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasWidget()) {
                    list.add(new MineMenu(array.getResourceId(i, 0), strings[i], "", true, true));
                }
            } else if (TextUtils.equals(strings[i], getString(R.string.contact_us))) {
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasAboutUs()) {
                    list.add(new MineMenu(array.getResourceId(i, 0), strings[i], "", true, true));
                }
            } else if (TextUtils.equals(strings[i], getString(R.string.my_order))) {
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
                    if (!viewModel.isTourist()) {
                        list.add(new MineMenu(array.getResourceId(i, 0), strings[i], "", true, true));
                    }
                }
            } else if (!TextUtils.equals(strings[i], getString(R.string.mine_search))) {
                KLog.d("模式 = " + strings[i]);
                list.add(new MineMenu(array.getResourceId(i, 0), strings[i], "", true, true));
            }
        }
        array.recycle();
        mineMenuAdapter.setList(list);
    }

    /**
     * The entrance is visible only when the VIP switch is on and the server result says to show
     * it.
     */
    private void updateVipEntrance(boolean show) {
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip()) {
            if (show) {
                binding.clVipEntrance.setVisibility(View.VISIBLE);
            } else {
                binding.clVipEntrance.setVisibility(View.GONE);
            }
        } else {
            binding.clVipEntrance.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every click and change handler. It needs the mineMenuAdapter that initMenuRv created.
     */
    private void setListener() {
        binding.spacePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending runnable before reposting it makes the 500 ms wait restart
                // on each click.
                HandlerHelper.removeCallbacks(runnable);
                HandlerHelper.postDelayed(runnable, 500);
            }
        });

        // Clears tourist mode in the cache, switches the client's tourist interceptor, then opens
        // the login screen, in that order.
        binding.tvTouristLogin.setOnClickListener(v -> {
            CacheUtil.putTouristModel(false);
            RetrofitClient.getInstance().changeTouristInterceptor();
            viewModel.touristLoginActivity();
        });

        // Dispatches on the item's display name, so these names must match the entries built from
        // the string array in initMenuRv. A name that matches no branch does nothing. Translation,
        // help, order and AI assistant show the tourist login dialog instead of opening.
        mineMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = mineMenuAdapter.getItem(position).getName();
            if (name.equals(getString(R.string.mine_setting))) {
                startContainerActivity(SettingFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.tab_translation))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                    return;
                }
                if (DhfApp.mAiTranslateFunction != null) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                }
            } else if (name.equals(getString(R.string.mine_help))) {
                if (viewModel.isTourist()) {
                    showTouristLoginDialog();
                } else {
                    ContentActivity.startContentActivity(requireContext(), HelpAndFeedbackFragment.class.getCanonicalName());
                }
            } else if (name.equals(getString(R.string.mine_widget))) {
                // Appends a language query: "th" gives TH, any other non-empty code except "zh"
                // gives US, and "zh" or an empty code leaves the URL bare. Example: language "en"
                // produces widgetGuide followed by ?language=US.
                StringBuilder builder = new StringBuilder();
                builder.append(DhfApp.widgetGuide);
                String language = CacheUtil.getCurrentLanguage();
                if (!TextUtils.isEmpty(language) && "th".equals(language)) {
                    builder.append("?language=TH");
                } else if (!TextUtils.isEmpty(language) && !"zh".equals(language)) {
                    builder.append("?language=US");
                }
                WebFragment.start(requireContext(), getString(R.string.mine_widget), builder.toString());
            } else if (name.equals(getString(R.string.mine_check_update))) {
                // On the honor channel no store lookup happens; the user only sees the
                // no-new-version toast.
                if (Objects.equals(DhfApp.channel, "honor")) {
                    ToastUtils.showShort(R.string.not_have_new_version);
                    return;
                }
                CheckAppVersionHelper.getInstance().goToMarket(requireActivity(), DhfApp.channel);
            } else if (name.equals(getString(R.string.mine_about))) {
                startContainerActivity(AboutFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.mine_language))) {
                ContentActivity.startContentActivity(requireContext(), LanguageSetFragment.class.getCanonicalName());
            } else if (name.equals(getString(R.string.mine_search))) {
                Bundle bundle = new Bundle();
                // A search needs a saved device address. Without one the user gets a hint and
                // nothing opens.
                if (CacheUtil.getDeviceAddress().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.first_search_hint));
                    return;
                }
                bundle.putString("key_search_device_addr", CacheUtil.getDeviceAddress());
                if (DhfApp.mHomeFunction != null) {
                    bundle.putString("key_main_device_url", CacheUtil.getSearchMainImgUrl());
                    bundle.putString("key_search_device_url", CacheUtil.getSearchImgUrl());
                    DhfApp.mHomeFunction.skipToSearchDevice(requireContext(), bundle);
                }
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
                if (DhfApp.mAiTranslateFunction != null) {
                    DhfApp.mAiTranslateFunction.skipToAi(requireContext());
                }
            } else if (name.equals(getString(R.string.tab_tools))) {
                Bundle bundle = new Bundle();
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
        binding.clVipEntrance.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), VipMemberFragment.class.getCanonicalName());
        });
        binding.tvVipClick.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), VipMemberFragment.class.getCanonicalName());
        });
        // Checking the switch applies the change at once. Unchecking it opens a duration picker,
        // and the choice goes to setPopCloseTime. checkPopSwitch uses setCheckedNoEvent wherever
        // it must not re-enter this listener.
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
            // Confirming calls resetPOp. On success a toast shows and getResetPopMLD receives true
            // through postValue, which can be called from any thread. onFailed leaves the UI
            // unchanged.
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.pop_reset))
                    .setContentText(getString(R.string.text_reset_pop_tips))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> ProductPicHelper.getInstance().resetPOp(new ProductPicHelper.HttpCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ToastUtils.showShort(getString(R.string.tip_clear_success));
                            viewModel.getResetPopMLD().postValue(true);
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    }));
            // Not cancelable, so only the two buttons close it.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });
        binding.clPermissionSetting.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("PERMISSION_INFO_LIST", viewModel.getPermissions(requireActivity()));
            startContainerActivity(PermissionFragment.class.getCanonicalName(), bundle);
        });
        binding.ivMessge.setOnClickListener(v -> startContainerActivity(NotificationFragment.class.getCanonicalName()));
        // On the huawei channel the permission settings entry is hidden.
        if (Objects.equals(DhfApp.channel, "huawei")) {
            binding.clPermissionSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Storage values are divided by 1000 and then by 60 and shown with the minute label, so
     * 7,200,000 displays as 120. Used storage that comes out at zero or below clamps to 0. For
     * tourists the space view keeps whatever visibility it already had.
     */
    private void UserCloudStorageBean(UserCloudStorageBean bean) {
        boolean userInfo = CacheUtil.getTouristModel();
        if (!userInfo) {
            binding.idSpaceView.setVisibility(View.VISIBLE);
        }
        binding.spaceSize.setText((bean.getTotalStorage() / 1000 / 60) + (getString(R.string.string_minute)));
        binding.spaceBar.setMax(bean.getTotalStorage() / 1000 / 60);
        int usedStorage = bean.getUsedStorage() / 1000 / 60 > 0 ? bean.getUsedStorage() / 1000 / 60 : 0;
        binding.spaceBar.setProgress(usedStorage);
    }

    private void UserCloudBean(UserCloudInfoBean bean) {
        // The switch is checked only when the bean is non-null and its switch value is 1; a null
        // bean unchecks it. setChecked does not fire the click listener, so this does not post the
        // debounced update.
        binding.spacePop.setChecked(bean != null && bean.getCloudStorageSwitch() == 1);
    }

    /**
     * Applies fresh user info to the header, the VIP card, the cloud and bind rows, the popup rows
     * and the AI device state. The observer is not tied to a lifecycle, so the method returns
     * early unless the fragment is attached.
     */
    private void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        if (isDetached() || !isAdded()) {
            return;
        }

        binding.tvUsername.setText(StringUtils.isEmpty(userInfo.getDisplayName()) ? getString(R.string.default_username) : userInfo.getDisplayName());
        binding.tvAccount.setText(String.format(Locale.getDefault(), getString(R.string.format_user_uid), userInfo.getIdStr()));
        Glide.with(requireContext())
                .load(userInfo.getAvatarUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.mine_icon_avatar_default)
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.mine_icon_avatar_default)
                .into(binding.ivAvatar);

        // When isShenHeAccount is true, or the user is a tourist, the cloud and bind rows are
        // hidden.
        if (Injection.provideMyRepository().isShenHeAccount() || viewModel.isTourist()) {
            binding.cloudRel.setVisibility(View.GONE);
            binding.bindRel.setVisibility(View.GONE);
        }

        // With no member info nothing below runs, so memberInfo and needBindDevice keep their
        // previous values.
        if (userInfo.getMemberInfo() != null) {
            if (userInfo.getMemberInfo().isVip()) {
                viewModel.getUserUserCloudStorage();
                binding.tvVip.setVisibility(View.VISIBLE);
                binding.tvVipTitle.setText(getString(R.string.vip_member));
                // A permanent VIP has no renew button. Otherwise the expiration is formatted into
                // the hint and the button reads renew.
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

            // A non-empty ewmId turns popups off. It hides the popup rows, clears the cached
            // switch and time, and stops the popup service if a running service's class name ends
            // in .DevicePopService.
            if (!TextUtils.isEmpty(memberInfo.getEwmId())) {
                binding.popSwitchRel.setVisibility(View.GONE);
                binding.popSwitchRelLine.setVisibility(View.GONE);
                binding.clResetPop.setVisibility(View.GONE);
                binding.clResetPopLine.setVisibility(View.GONE);

                CacheUtil.setPopSwitch(false);
                CacheUtil.setPopSwitchTime(0);
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for up to Integer.MAX_VALUE running services. The loop stops at the first
                // match, so stopPopService runs at most once.
                List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
                for (ActivityManager.RunningServiceInfo service : runningServices) {
                    if (service.service.getClassName().endsWith(".DevicePopService")) {
                        if (DhfApp.mHomeFunction != null) {
                            DhfApp.mHomeFunction.stopPopService(requireContext());
                        }
                        break;
                    }
                }
            } else {
                // Without an ewmId, the popup switch is reread and the connect row gets its
                // unbound look. checkConnectAiDevice below may overwrite that look when isEnabled
                // is 2.
                checkPopSwitch();
                binding.connectState.setText(getString(R.string.binding));
                binding.connectBluetoothUnbind.setVisibility(View.GONE);
                binding.connectBluetoothName.setVisibility(View.GONE);
            }
            // Resetting the flag before the check means that an update with a different isEnabled
            // value stops device tracking.
            needBindDevice = false;
            if (memberInfo.getIsEnabled() == 2) {
                needBindDevice = true;
                // Tourists return here, so the menu and the device row stay as they are.
                if (viewModel.isTourist()) return;
                if (!list.isEmpty()) {
                    for (MineMenu menu : list) {
                        if (menu.getName().equals(getString(R.string.mine_search))) {
                            menu.setShowView(false);
                        }
                    }
                    mineMenuAdapter.notifyDataSetChanged();
                }
                checkConnectAiDevice();
            }
        }
    }

    /**
     * Fills the device row from the cached ConnectAiDeviceBean, but only while needBindDevice is
     * true. It first shows the saved-but-not-connected look: the pair label with unbind visible.
     * If BluetoothUtils reports a device with the same address, it switches to the connected label
     * and hides unbind. With no cached bean nothing changes; with no current device or a different
     * address, the pair look stays.
     */
    private void checkConnectAiDevice() {
        if (needBindDevice) {
            ConnectAiDeviceBean bean = CacheUtil.getConnectAiDevice();
            if (bean != null) {
                binding.connectBluetoothName.setVisibility(View.VISIBLE);
                binding.connectBluetoothName.setText(getString(R.string.ios_string_455) + bean.getDeviceName());
                binding.connectBluetoothMac.setText("Mac:" + bean.getDeviceAddress());
                binding.connectBluetoothUnbind.setVisibility(View.VISIBLE);
                binding.connectState.setText(getString(R.string.device_pair_intent));
                BluetoothDevice device = BluetoothUtils.getBluetoothDevice();
                if (device != null) {
                    if (TextUtils.equals(device.getAddress(), bean.getDeviceAddress())) {
                        binding.connectState.setText(getString(R.string.ios_string_456));
                        binding.connectBluetoothUnbind.setVisibility(View.GONE);
                    } else {
                        binding.connectState.setText(getString(R.string.device_pair_intent));
                        binding.connectBluetoothUnbind.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * true selects the new-message icon; false selects the default icon.
     */
    private void updateNotification(boolean hasNew) {
        binding.ivMessge.setImageResource(hasNew ? R.drawable.mine_icon_message_new : R.drawable.mine_icon_message_default);
    }

    /**
     * Masks the middle of strings of length 7 or more, keeping the first four and last four
     * characters: "12345678" becomes "1234****5678". Shorter strings are returned unchanged.
     */
    private String splitAccount(String account) {
        if (account.length() >= 7) {
            return account.substring(0, 4) + "****" + account.substring(account.length() - 4);
        }
        return account;
    }

    /**
     * Copies the account label minus its first four characters. A label of four characters or
     * fewer copies nothing.
     */
    private void copyAccount() {
        CharSequence text = binding.tvAccount.getText();
        if (text == null || text.toString().length() <= 4) return;
        String account = text.toString().substring(4);
        CommonUtils.copyToClipboard(requireActivity(), account);
    }


    /**
     * Only a version above DhfApp.versionCode with a non-empty version name counts as an update.
     * During a user-started check (isActiveCheckAppVersion), an update opens the dialog and no
     * update shows a toast. Otherwise only forceUpgrade 1 opens the dialog. Example: a passive
     * check with a newer version and forceUpgrade 0 shows nothing.
     */
    private void checkAppVersion(CheckAppVersionBean checkAppVersionBean) {
        if (checkAppVersionBean != null && checkAppVersionBean.getVersion() > DhfApp.versionCode) {
            if (StringUtils.isEmpty(checkAppVersionBean.getVersionName())) {
                if (viewModel.isActiveCheckAppVersion) {
                    ToastUtils.showShort(getString(R.string.not_have_new_version));
                }
                return;
            }

            if (viewModel.isActiveCheckAppVersion) {
                showAppUpgradeDialog(checkAppVersionBean);
            } else if (checkAppVersionBean.getForceUpgrade() == 1) {
                showAppUpgradeDialog(checkAppVersionBean);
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

    /**
     * The listener is set after show; the picked item is passed to setPopCloseTime.
     */
    private void showPopCloseTimeDialog() {
        PopSwitchDialog popSwitchDialog = new PopSwitchDialog();
        popSwitchDialog.show(getChildFragmentManager(), "PopSwitchDialog");
        popSwitchDialog.setOnItemClickListener(this::setPopCloseTime);
    }

    /**
     * When popups may show, setChecked(true) fires the change listener only if the switch was
     * unchecked, which then runs setOpenPop. Otherwise the switch is unchecked without events, and
     * the tips show the stored resume time, or the "never" text when that time is 0 or less.
     */
    private void checkPopSwitch() {
        if (CommonUtils.isCanShowPopup()) {
            binding.sbPop.setChecked(true);
        } else {
            binding.sbPop.setCheckedNoEvent(false);
            long popSwitchTime = CacheUtil.getPopSwitchTime();
            setPopTipsText(popSwitchTime > 0 ? getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(popSwitchTime)) : getString(R.string.pop_time_never));
        }
    }

    /**
     * Stores the switch as on with no resume time, updates the tips, then starts the popup service
     * when the home function is present.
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
     * Types 1 and 2 store a resume time, the next hour or the next day, and display it. Type 3
     * turns popups off with no time and stops the running service. Type 4 checks the switch again
     * without firing its listener and leaves the stored state unchanged. Any other type does
     * nothing.
     */
    private void setPopCloseTime(int type) {
        switch (type) {
            case 1: {
                //关闭1小时
                CacheUtil.setPopSwitchTime(DateUtil.getNextHourTime());
                setPopTipsText(getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(DateUtil.getNextHourTime())));
                break;
            }
            case 2: {
                //关闭1天
                CacheUtil.setPopSwitchTime(DateUtil.getNextDayTime());
                setPopTipsText(getString(R.string.fomat_pop_tips, DateUtil.longToYMDHM(DateUtil.getNextDayTime())));
            }
            break;
            case 3: {
                //一直关闭
                CacheUtil.setPopSwitch(false);
                CacheUtil.setPopSwitchTime(0);
                setPopTipsText(getString(R.string.pop_time_never));
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
                for (ActivityManager.RunningServiceInfo service : runningServices) {
                    if (service.service.getClassName().endsWith(".DevicePopService")) {
                        if (DhfApp.mHomeFunction != null) {
                            DhfApp.mHomeFunction.stopPopService(requireContext());
                        }
                        break;
                    }
                }
            }
            break;
            case 4: {
                binding.sbPop.setCheckedNoEvent(true);
            }
            break;
        }
    }

    /**
     * All popup tip text goes through this one setter.
     */
    private void setPopTipsText(String text) {
        binding.tvPopSwitchTimeTips.setText(text);
    }
}
