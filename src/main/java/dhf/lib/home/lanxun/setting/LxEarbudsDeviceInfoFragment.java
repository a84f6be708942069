/*
 * Shows one earbud device's name, MAC address, product picture and firmware version, and offers
 * reconnect, unbind and delete actions for it. initData fills the views from the HistoryDevice
 * passed in the arguments, then setListener wires the buttons. initViewObservable keeps the views
 * in step with the view model's active device, firmware version and connection state. Each action
 * is routed by the record's device type to HuiLianManager, Mh1Manager or the view model's
 * DeviceRepository. The actions share one waiting dialog that is closed by delayed callbacks, and
 * several paths end by finishing the host activity.
 */
package dhf.lib.home.lanxun.setting;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentLxearbudsDeviceInfoBinding;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.huilian.HuiLianManager;
import dhf.lib.home.lanxun.devicemanager.DeviceRepository;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.models.ABEarbuds;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.suoai.Mh1Manager;

import java.lang.reflect.Method;
import java.util.Set;

public class LxEarbudsDeviceInfoFragment extends MyBaseFragment<FragmentLxearbudsDeviceInfoBinding, LxBaseViewModel> {
    /**
     * Created lazily by showWaitingDialog and reset to null on dismiss, so a null value also means
     * no dialog is pending.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Read from the arguments in initData; it stays null when no record was passed, and the
     * address lookups then fall back to the active device.
     */
    private HistoryDevice record;
    /**
     * Built in setListener with only an address and a type; the reconnect paths read their
     * address, pid and vid from it.
     */
    HistoryBluetoothDevice historyBluetoothDevice;
    private boolean isHuiLian = false;
    private boolean isLanXunHead = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_lxearbuds_device_info;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Runs before setListener so that record and the two type flags are already set when the click
     * handlers and the reconnect address are built.
     */
    @Override
    public void initData() {
        super.initData();

        binding.viewTopbar.tvTopbarTitle.setText(getString(R.string.device_info));
        if (getArguments() != null) {
            record = (HistoryDevice) getArguments().getSerializable("key_earphone_history_record");
            if (null != record) {
                // Device type 7 sends reconnect and disconnect to HuiLianManager and type 8 sends
                // them to Mh1Manager; any other type uses only the DeviceRepository.
                isHuiLian = record.getDevice().getDevType() == 7;
                isLanXunHead = record.getDevice().getDevType() == 8;
                binding.tvDeviceNameValue.setText(record.getDevice().getName());
                binding.tvMacAddressValue.setText(record.getDevice().getAddress());
                initDeviceImg(record.getDevice().getAddress(), record.getDevice().getPid(), record.getDevice().getVid());
            }
        }

        setListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getActiveDevice().observe(this, this::onActiveDeviceChanged);
        viewModel.getDeviceFirmwareVersion().observe(this, this::showFirmwareVersion);
        // On a successful connection the shared repository is told about the connected chip, and
        // the screen closes itself.
        viewModel.getDeviceConnectionState().observe(this, event -> {
            int state = event.getStatus();
            if (state == DeviceRepository.STATUS_CONNECTED) {
                Injection.provideMyRepository().connectEarbudsChip.postValue(2);
                finishThis();
            }
        });
    }

