/*
 * Shows the settings for a storage compartment that is reached through the D12 headset link.
 * initData decides which rows are visible from the connected device's config, asks the view model
 * to switch to the compartment, and requests fresh advertised info. The observers set up in
 * initViewObservable then fill in the microphone channel and the compartment name. A rename goes
 * through a nickname dialog, then a confirm dialog, then viewModel.changeStorehouseDeviceName, and
 * its result arrives on changeNameMLD. A factory reset sends a custom command and waits either for
 * a type-22 reply or for an 8-second timeout.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import dhf.lib.base.bean.AllDeviceConfigBean;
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
import dhf.lib.home.databinding.FragmentCompartSettingNewBinding;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 智能收纳仓设置
 *
 */
public class CompartmentSettingNewFragment extends MyBaseFragment<FragmentCompartSettingNewBinding, DeviceSettingViewModel> {
    /**
     * Bundle key passed to UpgradeFragment; the value stored under it is "OTA".
     */
    public static final String OTA = "Compartment";
    /**
     * One instance is reused across microphone clicks, and toDetailBySettingsItem parcels whatever
     * state it holds at that moment.
     */
    private SettingsItem settingsItem = new SettingsItem();
    /**
     * showWaitingDialog creates this lazily and dismissWaitingDialog sets it back to null, so each
     * show after a dismiss builds a new dialog.
     */
    private WaitingDialog mWaitingDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_compart_setting_new;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Applies any cached advertised info right away; later values reach updateDeviceSettings
        // through the observer. A null cached value is skipped here, so it does not close the
        // screen.
        if (viewModel.otherDeviceADVInfoMLD.getValue() != null) {
            updateDeviceSettings(viewModel.otherDeviceADVInfoMLD.getValue());
        }
        // 设置 Title 栏
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.tab_settings));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Only the English locale swaps in a different label string for the name row.
        if (CacheUtil.getCurrentLanguage().equals("en")) {
            binding.tvStorehouseName.setText(getString(R.string.warehouse_name));
        }
        initConfigView();


        setListener();
        // The switch to the compartment is requested before the advertised-info refresh; onDestroy
        // requests the reverse switch back to the headset.
        viewModel.switchToStorehouseDevice(50);
        viewModel.updateDeviceADVInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.otherDeviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.storehouseDeviceMLD.observe(getViewLifecycleOwner(), this::updateStorehouseSettings);
        // This sticky observer is bound to the fragment rather than to the view lifecycle. A
        // status-0 event for a D12 device that is not the current D12 headset EDR device opens the
        // home activity.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData message) {
                if (message.getStatus() == 0) {
                    if (D12Manager.getInstance().isD12Device(message.getDevice())) {
                        if (!BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), message.getDevice())) {
                            startActivity(DhfApp.homeActivity);
                        }
                    }
                }
            }
        });
        // On success, any pending reset timeout is cancelled first. The screen then closes after
        // 2000 ms, but only if the fragment is still added, and the other device is reconnected
        // after 2500 ms, 500 ms after the close. On failure, the wait dialog is hidden and a
        // reboot-failed toast is shown.
        viewModel.changeNameMLD.observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                HandlerHelper.postDelayed(() -> D12Manager.getInstance().connectAnotherDevice(), 2500);
                HandlerHelper.postDelayed(() -> {
                    if (!isDetached() && isAdded()) {
                        dismissWaitingDialog();
                        requireActivity().finish();
                    }
                }, 2000);
            } else {
                dismissWaitingDialog();
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
    }

    /**
     * Every flag starts at -1, so a missing config, or a missing entry in the new format, hides
     * its row; only a value of 1 shows a row. The OTA and factory-reset rows also need the
     * compartment from CustomCmdParsesHelper to report isOta.
     */
    private void initConfigView() {
        int isBinOtaShow = -1;
        int isRecoveryShow = -1;
        int isMessageShow = -1;
        AllDeviceConfigBean allDeviceConfigBean = viewModel.getConnectedDeviceConfig();
        if (allDeviceConfigBean != null) {
            // In the new format each option is an object read through getShow(); in the old format
            // each option is a plain int.
            if (viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBeanNew = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                isBinOtaShow = deviceConfigBeanNew != null && deviceConfigBeanNew.getBinOta() != null ? deviceConfigBeanNew.getBinOta().getShow() : -1;
                isRecoveryShow = deviceConfigBeanNew != null && deviceConfigBeanNew.getRecoveryCharging() != null ? deviceConfigBeanNew.getRecoveryCharging().getShow() : -1;
                isMessageShow = deviceConfigBeanNew != null && deviceConfigBeanNew.getMessage() != null ? deviceConfigBeanNew.getMessage().getShow() : -1;
            } else {
                DeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                isBinOtaShow = deviceConfigBean.getBinOta();
                isRecoveryShow = deviceConfigBean.getRecoveryCharging();
                isMessageShow = deviceConfigBean.getMessage();
            }
        }
        // Example: binOta show 1 with isOta false gives GONE; both flags must hold for VISIBLE.
        binding.clOta.setVisibility(isBinOtaShow == 1 && CustomCmdParsesHelper.getCommonStorehouse().isOta()? View.VISIBLE : View.GONE);
        binding.clMessage.setVisibility( isMessageShow == 1 ? View.VISIBLE : View.GONE);
        binding.clFactoryReset.setVisibility( isRecoveryShow == 1 && CustomCmdParsesHelper.getCommonStorehouse().isOta() ? View.VISIBLE : View.GONE);

    }

    /**
     * A positive channel is turned into a display name by ProductUtil from vid, uid, pid and
     * channel; zero or a negative channel leaves the text unchanged. A null info closes the
     * activity if the fragment is still attached.
     */
    private void updateDeviceSettings(ADVInfoResponse info) {
        if (info != null) {
            if (info.getMicChannel() > 0) {
                binding.tvMicValue.setText(ProductUtil.getMicChannelName(getContext(), info.getVid(), info.getUid(), info.getPid(), info.getMicChannel()));
            }
        } else {
            if (!isDetached() && isAdded()) {
                requireActivity().finish();
            }
        }
    }

    /**
     * The name is chosen in order: first the stored CommonDevice name looked up by address, then
     * the Bluetooth name, then the "unknown" string. A null device leaves the current text in
     * place.
     */
    private void updateStorehouseSettings(BluetoothDevice device) {
        if (device != null) {
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
            String name = getString(R.string.unknown);
            if (commonDevice != null && !TextUtils.isEmpty(commonDevice.getName())) {
                name = commonDevice.getName();
            } else {
                if (!TextUtils.isEmpty(device.getName())) {
                    name = device.getName();
                }
            }
            binding.tvStorehouseNameValue.setText(name);
        }
    }

    private void setListener() {
        binding.clMic.setOnClickListener(v -> {
            // Clicks are ignored until advertised info exists, because the current channel comes
            // from it.
            if (viewModel.otherDeviceADVInfoMLD.getValue() == null) return;
            settingsItem.setName(getString(R.string.text_mic));
            settingsItem.setType(4);
            settingsItem.setValueId(viewModel.otherDeviceADVInfoMLD.getValue().getMicChannel());
            toDetailBySettingsItem();
        });

        // A single Bundle is built once and shared by every OTA click.
        Bundle bundle = new Bundle();
        bundle.putString(OTA, "OTA");
        binding.clOta.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(),
                    UpgradeFragment.class.getCanonicalName(), bundle);
        });
        binding.clStorehouseName.setOnClickListener(v -> {
            // The dialog is pre-filled with the name currently shown, or with an empty string if
            // there is none.
            String text = binding.tvStorehouseNameValue.getText() != null ? binding.tvStorehouseNameValue.getText().toString() : "";
            EditNicknameDialog dialog = new EditNicknameDialog(text, getString(R.string.edit_device_name), 0);
            dialog.setIsMax();
            dialog.show(getChildFragmentManager(), "EditNicknameDialog");
            dialog.setOnConfirmListener(nickname -> {
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                } else if (nickname.getBytes(StandardCharsets.UTF_8).length > 18) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name_max));
                } else {
                    dialog.dismiss();
                    showStorehouseRebootDialog(nickname);
                }
            });
        });
        binding.clScreenProtection.setOnClickListener(v -> viewModel.intentScreensaver(requireContext(), ScreenProtectionFragment.class.getCanonicalName()));
        // Visibility of the color row is read once, from the value of bindColorInfoMLD at setup
        // time; later values do not change it.
        BindColorBean bindColorBean = viewModel.bindColorInfoMLD.getValue();
        binding.clModifyColor.setVisibility(bindColorBean != null && bindColorBean.isManyColorsSetting() ? View.VISIBLE : View.GONE);
        binding.clModifyColor.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
        });
        binding.clFactoryReset.setOnClickListener(v -> {
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.device_reset))
                    .setContentText(getString(R.string.function_factory_reset_comfirm))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> {
                        showWaitingDialog();
                        // The callback is registered only when a reset is confirmed, keyed by this
                        // class, and the same key is used for the unregister in onDestroy.
                        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(getClass(), customCmdParsesCallback);
                        D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleStorehouseReset());
                        HandlerHelper.removeCallbacks(delayResetOutRunnable);
                        // Removing before posting leaves at most one pending timeout. It fires
                        // after 8000 ms unless a type-22 reply or a successful rename removes it
                        // first.
                        HandlerHelper.postDelayed(delayResetOutRunnable, 8000);
                    });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });
        binding.clMessage.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), NotificationSettingFragment.class.getCanonicalName());
        });
    }

    /**
     * Request code 6537 lets onActivityResult refresh the advertised info when the detail screen
     * returns.
     */
    private void toDetailBySettingsItem() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("settings_item", settingsItem);
        ContentActivity.startContentActivityForResult(this, DevSettingsDetailsFragment.class.getCanonicalName(),
                bundle, 6537);
    }

    /**
     * 显示重启设备dialog
     *
     * @param nickname name
     */
    private void showRebootDialog(String nickname) {
        String warningString = getString(R.string.device_name_change_tips);
        String modifyDevNamTips = getString(R.string.modify_dev_name_tips);
        // The warning and the tip are joined into one string and colored separately. For example,
        // a 10-character warning and a 5-character tip get spans [0,10) and [10,15).
        SpannableString spannable = new SpannableString(warningString + modifyDevNamTips);
        int firstLen = warningString.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, firstLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), firstLen, firstLen + modifyDevNamTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both buttons start the rename; the boolean passed matches the button labels, false for
        // not immediately effective and true for immediately effective.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                .setTitleText(getString(R.string.tips))
                .setContentText(spannable.toString())
                .setLeftText(getString(R.string.not_immediately_effective))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> viewModel.startChangeDeviceName(nickname, false))
                .setOnRightButtonClickListener(() -> viewModel.startChangeDeviceName(nickname, true));
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    /**
     * The left button only closes the dialog. The right button shows the wait dialog and sends the
     * rename, and the result comes back on changeNameMLD.
     */
    private void showStorehouseRebootDialog(String nickname) {
        String warningString = getString(R.string.device_name_change_tips);
        String modifyDevNamTips = getString(R.string.modify_dev_name_tips);
        SpannableString spannable = new SpannableString(warningString + modifyDevNamTips);
        int firstLen = warningString.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, firstLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), firstLen, firstLen + modifyDevNamTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                .setTitleText(getString(R.string.tips))
                .setContentText(spannable.toString())
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {
                })
                .setOnRightButtonClickListener(() -> {
                    showWaitingDialog();
                    String name = new String(nickname.getBytes(StandardCharsets.UTF_8));
                    viewModel.changeStorehouseDeviceName(name);
                });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Either request code triggers a refresh of the advertised info, which then reaches
        // updateDeviceSettings through the observer.
        if (requestCode == 6537 || requestCode == 6538) {
            if (viewModel != null) {
                viewModel.updateDeviceADVInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * If the fragment is no longer valid, nothing happens. Otherwise the wait dialog is hidden and
     * a long toast is built from three strings with "%s,%s%s": exception, then reset, then failed.
     */
    private final Runnable delayResetOutRunnable = () -> {
        if (!isFragmentValid()) {
            return;
        }
        dismissWaitingDialog();
        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.communication_exception), getString(R.string.device_reset), getString(R.string.failed)));
    };

    /**
     * Only a type-22 reply cancels the timeout and hides the wait dialog; other types get only the
     * base handling.
     */
    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl(){
        @Override
        public void onCommon(CommonBean bean) {
            super.onCommon(bean);
            // 22: storehouse reset response
            if (bean.getCmdType() == 22) {
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                dismissWaitingDialog();
            }
        }
    };

    /**
     * Nothing happens unless the fragment is attached. An existing dialog is reused, and the
     * isShow check keeps it from being shown twice.
     */
    private void showWaitingDialog() {
        if (!isDetached() && isAdded()) {
            if (null == mWaitingDialog) {
                mWaitingDialog = new WaitingDialog(false);
            }
            if (!mWaitingDialog.isShow()) {
                mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
            }
        }
    }

    /**
     * The reference is cleared even when the dialog was already hidden, so the next show creates a
     * fresh one.
     */
    private void dismissWaitingDialog() {
        if (!isDetached() && isAdded()) {
            if (null != mWaitingDialog) {
                if (mWaitingDialog.isShow()) {
                    mWaitingDialog.dismiss();
                }
                mWaitingDialog = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
        //恢复与主机连接
        if (D12Manager.getInstance().allConnected()) {
            viewModel.switchToHeadsetEdrDevice(50);
        }
    }

}
