/*
 * Password login screen that validates the account and password it reads from data-bound fields,
 * then hands them to the view model's loginByAccount. View model LiveData drive the waiting
 * dialog, navigation to the home activity, password masking and the account validity error. The
 * phone field caches its trimmed text when it loses focus and asks the view model to validate it,
 * and any edit that differs from the cached number marks the account invalid. initData wires the
 * listeners and initViewObservable subscribes the observers; several handlers cast the host to
 * LoginActivity, so any other host throws ClassCastException.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.activity.LoginActivity;
import dhf.lib.common.databinding.FragmentLoginByPasswordBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public class LoginByPasswordFragment extends MyBaseFragment<FragmentLoginByPasswordBinding, LoginViewModel> {

    /**
     * Created lazily on the first loading state and reused for later attempts; success and states
     * 0 and 3 dismiss it, but other states leave it showing.
     */
    private WaitingDialog waitingDialog;

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_login_by_password;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setAccountHint(binding.etPhoneNumber);

        // Prefills the phone field with the cached number, so a returning user finds the last
        // account that passed the focus check.
        binding.setPhoneNumber(viewModel.getCacheInputNumber());

        binding.tvAccountRegister.setOnClickListener(v -> toRegisterFragment());
        binding.tvForgotPassword.setOnClickListener(v -> toResetPassword());
        // Acts only while the clear icon is visible; it also empties the cache, so
        // usernameTextWatcher no longer treats the cleared field as the cached number.
        binding.ivPhoneNumberToggle.setOnClickListener((v) -> {
            if (v.getVisibility() == View.VISIBLE) {
                CacheUtil.setCacheMobile("");
                binding.etPhoneNumber.setText("");
                updateLoginState();
            }
        });

        // Checks run in order (account, password, agreement), and the first failure shows its
        // toast and stops. Both values are trimmed, so an input of only spaces counts as empty.
        binding.btnLogin.setOnClickListener(v -> {
            String account = binding.etPhoneNumber.getText().toString().trim();
            String pwd = binding.etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort(getString(R.string.phone_tips_empty));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort(getString(R.string.password_tips_empty));
                return;
            }
            if (!isUserServiceChecked()) {
                ToastUtils.showShort(getString(R.string.check_user_privacy));
                return;
            }
            viewModel.loginByAccount(account, pwd);
        });

        // pwdVisibleMLD holds 1 for shown and 2 for hidden, and a click flips 1 to 2 or 2 to 1. A
        // null value means no state is set yet, so the click is ignored. postValue defers the
        // change, so the observer applies it later on the main thread.
        binding.ivPwdToggle.setOnClickListener((v) -> {
            if (viewModel.pwdVisibleMLD.getValue() == null)
                return;
            boolean isPwdVisible = viewModel.pwdVisibleMLD.getValue() == 1;
            viewModel.pwdVisibleMLD.postValue(isPwdVisible ? 2 : 1);
        });

        binding.etPhoneNumber.addTextChangedListener(usernameTextWatcher);
        binding.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.etPassword.addTextChangedListener(passwordTextWatcher);

        // Forwards the checkbox state to LoginActivity so the host activity also knows whether the
        // user agreed.
        binding.userAgreementView.setListener(new UserAgreementView.UserAgreementViewListenerImpl() {
            @Override
            public void onAgree(boolean isAgree) {
                super.onAgree(isAgree);
                ((LoginActivity) requireActivity()).setUserServiceChecked(isAgree);
            }
        });

        // 更新登录按钮可用状态
        updateLoginState();

        // Only the button's visibility depends on isGoogle; its click listener is attached in
        // every build.
        if (((LoginActivity) requireActivity()).isGoogle()) {
            // Google版本默认隐藏一键登录按钮
            binding.btnLoginOneKey.setVisibility(View.GONE);
        }
        binding.btnLoginOneKey.setOnClickListener(v -> ((LoginActivity) requireActivity()).requestPermission());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // State 1 shows the dialog and returns before the dismissal below. State 2 opens the home
        // screen and then falls through to dismiss, states 0 and 3 only dismiss, and any other
        // value returns, leaving the dialog as it is.
        viewModel.loginMsgMutableLiveData.observe(getViewLifecycleOwner(), loginMsg -> {
            // state: 1: loading, 2: success
            int state = loginMsg.getState();
            switch (state) {
                case 1 -> {
                    // Loading动画
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    // Tagging the dialog with its class name lets it be found again in the child
                    // fragment manager.
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    return;
                }
                case 2 -> toHomeActivity();
                case 0, 3 -> {
                    // 仅关闭Loading
                }
                default -> {
                    return;
                }
            }
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
        });

        // After the transformation method is swapped, the cursor is put at the end of the text, so
        // a toggle leaves it after the last character.
        viewModel.pwdVisibleMLD.observe(getViewLifecycleOwner(), isPwdVisible -> {
            // 1:show, 2:hide
            if (isPwdVisible == 1) {
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etPassword.setSelection(binding.etPassword.length());
        });

        // A null result is ignored. False clears the cached number, so a rejected account is not
        // prefilled next time, and shows the error on the phone field. True only refreshes the
        // button state.
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), validateResult -> {
            if (validateResult != null) {
                if (!validateResult) {
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.etPhoneNumber, getString(R.string.error_code_201017));
                }
                // 更新登录按钮可用状态
                updateLoginState();
            }
        });
    }

    // 是否已阅读并同意 服务协议和隐私政策
    public Boolean isUserServiceChecked() {
        return binding.userAgreementView.isChecked();
    }

    /**
     * 手机号检验
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, isFocus) -> {
        if (view.getId() == binding.etPhoneNumber.getId()) {
            if (!isFocus) {
                if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
                    showEditError(binding.etPhoneNumber, getString(R.string.phone_tips_empty));
                } else {
                    String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
                    CacheUtil.setCacheMobile(phoneNumber);
                    viewModel.validateAccount(phoneNumber);
                }
            }
        }
    };

    /**
     * 密码编辑框输入后回调
     */
    private final TextWatcher passwordTextWatcher = new CustomTextWatcher() {

        // Unlike the login click, this check does not trim the password. For example, "abc" (3
        // characters) shows the format error, "" shows the empty error, and "abcdef" (6) clears
        // the error.
        @Override
        public void afterTextChanged(Editable editable) {
            // Null text returns without touching the current error or the login state.
            if (editable == null) {
                return;
            }
            String inputPwd = editable.toString();
            if (checkPassword(inputPwd)) {
                showEditError(binding.etPassword, null);
            } else if (inputPwd.length() == 0) {
                showEditError(binding.etPassword, getString(R.string.password_tips_empty));
            } else {
                showEditError(binding.etPassword, getString(R.string.password_tips_format_err));
            }

            // 更新登录按钮可用状态
            updateLoginState();
        }
    };

    /**
     * 手机号编辑框输入后回调
     */
    private final TextWatcher usernameTextWatcher = new CustomTextWatcher() {

        // Non-empty text that equals the cached number returns early and keeps the current
        // validity. Empty text and any other text mark the account invalid. The comparison is not
        // trimmed while the cache holds trimmed text, so "123 " does not match a cached "123".
        @Override
        public void afterTextChanged(Editable editable) {
            // 输入框内容清空不做处理
            if (editable != null && editable.length() > 0) {
                // 和缓存的手机号一样不做处理
                if (viewModel.getCacheInputNumber().equals(editable.toString())) {
                    return;
                }
            }
            // 输入框内容修改手机码状态为不可用
            viewModel.setAccountValidity(false);

            // 更新登录按钮可用状态
            updateLoginState();
        }
    };

    /**
     * 编辑框提示
     */
    private void showEditError(EditText editText, String errTips) {
        // Passing null as errTips removes the error indicator from the field.
        if (editText == null) {
            return;
        }
        editText.setError(errTips);
    }

    // 校验密码
    private boolean checkPassword(String inputPwd) {
        // Both bounds are inclusive, so 12 characters pass and 13 fail; null never passes.
        if (inputPwd == null) {
            return false;
        }
        // 密码6-12个字符
        return inputPwd.length() >= 6 && inputPwd.length() <= 12;
    }

    /**
     * Swaps this fragment out inside launcher_container of the current activity, whereas reset and
     * register open a new container activity.
     */
    private void toLoginByCode() {
        ((MyBaseActivity) requireActivity()).replaceFragment(R.id.launcher_container, LoginByCodeFragment.class.getCanonicalName());
    }

    private void toResetPassword() {
        startContainerActivity(ForgetPasswordFragment.class.getCanonicalName());
    }

    // 注册fragment
    private void toRegisterFragment() {
        startContainerActivity(RegisterFragment.class.getCanonicalName());
    }

    /**
     * Finishing the host removes the login screen, so Back from the home activity does not return
     * to it.
     */
    private void toHomeActivity() {
        startActivity(DhfApp.homeActivity);
        getActivity().finish();
    }

    private void updateLoginState() {
    }
}
