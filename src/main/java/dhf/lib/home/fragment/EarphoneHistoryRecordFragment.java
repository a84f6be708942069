/*
 * Shows one remembered earphone record (names, MAC addresses, firmware versions and a product
 * picture) and lets the user reconnect, unbind or remove it. initData reads the record from the
 * fragment arguments and fills the views, while initViewObservable reacts to view-model LiveData
 * for connect status, removal results, disconnects, an unbind countdown and OTA queries. Each
 * button first locks navigation with forbidFinish, then runs through checkPermissionAllow, which
 * may detour through the permission dispatcher or the enable-Bluetooth launcher before calling the
 * view model; allowFinish undoes the lock when an operation stops early. The field action carries
 * the pending operation across those detours, finshSize counts expected disconnect callbacks, and
 * the static list gathers addresses for the unbind request.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentEarphoneHistoryRecordBinding;
import dhf.lib.home.dialog.RequireGPSDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.UnBundlePresenter;
import dhf.lib.home.viewModel.EarphoneHistoryRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher library builds the EarphoneHistoryRecordFragmentPermissionsDispatcher
 * helper from the annotated methods below, and its WithPermissionCheck entry points are what the
 * buttons call.
 */
@RuntimePermissions
public class EarphoneHistoryRecordFragment extends MyBaseFragment<FragmentEarphoneHistoryRecordBinding, EarphoneHistoryRecordViewModel> {

