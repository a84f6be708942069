/*
 * Runs the earbuds settings screen. It picks which rows (work mode, light, OTA, rename, factory
 * reset, ear detection) are visible from the connected device's config, fills their values from an
 * ADVInfoResponse, and sends taps to detail screens, confirm dialogs or raw commands through
 * D12Manager. initData applies up to three responses in turn through updateDeviceSettings: the
 * parent's cached one, BTRcspHelper's cached one, and a fresh request whose result returns through
 * deviceADVInfoMLD, so later ones overwrite earlier text. Earbud replies arrive through a
 * CustomCmdParsesCallback that is registered in setListener and unregistered in onDestroy, and
 * through the sticky "ear_detection" bus. One WaitingDialog field is shared by the rename, reset
 * and timeout paths.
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

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AllDeviceConfigBean;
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
import dhf.lib.home.databinding.FragmentOtherSettingNewBinding;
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

public class OtherSettingNewFragment extends MyBaseFragment<FragmentOtherSettingNewBinding, DeviceSettingViewModel> {

    /**
     * Shared loading dialog. dismissWaitingDialog sets it back to null, so the next
     * showWaitingDialog builds a fresh instance.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * One mutable item reused by the work-mode and mic rows; each tap overwrites name, type and
     * valueId before launching, so only the latest tap's values go into the bundle.
     */
    private SettingsItem settingsItem = new SettingsItem();
    /**
     * Work-mode options rebuilt by updateDeviceSettings from whichever config format is active;
     * while null or empty, onWorkMode ignores replies.
     */
    private List<ValueBean> workModeList;
    /**
     * True only while the sticky ear_detection observer changes the switch in code, so the checked
     * listener does not send the device's own state back as a set command.
     */
    private boolean isUpdatingEarDetection;
    /**
     * Factory-reset timeout: posted 3000 ms after the reset command is sent and cancelled by the
     * reply handled in onCommon; if it runs first, the loading dialog closes and a failure toast
     * is shown.
     */
    private final Runnable delayResetOutRunnable = () -> {
        if (!isFragmentValid()) return;
        dismissWaitingDialog();
        // The format joins three strings: the exception text, a comma, then the reset and failed
        // strings with no separator.
        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.communication_exception),
                getString(R.string.device_reset), getString(R.string.failed)));
    };

    /**
     * Handles two kinds of parsed earbud replies: the reset reply, which ends the reset wait, and
     * work-mode reports, which refresh the work-mode row.
     */
    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl(){

        @Override
        public void onCommon(CommonBean bean) {
            super.onCommon(bean);
            // 22: earbuds reset reply
            if (bean.getCmdType() == 22){
                // The timeout is cancelled before the dialog is dismissed, so a reply that lands
                // just under 3 s does not also produce the failure toast.
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                dismissWaitingDialog();
            }
        }

        @Override
        public void onWorkMode(WorkModeBean bean) {
            super.onWorkMode(bean);
            //获取D12工作模式,修改上部分工作模式的显示.D12是本地连接状态,最准确
            if (!D12Manager.getInstance().getD12Device().isHeadsetConnected() || workModeList == null || workModeList.size() <= 0){
                return;
            }
            for (ValueBean valueBean : workModeList){
                // Matching is by numeric value, e.g. reported mode 2 selects the ValueBean whose
                // getValue() is 2; with no match the text is left unchanged.
                if (valueBean.getValue() == bean.getMode()){
                    //更新本地显示的名字
                    binding.tvWorkModeValue.setText(MyProductUtil.getValue(valueBean));
                    break;
                }
            }
        }

    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_other_setting_new;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }


    @Override
    public void initData() {
        super.initData();
        // Requires any parent fragment to be a D12HomeFragment, since the cast fails otherwise; a
        // null parent or null cached response is skipped.
        D12HomeFragment d12HomeFragment = (D12HomeFragment) getParentFragment();
        if (d12HomeFragment != null && d12HomeFragment.advInfoResponseHead != null) {
            updateDeviceSettings(d12HomeFragment.advInfoResponseHead);
        }
        // Applied after the parent's response, so where both exist its name and values replace the
        // parent's.
        ADVInfoResponse advInfoResponse = BTRcspHelper.getADVInfoResponse();
        if (advInfoResponse != null) {
            updateDeviceSettings(advInfoResponse);
        }
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.tab_earbuds_setting));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        // The rows' visibility is set up first, then the listeners, which also register the reply
        // callback used by onWorkMode and onCommon.
        initConfigView();//页面布局
        setListener();//控件事件
        // Asynchronous; the result arrives in deviceADVInfoMLD, whose observer passes it to
        // updateDeviceSettings again.
        viewModel.updateDeviceADVInfo();//获取设置信息

        // Attached after setup; programmatic changes from the sticky observer are filtered out by
        // isUpdatingEarDetection.
        binding.sbEarDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingEarDetection) return;
            setEarDetection(isChecked);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters by class, the same key used when registering in setListener.
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null value posted here reaches updateDeviceSettings, which then finishes the activity.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.deviceRebootMLD.observe(getViewLifecycleOwner(), result -> {
            // Reboot success closes the screen; failure leaves it open with a toast.
            if (result) requireActivity().finish();
            else ToastUtils.showShort(getString(R.string.reboot_failed));
        });
        viewModel.changeNameMLD.observe(getViewLifecycleOwner(), result -> {
            // On success the screen finishes at 2000 ms and the reconnect runs at 2500 ms; the
            // finish task touches the fragment, so it checks validity first, while the reconnect
            // task only calls D12Manager.
            if (result) {
                //2.5S后重连D12
                HandlerHelper.postDelayed(() -> D12Manager.getInstance().connectAnotherDevice(), 2500);
                //2S后结束界面
                HandlerHelper.postDelayed(() -> {
                    if (!isFragmentValid()) return;
                    dismissWaitingDialog();
                    requireActivity().finish();
                }, 2000);
            } else {
                // Failure closes the loading dialog and reuses the reboot_failed text.
                dismissWaitingDialog();
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
        // Sticky, so a value posted before this observer existed is still delivered and the switch
        // starts from the last known state; values other than 0 and 1 leave it as it is.
        LiveDataBus.get("ear_detection", Integer.class).observeSticky(this, earDetection -> {
            KLog.d("接收入耳检测isChecked:" + earDetection);
            // setChecked fires the switch's OnCheckedChangeListener at once when the state
            // changes, so the flag has to be set before it and cleared after it.
            isUpdatingEarDetection = true;
            if (earDetection == 1) {
                binding.sbEarDetection.setChecked(true);
            } else if (earDetection == 0) {
                binding.sbEarDetection.setChecked(false);
            }
            isUpdatingEarDetection = false;
        });
    }

    private void initConfigView() {
        boolean isWorkMode, isNewWorkMode, isLight, isOTA, isEditName, isRecoveryEarbuds;
        // -1 marks unknown; only the new config format sets these to 0 or 1, so with the old
        // format or no config the ear-detection row stays hidden.
        int isShowHeart = -1, isShowOxy = -1, isEarDetection = -1;
        AllDeviceConfigBean allConfigBean = viewModel.getConnectedDeviceConfig();
        if (allConfigBean != null) {
            // Two config formats: the new one has a per-feature show flag where 1 means visible;
            // the old one infers features from list sizes and int flags.
            if (viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBeanNew = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                // Each flag is false when the bean or that feature's sub-object is null.
                isWorkMode = deviceConfigBeanNew != null && deviceConfigBeanNew.getWork_mode() != null && deviceConfigBeanNew.getWork_mode().getShow() == 1;
                isLight = deviceConfigBeanNew != null && deviceConfigBeanNew.getLight() != null && deviceConfigBeanNew.getLight().getShow() == 1;
                isOTA = deviceConfigBeanNew != null && deviceConfigBeanNew.getOta() != null && deviceConfigBeanNew.getOta().getShow() == 1;
                isEditName = deviceConfigBeanNew != null && deviceConfigBeanNew.getIsEditName() != null && deviceConfigBeanNew.getIsEditName().getShow() == 1;
                isRecoveryEarbuds = deviceConfigBeanNew != null && deviceConfigBeanNew.getRecoveryEarbuds() != null && deviceConfigBeanNew.getRecoveryEarbuds().getShow() == 1;
                isShowHeart = deviceConfigBeanNew != null && deviceConfigBeanNew.getShowHeart() != null && deviceConfigBeanNew.getShowHeart().getShow() == 1 ? 1 : 0;
                isShowOxy = deviceConfigBeanNew != null && deviceConfigBeanNew.getShowOxy() != null && deviceConfigBeanNew.getShowOxy().getShow() == 1 ? 1 : 0;
                isEarDetection = deviceConfigBeanNew != null && deviceConfigBeanNew.getEarDetection() != null && deviceConfigBeanNew.getEarDetection().getShow() == 1 ? 1 : 0;
            } else {
                DeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                isWorkMode = deviceConfigBean.getWork_mode() != null && deviceConfigBean.getWork_mode().size() > 0;
                // In the old format the work-mode row shows when either work_mode or work_mode_new
                // has any entries, combined below.
                isNewWorkMode = deviceConfigBean.getWork_mode_new() != null && deviceConfigBean.getWork_mode_new().getValue().size() > 0;
                isLight = deviceConfigBean.getLight() != null && deviceConfigBean.getLight().getEffect().size() > 0;
                // Old-format OTA, rename and recovery are enabled only by the value 1.
                isOTA = deviceConfigBean.getOta() == 1;
                isEditName = deviceConfigBean.getIsEditName() == 1;
                isRecoveryEarbuds = deviceConfigBean.getRecoveryEarbuds() == 1;
                isWorkMode = isWorkMode || isNewWorkMode;
            }
        } else { //如果connectedDeviceConfig = null ,就不进行显示
            isWorkMode = false;
            isLight = false;
            isOTA = false;
            isEditName = false;
            isRecoveryEarbuds = false;
        }

        binding.clWorkMode.setVisibility(isWorkMode ? View.VISIBLE : View.GONE);
        binding.clLightSetting.setVisibility(isLight ? View.VISIBLE : View.GONE);
        // The OTA row needs both the config flag and the earbuds' own isOta() report.
        binding.clOta.setVisibility(isOTA && CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta() ? View.VISIBLE : View.GONE);
        binding.clModifyName.setVisibility(isEditName ? View.VISIBLE : View.GONE);
        // The ternary's condition is isRecoveryEarbuds && isD12Device(...). Only when both hold
        // does visibility follow getCommonEarbuds().isOta(); otherwise it equals
        // isRecoveryEarbuds. E.g. recovery true on a D12 device with isOta false is hidden, and
        // recovery true on another device is shown.
        boolean isFactoryReset = isRecoveryEarbuds && D12Manager.getInstance().isD12Device(RCSPController.getInstance().getUsingDevice()) ? CustomCmdParsesHelper.getInstance().getCommonEarbuds().isOta() : isRecoveryEarbuds;
        binding.clFactoryReset.setVisibility(isFactoryReset ? View.VISIBLE : View.GONE);

        // The row appears only when config enables it and at least one of heart or oxygen display
        // is enabled; only then is the current state queried from the earbuds.
        if (isEarDetection == 1) {
            if (isShowHeart != 1 && isShowOxy != 1) {
                binding.clEarDetection.setVisibility(View.GONE);
            } else {
                getEarDetection();
                binding.clEarDetection.setVisibility(View.VISIBLE);
            }
        } else {
            binding.clEarDetection.setVisibility(View.GONE);
        }
    }

    /**
     * Name precedence: the D12 headset's name from the database, then the using device's name from
     * the database, then the advertised name; an empty string if all three are null.
     */
    private void updateDeviceSettings(ADVInfoResponse advInfo) {
        // A null response closes the whole screen.
        if (advInfo != null) {
            //如果是D12，名字就本地的
            BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
            String name = device != null && D12Manager.getInstance().isD12Device(device) ?
                    BTRcspHelper.getDeviceNameByDb(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice()) : null;
            if (name == null) {
                name = BTRcspHelper.getUsingDeviceNameByDb();
            }
            if (name == null) {
                name = advInfo.getDeviceName();
            }
            binding.tvModifyNameValue.setText(null == name ? "" : name);
            // Cleared first, so options from an earlier config are not reused if the current
            // config has none.
            workModeList = null;
            if (viewModel.getConnectedDeviceConfig() != null && viewModel.getConnectedDeviceConfig().isNewConfigBean()) {
                DeviceConfigBeanNew deviceConfigBeanNew = viewModel.getConnectedDeviceConfig().getDeviceConfigBeanNew();
                if (deviceConfigBeanNew != null && deviceConfigBeanNew.getWork_mode() != null && deviceConfigBeanNew.getWork_mode().getValue() != null) {
                    workModeList = deviceConfigBeanNew.getWork_mode().getValue();
                }
            } else {
                // With no config, returns before the work-mode and mic rows are touched; the name
                // has already been written.
                if (viewModel.getConnectedDeviceConfig() == null) return;
                DeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfig().getDeviceConfigBean();
                if (deviceConfigBean.getWork_mode() != null) {
                    workModeList = deviceConfigBean.getWork_mode();
                }
                // Assigned second, so work_mode_new wins when both lists exist.
                if (deviceConfigBean.getWork_mode_new() != null) {
                    workModeList = deviceConfigBean.getWork_mode_new().getValue();
                }
            }
            // Prefers the locally reported D12 work mode when the headset is connected and the
            // mode is above 0; otherwise it uses the advertised work model if above 0. A zero in
            // both leaves the text unchanged.
            if (D12Manager.getInstance().getD12Device().isHeadsetConnected() && D12Manager.getInstance().getD12Device().getWorkModeBean().getMode() > 0 && workModeList != null && workModeList.size() > 0) {
                for (ValueBean bean : workModeList) {
                    if (bean.getValue() == D12Manager.getInstance().getD12Device().getWorkModeBean().getMode()) {
                        binding.tvWorkModeValue.setText(MyProductUtil.getValue(bean));
                        break;
                    }
                }
            } else if (advInfo.getWorkModel() > 0) {
                binding.tvWorkModeValue.setText(MyProductUtil.getWorkModeName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), advInfo.getWorkModel(), workModeList));
            }
            // A mic channel of 0 leaves the mic text as it was.
            if (advInfo.getMicChannel() > 0) {
                binding.tvMicValue.setText(ProductUtil.getMicChannelName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), advInfo.getMicChannel()));
            }
        } else {
            requireActivity().finish();
        }
    }

    private void setListener() {
        binding.clModifyName.setOnClickListener(view -> {
            // The dialog opens pre-filled with the name currently shown in the row.
            EditNicknameDialog editNicknameDialog = new EditNicknameDialog(binding.tvModifyNameValue.getText().toString(), getString(R.string.edit_device_name), 20);
            editNicknameDialog.show(getChildFragmentManager(), "EditNicknameDialog");
            editNicknameDialog.setOnConfirmListener(newName -> {
                // An empty name keeps the dialog open with a toast; otherwise it closes and the
                // apply-now-or-later choice follows.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                } else {
                    editNicknameDialog.dismiss();
                    showRebootDialog(newName);
                }
            });
        });
        binding.clWorkMode.setOnClickListener(v -> {
            // Taps do nothing until a response has been loaded into deviceADVInfoMLD.
            if (viewModel.deviceADVInfoMLD.getValue() == null) return;
            settingsItem.setName(getString(R.string.work_mode));
            // Type 5 here and 4 for mic tell the detail screen which item the bundle carries.
            settingsItem.setType(5);
            // Initial value: the D12 local mode when the using device is D12, its headset is
            // connected and the mode is above 0; otherwise the advertised work model.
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
            // Request code 6538 makes onActivityResult refresh the settings when this screen
            // returns.
            ContentActivity.startContentActivityForResult(this, LedSettingsFragment.class.getCanonicalName(), bundle, 6538);
        });
        binding.clOta.setOnClickListener(v -> ContentActivity.startContentActivity(requireContext(),
                UpgradeFragment.class.getCanonicalName()));
        // Reads the current bind-colour value once, so later changes to it do not update this
        // row's visibility.
        BindColorBean colorBean = viewModel.bindColorInfoMLD.getValue();
        binding.clModifyColor.setVisibility(colorBean != null && colorBean.isManyColorsSetting()?View.VISIBLE:View.GONE);
        binding.clModifyColor.setOnClickListener(v -> ContentActivity.startContentActivity(requireActivity(),
                ModifyColorFragment.class.getCanonicalName()));
        // Registered once per initData and removed in onDestroy under the same class key.
        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(getClass(),customCmdParsesCallback);

        binding.clFactoryReset.setOnClickListener(view -> {
            // The loading dialog opens before the earbud levels are known; the cancel, error,
            // mono, reply and timeout paths each dismiss it.
            showWaitingDialog();
            // Uses the broadcast levels when they are valid, which avoids a round trip; otherwise
            // it queries the device settings and continues in the callback.
            if (RcspEventHandleTask.getInstance().isValidByBroadcast()) {
                toStartReset(RcspEventHandleTask.getInstance().getDevBroadcastMsg().getLeftDeviceQuantity(), RcspEventHandleTask.getInstance().getDevBroadcastMsg().getRightDeviceQuantity());
            } else {
                RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getUsingDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice bluetoothDevice, ADVInfoResponse advInfoResponse) {
                        if (!isFragmentValid()) return;
                        int leftDeviceQuantity = advInfoResponse.getLeftDeviceQuantity();
                        int rightDeviceQuantity = advInfoResponse.getRightDeviceQuantity();
                        toStartReset(leftDeviceQuantity, rightDeviceQuantity);
                    }

                    @Override
                    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                        if (!isFragmentValid()) return;
                        // Shows the device's message when non-empty; otherwise the
                        // communication-exception text with an asterisk in front.
                        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s",
                                TextUtils.isEmpty(baseError.getMessage()) ? "*" + getString(R.string.communication_exception) : baseError.getMessage(),
                                getString(R.string.device_reset), getString(R.string.failed)));
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    /*开始重置*/
    private void toStartReset(int leftDeviceQuantity, int rightDeviceQuantity) {
        // Both sides must report a value above 0; e.g. left 80, right 0 gives the monaural failure
        // toast and no dialog.
        boolean result = leftDeviceQuantity > 0 && rightDeviceQuantity > 0;//是否立体声
        if (result) {
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
            // Cancel only closes the loading dialog opened by the click; confirm sends the reset
            // and starts the timeout.
            dialog.setTitleText(getString(R.string.device_reset))
                    .setContentText(getString(R.string.function_factory_reset_comfirm))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(this::dismissWaitingDialog)
                    .setOnRightButtonClickListener(() -> {
                        // The dialog may already be showing; showWaitingDialog checks isShow so it
                        // is not shown twice.
                        showWaitingDialog();
                        D12Manager.getInstance().sendDataToCommonEarbuds(CustomCmdHelper.assembleEarbudsReset());
                        // Removing before posting keeps a single pending timeout when confirm is
                        // pressed more than once.
                        HandlerHelper.removeCallbacks(delayResetOutRunnable);
                        HandlerHelper.postDelayed(delayResetOutRunnable, 3000);
                    });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        } else {
            dismissWaitingDialog();
            ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s", getString(R.string.it_is_currently_monaural),
                    getString(R.string.device_reset), getString(R.string.failed)));
        }
    }

    private void toDetailBySettingsItem() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("settings_item", settingsItem);
        // Request code 6537 makes onActivityResult refresh the settings when the detail screen
        // returns.
        ContentActivity.startContentActivityForResult(this, DevSettingsDetailsFragment.class.getCanonicalName(), bundle, 6537);
    }

    /**
     * 显示重启设备二次确认弹窗提示
     */
    private void showRebootDialog(String newNameStr) {
        String one = getString(R.string.device_name_change_tips);
        String two = getString(R.string.modify_dev_name_tips);
        String totalText = one+two;
        SpannableString ss = new SpannableString(totalText);
        ForegroundColorSpan oneColor = new ForegroundColorSpan(getResources().getColor(R.color.color_text_title));
        ForegroundColorSpan twoColor = new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2));
        // Span ranges split the text at the first part's length, e.g. parts of 10 and 5 chars give
        // 0–10 and 10–15.
        ss.setSpan(oneColor,0,0+one.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(twoColor,0+one.length(),0+one.length()+two.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(getString(R.string.tips))
                .setContentText(ss.toString())
                .setLeftText(getString(R.string.not_immediately_effective))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {
                    // The flag passed is false for "not immediately effective" and true for
                    // "immediately effective"; the outcome comes back through changeNameMLD.
                    viewModel.startChangeDeviceName(newNameStr, false);
                })
                .setOnRightButtonClickListener(() -> {
                    viewModel.startChangeDeviceName(newNameStr, true);
                });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    /**
     * 显示重启设备二次确认弹窗提示
     */
    private void showStorehouseRebootDialog(String newNameStr) {
        // Builds the same two-part text as showRebootDialog, but offers cancel or apply now.
        String one = getString(R.string.device_name_change_tips);
        String two = getString(R.string.modify_dev_name_tips);
        String totalText = one + two;
        SpannableString ss = new SpannableString(totalText);
        ForegroundColorSpan oneColor = new ForegroundColorSpan(getResources().getColor(R.color.color_text_title));
        ForegroundColorSpan twoColor = new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2));
        ss.setSpan(oneColor, 0, 0 + one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(twoColor, 0 + one.length(), 0 + one.length() + two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(getString(R.string.tips))
                .setContentText(ss.toString())
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {

                })
                .setOnRightButtonClickListener(() -> {
                    // The loading dialog opens before the rename request is made.
                    showWaitingDialog();
                    viewModel.changeStorehouseDeviceName(newNameStr);
                });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either detail screen triggers a refresh whatever the resultCode; the viewModel check
        // covers a callback that arrives before it exists.
        if ((requestCode == 6537 || requestCode == 6538) && viewModel != null) {
            viewModel.updateDeviceADVInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示加载对话框
     */
    private void showWaitingDialog() {
        // Does nothing when the fragment is not attached, because getChildFragmentManager needs a
        // host.
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        // isShow keeps repeated calls from stacking a second copy.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }

    }

    /**
     * 取消显示加载对话框
     */
    private void dismissWaitingDialog() {
        // Also does nothing when not attached, so the field can stay set until the next attached
        // call.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Dropping the reference means the next show creates a new dialog rather than reusing
            // a dismissed one.
            mWaitingDialog = null;
        }
    }

    /**
     * 获取入耳检测开关状态
     */
    private void getEarDetection() {
        // The query and set frames share the same header and trailer. Only the fourth byte
        // differs: 0x01 here, 0x02 or 0x03 in setEarDetection.
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xD4, (byte) 0x01, (byte) 0xD5, (byte) 0x55});
    }

    /**
     * 设置入耳检测开关状态
     */
    private void setEarDetection(boolean isChecked) {
        // Checked maps to 0x02 and unchecked to 0x03; the frame is sent without waiting for a
        // reply.
        byte statusData = isChecked ? (byte) 0x02 : (byte) 0x03;
        byte[] datas = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xD4, statusData, (byte) 0xD5, (byte) 0x55};
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(datas);
    }
}
