/*
 * Runs the home screen shown when no device is bound: a list of remembered devices with reconnect
 * and delete actions, an empty view with add and connect buttons, a menu grid, a translation row
 * and an advertisement banner. Nearby earbuds are found through the BTScanHelper singleton.
 * mEventCallback filters their advertisements and offers matches in FindEarbudsDialog. From there,
 * resource preloading reported to mListener leads to the connect screen. Scanning starts from
 * onResume, the history observer and permission results, and stops on pause, tab change, reconnect
 * and teardown, with isScanning gating the discovery dialogs. Reconnect progress is polled through
 * pollingCheck and reconnectRunnable over the view model's reconnect map, and permissions go
 * through the generated NoneDeviceFragmentPermissionsDispatcher plus one launcher for the
 * Bluetooth pair.
 */
package dhf.lib.home.fragment;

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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.bluetooth_connect.util.ParseDataUtil;
import com.jieli.component.ui.CommonDecoration;
import com.jieli.component.utils.SystemUtil;
import com.jieli.component.utils.ValueUtil;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AdvertisementBean;
import dhf.lib.base.bean.DeviceConnectionData;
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
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.AdvertisementAdapter;
import dhf.lib.home.adapter.FullDelEarphoneHistoryAdapter;
import dhf.lib.home.adapter.IconHomeListAdapter;
import dhf.lib.home.adapter.IconTransListAdapter;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.FragmentNoneDeviceBinding;
import dhf.lib.home.dialog.CommonHouseDialog;
import dhf.lib.home.dialog.FindEarbudsDialog;
import dhf.lib.home.dialog.LoadResourceDialog;
import dhf.lib.home.dialog.RequireGPSDialog;
import dhf.lib.home.lanxun.devicemanager.DeviceManagerApi;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.models.ABEarbuds;
import dhf.lib.home.lanxun.setting.LxEarbudsDeviceInfoFragment;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.BTConnectTipsPresenter;
import dhf.lib.home.presenter.UnBundlePresenter;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 无设备绑定的界面
 * 列出已记录的设备
 */
@RuntimePermissions
public class NoneDeviceFragment extends MyBaseFragment<FragmentNoneDeviceBinding, NoneDeviceViewModel> {
    /**
     * Built in initData with the shared repository. Its deviceRepository supplies the active
     * device and the bonding call, and release() in onDestroyView ends it.
     */
    private LxBaseViewModel lxBaseViewModel;

    /**
     * 新增设备
     */
    private View addView;
    /**
     * Label inside the empty-list view. Its text follows typeId ("7", "8" or any other value) and
     * is set both in initDeviceList and when the VIP type arrives through mVipTypeMLD.
     */
    private TextView addText;

    /**
     * Created once for the banner; the null check in initDeviceList keeps a second call from
     * configuring the banner again.
     */
    AdvertisementAdapter guideAdapter;

    /**
     * Backs the two-column menu grid; its list comes only from the filtered menuBeanMDL observer.
     */
    private IconHomeListAdapter iconHomeListAdapter;

    /**
     * 记录的设备删除或重连
     */
    private FullDelEarphoneHistoryAdapter mHistoryAdapter;

    /**
     * Set when the user cancels the location tips dialog opened by requestLocationForScan. From
     * then on that method returns at once, so automatic scan starts stop prompting for the rest of
     * this fragment's life.
     */
    private boolean cancelScanRequest;

    /**
     * At most one discovery dialog is tracked. showFindDialog refuses to build another while this
     * one is preloading or showing, and dismissFindDialog sets it back to null.
     */
    private FindEarbudsDialog findEarbudsDialog;
    /**
     * Keyed by device address; the value is the time in milliseconds at which that device's dialog
     * was dismissed. Entries are only overwritten, never removed.
     */
    private final Map<String, Long> deviceFindTime = new HashMap<>();//同一个设备在10秒内发现只显示一次

    /**
     * Shared by the location and Bluetooth denial prompts; each rebuilds it only when it is not
     * currently showing.
     */
    private PermissionDialog permissionDialog;
    /**
     * LiveDataBus key observed in initViewObservable: true stops scanning, false re-runs onResume.
     */
    public static final String TAB_CHANGE = "FRAGMENT_TAB_CHANGE";

    /**
     * 等待弹窗
     */
    private WaitingDialog mWaitingDialog;

    /**
     * 35 000 ms, used both as the timer period and as the length passed to each BLE scan, so one
     * scan ends about when the next one is started.
     */
    private final long SCAN_DEVICE_TIME = 1000 * 35L;
    /**
     * Repeats the BLE scan while scanning. It is cancelled in startScan before restarting, in
     * stopScan and in onDestroyView, so two intervals never run together.
     */
    private final RxTimer rxTimer = new RxTimer();
    /**
     * Set just before a delete is sent. The view model's removal result uses it to drop the local
     * record, and the bus result clears it.
     */
    private HistoryDevice currentDeleteRecord; // 当前正在删除的记录
    /**
     * Created lazily by the show and reset methods and set to null on dismiss, so a later load
     * starts with a fresh dialog.
     */
    private LoadResourceDialog mLoadResourceDialog;
    /**
     * Classic device read from BluetoothUtils after the user returns from system Bluetooth
     * settings. showFindDialog compares scan results against its address and name while
     * isCheckCommonBluetooth is true.
     */
    private BluetoothDevice commonBluetoothDevice;

