/*
 * Shows one linked third-party account, passed in the fragment arguments under
 * "UNBIND_THIRD_ACCOUNT", and lets the user unlink it. initData reads the account and closes the
 * host activity when it is missing; otherwise initUI fills the icon, title and account text, and
 * listener wires the unbind button. A tap shows a waiting dialog and asks the view model to unbind
 * by the account id. The shared callback then dismisses the dialog and either closes the page or
 * shows a toast.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AccountBindBean;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentThirdAccountUnbindBinding;
import dhf.lib.common.viewModule.ThirdAccountBindViewModel;
import dhf.lib.common.weixin.ThirdAccountPresenter;

public class ThirdAccountUnBindFragment extends MyBaseFragment<FragmentThirdAccountUnbindBinding, ThirdAccountBindViewModel> {


    /**
     * Read from the arguments in initData; initUI and listener run only once it is non-null.
     */
    private AccountBindBean accountBindBean;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_third_account_unbind;
    }

    @Override
    public int initVariableId() {
        return BR.bindViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        if (getArguments() != null) {
            accountBindBean = getArguments().getParcelable("UNBIND_THIRD_ACCOUNT");
        }
        // Without an account there is nothing to show or unbind, so the activity is finished and
        // the UI setup is skipped.
        if (accountBindBean == null) {
            requireActivity().finish();
            return;
        }
        initUI();
        listener();
    }

    private void initUI() {
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });
        if (accountBindBean == null) return;
        String unBindName = "";

        // Default for an unrecognised login type: the raw third id is shown and the title stays
        // empty.
        String deviceName = accountBindBean.getThirdId();


        String type = accountBindBean.getLoginType();

        // Each known type picks an icon and a title string; types "3", "6" and "5" pass a
        // non-empty id through splitAccount, an empty id becomes "", and type "4" shows the id
        // unchanged.
        if ("3".equals(type)) {
            binding.ivImg.setImageResource(R.drawable.mine_icon_id_2);
            deviceName = StringUtils.isEmpty(accountBindBean.getThirdId()) ? "" : ThirdAccountPresenter.getInstance().splitAccount(accountBindBean.getThirdId());
            unBindName = getString(R.string.app_uuid);
        } else if ("6".equals(type)) {
            binding.ivImg.setImageResource(R.drawable.mine_icon_wx_2);
            deviceName = StringUtils.isEmpty(accountBindBean.getThirdId()) ? "" : ThirdAccountPresenter.getInstance().splitAccount(accountBindBean.getThirdId());
            unBindName = getString(R.string.wechat);
        } else if ("4".equals(type)) {
            binding.ivImg.setImageResource(R.drawable.mine_icon_gu_2);
            deviceName = accountBindBean.getThirdId();
            unBindName = getString(R.string.google);
        } else if ("5".equals(type)) {
            binding.ivImg.setImageResource(R.drawable.mine_icon_iphone_2);
            deviceName = StringUtils.isEmpty(accountBindBean.getThirdId()) ? "" : ThirdAccountPresenter.getInstance().splitAccount(accountBindBean.getThirdId());
            unBindName = getString(R.string.app_apple);
        }
        String accountName = "";
        if (!TextUtils.isEmpty(deviceName)) {
            accountName = deviceName;
        }
        binding.tvName.setText(accountName);
        binding.layoutTopbar.tvTopbarTitle.setText(unBindName);
    }

    private void listener() {
        binding.btnUnbind.setOnClickListener(v -> {
            if (accountBindBean != null) {
                // The dialog stays up until the callback dismisses it, on success or on failure.
                showWaitingFDialog(false);
                viewModel.unBindThirdAccount(accountBindBean.getId(), unBindThirdAccountCallback);
            }
        });
    }

    /**
     * One callback serves every unbind request; success closes the page, while failure keeps it
     * open so the button can be pressed again.
     */
    private final ProductPicHelper.HttpCallback<Boolean> unBindThirdAccountCallback = new ProductPicHelper.HttpCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
            dismissWaitingFDialog();
            requireActivity().finish();
        }

        @Override
        public void onFailed(int code, String message) {
            dismissWaitingFDialog();
            // An empty message falls back to the generic failed string; otherwise code and message
            // are joined, for example code 1001 with message "x" shows "1001, x".
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showShort(getString(R.string.failed));
            } else {
                ToastUtils.showShort(code + ", " + message);
            }
        }
    };
}
