/*
 * Scans for Bluetooth devices, lists those that match the requested device type, and connects to
 * the one the user taps. onActivityCreated wires observers on two view models:
 * DeviceConnectViewModel for adapter state, scan state, scan results, connection state and SPP
 * devices, and LxBaseViewModel's repository for the active device and its scanning state. It then
 * calls tryToScanDevice, which either starts a scan or asks for the missing permissions first.
 * Scan results pass through updateScanDeviceList on the main handler. A tap either hands the
 * device to a vendor manager, or preloads resources through mListener and then calls
 * tryToConnectDevice, which finishes the activity. The forbidFinish flag blocks leaving the screen
 * for a short time while scanning, and delayStopScan caps each scan at 30 seconds.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.jl_dialog.Jl_Dialog;
import com.jieli.jl_rcsp.util.JL_Log;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.presenter.UnBundlePresenter;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.ScanDeviceAdapter;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.FragmentAddDeviceBinding;
import dhf.lib.home.dialog.LoadResourceDialog;
import dhf.lib.home.dialog.RequireGPSDialog;
import dhf.lib.home.huilian.HuiLianManager;
import dhf.lib.home.lanxun.devicemanager.DeviceManagerApi;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.models.ABEarbuds;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.BTConnectTipsPresenter;
import dhf.lib.home.suoai.Mh1Manager;
import dhf.lib.home.task.ResourceAsyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.BTScanHelper;
import dhf.lib.home.viewModel.DeviceConnectViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import skin.support.content.res.SkinCompatResources;

/**
 * The annotation makes PermissionsDispatcher generate AddDeviceFragmentPermissionsDispatcher. This
 * class calls it to request location permission and to route permission results to the annotated
 * methods below.
 */
@RuntimePermissions
public class AddDeviceFragment extends MyBaseFragment<FragmentAddDeviceBinding, DeviceConnectViewModel> {
    /**
     * Argument key read in initParam. Its value is compared with TYPE_WATCH and TYPE_EARBUDS in
     * updateScanDeviceList, so any other value, including the default -1, matches neither branch
     * and no new scan result is listed.
     */
    public static final String KEY_DEV_TYPE = "dev_type";
    public static final int TYPE_WATCH = 1;//手表
    public static final int TYPE_EARBUDS = 2;//耳机
    public static final int REQUEST_CODE_ADD_DEVICE = 1929;//添加设备

    public static AddDeviceFragment newInstance() {
        return new AddDeviceFragment();
    }

