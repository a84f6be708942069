/*
 * Runs the screen that connects one scanned earphone and reports how the connection went.
 * initParam reads the scan device and BLE scan message from the arguments, finishes the activity
 * if either is missing or fails BTRcspHelper.infoCompliance, and caches a device-type code under
 * an address. initData takes one of two paths. The LanXun path only observes its own connection
 * state. The RCSP path disconnects any connected device, lengthens the connect timeout, and either
 * connects after 2 s or preloads resources and connects when loading finishes. Connection events
 * from the view model and from the LiveDataBus channel "mConnectionDataMLD" are filtered by mac
 * and drive updateStateUI. onDestroy restores the short timeout, disconnects and clears pending
 * mHandler work.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.dao.CommonDeviceDao;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.presenter.UnBundlePresenter;
import dhf.lib.base.utils.AutoStartUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.FragmentEarphoneConnectBinding;
import dhf.lib.home.dialog.LoadResourceDialog;
import dhf.lib.home.dialog.SwitchDialog;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.task.AsyncTaskManager;
import dhf.lib.home.task.BluetoothLogSyncTask;
import dhf.lib.home.task.ResourceAsyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.viewModel.EarphoneConnectViewModel;

import skin.support.content.res.SkinCompatResources;

public class EarphoneConnectFragment extends MyBaseFragment<FragmentEarphoneConnectBinding, EarphoneConnectViewModel> {
    /**
     * Stays null on the LanXun path and whenever initParam bails out, and every RCSP handler below
     * returns early on null.
     */
    private BleScanMessage scanMessage;

    private final RCSPController mRCSPController = RCSPController.getInstance();

    private ScanDevice scanDevice;
    private BluetoothDevice device;
    /**
     * Main-looper handler that carries the delayed connect and the delayed finish after success.
     * onDestroy clears it, so neither can run after teardown.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Address that connection events are compared against. It starts as the scanned device's BLE
     * address, and the delayed connect in initData replaces it with the address that
     * BTRcspHelper.connectDeviceByMessage returns.
     */
    private String mac = "";
    private LoadResourceDialog mLoadResourceDialog;
    private SwitchDialog mSwitchDialog;
    /**
     * Argument keys read in initParam: a scan device parcelable, a serializable BLE scan message,
     * a LanXun flag and an int mode stored in type.
     */
    public static final String KEY_CONNECT_BLE_MSG = "connect_ble_msg";
    public static final String KEY_CONNECT_DEV = "connect_dev";
    public static final String KEY_CONNECT_AB_DEV = "connect_ab_mate_msg";
    public static final String TYPE = "TYPE";
    /**
     * Mode from the arguments, defaulting to 0. A value of 0 connects directly after a delay, and
     * any other value preloads resources first.
     */
    int type;
    /**
     * 蓝讯耳机
     */
    private boolean isSppLanXun = false;
    private LxBaseViewModel lxBaseViewModel;
    /**
     * Skin-resolved drawable id of the connecting GIF, looked up in initData so that an active
     * skin can replace it.
     */
    private int ic_headset_pairing;
    /**
     * Callbacks from the resource preload started by viewModel.loadResource. A successful finish
     * is the point where the non-zero type path actually starts connecting.
     */
    private final ResourceAsyncTaskManager.ResourceAsyncTaskListener mListener = new ResourceAsyncTaskManager.ResourceAsyncTaskListener() {
        @Override
        public void onFinish() {
            dismissLoadResourceDialog();
            viewModel.setLoadResource(false);
            if (viewModel.isLoadResource() != null) {
                KLog.d("资源加载", "预加载完成，开始连接设备");
                tryToConnectDevice();
            }
        }

        @Override
        public void onProgress(int progress) {
            KLog.d("资源加载", "预加载完成进度 - " + progress + "%");
            // Progress updates go through HandlerHelper.post before they touch the dialog.
            HandlerHelper.post(() -> showLoadResourceDialog(true, progress));
        }

        @Override
        public void onFailed() {
            viewModel.setLoadResource(false);
            KLog.d("资源加载", "预加载失败");
            HandlerHelper.post(() -> {
                showLoadResourceDialog(false);
            });
        }
    };
    /**
     * Retry button of the load dialog: clears the dialog's state, then restarts the same preload
     * with mListener, so a later success still reaches tryToConnectDevice.
     */
    private final LoadResourceDialog.LoadResourceListener mRetryListener = new LoadResourceDialog.LoadResourceListener() {
        @Override
        public void onRetry() {
            KLog.d("资源加载", "用户点击了'重试'按钮，重新开始预加载资源");
            if (viewModel.isLoadResource() != null) {
                resetLoadStatus();
                viewModel.loadResource(getActivity(), mac, scanMessage.getPid(), scanMessage.getUid(), mListener);
            }
        }
    };

    /**
     * Turns on the low-power-mode option before connecting and rebuilds the BluetoothDevice from
     * the current mac.
     */
    private void tryToConnectDevice() {
        RCSPController.getInstance().getBtOperation().getBluetoothOption().setEnterLowPowerMode(true);
        device = BluetoothUtil.getRemoteDevice(getContext(), mac);
        mRCSPController.connectDevice(device);
    }

    /**
     * 显示加载进度
     */
    private void showLoadResourceDialog(boolean isLoadResource, int progress) {
        // Every dialog helper returns when the fragment is not attached, because
        // getChildFragmentManager would not be usable then.
        if (isDetached() || !isAdded())
            return;
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.refreshLoadStatus(isLoadResource);
        mLoadResourceDialog.refreshProgress(progress);
        // A progress update never reopens the dialog once ResourceAsyncTaskManager reports it has
        // shut down, while the failure variant below shows it regardless.
        if (!mLoadResourceDialog.isShow() && !ResourceAsyncTaskManager.getInstance().isShutdownNow()) {
            mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
        }
    }

    private void resetLoadStatus() {
        if (isDetached() || !isAdded())
            return;
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog();
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.resetLoadStatus();
    }

    /**
     * 显示加载失败
     */
    private void showLoadResourceDialog(boolean isLoadResource) {
        if (isDetached() || !isAdded())
            return;
        if (mLoadResourceDialog == null) {
            mLoadResourceDialog = new LoadResourceDialog(isLoadResource);
            mLoadResourceDialog.setListener(mRetryListener);
        }
        mLoadResourceDialog.refreshLoadStatus(isLoadResource);
        if (!mLoadResourceDialog.isShow())
            mLoadResourceDialog.show(getChildFragmentManager(), "LoadResourceDialog");
    }

    private void dismissLoadResourceDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mLoadResourceDialog != null) {
            if (mLoadResourceDialog.isShow()) {
                mLoadResourceDialog.dismiss();
            }
            // Dropping the reference means the next show call builds a new dialog with the retry
            // listener attached again.
            mLoadResourceDialog = null;
        }
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_earphone_connect;
    }

    @Override
    public int initVariableId() {
        return BR.earphoneConnectViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        // With the LanXun flag set, no scan data is parsed, so scanMessage stays null and the RCSP
        // logic is skipped everywhere.
        isSppLanXun = getArguments().getBoolean(KEY_CONNECT_AB_DEV);
        if (isSppLanXun) {
            return;
        }
        type = getArguments().getInt(TYPE, 0);
        scanDevice = getArguments().getParcelable(KEY_CONNECT_DEV);

        if (scanDevice == null) {
            requireActivity().finish();
            return;
        }
        device = scanDevice.getDevice();
        mac = device.getAddress();
        scanMessage = (BleScanMessage) getArguments().getSerializable(KEY_CONNECT_BLE_MSG);

        if (device == null || scanMessage == null) {
            requireActivity().finish();
            return;
        }

        // Devices whose pid and uid fail the compliance check close the screen before any device
        // type is cached.
        if (!BTRcspHelper.infoCompliance(scanMessage.getPid(), scanMessage.getUid())) {
            requireActivity().finish();
            return;
        }

        // Picks one device-type code to cache, checked in order. Earbuds type 6 caches 6 under the
        // BLE address and registers the pid and uid with D12Manager. A D12Manager screen-device
        // match caches 3 under the scan message's EDR address. Earbuds type 4 caches 4, and
        // anything else caches 1, both under the BLE address.
        if (scanDevice.getEarbudsType() == 6 &&
                BTRcspHelper.infoCompliance(scanMessage.getPid(), scanMessage.getUid())) {
            D12Manager.getInstance().addHNSSEDevice(scanMessage.getPid(), scanMessage.getUid());
            if (!TextUtils.isEmpty(device.getAddress())) {
                KLog.d("挂脖: " + scanMessage.getPid() + " " + scanMessage.getUid());
                CacheUtil.putConnectDeviceType(device.getAddress(), 6);
            }
        } else if (D12Manager.getInstance().isHeadphonesWithScreenDevice(true, scanMessage.getPid(), scanMessage.getUid())) {
            if (!TextUtils.isEmpty(device.getAddress())) {
                KLog.d("带屏仓: " + scanMessage.getPid() + " " + scanMessage.getUid());
                KLog.d("带屏仓 ble: " + device.getAddress() + " 经典" + scanMessage.getEdrAddr());
                CacheUtil.putConnectDeviceType(scanMessage.getEdrAddr(), 3);
            }
        } else if (scanDevice.getEarbudsType() == 4 &&
                BTRcspHelper.infoCompliance(scanMessage.getPid(), scanMessage.getUid())) {
            if (!TextUtils.isEmpty(device.getAddress())) {
                KLog.d("彩屏: " + scanMessage.getPid() + " " + scanMessage.getUid());
                CacheUtil.putConnectDeviceType(device.getAddress(), 4);
            }
        } else {
            if (!TextUtils.isEmpty(device.getAddress())) {
                KLog.d("耳机: " + scanMessage.getPid() + " " + scanMessage.getUid());
                CacheUtil.putConnectDeviceType(device.getAddress(), 1);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        initTopBar();
        if (isSppLanXun) {
            lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());
            lxBaseViewModel.deviceRepository.getDeviceConnectionState().observe(getViewLifecycleOwner(), this::updateStateLanXunUI);
            return;
        }
        // Resolved here and reused by updateStateUI for state 3, so the connecting animation stays
        // the same image.
        ic_headset_pairing = SkinCompatResources.getInstance().getTargetResId(requireContext(), R.drawable.gif_02_connecting);

        if (null == scanMessage) return;
        // 退到连接设备时候先让RCSPSDK断开之前连接的设备
        if (RCSPController.getInstance().isDeviceConnected()) {
            BTRcspHelper.disconnte();
        }

        // onDestroy switches back to the short timeout.
        BTRcspHelper.setLongConnectTimeout();
        viewModel.getDevicesType(scanMessage.getPid(), scanMessage.getUid());
        if (type == 0) {
            // The connect runs 2000 ms later on mHandler, and its returned address replaces mac.
            // The unbundle removal on the next line runs first, so it uses the address taken from
            // the arguments.
            mHandler.postDelayed(() -> {
                mac = BTRcspHelper.connectDeviceByMessage(mRCSPController, requireContext(), device, scanMessage);
                KLog.d("连接设备", "mac : " + mac);
            }, 2000);
            UnBundlePresenter.getInstance().removeUnBundleDevice(mac);
        } else {
            // Removes both the cached database address mapped from mac and mac itself from the
            // unbundled list. The connection starts only in mListener.onFinish after the preload.
            String dbMac = CacheUtil.getDbMac(mac);
            UnBundlePresenter.getInstance().removeUnBundleDevice(dbMac);
            UnBundlePresenter.getInstance().removeUnBundleDevice(mac);
            viewModel.loadResource(getActivity(), mac, scanMessage.getPid(), scanMessage.getUid(), mListener);
        }
        binding.tvConnectDeviceMsg.setText(getString(R.string.cur_dev_msg, HealthUtil.getDeviceName(device)));
        Glide.with(requireContext())
                .asGif()
                .load(ic_headset_pairing)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
                .into(binding.ivConnectImg);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Shows the switch dialog only when status 10 arrives for the classic (EDR) address in the
        // scan message.
        viewModel.mBoundDataMLD.observe(getViewLifecycleOwner(), data -> requireActivity().runOnUiThread(() ->
        {
            if (null == scanMessage) return;
            if (data.getDevice() != null && data.getDevice().getAddress().equals(scanMessage.getEdrAddr())) {
                if (data.getStatus() == 10) {
                    showSwitchDialog(data.getDevice());
                }
            }
        }));
        viewModel.mConnectionDataMLD.observe(getViewLifecycleOwner(), data -> requireActivity().runOnUiThread(() ->
        {
            if (null == scanMessage) return;
            KLog.d("连接状态", data.getStatus() + "||" + data.getDevice().getAddress() + "||" + mac);
            // Status 3 queues a Bluetooth log sync task for this device before the address filter,
            // so it also fires for events that carry another address.
            if (data.getStatus() == 3) {
                AsyncTaskManager.getInstance().addTask(new BluetoothLogSyncTask(AsyncTaskManager.getInstance(), device, scanMessage.getPid(), scanMessage.getUid()));
            }
            if (data.getDevice().getAddress().equals(mac)) {
                // This local type is the cached device type for the pid and uid, not the argument
                // mode field of the same name.
                int type = CacheUtil.getDevicesType(scanMessage.getPid(), scanMessage.getUid());
                HandlerHelper.removeCallbacks(runnable);
                // For a D12 device whose cached type is not 11, status 1 does not show success. It
                // starts a 4000 ms timeout instead. The final result then comes from the
                // LiveDataBus observer below: either a real connected value, or the false that
                // runnable posts when the time runs out. Any other status updates the UI at once.
                if (D12Manager.getInstance().isD12Device(data.getDevice()) && type != 11) {
                    if (data.getStatus() != 1) {
                        updateStateUI(data.getStatus());
                    } else {
                        HandlerHelper.removeCallbacks(runnable);
                        HandlerHelper.postDelayed(runnable, 4000);

                    }
                } else {
                    updateStateUI(data.getStatus());
                }
            }
        }));

        // Listens on the bus channel that runnable also posts to. Only events whose RCSP
        // using-device address equals mac count, and each such event cancels the pending timeout.
        LiveDataBus.get("mConnectionDataMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                if (null == scanMessage) return;
                BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
                if (device == null) return;
                if (!device.getAddress().equals(mac))
                    return;
                HandlerHelper.removeCallbacks(runnable);
                // Success needs both isConnected true and a paired MAC bean. For example, when the
                // timeout posts false, the screen shows tvConnectValue, clears the first flag,
                // clears device records and shows failure state 2.
                if (!(D12Manager.getInstance().getD12Device().getMacAddressBean().isPaired() && isConnected)) {
                    binding.tvConnectValue.setVisibility(View.VISIBLE);
                    D12Manager.getInstance().getD12Device().getMacAddressBean().setFirst(false);
                    BTRcspHelper.clearDeviceRecords(device, false);
                    updateStateUI(2);
                } else {
                    updateStateUI(1);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null == scanMessage) {
            if (lxBaseViewModel != null) lxBaseViewModel.release();
            return;
        }
        BTRcspHelper.setShortConnectTimeout();
        // Device type 5 disconnects only the BLE device. Other types also pass the classic device
        // built from the EDR address.
        if (scanMessage.getDeviceType() == 5) {
            BTRcspHelper.disconnectDevice(mRCSPController, device);
        } else {
            BTRcspHelper.disconnectDevice(mRCSPController, device, BluetoothUtil.getRemoteDevice(scanMessage.getEdrAddr()));
        }
        // Clearing mHandler drops a delayed connect or delayed finish that has not run yet.
        mHandler.removeCallbacksAndMessages(null);
        viewModel.release();
    }

    private void initTopBar() {
        binding.clConnectTopbar.tvTopbarLeft.setVisibility(View.VISIBLE);
        binding.clConnectTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.clConnectTopbar.tvTopbarTitle.setText(R.string.connect_device);
    }

    /**
     * State codes: 3 shows the connecting GIF, 0 and 2 show failure, 1 shows success, and any
     * other value only swaps the GIF for the status icon without changing the text.
     */
    private void updateStateUI(int state) {
        if (isDetached() || !isAdded()) {
            return;
        }
        switch (state) {
            case 3:
                binding.tvConnectValue.setVisibility(View.GONE);
                binding.tvConnectStatus.setText(R.string.dev_connecting);
                binding.ivConnectImg.setVisibility(View.VISIBLE);
                binding.connectStatusIv.setVisibility(View.GONE);
                Glide.with(requireContext()).asGif()
                        .load(ic_headset_pairing)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .into(binding.ivConnectImg);
                break;
            case 0: //失败
            case 2:
                binding.ivConnectImg.setVisibility(View.GONE);
                binding.connectStatusIv.setVisibility(View.VISIBLE);
                binding.tvConnectStatus.setText(R.string.dev_connect_fail);
                binding.connectStatusIv.setImageResource(R.drawable.home_icon_lose);
                break;
            case 1: //成功
                refreshSwitchDialog();
                binding.ivConnectImg.setVisibility(View.GONE);
                binding.connectStatusIv.setVisibility(View.VISIBLE);
                binding.tvConnectStatus.setText(R.string.dev_connect_success);
                binding.connectStatusIv.setImageResource(R.drawable.home_icon_successful);
                // Decides which address the saved CommonDevice uses. Device types 5, 0 and 1 use
                // the BLE address, and every other type uses the scan message's EDR address.
                boolean hasConnection = false;
                if (scanMessage != null) {
                    if (scanMessage.getDeviceType() == 5 || scanMessage.getDeviceType() == 0 || scanMessage.getDeviceType() == 1) {
                        DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
                    } else {
                        DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(scanMessage.getEdrAddr());
                        hasConnection = true;
                    }
                    if (device != null) {
                        if (hasConnection) {
                            DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(
                                    hasConnection ? scanMessage.getEdrAddr() : device.getAddress(),
                                    scanMessage.getDeviceType(),
                                    TextUtils.isEmpty(device.getName()) ? " " : device.getName(),
                                    scanMessage.getPid(),
                                    scanMessage.getUid()
                            ));
                        } else {
                            DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(
                                    hasConnection ? scanMessage.getEdrAddr() : device.getAddress(),
                                    scanMessage.getDeviceType(),
                                    TextUtils.isEmpty(device.getName()) ? " " : device.getName(),
                                    scanMessage.getPid(),
                                    scanMessage.getUid()
                            ));
                        }
                    }

                }
                // After 2000 ms the success posts 1 to connectEarbudsChip and closes the activity.
                // onDestroy cancels this if the screen goes away first.
                mHandler.postDelayed(() -> {
                    viewModel.connectEarbudsChip.postValue(1);
                    requireActivity().finish();
                }, 2000);
                break;
            default:
                binding.ivConnectImg.setVisibility(View.GONE);
                binding.connectStatusIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * LanXun status 6 counts as success and posts 2 to connectEarbudsChip. Every other status
     * shows the connecting state.
     */
    private void updateStateLanXunUI(DeviceConnectionData data) {
        if (isDetached() || !isAdded() || data == null) return;
        int connectStatus = data.getStatus();
        KLog.d("蓝讯耳机刷新UI = " + connectStatus);
        switch (connectStatus) {
            case 6:
                binding.ivConnectImg.setVisibility(View.GONE);
                binding.connectStatusIv.setVisibility(View.VISIBLE);
                binding.tvConnectStatus.setText(R.string.dev_connect_success);
                binding.connectStatusIv.setImageResource(R.drawable.home_icon_successful);
                viewModel.connectEarbudsChip.postValue(2);
                // The delayed finish checks attachment again because it runs 1000 ms after the
                // status arrived.
                mHandler.postDelayed(() -> {
                    if (!isDetached() && isAdded())
                        requireActivity().finish();
                }, 1000);
                break;
            default:
                binding.tvConnectValue.setVisibility(View.GONE);
                binding.tvConnectStatus.setText(R.string.dev_connecting);
                binding.ivConnectImg.setVisibility(View.VISIBLE);
                binding.connectStatusIv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Pairing timeout posted for D12 devices. It reports failure by posting false to the same bus
     * channel the observer in initViewObservable handles.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            KLog.w("连接设备", "EarphoneConnectFragment配对超时");
            LiveDataBus.get("mConnectionDataMLD").post(false);
        }
    };

    /**
     * Builds the dialog only while mSwitchDialog is null, and onDismiss resets it, so a dismissed
     * dialog is rebuilt on the next status 10. Each show starts with the switch disabled, and
     * onEnableStatus then sets it from whether the view model sees the device as connected.
     */
    private void showSwitchDialog(BluetoothDevice device) {
        if (mSwitchDialog == null) {
            mSwitchDialog = new SwitchDialog.Builder()
                    .setConnectDevice(device)
                    .setConnectScanDevice(scanDevice)
                    .setListener(new SwitchDialog.SwitchDialogListener() {
                        @Override
                        public void onEnableStatus(boolean enable) {
                            if (viewModel.isDeviceConnected(device)) {
                                mSwitchDialog.setEnable(true);
                            } else {
                                mSwitchDialog.setEnable(false);
                            }
                        }

                        @Override
                        public void onEnableClick() {
                            // Enabling reconnects the device from the scan message and opens the
                            // system Bluetooth settings screen.
                            BTRcspHelper.connectDeviceByMessage(mRCSPController, requireContext(), device, scanMessage);
                            AutoStartUtil.jumpSystemActivity(getActivity(), "android.settings.BLUETOOTH_SETTINGS");
                        }

                        @Override
                        public void onDismiss() {
                            mSwitchDialog = null;
                        }
                    }).builder();
        }
        mSwitchDialog.setEnable(false);
        if (!mSwitchDialog.isShow() && (!isDetached() || isAdded())
                && !isHidden())
            mSwitchDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
    }

    private void dismissSwitchDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mSwitchDialog != null) {
            if (mSwitchDialog.isShow()) {
                mSwitchDialog.dismiss();
            }
            mSwitchDialog = null;
        }
    }

    /**
     * Called on success. If the dialog's earbuds are connected, the switch is enabled and the
     * dialog closes 2000 ms later. Any earlier pending close is removed first, so only one close
     * is pending.
     */
    private void refreshSwitchDialog() {
        if (mSwitchDialog != null) {
            boolean isConnect = viewModel.isDeviceConnected(mSwitchDialog.getConnectEarbuds());
            mSwitchDialog.refreshEnable(isConnect);
            if (isConnect) {
                HandlerHelper.removeCallbacks(autoDismissSwitchDialog);
                HandlerHelper.postDelayed(autoDismissSwitchDialog, 2000);
            }
        }
    }

    private final Runnable autoDismissSwitchDialog = this::dismissSwitchDialog;

    private EarphoneConnectFragment getThis() {
        return this;
    }
}
