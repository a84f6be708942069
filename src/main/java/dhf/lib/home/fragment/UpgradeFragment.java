/*
 * Runs the firmware upgrade screen. initData reads the fragment arguments and either switches the
 * view model to the storehouse device or loads device settings, and it can start preparation at
 * once. It then shows the current version and the product image. The view model publishes OTA
 * state through LiveData; each change is posted to the main-thread handler, and updateOtaState
 * turns the numeric state into button text and looks and into the description, progress or result
 * dialog. The dialog fields hold instances that are built lazily and shared by the show and
 * dismiss helpers. onDestroy posts 1 to the switch-device LiveData, closes three of the dialogs
 * and clears the global inOta flag.
 */
package dhf.lib.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.device.DeviceInfo;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.OtaState;
import dhf.lib.home.databinding.FragmentUpgradeBinding;
import dhf.lib.home.dialog.ResultDialog;
import dhf.lib.home.dialog.UpgradeProgressDialog;
import dhf.lib.home.viewModel.UpgradeViewModel;

/**
 * 固件升级
 *
 * @@description: 固件升级
 */
public class UpgradeFragment extends MyBaseFragment<FragmentUpgradeBinding, UpgradeViewModel> {

    /**
     * Bound to the main looper. Each OTA state from LiveData is re-posted here, so updateOtaState
     * runs on the UI thread in a later message rather than inside the observer callback.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only when the host is a ContentActivity. It is used to intercept the back button and to
     * back out when there is no device info.
     */
    private ContentActivity mActivity;

