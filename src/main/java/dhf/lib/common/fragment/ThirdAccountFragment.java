/*
 * Offers three exits: back to the app's login activity, binding an existing account by password,
 * or registering a new account. Each choice starts the next screen and then finishes the host
 * activity, so pressing back from the next screen does not return here.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentThirdAccountBinding;
import dhf.lib.common.viewModule.LoginViewModel;

/**
 * 第三方登录界面
 */
public class ThirdAccountFragment extends MyBaseFragment<FragmentThirdAccountBinding, LoginViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_third_account;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());

        binding.layoutTopbar.tvTopbarTitle.setText(R.string.third_party_account);

        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> {
            startActivity(DhfApp.loginActivity);
            requireActivity().finish();
        });

        //已有账号
        binding.llExistingAccount.setOnClickListener(view -> {
            startContainerActivity(
                    BindingByPasswordFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        //创建账号
        binding.llCreateAccount.setOnClickListener(view -> {
            startContainerActivity(
                    BindingByRegisterFragment.class.getCanonicalName());
            requireActivity().finish();
        });
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
