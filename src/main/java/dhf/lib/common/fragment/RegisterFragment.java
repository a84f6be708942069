/*
 * Runs the phone-number registration form: phone, SMS code and password fields plus a user
 * agreement checkbox. Text watchers and focus listeners check the password format and send the
 * phone number to the view model for validation as the user types or leaves a field. The submit
 * button checks the fields in a fixed order, then calls viewModel.register. The view model's
 * registerOpStateLiveData then drives a waiting dialog. On success, that state closes this screen
 * and opens the home activity.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dhf.lib.base.DhfApp;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentRegisterBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.LoginViewModel;

public class RegisterFragment extends SmsCodeFragment<FragmentRegisterBinding, LoginViewModel> {

    /**
     * Starts true, so updateEditPwdState masks the password when the form opens.
     */
    private boolean isHidPassword = true;
    private WaitingDialog waitingDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_register;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.etRegisterPassword.addTextChangedListener(mPasswordTextWatcher);
        binding.etRegisterPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        // Toggles the visibility state between 1 (shown) and 2 (masked); a null state ignores the
        // tap. postValue applies the change asynchronously, and the pwdVisibleMLD observer below
        // updates the field.
        binding.ivPwdToggle.setOnClickListener(v -> {
            if (viewModel.pwdVisibleMLD.getValue() == null) {
                return;
            }
            viewModel.pwdVisibleMLD.postValue(viewModel.pwdVisibleMLD.getValue() == 1 ? 2 : 1);
        });

        binding.btnBinding.setOnClickListener(mOnClickListener);
        binding.etRegisterPassword.addTextChangedListener(registerStateListener);
        binding.layoutSmsCode.etPhoneNumber.addTextChangedListener(registerStateListener);
        binding.layoutSmsCode.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.layoutSmsCode.etVerificationCode.addTextChangedListener(registerStateListener);
        viewModel.codeType = "REG"; //注册
        updateEditPwdState();
        viewModel.setAccountHint(binding.layoutSmsCode.etPhoneNumber);
        viewModel.pwdVisibleMLD.observe(getViewLifecycleOwner(), state -> {
            if (state == 1) {
                binding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length());
        });
    }

    /**
     * 手机号文本输入框失去焦点
     */
    private final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        // Acts only when the phone field loses focus. An empty number shows an error. Otherwise
        // the number is cached and sent for validation, whose result comes back through
        // validateAccountMLD.
        if (v.getId() == binding.layoutSmsCode.etPhoneNumber.getId() && !hasFocus) {
            if (TextUtils.isEmpty(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim())) {
                showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.phone_tips_empty));
            } else {
                String mobile = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
                CacheUtil.setCacheMobile(mobile);
                viewModel.validateAccount(mobile);
            }
        }
    };

    /**
     * Attached to the phone, code and password fields, so an edit in any of them runs it.
     */
    private final TextWatcher registerStateListener = new CustomTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Typing in the phone field marks the earlier account check as no longer valid, so the
            // next focus loss validates again.
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()) {
                viewModel.setAccountValidity(false);
            }
            updateState();
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.registerOpStateLiveData.observe(getViewLifecycleOwner(), opState -> {
            switch (opState) {
                // State 0 shows the waiting dialog, creating it on first use and tagging it with
                // its class name.
                case 0:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), waitingDialog.getClass().getCanonicalName());
                    break;
                // State 1 means success: show a toast, close this activity and start the home
                // activity, then fall into case 2 to dismiss the dialog.
                case 1:
                    ToastUtils.showShort(getString(R.string.register_succeed));
                    requireActivity().finish();
                    toHomeActivity();
                    // falls through to dismiss the waiting dialog
                case 2:
                    // Both failure and success dismiss the dialog if it was ever created.
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }
        });
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), valid -> {
            if (valid != null) {
                // A rejected number clears the cached mobile and shows an error on the phone
                // field; a null value is skipped entirely.
                if (!valid) {
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateState();
            }
        });
    }

    private void updateEditPwdState() {
        if (isHidPassword) {
            binding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end after the transformation change; getText can be null, hence
        // the check.
        Spannable spanText = binding.etRegisterPassword.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    private void toHomeActivity() {
        startActivity(DhfApp.homeActivity);
    }

    /**
     * Reports whether the user agreement box is ticked.
     */
    public Boolean isUserServiceChecked() {
        return binding.userAgreementView.isChecked();
    }

    private void updateState() {
    }

    /**
     * Runs on each edit of the untrimmed password, and empty text returns without touching the
     * error. A valid password, or one shorter than 6, clears the error. An invalid one longer than
     * 12 gets the format error, and an invalid one of 6 to 12 characters gets the input tips. E.g.
     * "abc" clears the error, while a 13-character invalid string shows the format error.
     */
    private final TextWatcher mPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.isEmpty(s)) {
                return;
            }
            String pwd = s.toString();
            final boolean isValid = FormatUtil.checkPassword(pwd);
            if (isValid || pwd.length() < 6) {
                showEditError(binding.etRegisterPassword, null);
            } else if (!isValid && pwd.length() > 12) {
                showEditError(binding.etRegisterPassword, getString(R.string.password_tips_format_err));
            } else if (!isValid && pwd.length() >= 6 && pwd.length() <= 12) {
                showEditError(binding.etRegisterPassword, getString(R.string.input_password_tips));
            }
        }
    };

    /**
     * Checks the trimmed password when the field loses focus, leaving empty or valid passwords
     * alone. An invalid password outside 6 to 12 characters gets the format error, and one inside
     * that range gets the input tips. Unlike the text watcher, this flags short passwords too.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                return;
            }
            if (v == binding.etRegisterPassword) {
                String pwd = binding.etRegisterPassword.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) {
                    return;
                }
                boolean isValid = FormatUtil.checkPassword(pwd);
                if (isValid) {
                    return;
                }
                if (pwd.length() < 6 || pwd.length() > 12) {
                    showEditError(binding.etRegisterPassword, getString(R.string.password_tips_format_err));
                } else if (!isValid) {
                    showEditError(binding.etRegisterPassword, getString(R.string.input_password_tips));
                }
            }
        }
    };

    /**
     * Checks the fields in order: phone, code, password, then agreement. The first failure shows a
     * toast and stops. Only when all four pass are the trimmed values sent to register, with the
     * area code fixed to CN.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.equals(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim(), "")) {
                ToastUtils.showShort(getString(R.string.error_code_201017));
            } else if (TextUtils.equals(binding.layoutSmsCode.etVerificationCode.getText().toString().trim(), "")) {
                ToastUtils.showShort(getString(R.string.input_verification_code));
            } else if (TextUtils.equals(binding.etRegisterPassword.getText().toString().trim(), "")) {
                ToastUtils.showShort(getString(R.string.input_password_tips));
            } else if (!binding.userAgreementView.isChecked()) {
                ToastUtils.showShort(getString(R.string.check_user_privacy));
            } else {
                String mobile = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
                String pwd = binding.etRegisterPassword.getText().toString().trim();
                String code = binding.layoutSmsCode.etVerificationCode.getText().toString().trim();
                String areaCode = "CN";
                viewModel.register(mobile, pwd, code, areaCode);
            }
        }
    };

}