    private UpgradeProgressDialog mUpgradeProgressDialog;
    private ResultDialog mResultDialog;
    /**
     * Built once and then reused with a new title and content. dismissUpgradeDescDialog sets it to
     * null, so the next show builds a fresh one.
     */
    private TitleContentTwoButtonDialog mUpgradeDescDialog;
    /**
     * Replaced on every intercepted back press. The dismiss helper sets it to null again.
     */
    private TitleContentTwoButtonDialog mWarningTipsDialog;
    private OneClickDialog mCannotDialog;
    /**
     * -1 means the arguments asked for no direct upgrade. Any other value makes initData start
     * preparing at once and makes state 3 show progress 99 instead of 0.
     */
    private int keyUpdateStatus = -1;
    /**
     * Read from the "key_device_mac" argument. It reaches the view model only on the
     * direct-upgrade path.
     */
    private String otaAddress;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_upgrade;
    }

    @Override
    public int initVariableId() {
        return BR.upgradeViewModel;
    }

    /**
     * Stays null when there are no arguments, and defaults to "" when the key is missing. Either
     * way the "OTA" check below fails and device settings are loaded.
     */
    String deviceType;
    private String otaFilePath;

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            deviceType = getArguments().getString("Compartment", "");
            keyUpdateStatus = getArguments().getInt("key_update_status", -1);
            otaAddress = getArguments().getString("key_device_mac", "");
        }

        // The value "OTA" marks the view model as storehouse and switches to the storehouse
        // device, passing 50L. Any other value loads the current device's settings.
        if (deviceType != null && deviceType.equals("OTA")) {
            //连接充电仓
            viewModel.setStorehouse(true);
            viewModel.switchToStorehouseDevice(50L);
        } else {
            viewModel.getDeviceSettingsInfo();
        }
        // Direct upgrade: the global inOta flag is set first, then state 2 and otaPrepare run
        // through checkUpdateFileMessage. Only after that is the OTA address handed to the view
        // model.
        if (keyUpdateStatus != -1) { //直接升级
            DhfApp.inOta = true;
            checkUpdateFileMessage();
            viewModel.setOtaAddress(otaAddress);
        }
        if (mActivity == null && requireActivity() instanceof ContentActivity) {
            mActivity = (ContentActivity) requireActivity();
        }

        binding.clUpgradeTopbar.tvTopbarTitle.setText(getString(R.string.dev_ota));
        binding.clUpgradeTopbar.tvTopbarLeft.setOnClickListener(view -> {
            requireActivity().finish();
        });
        // Only in state 1 (new version found) does the button reopen the description dialog with
        // the version and description. In every other state it calls otaPrepare. States 2 and 6
        // disable the button, so no click reaches this listener then.
        binding.tvUpgradeBtn.setOnClickListener(v -> {
            // 1: 已发现新版本
            if (viewModel.mOtaState.getState() != 1) {
                viewModel.otaPrepare();
            } else {
                showUpgradeDescDialog(getString(R.string.new_ota_version, viewModel.mOtaState.getMessage().getVersion()), viewModel.mOtaState.getMessage().getDescription());
            }
        });

        if (mActivity != null) {
            // Returning true consumes the back press and shows the exit warning while the device
            // reports a mandatory upgrade or the view model reports device OTA. Returning false
            // lets the normal back handling go on.
            mActivity.setOnBackPressIntercept(() -> {
                DeviceInfo deviceInfo = viewModel.getDeviceInfo();
                if (deviceInfo != null && (deviceInfo.isMandatoryUpgrade() || viewModel.isDevOta())) {
                    showExitMandatoryUpgradeDialog();
                    return true;
                }
                return false;
            });
        }
        // With no device info the screen backs out, and the version text and image are skipped.
        // The click and back listeners set up above stay in place.
        DeviceInfo deviceInfo = viewModel.getDeviceInfo();
        if (deviceInfo == null) {
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
            return;
        }
        binding.tvCurrentVersion.setText(deviceInfo.getVersionName());
        // The image is looked up by EDR address, pid and uid. The callbacks may arrive after the
        // view is gone, so each one checks the fragment and the binding first. On failure a null
        // url is passed, which gives the default image.
        ProductPicHelper.getInstance().getProductPic(viewModel.getDeviceInfo().getEdrAddr(), deviceInfo.getPid(), deviceInfo.getUid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean devicePicBean) {
                if (!isFragmentValid() || binding == null) return;
                updateImageView(getContext(), binding.ivImg, devicePicBean.getInfo());
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFragmentValid() || binding == null) return;
                updateImageView(getContext(), binding.ivImg, null);
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mOtaStateMLD.observe(getViewLifecycleOwner(), otaState ->
        {
            // Posting instead of calling directly delays rendering by one main-loop message.
            // updateOtaState then checks the fragment again itself.
            mHandler.post(() -> updateOtaState(otaState));
        });
        viewModel.mOtaInitMLD.observe(getViewLifecycleOwner(), init -> {

        });
        // Codes 1, 2 and 3 each select their own warning string. Any other code passes an empty
        // string, and showCannotUpgradeDialog replaces that with the cancel text.
        viewModel.mOtaPreconditionMLD.observe(getViewLifecycleOwner(), result -> {
            switch (result) {
                case 1:
                    showCannotUpgradeDialog(requireActivity().getString(R.string.earbuds_ota_electric_warning));
                    break;
                case 2:
                    showCannotUpgradeDialog(requireActivity().getString(R.string.storehouse_ota_sing_warning));
                    break;
                case 3:
                    showCannotUpgradeDialog(requireActivity().getString(R.string.storehouse_ota_electric_warning));
                    break;
                default:
                    showCannotUpgradeDialog("");
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts 1 to the switch-device LiveData when the screen goes away. inOta is cleared last,
        // after the dialogs are dismissed.
        viewModel.getSwitchDevice().postValue(1);
        dismissResultDialog();
        dismissUpgradeDescDialog();
        dismissUpgradeProgressDialog();
        DhfApp.inOta = false;
    }

    /**
     * 设置图片
     *
     * @param imageView -
     * @param url       -
     */
    private void updateImageView(Context context, ImageView imageView, String url) {
        // A null url sets the default drawable directly and skips Glide.
        if (url == null) {
            imageView.setImageResource(R.drawable.home_image_headphones_default);
            return;
        }
        // The ".gif" check is case-sensitive, so "X.GIF" is loaded as a bitmap. Both branches
        // cache the downloaded source data and fall back to the same default drawable on error.
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.home_image_headphones_default)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.home_image_headphones_default)
                    .into(imageView);
        }
    }

    /**
     * 更新ota状态
     *
     * @param otaState ota状态
     */
    private void updateOtaState(OtaState otaState) {
        // A null state, or a fragment that is no longer valid, is ignored. Any state outside 0 to
        // 6 changes nothing.
        if (otaState == null || !isFragmentValid()) return;
        KLog.d("jdoeotaState", "" + otaState.getState());
        switch (otaState.getState()) {
            case 0:
                // In state 0, stop result 1 shows the latest-version toast. The button is then
                // reset to its enabled check-update look.
                if (otaState.getStopResult() == 1) {
                    ToastUtils.showShort(getString(R.string.latest_version));
                }
                binding.tvUpgradeBtn.setEnabled(true);
                binding.tvUpgradeBtn.setText(R.string.check_update);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_light_sub));
                binding.tvUpgradeBtn.setBackgroundResource(R.drawable.bg_purple_2_gray_selector);
                break;
            case 1:
                // The global flag is set as soon as a new version is reported, before the user
                // confirms the upgrade.
                DhfApp.inOta = true;
                binding.tvUpgradeBtn.setEnabled(true);
                binding.tvUpgradeBtn.setText(R.string.upgrade);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_light_sub));
                binding.tvUpgradeBtn.setBackgroundResource(R.drawable.bg_purple_2_gray_selector);
                showUpgradeDescDialog(getString(R.string.new_ota_version, otaState.getMessage().getVersion()),
                        otaState.getMessage().getDescription());
                break;
            case 2:
                // The description dialog is closed first so the progress dialog (fixed at 99)
                // takes its place. The button is disabled so that no second prepare can be sent.
                dismissUpgradeDescDialog();
                showUpgradeProgressDialog(getString(R.string.ota_state_ready), 99);
                binding.tvUpgradeBtn.setEnabled(false);
                binding.tvUpgradeBtn.setText(R.string.ota_state_ready);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                binding.tvUpgradeBtn.setBackgroundColor(getResources().getColor(R.color.text_transparent));
                break;
            case 3:
                // The screen stays on from the file check until state 5 clears the flag.
                if (requireActivity().getWindow() != null)
                    requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                binding.tvUpgradeBtn.setText(R.string.ota_state_check_file);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                String content = getString(R.string.ota_state_check_file);
                // On the direct-upgrade path the progress dialog shows 99 instead of 0 while the
                // file is being checked.
                if (keyUpdateStatus != -1) {
                    showUpgradeProgressDialog(content, 99);
                } else {
                    showUpgradeProgressDialog(content, 0);
                }
                break;
            case 4:
                binding.tvUpgradeBtn.setText(R.string.ota_state_updating);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                // OTA type 1 keeps the check-file text. The float progress is rounded, for example
                // 42.6 becomes 43.
                showUpgradeProgressDialog(getString(otaState.getOtaType() == 1 ? R.string.ota_state_check_file : R.string.ota_state_updating),
                        Math.round(otaState.getOtaProgress()));
                break;
            case 5:
                binding.tvUpgradeBtn.setText(R.string.ota_state_finish);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                dismissUpgradeProgressDialog();
                // The failure image and failure text are the defaults. Stop result 1 switches to
                // success, 2 uses the error message if there is one, and 3 uses the cancel text.
                // Any other code keeps the failure defaults.
                int imgId = R.drawable.home_eq_icon_upgrade_lose;
                int subCode = 0;
                String message = getString(R.string.ota_result_failed);
                // 1: 成功, 2: 失败, 3: 取消
                switch (otaState.getStopResult()) {
                    case 1:
                        imgId = R.drawable.home_eq_icon_upgrade_successful;
                        message = getString(R.string.ota_result_success);
                        break;
                    case 2:
                        if (otaState.getError() != null && otaState.getError().getMessage() != null) {
                            message = otaState.getError().getMessage();
                        }
                        break;
                    case 3:
                        message = getString(R.string.ota_result_cancel);
                        break;
                }
                if (requireActivity().getWindow() != null)
                    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // The sub code is read only for result 2 with an error object, and stays 0
                // otherwise. The result dialog uses it to decide whether to disconnect when it
                // closes.
                int code = otaState.getStopResult();
                if (code == 2 && otaState.getError() != null) {
                    subCode = otaState.getError().getSubCode();
                }
                showResultDialog(code, imgId, message, subCode);
                break;
            case 6:
                // Like state 2, but it shows the reported progress and does not close the
                // description dialog.
                showUpgradeProgressDialog(getString(R.string.ota_state_ready), Math.round(otaState.getOtaProgress()));
                binding.tvUpgradeBtn.setEnabled(false);
                binding.tvUpgradeBtn.setText(R.string.ota_state_ready);
                binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                binding.tvUpgradeBtn.setBackgroundColor(getResources().getColor(R.color.text_transparent));
                break;
        }
    }

    /**
     * Show升级描述对话框
     *
     * @param title   新版本title
     * @param message 说明
     */
    private void showUpgradeDescDialog(String title, String message) {
        // The listeners are attached only when the dialog is first built. The right button
        // disables the main button, calls otaPrepare and shows the progress dialog at 0 without
        // waiting for the next state.
        if (!isFragmentValid()) return;
        if (mUpgradeDescDialog == null) {
            mUpgradeDescDialog = new TitleContentTwoButtonDialog().setTitleText(title)
                    .setContentText(message)
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.upgrade))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> {
                        binding.tvUpgradeBtn.setEnabled(false);
                        binding.tvUpgradeBtn.setText(R.string.ota_state_ready);
                        binding.tvUpgradeBtn.setTextColor(getResources().getColor(R.color.color_text_title_sub1));
                        binding.tvUpgradeBtn.setBackgroundColor(getResources().getColor(R.color.text_transparent));
                        viewModel.otaPrepare();
                        showUpgradeProgressDialog(getString(R.string.ota_state_ready), 0);
                    });
            // The dialog cannot be cancelled, so it closes only through its buttons.
            mUpgradeDescDialog.setCancelable(false);
        } else {
            // A reused dialog only gets the new title and content. The isShow check stops a second
            // copy being added to the child fragment manager.
            mUpgradeDescDialog = mUpgradeDescDialog.setTitleText(title).setContentText(message);
        }
        if (!mUpgradeDescDialog.isShow()) {
            mUpgradeDescDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getSimpleName());
        }
    }

    /**
     * Dismiss升级描述对话框
     */
    private void dismissUpgradeDescDialog() {
        if (!isFragmentValid()) return;
        if (mUpgradeDescDialog != null) {
            if (mUpgradeDescDialog.isShow()) {
                mUpgradeDescDialog.dismiss();
            }
            mUpgradeDescDialog = null;
        }
    }

    /**
     * 退出强制升级
     */
    private void showExitMandatoryUpgradeDialog() {
        if (!isFragmentValid()) return;
        // A new dialog is built on every call. The left button dismisses it, disconnects the
        // connected device and finishes the activity. The right button only dismisses it.
        mWarningTipsDialog = new TitleContentTwoButtonDialog().setTitleText(getString(R.string.upgrade_warning_tips))
                .setContentText(getString(R.string.firmware_mandatory_upgrade))
                .setLeftText(getString(R.string.exit_and_disconnect))
                .setRightText(getString(R.string.continue_upgrade))
                .setOnLeftButtonClickListener(() -> {
                    dismissExitMandatoryUpgradeDialog();
                    viewModel.disconnectDevice(viewModel.getConnectedDevice());
                    mWarningTipsDialog = null;
                    requireActivity().finish();
                })
                .setOnRightButtonClickListener(this::dismissExitMandatoryUpgradeDialog);
        mWarningTipsDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    /**
     * 关闭退出强制升级的提示框
     */
    private void dismissExitMandatoryUpgradeDialog() {
        if (!isFragmentValid()) return;
        if (mWarningTipsDialog != null) {
            if (mWarningTipsDialog.isShow()) {
                mWarningTipsDialog.dismiss();
            }
            mWarningTipsDialog = null;
        }
    }

    /**
     * Show升级进度对话框
     *
     * @param progressText 进度提示文字
     * @param progress     进度
     */
    private void showUpgradeProgressDialog(String progressText, int progress) {
        if (!isFragmentValid()) return;
        if (mUpgradeProgressDialog == null) {
            // The builder runs only for the first show. Every call after that pushes the text and
            // progress through updateView, so repeated state updates refresh the same dialog.
            mUpgradeProgressDialog = new UpgradeProgressDialog.Builder().setWidth(1f)
                    .setProgressText(progressText)
                    .setProgress(progress)
                    .setTips(getString(R.string.upgrade_warning))
                    .create();
        }
        mUpgradeProgressDialog.updateView(mUpgradeProgressDialog.getBuilder().setProgressText(progressText).setProgress(progress));
        // The exit warning is closed so it cannot stay open on top of the progress dialog.
        dismissExitMandatoryUpgradeDialog();
        if (!mUpgradeProgressDialog.isShow()) {
            mUpgradeProgressDialog.show(getChildFragmentManager(), "UpgradeProgressDialog");
        }
    }

    /**
     * 关闭升级进度对话框
     */
    private void dismissUpgradeProgressDialog() {
        if (!isFragmentValid()) return;
        if (mUpgradeProgressDialog != null) {
            if (mUpgradeProgressDialog.isShow()) {
                mUpgradeProgressDialog.dismiss();
            }
            // Setting the field to null makes the next show build a new dialog with the current
            // tips string.
            mUpgradeProgressDialog = null;
        }
    }

    /**
     * 显示结果对话框
     *
     * @param resultCode 结果码
     * @param imgId      图片id
     * @param message    提示信息
     * @param subCode    子错误码
     */
    private void showResultDialog(int resultCode, int imgId, String message, int subCode) {
        if (!isFragmentValid()) return;
        if (mResultDialog == null) {
            // The listener captures subCode when the dialog is first built. While a dialog is
            // still held, later calls reuse it unchanged.
            mResultDialog = new ResultDialog.Builder().setCancel(false)
                    .setResultCode(resultCode)
                    .setImgId(imgId)
                    .setResult(message)
                    .setBtnText(getString(R.string.confirm))
                    .create();
            mResultDialog.setOnResultListener(result -> {
                dismissResultDialog();
                // When the dialog reports a result other than 1 and the sub code is positive,
                // checkNeedDisconnect decides whether to disconnect. For example, a failure with
                // sub code 5 asks checkNeedDisconnect(5). The activity finishes in every case.
                if (result != 1) {
                    if (subCode > 0) {
                        if (viewModel.checkNeedDisconnect(subCode)) {
                            viewModel.disconnectDevice(viewModel.getConnectedDevice());
                        }
                    }
                }
                requireActivity().finish();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), "ResultDialog");
        }
    }

    /**
     * 关闭结果对话框
     */
    private void dismissResultDialog() {
        if (!isFragmentValid()) return;
        if (mResultDialog != null) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }

    /**
     * Show无法升级提示框
     */
    private void showCannotUpgradeDialog(String content) {
        if (!isFragmentValid()) return;
        // Empty or null content falls back to the cancel text, which is also always the title.
        if (TextUtils.isEmpty(content)) content = getString(R.string.ota_result_cancel);
        if (mCannotDialog == null) {
            mCannotDialog = new OneClickDialog.Builder()
                    .isCancelable(true)
                    .setTitle(getString(R.string.ota_result_cancel))// 标题
                    .setTips(content)//提示内容
                    .isHiddenButton(true)
                    .builder();
        } else {
            // A reused dialog only gets the new tips text.
            mCannotDialog.setTips(content);
        }
        if (!mCannotDialog.isShow()) {
            mCannotDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭无法升级提示框
     */
    private void dismissCannotUpgradeDialog() {
        // Dismisses without setting the field to null, so the next show reuses this instance.
        if (mCannotDialog == null) return;
        mCannotDialog.dismiss();
    }

    private void checkUpdateFileMessage() {
        // 2: 准备升级
        viewModel.mOtaState.setState(2);
        viewModel.otaPrepare();

    }
}
