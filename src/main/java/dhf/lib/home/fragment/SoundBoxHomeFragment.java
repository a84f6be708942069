/*
 * Shows a home screen for one stored speaker device, picked by the "key_address" argument, and
 * keeps it in step with the view model's LiveData streams. initData loads the device record,
 * fetches its product picture, wires navigation clicks and subscribes to connection, online,
 * battery and scan-request streams. Those streams refresh the battery progress and the connecting
 * view through updateUiData, updateDeviceSettings and setConnectCancelView. When the view model
 * asks for a reconnect scan, startScanRunnable runs a second later, checks permissions and calls
 * startScan, which registers mEventCallback with BTScanHelper and repeats BLE scans on rxTimer.
 * stopScan undoes all of that and also runs in onDestroy.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.bluetooth_connect.util.ParseDataUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.FragmentSoundBoxHomeBinding;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BTScanHelper;
import dhf.lib.home.utils.BluetoothEventListener;
import dhf.lib.common.utils.RxTimer;
import dhf.lib.home.viewModel.D12HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SoundBoxHomeFragment extends MyBaseFragment<FragmentSoundBoxHomeBinding, D12HomeViewModel> {
    /**
     * Device address from the "key_address" argument; it is the database key in initData and
     * setToDeviceSetting and is compared against history records in initViewObservable.
     */
    private String mac;
    private CommonDevice commonDevice;
    /**
     * Read from the stored record; they select the product picture and whether the music entry is
     * shown. initDeviceInfo declares its own locals with these names read from D12Manager instead.
     */
    private int pid, vid;
    private int currentDeviceType;
    /**
     * Set from getParentFragment in initDeviceInfo; a parent of another type makes the cast throw
     * ClassCastException, and no parent leaves it null so the banner and bind calls are skipped.
     */
    EarphoneHomeFragment earphoneHomeFragment;
    /**
     * Kept so setConnectView can tell that a spin is already running and not start a second one.
     */
    private RotateAnimation rotateAnimation;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_sound_box_home;
    }

    @Override
    public void onDestroy() {
        // Scanning is torn down before the base class so the listener, the pending start runnable
        // and the timer do not outlive the fragment.
        stopScan();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must carry "key_address" and the database must hold a record for it,
        // because the following lines read from the record directly.
        mac = getArguments().getString("key_address");
        commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);
        pid = commonDevice.getPid();
        vid = commonDevice.getVid();
        binding.setDeviceName(commonDevice.getName());
        // Single-element list that is handed to reConnectDevice whenever the device reports
        // offline.
        List<CommonDevice> list = new ArrayList<>();
        list.add(commonDevice);

        // The picture is looked up by address, pid and vid; on success the main image URL goes to
        // setImageIcon, and on failure the icon is left as it is.
        ProductPicHelper.getInstance().getProductPic(mac, pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean data) {
                setImageIcon(data.getMain());
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

        binding.dialScreen.setOnClickListener(v -> {
            ContentActivity.startContentActivity(getContext(), SoundBoxDailFragment.class.getName());
        });
        binding.albumPhoto.setOnClickListener(v -> {
            ContentActivity.startContentActivity(getContext(), SoundBoxPhotoFragment.class.getName());
        });
        binding.musicRel.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), MusicManagementFragment.class.getCanonicalName());
        });

        // The icon and its container both open the same history page through setToDeviceSetting.
        binding.deviceIcon.setOnClickListener(v -> {
            setToDeviceSetting();
        });
        binding.deviceIconRel.setOnClickListener(v -> {
            setToDeviceSetting();
        });
        // The music management entry is shown only for the pid 0x46 and vid 0xF5 pair; every other
        // device hides it.
        if (pid == 0x46 && vid == 0xF5) {
            binding.musicRel.setVisibility(View.VISIBLE);
        } else {
            binding.musicRel.setVisibility(View.GONE);
        }

        viewModel.initUpgradeModel(requireActivity());
        initDeviceInfo();
        //移除结果
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), aBoolean -> {

        });
        //设备要移除
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
        //设备解绑
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                KLog.d("devuserHistoryConnectStatusMLD", list.toString());
            }
        });
        //绑定设备连接状态监听
        viewModel.mBoundDataMLD.observe(getViewLifecycleOwner(), appBtDevice -> requireActivity().runOnUiThread(() -> {
            KLog.d("mBoundDataMLD 连接状态 " + appBtDevice.getStatus());
        }));
        //设备在线状态
        MusicPresenter.getInstance().getDeviceOnLineMLD().observe(getViewLifecycleOwner(), online -> {
            if (online) {
                viewModel.setSdCardIsOnline(online);
            } else {  //不在线，重连设备
                viewModel.reConnectDevice(true, list, null);
            }
            updateUiData();
        });
        viewModel.d12DeviceMLD.observe(getViewLifecycleOwner(), device -> {
            updateUiData();
            viewModel.sycPostDelayed();
        });
        viewModel.switchConnectedDeviceMLD.observe(getViewLifecycleOwner(), d12Device -> {
            updateUiData();
        });
        //充电仓连接状态监听
        viewModel.mConnectionDataMLD.observe(getViewLifecycleOwner(), appBtDevice -> {
            KLog.d("mConnectionDataMLD 连接状态 " + appBtDevice.getStatus());
            if (appBtDevice.getStatus() != 1) {
                setConnectCancelView();
            } else {
                viewModel.syncStorehouse();
            }
        });
        //充电仓信息
        viewModel.dataNotificationMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        //充电仓或耳机是否断开
        viewModel.deviceDisconnectMLD.observe(getViewLifecycleOwner(), disconnectType -> {
            // Cases 1 and 2 replay the last advertised info through updateDeviceSettings, 0 only
            // logs, and any other value is ignored.
            switch (disconnectType) {//1=充电仓断开,2=耳机断开
                case 1:
                    KLog.d("连接设备", "仓断开");
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    break;
                case 2:
                    KLog.d("连接设备", "耳机断开");
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    break;
                case 0:
                    KLog.d("连接设备", "关闭页面");
                    break;
            }
        });
        //OTA状态监听
        viewModel.getQueryChargingOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                event.isSuccess();
            }
        });
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                event.isSuccess();
            }
        });
        //回连耳机
        viewModel.callbackScanMDL.observe(getViewLifecycleOwner(), isStart -> {
            if (isStart) {
                HandlerHelper.postDelayed(startScanRunnable, 1000);
                KLog.d("回连设备", "连接设备-开始扫描设备...");
            } else {
                stopScan();
                KLog.d("回连设备", "连接设备-结束扫描设备");
            }
        });
        viewModel.dataNotificationMLD.observe(getViewLifecycleOwner(), response -> {
            setConnectCancelView();
            updateUiData();
        });
    }

    /**
     * Re-reads the record by mac and wraps it in a HistoryDevice; an empty mac or a missing record
     * makes the click do nothing. The bundle asks the history page to show its delete option.
     */
    private void setToDeviceSetting() {
        if (StringUtils.isEmpty(mac)) {
            return;
        }
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);
        if (device == null) return;
        HistoryDevice historyDevice = new HistoryDevice(device);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_show_delete", true);
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //历史记录列表
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), commonDevices -> {
            boolean isConnect = false;
            int noDeviceType = EarphoneHomeFragment.TYPE_NONE_DEVICE;
            if (commonDevices != null && !commonDevices.isEmpty()) {
                for (CommonDevice historyConnectDevice : commonDevices) {
                    // Each record's address must be non-null here, since equals is called on it.
                    if (historyConnectDevice.getAddress().equals(mac)) {
                        isConnect = true;
                    }
                }
                if (!isConnect) {
                    viewModel.connectEarbudsChip.postValue(noDeviceType);
                }
            } else {
                viewModel.connectEarbudsChip.postValue(noDeviceType);
            }
        });
    }

    /**
     * Chooses the address to report: the charging case address if the case is connected,
     * overridden by the headset EDR address if the headset is connected. Case and headset both
     * connected gives the headset address plus switchToHeadsetEdrDevice(100L); headset alone gives
     * postDelayedToSyncEarbuds(100L); neither leaves an empty string, so the parent is not called.
     */
    private void initDeviceInfo() {
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        int pid = D12Manager.getInstance().getD12Device().getPid();
        int vid = D12Manager.getInstance().getD12Device().getVid();
        if (viewModel.getD12Device() == null) return;
        String macAddress = "";
        if (viewModel.getD12Device().isStorehouseConnected()) {
            macAddress = viewModel.getD12Device().getStorehouseMacAddress();
            viewModel.syncStorehouse();
        }
        viewModel.getDeviceSettingFile();
        if (viewModel.getD12Device().isHeadsetConnected()) {
            macAddress = viewModel.getD12Device().getHeadsetEdrMacAddress();
            if (viewModel.getD12Device().isStorehouseConnected()) {  //如果仓连接着，就切换连接目标
                viewModel.switchToHeadsetEdrDevice(100L);
            } else {  //已经连接着耳机，但是没有连接仓
                viewModel.postDelayedToSyncEarbuds(100L);
            }
        }
        KLog.d("产品颜色", "当前连接-" + pid + "_" + vid + "_" + macAddress + "_" + CacheUtil.getDeviceColor(macAddress));

        // The version sent to the parent is "storehouse" for the case device, otherwise the device
        // info version with "V_" or "v_" removed (for example "V_1.2.3" becomes "1.2.3"), or a
        // single space when no info exists.
        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
        String versionName;
        if (D12Manager.getInstance().getD12Device().isStorehouseDevice(bluetoothDevice)) {
            versionName = "storehouse";
        } else {
            if (viewModel.getDeviceInfo(bluetoothDevice) != null) {
                versionName = viewModel.getDeviceInfo(bluetoothDevice).getVersionName().replace("V_", "").replace("v_", "");
            } else {
                versionName = " ";
            }
        }
        if (earphoneHomeFragment != null && !TextUtils.isEmpty(macAddress)) {

            earphoneHomeFragment.requestBanner(pid, vid);
            earphoneHomeFragment.bindDevice(pid, vid, macAddress, versionName);
        }
    }

    private final long SAME_DEVICE_CD_TIME = 30 * 1000;

    /**
     * Refreshes the battery progress first, so even a null response updates the screen before
     * returning. Otherwise it builds a type 3 battery record with left and right levels from the
     * advertisement and the box level from the view model. It passes the left and right levels and
     * the EDR device to earPairing, whose dialog confirm disconnects. It then posts the record and
     * refreshes the battery app widget.
     */
    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        updateUiData();
        if (advInfoResponse != null) {
            DeviceBatteryInfo info = new DeviceBatteryInfo();
            info.setType(3);
            info.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            info.setRightBattery(advInfoResponse.getRightDeviceQuantity());
            info.setBoxBattery(viewModel.getStorehouseBattery());
            BluetoothDevice bluetoothDeviceEdr = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
            BTRcspHelper.earPairing(this, advInfoResponse.getLeftDeviceQuantity(), advInfoResponse.getRightDeviceQuantity(), bluetoothDeviceEdr, new OneClickDialog.OnClickListenerImpl() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    BTRcspHelper.disconnte();
                }
            });
            if (info.getType() > 0) {
                viewModel.getConnectEarbudsBatteryInfo().postValue(info);
                EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
            }
        }
    }

    private void updateUiData() {
        // Logs the firmware versions and the case battery, then binds that battery value as the
        // progress shown on screen.
        Log.d("updateUiData", viewModel.getEarbudsFirmwareVersions(requireActivity()) + "," + viewModel.getStorehouseBattery());
        binding.setProgress(viewModel.getStorehouseBattery());
    }

    /**
     * A URL ending in ".gif" is loaded as an animation and anything else as a bitmap. Both cache
     * the source data on disk at IMMEDIATE priority and use the application context, so the load
     * follows the application lifecycle, not this fragment's.
     */
    private void setImageIcon(String imgUrl) {
        if (imgUrl.endsWith(".gif")) {
            Glide.with(BaseApplication.getInstance())
                    .asGif()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.IMMEDIATE)
                    .into(binding.deviceIcon);
        } else {
            Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.IMMEDIATE)
                    .into(binding.deviceIcon);
        }
    }

    /**
     * Returns without scanning when the logged-in member has a non-empty EwmId, or when Bluetooth
     * is off. Otherwise it sets isScanning before registering the listener, so onBtDiscovery accepts
     * results from the first callback on.
     */
    private void startScan() {
        if (Injection.provideMyRepository().userInfoLiveData != null
                && Injection.provideMyRepository().userInfoLiveData.getValue() != null) {
            UserInfo.MemberInfoDTO userInfoDTO = Injection.provideMyRepository().userInfoLiveData.getValue().getMemberInfo();
            if (userInfoDTO != null && !TextUtils.isEmpty(userInfoDTO.getEwmId())) {
                KLog.d("zzxxcc------------有连接码 不扫描 ： " + userInfoDTO.getEwmId());
                return;
            }
        }
        if (!BluetoothUtil.isBluetoothEnable()) {
            return;
        }
        KLog.d("zzxxcc------------startScan-----------开始监听开始扫描");
        isScanning = true;
        BTScanHelper.getInstance().addBluetoothEventListener(mEventCallback);
        BTScanHelper.getInstance().startScanDevice(true);
        // The timer is cancelled before interval so repeated startScan calls do not stack timers.
        // With delay 0 and period 35000 ms, BLE scans of 30000 ms begin at 0 s, 35 s, 70 s and so
        // on, leaving a 5 s gap between them.
        rxTimer.cancel();
        //每35秒发起一次30秒的BLE扫描
        rxTimer.interval(0, 35 * 1000, aLong -> BTScanHelper.getInstance().startBLEScan(30 * 1000));
    }

    private void stopScan() {
        // The pending start runnable is removed first so it cannot re-register the listener after
        // this teardown.
        HandlerHelper.removeCallbacks(startScanRunnable);
        isScanning = false;
        BTScanHelper.getInstance().removeBluetoothEventListener(mEventCallback);
        BTScanHelper.getInstance().stopBLEScan();
        BTScanHelper.getInstance().stopScanDevice();
        rxTimer.cancel();
    }

    /**
     * Receives scan events while registered between startScan and stopScan. Real-time results are
     * matched against history devices by the view model, and discovery results of accepted types
     * are put in BTScanHelper's cache.
     */
    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {
        @Override
        public void onRealTimeDiscovery(int status, ScanResult result) {
            super.onRealTimeDiscovery(status, result);
            // Callbacks can still arrive after the fragment leaves; returning here keeps
            // requireContext below from throwing.
            if (isDetached() || !isAdded()) {
                return;
            }
            BluetoothDevice device = result.getDevice();
            ScanRecord scanRecord = result.getScanRecord();
            if (device == null || scanRecord == null) {
                return;
            }
            try {
                // Parses the advertisement with the library parser at scan strategy 3 first and
                // falls back to SuoAiUtils; if neither recognizes the bytes, the result is
                // ignored.
                BleScanMessage scanMessage = ParseDataUtil.isFilterBleDevice(BluetoothOption.createDefaultOption().setBleScanStrategy(3),
                        scanRecord.getBytes());
                if (scanMessage == null) {
                    scanMessage = SuoAiUtils.isFilterBleDevice(scanRecord.getBytes());
                }
                if (scanMessage == null) {
                    return;
                }
                // When the parser leaves no raw data, the full scan record bytes are attached so
                // later consumers of the message still have them.
                if (scanMessage.getRawData() == null) {
                    scanMessage.setRawData(scanRecord.getBytes());
                }

                viewModel.matchingHistoryDevice(requireContext(), result.getDevice(), scanMessage);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
            // Re-parses the raw bytes at strategy 3 and keeps only device types 2, 3 and 0 that
            // are not screen headphones. In designated-device mode only the designated device is
            // cached; otherwise every such device is.
            BleScanMessage scanMessage = ParseDataUtil.isFilterBleDevice(BluetoothOption.createDefaultOption().setBleScanStrategy(3),
                    bleScanMessage.getRawData());
            if (scanMessage != null) {
                // Results that arrive after stopScan has cleared isScanning are dropped.
                if (!isScanning) return;
                boolean isSpecialEarphone = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, scanMessage.getPid(), scanMessage.getUid());
                if ((scanMessage.getDeviceType() == 2 || scanMessage.getDeviceType() == 3 || scanMessage.getDeviceType() == 0) && !isSpecialEarphone) {
                    if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                        if (BTScanHelper.getInstance().isDesignatedDevice(device)) {
                            ScanDevice scanDevice = new ScanDevice(device, scanMessage, null, 1);
                            BTScanHelper.getInstance().addCache(scanDevice);
                            KLog.d("zzxxcc------------扫描到杰里耳机");
                        }
                    } else {
                        ScanDevice scanDevice = new ScanDevice(device, scanMessage, null, 1);
                        BTScanHelper.getInstance().addCache(scanDevice);
                        KLog.d("zzxxcc------------扫描到杰里耳机");
                    }
                }
            }
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage scanMessage) {
            super.onShowDialog(device, scanMessage);
        }
    };


    /**
     * Set true in startScan before the listener is registered and false in stopScan; onBtDiscovery
     * reads it to drop late results.
     */
    boolean isScanning;
    /**
     * One timer per fragment, so startScan and stopScan always cancel the same periodic BLE scan.
     */
    private final RxTimer rxTimer = new RxTimer();

    /**
     * Starts scanning only if the fragment is attached, connect, scan and location permissions are
     * all granted and Bluetooth is on; if any check fails, nothing happens and nothing retries.
     */
    Runnable startScanRunnable = () -> {
        if (!isDetached() && isAdded() && ConnectUtil.isHasConnectPermission(requireContext()) && ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasLocationPermission(requireContext()) && BluetoothUtil.isBluetoothEnable()) {
            startScan();
        }
    };

    /**
     * Replaces the battery progress with a background image that spins once every 2000 ms about
     * its centre, linearly and without end; it returns early while an earlier spin has started.
     */
    private void setConnectView() {
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            return;
        }
        binding.tvConnecting.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
        binding.ivBg.setVisibility(View.VISIBLE);
        rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);//动画的执行时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//动画无限重复
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速动画
        binding.ivBg.startAnimation(rotateAnimation);
    }

    /**
     * Reverses setConnectView: stops and hides the spinning background and shows the battery
     * progress again; the rotateAnimation field keeps its last value.
     */
    private void setConnectCancelView() {
        binding.ivBg.clearAnimation();
        binding.ivBg.setVisibility(View.GONE);
        binding.tvConnecting.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.tvProgress.setVisibility(View.VISIBLE);
    }

}