    /**
     * Argument key for the Serializable HistoryDevice to show; if it is absent or null, initData
     * closes the hosting activity.
     */
    public final static String KEY_EARPHONE_HISTORY_RECORD = "key_earphone_history_record";
    /**
     * Argument key for a boolean; when absent it reads as false, hiding the remove button unless
     * the saved device has devType 6.
     */
    public final static String KEY_SHOW_DELETE = "key_show_delete";
    /**
     * Values stored in action; 0 means no operation is pending.
     */
    private final static int ACTION_RECONNECT = 1;
    private final static int ACTION_DELETE = 2;
    /**
     * Holds the operation chosen by a tap so it can resume after the Bluetooth-permission request
     * or the enable-Bluetooth screen returns; checkPermissionAllow sets it back to 0 once the
     * operation has been dispatched.
     */
    private int action;
    /**
     * While true, the top-bar back button does nothing; set by forbidFinish and cleared by
     * allowFinish.
     */
    private boolean forbidFinish;
    private WaitingDialog mWaitingDialog;
    private final RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * The record passed in the arguments; every address lookup in this screen starts from
     * record.getDevice().
     */
    private HistoryDevice record;
    /**
     * Entry handed to viewModel.removeHistoryBtDevice on delete; built in initData with the record
     * address and type 1, and the unbind thread sets its type to 0.
     */
    private HistoryBluetoothDevice historyBluetoothDevice;
    private boolean isShowDelete;
    /**
     * Set once the remove button is tapped, so the disconnect observer stops closing the screen
     * and the removal observer closes it after its delayed toast instead.
     */
    private boolean isDelete;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_earphone_history_record;
    }

    @Override
    public int initVariableId() {
        return BR.earphoneHistoryRecordViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments there is nothing to show, so the host activity is closed before any
        // view is filled.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        record = (HistoryDevice) getArguments().getSerializable(KEY_EARPHONE_HISTORY_RECORD);
        isShowDelete = getArguments().getBoolean(KEY_SHOW_DELETE);
        if (record == null) {
            requireActivity().finish();
            return;
        }
        // A record without a device returns here, leaving the views unfilled and no click
        // listeners attached.
        if (record.getDevice() == null) return;
        viewModel.setHistory(record);
        historyBluetoothDevice = new HistoryBluetoothDevice();
        historyBluetoothDevice.setAddress(record.getDevice().getAddress());
        // Type 1 is the default for a delete; the unbind handler changes it to 0.
        historyBluetoothDevice.setType(1);
        binding.clHistoryDeviceTopbar.tvTopbarTitle.setText(getString(R.string.device_info));
        setListener();

        // The locally saved device row takes priority for the displayed name.
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(record.getDevice().getAddress());
        // Name choice: the saved row's name (or a single space if that is null); with no saved
        // row, the record's own name, or a single space when that is null or empty. Example: no
        // row and record name "" gives " ".
        String userDeviceName = commonDevice == null
                ? (record.getDevice().getName() != null && !record.getDevice().getName().isEmpty()) ? record.getDevice().getName() : " "
                : commonDevice.getName() != null ? commonDevice.getName() : " ";

        // PID and VID are only shown in the "dhf" build channel and only when a saved row exists.
        if (DhfApp.channel.equals("dhf") && null != commonDevice) {
            binding.tvPidVid.setVisibility(View.VISIBLE);
            binding.tvPidVid.setText(commonDevice.getPid() + "   " + commonDevice.getVid());
        }
        // Later steps can still force the remove button visible.
        if (isShowDelete) {
            binding.tvHistoryDeviceDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvHistoryDeviceDelete.setVisibility(View.GONE);
        }
        String storehouseUserDeviceName = "";
        // The storehouse name is resolved the same way as the device name, but stays "" when the
        // view model has no storehouse device.
        if (viewModel.getStorehouseDevice() != null) {
            CommonDevice storehouseDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getStorehouseDevice().getAddress());
            storehouseUserDeviceName = storehouseDevice == null
                    ? (viewModel.getStorehouseDevice().getName() != null && !viewModel.getStorehouseDevice().getName().isEmpty()) ? viewModel.getStorehouseDevice().getName() : " "
                    : storehouseDevice.getName() != null ? storehouseDevice.getName() : " ";
        }
        // When not every part is connected, both rows show the record's address and the storehouse
        // name falls back to the device name.
        if (!viewModel.allConnected()) {
            // trim() makes the single-space placeholder count as empty, so " " also falls back to
            // userDeviceName.
            if (!storehouseUserDeviceName.trim().isEmpty()) {
                binding.tvStorehouseNameValue.setText(storehouseUserDeviceName);
            } else {
                binding.tvStorehouseNameValue.setText(userDeviceName);
            }
            binding.tvStorehouseMacAddressValue.setText(record.getDevice().getAddress());
            binding.tvDeviceNameValue.setText(userDeviceName);
            binding.tvMacAddressValue.setText(record.getDevice().getAddress());
        } else {
            // Any exception while reading the connected names is ignored, leaving the name fields
            // as the layout set them.
            try {
                binding.tvStorehouseNameValue.setText(storehouseUserDeviceName);
                binding.tvDeviceNameValue.setText(viewModel.getHeadsetEdrDevice().getName());
            } catch (Exception ignored) {

            }
            // These address reads sit outside the try block, so they assume both devices are
            // present once allConnected() is true.
            binding.tvStorehouseMacAddressValue.setText(viewModel.getStorehouseDevice().getAddress());
            binding.tvMacAddressValue.setText(viewModel.getHeadsetEdrDevice().getAddress());
        }
        // Whether the record's address is connected right now decides which buttons and version
        // rows updateReconnectUI shows.
        final boolean isConnected = viewModel.isConnectedDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
        updateReconnectUI(isConnected);

        // The picture is fetched asynchronously; both callbacks pass through updateImageView,
        // which falls back to the default headphones drawable.
        ProductPicHelper.getInstance().getProductPic(record.getDevice().getAddress(), record.getDevice().getPid(), record.getDevice().getVid(),
                new ProductPicHelper.HttpCallback<DevicePicBean>() {
                    @Override
                    public void onSuccess(DevicePicBean devicePicBean) {
                        // An empty info string is turned into null so updateImageView shows the
                        // default image.
                        String url = StringUtils.isEmpty(devicePicBean.getInfo()) ? null : devicePicBean.getInfo();
                        updateImageView(getContext(), binding.ivHistoryDeviceProduct, url);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        updateImageView(getContext(), binding.ivHistoryDeviceProduct, null);
                    }
                });
        // For English, fixed labels replace the localized strings, including the title set above.
        if (CacheUtil.getCurrentLanguage().equals("en")) {
            binding.tvDeviceName.setText("Device Name");
            binding.tvMacAddress.setText("Mac Address");
            binding.tvVersion.setText("Fw Version");
            binding.tvHistoryDeviceUnbind.setText("Unbind Device");
            binding.tvHistoryDeviceDelete.setText("Remove History");
            binding.clHistoryDeviceTopbar.tvTopbarTitle.setText("Device Detail");
        }
        // A saved device of devType 6 always gets the remove button, whatever KEY_SHOW_DELETE
        // said.
        if (commonDevice != null && commonDevice.getDevType() == 6) {
            binding.tvHistoryDeviceDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view's lifecycle, matching the observers registered with
        // getViewLifecycleOwner().
        viewModel.release();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A connect status of 1 closes the screen; other values are ignored here.
        viewModel.mHistoryConnectStatusMLD.observe(getViewLifecycleOwner(), historyConnectStatus -> {
            int status = historyConnectStatus.getConnectStatus();
            if (status == 1) {
                requireActivity().finish();
            }
        });

        // Runs after the view model reports the history removal; it clears the cached current
        // address and database rows before the delayed close.
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), aBoolean -> {
            if (record == null || record.getDevice() == null) return;
            KLog.d("连接设备", "删除设备 - mRemoveResultMLD");
            // Clears the cached current device address if it pointed at the removed record, so
            // nothing later treats it as the active device.
            if (CacheUtil.getDeviceAddress().equals(record.getDevice().getAddress())) {
                CacheUtil.setDeviceAddress("");
            }
            DbHelper.getInstance().getCommonDeviceDao().deleteDevice(record.getDevice());
            // D12 devices clean up their paired entry through deleteHeadphonesWithScreenDevice
            // (removed as type 0); other devices remove the paired address from getDbMac as type 1
            // and delete its row here.
            if (D12Manager.getInstance().isD12Device(record.getDevice().getAddress())) {
                deleteHeadphonesWithScreenDevice(record);
            } else {
                String dbMac = CacheUtil.getDbMac(record.getDevice().getAddress());
                if (CacheUtil.getDeviceAddress().equals(dbMac)) {
                    CacheUtil.setDeviceAddress("");
                }
                if (null != dbMac && !dbMac.isEmpty()) {
                    HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                    bs.setAddress(dbMac);
                    bs.setType(1);
                    mRCSPController.removeHistoryBtDevice(bs, null);
                    DbHelper.getInstance().getCommonDeviceDao().deleteDevice(dbMac);
                }
            }
            // The 2000 ms delay runs the broadcast, toast and close later, so isFragmentValid() is
            // rechecked in case the view has gone in the meantime.
            HandlerHelper.postDelayed(() -> {
                if (!isFragmentValid()) {
                    return;
                }
                // Tells other screens listening on the "mRemoveResultMLD" bus key that a record
                // was removed.
                LiveDataBus.get("mRemoveResultMLD").post(true);
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.remove_history_success));
                if (!requireActivity().isFinishing()) {
                    dismissWaitingDialog();
                    requireActivity().finish();
                }
            }, 2000);

        });
        // Fires once per device disconnect; a non-null device still connected through a classic
        // Bluetooth profile has that link dropped as well.
        viewModel.mRemoveDisconnetMLD.observe(getViewLifecycleOwner(), tempRecord -> {
            if (null != tempRecord) {
                if (RCSPController.getInstance().getBluetoothManager().isConnectedByProfile(tempRecord)) {
                    KLog.d("连接设备", "mRemoveDisconnetMLD:断开系统经典蓝牙连接 - " + tempRecord.getAddress());
                    RCSPController.getInstance().getBluetoothManager().disconnectByProfiles(tempRecord);
                }
            }

            KLog.d("连接设备", "mRemoveDisconnetMLD:断开连接 - " + finshSize);
            // finshSize counts the extra disconnects to wait for. Example: unbinding with both
            // parts connected raises it to 1; the first callback sees 1, does not finish, and
            // lowers it to 0; the second sees 0 and finishes. A single device starts at 0 and
            // finishes on the first callback.
            if (finshSize == 0 && !isDelete) {
                if (!isFragmentValid()) {
                    return;
                }
                KLog.d("连接设备", "mRemoveDisconnetMLD:断开连接 - mRemoveResultMLD");
                // Headphones with a screen start the view model's countdown instead of closing at
                // once; the countdown observer closes the screen when it reaches 0.
                if (viewModel.isHeadphonesWithScreen()) {
                    viewModel.startCountDown();
                } else {
                    requireActivity().finish();
                }
            }
            finshSize--;
        });
        // Each countdown value is written into the unbind button, e.g. 5 shows the unbind label
        // followed by "(5s)"; 0 closes the screen.
        viewModel.mCountDownMLD.observe(getViewLifecycleOwner(), tempS -> {
            if (tempS == 0) {
                requireActivity().finish();
            } else {
                requireActivity().runOnUiThread(() ->
                        binding.tvHistoryDeviceUnbind.setText(String.format(Locale.getDefault(), "%s(%ss)", requireActivity().getString(R.string.unbind_device), tempS))
                );
            }
        });
        // After a successful earbuds OTA query the update hint shows unless this is screen
        // headphones with only part of it connected.
        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (null != event && event.isSuccess()) {
                boolean show = !viewModel.isHeadphonesWithScreen() || viewModel.allConnected();
                binding.setShowEarbudsOta(show);
            }
        });
        // Same visibility rule as the earbuds hint, for the charging-case update hint.
        viewModel.getQueryChargingOtaMLD().observe(getViewLifecycleOwner(), event -> {
            if (null != event && event.isSuccess()) {
                boolean show = !viewModel.isHeadphonesWithScreen() || viewModel.allConnected();
                binding.setShowChargingOta(show);
            }
        });
    }


    /**
     * Removes the record's paired address (from CacheUtil.getDbMac) from the RCSP history as type
     * 0, clears it from the address cache, and deletes its row; it does nothing when no paired
     * address or no saved row exists.
     */
    private void deleteHeadphonesWithScreenDevice(HistoryDevice record) {
        String dbMac = CacheUtil.getDbMac(record.getDevice().getAddress());
        if (!TextUtils.isEmpty(dbMac)) {
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(dbMac);
            if (commonDevice != null) {
                HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                bs.setAddress(commonDevice.getAddress());
                bs.setType(0);
                mRCSPController.removeHistoryBtDevice(bs, null);
                if (CacheUtil.getDeviceAddress().equals(commonDevice.getAddress())) {
                    CacheUtil.setDeviceAddress("");
                }
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
            }
        }
    }

    /**
     * Type 0 removes the headset's BLE entry (type 0) and EDR entry (type 1); types 1 and 2 remove
     * the storehouse's BLE and EDR entries the same way; any other value does nothing. Each entry
     * is skipped when its address is empty or has no saved row.
     */
    private void deleteHeadphonesWithScreenDevice(int type) {
        CommonDevice commonDevice;
        if (type == 0) {
            if (!TextUtils.isEmpty(D12Manager.getInstance().getD12Device().getHeadsetBleMacAddress())) {
                commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(D12Manager.getInstance().getD12Device().getHeadsetBleMacAddress());
            } else {
                commonDevice = null;
            }
            if (commonDevice != null) {
                HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                bs.setAddress(commonDevice.getAddress());
                bs.setType(0);
                mRCSPController.removeHistoryBtDevice(bs, null);
                if (CacheUtil.getDeviceAddress().equals(commonDevice.getAddress())) {
                    CacheUtil.setDeviceAddress("");
                }
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
            }
            if (!TextUtils.isEmpty(D12Manager.getInstance().getD12Device().getHeadsetEdrMacAddress())) {
                commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(D12Manager.getInstance().getD12Device().getHeadsetEdrMacAddress());
            } else {
                commonDevice = null;
            }
            if (commonDevice != null) {
                HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                bs.setAddress(commonDevice.getAddress());
                bs.setType(1);
                mRCSPController.removeHistoryBtDevice(bs, null);
                if (CacheUtil.getDeviceAddress().equals(commonDevice.getAddress())) {
                    CacheUtil.setDeviceAddress("");
                }
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
            }
        } else if (type == 1 || type == 2) {
            if (!TextUtils.isEmpty(D12Manager.getInstance().getD12Device().getStorehouseMacAddress())) {
                commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(D12Manager.getInstance().getD12Device().getStorehouseMacAddress());
            } else {
                commonDevice = null;
            }
            if (commonDevice != null) {
                HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                bs.setAddress(commonDevice.getAddress());
                bs.setType(0);
                mRCSPController.removeHistoryBtDevice(bs, null);
                if (CacheUtil.getDeviceAddress().equals(commonDevice.getAddress())) {
                    CacheUtil.setDeviceAddress("");
                }
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
            }
            if (!TextUtils.isEmpty(D12Manager.getInstance().getD12Device().getStorehouseEdrMacAddress())) {
                commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(D12Manager.getInstance().getD12Device().getStorehouseEdrMacAddress());
            } else {
                commonDevice = null;
            }
            if (commonDevice != null) {
                HistoryBluetoothDevice bs = new HistoryBluetoothDevice();
                bs.setAddress(commonDevice.getAddress());
                bs.setType(1);
                mRCSPController.removeHistoryBtDevice(bs, null);
                if (CacheUtil.getDeviceAddress().equals(commonDevice.getAddress())) {
                    CacheUtil.setDeviceAddress("");
                }
                DbHelper.getInstance().getCommonDeviceDao().deleteDevice(commonDevice);
            }
        }


    }


    /**
     * Wires the four action buttons and the two update hints; it is only called from initData once
     * the record has a device.
     */
    private void setListener() {
        binding.clHistoryDeviceTopbar.tvTopbarLeft.setOnClickListener(v -> {
            // After an operation starts, forbidFinish stays true until allowFinish() clears it
            // for an operation that did not go ahead.
            if (!forbidFinish) {
                requireActivity().finish();
            }
        });
        // Locks navigation first, so a failed permission or Bluetooth step has to call allowFinish
        // to unlock it.
        binding.tvHistoryDeviceReconnect.setOnClickListener(v -> {
            forbidFinish();
            action = ACTION_RECONNECT;
            checkPermissionAllow(action);
        });
        // The rollback manager is released before the removal starts.
        binding.tvHistoryDeviceDelete.setOnClickListener(v -> {
            forbidFinish();
            TimingRollbackManager.getInstance().release();

            action = ACTION_DELETE;
            isDelete();
            isDelete = true;
            // When both parts are connected one extra disconnect callback is expected, so
            // finshSize is raised to match.
            if (viewModel.allConnected())
                finshSize++;
            checkPermissionAllow(action);
        });
        // Unbinding runs on a new thread because it sleeps 500 ms between the two disconnects; the
        // buttons are locked first through isDisconnect.
        binding.tvHistoryDeviceUnbind.setOnClickListener(v -> {
            forbidFinish();
            isDisconnect();
            TimingRollbackManager.getInstance().release();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The shared list is cleared at the start of each unbind so addresses from an
                    // earlier request are not sent again.
                    if (record == null || record.getDevice() == null) return;
                    list.clear();
                    historyBluetoothDevice.setType(0);
                    // Both parts connected: the headset is disconnected first, then after the
                    // pause the list holds both addresses when it is posted and the storehouse is
                    // disconnected; the finally block makes this second step run even if the sleep
                    // is interrupted.
                    if (viewModel.allConnected()) {
                        finshSize++;
                        list.add(viewModel.getHeadsetEdrDevice().getAddress());
                        viewModel.disconnectDevice(viewModel.getHeadsetEdrDevice());
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            KLog.d("mUnBundleDeviceMLD", "InterruptedException:" + e);
                        } finally {
                            list.add(viewModel.getStorehouseDevice().getAddress());
                            UnBundlePresenter.getInstance().postUnBundleDevice(list);
                            viewModel.disconnectDevice(viewModel.getStorehouseDevice());
                        }
                    } else {
                        if (record.getDevice() == null) {
                            return;
                        } else {
                            // A non-D12 record has one address: it is posted and disconnected
                            // directly.
                            if (!D12Manager.getInstance().isD12Device(record.getDevice().getAddress())) {
                                list.add(record.getDevice().getAddress());
                                UnBundlePresenter.getInstance().postUnBundleDevice(list);
                                viewModel.disconnectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
                            } else {
                                // For a D12 record the other part goes first: [other] is posted
                                // and disconnected, then after the pause [other, record] is posted
                                // and the record's address is disconnected.
                                list.add(viewModel.getAnotherAddress());

                                UnBundlePresenter.getInstance().postUnBundleDevice(list);
                                viewModel.disconnectDevice(BluetoothUtil.getRemoteDevice(viewModel.getAnotherAddress()));
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    KLog.d("mUnBundleDeviceMLD", "InterruptedException:" + e);
                                } finally {
                                    list.add(record.getDevice().getAddress());
                                    UnBundlePresenter.getInstance().postUnBundleDevice(list);
                                    viewModel.disconnectDevice(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
                                }
                            }
                        }
                    }
                }
            }).start();

        });
        // The earbuds hint opens UpgradeFragment with no extras; the storehouse hint below passes
        // "Compartment" = "OTA".
        binding.ivEarbudsUpdateHint.setOnClickListener(v -> ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName()));
        binding.ivStorehouseUpdateHint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Compartment", "OTA");
            ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(), bundle);
        });
    }

    /**
     * Counter read and lowered by the disconnect observer; raised by the delete and unbind taps
     * when both parts are connected.
     */
    int finshSize = 0;

    /**
     * Order of checks: Bluetooth-connect permission, then delete (which needs no enabled adapter),
     * then adapter on, then reconnect. Both the permission callback and the enable-Bluetooth
     * result call back into this method with the same action.
     */
    public void checkPermissionAllow(int action) {
        // Without the permission the dispatcher asks for BLUETOOTH_CONNECT; once granted it calls
        // requestBtPermission, which comes back here.
        if (!ConnectUtil.isHasConnectPermission(requireContext())) {
            EarphoneHistoryRecordFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(this, action);
        } else {
            // Delete goes straight to the view model and returns, without checking whether
            // Bluetooth is on.
            if (action == ACTION_DELETE) {
                KLog.d("连接设备", "删除设备");
                isDelete();
                viewModel.removeHistoryBtDevice(historyBluetoothDevice);
                this.action = 0;
                return;
            } else if (!BluetoothUtil.isBluetoothEnable()) {
                openBtLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));

                return;
            }
            if (action == ACTION_RECONNECT) {
                KLog.d("连接设备", "重连设备");
                isReconnect();
                // Reconnecting also needs location permission, checked by the dispatcher before
                // reconnectHistory runs.
                EarphoneHistoryRecordFragmentPermissionsDispatcher.reconnectHistoryWithPermissionCheck(EarphoneHistoryRecordFragment.this);
            }
            this.action = 0;
        }
    }


    /**
     * Connected: the unbind button and version rows show. Disconnected: the reconnect button shows
     * instead; INVISIBLE keeps the hidden button's space so the layout does not shift.
     */
    private void updateReconnectUI(boolean isConnect) {
        binding.tvHistoryDeviceReconnect.setVisibility(isConnect ? View.INVISIBLE : View.VISIBLE);
        binding.tvHistoryDeviceReconnect.setSelected(!isConnect);
        binding.tvHistoryDeviceUnbind.setVisibility(isConnect ? View.VISIBLE : View.INVISIBLE);
        binding.tvHistoryDeviceUnbind.setSelected(isConnect);
        binding.tvVersion.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.tvVersionValue.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.tvStorehouseVersion.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.tvStorehouseVersionValue.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.line2.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        // With only part connected, the version comes from the headset if connected, else the
        // storehouse, else the record's own address; with both connected, both versions are
        // filled.
        if (!viewModel.allConnected()) {
            if (isConnect) {
                if (viewModel.isHeadsetConnected()) {
                    DeviceInfo deviceInfo = viewModel.getDeviceInfo(BluetoothUtil.getRemoteDevice(viewModel.getHeadsetEdrDevice().getAddress()));
                    binding.tvVersionValue.setText(deviceInfo != null ? deviceInfo.getVersionName() : "");
                } else if (viewModel.isStorehouseConnected()) {
                    DeviceInfo deviceInfo = viewModel.getDeviceInfo(BluetoothUtil.getRemoteDevice(viewModel.getStorehouseDevice().getAddress()));
                    if (null != deviceInfo) {
                        binding.tvStorehouseVersionValue.setText(deviceInfo.getVersionName());
                    }
                } else {
                    DeviceInfo deviceInfo = viewModel.getDeviceInfo(BluetoothUtil.getRemoteDevice(record.getDevice().getAddress()));
                    if (null != deviceInfo) {
                        binding.tvVersionValue.setText(deviceInfo.getVersionName());
                    }
                }
            }
        } else {
            if (isConnect) {
                DeviceInfo deviceInfo = viewModel.getDeviceInfo(BluetoothUtil.getRemoteDevice(viewModel.getHeadsetEdrDevice().getAddress()));
                binding.tvVersionValue.setText(deviceInfo != null ? deviceInfo.getVersionName() : "");
                DeviceInfo storehouseDeviceInfo = viewModel.getDeviceInfo(BluetoothUtil.getRemoteDevice(viewModel.getStorehouseDevice().getAddress()));
                if (null != storehouseDeviceInfo) {
                    binding.tvStorehouseVersionValue.setText(storehouseDeviceInfo.getVersionName());
                }
            }
        }
    }

    /**
     * Forwards the result so the dispatcher can call the matching annotated method (granted,
     * denied or never ask again).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EarphoneHistoryRecordFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * The dialog is created lazily and shown only if not already showing; nothing happens once the
     * fragment is no longer valid.
     */
    private void showWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * The reference is dropped after dismissing, so the next showWaitingDialog builds a new
     * dialog.
     */
    private void dismissWaitingDialog() {
        if (!isFragmentValid()) {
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
     * Marks the unbind button as in progress and disables all three action buttons so another
     * operation cannot start.
     */
    public void isDisconnect() {
        binding.tvHistoryDeviceUnbind.setTextColor(requireActivity().getColor(R.color.color_app_main));
        binding.tvHistoryDeviceUnbind.setSelected(false);
        binding.tvHistoryDeviceUnbind.setEnabled(false);
        binding.tvHistoryDeviceReconnect.setEnabled(false);
        binding.tvHistoryDeviceDelete.setEnabled(false);
    }

    /**
     * Same lock as isDisconnect, with the reconnect button marked as in progress.
     */
    public void isReconnect() {
        binding.tvHistoryDeviceReconnect.setTextColor(requireActivity().getColor(R.color.color_app_main));
        binding.tvHistoryDeviceReconnect.setSelected(false);
        binding.tvHistoryDeviceReconnect.setEnabled(false);
        binding.tvHistoryDeviceUnbind.setEnabled(false);
        binding.tvHistoryDeviceDelete.setEnabled(false);
    }

    /**
     * Shows the waiting dialog and disables the buttons; allowFinish or the removal observer
     * dismisses it.
     */
    public void isDelete() {
        showWaitingDialog();
        binding.tvHistoryDeviceReconnect.setEnabled(false);
        binding.tvHistoryDeviceUnbind.setEnabled(false);
        binding.tvHistoryDeviceDelete.setEnabled(false);
    }

    /**
     * Runs once location permission is granted. With location services off it shows the GPS dialog
     * and unlocks the screen; otherwise it asks the view model to reconnect and closes the screen
     * right away without waiting for the result.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void reconnectHistory() {
        if (!PermissionUtil.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
            allowFinish();
        } else {
            viewModel.reconnectHistory(record);
            requireActivity().finish();
        }
    }

    /**
     * The rationale dialog receives the request so it can proceed or cancel it.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showRelationForLocationPermission(PermissionRequest request) {
        showRequireGPSPermissionDialog(request);
    }

    /**
     * A denial unlocks the buttons and back navigation so the user can try again.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationDenied() {
        allowFinish();
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        allowFinish();
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    /**
     * Entry point the dispatcher calls once BLUETOOTH_CONNECT is granted; it resumes the same
     * action through checkPermissionAllow.
     */
    @NeedsPermission({Manifest.permission.BLUETOOTH_CONNECT})
    public void requestBtPermission(int action) {
        checkPermissionAllow(action);
    }

    /**
     * No rationale is shown; the request goes straight on to the system prompt.
     */
    @OnShowRationale({Manifest.permission.BLUETOOTH_CONNECT})
    public void showRelationForBtPermission(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Unlocks the screen and shows a message built from three strings joined without separators.
     */
    @OnPermissionDenied({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtDenied() {
        allowFinish();
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    @OnNeverAskAgain({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtNeverAskAgain() {
        allowFinish();
        ToastUtils.showShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    private void showOpenGPSDialog() {
        showGPSDialog(null, true);
    }

    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }


    /**
     * isOpenService is true when location services are off (request is null) and false when
     * explaining the location permission, in which case request is passed along.
     */
    private void showGPSDialog(PermissionRequest request, boolean isOpenService) {
        RequireGPSDialog dialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        dialog.setLocationService(isOpenService);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult needs.
     */
    private final ActivityResultLauncher<Intent> openBtLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // If Bluetooth is still off, the user declined, the pending action is
                    // dropped and the screen can be left again.
                    int action = EarphoneHistoryRecordFragment.this.action;
                    // If Bluetooth is on when the system screen returns, the saved action resumes
                    // through checkPermissionAllow.
                    if (BluetoothUtil.isBluetoothEnable()) {
                        checkPermissionAllow(action);
                    } else {
                        allowFinish();
                    }
                }
            });

    /**
     * Does nothing without a target view; an empty URL shows the default drawable, and a failed
     * load falls back to it through error().
     */
    protected void updateImageView(Context context, ImageView imageDeviceProduct, String imageUrl) {
        if (null == imageDeviceProduct) return;
        int imageId = R.drawable.home_image_headphones_default;
        if (StringUtils.isEmpty(imageUrl)) {
            imageDeviceProduct.setImageResource(imageId);
            return;
        }
        // The ".gif" suffix test is case-sensitive, so any other URL is loaded as a bitmap.
        if (imageUrl.endsWith(".gif")) {
            Glide.with(imageDeviceProduct.getContext())
                    .asGif()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(imageId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageDeviceProduct);
        } else {
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk rather than the
            // decoded, resized result.
            Glide.with(imageDeviceProduct.getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(imageId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageDeviceProduct);
        }
    }

    // Blocks both the top bar back button and the system back press while an operation runs
    private void forbidFinish() {
        forbidFinish = true;
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(() -> true);
    }

    // Restores back navigation and the buttons when an operation does not go ahead
    private void allowFinish() {
        forbidFinish = false;
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(() -> false);
        // Also closes the waiting dialog a delete may have opened.
        dismissWaitingDialog();
        binding.tvHistoryDeviceReconnect.setEnabled(true);
        binding.tvHistoryDeviceUnbind.setEnabled(true);
        binding.tvHistoryDeviceDelete.setEnabled(true);
    }

    /**
     * Static, so the address list is shared across fragment instances; the unbind thread clears it
     * at the start of each run.
     */
    static private final List<String> list = new ArrayList<>();
}