    private TipsDialog tipsDialog;
    /**
     * Replaced by the cached VIP type in initDeviceList and by mVipTypeMLD; it decides both the
     * add button's label and where that button leads.
     */
    private String typeId = "6";//默认6
    /**
     * True for up to 5 s after startScan finds a classic device. During that window showFindDialog
     * only looks for a match and shows no dialog. It ends on a match or when
     * commonBluetoothDeviceRunnable fires.
     */
    private boolean isCheckCommonBluetooth;
    /**
     * Creates the view model for the active device and builds the lists. Then, on the UI thread
     * and only when the trans switch is on, it loads the translation row, activities and menus.
     * The listener on BTScanHelper is registered last and removed again in onDestroyView.
     */
    @Override
    public void initData() {
        super.initData();

        lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());
        initDeviceList();
        requireActivity().runOnUiThread(() -> {
            if (BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
                initTransList();

                viewModel.getActivitys();
                viewModel.getAppMenuList();

                // A menu list cached as JSON is posted straight away, so the grid can show it
                // without waiting for getAppMenuList. A parse failure empties the cache, so the
                // same bad text is not parsed on the next start.
                String menuBeanList = CacheUtil.getMenuBeanList();
                if (!TextUtils.isEmpty(menuBeanList)) {
                    try {
                        List<MenuBean> menuBeans = JSON.parseArray(menuBeanList, MenuBean.class);
                        viewModel.menuBeanMDL.postValue(menuBeans);
                    } catch (Exception e) {
                        KLog.e("解析菜单异常" + e);
                        CacheUtil.putMenuBeanList("");
                    }
                }
            }
        });
        BTScanHelper.getInstance().addBluetoothEventListener(mEventCallback);
    }

    // 当前活动的蓝迅设备
    private ABDevice mABEarbuds;

    /**
     * Registers the screen's observers. Those bound to getViewLifecycleOwner stop with the view,
     * while the "stopScan" and "mRemoveResultMLD" bus observers use the fragment itself as owner.
     * The sticky ones replay the last posted value as soon as they are registered.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Result of getBluetoothSppDevice, which startScan requests when no active device is
        // known. The device is bonded only if the history holds a devType 6 record with the same
        // address; with no history nothing happens.
        viewModel.mSppDeviceMLD.observe(getViewLifecycleOwner(), bluetoothDevice -> {
            if (viewModel.mHistoryRecordListMLD.getValue() != null && !viewModel.mHistoryRecordListMLD.getValue().isEmpty()) {
                for (CommonDevice device : viewModel.mHistoryRecordListMLD.getValue()) {
                    if (device.getDevType() == 6 && device.getAddress().equals(bluetoothDevice.getAddress())) {
                        lxBaseViewModel.deviceRepository.bondDevice(new ABEarbuds(bluetoothDevice));
                        return;
                    }
                }
            }
        });

        // 监听当前活动设备
        lxBaseViewModel.deviceRepository.getActiveDevice().observe(getViewLifecycleOwner(), apiAbDevice -> {
            // Stored even when null, so the item clicks, reconnectHistory and the find dialog's
            // connect button all see that no device is active.
            mABEarbuds = apiAbDevice;

            if (mABEarbuds == null) {
                KLog.d("activeDevice =  null");
                return;
            }

            // The null case returns before this check, so the field is cleared even when the
            // fragment is no longer valid.
            if (!isFragmentValid()) return;

            KLog.d("activeDevice =  " + apiAbDevice.getName() + " mac = " + apiAbDevice.getAddress()+" pid = "+ apiAbDevice.getCustomPid()+" vid = "+ apiAbDevice.getCustomVid());
            // Wraps the active device for the shared dialog and connect path. The scan message is
            // null here, unlike the ScanDevice objects the scanner builds.
            final ScanDevice scanDevice = new ScanDevice(mABEarbuds.getBleDevice(), null, (ABEarbuds) mABEarbuds,2);
            scanDevice.setEarbudsType(1);

            // 判断是否记录
            if (viewModel.mHistoryRecordListMLD.getValue() != null && !viewModel.mHistoryRecordListMLD.getValue().isEmpty()) {
                for (CommonDevice device : viewModel.mHistoryRecordListMLD.getValue()) {
                    if (device.getAddress().equals(apiAbDevice.getAddress())) {
                        DeviceManagerApi.getInstance().insertBtDevice(scanDevice.getAbDevice());//insertDbDevice
                        Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                        return;
                    }
                }
            } else {//未绑定
                showFindDialog(scanDevice, mABEarbuds.getCustomPid(), mABEarbuds.getCustomVid());
            }
        });
        // true schedules runnable after 1 s, and runnable re-checks permissions and Bluetooth
        // before calling startScan; false stops scanning at once.
        viewModel.callbackScanMDL.observe(getViewLifecycleOwner(), (Boolean isStart) -> {
            if (isStart) {
                HandlerHelper.postDelayed(runnable, 1000);
                KLog.d("回连设备", "连接设备-开始扫描设备...");
            } else {
                stopScan();
                KLog.d("回连设备", "连接设备-结束扫描设备");
            }
        });

        // Sticky, so a value posted before this fragment existed still stops scanning on
        // registration. The Boolean itself is ignored.
        LiveDataBus.get("stopScan", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStop) {
                stopScan();
            }
        });

        // Sticky replay means reConnectDevice also runs once on registration with the last
        // unbundled list posted.
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), observer);

        // Handles each new history list on the UI thread. If any record's pid and vid map to
        // device type 11 and the parent exists, control goes to the parent's sound-box view, and
        // the method returns before scanning or updating the list.
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), historyDevices -> requireActivity().runOnUiThread(() -> {
            if (isFragmentValid()) {
                if (mHistoryAdapter == null) return;
                List<HistoryDevice> mDeviceList = viewModel.convertDeviceHistoryRecordByLocal(historyDevices);
                if (!mDeviceList.isEmpty()) {
                    for (HistoryDevice record : mDeviceList) {
                        CommonDevice device = record.getDevice();
                        int devicesType = CacheUtil.getDevicesType(device.getPid(), device.getVid());
                        //跳到无线音响
                        if (devicesType == 11) {
                            EarphoneHomeFragment fragment = (EarphoneHomeFragment) getParentFragment();
                            if (fragment != null) {
                                fragment.toSoundBox(device.getAddress(), device.getPid(), device.getVid());
                                return;
                            }
                        }
                    }

                }

                // A non-empty history stops scanning and starts reconnecting. An empty one starts
                // a BLE scan only when connect, scan and location permission are all held and
                // Bluetooth is on.
                if (!historyDevices.isEmpty()) { // 回连设备
                    stopScan();
                    viewModel.reConnectDevice(true, historyDevices, null);
                } else { // 使用BLE扫描
                    if (ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasLocationPermission(requireContext()) && BluetoothUtil.isBluetoothEnable()) {
                        startScan();
                    }
                }

                // Removes in place from the observed list each entry that is neither devType 5 nor
                // 0, that D12Manager reports as a headphones-with-screen device, and that has a
                // database row under its mapped address.
                historyDevices.removeIf(commonDevice -> {
                    String address = commonDevice.getAddress();
                    address = CacheUtil.getDbMac(address);
                    CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);

                    return (commonDevice.getDevType() != 5 && commonDevice.getDevType() != 0
                            && D12Manager.getInstance().isHeadphonesWithScreenDevice(false, commonDevice.getPid(), commonDevice.getVid())
                            && device != null);
                });
                // HistoryDevice's own ordering decides the row order before the adapter gets the
                // list.
                Collections.sort(mDeviceList);
                mHistoryAdapter.setList(mDeviceList);

            }
        }));

        // Each connection change re-reads that record's state through updateHistoryDeviceMsg,
        // which also starts or stops reconnect polling.
        Observer<DeviceConnectionData> mConnectionObserver = connectionData -> {
            KLog.i(tag, "-observe- deviceConnectionData = " + connectionData);
            updateHistoryDeviceMsg(connectionData.getDevice(), connectionData.getStatus());
        };

        viewModel.mConnectionDataMLD.observe(getViewLifecycleOwner(), mConnectionObserver);
        viewModel.mHistoryConnectStatusMLD.observe(getViewLifecycleOwner(), connectStatus -> {
            if (connectStatus.getConnectStatus() == 1) {
                ToastUtils.showShort(getString(R.string.history_connect_ok));
            }
        });
        // On the view model's removal result, the record held in currentDeleteRecord is also
        // removed through BTRcspHelper; with no pending record nothing happens.
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), aBoolean -> {
            if (currentDeleteRecord != null) {
                BTRcspHelper.removeHistoryDevice(currentDeleteRecord);
            }
        });
        // Filters the menu before showing it. Tourist mode skips it entirely, leaving the grid
        // unchanged. Each loop removes at most one entry and breaks straight away, so the for-each
        // iterator is never used after a removal. Example: routes [translate, aimusic, scan] with
        // the music switch off become [scan], isTrans is true, and transRel shows when the trans
        // switch is on.
        viewModel.menuBeanMDL.observe(getViewLifecycleOwner(), new Observer<List<MenuBean>>() {
            @Override
            public void onChanged(List<MenuBean> menuBeans) {
                if (menuBeans == null) return;
                //游客模式不显示
                if (CacheUtil.getTouristModel()) {
                    return;
                }
                boolean isTrans = false;
                for (MenuBean menuBean : menuBeans) {
                    if (menuBean.getRoute().equals("translate")) {
                        isTrans = true;
                        menuBeans.remove(menuBean);
                        break;
                    }
                }
                for (MenuBean menuBean : menuBeans) {
                    if (!BaseApplication.getBaseInstance().getDhfSwitch().hasAiMusic()) {
                        if (menuBean.getRoute().equals("aimusic")) {
                            menuBeans.remove(menuBean);
                            break;
                        }
                    }
                }
                for (MenuBean menuBean : menuBeans) {
                    //游客状态隐藏ai
                    if (viewModel.isTourist() && menuBean.getRoute().equals("ai")) {
                        menuBeans.remove(menuBean);
                        break;
                    }
                }
                iconHomeListAdapter.setList(menuBeans);
                if (BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
                    binding.transRel.setVisibility(isTrans ? View.VISIBLE : View.GONE);
                }
            }
        });

        // The banner is visible only for a non-empty list; null or empty hides it.
        viewModel.advertisementBeanMDL.observe(getViewLifecycleOwner(), new Observer<List<AdvertisementBean>>() {
            @Override
            public void onChanged(List<AdvertisementBean> advertisementBeans) {
                if (advertisementBeans != null && advertisementBeans.size() > 0) {
                    binding.banner.setVisibility(View.VISIBLE);
                    binding.banner.create(advertisementBeans);
                } else {
                    binding.banner.setVisibility(View.GONE);
                }
            }
        });
        // The VIP type closes the waiting dialog opened in initDeviceList, is cached for later
        // starts and relabels the add button; a null value only closes the dialog.
        viewModel.mVipTypeMLD.observe(getViewLifecycleOwner(), new Observer<VipTypeBean>() {
            @Override
            public void onChanged(VipTypeBean vipTypeBean) {
                dismissWaitingDialog();
                KLog.d("onReceiveValue", JSON.toJSONString(vipTypeBean));
                if (vipTypeBean != null) {
                    CacheUtil.setVipType(vipTypeBean.getTypeId());
                    typeId = vipTypeBean.getTypeId();
                    if (addText != null) {
                        if (typeId.equals("7")) { // AI音箱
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
        // Sticky bus result of a delete: clears the pending record and closes the waiting dialog
        // opened when delete was tapped.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, aBoolean -> {
            if (currentDeleteRecord != null) {
                currentDeleteRecord = null;
            }
            dismissWaitingDialog();
        });
        // A user with a connection code (ewmId) also ends the waiting dialog; startScan returns
        // before scanning for such users.
        Injection.provideMyRepository().userInfoLiveData.observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo != null && userInfo.getMemberInfo() != null && !TextUtils.isEmpty(userInfo.getMemberInfo().getEwmId())) {
                    dismissWaitingDialog();
                }
            }
        });

        // true stops scanning; false re-runs onResume, which refreshes state and schedules the 300
        // ms scan start.
        LiveDataBus.get(TAB_CHANGE, Boolean.class).observeSticky(getViewLifecycleOwner(), aBoolean -> {
            KLog.d("TAB_CHANGE",aBoolean);
            if (aBoolean) {
                stopScan();
            } else {
                onResume();
            }
        });
    }

    // 解绑设备列表变化时回连设备
    Observer<List> observer = new Observer<List>() {
        // Passes only the new unbundled list to reConnectDevice, with false and no history list.
        @Override
        public void onChanged(List devices) {
            viewModel.reConnectDevice(false, null, devices);
        }
    };

    /**
     * 蓝牙相关事件回调
     */
    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {

        // Parses the raw advertisement with the default option at scan strategy 3 and falls back
        // to SuoAiUtils; anything neither accepts is ignored. Results arriving after stopScan are
        // dropped through isScanning.
        @Override
        public void onBtDiscovery(BluetoothDevice bluetoothDevice, BleScanMessage message) {
            BleScanMessage bleScanMessage = ParseDataUtil.isFilterBleDevice(BluetoothOption.createDefaultOption().setBleScanStrategy(3), message.getRawData());
            if (bleScanMessage == null) {
                bleScanMessage = SuoAiUtils.isFilterBleDevice(message.getRawData());
            }
            if (bleScanMessage != null) {
                // 确保Fragment在使用中, 才做处理
                if (!isScanning) {
                    return;
                }
                boolean headphonesWithScreenDevice = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, bleScanMessage.getPid(), bleScanMessage.getUid());
                // Only device types 2, 3 and 0 that are not headphones-with-screen are offered. In
                // designated-device mode, only the designated device is offered. The match is
                // cached in BTScanHelper and passed to showFindDialog with its pid and uid, the
                // uid standing in the vid position.
                if ((bleScanMessage.getDeviceType() == 2 || bleScanMessage.getDeviceType() == 3 || bleScanMessage.getDeviceType() == 0)
                        && !headphonesWithScreenDevice) {
                    if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                        if (BTScanHelper.getInstance().isDesignatedDevice(bluetoothDevice)) {
                            ScanDevice scanDevice = new ScanDevice(bluetoothDevice, bleScanMessage, null,1);
                            BTScanHelper.getInstance().addCache(scanDevice);
                            showFindDialog(scanDevice, bleScanMessage.getPid(), bleScanMessage.getUid());
                            KLog.d("zzxxcc------------扫描到杰里耳机");
                        }
                    } else {
                        ScanDevice scanDevice = new ScanDevice(bluetoothDevice, bleScanMessage, null,1);
                        BTScanHelper.getInstance().addCache(scanDevice);
                        showFindDialog(scanDevice, bleScanMessage.getPid(), bleScanMessage.getUid());
                        KLog.d("zzxxcc------------扫描到杰里耳机");
                    }
                }
            }
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
            super.onShowDialog(device, bleScanMessage);
        }

        // Handles each raw ScanResult. Results without a device or a scan record, or arriving
        // after the fragment is detached, are ignored.
        @Override
        public void onRealTimeDiscovery(int deviceCnt, ScanResult result) {
            super.onRealTimeDiscovery(deviceCnt, result);
            if (isDetached() || !isAdded()) return;
            BluetoothDevice device = result.getDevice();
            ScanRecord scanRecord = result.getScanRecord();
            if (device == null || scanRecord == null)
                return;
            try {
                BleScanMessage bleMsg = ParseDataUtil.isFilterBleDevice(
                        BluetoothOption.createDefaultOption().setBleScanStrategy(3), scanRecord.getBytes());
                if (bleMsg == null) {
                    bleMsg = SuoAiUtils.isFilterBleDevice(scanRecord.getBytes());
                }
                if (bleMsg != null) {
                    // The record bytes are copied in as raw data when the parser left them out,
                    // because showJlDeviceDialog reads byte 15 from them.
                    if (bleMsg.getRawData() == null)
                        bleMsg.setRawData(scanRecord.getBytes());
                    // The dialog is offered only while scanning and while no device is connecting.
                    // matchingHistoryDevice still runs for every parsed result, so history
                    // matching goes on during a connection.
                    if (!viewModel.isConnectingDevice()) {//没有任何设备在连接
                        // 确保Fragment在使用中, 才做处理
                        if (!isScanning) {
                            return;
                        }
                        if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                            if (BTScanHelper.getInstance().isDesignatedDevice(device)) {
                                showJlDeviceDialog(device, bleMsg);
                            }
                        } else {
                            showJlDeviceDialog(device, bleMsg);
                        }
                    }
                    viewModel.matchingHistoryDevice(requireContext(), result.getDevice(), bleMsg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Closes both connected dialogs owned by the parent EarphoneHomeFragment; a null parent leaves
     * them alone.
     */
    private void dismissConnectedDialog() {
        EarphoneHomeFragment fragment = (EarphoneHomeFragment) getParentFragment();
        if (fragment != null) {
            fragment.dismissConnectedDialog();
            fragment.dismissConnectedKuwoDialog();
        }
    }

    /**
     * True between startScan and stopScan; the discovery callbacks offer no dialog while it is
     * false.
     */
    boolean isScanning;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_none_device;
    }

    @Override
    public int initVariableId() {
        return BR.noneDeviceViewModel;
    }

    /**
     * Stops both scans and the timer, cancels reconnect polling, and detaches the listener from
     * the BTScanHelper singleton so its callbacks no longer reach this fragment once the view is
     * gone. It then releases both view models' resources.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopScan();
        HandlerHelper.removeCallbacks(reconnectRunnable);
        BTScanHelper.getInstance().removeBluetoothEventListener(mEventCallback);
        rxTimer.cancel();
        BTScanHelper.getInstance().stopBLEScan();
        viewModel.releaseExecutor();
        lxBaseViewModel.release();
    }

    /**
     * Refreshes the D12 connection state and closes the parent's connected dialogs. Then, after
     * 300 ms, it starts a scan if the fragment is still valid, Bluetooth is on and all three
     * permissions are held.
     */
    @Override
    public void onResume() {
        super.onResume();
        KLog.d("跳转首页", "---- 设备列表首页 ");
        //更新连接设备展示界面
        D12Manager.getInstance().getD12Device().updateConnection();
        D12Manager.getInstance().getD12Device().getMacAddressBean().setFirst(false);
        dismissConnectedDialog();
        HandlerHelper.postDelayed(() -> {
            if (!isFragmentValid()) return;
            if (ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasLocationPermission(requireContext()) && BluetoothUtil.isBluetoothEnable()) {
                startScan();
            }
        }, 300);
        viewModel.getmHistoryboole().postValue(true);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.d("setUserVisibleHint = " + isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.d("onStop");
    }

    /**
     * Closes the find dialog. Scanning keeps running only when there is history and the app may
     * draw overlays; otherwise it stops here.
     */
    @Override
    public void onPause() {
        KLog.d("onPause");
        dismissFindDialog();
        if (viewModel.mHistoryRecordListMLD.getValue() == null || viewModel.mHistoryRecordListMLD.getValue().isEmpty() || !SystemUtil.isCanDrawOverlays(requireActivity())) {
            stopScan();
        }
        super.onPause();

    }


    private boolean isUsing() {
        if (RCSPController.getInstance().getUsingDevice() == null) {
            if (PermissionUtil.isHasLocationPermission(requireContext())) {
                toAddDeviceFragment();
            } else {
                requestLocationPermission();
            }
            return true;
        } else {
            BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
            if (bluetoothDevice != null) {
                CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(bluetoothDevice.getAddress());
                if (commonDevice != null && CacheUtil.getDevicesType(commonDevice.getPid(), commonDevice.getVid()) != 2) {
                    if (PermissionUtil.isHasLocationPermission(requireContext())) {
                        toAddDeviceFragment();
                    } else {
                        requestLocationPermission();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a horizontal list of five fixed entries. Each TransBean's first number is the type
     * handed to skipToTransItem, while the list order, not that number, decides the position.
     * Tourists get the login dialog instead, and nothing happens when mAiTranslateFunction is
     * null.
     */
    private void initTransList() {
        IconTransListAdapter transListAdapter = new IconTransListAdapter(R.layout.item_trans_list);
        binding.rvTransList.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 10) / 2));
        binding.rvTransList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvTransList.setAdapter(transListAdapter);
        List<TransBean> transBeans = new ArrayList<>();
        transBeans.add(new TransBean(4, R.drawable.home_icon_dialogue, R.string.dialogue_translation));
        transBeans.add(new TransBean(2, R.drawable.home_icon_audio_video, R.string.ios_string_469));
        transBeans.add(new TransBean(3, R.drawable.home_icon_scene, R.string.ios_string_470));
        transBeans.add(new TransBean(6, R.drawable.home_icon_simultaneous_interpreting, R.string.simultaneous_interpreting));
        transBeans.add(new TransBean(5, R.drawable.home_icon_voice_note, R.string.voice_note));

        transListAdapter.setList(transBeans);
        transListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.isTourist()) {//游客状态跳转登录
                showTouristLoginDialog();
                return;
            }
            TransBean transBean = transBeans.get(position);
            int type = transBean.getType();
            if (DhfApp.mAiTranslateFunction != null) {
                DhfApp.mAiTranslateFunction.skipToTransItem(requireContext(), type);
            }
        });

        // The AI text icon reuses the "translate" menu route, so it goes through ClickMenuUtils
        // like a grid item.
        binding.aiTextIcon.setOnClickListener(v -> {
            MenuBean menuBean = new MenuBean();
            menuBean.setRoute("translate");
            ClickMenuUtils.clickMenu(requireContext(), menuBean, this,viewModel.isTourist());
        });
    }

    /**
     * Builds the banner once, then the history adapter with its empty view and footer, the menu
     * grid and all click handlers. The adapters are recreated on every call.
     */
    private void initDeviceList() {
        if (guideAdapter == null){
             guideAdapter = new AdvertisementAdapter(getContext());
             //设置数据
            binding.banner.setCanLoop(true)
                    .setAutoPlay(false)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(ConvertUtils.dp2px(10f))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(ConvertUtils.dp2px(8f))
                    .setIndicatorMargin(0,0,0,ConvertUtils.dp2px(50f))
                    .setIndicatorSliderWidth(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(20f))
                    .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.color_app_main))
                    .setLifecycleRegistry(getLifecycle()).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(View clickedView, int position) {
                            // The clicked page's link opens in another app only if some activity
                            // can handle it; otherwise the click does nothing and no
                            // ActivityNotFoundException is thrown.
                            AdvertisementBean bean = (AdvertisementBean) binding.banner.getData().get(position);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getLinkUrlByAppLanguage()));
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null){
                                startActivity(intent);
                            }
                        }
                    })
                    .setAdapter(guideAdapter);

        }

        mHistoryAdapter = new FullDelEarphoneHistoryAdapter();
        iconHomeListAdapter = new IconHomeListAdapter();
        // Inflated without a parent and set as the empty view, so the add and connect buttons show
        // only while the history list is empty.
        View headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_none_device, null);//无设备
        mHistoryAdapter.setEmptyView(headerView);

        addView = headerView.findViewById(R.id.ll_add_device);
        addText = headerView.findViewById(R.id.add_text);
        // Outside tourist mode a cached VIP type sets typeId at once. Without one, a waiting
        // dialog stays up for at most 5 s, and then mVipTypeMLD or the default "6" decides the
        // label.
        if (!CacheUtil.getTouristModel()) {
            String vipType = CacheUtil.getVipType();
            if (!TextUtils.isEmpty(vipType)) {
                typeId = vipType;
            } else {
                showWaitingDialog(); //5s等不到,加载默认
                HandlerHelper.postDelayed(this::dismissWaitingDialog, 5000);
            }
            if (typeId.equals("7")) { // AI音箱
                addText.setText(R.string.ios_string_452);
            } else if (typeId.equals("8")) {
                addText.setText(R.string.ios_string_493);
            } else {
                addText.setText(R.string.add_device);
            }
        }

        // Routes the add button by typeId. "7" opens AiDeviceFragment, and "8" asks for location
        // permission before showCommonDialog. Any other value needs scan and connect permission,
        // then location, before the add-device screen opens.
        addView.setOnClickListener(v -> {
            //跳转 绑定页面
            if (typeId.equals("7")) {
                startContainerActivity(AiDeviceFragment.class.getCanonicalName(),null);
            } else if (typeId.equals("8")) {
                if (!PermissionUtil.isHasLocationPermission(requireContext())) {
                    requestCommonLocationPermission();
                } else {
                    showCommonDialog();
                }
            } else { // 其他
                if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext())) {
                    requestBluePermission();
                    return;
                }
                if (PermissionUtil.isHasLocationPermission(requireContext())) {
                    toAddDeviceFragment();
                } else {
                    requestLocationPermission();
                }
            }
        });
        // Location permission first, then showCommonDialog, which branches on the cached connect
        // status.
        headerView.findViewById(R.id.ll_connect_device).setOnClickListener(v -> {
            if (!PermissionUtil.isHasLocationPermission(requireContext())) {
                requestCommonLocationPermission();
            } else {
                showCommonDialog();
            }
        });

        //***************添加设备页脚********************
        View addHeaderView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_earbuds_list_foot, null);
        mHistoryAdapter.setFooterView(addHeaderView);
        // The footer always opens the add-device screen, asking for location first when it is
        // missing.
        addHeaderView.setOnClickListener(v -> {
            //添加设备列表
            if (PermissionUtil.isHasLocationPermission(requireContext())) {
                toAddDeviceFragment();
            } else {
                requestLocationPermission();
            }
        });
        //***********************************************

        iconHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MenuBean menuBean = (MenuBean) adapter.getData().get(position);
                ClickMenuUtils.clickMenu(requireContext(), menuBean, NoneDeviceFragment.this,viewModel.isTourist());
            }
        });

        // Rows with devType 6 or 8 stop scanning, then either post 2 to connectEarbudsChip when
        // they match the active device or open LxEarbudsDeviceInfoFragment; they skip the
        // connecting check below.
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HistoryDevice element = mHistoryAdapter.getItem(position);
            if (element == null) return;
            if (element.getDevice().getDevType() == 6 || element.getDevice().getDevType() == 8) {//蓝迅设备
                stopScan();
                if (mABEarbuds != null && mABEarbuds.getAddress().equals(element.getDevice().getAddress())) {
                    Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("key_earphone_history_record", element);
                    ContentActivity.startContentActivity(requireActivity(), LxEarbudsDeviceInfoFragment.class.getCanonicalName(), mBundle);
                }
                return;
            }
            // Other rows ignore every click while a connection is in progress.
            if (viewModel.isConnecting()) return;
            // Reconnect goes through the generated dispatcher. Without connect permission the
            // Bluetooth request path runs first, and it then leads on to reconnectHistory under
            // its location check.
            if (view.getId() == R.id.tv_item_history_device_reconnect) {
                if (!ConnectUtil.isHasConnectPermission(requireContext())) {
                    NoneDeviceFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(this, element);
                } else {
                    NoneDeviceFragmentPermissionsDispatcher.reconnectHistoryWithPermissionCheck(this, element);
                }
            } else if (view.getId() == R.id.btn_delete) {
                // Delete needs scan and connect permission, then location, before anything is
                // removed.
                if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext())) {
                    requestBluePermission();
                } else {
                    if (!ConnectUtil.isHasLocationPermission(requireContext())) {
                        requestLocationForScan();
                    } else {
                        // The waiting dialog stays up until the "mRemoveResultMLD" bus result
                        // arrives. The removal type is 0 for devType 0 and 5, and 1 for all
                        // others.
                        showWaitingDialog();
                        currentDeleteRecord = element;
                        HistoryBluetoothDevice mDevice = new HistoryBluetoothDevice();
                        mDevice.setAddress(element.getDevice().getAddress());
                        mDevice.setType(element.getDevice().getDevType() == 0
                                || element.getDevice().getDevType() == 5 ? 0 : 1);
                        BTRcspHelper.removeHistoryBtDevice(mDevice);
                    }
                }
            } else if (view.getId() == R.id.cl_item_history_device_main) {
                // Rows in state 1 do not open. The details screen, with delete shown, opens only
                // for devType 2 and 5.
                if (element.getState() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_earphone_history_record", element);
                bundle.putBoolean("key_show_delete", true);
                if (element.getDevice().getDevType() == 2 || element.getDevice().getDevType() == 5) {
                    ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
                }
            }
        });

        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.rvDeviceList.addItemDecoration(new CommonDecoration(getContext(), 1, getResources().getColor(R.color.color_text_transparent), ValueUtil.dp2px(requireActivity(), 20)));
        binding.rvDeviceList.setAdapter(mHistoryAdapter);

        // The menu grid gets both decorations, a 20 dp transparent divider and half of 15 dp
        // spacing, over two columns.
        binding.rvIconList.addItemDecoration(new CommonDecoration(getContext(), 1, getResources().getColor(R.color.color_text_transparent), ValueUtil.dp2px(requireActivity(), 20)));
        binding.rvIconList.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 15) / 2));
        binding.rvIconList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.rvIconList.setAdapter(iconHomeListAdapter);
    }

    /**
     * 跳转到添加设备页面
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void toAddDeviceFragment() {
        // Stops this screen's scan and closes any tips dialog, then opens AddDeviceFragment for a
        // result with request code 1929 and dev_type 2.
        stopScan();
        disTipsDialog();
        Bundle mBundle = new Bundle();
        mBundle.putInt("dev_type", 2);
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), mBundle, 1929);
    }
    /**
     * 显示连接设备弹窗
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void commonLocationFragment() {
        // Reached through commonLocationFragmentWithPermissionCheck once location is granted.
        showCommonDialog();
    }

    /**
     * 搜索设备列表
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void locationForScan() {
        // Reached through locationForScanWithPermissionCheck once location is granted.
        startScan();
    }

    /**
     * Both the denial and the never-ask-again handlers for the fine and coarse group open the
     * permission dialog rather than showing a toast.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showLocationPermissionsDenied() {
        showLocationDeniedDialog();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showLocationPermissionsNeverAskAgain() {
        showLocationDeniedDialog();
    }

    /**
     * Branches on the cached common-connect status. -1 shows CommonHouseDialog, whose service
     * action presses the add button, and any value other than -1 or 0 presses the add button
     * directly.
     */
    private void showCommonDialog() {
        disTipsDialog();
        int commonConnectStatus = CacheUtil.getCommonConnectStatus();
        if (commonConnectStatus == -1) {
            CommonHouseDialog commonHouseDialog = new CommonHouseDialog();
            commonHouseDialog.setOnUserServiceListener(() -> addView.performClick());
            commonHouseDialog.show(getChildFragmentManager(), commonHouseDialog.getClass().getCanonicalName());
        } else if (commonConnectStatus == 0) {
            // For status 0, scan and connect permission are checked before
            // EarphoneHomeFragment.isClickCommonDevice is set and system Bluetooth settings open.
            // The next startScan reads that flag and looks up a classic device through
            // BluetoothUtils.
            if (!ConnectUtil.isHasConnectPermission(requireContext()) || !ConnectUtil.isHasScanPermission(requireContext())) {
                requestBluePermission();
            } else {
                EarphoneHomeFragment.isClickCommonDevice = true;
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }

        } else {
            addView.performClick();
        }
    }

    // 请求定位权限: 主要用于Scan设备
    private void requestLocationForScan() {
        // Returns at once once the user has cancelled this prompt.
        if (cancelScanRequest) {
            return;
        }
        // A stored flag for ACCESS_FINE_LOCATION means showLocationDeniedDialog recorded an
        // earlier denial, so the permission dialog opens instead of asking again. Otherwise the
        // tips dialog explains first: cancelling sets cancelScanRequest, and confirming shows the
        // tips overlay while the dispatcher asks the system.
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, () -> cancelScanRequest = true, () -> {
                showTipsDialog(tips);
                NoneDeviceFragmentPermissionsDispatcher.locationForScanWithPermissionCheck(getThis());
            });
        } else {
            showLocationDeniedDialog();
        }
    }

    /**
     * 动态获取权限(Location)
     */
    private void requestLocationPermission() {
        // Same flow as requestLocationForScan, except that confirming leads to toAddDeviceFragment
        // and cancelling sets no flag.
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    showTipsDialog(tips);
                    NoneDeviceFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(getThis());
                }
            });
        } else {
            showLocationDeniedDialog();
        }
    }

    /**
     * Same flow again, ending in showCommonDialog through commonLocationFragment.
     */
    private void requestCommonLocationPermission() {
        if (!CacheUtil.getPermissionsStatus("ACCESS_FINE_LOCATION")) {
            String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips));
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    showTipsDialog(tips);
                    NoneDeviceFragmentPermissionsDispatcher.commonLocationFragmentWithPermissionCheck(getThis());
                }
            });
        } else {
            showLocationDeniedDialog();
        }
    }

    /**
     * Acts only on Android 12 (S) and later, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
     * runtime permissions; on older versions it does nothing. It returns early when both are held,
     * and a recorded "BLUETOOTH" flag goes straight to the denial dialog.
     */
    private void requestBluePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasConnectPermission(requireContext())) {
                return;
            }
            if (!CacheUtil.getPermissionsStatus("BLUETOOTH")) {
                String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions), getString(R.string.request_connect_permissions_tips));
                DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), tips, new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                    @Override
                    public void onRightButtonClick() {
                        showTipsDialog(tips);
                        mBtPermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                    }
                });
            } else {
                showBlueDeniedDialog();
            }
        }
    }

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires.
     */
    private final ActivityResultLauncher<String[]> mBtPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    disTipsDialog();
                    // CONNECT is read first and SCAN only if CONNECT was granted, so isBtOk ends
                    // true only when both are. A missing entry returns with no feedback. Example:
                    // CONNECT granted and SCAN denied give false and open the denial dialog; both
                    // granted start the scan.
                    Boolean isBtOk = result.get("android.permission.BLUETOOTH_CONNECT");
                    if (isBtOk == Boolean.TRUE)
                        isBtOk = result.get("android.permission.BLUETOOTH_SCAN");
                    if (isBtOk == null) return;
                    if (isBtOk == Boolean.TRUE) {
                        startScan();
                    } else {
                        showBlueDeniedDialog();
                    }
                }
            });

    /**
     * Finds the row for the device, falling back to the record being reconnected in the view model
     * when no row matches. The new state comes from getHistoryDeviceState for the address, and the
     * status argument appears only in the log. pollingCheck then starts or stops polling before
     * the list redraws.
     */
    private void updateHistoryDeviceMsg(BluetoothDevice bluetoothDevice, int status) {
        if (mHistoryAdapter == null || isDetached() || !isAdded()) return;
        KLog.d("updateHistoryDeviceMsg", bluetoothDevice.getName() + " " + bluetoothDevice.getAddress() + " " + status + " "+Thread.currentThread());
        HistoryDevice historyDeviceInfo = mHistoryAdapter.getItemByDevice(bluetoothDevice);
        if (historyDeviceInfo == null) {
            HistoryDevice deviceInfo = viewModel.getReconnectRecord();
            if (deviceInfo != null) {
                deviceInfo.setState(viewModel.getHistoryDeviceState(deviceInfo.getDevice().getAddress()));
                pollingCheck(deviceInfo);
                mHistoryAdapter.notifyDataSetChanged();
            }
            return;
        }
        historyDeviceInfo.setState(viewModel.getHistoryDeviceState(bluetoothDevice.getAddress()));
        pollingCheck(historyDeviceInfo);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs 10 s after a record enters state 1. It re-reads each tracked address through
     * updateHistoryDeviceMsg, and each pass ends in pollingCheck, which queues the next run or
     * cancels it once the map is empty. Records with an empty address are skipped.
     */
    private final Runnable reconnectRunnable = () -> {
        if (isDetached() || !isAdded()) return;
        for (Map.Entry<String, HistoryDevice> entry : viewModel.getReconnectRecordMap().entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue().getDevice().getAddress())) {
                BluetoothDevice btDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(entry.getValue().getDevice().getAddress());
                if (btDevice != null) {
                    KLog.d("updateHistoryDeviceMsg", "reconnectRunnable " + btDevice.getName() + " " + btDevice.getAddress() + " " + Thread.currentThread());
                    updateHistoryDeviceMsg(btDevice, 2);
                }
            }
        }
    };

    /**
     * State 1 adds the record to the view model's reconnect map and restarts the 10 s delay,
     * removing any queued run first so only one stays pending.
     */
    private void pollingCheck(HistoryDevice device) {
        if (device.getState() == 1) {
            if (!TextUtils.isEmpty(device.getDevice().getAddress()))
                viewModel.getReconnectRecordMap().put(device.getDevice().getAddress(), device);
            HandlerHelper.removeCallbacks(reconnectRunnable);
            HandlerHelper.postDelayed(reconnectRunnable, 1000L * 10);
        } else {
            if (!TextUtils.isEmpty(device.getDevice().getAddress()))
                viewModel.getReconnectRecordMap().remove(device.getDevice().getAddress());
            if (viewModel.getReconnectRecordMap().keySet().size() == 0)
                HandlerHelper.removeCallbacks(reconnectRunnable);
        }
    }

    /**
     * 更新在线耳机状态，同蓝迅
     *
     * @param bluetoothDevice 蓝牙设备
     * @param status          状态
     */
    private void updateLxHistoryDeviceMsg(BluetoothDevice bluetoothDevice, int status) {
        if (mHistoryAdapter == null || isDetached() || !isAdded()) return;
        HistoryDevice historyDeviceInfo = mHistoryAdapter.getItemByDevice(bluetoothDevice);
        if (historyDeviceInfo == null) {
            return;
        }
        historyDeviceInfo.setState(status);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the system result to the generated dispatcher, which calls the matching granted,
     * denied or never-ask method, then closes the tips overlay shown while the system prompt was
     * up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NoneDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        disTipsDialog();
    }

    /**
     * 广播数据第15字节为1时显示发现设备弹窗，否则关闭该设备的发现弹窗
     *
     * @param device     设备
     * @param bleMessage 信息
     */
    private void showJlDeviceDialog(BluetoothDevice device, BleScanMessage bleMessage) {
        // Only headphones-with-screen devices advertising type 5 are handled; any other result
        // leaves the dialogs as they are.
        boolean headphonesWithScreenDevice = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, bleMessage.getPid(), bleMessage.getUid());
        boolean isType5 = bleMessage.getDeviceType() == 5;
        if (headphonesWithScreenDevice && isType5) {
            byte[] rawData = bleMessage.getRawData();
            if (rawData == null) return;
            // Reading index 15 needs at least 16 bytes. Example: a 15-byte record ends at index
            // 14, so it returns here.
            if (rawData.length <= 15) return;
            byte b4 = rawData[15];
            boolean isBluetoothCallOn = b4 == 1;
            if (isBluetoothCallOn) {
                ScanDevice scanDevice = new ScanDevice(device, bleMessage, null,1);
                BTScanHelper.getInstance().addCache(scanDevice);
                // The cache receives one ScanDevice, and the dialog receives a second one built
                // from the same device and message.
                showFindDialog(new ScanDevice(device, bleMessage,null,1), bleMessage.getPid(), bleMessage.getUid());
            } else {
                // A dialog is closed only when it exists and was opened for this same address.
                if (findEarbudsDialog != null && findEarbudsDialog.isMatching(device.getAddress()))
                    dismissFindDialog();
            }

        }

    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // Users with a connection code (ewmId) return here before any scan starts.
        if (Injection.provideMyRepository().userInfoLiveData != null &&
                Injection.provideMyRepository().userInfoLiveData.getValue() != null &&
                Injection.provideMyRepository().userInfoLiveData.getValue().getMemberInfo() != null &&
                !TextUtils.isEmpty(Injection.provideMyRepository().userInfoLiveData.getValue().getMemberInfo().getEwmId())) {
            KLog.d("zzxxcc------------有连接码 不扫描 ： "+Injection.provideMyRepository().userInfoLiveData.getValue().getMemberInfo().getEwmId());
            return;
        }
        // Bluetooth off returns silently. Missing scan or connect permission asks through
        // requestBluePermission, and missing location asks through requestLocationForScan.
        if (!BluetoothUtil.isBluetoothEnable()) return;
        if (ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext())) {
            if (!ConnectUtil.isHasLocationPermission(requireContext())) {
                requestLocationForScan();
                return;
            }
            KLog.d("zzxxcc------------startScan-----------开始监听开始扫描");
            // Set before the scans start, so callbacks from the new scan are not dropped.
            isScanning = true;
            BTScanHelper.getInstance().startScanDevice(true);
            rxTimer.cancel();
            // The first tick at 0 ms starts a BLE scan at once, and then another 35 s scan starts
            // every 35 s.
            rxTimer.interval(0, SCAN_DEVICE_TIME, aLong -> BTScanHelper.getInstance().startBLEScan(SCAN_DEVICE_TIME));
            // After 100 ms, when no active device is known, the view model is asked for a
            // connected SPP device, and the result reaches the mSppDeviceMLD observer.
            HandlerHelper.postDelayed(() -> {
                if (mABEarbuds == null) {
                    viewModel.getBluetoothSppDevice();
                }
            }, 100);
            // A one-time check after returning from system Bluetooth settings, run only with an
            // empty history and the flag from showCommonDialog set. The flag is cleared and a
            // classic device is looked up. If one is found, the waiting dialog stays up for up to
            // 5 s while showFindDialog looks for a scan match.
            if (BaseApplication.getBaseInstance().getDhfSwitch().hasTrans()) {
                if (mHistoryAdapter != null && mHistoryAdapter.getData().isEmpty() && EarphoneHomeFragment.isClickCommonDevice) {
                    EarphoneHomeFragment.isClickCommonDevice = false;
                    commonBluetoothDevice = BluetoothUtils.getBluetoothDevice();
                    if (commonBluetoothDevice != null) { // 寻找经典耳机
                        showWaitingDialog();
                        isCheckCommonBluetooth = true;
                        HandlerHelper.postDelayed(commonBluetoothDeviceRunnable, 1000 * 5);
                    } else {
                        isCheckCommonBluetooth = false;
                    }
                }
            }
        } else {
            requestBluePermission();
        }
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        // A delayed start queued from callbackScanMDL is removed first, so it cannot undo this
        // stop. Both scans stop, and the timer ends so no new BLE scan starts.
        HandlerHelper.removeCallbacks(runnable);
        isScanning = false;
        BTScanHelper.getInstance().stopBLEScan();
        BTScanHelper.getInstance().stopScanDevice();
        rxTimer.cancel();
    }

    /**
     * 尝试连接设备
     *
     * @param scanDevice don't be null.
     */
    private void tryToConnectDevice(ScanDevice scanDevice) {
        // Opens EarphoneConnectFragment with the device and its scan message only when the
        // manufacturers value is 1 and BTConnectTipsPresenter allows it; otherwise nothing happens
        // here.
        Bundle mBundle = new Bundle();
        if (scanDevice.getManufacturers() == 1
                && BTConnectTipsPresenter.getInstance().canConnectBt(scanDevice, requireContext(), getChildFragmentManager())) {
            mBundle.putParcelable("connect_dev", scanDevice);
            mBundle.putSerializable("connect_ble_msg", scanDevice.getBleScanMessage());
            ContentActivity.startContentActivity(requireContext(), EarphoneConnectFragment.class.getCanonicalName(), mBundle);
        }
    }

    /**
     * 显示新的设备发现弹窗
     *
     * @param scanDevice 扫描到的设备
     */
    private void showFindDialog(ScanDevice scanDevice, int pid, int vid) {
        // While a classic-device check runs, a result counts only if its address or its name is
        // equal to the classic device's. A match closes the waiting dialog, ends the check and its
        // timeout, and loads resources for that device straight away. Other results are dropped
        // without a dialog.
        if (isCheckCommonBluetooth) {
            KLog.d("scanDevice = "+scanDevice.getDevice().getAddress()+",commonDevice = "+commonBluetoothDevice.getAddress()+",相同 = "+TextUtils.equals(scanDevice.getDevice().getAddress(),commonBluetoothDevice.getAddress())+"，scanDeviceName = "+scanDevice.getDevice().getName()+" , commonName = "+commonBluetoothDevice.getName());
            if (TextUtils.equals(scanDevice.getDevice().getAddress(),commonBluetoothDevice.getAddress()) || TextUtils.equals(scanDevice.getDevice().getName(),commonBluetoothDevice.getName())) {
                dismissWaitingDialog();
                isCheckCommonBluetooth = false;
                HandlerHelper.removeCallbacks(commonBluetoothDeviceRunnable);
                viewModel.loadResource(requireActivity(),scanDevice,mListener);
            }
            return;
        }
        // The guards run in order: popups allowed, no resource load in progress, fragment attached
        // with a known name and address, empty history, no dismissal within the last 10 s, and no
        // dialog already preloading or showing.
        if (!CommonUtils.isCanShowPopup()) return;
        KLog.d("showFindDialog =  " + scanDevice.getDevice().getName() + " mac = " + scanDevice.getDevice().getAddress());
        final long tempFindTime = System.currentTimeMillis();
        final BluetoothDevice device = scanDevice.getDevice();
        final String deviceName = device.getName();
        final String deviceAddress = device.getAddress();
        if (viewModel.isLoadResource()) return;
        if (isDetached() || !isAdded() || deviceName == null || deviceAddress == null) return;

        if (mHistoryAdapter != null && mHistoryAdapter.getData() != null && mHistoryAdapter.getData().size() > 0)
            return;
        // Example: dismissed at 100 000 ms and found again at 108 000 ms gives 8 000 ≤ 10 000, so
        // it is skipped; found at 111 000 ms, it is offered.
        if (deviceFindTime.get(deviceAddress) != null && (tempFindTime - deviceFindTime.get(deviceAddress) <= 1000 * 10L))
            return;
        if (findEarbudsDialog != null && (findEarbudsDialog.isPreloading() || findEarbudsDialog.isShow()))
            return;
        // The dismissal time is recorded only in onDismiss, so the 10 s pause counts from when the
        // dialog was closed, not from when it appeared.
        findEarbudsDialog = new FindEarbudsDialog(deviceName, pid, vid, new FindEarbudsDialog.OnDialogEventListener() {
            @Override
            public void onDismiss() {
                deviceFindTime.put(deviceAddress, tempFindTime);
            }

            @Override
            public void onConnectClick() {
                dismissFindDialog();
                // For the active device, the record is stored and connectEarbudsChip gets 2.
                // Anything else goes through resource loading, and mListener opens the connect
                // screen when loading succeeds.
                if (mABEarbuds != null && scanDevice.getDevice().getAddress().equals(mABEarbuds.getDevice().getAddress())) {
                    DeviceManagerApi.getInstance().insertBtDevice(scanDevice.getAbDevice());//insertDbDevice
                    Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                } else {
                    viewModel.loadResource(requireActivity(), scanDevice, mListener);
                }
            }

            @Override
            public void onPreload(boolean isPreloadCompleted) {
                // The dialog appears only after preload completes, and only if it is not already
                // showing; a failed preload leaves it hidden.
                if (isPreloadCompleted) {
                    if (findEarbudsDialog != null && !findEarbudsDialog.isShow()) { // preload 完成，且之前没弹窗的情况下直接弹出
                        findEarbudsDialog.show(getChildFragmentManager(), "FindEarbudsDialog");
                    }
                }
            }
        });

        // The address lets showJlDeviceDialog later find and close this dialog.
        findEarbudsDialog.setMac(deviceAddress);
        findEarbudsDialog.preload();
    }

    /**
     * 撤销发现设备弹窗
     */
    private void dismissFindDialog() {
        // The field is nulled even when the dialog was not showing, so a preloading dialog is also
        // dropped and showFindDialog can build a new one.
        if (isDetached() || !isAdded() || findEarbudsDialog == null) return;
        if (findEarbudsDialog.isShow())
            findEarbudsDialog.dismiss();
        findEarbudsDialog = null;
    }


    /**
     * 开启等待弹窗
     */
    private void showWaitingDialog() {
        // Reuses one dialog and shows it only when it is not already showing, so repeated calls do
        // not stack dialogs.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 取消等待弹窗
     */
    private void dismissWaitingDialog() {
        // The dialog is nulled after dismissing, so the next show creates a new one.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

// ----------------------------------------------------------------------------------

    /**
     * 重新连接
     *
     * @param device 设备信息
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void reconnectHistory(final HistoryDevice device) {
        // Requires the GPS provider to be on; if it is off, a location-service dialog opens and
        // nothing else happens. If Bluetooth is off, the method asks to enable it and returns, so
        // reconnect must be tapped again afterwards.
        disTipsDialog();
        if (!PermissionUtil.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
        } else {
            if (!BluetoothUtil.isBluetoothEnable()) {
                BluetoothUtils.enableBluetooth(getActivity());
            } else {
                stopScan();
                // Records in state 6 are not reconnected here; connectEarbudsChip gets 2 only when
                // the record is the active device.
                if (device.getState() == 6) {
                    if (mABEarbuds != null && mABEarbuds.getAddress().equals(device.getDevice().getAddress())) {
                        Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                    }
                    return;
                }
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter != null) {
                    // Discovery is cancelled before connecting, because an ongoing inquiry on the
                    // adapter slows a new connection.
                    mBluetoothAdapter.cancelDiscovery();
                }
                // State 1 marks the row as reconnecting, and pollingCheck tracks it from the next
                // connection update.
                device.setState(1);
                mHistoryAdapter.notifyDataSetChanged();
                viewModel.setReconnectHistory(device);
                KLog.d("reconnectHistory", device.getDevice().getPid()+"||"+device.getDevice().getVid());
                // Broadcasts pid and vid joined by a dash; for example pid 12 and vid 34 give
                // "12-34".
                LiveDataBus.get("connectDeviceByMessage").post(device.getDevice().getPid()+"-"+device.getDevice().getVid());

                UnBundlePresenter.getInstance().removeUnBundleDevice(device.getDevice().getAddress());
                AsyncTaskManager.getInstance().addTask(new BluetoothLogSyncTask(AsyncTaskManager.getInstance(),
                        BluetoothUtil.getRemoteDevice(device.getDevice().getAddress()), device.getDevice().getPid(), device.getDevice().getVid()));

                // Headphones-with-screen devices connect through D12Manager, and for devType 0 or
                // 5 the mapped database address is reconnected 500 ms later. HNSSE devices use
                // their own connect call, devType 2 and 1 go to the view model, and other types
                // get no connect call.
                if (D12Manager.getInstance().isHeadphonesWithScreenDevice(true, device.getDevice().getPid(), device.getDevice().getVid())) {
                    D12Manager.getInstance().connectRemoteDevice(device.getDevice().getDevType(), device.getDevice().getAddress());
                    HandlerHelper.postDelayed(() -> {
                        if (device.getDevice().getDevType() == 0 ||
                                device.getDevice().getDevType() == 5) {
                            String mac = CacheUtil.getDbMac(device.getDevice().getAddress());
                            if (mac != null && !mac.isEmpty()) {
                                UnBundlePresenter.getInstance().removeUnBundleDevice(mac);
                                viewModel.reconnectHistory(mac);
                            }
                        }
                    }, 500);
                } else if (D12Manager.getInstance().isHNSSEDevice(true, device.getDevice().getPid(), device.getDevice().getVid())) {
                    D12Manager.getInstance().connectHESSEDevice(device.getDevice().getDevType(), device.getDevice().getAddress());
                } else if (device.getDevice().getDevType() == 2) {
                    viewModel.reconnectHistory(device);
                } else if (device.getDevice().getDevType() == 1) {
                    viewModel.reconnectColorHistory(device);
                }


            }

        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    public void showRelationForLocationPermission(PermissionRequest request) {
        showRequireGPSPermissionDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationDenied() {
        // Shows a toast built from the app name; no dialog opens.
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }


    @NeedsPermission({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void requestBtPermission(final HistoryDevice record) {
        // Runs once scan and connect are granted. Confirming the tips dialog continues to
        // reconnectHistory under its own location check.
        disTipsDialog();
        DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions), getString(R.string.request_connect_permissions_tips)), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                NoneDeviceFragmentPermissionsDispatcher.reconnectHistoryWithPermissionCheck(getThis(), record);
            }
        });
    }


    @OnShowRationale({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void showRelationForBtPermission(PermissionRequest request) {
        // No rationale is shown for Bluetooth; the request proceeds at once.
        disTipsDialog();
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtDenied() {
        disTipsDialog();
        // The toast text joins three strings through CalendarUtil.formatString; never-ask-again
        // shows the same text.
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    @OnNeverAskAgain({Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtNeverAskAgain() {
        disTipsDialog();
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    /**
     * Show open gps dialog
     */
    private void showOpenGPSDialog() {
        // A null request with isLocationService true asks the user to switch on the location
        // service rather than grant a permission.
        showGPSDialog(null, true);
    }

    /**
     * 通过ACCESS_FINE_LOCATION权限请求来开启GPS的方式
     *
     * @param request 权限请求
     */
    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }

    /**
     * Show dialog
     *
     * @param request           权限请求
     * @param isLocationService 是否是定位服务
     */
    private void showGPSDialog(PermissionRequest request, boolean isLocationService) {
        // Shown as a cancellable child dialog of the device view type; a null request is passed
        // through unchanged.
        RequireGPSDialog gpsDialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        gpsDialog.setLocationService(isLocationService);
        gpsDialog.setCancelable(true);
        gpsDialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }

    /**
     * 显示资源加载弹窗
     */
    private void showLoadResourceDialog(boolean isSuccessful, int progress) {
        // Updates status and progress on every call. The dialog is shown only when it is not
        // already showing and ResourceAsyncTaskManager has not been shut down.
        if (isDetached() || !isAdded()) return;
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.refreshLoadStatus(isSuccessful);
        mLoadResourceDialog.refreshProgress(progress);
        if (mLoadResourceDialog.isShow()) return;
        if (ResourceAsyncTaskManager.getInstance().isShutdownNow()) return;
        mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
    }

    /**
     * 重置资源加载弹窗状态
     */
    private void resetLoadStatus() {
        // Clears the failed state before a retry, creating the dialog first if needed.
        if (isDetached() || !isAdded()) return;
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.resetLoadStatus();
    }

    private void showLoadResourceDialog(boolean isSuccessful) {
        if (isDetached() || !isAdded()) return;
        if (mLoadResourceDialog == null) {
            // The constructor's status matters only on first creation, and later calls refresh it.
            // Unlike the progress overload, this one does not check for a shut-down task manager.
            mLoadResourceDialog = new LoadResourceDialog(isSuccessful);
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.refreshLoadStatus(isSuccessful);
        if (mLoadResourceDialog.isShow()) return;
        mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
    }

    /**
     * 关闭资源加载弹窗
     */
    private void dismissLoadResourceDialog() {
        if (isDetached() || !isAdded()) return;
        // Nulled after dismissing, so the next load builds a fresh dialog with the retry listener.
        if (mLoadResourceDialog != null) {
            if (mLoadResourceDialog.isShow()) {
                mLoadResourceDialog.dismiss();
            }
            mLoadResourceDialog = null;
        }
    }

    /**
     * 定位权限拒绝弹窗提示
     */
    private void showLocationDeniedDialog() {
        disTipsDialog();
        // Stores true when fine location is not granted, so the next request skips the tips dialog
        // and comes straight here.
        CacheUtil.putPermissionsStatus("ACCESS_FINE_LOCATION", !(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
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
            // Back and outside touches cannot close it; its dismiss also closes the tips overlay.
            permissionDialog.setCancelable(false);
        }
        if (permissionDialog.isShow()) return;
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * 连接蓝牙权限拒绝弹窗提示
     */
    private void showBlueDeniedDialog() {
        disTipsDialog();
        // The stored flag is true only when neither SCAN nor CONNECT is granted; one granted
        // permission is enough to clear it.
        CacheUtil.putPermissionsStatus("BLUETOOTH", !(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED));
        if (permissionDialog == null || !permissionDialog.isShow()) {
            // The dialog names the permission still missing: SCAN when CONNECT is granted,
            // otherwise CONNECT. It is rebuilt whenever it is not showing, so a dialog created
            // earlier for location is not reused.
            permissionDialog = new PermissionDialog(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH_CONNECT, null, new PermissionDialog.PermissionListener() {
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
        if (permissionDialog.isShow()) return;
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * 初始化加载资源异步任务监听器
     */
    private final ResourceAsyncTaskManager.ResourceAsyncTaskListener mListener = new ResourceAsyncTaskManager.ResourceAsyncTaskListener() {
        // Closes the load dialog and clears the loading flag, so showFindDialog may run again,
        // then connects to the device the view model stored for this load.
        @Override
        public void onFinish() {
            dismissLoadResourceDialog();
            viewModel.setLoadResource(false);
            if (viewModel.getConnectScanDevice() != null) {
                KLog.d("资源加载", "预加载完成，开始连接设备");
                tryToConnectDevice(viewModel.getConnectScanDevice());
            }
        }

        // Dialog work is posted through HandlerHelper instead of running on the callback's thread;
        // the find dialog closes as the load dialog takes over.
        @Override
        public void onProgress(int progress) {
            KLog.d("资源加载", "预加载完成进度 - " + progress + "%");
            HandlerHelper.post(() -> {
                dismissFindDialog();
                showLoadResourceDialog(true, progress);
            });
        }

        // Clears the loading flag and shows the failed state, whose retry button reaches
        // mRetryListener.
        @Override
        public void onFailed() {
            viewModel.setLoadResource(false);
            KLog.d("资源加载", "预加载失败");
            HandlerHelper.post(() -> {
                showLoadResourceDialog(false);
            });
        }

    };

    private final LoadResourceDialog.LoadResourceListener mRetryListener = new LoadResourceDialog.LoadResourceListener() {
        @Override
        public void onRetry() {
            // Retries with the view model's stored device; without one nothing happens.
            KLog.d("资源加载", "用户点击了'重试'按钮，重新开始预加载资源");
            if (viewModel.getConnectScanDevice() != null) {
                dismissFindDialog();
                resetLoadStatus();
                viewModel.loadResource(requireActivity(), viewModel.getConnectScanDevice(), mListener);
            }
        }
    };

    /**
     * 关闭提示弹窗
     */
    private void disTipsDialog() {
        // Dismissing and nulling lets every path call this freely, even when no tips dialog is up.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }

    /**
     * 显示权限提示弹窗
     */
    private void showTipsDialog(String tips) {
        // Replaces any previous tips dialog. showNow commits at once, so a dismiss right after a
        // fast permission result finds it attached.
        disTipsDialog();
        tipsDialog = new TipsDialog(tips);
        tipsDialog.showNow(getChildFragmentManager(), "");
    }

    /**
     * The delayed start used by callbackScanMDL. It re-checks attachment, all three permissions
     * and Bluetooth, since they may change during the 1 s delay, and stopScan removes it.
     */
    Runnable runnable = () -> {
        if (isDetached() || !isAdded())
            return;
        if (ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasLocationPermission(requireContext()) && BluetoothUtil.isBluetoothEnable()) {
            startScan();
        }
    };

    /**
     * The 5 s timeout for the classic-device check: it ends the check, closes the waiting dialog
     * and posts 3 to connectEarbudsChip.
     */
    private final Runnable commonBluetoothDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDetached() || !isAdded()) return;
            isCheckCommonBluetooth = false;
            dismissWaitingDialog();
            Injection.provideMyRepository().connectEarbudsChip.postValue(3);
        }
    };

    /**
     * Lets anonymous listeners pass the fragment itself to the generated dispatcher, since a bare
     * this there would be the listener.
     */
    private NoneDeviceFragment getThis() {
        return this;
    }
}
