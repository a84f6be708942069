/*
 * Settings screen for the storehouse device of a paired set. On init it reads the connected device
 * config to decide which rows show, wires the row listeners, switches the view model to the
 * storehouse device and refreshes ADV info. Observers then fill the mic-channel and
 * storehouse-name labels. Renaming runs through a nickname dialog, a confirm dialog and a waiting
 * dialog; the changeNameMLD result either reconnects and closes the screen or shows a failure
 * toast. Factory reset sends a storehouse command and waits up to 8 s for a cmd-type-22 reply. On
 * destroy it unregisters the command callback and, if all devices are connected, switches back to
 * the headset EDR device.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.SettingsItem;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.databinding.FragmentJlearbudsCompartSettingBinding;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class CompartmentSettingFragment extends MyBaseFragment<FragmentJlearbudsCompartSettingBinding, DeviceSettingViewModel> {
    /**
     * Reused on each mic tap; it is parcelled into the detail screen's bundle.
     */
    private SettingsItem settingsItem = new SettingsItem();
    /**
     * Created lazily by showWaitingDialog and set to null on dismiss, so each wait gets a fresh
     * dialog.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Bundle key; UpgradeFragment receives "OTA" under it from the OTA row.
     */
    public static final String OTA = "Compartment";

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_jlearbuds_compart_setting;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Applies any ADV info the view model already holds, so the mic value shows without
        // waiting for the refresh below.
        if (null != viewModel.otherDeviceADVInfoMLD.getValue()) {
            updateDeviceSettings(viewModel.otherDeviceADVInfoMLD.getValue());
        }
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.tab_settings));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        // Only for English is the storehouse label text replaced with the warehouse_name string.
        if (CacheUtil.getCurrentLanguage().equals("en")) binding.tvStorehouseName.setText(getString(R.string.warehouse_name));
        initConfigView();
        setListener();
        // Switches the view model to the storehouse device; onDestroy switches back to the headset
        // EDR device.
        viewModel.switchToStorehouseDevice(50L);
        viewModel.updateDeviceADVInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.otherDeviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.storehouseDeviceMLD.observe(getViewLifecycleOwner(), this::updateStorehouseSettings);
        // Sticky, so the last connection event is delivered on subscribe. The observer is tied to
        // the fragment itself, not the view. A status-0 event for a D12 device other than the
        // headset EDR device sends the app home.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData deviceConnectionData) {
                if (deviceConnectionData.getStatus() == 0 &&
                        D12Manager.getInstance().isD12Device(deviceConnectionData.getDevice()) &&
                        !BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), deviceConnectionData.getDevice())) {
                    if (null != DhfApp.mBaseFunction) DhfApp.mBaseFunction.skipToHome();
                }
            }
        });
        viewModel.changeNameMLD.observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                // Cancels any pending reset timeout so its failure toast cannot appear after a
                // successful rename.
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                // Reconnect runs 2500 ms after success, 500 ms after the 2000 ms finish below. It
                // has no fragment-state guard, so it still runs after the screen has closed.
                HandlerHelper.postDelayed(() -> {
                    D12Manager.getInstance().connectAnotherDevice();
                }, 2500L);
                HandlerHelper.postDelayed(() -> {
                    // The screen may be gone by the time 2 s have passed, so dialog and activity
                    // access is skipped then.
                    if (isDetached() || !isAdded()) return;
                    dismissWaitingDialog();
                    requireActivity().finish();
                }, 2000L);
            } else {
                // Only the failure path shows a toast; the waiting dialog is hidden here.
                dismissWaitingDialog();
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
    }

    private void initConfigView() {
        // -1 means unknown config, and a row shows only for the value 1. Example: with no
        // connected config, every row except screen protection is hidden. Background adaptation
        // defaults to 1, so screen protection shows unless a new-style config sets another value.
        int firmwareUpdateState = -1, dataSyncState = -1, restoreFactorySettingsState = -1;
        int backgroundAdaptationState = 1;
        if (null != viewModel.getConnectedDeviceConfig()) {
            if (viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew configBeanNew = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                // In the new-style bean each feature is an object; a null bean or a null feature
                // falls back to the default.
                firmwareUpdateState = (null == configBeanNew || null == configBeanNew.getBinOta()) ? -1 : configBeanNew.getBinOta().getShow();
                dataSyncState = (null == configBeanNew || null == configBeanNew.getRecoveryCharging()) ? -1 : configBeanNew.getRecoveryCharging().getShow();
                restoreFactorySettingsState = (null == configBeanNew || null == configBeanNew.getMessage()) ? -1 : configBeanNew.getMessage().getShow();
                backgroundAdaptationState = (null == configBeanNew || null == configBeanNew.getWallpaper()) ? 1 : configBeanNew.getWallpaper().getShow();
            } else {
                // The legacy bean holds plain ints and has no wallpaper entry, so screen
                // protection keeps its default of 1 there.
                DeviceConfigBean configBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                firmwareUpdateState = configBean.getBinOta();
                dataSyncState = configBean.getRecoveryCharging();
                restoreFactorySettingsState = configBean.getMessage();
            }
        }
        // OTA and factory reset also require the common storehouse to report isOta.
        binding.clOta.setVisibility(firmwareUpdateState == 1 && CustomCmdParsesHelper.getCommonStorehouse().isOta() ? View.VISIBLE : View.GONE);
        binding.clMessage.setVisibility(restoreFactorySettingsState == 1 ? View.VISIBLE : View.GONE);
        binding.clScreenProtection.setVisibility(backgroundAdaptationState == 1 ? View.VISIBLE : View.GONE);
        binding.clFactoryReset.setVisibility(dataSyncState == 1 && CustomCmdParsesHelper.getCommonStorehouse().isOta() ? View.VISIBLE : View.GONE);
    }

    private void updateDeviceSettings(ADVInfoResponse response) {
        // A mic channel of 0 or less leaves the current label unchanged.
        if (null != response && response.getMicChannel() > 0) {
            binding.tvMicValue.setText(ProductUtil.getMicChannelName(getContext(), response.getVid(), response.getUid(), response.getPid(), response.getMicChannel()));
        }
    }

    private void updateStorehouseSettings(BluetoothDevice device) {
        if (null != device) {
            // Name precedence: stored database name, then the Bluetooth name, then "unknown".
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
            String storehouseName = getString(R.string.unknown);
            if (null != commonDevice && !TextUtils.isEmpty(commonDevice.getName())) {
                storehouseName = commonDevice.getName();
            } else if (!TextUtils.isEmpty(device.getName())) {
                storehouseName = device.getName();
            }
            binding.tvStorehouseNameValue.setText(storehouseName);
        }
    }

    private void setListener() {
        binding.clMic.setOnClickListener(v -> {
            // Needs ADV info to know the current channel; without it the tap is ignored.
            if (null == viewModel.otherDeviceADVInfoMLD.getValue()) return;
            settingsItem.setName(getString(R.string.text_mic));
            // Type 4 marks the mic setting. The detail screen's result code 6537 triggers an ADV
            // refresh in onActivityResult.
            settingsItem.setType(4);
            settingsItem.setValueId(viewModel.otherDeviceADVInfoMLD.getValue().getMicChannel());
            toDetailBySettingsItem();
        });
        // Built once and shared by every OTA click.
        Bundle bundle = new Bundle();
        bundle.putString(OTA, "OTA");
        binding.clOta.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName(), bundle);
        });
        binding.clStorehouseName.setOnClickListener(v -> {
            String nickName = binding.tvStorehouseNameValue.getText() != null ? binding.tvStorehouseNameValue.getText().toString() : "";
            EditNicknameDialog editNickNameDialog = new EditNicknameDialog(nickName, getString(R.string.edit_device_name), 0);
            editNickNameDialog.setIsMax();
            editNickNameDialog.show(getChildFragmentManager(), "EditNicknameDialog");
            editNickNameDialog.setOnConfirmListener(nickname -> {
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                } else if (nickname.getBytes(StandardCharsets.UTF_8).length > 18) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name_max));
                } else {
                    editNickNameDialog.dismiss();
                    // Closes the nickname dialog before the confirm dialog opens; the actual
                    // rename starts only from that second dialog.
                    showStorehouseRebootDialog(nickname);
                }
            });
        });
        binding.clScreenProtection.setOnClickListener(v -> viewModel.intentScreensaver(requireContext(), ScreenProtectionFragment.class.getCanonicalName()));
        BindColorBean bindColorInfo = viewModel.bindColorInfoMLD.getValue();
        // Evaluated once here, so a later change to bindColorInfoMLD does not show or hide the
        // row.
        binding.clModifyColor.setVisibility(null != bindColorInfo && bindColorInfo.isManyColorsSetting() ? View.VISIBLE : View.GONE);
        binding.clModifyColor.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
        });
        binding.clFactoryReset.setOnClickListener(v -> {
            TitleContentTwoButtonDialog restoreFactoryDialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.device_reset))
                    .setContentText(getString(R.string.function_factory_reset_comfirm))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> {
                        showWaitingDialog();
                        // Registered before the command is sent so the reply cannot arrive
                        // unheard, keyed by class to match the unregister in onDestroy.
                        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(getClass(), customCmdParsesCallback);
                        D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleStorehouseReset());
                        HandlerHelper.removeCallbacks(delayResetOutRunnable);
                        // Restarts an 8 s timeout; removing the old one first keeps two timers
                        // from running at once.
                        HandlerHelper.postDelayed(delayResetOutRunnable, 8000L);
                    });
            restoreFactoryDialog.setCancelable(false);
            restoreFactoryDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });
        binding.clMessage.setOnClickListener(v -> ContentActivity.startContentActivity(requireActivity(), NotificationSettingFragment.class.getCanonicalName()));
    }

    private void toDetailBySettingsItem() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("settings_item", settingsItem);
        ContentActivity.startContentActivityForResult(this, DevSettingsDetailsFragment.class.getCanonicalName(), bundle, 6537);
    }

    /**
     * Runs only when no cmd-22 reply arrives within 8 s; it hides the dialog and shows a combined
     * "exception, reset failed" toast.
     */
    private final Runnable delayResetOutRunnable = () -> {
        if (!isFragmentValid()) return;
        dismissWaitingDialog();
        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.communication_exception), getString(R.string.device_reset), getString(R.string.failed)));
    };

    /**
     * A cmd-type-22 reply cancels the timeout and hides the waiting dialog without inspecting the
     * result payload.
     */
    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {
        @Override
        public void onCommon(CommonBean bean) {
            super.onCommon(bean);
            // 22: storehouse factory reset result
            if (bean.getCmdType() == 22) {
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                dismissWaitingDialog();
            }
        }
    };

    /**
     * Variant with two apply modes: the left button calls startChangeDeviceName with false and the
     * right button with true.
     */
    private void showRebootDialog(String name) {
        String reboot = getString(R.string.device_name_change_tips);
        String reboot1 = getString(R.string.modify_dev_name_tips);
        SpannableString spannableString = new SpannableString(reboot + reboot1);
        // The first string gets the title colour and the second the sub-title colour; the span
        // ends are the two string lengths.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, reboot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), reboot.length(), reboot.length() + reboot1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog modifyDeviceNameDialog = new TitleContentTwoButtonDialog()
                .setTitleText(getString(R.string.tips))
                .setContentText(spannableString.toString())
                .setLeftText(getString(R.string.not_immediately_effective))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> viewModel.startChangeDeviceName(name, false))
                .setOnRightButtonClickListener(() -> viewModel.startChangeDeviceName(name, true));
        modifyDeviceNameDialog.setCancelable(false);
        modifyDeviceNameDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    /**
     * Storehouse variant: cancel does nothing, and confirm shows the waiting dialog and sends the
     * name. The outcome arrives through changeNameMLD.
     */
    private void showStorehouseRebootDialog(String name) {
        String reboot = getString(R.string.device_name_change_tips);
        String reboot1 = getString(R.string.modify_dev_name_tips);
        SpannableString spannableString = new SpannableString(reboot + reboot1);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, reboot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), reboot.length(), reboot.length() + reboot1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog modifyDeviceNameDialog = new TitleContentTwoButtonDialog()
                .setTitleText(getString(R.string.tips))
                .setContentText(spannableString.toString())
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {
                })
                .setOnRightButtonClickListener(() -> {
                    showWaitingDialog();
                    String defaultName = new String(name.getBytes(StandardCharsets.UTF_8));
                    viewModel.changeStorehouseDeviceName(defaultName);
                });
        modifyDeviceNameDialog.setCancelable(false);
        modifyDeviceNameDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 6537 and 6538 refresh ADV info so a changed mic setting shows on return.
        if ((requestCode == 6537 || requestCode == 6538) && null != viewModel) {
            viewModel.updateDeviceADVInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void showWaitingDialog() {
        // Dialog transactions need an attached fragment, so both show and dismiss return early
        // otherwise.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        // Avoids stacking a second copy when a wait is already showing.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Cleared even if it was not showing, so the next show builds a new instance.
            mWaitingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
        // Returns the view model to the headset EDR device only when allConnected reports true.
        if (D12Manager.getInstance().allConnected()) {
            viewModel.switchToHeadsetEdrDevice(50L);
        }
    }
}
