/*
 * Home-screen fragment shown when no earbuds are active. It lists saved devices in a two-column
 * grid, with a null entry appended as the add tile, and a banner and translation shortcut row. It
 * runs a Bluetooth scan through BTScanHelper whose callbacks filter advertisements and may open a
 * find-earbuds popup. A connect click preloads resources through the view model and then opens the
 * connect screen. The isScanning flag gates every scan callback, and a single findEarbudsDialog
 * field blocks overlapping popups. Permission requests go through the
 * PermissionsDispatcher-generated NoneDeviceFragmentDhfPermissionsDispatcher and, on Android 12
 * and later, an activity-result launcher for the Bluetooth scan and connect permissions.
 */
package com.ixnevo.earbuds.home;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentNoneDeviceDhfBinding;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.bluetooth_connect.util.ParseDataUtil;
import com.jieli.component.utils.ValueUtil;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AdvertisementBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.TransBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.VipTypeBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.TipsDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.adapter.AdvertisementAdapter;
import dhf.lib.home.adapter.IconTransListAdapter;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.dialog.CommonHouseDialog;
import dhf.lib.home.dialog.FindEarbudsDialog;
import dhf.lib.home.dialog.LoadResourceDialog;
import dhf.lib.home.dialog.RequireGPSDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.EarphoneConnectFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.models.ABEarbuds;
import dhf.lib.home.lanxun.setting.LxEarbudsDeviceInfoFragment;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.BTConnectTipsPresenter;
import dhf.lib.home.presenter.UnBundlePresenter;
import dhf.lib.home.suoai.Mh1Manager;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.task.AsyncTaskManager;
import dhf.lib.home.task.BluetoothLogSyncTask;
import dhf.lib.home.task.ResourceAsyncTaskManager;
import dhf.lib.home.ui.CommonDecorationNew;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BTScanHelper;
import dhf.lib.home.utils.BluetoothEventListener;
import dhf.lib.home.utils.ClickMenuUtils;
import dhf.lib.common.utils.RxTimer;
import dhf.lib.home.viewModel.NoneDeviceViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NoneDeviceFragmentDhf extends MyBaseFragment<FragmentNoneDeviceDhfBinding, NoneDeviceViewModel> {

    /**
     * Created anew in each initDeviceList call. Its data always ends with a null item appended by
     * the history observer, so a size of 1 means no saved device; showFindDialog and startScan
     * rely on that count.
     */
    private FullDelEarphoneHistoryAdapterDhf mHistoryAdapter;
    /**
     * System-connected device captured by startScan after a return from Bluetooth settings; read
     * only while isCheckCommonBluetooth is true.
     */
    private BluetoothDevice commonBluetoothDevice;
    /**
     * True only during the 5 s window armed in startScan. While set, showFindDialog matches scan
     * results against commonBluetoothDevice instead of building a popup. A match or
     * commonBluetoothDeviceRunnable clears it.
     */
    private boolean isCheckCommonBluetooth;
    /**
     * MAC address mapped to the millisecond time the find popup for it was created, written when
     * that popup is dismissed; showFindDialog reads it to enforce the SAME_DEVICE_CD_TIME
     * cooldown.
     */
    private final Map<String, Long> deviceFindTime = new HashMap<>();
    private final long SAME_DEVICE_CD_TIME = 10 * 1000L; //10s
    /**
     * Drives repeated BLE scans while scanning is on; it is cancelled before each restart in
     * startScan, in stopScan and in onDestroyView, so at most one interval runs.
     */
    private final RxTimer rxTimer = new RxTimer();
    /**
     * Parent fragment, cast in initData; used to hide its title, set its background and close its
     * connected dialogs on resume.
     */
    private EarphoneHomeFragment earphoneHomeFragment;
    /**
     * Membership type from the vip observer, cached through CacheUtil; it picks the add-button
     * text: "7" and "8" each have their own string, and any other value shows add_device.
     */
    private String typeId = "6";

    @Override
    public int initVariableId() {
        return 52;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_none_device_dhf;
    }


    /**
     * Builds the Lx view model, takes the parent fragment and sets up the banner and history grid.
     * The translation row, activity and menu requests run only when the app switch reports
     * hasTrans(), and cached menu JSON is posted right away so menus can appear before the network
     * answers.
     */
    @Override
    public void initData() {
        super.initData();
        lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        initDeviceList();
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
            initTransList();
            viewModel.getActivitys();
            viewModel.getAppMenuList();
            String menuBeanList = CacheUtil.getMenuBeanList();
            if (!TextUtils.isEmpty(menuBeanList)) {
                // A parse failure resets the cache to an empty string, so the same bad JSON is
                // skipped by the isEmpty check on the next start instead of failing again.
                try {
                    List<MenuBean> menuBeans = JSON.parseArray(menuBeanList, MenuBean.class);
                    viewModel.menuBeanMDL.postValue(menuBeans);
                } catch (Exception e) {
                    KLog.e("解析菜单异常", e);
                    CacheUtil.putMenuBeanList("");
                }
            }
        }

        if (earphoneHomeFragment != null) {
            earphoneHomeFragment.hideTitleRel();
        }
        // With location permission the add screen opens at once. Without it,
        // requestLocationPermission shows its tips and ends in the same screen through the
        // dispatcher.
        binding.titleAdd.setOnClickListener(view -> {
            if (PermissionUtil.isHasLocationPermission(requireContext())) {
                toAddDeviceFragment();
            } else {
                requestLocationPermission();
            }
        });

        earphoneHomeFragment.setHomeBackgroundResource(R.drawable.shape_home_bg_color);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // When an SPP device appears, the first saved history entry of dev type 6 with the same
        // address is bound through the device repository. With a null or empty history list, or no
        // match, nothing is bound.
        viewModel.mSppDeviceMLD.observe(getViewLifecycleOwner(), device -> {
            if (viewModel.mHistoryRecordListMLD.getValue() != null && !viewModel.mHistoryRecordListMLD.getValue().isEmpty()) {
                for (CommonDevice commonDevice : viewModel.mHistoryRecordListMLD.getValue()) {
                    if (commonDevice.getDevType() != 6 || !commonDevice.getAddress().equals(device.getAddress())) {
                        continue;
                    }
                    lxBaseViewModel.deviceRepository.bondDevice(new ABEarbuds(device));
                    break;
                }
            }
        });

        // mABEarbuds mirrors the repository's active device, so a tap on a matching history tile
        // posts 2 to connectEarbudsChip instead of opening the info screen. A null value clears
        // the cache, and only a non-null one posts 2.
        lxBaseViewModel.deviceRepository.getActiveDevice().observe(getViewLifecycleOwner(), abEarbuds -> {
            mABEarbuds = abEarbuds;
            if (abEarbuds == null) {
                KLog.d("activeDevice =  null");
                return;
            }
            KLog.d("activeDevice =  " + abEarbuds.getName() + " mac = " + abEarbuds.getAddress() + " pid = " + abEarbuds.getCustomPid() + " vid = " + abEarbuds.getCustomVid());
            Injection.provideMyRepository().connectEarbudsChip.postValue(2);
        });

        // The posted value is ignored, so any value on the "stopScan" bus stops scanning. The
        // fragment itself, not its view, owns this observer.
        LiveDataBus.get("stopScan", Boolean.class).observeSticky(NoneDeviceFragmentDhf.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                stopScan();
            }
        });

        // Each unbundle list from the bus is passed to reConnectDevice with false and a null
        // second argument.
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), observer);

        //监听连接设备的列表
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), historyDeviceList -> {
            // List updates are pushed to the UI thread, and nothing runs if the fragment is
            // invalid or the adapter is not yet built.
            requireActivity().runOnUiThread(() -> {
                if (isFragmentValid() && mHistoryAdapter != null) {
                    List<HistoryDevice> deviceRecordList = viewModel.convertDeviceHistoryRecordByLocal(historyDeviceList);
                    // Auto-reconnect needs a non-empty list, the connect, scan and location
                    // permissions, and Bluetooth on. The loop then reconnects only the first dev
                    // type 8 entry, skipping null entries, and breaks.
                    if (!deviceRecordList.isEmpty() && ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext())
                            && ConnectUtil.isHasLocationPermission(requireContext()) && BluetoothUtil.isBluetoothEnable()) {
                        for (HistoryDevice historyDevice : deviceRecordList) {
                            if (historyDevice == null) {
                                continue;
                            }
                            if (historyDevice.getDevice().getDevType() == 8) {
                                NoneDeviceFragmentDhfPermissionsDispatcher.reconnectHistoryWithPermissionCheck(NoneDeviceFragmentDhf.this, historyDevice);
                                break;
                            }
                        }
                    }
                    // The null item is added after the auto-reconnect loop so the loop never sees
                    // it; the adapter draws it as the add tile.
                    deviceRecordList.add(null);
                    mHistoryAdapter.setList(deviceRecordList);
                }
            });
        });

        viewModel.mConnectionDataMLD.observe(getViewLifecycleOwner(), deviceConnectionData -> {
            KLog.i(tag, "-observe- deviceConnectionData = " + deviceConnectionData);
            // Only the device is used for the tile state; updateHistoryDeviceMsg logs the status
            // but reads the state from the view model.
            updateHistoryDeviceMsg(deviceConnectionData.getDevice(), deviceConnectionData.getStatus());
        });

        //监听连接状态
        viewModel.mHistoryConnectStatusMLD.observe(getViewLifecycleOwner(), status -> {
            if (status.getConnectStatus() == 1) {
                ToastUtils.showShort(getString(R.string.history_connect_ok));
            }
        });

        //响应删除结果
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), result -> {
            // The removal result is applied only while a record is pending deletion; its value is
            // not read.
            if (currentDeleteRecord != null) {
                BTRcspHelper.removeHistoryDevice(currentDeleteRecord);
            }
        });

        //广告商图
        viewModel.advertisementBeanMDL.observe(getViewLifecycleOwner(), new Observer<List<AdvertisementBean>>() {
            @Override
            public void onChanged(List<AdvertisementBean> data) {
                // The banner is hidden for a null or empty list and built from the data when there
                // is at least one advertisement.
                if (data != null && data.size() > 0) {
                    binding.banner.setVisibility(View.VISIBLE);
                    binding.banner.create(data);
                } else {
                    binding.banner.setVisibility(View.GONE);
                }
            }
        });
        //会员类型
        viewModel.mVipTypeMLD.observe(getViewLifecycleOwner(), new Observer<VipTypeBean>() {
            @Override
            public void onChanged(VipTypeBean vipTypeBean) {
                // The waiting dialog is closed even for a null result. A null result leaves typeId
                // and the cached type unchanged.
                dismissWaitingDialog();
                KLog.d("onReceiveValue", JSON.toJSONString(vipTypeBean));
                if (vipTypeBean != null) {
                    CacheUtil.setVipType(vipTypeBean.getTypeId());
                    typeId = vipTypeBean.getTypeId();
                    if (addText != null) {
                        if (typeId.equals("7")) {
                            addText.setText(R.string.ios_string_452);
                        } else if (typeId.equals("8")) {
                            addText.setText(R.string.ios_string_493);
                        } else {
                            addText.setText(R.string.add_device);
                        }
                    }
                }
            }
        });


        // Any removal result ends the pending deletion and closes the waiting dialog, whatever its
        // value.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, removed -> {
            if (currentDeleteRecord != null) {
                currentDeleteRecord = null;
            }
            dismissWaitingDialog();
        });

        Injection.provideMyRepository().userInfoLiveData.observe(binding.getLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Avatar and name update only when member info exists; the default avatar serves
                // as both placeholder and error image.
                if (userInfo != null && userInfo.getMemberInfo() != null) {
                    Glide.with(requireContext()).load(userInfo.getAvatarUrl()).
                            diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.mine_icon_avatar_default)
                            .priority(Priority.IMMEDIATE).
                                    error(R.drawable.mine_icon_avatar_default).into(binding.titleAvatar);
                    binding.titleUserNameText.setText(userInfo.getDisplayName());
                    // A non-empty ewm id is the same condition under which startScan skips
                    // scanning, so the waiting dialog is closed here.
                    if (!TextUtils.isEmpty(userInfo.getMemberInfo().getEwmId())) {
                        dismissWaitingDialog();
                    }
                }
            }
        });
    }

    /**
     * Unbundle-list observer registered in initViewObservable; held in a field so the same
     * instance is reused.
     */
    Observer<List> observer = new Observer<List>() {
        @Override
        public void onChanged(List connects) {
            viewModel.reConnectDevice(false, null, connects);
        }
    };

    /**
     * 监听蓝牙扫描
     */
    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {

        @Override
        public void onRealTimeDiscovery(int type, ScanResult result) {
            super.onRealTimeDiscovery(type, result);
            if (isDetached() || !isAdded()) {
                return;
            }
            BluetoothDevice scanDevice = result.getDevice();
            ScanRecord rawData = result.getScanRecord();
            if (scanDevice == null || rawData == null) {
                return;
            }
            try {
                BleScanMessage bleScanMessage = ParseDataUtil.isFilterBleDevice(BluetoothOption.createDefaultOption().setBleScanStrategy(3), rawData.getBytes());
                if (bleScanMessage == null) {//专门为锁艾耳机过滤
                    bleScanMessage = SuoAiUtils.isFilterBleDevice(rawData.getBytes());
                }
                if (bleScanMessage != null) {
                    // showJlDeviceDialog reads byte 15 of the raw data, so the scan record bytes
                    // are filled in when the parser left them null.
                    if (bleScanMessage.getRawData() == null) {
                        bleScanMessage.setRawData(rawData.getBytes());
                    }

                    // Results that arrive while neither a connection nor a scan is active are
                    // dropped before any dialog or history matching.
                    if (!viewModel.isConnectingDevice() && !isScanning) {
                        return;
                    }

                    if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                        if (BTScanHelper.getInstance().isDesignatedDevice(scanDevice)) {
                            if (!viewModel.isConnectingDevice()) {
                                showJlDeviceDialog(scanDevice, bleScanMessage);
                            }
                        }
                    } else {
                        if (!viewModel.isConnectingDevice()) {
                            showJlDeviceDialog(scanDevice, bleScanMessage);
                        }
                    }
                    viewModel.matchingHistoryDevice(requireContext(), result.getDevice(), bleScanMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {

            BleScanMessage message = ParseDataUtil.isFilterBleDevice(BluetoothOption.createDefaultOption()
                    .setBleScanStrategy(3), bleScanMessage.getRawData());
            if (message == null) {//专门为锁艾耳机过滤
                message = SuoAiUtils.isFilterBleDevice(bleScanMessage.getRawData());
            }

            if (message != null) {
                // Checked after parsing, so results arriving after stopScan cleared the flag are
                // dropped.
                if (!isScanning) {
                    return;
                }
                if (message.getDeviceType() == 2 || message.getDeviceType() == 3 || message.getDeviceType() == 0) {
                    boolean isDialX = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, message.getPid(), message.getUid());
                    if (!isDialX) {
                        // With a designated-device rule on, other devices are skipped; otherwise
                        // every accepted device is cached and offered.
                        if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                            if (BTScanHelper.getInstance().isDesignatedDevice(device)) {
                                ScanDevice scanDevice = new ScanDevice(device, message, null, 1);
                                BTScanHelper.getInstance().addCache(scanDevice);
                                showFindDialog(scanDevice, message.getPid(), message.getUid());
                                KLog.d("zzxxcc------------扫描到杰里耳机");
                            }
                        } else {
                            ScanDevice scanDevice = new ScanDevice(device, message, null, 1);
                            BTScanHelper.getInstance().addCache(scanDevice);
                            showFindDialog(scanDevice, message.getPid(), message.getUid());
                            KLog.d("zzxxcc------------扫描到杰里耳机");
                        }
                    }
                }
            }
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
            super.onShowDialog(device, bleScanMessage);
        }

    };
    private TextView addText;
    private View addView;
    /**
     * Set only by the cancel action of the location tips dialog in requestLocationForScan; once
     * true, that method returns at once.
     */
    private boolean cancelScanRequest;
    boolean isScanning;
    // Set when onPause stops a running scan, so onResume starts it again
    private boolean scanStoppedByPause;
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HandlerHelper.removeCallbacks(reconnectRunnable);
        BTScanHelper.getInstance().removeBluetoothEventListener(mEventCallback);
        rxTimer.cancel();
        BTScanHelper.getInstance().stopBLEScan();
    }

    @Override
    public void onResume() {
        // D12 connection state is refreshed and its first flag cleared on every resume, and the
        // parent's connected dialogs are closed. Scanning restarts through runnable only if
        // onPause stopped an active scan; runnable re-checks permissions and Bluetooth and stays
        // silent if they are missing.
        super.onResume();
        KLog.d("跳转首页", "---- 设备列表首页 ");
        D12Manager.getInstance().getD12Device().updateConnection();
        D12Manager.getInstance().getD12Device().getMacAddressBean().setFirst(false);
        dismissConnectedDialog();
        NoneDeviceViewModel.getmHistoryboole().postValue(true);
        if (scanStoppedByPause) {
            scanStoppedByPause = false;
            HandlerHelper.post(runnable);
        }
    }

    private void dismissConnectedDialog() {
        if (earphoneHomeFragment != null) {
            earphoneHomeFragment.dismissConnectedDialog();
            earphoneHomeFragment.dismissConnectedKuwoDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The find dialog is closed and scanning stopped before the fragment pauses. A scan stopped
     * here is started again in onResume.
     */
    @Override
    public void onPause() {
        dismissFindDialog();
        // isScanning must be read before stopScan clears it; in the other order the scan would
        // never restart on resume.
        scanStoppedByPause = isScanning;
        stopScan();
        super.onPause();
    }


    /**
     * 当前没有可用的智能耳机时进入添加设备流程并返回 true
     */
    private boolean isUsing() {
        // Returns true and opens the add flow, or requests location, when no device is in use or
        // when the in-use device's saved record has a type other than 2 for its pid and vid. A
        // device in use with no saved record, or with type 2, returns false and does nothing.
        BluetoothDevice usingDev = RCSPController.getInstance().getUsingDevice();
        if (usingDev == null) {
            if (PermissionUtil.isHasLocationPermission(requireContext())) {
                toAddDeviceFragment();
            } else {
                requestLocationPermission();
            }
            return true;
        } else {
            if (usingDev != null) {
                CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(usingDev.getAddress());
                if (commonDevice != null && CacheUtil.getDevicesType(commonDevice.getPid(), commonDevice.getVid()) != 2) {
                    if (PermissionUtil.isHasLocationPermission(requireContext())) {
                        toAddDeviceFragment();
                    } else {
                        requestLocationPermission();
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /*========================= S 翻译图标列表 ===========================*/

    /**
     * 常用功能
     */
    private void initTransList() {
        // Builds the horizontal shortcut row. Each TransBean carries a type id, and the click
        // handler looks it up by position in this local list; for example, position 1 passes type
        // 2.
        IconTransListAdapter adapter = new IconTransListAdapter(R.layout.item_trans_list);
        // The decoration gets half of 10 dp in pixels; at a density of 3.0 that is 30 / 2 = 15 px.
        binding.rvTransList.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 10) / 2));
        binding.rvTransList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvTransList.setAdapter(adapter);
        List<TransBean> list = new ArrayList<>();
        list.add(new TransBean(4, R.drawable.home_icon_dialogue, R.string.dialogue_translation));
        list.add(new TransBean(2, R.drawable.home_icon_audio_video, R.string.ios_string_469));
        list.add(new TransBean(3, R.drawable.home_icon_scene, R.string.ios_string_470));
        list.add(new TransBean(6, R.drawable.home_icon_simultaneous_interpreting, R.string.simultaneous_interpreting));
        list.add(new TransBean(5, R.drawable.home_icon_voice_note, R.string.voice_note));
        adapter.setList(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tourists get the login dialog instead. Without an AI translate function set on
            // DhfApp, clicks do nothing.
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            int type = list.get(position).getType();

            if (DhfApp.mAiTranslateFunction != null) {
                DhfApp.mAiTranslateFunction.skipToTransItem(requireContext(),type);
            }
        });
        binding.aiTextIcon.setOnClickListener(view -> {
            // The AI icon is routed like a menu entry with route "translate", so ClickMenuUtils
            // applies the same tourist rule as the menu list.
            MenuBean menuBean = new MenuBean();
            menuBean.setRoute("translate");

            ClickMenuUtils.clickMenu(requireContext(), menuBean, getThis(), viewModel.isTourist());
        });
    }

    /*========================= E 翻译图标列表 ===========================*/


    /*========================= S 轮播图 ===========================*/
    AdvertisementAdapter guideAdapter;

    /**
     * The banner is configured only once, guarded by guideAdapter. The history adapter and its
     * click listeners are rebuilt on every call.
     */
    private void initDeviceList() {
        if (guideAdapter == null) {
            guideAdapter = new AdvertisementAdapter(getContext());
            binding.banner.setCanLoop(true);
            binding.banner.setAutoPlay(false)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(ConvertUtils.dp2px(10f))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(ConvertUtils.dp2px(8f))
                    //设置指示器的顶部和底部外边距
                    .setIndicatorMargin(0, 0, 0, ConvertUtils.dp2px(50f))
                    //设置指示器滑块宽度
                    .setIndicatorSliderWidth(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(20f))
                    //设置指示器滑块颜色
                    .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.color_app_main))
                    .setLifecycleRegistry(getLifecycle())
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(View clickedView, int position) {
                            // Item clicks read the banner data by page position and open the link
                            // for the app language.
                            AdvertisementBean advertisementInfo = (AdvertisementBean) binding.banner.getData().get(position);
                            Intent clickIntent = new Intent(Intent.ACTION_VIEW);
                            clickIntent.setData(Uri.parse(advertisementInfo.getLinkUrlByAppLanguage()));
                            // startActivity would throw ActivityNotFoundException if no app can
                            // handle the link, so the intent is started only when resolveActivity
                            // finds one.
                            if (clickIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(clickIntent);
                            }
                        }
                    })
                    .setAdapter(guideAdapter);
        }
        mHistoryAdapter = new FullDelEarphoneHistoryAdapterDhf();
        // The add tile needs the Bluetooth connect and scan permissions first, then location; each
        // missing step starts its own request flow.
        mHistoryAdapter.setEmptyClickListener(() -> {
            if (ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext())) {
                if (PermissionUtil.isHasLocationPermission(requireContext())) {
                    toAddDeviceFragment();
                } else {
                    requestLocationPermission();
                }
            } else {
                requestBluePermission();
            }
        });
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HistoryDevice historyDevice = mHistoryAdapter.getItem(position);
            // The trailing null add tile is ignored here; its taps go to the empty-click listener.
            if (historyDevice == null) {
                return;
            }
            // Dev types 6 and 8 stop the scan first. If the tile is the active device they post 2
            // to connectEarbudsChip, else they open the Lx info screen. Other types open the
            // history record screen, but not while the view model reports a connection in progress
            // or the tile is in state 1.
            if (historyDevice.getDevice().getDevType() == 6 || historyDevice.getDevice().getDevType() == 8) {
                stopScan();
                if ((mABEarbuds != null) && mABEarbuds.getAddress().equals(historyDevice.getDevice().getAddress())) {
                    Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_earphone_history_record", historyDevice);
                    bundle.putBoolean("key_show_delete", true);
                    ContentActivity.startContentActivity(requireActivity(), LxEarbudsDeviceInfoFragment.class.getCanonicalName(), bundle);
                }
            } else {
                if (viewModel.isConnecting()) {
                    return;
                }
                if (historyDevice.getState() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_earphone_history_record", historyDevice);
                bundle.putBoolean("key_show_delete", true);
                ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
            }
        });

        binding.rvDeviceList.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 10) / 2));
        // Two columns, with the same half-of-10-dp spacing as the shortcut row.
        binding.rvDeviceList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.rvDeviceList.setAdapter(mHistoryAdapter);
    }
    /*========================= E 轮播图 ===========================*/


    private LxBaseViewModel lxBaseViewModel;
    /**
     * Latest active device from the Lx repository observer; null when none is active.
     */
    private ABDevice mABEarbuds;

    /**
     * Record awaiting removal; the removal observers use it and clear it.
     */
    private HistoryDevice currentDeleteRecord;

    /**
     * Called directly when location is already granted, as at the title button, or through
     * toAddDeviceFragmentWithPermissionCheck once granted. The add screen is told dev type 2 and
     * started for a result with request code 1929.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void toAddDeviceFragment() {
        disTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dev_type", 2);
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), bundle, 1929);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void commonLocationFragment() {
        showCommonDialog();
    }

    @OnShowRationale(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    public void showRelationForLocationPermission(final PermissionRequest request) {
        showRequireGPSPermissionDialog(request);
    }

    @OnPermissionDenied(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void locationForScan() {
        startScan();
    }

    public void showLocationPermissionsDenied() {
        showLocationDeniedDialog();
    }

    public void showLocationPermissionsNeverAskAgain() {
        showLocationDeniedDialog();
    }

    /**
     * Closes any tips dialog, then shows the Bluetooth tips dialog; its right button re-runs
     * reconnectHistory through the dispatcher for the same record.
     */
    public void requestBtPermission(final HistoryDevice record) {
        disTipsDialog();
        DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions), getString(R.string.request_connect_permissions_tips)), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                NoneDeviceFragmentDhfPermissionsDispatcher.reconnectHistoryWithPermissionCheck(NoneDeviceFragmentDhf.this, record);
            }
        });
    }

    @OnShowRationale(value = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN})
    public void showRelationForBtPermission(final PermissionRequest request) {
        disTipsDialog();
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN})
    public void onBtDenied() {
        disTipsDialog();
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02),
                getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    @OnNeverAskAgain(value = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN})
    public void onBtNeverAskAgain() {
        disTipsDialog();
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02),
                getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    private PermissionDialog permissionDialog;

    private TipsDialog tipsDialog;

    private WaitingDialog mWaitingDialog;

    private LoadResourceDialog mLoadResourceDialog;


    /*------------------------------------------- S 定位权限相关 ------------------------------------------*/

    private void requestLocationForScan() {
        if (cancelScanRequest) {
            return;
        }
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions),
                    getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, () -> cancelScanRequest = true, () -> {
                showTipsDialog(tips);
                NoneDeviceFragmentDhfPermissionsDispatcher.locationForScanWithPermissionCheck(getThis());
            });
        } else {
            showLocationDeniedDialog();
        }
    }


    /**
     * Same flow as requestLocationForScan, but it ends in toAddDeviceFragment and has no cancel
     * branch.
     */
    private void requestLocationPermission() {
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions),
                    getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips,
                    new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            showTipsDialog(tips);
                            NoneDeviceFragmentDhfPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(getThis());
                        }
                    });
        } else {
            showLocationDeniedDialog();
        }
    }

    /**
     * Same flow again, ending in commonLocationFragment, which runs showCommonDialog.
     */
    private void requestCommonLocationPermission() {
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions),
                    getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips,
                    new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            showTipsDialog(tips);
                            NoneDeviceFragmentDhfPermissionsDispatcher.commonLocationFragmentWithPermissionCheck(getThis());
                        }
                    });
        } else {
            showLocationDeniedDialog();
        }
    }


    /**
     * Acts only on Android 12 and later, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime
     * permissions; on older versions, or with both already granted, it does nothing. A stored
     * "BLUETOOTH" denial opens the permission dialog instead of the system prompt.
     */
    private void requestBluePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!ConnectUtil.isHasScanPermission(requireContext()) || !ConnectUtil.isHasConnectPermission(requireContext())) {
                if (!CacheUtil.getPermissionsStatus("BLUETOOTH")) {
                    String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions),
                            getString(R.string.request_connect_permissions_tips));
                    DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips,
                            new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                @Override
                                public void onRightButtonClick() {
                                    showTipsDialog(tips);
                                    mBtPermissionLauncher.launch(new String[]{
                                            Manifest.permission.BLUETOOTH_SCAN,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                    });
                                }
                            });
                } else {
                    showBlueDeniedDialog();
                }
            }
        }
    }

    private NoneDeviceFragmentDhf getThis() {
        return this;
    }

    private void showBlueDeniedDialog() {
        disTipsDialog();
        // The stored status is true only when both permissions are denied. With scan granted and
        // connect denied it stores false, so the next requestBluePermission asks the system again,
        // while the dialog below names BLUETOOTH_CONNECT.
        FragmentActivity activity = requireActivity();
        boolean scanGran = ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        boolean connectGran = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        //  蓝牙权限：   BLUETOOTH_SCAN  BLUETOOTH_CONNECT  需要一起判断
        CacheUtil.putPermissionsStatus("BLUETOOTH", !scanGran && !connectGran);
        // The dialog is rebuilt for Bluetooth whenever it is not showing, as the location path
        // rebuilds it for location.
        if (permissionDialog == null || !permissionDialog.isShow()) {
            String perName = Manifest.permission.BLUETOOTH_SCAN;
            if (!connectGran) {
                perName = Manifest.permission.BLUETOOTH_CONNECT;
            }
            // permissionDialog is shared with the location path. A dialog already showing is kept,
            // and a non-showing one is replaced so it names the current permission.
            permissionDialog = new PermissionDialog(perName, null, new PermissionDialog.PermissionListener() {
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

    private void showLocationDeniedDialog() {
        disTipsDialog();
        // Stores true when location is not granted; that stored flag makes the request methods
        // open this dialog instead of the system prompt.
        CacheUtil.putPermissionsStatus("ACCESS_FINE_LOCATION",
                !(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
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

    /**
     * Registered in a field initializer, since registerForActivityResult must be called before the
     * fragment is created. Connect is read first and scan only if connect is TRUE. Connect true
     * and scan true starts the scan; connect false, or true with scan false, opens the denied
     * dialog; a missing key, as in an empty result map, returns without action.
     */
    private final ActivityResultLauncher<String[]> mBtPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            disTipsDialog();
            Boolean fineLocationGranted = isGranted.get(Manifest.permission.BLUETOOTH_CONNECT);
            if (fineLocationGranted == Boolean.TRUE) {
                fineLocationGranted = isGranted.get(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (fineLocationGranted == null) {
                return;
            }
            if (fineLocationGranted == Boolean.TRUE) {
                // 获取权限成功
                startScan();
            } else {
                showBlueDeniedDialog();
            }
        }
    });


    private void disTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }

    /**
     * showNow attaches the dialog at once, so it is already showing when the system prompt that
     * follows opens.
     */
    private void showTipsDialog(String tips) {
        disTipsDialog();
        tipsDialog = new TipsDialog(tips);
        tipsDialog.showNow(getChildFragmentManager(), "");
    }

    /**
     * Posted by onResume. Unlike startScan, it returns silently when a permission is missing or
     * Bluetooth is off, so resuming never opens a permission prompt.
     */
    Runnable runnable = () -> {
        if (isDetached() || !isAdded()) return;
        if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext()) || !ConnectUtil.isHasLocationPermission(requireContext())) {
            return;
        }
        if (!BluetoothUtil.isBluetoothEnable()) {
            return;
        }
        startScan();
    };

    /**
     * Common-connect status -1 shows CommonHouseDialog, whose service action clicks addView; 0
     * needs the Bluetooth permissions, then sets isClickCommonDevice and opens system Bluetooth
     * settings, which startScan picks up later; any other value clicks addView.
     */
    private void showCommonDialog() {
        disTipsDialog();
        int commonConnectStatus = CacheUtil.getCommonConnectStatus();
        if (commonConnectStatus == -1) {
            CommonHouseDialog commonHouseDialog = new CommonHouseDialog();
            commonHouseDialog.setOnUserServiceListener(addView::performClick);
            commonHouseDialog.show(getChildFragmentManager(), commonHouseDialog.getClass().getCanonicalName());
        } else if (commonConnectStatus == 0) {
            if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext())) {
                requestBluePermission();
                return;
            }
            EarphoneHomeFragment.isClickCommonDevice = true;
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else {
            addView.performClick();
        }
    }

    /*------------------------------------------- E 定位权限相关 ------------------------------------------*/


    private void updateHistoryDeviceMsg(BluetoothDevice device, int status) {
        // The status argument is only logged. The tile state comes from getHistoryDeviceState for
        // the address, and pollingCheck decides whether polling continues.
        if (mHistoryAdapter == null || isDetached() || !isAdded()) {
            return;
        }
        KLog.d("updateHistoryDeviceMsg", device.getName() + " " + device.getAddress() + " " + status + " " + Thread.currentThread());

        HistoryDevice historyDevice = mHistoryAdapter.getItemByDevice(device);
        // A device not in the list falls back to the view model's reconnect record. If there is
        // none either, nothing changes.
        if (historyDevice == null) {
            historyDevice = viewModel.getReconnectRecord();
            if (historyDevice != null) {
                historyDevice.setState(viewModel.getHistoryDeviceState(historyDevice.getDevice().getAddress()));
                pollingCheck(historyDevice);
                mHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            historyDevice.setState(viewModel.getHistoryDeviceState(device.getAddress()));
            pollingCheck(historyDevice);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        // One instance is reused while it exists; dismissWaitingDialog drops it so the next call
        // builds a new one.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * Unlike updateHistoryDeviceMsg, this writes the given status straight into the matching tile
     * and does nothing for devices not in the list.
     */
    private void updateLxHistoryDeviceMsg(BluetoothDevice device, int status) {
        if (mHistoryAdapter == null || isDetached() || !isAdded()) {
            return;
        }
        HistoryDevice historyDevice = mHistoryAdapter.getItemByDevice(device);
        if (historyDevice == null) {
            return;
        }
        historyDevice.setState(status);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Polls every device waiting in the reconnect map by calling updateHistoryDeviceMsg with
     * status 2; that re-reads the state and, through pollingCheck, either schedules the next 10 s
     * poll or drops the device.
     */
    private final Runnable reconnectRunnable = () -> {
        if (isDetached() || !isAdded()) {
            return;
        }
        Set<Map.Entry<String, HistoryDevice>> entries = viewModel.getReconnectRecordMap().entrySet();
        for (Map.Entry<String, HistoryDevice> entry : entries) {
            if (!TextUtils.isEmpty(entry.getValue().getDevice().getAddress())) {
                BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(entry.getValue().getDevice().getAddress());
                if (device != null) {
                    KLog.d("updateHistoryDeviceMsg", "reconnectRunnable " + device.getName() + " " + device.getAddress() + " " + Thread.currentThread());
                    updateHistoryDeviceMsg(device, 2);
                }
            }
        }
    };

    /**
     * State 1 adds the device to the reconnect map and moves the single poll to 10 s from now. Any
     * other state removes it and cancels the poll once the map is empty. Example: A and B in state
     * 1 give {A, B}; A going to 0 leaves {B} and a live poll; B going to 0 empties the map and
     * cancels it.
     */
    private void pollingCheck(HistoryDevice historyDevice) {
        if (historyDevice.getState() == 1) {
            if (!TextUtils.isEmpty(historyDevice.getDevice().getAddress())) {
                viewModel.getReconnectRecordMap().put(historyDevice.getDevice().getAddress(), historyDevice);
            }
            HandlerHelper.removeCallbacks(reconnectRunnable);
            HandlerHelper.postDelayed(reconnectRunnable, 10 * 1000L);
        } else {
            if (!TextUtils.isEmpty(historyDevice.getDevice().getAddress())) {
                viewModel.getReconnectRecordMap().remove(historyDevice.getDevice().getAddress());
            }
            if (viewModel.getReconnectRecordMap().keySet().size() == 0) {
                HandlerHelper.removeCallbacks(reconnectRunnable);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        NoneDeviceFragmentDhfPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        disTipsDialog();
    }

    /*------------------------------------------- S 添加设备 ---------------------------------------*/


    private void showJlDeviceDialog(final BluetoothDevice scanDevice, BleScanMessage bleScanMessage) {
        // Acts only on a screen device of type 5 whose raw data is longer than 15 bytes, since
        // byte 15 is read. If that byte is 1, the device is cached and offered in the find popup;
        // any other value closes the popup when it belongs to this address.
        boolean isDialX = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, bleScanMessage.getPid(), bleScanMessage.getUid());
        boolean isType5 = bleScanMessage.getDeviceType() == 5;
        if (isDialX && isType5 && bleScanMessage.getRawData() != null) {
            byte[] rawByte = bleScanMessage.getRawData();
            if (rawByte.length > 15) {
                if (rawByte[15] == 1) {
                    ScanDevice cachedScanDevice = new ScanDevice(scanDevice, bleScanMessage, null, 1);
                    BTScanHelper.getInstance().addCache(cachedScanDevice);
                    showFindDialog(new ScanDevice(scanDevice, bleScanMessage, null, 1), bleScanMessage.getPid(), bleScanMessage.getUid());
                } else {
                    if (findEarbudsDialog != null) {
                        if (findEarbudsDialog.isMatching(scanDevice.getAddress())) {
                            dismissFindDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early, in order, for a member with an ewm id, for Bluetooth off (silently), for a
     * missing connect or scan permission, and for missing location. Each permission branch starts
     * its own request flow.
     */
    private void startScan() {
        //如果有UserInfo对象，且有连接码，则不扫描
        if ((Injection.provideMyRepository().userInfoLiveData != null) && (Injection.provideMyRepository().userInfoLiveData.getValue() != null)) {
            UserInfo.MemberInfoDTO memberInfo = Injection.provideMyRepository().userInfoLiveData.getValue().getMemberInfo();
            if ((memberInfo != null) && (!TextUtils.isEmpty(memberInfo.getEwmId()))) {
                KLog.d("zzxxcc------------有连接码 不扫描 ： " + memberInfo.getEwmId());
                return;
            }
        }

        if (!BluetoothUtil.isBluetoothEnable()) {
            return;
        }
        if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext())) {
            requestBluePermission();
            return;
        }
        if (!ConnectUtil.isHasLocationPermission(requireContext())) {
            requestLocationForScan();
            return;
        }
        KLog.d("zzxxcc------------startScan-----------开始监听开始扫描");
        // Set before the listener is added so the first callbacks already pass the isScanning check.
        isScanning = true;
        BTScanHelper.getInstance().addBluetoothEventListener(mEventCallback);
        BTScanHelper.getInstance().startScanDevice(true);
        rxTimer.cancel();
        // The first BLE scan starts at once and a new 10 s scan every 12 s after it, so each cycle
        // has about 2 s without a BLE scan.
        rxTimer.interval(0, 12 * 1000L, number -> {
            BTScanHelper.getInstance().startBLEScan(10 * 1000L);
        });
        // Without the translation switch the common-device check below is skipped.
        if (!BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
            return;
        }

        // Only runs after the user came back from system Bluetooth settings (flag set in
        // showCommonDialog) and the history list holds no device, only the trailing add tile. It
        // takes the system-connected device and waits up to 5 s for the scan to report it.
        // showFindDialog matches it by address or by name.
        if (mHistoryAdapter != null && mHistoryAdapter.getData().size() <= 1 && EarphoneHomeFragment.isClickCommonDevice) {
            EarphoneHomeFragment.isClickCommonDevice = false;
            // 常用耳机连接 跳设置页,返回连接自己的系统耳机
            commonBluetoothDevice = BluetoothUtils.getBluetoothDevice();
            if (commonBluetoothDevice != null) {
                showWaitingDialog();
                isCheckCommonBluetooth = true;
                HandlerHelper.postDelayed(commonBluetoothDeviceRunnable, 5 * 1000L);
            } else {
                isCheckCommonBluetooth = false;
            }
        }
    }

    /**
     * Ends the 5 s window when no scan result matched: clears the flag, closes the waiting dialog
     * and posts 3 to connectEarbudsChip. A match in showFindDialog removes this callback first.
     */
    private final Runnable commonBluetoothDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDetached() || !isAdded()) {
                return;
            }
            isCheckCommonBluetooth = false;
            dismissWaitingDialog();
            Injection.provideMyRepository().connectEarbudsChip.postValue(3);
        }
    };

    /**
     * Clearing isScanning makes callbacks that are still in flight return early. The order mirrors
     * startScan in reverse.
     */
    private void stopScan() {
        HandlerHelper.removeCallbacks(runnable);
        isScanning = false;
        BTScanHelper.getInstance().removeBluetoothEventListener(mEventCallback);
        BTScanHelper.getInstance().stopBLEScan();
        BTScanHelper.getInstance().stopScanDevice();
        rxTimer.cancel();
    }

    private void tryToConnectDevice(ScanDevice device) {
        Bundle arg = new Bundle();
        // Only devices whose getManufacturers() is 1 open the connect screen, and only if
        // canConnectBt allows it; otherwise nothing happens.
        if (device.getManufacturers() == 1) {
            if (!BTConnectTipsPresenter.getInstance().canConnectBt(device, requireContext(), getChildFragmentManager())) {
                return;
            }
            arg.putParcelable("connect_dev", device);
            arg.putSerializable("connect_ble_msg", device.getBleScanMessage());
            ContentActivity.startContentActivity(requireContext(), EarphoneConnectFragment.class.getCanonicalName(), arg);
        }

    }

    private void showFindDialog(final ScanDevice scanDevice, int pid, int vid) {
        // In the common-device window, a result with the same address or the same name ends the
        // window, cancels the timeout and starts the resource load directly, with no popup.
        if (isCheckCommonBluetooth) {
            KLog.d("scanDevice = " + scanDevice.getDevice().getAddress() + ",commonDevice = " + commonBluetoothDevice.getAddress() + ",相同 = "
                    + TextUtils.equals(scanDevice.getDevice().getAddress(), commonBluetoothDevice.getAddress()) + "，scanDeviceName = " + scanDevice.getDevice().getName() + " , commonName = " + commonBluetoothDevice.getName());
            if (TextUtils.equals(scanDevice.getDevice().getAddress(), commonBluetoothDevice.getAddress())
                    || TextUtils.equals(scanDevice.getDevice().getName(), commonBluetoothDevice.getName())) {
                dismissWaitingDialog();
                isCheckCommonBluetooth = false;
                HandlerHelper.removeCallbacks(commonBluetoothDeviceRunnable);
                viewModel.loadResource(requireActivity(), scanDevice, mListener);
            }
        } else {
            // Guards run in this order: popup allowed, no resource load active, fragment attached,
            // name and MAC present, no saved devices, cooldown over, no popup preloading or
            // showing. Any failure drops the result.
            if (!CommonUtils.isCanShowPopup()) return;
            long time = System.currentTimeMillis();
            BluetoothDevice device = scanDevice.getDevice();
            String deviceName = device.getName();
            String mac = device.getAddress();
            if (viewModel.isLoadResource()) return;
            if (isDetached() || !isAdded()) return;
            if(deviceName==null || mac == null) return;

            // Auto-discovery popups only appear while the history list has no devices (the add tile, a null item, is always last).
            if (mHistoryAdapter != null && mHistoryAdapter.getData() != null && mHistoryAdapter.getData().size() > 1) {
                return;
            }

            // The cooldown starts when the popup for that MAC was created. Example: created at t =
            // 0, dismissed at 8 s, found again at 9 s, 9 − 0 ≤ 10 s so skipped; found at 10.5 s,
            // shown again.
            if ((deviceFindTime.get(mac) != null) && ((time - deviceFindTime.get(mac)) <= SAME_DEVICE_CD_TIME)) {
                return;
            }

            if (findEarbudsDialog != null && (findEarbudsDialog.isPreloading() || findEarbudsDialog.isShow()))
                return;

            // The popup is built and preloaded first. onPreload(true) shows it only if it is not
            // already showing, and onConnectClick closes it before loading resources for this
            // device.
            findEarbudsDialog = new FindEarbudsDialog(deviceName, pid, vid, new FindEarbudsDialog.OnDialogEventListener() {
                @Override
                public void onDismiss() {
                    deviceFindTime.put(mac, time);
                }

                @Override
                public void onConnectClick() {
                    dismissFindDialog();
                    viewModel.loadResource(requireActivity(), scanDevice, mListener);
                }

                @Override
                public void onPreload(boolean isFinish) {
                    if (isFinish && findEarbudsDialog != null && !findEarbudsDialog.isShow()) {
                        findEarbudsDialog.show(getChildFragmentManager(), FindEarbudsDialog.class.getSimpleName());
                    }
                }
            });
            findEarbudsDialog.setMac(mac);
            findEarbudsDialog.preload();
        }
    }

    /**
     * Clearing the field lets showFindDialog build the next popup; while a popup exists, the guard
     * above blocks new ones.
     */
    private void dismissFindDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (findEarbudsDialog != null) {
            if (findEarbudsDialog.isShow()) {
                findEarbudsDialog.dismiss();
            }
            findEarbudsDialog = null;
        }
    }

    private FindEarbudsDialog findEarbudsDialog;


    private final ResourceAsyncTaskManager.ResourceAsyncTaskListener mListener = new ResourceAsyncTaskManager.ResourceAsyncTaskListener() {
        // Clears the loading flag so showFindDialog can offer popups again, then connects the
        // device stored in the view model, if any.
        @Override
        public void onFinish() {
            dismissLoadResourceDialog();
            viewModel.setLoadResource(false);
            ScanDevice scanDevice = viewModel.getConnectScanDevice();
            if (scanDevice != null) {
                KLog.d("资源加载", "预加载完成，开始连接设备");
                tryToConnectDevice(viewModel.getConnectScanDevice());
            }
        }

        @Override
        public void onProgress(int progress) {
            KLog.d("资源加载", "预加载完成进度 - " + progress + "%");
            HandlerHelper.post(() -> {
                dismissFindDialog();
                showLoadResourceDialog(true, progress);
            });
        }

        @Override
        public void onFailed() {
            viewModel.setLoadResource(false);
            KLog.d("资源加载", "预加载失败");
            HandlerHelper.post(() -> showLoadResourceDialog(false));
        }
    };

    private final LoadResourceDialog.LoadResourceListener mRetryListener = new LoadResourceDialog.LoadResourceListener() {
        @Override
        public void onRetry() {
            KLog.d("资源加载", "用户点击了'重试'按钮，重新开始预加载资源");
            ScanDevice connectScanDevice = viewModel.getConnectScanDevice();
            if (connectScanDevice != null) {
                dismissFindDialog();
                resetLoadStatus();
                viewModel.loadResource(requireActivity(), viewModel.getConnectScanDevice(), mListener);
            }
        }
    };



    /**
     * Creates the load dialog if needed and resets its status, but does not show it; the next
     * progress or failure call shows it.
     */
    private void resetLoadStatus() {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }

        mLoadResourceDialog.resetLoadStatus();
    }


    /**
     * Used on failure. A newly created dialog gets the success flag in its constructor, and the
     * status is refreshed in both cases.
     */
    private void showLoadResourceDialog(boolean isSuccess) {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog(isSuccess);
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.refreshLoadStatus(isSuccess);
        if (!mLoadResourceDialog.isShow()) {
            mLoadResourceDialog.show(getChildFragmentManager(), LoadResourceDialog.class.getSimpleName());
        }
    }

    private void showLoadResourceDialog(boolean isSuccess, int progress) {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }

        mLoadResourceDialog.refreshLoadStatus(isSuccess);
        mLoadResourceDialog.refreshProgress(progress);

        if (!mLoadResourceDialog.isShow()) {
            // Not shown while ResourceAsyncTaskManager reports isShutdownNow(), even though the
            // status and progress were updated.
            if (ResourceAsyncTaskManager.getInstance().isShutdownNow()) return;
            mLoadResourceDialog.show(getChildFragmentManager(), LoadResourceDialog.class.getSimpleName());
        }
    }

    /**
     * Dropping the instance makes the next progress or failure call build a new dialog.
     */
    private void dismissLoadResourceDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mLoadResourceDialog != null) {
            if (mLoadResourceDialog.isShow()) {
                mLoadResourceDialog.dismiss();
            }
            mLoadResourceDialog = null;
        }
    }

    /*------------------------------------------- S 历史 ---------------------------------------*/

    private void freshDisconnectUi(HistoryDevice historyDevice) {
        // Ten seconds after a dev type 8 reconnect starts, the tile is set back to state 0
        // whatever the outcome, unless the fragment is no longer valid.
        HandlerHelper.postDelayed(() -> {
            if (!isFragmentValid()) {
                return;
            }
            historyDevice.setState(0);
            mHistoryAdapter.notifyDataSetChanged();
        }, 10 * 1000L);
    }

    @NeedsPermission({Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION})
    public void reconnectHistory(HistoryDevice historyDevice) {
        disTipsDialog();
        if (!PermissionUtil.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
            return;
        }
        if (!BluetoothUtil.isBluetoothEnable()) {
            BluetoothUtils.enableBluetooth(getActivity());
            return;
        }
        //先停止扫描
        stopScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }

        if (historyDevice.getDevice().getDevType() == 8) {
            historyDevice.setState(1);
            mHistoryAdapter.notifyDataSetChanged();
            Mh1Manager.getInstance().connect(historyDevice.getDevice().getAddress(), historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid());
            freshDisconnectUi(historyDevice);
            return;
        }

        viewModel.setReconnectHistory(historyDevice);

        KLog.d("reconnectHistory", historyDevice.getDevice().getPid() + "||" + historyDevice.getDevice().getVid());
        //重连非 Lx 设备
        LiveDataBus.get("connectDeviceByMessage").post(historyDevice.getDevice().getPid() + "-" + historyDevice.getDevice().getVid());
        UnBundlePresenter.getInstance().removeUnBundleDevice(historyDevice.getDevice().getAddress());
        AsyncTaskManager.getInstance()
                .addTask(new BluetoothLogSyncTask(AsyncTaskManager.getInstance(),
                        BluetoothUtil.getRemoteDevice(historyDevice.getDevice().getAddress()),
                        historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid()));
        // Screen devices connect through D12Manager. After 500 ms, dev types 0 and 5 also
        // reconnect through the MAC cached for this address, if one is stored.
        if (D12Manager.getInstance().isHeadphonesWithScreenDevice(true, historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid())) {
            D12Manager.getInstance().connectRemoteDevice(historyDevice.getDevice().getDevType(), historyDevice.getDevice().getAddress());
            HandlerHelper.postDelayed(() -> {
                if (historyDevice.getDevice().getDevType() == 0 || historyDevice.getDevice().getDevType() == 5) {
                    String mac = CacheUtil.getDbMac(historyDevice.getDevice().getAddress());
                    if (mac == null || mac.isEmpty()) return;
                    UnBundlePresenter.getInstance().removeUnBundleDevice(mac);
                    viewModel.reconnectHistory(mac);
                }
            }, 500);
        } else if (D12Manager.getInstance().isHNSSEDevice(true, historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid())) {
            D12Manager.getInstance().connectHESSEDevice(historyDevice.getDevice().getDevType(), historyDevice.getDevice().getAddress());
        } else {
            // Outside the screen and HNSSE paths, only dev types 2 and 1 start a connection; other
            // types stop after the log sync task is queued.
            if (historyDevice.getDevice().getDevType() == 2) {
                viewModel.reconnectHistory(historyDevice);
            } else if (historyDevice.getDevice().getDevType() == 1) {
                viewModel.reconnectColorHistory(historyDevice);
            }
        }
    }

    /**
     * 提示打开GPS服务
     */
    private void showOpenGPSDialog() {
        showGPSDialog(null, true);
    }

    /**
     * 提示重连时，需要定位权限
     */
    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }

    /**
     * isOpen is true for the GPS-off prompt, which passes no request, and false for the permission
     * rationale, which carries the PermissionRequest.
     */
    private void showGPSDialog(PermissionRequest request, boolean isOpen) {
        RequireGPSDialog dialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        dialog.setLocationService(isOpen);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }
    /*------------------------------------------- E 历史 ---------------------------------------*/

}