    private void setListener() {
        historyBluetoothDevice = new HistoryBluetoothDevice();
        // The address comes from the record first, then from the current active device, and is an
        // empty string if neither exists.
        String address = null == record ? viewModel.getActiveDevice().getValue() == null ? "" : viewModel.getActiveDevice().getValue().getAddress() : record.getDevice().getAddress();
        historyBluetoothDevice.setAddress(address);
        historyBluetoothDevice.setType(1);
        binding.viewTopbar.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // The 8 second timer dismisses the dialog only if it is still set, in case a connection
        // event or a failed reconnect has not already closed it.
        binding.tvReconnect.setOnClickListener(v -> {
            showWaitingDialog();
            HandlerHelper.postDelayed(() -> {
                if (null != mWaitingDialog) {
                    dismissWaitingDialog();
                }
            }, 8000L);
            if (isHuiLian) {
                HuiLianManager.getInstance().connect(historyBluetoothDevice.getAddress(), historyBluetoothDevice.getPid(), historyBluetoothDevice.getVid());
                KLog.d("重连设备-慧联");
                return;
            }
            if (isLanXunHead) {
                Mh1Manager.getInstance().connect(historyBluetoothDevice.getAddress(), historyBluetoothDevice.getPid(), historyBluetoothDevice.getVid());
                KLog.d("重连设备-慧联");
                return;
            }
            KLog.d("重连设备-蓝讯");
            // The repository is disconnected first, and reconnect runs 500 ms later instead of
            // straight away.
            viewModel.getDeviceRepository().disconnect();
            HandlerHelper.postDelayed(this::reconnect, 500L);
        });
        // Unbind disconnects the device but keeps its stored record, publishes TYPE_NONE_DEVICE,
        // and closes the screen after a one second wait behind the dialog.
        binding.tvUnbind.setOnClickListener(v -> {
            if (isHuiLian) {
                HuiLianManager.getInstance().disconnect();
            }
            if (isLanXunHead) {
                Mh1Manager.getInstance().disconnect();
            }
            viewModel.getDeviceRepository().disconnect();
            Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
            showWaitingDialog();
            HandlerHelper.postDelayed(() -> {
                dismissWaitingDialog();
                finishThis();
            }, 1000L);
        });
        // Delete matches unbind, but first removes the stored device row that has the same
        // address, found with the same record, then active device, then empty string fallback as
        // setListener.
        binding.tvDelete.setOnClickListener(v -> {
            String deletedAddress = null == record ? viewModel.getActiveDevice().getValue() == null ? "" : viewModel.getActiveDevice().getValue().getAddress() : record.getDevice().getAddress();
            DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(deletedAddress);
            if (isHuiLian) {
                HuiLianManager.getInstance().disconnect();
            }
            if (isLanXunHead) {
                Mh1Manager.getInstance().disconnect();
            }
            viewModel.getDeviceRepository().disconnect();
            Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
            showWaitingDialog();
            HandlerHelper.postDelayed(() -> {
                dismissWaitingDialog();
                finishThis();
            }, 1000L);
        });
    }

    /**
     * requireActivity throws once the fragment is detached, which can happen before the delayed
     * callbacks run; the exception is logged and not rethrown.
     */
    private void finishThis(){
        try {
                requireActivity().finish();
        } catch (Exception e) {
            KLog.d("finishThis: " + e.toString());
        }
    }