    /**
     * Stays -1 unless the fragment arguments carry KEY_DEV_TYPE.
     */
    private int deviceType = -1;
    /**
     * Set when a rationale dialog is shown, so that the following never-ask-again callback only
     * clears it instead of showing a second dialog. Location and camera share this one flag.
     */
    private boolean isUserNeverAskAgain = false;
    private ScanDeviceAdapter mScanDeviceAdapter;
    private GifDrawable gifDrawable;
    /**
     * Wall-clock milliseconds at which the current scan started. 0 means no start is recorded, so
     * a stop event that has no matching start is ignored.
     */
    private long startScanTime;//开始搜索时间
    private Jl_Dialog mTipDialog;
    private OneClickDialog mCanNotConnectDialog;
    private LoadResourceDialog mLoadResourceDialog;
    /**
     * True while the scan animation is being started. It blocks both the top-bar back button and
     * the system back press, and forbidRunnable resets it to false 2 seconds after the last
     * forbidFinish call.
     */
    private boolean forbidFinish; //禁止退出
    /**
     * Recorded by isAllowConnect. mClickListener rescans only when it is non-null, then clears it.
     */
    private ScanDevice clickScanDevice;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Separate main-looper handler for the delayed SPP bonding tasks, so they can all be cancelled
     * at once (on a tap, when an active device arrives, on destroy) without dropping the posts on
     * mHandler.
     */
    private final Handler mLxunHandler = new Handler(Looper.getMainLooper());
    private TextView tvSearchTips;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. The result is acted on only on API 31 and higher. grantedConnect
     * first holds the CONNECT result and is replaced by the SCAN result only when CONNECT is true,
     * so it ends true only if both are granted. For example, CONNECT true and SCAN false gives
     * false and a toast. A missing key gives null, and the callback returns silently.
     */
    private final ActivityResultLauncher<String[]> mBtPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Boolean grantedConnect = result.get(Manifest.permission.BLUETOOTH_CONNECT);
                    if (grantedConnect == Boolean.TRUE) grantedConnect = result.get(Manifest.permission.BLUETOOTH_SCAN);
                    if (grantedConnect == null) return;
                    if (grantedConnect == Boolean.TRUE) {// Bluetooth permissions granted.
                        tryToScanDevice();
                    } else {// Bluetooth permissions denied.
                        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }
                }
            });

    public void toQrScanFragment() {
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments, deviceType keeps -1.
        if (getArguments() != null) {
            deviceType = getArguments().getInt(KEY_DEV_TYPE, -1);
        }
    }

    @Override
    public int initVariableId() {
        return BR.deviceConnectViewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add_device;
    }

    private LxBaseViewModel lxBaseViewModel;
    private ABDevice mABEarbuds;

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built directly rather than through the base class, so onDestroy has to release it
        // explicitly.
        lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());
        binding.clAddDeviceTopbar.tvTopbarTitle.setText(R.string.add_device);
        // While forbidFinish is true the button shows the scanning hint instead of closing the
        // activity.
        binding.clAddDeviceTopbar.tvTopbarLeft.setOnClickListener(v -> {
            if (!forbidFinish) {
                requireActivity().finish();
            } else {
                ToastUtils.showShort(requireActivity().getText(R.string.scaning_hint));
            }
        });
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(() -> {
            if (forbidFinish) {
                ToastUtils.showShort(requireActivity().getText(R.string.scaning_hint));
            }
            return forbidFinish;
        });
        binding.rcAddDeviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mScanDeviceAdapter = new ScanDeviceAdapter();
        mScanDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScanDevice item = mScanDeviceAdapter.getItem(position);
            if (item == null) return;
            // Manufacturer value 2 comes from the LxBaseViewModel active device (see the
            // active-device observer). It is inserted into DeviceManagerApi, the chip value 2 is
            // posted, and a waiting dialog stays up for 1000 ms before the activity finishes. No
            // connect-status check is made on this path.
            if (item.getManufacturers() == 2) {
                Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                DeviceManagerApi.getInstance().insertBtDevice(item.getAbDevice());
                showWaitingDialog();
                mHandler.postDelayed(() -> {
                    dismissWaitingDialog();
                    requireActivity().finish();
                }, 1000);
                return;
            }

            // Values 4 and 8 go to their own singleton managers. The activity then opens
            // EarphoneConnectFragment with the connect_ab_mate_msg flag and finishes itself.
            if (item.getManufacturers() == 4 || item.getManufacturers() == 8) {
                if (item.getManufacturers() == 4) {
                    HuiLianManager.getInstance().connect(item);
                } else {
                    Mh1Manager.getInstance().connect(item);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("connect_ab_mate_msg", true);
                ContentActivity.startContentActivity(requireContext(), EarphoneConnectFragment.class.getCanonicalName(), bundle);
                requireActivity().finish();
            } else {
                // Any other manufacturer value is acted on only when its connect status is 0.
                // Pending SPP bond tasks are cancelled first so they cannot disconnect or bond
                // behind the user's choice. The scan is stopped before loading resources, and
                // mListener.onFinish continues the flow into tryToConnectDevice.
                if (item.getConnectStatus() == 0) {// 如果当前已连接，则不执行操作
                    mLxunHandler.removeCallbacksAndMessages(null);
                    if (BTConnectTipsPresenter.getInstance().canConnectBt(item, requireContext(), getChildFragmentManager())) {
                        viewModel.stopScan();//先停止扫描
                        D12Manager.getInstance().resetData();
                        viewModel.loadResource(requireActivity(), item, mListener);//开始加载资源
                    }
                }
            }
        });
        // Clears both the helper cache and the list before scanning again, so the rescan starts
        // from an empty state.
        binding.clSearchingAgain.setOnClickListener(v -> {
            BTScanHelper.getInstance().clearCache();
            resetScanDeviceList();
            tryToScanDevice();
        });
        // The GIF resource id is resolved through the skin library so the active skin can replace
        // the scanning animation.
        int id = SkinCompatResources.getInstance().getTargetResId(requireContext(), R.drawable.gif_01_scan);
        RequestBuilder<GifDrawable> builder = Glide.with(requireContext()).asGif().load(id)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.priority(Priority.IMMEDIATE).into(binding.ivSearchAngain);
        // Glide loads asynchronously, so the drawable may not be set yet here. startSearchingEvent
        // and stopSearchingEvent re-read it while gifDrawable is null.
        gifDrawable = (GifDrawable) binding.ivSearchAngain.getDrawable();
        binding.rcAddDeviceList.setAdapter(mScanDeviceAdapter);
        //蓝牙状态改变监听
        viewModel.mBtAdapterStatusMLD.observe(getViewLifecycleOwner(), status -> {
            // When Bluetooth comes back on, a scan starts only if none is running. It passes false
            // so a disabled adapter never triggers the enable prompt from this path.
            if (!status) {//手机蓝牙关闭的时候取消停止动画，并显示重新查找按钮
                controlScanAnim(false);
                resetScanDeviceList();
            } else {
                if (!viewModel.isScanning()) scanDevice(false);//否则扫描设备
            }
        });
        //扫描状态监听
        viewModel.mScanStatusMLD.observe(getViewLifecycleOwner(), status -> mHandler.post(() -> {
            if (!isFragmentValid()) return;
            controlScanAnim(status);
            if (status) {//开始搜索时记录开始搜索的时间
                startScanTime = Calendar.getInstance().getTimeInMillis();
            } else {//非正在扫描状态的时候
                if (startScanTime > 0 && mScanDeviceAdapter != null && mScanDeviceAdapter.getData().isEmpty()) {//是否记录过开始扫描的时间
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    if (nowTime - startScanTime > 30 * 1000) {//扫描时间大于30s的时候，弹出未找到设备提示
                        showTipsDialog();
                    } else {//否则继续查找
                        scanDevice(false);
                    }
                }
                startScanTime = 0;
            }
        }));
        //扫描设备监听
        viewModel.mScanDeviceMLD.observe(getViewLifecycleOwner(), this::updateScanDeviceList);
        // Status 1 shows the waiting dialog. Every other status dismisses it and restarts
        // scanning, after the list item's status has been updated.
        viewModel.mConnectionDataMLD.observe(getViewLifecycleOwner(), deviceConnectionData -> {
            updateScanDevice(deviceConnectionData.getDevice(), deviceConnectionData.getStatus());
            if (deviceConnectionData.getStatus() == 1) {
                showWaitingDialog();
            } else {
                dismissWaitingDialog();
                scanDevice(false);
            }
        });
        // Each SPP device i is handled after 3000*(i+1) ms, so the first at 3 s and the second at
        // 6 s, one at a time. A device whose address is already listed is skipped. Otherwise the
        // repository disconnects and then bonds the device 500 ms later. All of these tasks sit on
        // mLxunHandler, so an active device arriving cancels the remaining ones.
        viewModel.mSppDeviceMLD.observe(getViewLifecycleOwner(), bluetoothDevices -> {
            for (int i = 0; i < bluetoothDevices.size(); i++) {
                BluetoothDevice device = bluetoothDevices.get(i);
                mLxunHandler.postDelayed(() -> {
                    List<ScanDevice> data = mScanDeviceAdapter.getData();
                    if (!data.isEmpty()) {
                        for (ScanDevice scanDevice : data) {
                            if (scanDevice.getDevice().getAddress().equals(device.getAddress())) {
                                return;
                            }
                        }
                    }
                    lxBaseViewModel.deviceRepository.disconnect();

                    mLxunHandler.postDelayed(() -> lxBaseViewModel.deviceRepository.bondDevice(new ABEarbuds(device)),  500);
                    KLog.d("继续执行 =  " + device.getName() + " mac = " + device.getAddress());
                }, 3000L * (i + 1));
            }
        });

        // Remembers the repository's active device and cancels the pending SPP bond tasks. It
        // wraps the device as a manufacturer-2 ScanDevice with earbuds type 1, which the click
        // handler routes to DeviceManagerApi. The device is appended only when its address is not
        // already listed.
        lxBaseViewModel.deviceRepository.getActiveDevice().observe(getViewLifecycleOwner(), abDevice -> {
            mABEarbuds = abDevice;
            if (mABEarbuds == null) return;
            mLxunHandler.removeCallbacksAndMessages(null);
            KLog.d("activeDevice =  " + abDevice.getName() + " mac = " + abDevice.getAddress() + " pid = " + abDevice.getCustomPid() + " vid = " + abDevice.getCustomVid());
            ScanDevice scanDevice = new ScanDevice(abDevice.getBleDevice(), null, abDevice, 2);
            scanDevice.setEarbudsType(1);

            boolean anyMatch = mScanDeviceAdapter.getData().stream().anyMatch(scanDevice1 -> scanDevice1.getDevice().getAddress().equals(abDevice.getAddress()));
            if (anyMatch) return;
            mScanDeviceAdapter.addData(scanDevice);
        });

        // Only a true scanning state with no active device yet asks for SPP devices, which then
        // arrive through mSppDeviceMLD.
        lxBaseViewModel.deviceRepository.getScanningState().observe(getViewLifecycleOwner(), isScanning -> {
            KLog.d("mScanningState = " + isScanning);
            if (isScanning == null) return;
            if (!isScanning) return;
            if (mABEarbuds == null) viewModel.getBluetoothSppDevice();
        });

        // First scan attempt; it may instead open a permission dialog.
        tryToScanDevice();
    }

    private WaitingDialog mWaitingDialog;

    /**
     * Created lazily. The isShow check keeps repeated connection events from showing it twice.
     */
    private void showWaitingDialog() {
        if (mWaitingDialog == null) mWaitingDialog = new WaitingDialog();
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * Nulled after dismiss so the next show creates a fresh dialog.
     */
    private void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any running scan and its animation, and cancels the 30-second stop timer, so
        // nothing keeps scanning while the screen is not visible.
        if (viewModel.isScanning()) {//停止扫描
            viewModel.stopScan();
            controlScanAnim(false);
        }
        HandlerHelper.removeCallbacks(delayStopScan);
        BTScanHelper.getInstance().clearCache();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        // Runs only with scan, connect and location permissions plus GPS enabled. After 500 ms it
        // either requests SPP devices (no active device yet) or puts the remembered active device
        // at the top of the list if its address is missing.
        if (ConnectUtil.isHasScanPermission(requireContext())
                && ConnectUtil.isHasConnectPermission(requireContext())
                && PermissionUtil.isHasLocationPermission(requireContext())
                && PermissionUtil.checkGpsProviderEnable(requireContext())) {
            HandlerHelper.postDelayed(() -> {
                if (mABEarbuds == null) {
                    viewModel.getBluetoothSppDevice();
                } else {
                    if (mScanDeviceAdapter == null) return;
                    ScanDevice scanDevice = new ScanDevice(mABEarbuds.getBleDevice(), null, mABEarbuds, 2);
                    scanDevice.setEarbudsType(1);
                    boolean anyMatch = mScanDeviceAdapter.getData().stream().anyMatch(scanDevice1 -> scanDevice1.getDevice().getAddress().equals(mABEarbuds.getAddress()));
                    if (anyMatch) return;
                    mScanDeviceAdapter.addData(0, scanDevice);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        // The stop timer is removed before super.onDestroy. Both view models are released, and
        // both handlers drop their pending tasks.
        HandlerHelper.removeCallbacks(delayStopScan);
        super.onDestroy();
        viewModel.release();
        lxBaseViewModel.release();
        binding = null;
        mHandler.removeCallbacksAndMessages(null);
        mLxunHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated dispatcher call checkLocationPermission or the denied and
        // never-ask-again handlers below.
        AddDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }

    /////////////////////////////////////////////////////////////////////
    /////////////////////////权限相关申请///////////////////////////////

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void checkLocationPermission() {
        // Reached only once fine location is granted. Scanning also needs the GPS provider on,
        // otherwise the open-GPS dialog is shown instead.
        JL_Log.d(tag, "checkLocationPermission :: >>>");
        if (!PermissionUtil.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
        } else {
            scanDevice(true);
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    public void showRelationForLocationPermission(final PermissionRequest request) {
        // Passes the request into the dialog so it can proceed or cancel. Setting the flag makes
        // the next onLocationNeverAskAgain call skip its own dialog.
        showRequireGPSPermissionDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        // The first never-ask-again callback after a rationale only clears the flag. Otherwise a
        // dialog with a null request is shown.
        if (isUserNeverAskAgain) isUserNeverAskAgain = false;
        else showRequireGPSPermissionDialog(null);
    }


    @OnShowRationale({Manifest.permission.CAMERA})
    public void showRelationForCamera(final PermissionRequest request) {
        // Same flag handling as for location, shared through isUserNeverAskAgain.
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void onCameraDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void onCameraNeverAskAgain() {
        if (isUserNeverAskAgain) isUserNeverAskAgain = false;
        else showCameraDialog(null);
    }
    /////////////////////////////////////////////////////////////////////

    private void tryToScanDevice() {
        // A scan starts only when all four checks pass, with checkPermission true so a disabled
        // adapter triggers the enable prompt. Otherwise a dialog explains what is missing and its
        // right button starts the request.
        if (ConnectUtil.isHasScanPermission(requireContext())
                && ConnectUtil.isHasConnectPermission(requireContext())
                && PermissionUtil.isHasLocationPermission(requireContext())
                && PermissionUtil.checkGpsProviderEnable(requireContext())) {
            scanDevice(true);
        } else {
            // On API 31 and higher, missing scan or connect permission is asked for first. The
            // return keeps the location dialog from being stacked on top of it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!ConnectUtil.isHasScanPermission(requireContext())
                        || !ConnectUtil.isHasConnectPermission(requireContext())) {
                    DialogHelp.getInstance().showDialoginde(getChildFragmentManager(), getActivity(),
                            String.format(Locale.getDefault(), "%s%s", getString(R.string.request_blue_permissions), getString(R.string.request_connect_permissions_tips)),
                            new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                @Override
                                public void onRightButtonClick() {
                                    mBtPermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                                }
                            });
                    return;
                }
            }
            // Location permission is requested through the generated dispatcher, which ends in
            // checkLocationPermission when granted.
            DialogHelp.getInstance().showDialoginde(getChildFragmentManager(), getActivity(),
                    String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)),
                    new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            AddDeviceFragmentPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(AddDeviceFragment.this);
                        }
                    });
        }
    }

    /**
     * Drops both the classic address and the BLE message's EDR address from the unbundled list
     * before connecting. Manufacturer 1 records in D12Manager whether the device is an HNSSE or a
     * screen-headphone model, fetches its setting file, and opens EarphoneConnectFragment unless
     * the type is TYPE_WATCH. Manufacturer 4 bonds through the repository. Every case then
     * finishes the activity.
     */
    private void tryToConnectDevice(ScanDevice scanDevice) {
        Bundle bundle = new Bundle();

        if (scanDevice.getDevice() != null) {
            UnBundlePresenter.getInstance().removeUnBundleDevice(scanDevice.getDevice().getAddress());
        }
        if (scanDevice.getBleScanMessage() != null) {
            UnBundlePresenter.getInstance().removeUnBundleDevice(scanDevice.getBleScanMessage().getEdrAddr());
        }

        switch (scanDevice.getManufacturers()) {
            case 1 -> {
                bundle.putParcelable("connect_dev", scanDevice);
                bundle.putSerializable("connect_ble_msg", scanDevice.getBleScanMessage());
                if (scanDevice.getBleScanMessage() != null) {
                    if (BTRcspHelper.isHNSSE(scanDevice.getBleScanMessage())) {
                        D12Manager.getInstance().isHNSSEDevice(true, scanDevice.getBleScanMessage().getPid(), scanDevice.getBleScanMessage().getUid());
                    } else {
                        D12Manager.getInstance().isHeadphonesWithScreenDevice(true, scanDevice.getBleScanMessage().getPid(), scanDevice.getBleScanMessage().getUid());
                    }
                    viewModel.getDeviceSettingFile(scanDevice.getBleScanMessage().getPid(), scanDevice.getBleScanMessage().getUid());
                }
                if (deviceType != TYPE_WATCH) {
                    ContentActivity.startContentActivity(requireContext(), EarphoneConnectFragment.class.getCanonicalName(), bundle);
                }
            }
            case 4 -> lxBaseViewModel.getDeviceRepository().bondDevice(scanDevice.getAbDevice());
            default -> {}
        }
        requireActivity().finish();

    }

    private void updateScanDeviceList(ScanDevice scanDevice) {
        // Scan results can arrive after the fragment is detached, so they are dropped then. The
        // list work itself runs on mHandler.
        if (mScanDeviceAdapter == null || scanDevice == null || isDetached() || !isAdded())
            return;
        mHandler.post(() -> {
            BluetoothDevice device = scanDevice.getDevice();
            int status = viewModel.getDeviceConnection(device);
            int manufacturers = scanDevice.getManufacturers();
            ScanDevice storeDevice = mScanDeviceAdapter.getItemByDevice(device);
            // A device already listed only gets its connect status refreshed, so repeated scan
            // hits never duplicate rows.
            if (storeDevice != null) {
                storeDevice.setConnectStatus(status);
            } else {
                scanDevice.setConnectStatus(status);
                // The watch list takes only manufacturer 1 results whose BLE device type is 5 and
                // whose address BTScanHelper does not report as existing. When designated-device
                // filtering is on, isDesignatedDevice must also accept the device.
                switch (deviceType) {
                    case TYPE_WATCH -> {
                        if (manufacturers == 1) {//类型为手表
                            if (BTScanHelper.getInstance().enableDesignatedDevice()) {
                                if (scanDevice.getBleScanMessage().getDeviceType() == 5) {
                                    if (!BTScanHelper.getInstance().isExist(scanDevice.getDevice().getAddress())) {
                                        if (BTScanHelper.getInstance().isDesignatedDevice(scanDevice.getDevice())) {
                                            mScanDeviceAdapter.addData(scanDevice);
                                        }
                                    }
                                }
                            } else {
                                if (scanDevice.getBleScanMessage().getDeviceType() == 5) {
                                    if (!BTScanHelper.getInstance().isExist(scanDevice.getDevice().getAddress())) {
                                        mScanDeviceAdapter.addData(scanDevice);
                                    }
                                }
                            }
                        }
                    }
                    case TYPE_EARBUDS -> {
                        // Each matching check below overwrites the earbuds type, so the last match
                        // wins in the order 3, 1, 4, 6. For example, a device type 2 message that
                        // is also HNSSE ends with type 6. Device types 2/3 and 1 are exclusive
                        // because a message has a single type.
                        if (manufacturers == 1) {//类型 : 耳机
                            KLog.d("搜索设备", "带屏仓设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知带屏仓" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getBleScanMessage().getEdrAddr() + ",设备type - " + scanDevice.getBleScanMessage().getDeviceType());
                            boolean headphonesWithScreenDevice = D12Manager.getInstance().isHeadphonesWithScreenDevice(false, scanDevice.getBleScanMessage().getPid(), scanDevice.getBleScanMessage().getUid());
                            if (headphonesWithScreenDevice) {
                                scanDevice.setEarbudsType(3);
                                KLog.d("搜索设备", "带屏仓设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知带屏仓" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getBleScanMessage().getEdrAddr());
                            }
                            boolean isEarbuds = scanDevice.getBleScanMessage().getDeviceType() == 2
                                    || scanDevice.getBleScanMessage().getDeviceType() == 3;
                            if (isEarbuds) {
                                scanDevice.setEarbudsType(1);
                                KLog.d("搜索设备", "耳机设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知耳机" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getDevice().getAddress());
                            }

                            boolean isColorScreen = scanDevice.getBleScanMessage().getDeviceType() == 1;
                            if (isColorScreen) {
                                scanDevice.setEarbudsType(4);
                                KLog.d("搜索设备", "彩屏仓设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知彩屏仓" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getDevice().getAddress());
                            }

                            boolean isHNSSE = BTRcspHelper.isHNSSE(scanDevice.getBleScanMessage());
                            if (isHNSSE) {
                                scanDevice.setEarbudsType(6);
                                KLog.d("搜索设备", "挂脖式带屏设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知耳机" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getDevice().getAddress());
                            }

                            if (scanDevice.getDevice().getName() != null && scanDevice.getDevice().getName().contains("X20")) {
                                KLog.d("搜索设备", "挂脖式带屏设备 - " + Arrays.toString(scanDevice.getBleScanMessage().getRawData()));
                            }

                            // With filtering on, only earbuds and screen-headphone devices are
                            // eligible, so HNSSE and colour-screen devices are dropped unless one
                            // of those checks also matched.
                            if (BTScanHelper.getInstance().enableDesignatedDevice()) {//需要筛选
                                if (isEarbuds || headphonesWithScreenDevice) {//类型为耳机或者带屏仓设备
                                    if (!BTScanHelper.getInstance().isExist(scanDevice.getDevice().getAddress())) {
                                        if (BTScanHelper.getInstance().isDesignatedDevice(scanDevice.getDevice())) {
                                            mScanDeviceAdapter.addData(scanDevice);
                                        }
                                    }
                                }
                            } else {//不需要筛选
                                if (isEarbuds || headphonesWithScreenDevice || isHNSSE || isColorScreen) {//类型为耳机、带屏仓、挂脖式或彩屏仓设备
                                    if (!BTScanHelper.getInstance().isExist(scanDevice.getDevice().getAddress())) {
                                        mScanDeviceAdapter.addData(scanDevice);
                                        if (isColorScreen) {
                                            KLog.d("搜索设备", "彩屏仓设备 - " + (TextUtils.isEmpty(scanDevice.getDevice().getName()) ? "未知彩屏仓" : scanDevice.getDevice().getName()) + ", mac - " + scanDevice.getDevice().getAddress());
                                        }
                                    }
                                }
                            }
                        } else if (manufacturers == 4 || manufacturers == 8) {
                            // Manufacturers 4 and 8 are added without the existence or
                            // designated-device checks.
                            KLog.d("搜索设备");
                            mScanDeviceAdapter.addData(scanDevice);
                        }
                    }
                }

            }
        });
    }

    /**
     * 重置设备列表&图标
     */
    private void resetScanDeviceList() {
        // Empties the list immediately. After 1000 ms it either puts the remembered active device
        // back at the top or asks for SPP devices so they can be listed again.
        if (mScanDeviceAdapter == null || !isFragmentValid()) return;
        mScanDeviceAdapter.setNewInstance(new ArrayList<>());
        HandlerHelper.postDelayed(() -> {
            if (mABEarbuds != null) {
                ScanDevice scanDevice = new ScanDevice(mABEarbuds.getBleDevice(), null, mABEarbuds, 2);
                scanDevice.setEarbudsType(1);
                mScanDeviceAdapter.addData(0, scanDevice);
            } else {
                viewModel.getBluetoothSppDevice();
            }

        }, 1000);
    }

    /**
     * 清空搜索设备列表
     */
    private void clearScanDeviceList() {
        // Despite clearing first, the list ends up holding BTScanHelper's cached scan devices,
        // which is what a new scan starts from.
        if (mScanDeviceAdapter == null || !isFragmentValid()) return;
        mScanDeviceAdapter.setNewInstance(new ArrayList<>());
        mScanDeviceAdapter.setList(BTScanHelper.getInstance().getCacheScanDevices());
    }

    /**
     * 更新搜索到的设备连接状态
     *
     * @param bluetoothDevice 蓝牙设备
     * @param connectStatus   连接状态
     */
    private void updateScanDevice(BluetoothDevice bluetoothDevice, int connectStatus) {
        // Status changes reach the adapter item that matches this BluetoothDevice; nothing else in
        // the row changes here.
        if (mScanDeviceAdapter == null || !isFragmentValid()) return;
        mScanDeviceAdapter.updateScanDeviceConnectStatus(bluetoothDevice, connectStatus);
    }

    /**
     * 开始扫描设备
     */
    private void scanDevice(boolean checkPermission) {
        // A false return from viewModel.scanDevice means no scan started, so the animation stops
        // and the list is reset. Bluetooth being off prompts the user to enable it only when
        // checkPermission is true.
        if (BluetoothUtil.isBluetoothEnable()) {
            if (!viewModel.scanDevice()) {
                controlScanAnim(false);
                resetScanDeviceList();
            } else {
                clearScanDeviceList();
                controlScanAnim(true);
            }
        } else if (checkPermission) {
            BluetoothUtils.enableBluetooth(getActivity());
        }
    }

    /**
     * 控制扫描动画
     *
     * @param animToStart 是否开启动画
     */
    private void controlScanAnim(boolean animToStart) {
        // forbidFinish always follows animToStart, but the searching animation runs only if the
        // view model really reports a scan in progress.
        if (!isFragmentValid()) return;//Fragment无效的时候取消

        forbidFinish(animToStart);
        if (animToStart) {
            if (viewModel.isScanning()) startSearchingEvent();
            else stopSearchingEvent();
        } else {
            stopSearchingEvent();
        }
    }

    /**
     * 开始查找设备事件
     */
    private void startSearchingEvent() {
        // The stop timer is removed before it is posted, so restarting a scan resets the 30-second
        // limit instead of stacking timers.
        binding.clSearchingAgain.setVisibility(View.GONE);
        binding.tvScanningHint.setVisibility(View.VISIBLE);
        if (gifDrawable != null) gifDrawable.start();
        else gifDrawable = (GifDrawable) binding.ivSearchAngain.getDrawable();
        HandlerHelper.removeCallbacks(delayStopScan);
        HandlerHelper.postDelayed(delayStopScan, 30 * 1000);
    }

    /**
     * Shows the search-again button and cancels the 30-second stop timer, since no scan is
     * running.
     */
    private void stopSearchingEvent() {
        binding.tvScanningHint.setVisibility(View.GONE);
        binding.clSearchingAgain.setVisibility(View.VISIBLE);
        if (gifDrawable != null) gifDrawable.stop();
        else gifDrawable = (GifDrawable) binding.ivSearchAngain.getDrawable();
        HandlerHelper.removeCallbacks(delayStopScan);
    }

    /**
     * Bounds forbidFinish to 2 s after its last change. For example, a scan starting at 0 s blocks
     * leaving until 2 s, even though the scan runs on.
     */
    private final Runnable forbidRunnable = () -> forbidFinish = false;
    /**
     * Runs 30 s after startSearchingEvent and stops only a scan that is still running while the
     * fragment is attached.
     */
    private final Runnable delayStopScan = () -> {
        if ((!isDetached() && isAdded()) && viewModel.isScanning()) {
            viewModel.stopScan();
            controlScanAnim(false);
        }
    };

    /**
     * Dialog提醒相关
     */

    /**
     * 显示未搜索到蓝牙设备提示Dialog
     */
    private void showTipsDialog() {
        // The dialog is built once and reused while showing. Both buttons dismiss it and null the
        // field, so the next call builds a new one. Retry rescans, and the right button leaves the
        // screen.
        if (!isFragmentValid()) return;
        if (mTipDialog == null) {
            mTipDialog = Jl_Dialog.builder()
                    .width(0.8f)
                    .cancel(false)
                    .content(getString(R.string.no_found_device_tips_2))
                    .contentColor(getResources().getColor(R.color.color_text_title))
                    .left(getString(R.string.retry))
                    .leftColor(getResources().getColor(R.color.color_app_main))
                    .leftClickListener((v, dialog) -> {
                        dialog.dismiss();
                        mTipDialog = null;
                        tryToScanDevice();
                    })
                    .right(getString(R.string.no_binding))
                    .rightColor(getResources().getColor(R.color.color_app_main))
                    .rightClickListener((v, dialog) -> {
                        dialog.dismiss();
                        mTipDialog = null;
                        requireActivity().finish();
                    })
                    .build();
        }
        if (!mTipDialog.isShow())
            mTipDialog.show(getChildFragmentManager(), "tips_dialog");
    }

    /**
     * Handed to BTRcspHelper.earPairing through isAllowConnect. Confirming closes the shared
     * dialog and rescans only when a device was recorded by that call.
     */
    private final OneClickDialog.OnClickListenerImpl mClickListener = new OneClickDialog.OnClickListenerImpl() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            SingleDialogManager.getInstance().dismissDialog();
            if (clickScanDevice != null) {
                clickScanDevice = null;
                resetScanDeviceList();
                tryToScanDevice();
            }
        }
    };

    /**
     * 显示'开启GPS'Dialog
     */
    private void showOpenGPSDialog() {
        // true makes the shared GPS dialog ask to turn on the location service rather than grant
        // the permission.
        showGPSDialog(null, true);
    }

    /**
     * 显示'GPS'相关Dialog
     */
    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        // request may be null when called from the never-ask-again path, where no system request
        // can be continued.
        showGPSDialog(request, false);
    }

    private void showGPSDialog(PermissionRequest request, boolean isDialogEnableService) {
        final RequireGPSDialog dialog =
                new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        dialog.setLocationService(isDialogEnableService);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }

    /**
     * 显示'相机'要求Dialog
     */
    private void showCameraDialog(PermissionRequest request) {
        // Carries the PermissionsDispatcher request, or null, into the dialog so it can continue
        // the camera request.
        PermissionDialog dialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * 是否允许连接
     */
    @RequiresPermission(value = Manifest.permission.BLUETOOTH_CONNECT)
    private boolean isAllowConnect(ScanDevice scanDevice) {
        // A null device or BLE message is never allowed. The device is recorded for mClickListener
        // first. Device type 5 is allowed directly, while others depend on earPairing with the
        // left and right quantities.
        if (scanDevice == null || scanDevice.getBleScanMessage() == null) return false;
        clickScanDevice = scanDevice;
        return scanDevice.getBleScanMessage().getDeviceType() == 5 ||
                BTRcspHelper.earPairing(this
                        , scanDevice.getBleScanMessage().getLeftDeviceQuantity()
                        , scanDevice.getBleScanMessage().getRightDeviceQuantity()
                        , scanDevice.getDevice(), mClickListener);
    }


    /**
     * 显示加载资源Dialog
     */

    private void showLoadResourceDialog(boolean isSuccess, int progress) {
        // Created lazily with the retry listener. It is shown only when not already visible and
        // only if ResourceAsyncTaskManager has not been shut down.
        if (!isDetached() && isAdded()) {
            if (mLoadResourceDialog == null) {
                mLoadResourceDialog = new LoadResourceDialog();
                mLoadResourceDialog.setListener(mRetryListener);
            }
            mLoadResourceDialog.refreshLoadStatus(isSuccess);
            mLoadResourceDialog.refreshProgress(progress);
            if (!mLoadResourceDialog.isShow() && !ResourceAsyncTaskManager.getInstance().isShutdownNow()) {
                mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
            }
        }
    }

    /**
     * Creates the dialog if needed, so a retry can reset its status even before it was ever shown.
     */
    private void resetLoadStatus() {
        if (!isDetached() && isAdded()) {
            if (mLoadResourceDialog == null) {
                mLoadResourceDialog = new LoadResourceDialog();
                mLoadResourceDialog.setListener(mRetryListener);
            }
            mLoadResourceDialog.resetLoadStatus();
        }
    }


    /**
     * Unlike the progress overload, this path shows the dialog without checking whether the task
     * manager was shut down.
     */
    private void showLoadResourceDialog(boolean isSuccess) {
        if (!isDetached() && isAdded()) {
            if (mLoadResourceDialog == null) {
                mLoadResourceDialog = new LoadResourceDialog(isSuccess);
                mLoadResourceDialog.setListener(mRetryListener);
            }
            mLoadResourceDialog.refreshLoadStatus(isSuccess);
            if (!mLoadResourceDialog.isShow())
                mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
        }
    }

    /**
     * 取消加载资源Dialog
     */
    private void dismissLoadResourceDialog() {
        // Nulled after dismissal so the next load builds a new dialog with a fresh state.
        if (!isDetached() && isAdded()) {
            if (mLoadResourceDialog != null) {
                if (mLoadResourceDialog.isShow()) mLoadResourceDialog.dismiss();
                mLoadResourceDialog = null;
            }
        }
    }

    /**
     * 禁止退出
     */
    private void forbidFinish(boolean forbidFinish) {
        // Any earlier pending reset is removed, so forbidFinish returns to false 2 s after the
        // latest call.
        this.forbidFinish = forbidFinish;
        HandlerHelper.removeCallbacks(forbidRunnable);
        HandlerHelper.postDelayed(forbidRunnable, 2 * 1000);
    }

    /**
     * onProgress and onFailed post their dialog updates through HandlerHelper, while onFinish acts
     * directly. It connects only if the view model still holds the device chosen for connecting.
     */
    private final ResourceAsyncTaskManager.ResourceAsyncTaskListener mListener = new ResourceAsyncTaskManager.ResourceAsyncTaskListener() {
        @Override
        public void onFinish() {
            dismissLoadResourceDialog();
            if (viewModel.getConnectScanDevice() != null) {
                KLog.d("资源加载", "预加载完成，开始连接设备");
                tryToConnectDevice(viewModel.getConnectScanDevice());
            }
        }

        @Override
        public void onProgress(int currentProgress) {
            KLog.d("资源加载", "预加载完成进度 - " + currentProgress + "%");
            HandlerHelper.post(() -> showLoadResourceDialog(true, currentProgress));
        }

        @Override
        public void onFailed() {
            KLog.d("资源加载", "预加载失败");
            HandlerHelper.post(() -> showLoadResourceDialog(false));
        }
    };
    /**
     * Retries for the same device the view model remembers. The dialog status is reset before
     * loading starts again with mListener.
     */
    private final LoadResourceDialog.LoadResourceListener mRetryListener = new LoadResourceDialog.LoadResourceListener() {
        @Override
        public void onRetry() {
            KLog.d("资源加载", "用户点击了'重试'按钮，重新开始预加载资源");
            if (viewModel.getConnectScanDevice() != null) {
                resetLoadStatus();
                viewModel.loadResource(requireActivity(), viewModel.getConnectScanDevice(), mListener);
            }
        }
    };

}
