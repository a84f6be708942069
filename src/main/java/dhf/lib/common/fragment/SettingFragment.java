/*
 * Runs the settings screen: it routes its rows to password change, account destruction and a test
 * configuration page, and confirms logout and cache clearing through non-cancelable two-button
 * dialogs. Account destruction is count-driven. The history record list sets `deviceSum`, each
 * `lv_remove_device` bus event decrements it, and reaching zero calls `destroyUuidAccount`. A
 * successful destroy result then triggers logout. A separate observer reacts to the cache-clear
 * result codes.
 */
package dhf.lib.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.RemoveDeviceEvent;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentSettingBinding;
import dhf.lib.common.viewModule.SettingViewModel;

public class SettingFragment extends MyBaseFragment<FragmentSettingBinding, SettingViewModel> {

    private WaitingDialog waitingDialog;
    /**
     * Number of devices still to be removed before the account is destroyed. It is set from the
     * history record list and counted down by removal events.
     */
    private int deviceSum; // 设备总数
    /**
     * 清理成功
     */
    public static final int CLEAN_SUC = 1001;
    /**
     * 清理失败
     */
    public static final int CLEAN_FAIL = 1002;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        return BR.settingViewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // 存在登录 ID 时隐藏修改密码入口
        if (!CacheUtil.getLoginID().equals("")) {
            binding.tvModifyPwd.setVisibility(View.GONE);
        }

        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.mine_setting));
        // 仅 "dhf" 渠道显示测试配置项
        binding.tvConfig.setVisibility(DhfApp.channel.equals("dhf") ? View.VISIBLE : View.GONE);

        setListener();
    }

    private void setListener() {
        // 导航返回按钮
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().onBackPressed());

        binding.tvModifyPwd.setOnClickListener(view -> startContainerActivity(ModifyPasswordFragment.class.getCanonicalName()));

        binding.tvLogout.setOnClickListener(view -> {
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.logout)).setContentText(getString(R.string.tip_logout))
                    .setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> viewModel.logout());
            // Keeps the dialog from being dismissed by back press or an outside touch.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });

        binding.tvClearCache.setOnClickListener(view -> {
            TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.clear_cache)).setContentText(getString(R.string.tip_clear_cache))
                    .setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> {
                        // The success toast is shown right after the request, without waiting for
                        // the result. The `modifyOpStateLiveData` observer shows its own toast
                        // once the result arrives.
                        viewModel.clearCache();
                        ToastUtils.showShort(getString(R.string.tip_clear_success));
                    });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        });

        binding.tvCancelAccount.setOnClickListener(view -> startContainerActivity(DestroyAccountFragment.class.getCanonicalName()));

        // 配置项
        binding.tvConfig.setOnClickListener(view -> startContainerActivity(TestConfigFragment.class.getCanonicalName()));

        // 多语言切换
        binding.tvTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.modifyOpStateLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer opState) {
                switch (opState) {
                    case CLEAN_SUC:
                        // On success, all activities are finished, the token and cached user info
                        // are cleared, and the app's launch intent is started with CLEAR_TOP, so
                        // the app restarts from its entry screen.
                        AppManager.getAppManager().finishAllActivity();
                        CacheUtil.setToken("");
                        CacheUtil.clearCacheUserInfoToSpFromSp();
                        ToastUtils.showShort(getString(R.string.tip_clear_success));
                        Intent launchIntentForPackage = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(launchIntentForPackage);
                        break;
                    case CLEAN_FAIL:
                        ToastUtils.showShort(getString(R.string.tip_clear_fail));
                        break;
                }
            }
        });
        // 注销账号监听
        viewModel.destroyUuidAccountMLD.observe(getViewLifecycleOwner(), success -> {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            if (success) {
                ToastUtils.showShort(getString(R.string.cancel_account_success));
                viewModel.logout();
            }
        });
        // 历史记录列表监听
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), records -> {
            // A null list leaves the previous count, but it is still passed on to
            // `setCommonDevices`.
            if (records != null) {
                deviceSum = records.size();
            }
            viewModel.setCommonDevices(records);
        });
        // 接收设备移除消息，判断是否全部移除完毕
        LiveDataBus
                .get("lv_remove_device", RemoveDeviceEvent.class)
                .observeSticky(getViewLifecycleOwner(), event -> {
                    // A count of zero or less means there is nothing left to track, so the event
                    // is dropped without calling destroy again.
                    if (deviceSum <= 0) {
                        return;
                    }
                    deviceSum--;
                    KLog.d("注销账号", deviceSum + "-" + event.toString());
                    // The check uses <= 0 rather than == 0. With deviceSum 3, the third event
                    // reaches 0 and triggers account destruction. An event that arrives while the
                    // count is already 0 is ignored.
                    if (deviceSum <= 0) {
                        if (waitingDialog != null) {
                            waitingDialog.dismiss();
                        }
                        viewModel.destroyUuidAccount();
                    }
                });
    }
}
