/*
 * Shows the earbuds' settings screen: it decides which rows appear from the connected device's
 * config and fills their labels from the device's ADV info. It also sends the user's changes to
 * the earbuds, either through the view model or through custom byte commands. initData fills the
 * labels from cached ADV info, builds the rows and listeners, and then asks the view model for
 * fresh info. Fresh info comes back through deviceADVInfoMLD into updateDeviceSettings. Pushed
 * device events arrive through a custom command callback that is registered in setListener and
 * removed in onDestroy. A waiting dialog and a 3-second timeout runnable track the factory reset
 * from the confirm tap until the device replies.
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

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.SettingsItem;
import dhf.lib.base.bean.ValueBean;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.bean.WorkModeBean;
import dhf.lib.home.databinding.FragmentJlearbudsOtherSettingBinding;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.MyProductUtil;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.util.List;
import java.util.Locale;

public class OtherSettingFragment extends MyBaseFragment<FragmentJlearbudsOtherSettingBinding, DeviceSettingViewModel> {
    /**
     * Created on first show and set back to null on each dismiss, so the next show builds a new
     * dialog.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * Filled by updateDeviceSettings from the device config. It is read when a work-mode number is
     * matched to a label, both here and in the pushed-event callback.
     */
    private List<ValueBean> workModeList; //工作模式列表

    /**
     * One instance is reused for the work-mode and mic rows. Each click overwrites its name, type
     * and valueId before it is sent to the detail screen.
     */
    private final SettingsItem settingsItem = new SettingsItem();
    /**
     * Runs 3 seconds after a reset command is sent unless a reply with cmdType 22 removes it
     * first. It clears the waiting dialog and reports a reset failure.
     */
    private final Runnable delayResetOutRunnable = () -> {
        if (!isFragmentValid()) return;

        dismissWaitingDialog();
        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.communication_exception), getString(R.string.device_reset), getString(R.string.failed)));
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jlearbuds_other_setting;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The parent's cached header is applied first and the helper's cached response second, so
        // when both exist the helper's values end up on screen.
        D12HomeFragment parentFragment = (D12HomeFragment) getParentFragment();
        if (parentFragment != null && parentFragment.advInfoResponseHead != null) {
            updateDeviceSettings(parentFragment.advInfoResponseHead);
        }

        ADVInfoResponse advInfoResponse = BTRcspHelper.getADVInfoResponse();
        if (advInfoResponse != null) {
            updateDeviceSettings(advInfoResponse);
        }

        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.tab_earbuds_setting));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
        // The rows are shown or hidden before the listeners are attached. setListener also sets
        // the colour row's visibility on its own.
        initConfigView();
        setListener();
        // Asks for fresh ADV info. The reply reaches updateDeviceSettings through the
        // deviceADVInfoMLD observer set up in initViewObservable.
        viewModel.updateDeviceADVInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in setListener, which uses the same class key, so the callback
        // stops touching this fragment after it is destroyed.
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.deviceRebootMLD.observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                requireActivity().finish();
            } else {
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
        // On success the reconnect is posted at 2500 ms and the finish at 2000 ms, so the screen
        // closes before the reconnect runs. Only the finish step checks that the fragment is still
        // valid.
        viewModel.changeNameMLD.observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                HandlerHelper.postDelayed(() -> {
                    D12Manager.getInstance().connectAnotherDevice();
                }, 2500L);
                HandlerHelper.postDelayed(() -> {
                    if (!isFragmentValid()) return;
                    dismissWaitingDialog();
                    requireActivity().finish();
                }, 2000);
            } else {
                dismissWaitingDialog();
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
        // A value of 1 checks the 3D switch and any other value unchecks it. The NoEvent setter is
        // used so the switch can show the device's state without going through the normal check
        // change.
        LiveDataBus.get("SPACE_MODE_DATA", Integer.class).observe(this,
                spaceMode -> {
                    KLog.d("接收空间音效isChecked:" + spaceMode);
                    binding.sb3dModelEnable.setCheckedNoEvent(spaceMode == 1);
                }
        );
        // observeSticky also delivers the last value posted before this observer was added. Only 1
        // and 0 change the switch; any other value leaves it as it was.
        LiveDataBus.get("ear_detection", Integer.class).observeSticky(this,
                earDetection -> {
                    KLog.d("接收入耳检测isChecked:" + earDetection);
                    if(earDetection == 1){
                        binding.sbEarDetection.setCheckedNoEvent(true);
                    }else if(earDetection == 0){
                        binding.sbEarDetection.setCheckedNoEvent(false);
                    }
                }
        );
    }

    /**
     * 初始化配置view
     */
    private void initConfigView() {
        // Each flag starts at -1 and only the value 1 shows its row. When there is no config,
        // every row below stays hidden.
        int showWorkMode = -1;
        int showLightSetting = -1;
        int showOta = -1;
        int showModifyName = -1;
        int showEarbudsReset = -1;
        int show3dModel = -1;
        int showEarDetection = -1;
        if (viewModel.getConnectedDeviceConfig() != null) {
            if (viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                showWorkMode = deviceConfigBean != null && deviceConfigBean.getWork_mode() != null ? deviceConfigBean.getWork_mode().getShow() : -1;
                showLightSetting = deviceConfigBean != null && deviceConfigBean.getLight() != null ? deviceConfigBean.getLight().getShow() : -1;
                showOta = deviceConfigBean != null && deviceConfigBean.getOta() != null ? deviceConfigBean.getOta().getShow() : -1;
                showModifyName = deviceConfigBean != null && deviceConfigBean.getIsEditName() != null ? deviceConfigBean.getIsEditName().getShow() : -1;
                showEarbudsReset = deviceConfigBean != null && deviceConfigBean.getRecoveryEarbuds() != null ? deviceConfigBean.getRecoveryEarbuds().getShow() : -1;
                show3dModel = deviceConfigBean != null && deviceConfigBean.getShow3dModel() != null ? deviceConfigBean.getShow3dModel().getShow() : -1;
                showEarDetection = deviceConfigBean != null && deviceConfigBean.getEarDetection() != null ? deviceConfigBean.getEarDetection().getShow() : -1;
            } else {
                DeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                showWorkMode = deviceConfigBean.getWork_mode() != null && deviceConfigBean.getWork_mode().size() > 0 ? 1 : -1;
                // The newer work_mode_new list can turn the flag on even when the older list is
                // empty. For example, an empty work_mode plus a work_mode_new with 3 values gives
                // 1.
                showWorkMode = deviceConfigBean.getWork_mode_new() != null && deviceConfigBean.getWork_mode_new().getValue().size() > 0 ? 1 : showWorkMode;
                showLightSetting = deviceConfigBean.getLight() != null && deviceConfigBean.getLight().getEffect().size() > 0 ? 1 : -1;
                showOta = deviceConfigBean.getOta();
                showModifyName = deviceConfigBean.getIsEditName();
                showEarbudsReset = deviceConfigBean.getRecoveryEarbuds();
            }
        }

        binding.clWorkMode.setVisibility(showWorkMode == 1 ? View.VISIBLE : View.GONE);
        binding.clLightSetting.setVisibility(showLightSetting == 1 ? View.VISIBLE : View.GONE);
        // The OTA row needs both the config flag and the isOta state from the common earbuds.
        binding.clOta.setVisibility(showOta == 1 && CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta() ? View.VISIBLE : View.GONE);
        binding.clModifyName.setVisibility(showModifyName == 1 ? View.VISIBLE : View.GONE);
        binding.cl3dModel.setVisibility(show3dModel == 1 ? View.VISIBLE : View.GONE);
        binding.clEarDetection.setVisibility(showEarDetection == 1 ? View.VISIBLE : View.GONE);

        // The current ear-detection state is requested only when its row is visible. The answer
        // comes back through the ear_detection bus observed above.
        if(showEarDetection == 1){
            getEarDetection();
        }

        // Sends the value 5 to configureSpaceEffectMode when the 3D row is shown. The switch
        // itself only sends 1 or 0.
        if (show3dModel == 1) {
            viewModel.configureSpaceEffectMode(5);
        }

        boolean isShowEarbudsReset = showEarbudsReset == 1;
        // For D12 devices, a reset row that the config allows is still hidden unless the common
        // earbuds report isOta.
        if (isShowEarbudsReset && D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice())) {
            isShowEarbudsReset = CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta();
        }
        binding.clFactoryReset.setVisibility(isShowEarbudsReset ? View.VISIBLE : View.GONE);
    }

    //region 设置更新逻辑
    private void updateDeviceSettings(ADVInfoResponse info) {
        if (info != null) {
            BluetoothDevice connectedDevice = RCSPController.getInstance().getUsingDevice();
            String nickName = null;
            // The nickname falls back in this order: the D12 headset's EDR name from the database,
            // then the in-use device's stored name, then the name in the ADV info, then an empty
            // string.
            if (connectedDevice != null && D12Manager.getInstance().isD12Device(connectedDevice)) {
                nickName = BTRcspHelper.getDeviceNameByDb(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice());
            }
            if (nickName == null) {
                nickName = BTRcspHelper.getUsingDeviceNameByDb();
            }
            if (nickName == null) {
                nickName = info.getDeviceName();
            }
            binding.tvModifyNameValue.setText(nickName != null ? nickName : "");

            // The list is cleared first so a config without work modes cannot leave a stale list
            // from an earlier call.
            workModeList = null;
            if (viewModel.getConnectedDeviceConfig() != null && viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                if (deviceConfigBean != null && deviceConfigBean.getWork_mode() != null && deviceConfigBean.getWork_mode().getValue() != null) {
                    workModeList = deviceConfigBean.getWork_mode().getValue();
                }
            } else {
                // With no config at all, the method returns here, and the work-mode and mic labels
                // keep their old text.
                if (viewModel.getConnectedDeviceConfig() == null) return;
                DeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                if (deviceConfigBean.getWork_mode() != null) {
                    workModeList = deviceConfigBean.getWork_mode();
                }
                // When the old-style config carries both lists, work_mode_new replaces work_mode.
                if (deviceConfigBean.getWork_mode_new() != null) {
                    workModeList = deviceConfigBean.getWork_mode_new().getValue();
                }
            }
            // A connected headset with a live mode above 0 takes priority over the ADV value. For
            // example, mode 2 picks the list entry whose value is 2. If no entry matches, the
            // label is left unchanged and the ADV value is not used.
            if (D12Manager.getInstance().getD12Device().isHeadsetConnected() && D12Manager.getInstance().getD12Device().getWorkModeBean().getMode() > 0 && workModeList != null && workModeList.size() > 0) {
                for (ValueBean valueBean : workModeList) {
                    if (valueBean.getValue() == D12Manager.getInstance().getD12Device().getWorkModeBean().getMode()) {
                        binding.tvWorkModeValue.setText(MyProductUtil.getValue(valueBean));
                        break;
                    }
                }
            } else if (info.getWorkModel() > 0) {
                binding.tvWorkModeValue.setText(MyProductUtil.getWorkModeName(getContext(), info.getVid(), info.getUid(), info.getPid(), info.getWorkModel(), workModeList));
            }
            if (info.getMicChannel() > 0) {
                binding.tvMicValue.setText(ProductUtil.getMicChannelName(getContext(), info.getVid(), info.getUid(), info.getPid(), info.getMicChannel()));
            }
        } else {
            // Null info closes the screen, since there is nothing to show.
            requireActivity().finish();
        }
    }
    //endregion

    private void setListener() {
        binding.clModifyName.setOnClickListener(v -> {
            // The current label text becomes the starting name, with 20 passed along as the
            // dialog's limit.
            EditNicknameDialog dialog = new EditNicknameDialog(binding.tvModifyNameValue.getText().toString(), getString(R.string.edit_device_name), 20);
            dialog.show(getChildFragmentManager(), "EditNicknameDialog");
            dialog.setOnConfirmListener(newName -> {
                // An empty name keeps the dialog open and only shows a toast. A name that is not
                // empty closes it and moves on to the choice of when the change takes effect.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                } else {
                    dialog.dismiss();
                    showRebootDialog(newName);
                }
            });
        });
        binding.clWorkMode.setOnClickListener(v -> {
            // Needs ADV info that has already arrived. Until then, tapping the row does nothing.
            if (viewModel.deviceADVInfoMLD.getValue() == null) return;
            settingsItem.setName(getString(R.string.work_mode));
            settingsItem.setType(5);

            // The live D12 headset mode is sent when it is available and above 0. Otherwise the
            // work model from the last ADV info is sent.
            if (D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice()) && D12Manager.getInstance().getD12Device().isHeadsetConnected() && D12Manager.getInstance().getD12Device().getWorkModeBean().getMode() > 0) {
                settingsItem.setValueId(D12Manager.getInstance().getD12Device().getWorkModeBean().getMode());
            } else {
                settingsItem.setValueId(viewModel.deviceADVInfoMLD.getValue().getWorkModel());
            }
            toDetailBySettingsItem();
        });

        binding.clMic.setOnClickListener(v -> {
            if (viewModel.deviceADVInfoMLD.getValue() == null) return;
            settingsItem.setName(getString(R.string.text_mic));
            settingsItem.setType(4);
            settingsItem.setValueId(viewModel.deviceADVInfoMLD.getValue().getMicChannel());
            toDetailBySettingsItem();
        });

        binding.clLightSetting.setOnClickListener(v -> {
            if (viewModel.deviceADVInfoMLD.getValue() == null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable("adv_info", viewModel.deviceADVInfoMLD.getValue());
            // Request code 6538 makes onActivityResult fetch the ADV info again when this screen
            // returns.
            ContentActivity.startContentActivityForResult(this, LedSettingsFragment.class.getCanonicalName(), bundle, 6538);
        });
        binding.clOta.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
        });

        // The visibility is read once from the current value. Later changes to bindColorInfoMLD do
        // not update this row.
        BindColorBean bindColorBean = viewModel.bindColorInfoMLD.getValue();
        binding.clModifyColor.setVisibility(bindColorBean != null && bindColorBean.isManyColorsSetting() ? View.VISIBLE : View.GONE);
        binding.clModifyColor.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
        });

        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(getClass(), customCmdParsesCallback);

        binding.clFactoryReset.setOnClickListener(v -> {
            // The waiting dialog opens before the left and right quantities are known. Every
            // branch below either moves on to toStartReset or dismisses it.
            showWaitingDialog();
            // A valid broadcast message already holds both quantities, so no query is sent.
            // Otherwise the device settings are requested and the quantities are read from the
            // reply.
            if (RcspEventHandleTask.getInstance().isValidByBroadcast()) {
                int leftQuantity = RcspEventHandleTask.getInstance().getDevBroadcastMsg().getLeftDeviceQuantity();
                int rightQuantity = RcspEventHandleTask.getInstance().getDevBroadcastMsg().getRightDeviceQuantity();
                toStartReset(leftQuantity, rightQuantity);
            } else {
                RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getUsingDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, ADVInfoResponse advInfoResponse) {
                        if (!isFragmentValid()) return;
                        int leftQuantity = advInfoResponse.getLeftDeviceQuantity();
                        int rightQuantity = advInfoResponse.getRightDeviceQuantity();
                        toStartReset(leftQuantity, rightQuantity);
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        if (!isFragmentValid()) return;
                        // An empty error message is replaced by the communication-exception text
                        // with a leading asterisk.
                        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", TextUtils.isEmpty(error.getMessage()) ? "*" + getString(R.string.communication_exception) : error.getMessage(), getString(R.string.device_reset), getString(R.string.failed)));
                        dismissWaitingDialog();
                    }
                });
            }
        });

        binding.sb3dModelEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            KLog.d("isChecked:" + isChecked);
            // Checked sends 1 and unchecked sends 0 to configureSpaceEffectMode.
            viewModel.configureSpaceEffectMode(isChecked ? 1 : 0);
        });

        binding.sbEarDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 入耳检测
            setEarDetection(isChecked);
        });

        binding.clToolsName.setOnClickListener(v -> {
            // When no common-function handler is set, the tools row does nothing.
            if (DhfApp.mCommonFunction != null) {
                DhfApp.mCommonFunction.skipToTools(requireActivity(), true);
            }
        });
    }

    private void getEarDetection() {
        // This is the same six-byte frame as setEarDetection, with 0x01 in the fourth byte.
        byte[] bytes = new byte[]{-86, -16, -44, 0x01, -43, 85};
        // The send goes through the NoNotifinl variant, unlike the reset command, which uses
        // sendDataToCommonEarbuds.
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(bytes);
    }

    private void setEarDetection(boolean isOpen) {
        // Only the fourth byte depends on the argument: true sends 0x02 and false sends 0x03.
        byte[] bytes = new byte[]{-86, -16, -44, !isOpen ? (byte)0x3 : (byte)0x2, -43, 85};
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(bytes);
    }

    //region 耳机恢复出厂设置逻辑
    private void toStartReset(int leftDeviceQuantity, int rightDeviceQuantity) {
        // Reset goes ahead only when both sides report a quantity above 0. For example, left 80
        // and right 0 counts as monaural: the waiting dialog closes and a failure toast is shown.
        boolean isBinaurallyDev = leftDeviceQuantity > 0 && rightDeviceQuantity > 0;
        if (isBinaurallyDev) {
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog().setTitleText(getString(R.string.device_reset))
                    .setContentText(getString(R.string.function_factory_reset_comfirm))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(this::dismissWaitingDialog)
                    .setOnRightButtonClickListener(() -> {
                        showWaitingDialog();
                        D12Manager.getInstance().sendDataToCommonEarbuds(CustomCmdHelper.assembleEarbudsReset());
                        // Any pending timeout is removed before a new 3-second one is posted, so
                        // repeated confirms leave only one timeout running.
                        HandlerHelper.removeCallbacks(delayResetOutRunnable);
                        HandlerHelper.postDelayed(delayResetOutRunnable, 3000L);
                    });
            // Not cancelable, so the dialog can only close through one of its two buttons, each of
            // which settles the waiting dialog.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        } else {
            dismissWaitingDialog();
            ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.it_is_currently_monaural), getString(R.string.device_reset), getString(R.string.failed)));
        }
    }

    private void toDetailBySettingsItem() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("settings_item", settingsItem);
        // Request code 6537 makes onActivityResult fetch the ADV info again when the detail screen
        // returns.
        ContentActivity.startContentActivityForResult(this, DevSettingsDetailsFragment.class.getCanonicalName(), bundle, 6537);
    }

    private void showRebootDialog(String newName) {
        String tip1 = getString(R.string.device_name_change_tips);
        String tip2 = getString(R.string.modify_dev_name_tips);
        // tip1 gets the title colour and tip2 the sub-title colour, with the spans split at
        // tip1.length().
        SpannableString ss = new SpannableString(tip1 + tip2);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, tip1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), tip1.length(), tip1.length() + tip2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog().setTitleText(getString(R.string.tips))
                .setContentText(ss.toString())
                .setLeftText(getString(R.string.not_immediately_effective))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> viewModel.startChangeDeviceName(newName, false))
                .setOnRightButtonClickListener(() -> viewModel.startChangeDeviceName(newName, true));
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    private void showStorehouseRebootDialog(String newName) {
        String tip1 = getString(R.string.device_name_change_tips);
        String tip2 = getString(R.string.modify_dev_name_tips);
        SpannableString ss = new SpannableString(tip1 + tip2);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0, tip1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), tip1.length(), tip1.length()+tip2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog().setTitleText(getString(R.string.tips))
                .setContentText(ss.toString())
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {
                })
                .setOnRightButtonClickListener(() -> {
                    showWaitingDialog();
                    viewModel.changeStorehouseDeviceName(newName);
                });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }
    //endregion

    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {

        @Override
        public void onCommon(CommonBean commonBean) {
            super.onCommon(commonBean);
            // A reply with cmdType 22 ends the reset wait: it cancels the timeout before it can
            // show its failure toast, then closes the waiting dialog.
            if (commonBean.getCmdType() == 22) {
                HandlerHelper.removeCallbacks(delayResetOutRunnable);//对应耳机复位
                dismissWaitingDialog();
            }
        }

        @Override
        public void onWorkMode(WorkModeBean bean) {
            super.onWorkMode(bean);
            // A mode pushed by the device updates the label only when the headset is connected and
            // the mode matches an entry in workModeList.
            if (D12Manager.getInstance().getD12Device().isHeadsetConnected() && workModeList != null && workModeList.size() > 0) {
                for (ValueBean valueBean : workModeList) {
                    if (valueBean.getValue() == bean.getMode()) {
                        binding.tvWorkModeValue.setText(MyProductUtil.getValue(valueBean));
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code triggers a new ADV fetch, whatever the result code, so the labels
        // reflect changes made on the child screen.
        if (requestCode == 6537 || requestCode == 6538) {
            if (viewModel != null)
                viewModel.updateDeviceADVInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示等待弹窗
     */
    private void showWaitingDialog() {
        // Returns without showing anything when the fragment is not attached, since the child
        // fragment manager is needed to show the dialog.
        if (isDetached() || !isAdded()) return;

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        // A dialog that is already visible is not shown again, so nested calls such as the reset
        // click and its confirm do not stack dialogs.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 取消等待弹窗
     */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;

        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // The dialog is set to null even when it was not showing, so the next show starts from
            // a new instance.
            mWaitingDialog = null;
        }
    }
}