    /**
     * Uses reflection to read the adapter's hidden connection state and each bonded device's
     * hidden isConnected flag. If a connected bonded device has the record's address, it is
     * wrapped in ABEarbuds and handed to bondDevice. If no device matches, or the adapter is not
     * connected, the dialog is dismissed and the system Bluetooth settings screen opens.
     */
    public void reconnect() {
        try {
            boolean isConnect = false;
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMethod.setAccessible(true);
            int state = (int) getConnectionStateMethod.invoke(bluetoothAdapter);
            if (state == BluetoothAdapter.STATE_CONNECTED) { //获取已匹配设备
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                KLog.d("devices:" + devices.size());
                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);
                    boolean isConnected = (boolean)isConnectedMethod.invoke(device);
                    if (isConnected) {
                        String deviceAddress = device.getAddress();
                        if(deviceAddress.equals(record.getDevice().getAddress())){
                            ABEarbuds abEarbuds = new ABEarbuds(device);
                            viewModel.deviceRepository.bondDevice(abEarbuds);
                            isConnect = true;
                        }
                    }
                }
                // isConnect is only set on an address match, so a connected headset with another
                // address still leads to the settings screen.
                if(!isConnect){
                    requireActivity().runOnUiThread(() -> dismissWaitingDialog());
                    startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            } else {
                KLog.d("Not connected");
                requireActivity().runOnUiThread(() -> dismissWaitingDialog());
                startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
            }

        } catch (Exception e) {
            KLog.e("Error getting connected Bluetooth devices" + e);
            if (getActivity() == null) return;
            requireActivity().runOnUiThread(() -> dismissWaitingDialog());
            startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    /**
     * Reconnect and unbind are shown one at a time. INVISIBLE keeps the hidden button's space, so
     * the layout does not shift when the state changes.
     */
    private void onActiveDeviceChanged(ABDevice activeDevice) {
        if (null != activeDevice) {
            showActiveDeviceInfo(activeDevice);
            binding.tvReconnect.setVisibility(View.INVISIBLE);
            binding.tvUnbind.setVisibility(View.VISIBLE);
        } else {
            binding.tvReconnect.setVisibility(View.VISIBLE);
            binding.tvUnbind.setVisibility(View.INVISIBLE);
        }
    }

    private void showActiveDeviceInfo(ABDevice activeDevice) {
        binding.tvDeviceNameValue.setText(activeDevice.getName());
        binding.tvMacAddressValue.setText(activeDevice.getAddress());
        // The picture is looked up by the underlying BluetoothDevice address, together with the
        // device's custom pid and vid.
        initDeviceImg(activeDevice.getBtDevice().getAddress(), activeDevice.getCustomPid(), activeDevice.getCustomVid());
    }

    @SuppressLint("DefaultLocale")
    private void showFirmwareVersion(Integer version) {
        if (null != version) {
            int major = (version >> 24) & 0xFF;
            int minor = (version >> 16) & 0xFF;
            int patch = (version >> 8) & 0xFF;
            int build = version & 0xFF;

            String versionStr = String.format("%1$d.%2$d.%3$d.%4$d", major, minor, patch, build);
            binding.tvVersionValue.setText(versionStr);
            binding.tvVersion.setVisibility(View.VISIBLE);
            binding.tvVersionValue.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
        } else {
            binding.tvVersion.setVisibility(View.GONE);
            binding.tvVersionValue.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }
    }

    private void initDeviceImg(String address, int pid, int vid) {
        ProductPicHelper.getInstance().getProductPic(address, pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean data) {
                // An empty main picture URL is passed on as null, so updateImageView shows the
                // default headphones picture.
                updateImageView(getContext(), binding.ivHistoryDeviceProduct, StringUtils.isEmpty(data.getMain()) ? null : data.getMain());
            }

            @Override
            public void onFailed(int status, String message) {
                updateImageView(getContext(), binding.ivHistoryDeviceProduct, null);
            }
        });
    }

    private void showWaitingDialog() {
        // Does nothing when isFragmentValid fails, because the dialog is shown through the child
        // fragment manager.
        if (!isFragmentValid()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        // The isShow check keeps repeated taps from stacking a second copy of the dialog.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next showWaitingDialog builds a
            // new instance.
            mWaitingDialog = null;
        }
    }

    private void updateImageView(Context context, ImageView ivPic, String picPath) {
        if (null == ivPic) return;
        int placeholder = R.drawable.home_image_headphones_default;
        if (StringUtils.isEmpty(picPath)) {
            ivPic.setImageResource(placeholder);
            return;
        }

        // A URL ending in .gif is loaded as an animation and anything else as a still bitmap. Both
        // cache the source data on disk and show the placeholder if loading fails.
        if (picPath.endsWith(".gif")) {
            Glide.with(ivPic.getContext())
                    .asGif()
                    .load(picPath)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(placeholder)
                    .into(ivPic);
        } else {
            Glide.with(ivPic.getContext())
                    .asBitmap()
                    .load(picPath)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(placeholder)
                    .into(ivPic);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the view model release its resources when the fragment is destroyed.
        viewModel.release();
    }
}
