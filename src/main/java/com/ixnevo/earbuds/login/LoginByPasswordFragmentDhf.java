/*
 * Password login screen: it reads a phone number and password, checks them as the user types or
 * leaves the phone field, and sends valid input to LoginViewModel.loginByAccount. Results return
 * through three LiveData fields, observed with the view lifecycle owner: login progress drives a
 * reused waiting dialog and navigation home, a visibility flag masks or shows the password, and
 * the account-check result marks the phone field. The entered mobile is shared through CacheUtil:
 * it is written when the phone field loses focus, and cleared by the clear icon or a failed
 * account check. The agreement checkbox state is pushed to the hosting LoginActivityDhf, and the
 * tourist button hands login to that activity.
 */
package com.ixnevo.earbuds.login;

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

import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentLoginByPasswordDhfBinding;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.fragment.ForgetPasswordFragment;
import dhf.lib.common.fragment.LoginByCodeFragment;
import dhf.lib.common.fragment.RegisterFragment;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public class LoginByPasswordFragmentDhf extends MyBaseFragment<FragmentLoginByPasswordDhfBinding, LoginViewModel> {

    /**
     * Created on the first loading state (1) and reused for later attempts; states 0, 2 and 3 only
     * dismiss it if it exists.
     */
    private WaitingDialog waitingDialog;

    /**
     * 输入框监听
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        // Only the phone field is handled, and only when it loses focus: an empty trimmed value
        // shows the empty-phone error, otherwise the trimmed number is cached and sent for
        // checking, with the answer arriving through validateAccountMLD.
        if (view.getId() == binding.etPhoneNumber.getId()) {
            if (!hasFocus) {
                if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
                    showEditError(binding.etPhoneNumber, getString(R.string.phone_tips_empty));
                } else {
                    String mobile = binding.etPhoneNumber.getText().toString().trim();
                    CacheUtil.setCacheMobile(mobile);
                    viewModel.validateAccount(mobile);
                }
            }
        }
    };

    /**
     * 手机号文本输入框监听
     */
    private final TextWatcher usernameTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The null check comes before length() to avoid a crash; with a cached input of
            // "12345", typing "1234" resets account validity, while text equal to "12345" leaves
            // it unchanged.
            if (null == s || s.length() <= 0 || !viewModel.getCacheInputNumber().equals(s.toString())) {
                viewModel.setAccountValidity(false);
                updateLoginState();
            }
        }
    };

    /**
     * 密码输入框监听
     */
    private final TextWatcher passwordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Null text returns without touching the current error or the login state.
            if (s == null) return;
            String inputStr = s.toString();
            // The text is not trimmed here, so spaces count toward the 6 to 12 limit; an empty
            // field gets the empty message, and any other bad length, such as 5 or 13 characters,
            // gets the format message.
            if (checkPassword(inputStr)) {
                showEditError(binding.etPassword, null);
            } else {
                if (inputStr.length() == 0) {
                    showEditError(binding.etPassword, getString(R.string.password_tips_empty));
                } else {
                    showEditError(binding.etPassword, getString(R.string.password_tips_format_err));
                }
            }
            updateLoginState();
        }
    };

    /**
     * 初始化内容视图
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 布局id
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_by_password_dhf;
    }

    /**
     * 初始化变量
     *
     * @return 变量id
     */
    @Override
    public int initVariableId() {
        return 42;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setAccountHint(binding.etPhoneNumber);
        // Prefills the phone field through data binding with the number the view model has cached.
        binding.setPhoneNumber(viewModel.getCacheInputNumber());
        binding.tvAccountRegister.setOnClickListener(v -> toRegisterFragment());
        binding.tvForgotPassword.setOnClickListener(v -> toResetPassword());
        binding.ivPhoneNumberToggle.setOnClickListener(v -> {
            // Acts only while the icon is visible; clearing the text also fires
            // usernameTextWatcher with empty text, which resets account validity.
            if (v.getVisibility() == View.VISIBLE) {
                CacheUtil.setCacheMobile("");
                binding.etPhoneNumber.setText("");
                updateLoginState();
            }
        });
        // Checks run in order phone, password, agreement, and the first failure shows one toast
        // and stops; both values are trimmed, so a password of only spaces counts as empty, and
        // the 6 to 12 length rule is not enforced here.
        binding.btnLogin.setOnClickListener(v -> {
            final String phone = binding.etPhoneNumber.getText().toString().trim();
            final String password = binding.etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(getString(R.string.phone_tips_empty));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(getString(R.string.password_tips_empty));
                return;
            }
            if (!isUserServiceChecked()) {
                ToastUtils.showShort(getString(R.string.check_user_privacy));
                return;
            }
            viewModel.loginByAccount(phone, password);
        });
        binding.ivPwdToggle.setOnClickListener(v -> {
            // Does nothing until the flag has a value; it flips between 1 and 2, and postValue
            // hands the change to the observer in initViewObservable, which applies the masking.
            if (viewModel.pwdVisibleMLD.getValue() == null) return;
            viewModel.pwdVisibleMLD.postValue(viewModel.pwdVisibleMLD.getValue() == 1 ? 2 : 1);
        });
        binding.etPhoneNumber.addTextChangedListener(usernameTextWatcher);
        binding.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.etPassword.addTextChangedListener(passwordTextWatcher);
        // Keeps the activity's copy of the agreement state in step, while isUserServiceChecked
        // reads the view itself.
        binding.userAgreementView.setListener(new UserAgreementView.UserAgreementViewListenerImpl() {
            @Override
            public void onAgree(boolean isAgree) {
                super.onAgree(isAgree);
                ((LoginActivityDhf)requireActivity()).setUserServiceChecked(isAgree);
            }
        });
        updateLoginState();

        binding.btnTourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivityDhf) requireActivity()).loginByTourist();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginMsgMutableLiveData.observe(getViewLifecycleOwner(), loginMsg -> {
            // State 1 shows the dialog, 2 goes home and then dismisses, 0 and 3 only dismiss; any
            // other value is ignored.
            switch (loginMsg.getState()) {
                case 0:
                case 3:
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
                case 1:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 2:
                    toHomeActivity();
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }
        });
        viewModel.pwdVisibleMLD.observe(getViewLifecycleOwner(), visible -> {
            // Value 1 shows plain text and any other value masks it; the selection is then placed
            // after the last character so the cursor stays at the end.
            if (visible == 1) {
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etPassword.setSelection(binding.etPassword.length());
        });
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), valid -> {
            // A null value is skipped; an invalid account clears the cached mobile so it is not
            // reused, and shows an error on the phone field.
            if (null == valid) return;
            if (!valid) {
                CacheUtil.setCacheMobile("");
                showEditError(binding.etPhoneNumber, getString(R.string.error_code_201017));
            }
            updateLoginState();
        });
    }

    /**
     * Returns a boxed Boolean, which the login click unboxes with the ! operator.
     */
    public Boolean isUserServiceChecked(){
        return binding.userAgreementView.isChecked();
    }
    
    /**
     * 显示输入框错误提示
     *
     * @param editText editText
     * @param tipsText tipsText
     */
    private void showEditError(EditText editText, String tipsText) {
        // A null field is ignored; a null tipsText removes the field's error.
        if (null == editText) return;
        editText.setError(tipsText);
    }

    /**
     * 验证密码
     *
     * @param password 密码
     * @return 是否合法
     */
    private boolean checkPassword(String password) {
        if (password == null) return false;
        // Bounds are inclusive: lengths 6 and 12 pass, 5 and 13 fail.
        return password.length() >= 6 && password.length() <= 12;
    }

    private void toLoginByCode() {
        ((MyBaseActivity) requireActivity()).replaceFragment(R.id.launcher_container, LoginByCodeFragment.class.getCanonicalName());
    }

    private void toResetPassword() {
        // Opens the fragment by class name in a container activity instead of replacing this
        // fragment.
        startContainerActivity(ForgetPasswordFragment.class.getCanonicalName());
    }

    private void toRegisterFragment() {
        startContainerActivity(RegisterFragment.class.getCanonicalName());
    }

    private void toHomeActivity() {
        // Finishing the host after starting home keeps Back from returning to the login screen.
        startActivity(DhfApp.homeActivity);
        getActivity().finish();
    }

    private void updateLoginState() {

    }

}
