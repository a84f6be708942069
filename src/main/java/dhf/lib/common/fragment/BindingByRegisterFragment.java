/*
 * Registers a new account from a phone number, an SMS code and a password, and binds it to the
 * third-party account held by ThirdAccountPresenter. The phone and code fields sit in the
 * layoutSmsCode section, and initData sets the view model's codeType to "REG". Editing any of the
 * three fields runs updateState. It enables the bind button only when the view model marks the
 * phone valid and FormatUtil accepts both the code and the password. Phone validity is reset while
 * the phone field is edited and is set again by validateAccount when that field loses focus.
 * Pressing the button calls register, and registerOpStateLiveData drives the waiting dialog and
 * finishing.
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

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentBindingByRegisterBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.LoginViewModel;
import dhf.lib.common.weixin.ThirdAccountPresenter;

public class BindingByRegisterFragment extends SmsCodeFragment<FragmentBindingByRegisterBinding, LoginViewModel> {

    /**
     * Starts true, so updateEditPwdState masks the password field when the screen opens.
     */
    private boolean isHidPassword = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        return R.layout.fragment_binding_by_register;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtil.darkMode(requireActivity());

        // The back arrow opens ThirdAccountFragment in a new container and finishes this activity.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            startContainerActivity(ThirdAccountFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.register_account));

        listener();

        viewModel.codeType = "REG";
        // Applies the initial masking once the listeners are attached.
        updateEditPwdState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.registerOpStateLiveData.observe(getViewLifecycleOwner(), opState -> {
            // 1 is a successful registration: it refreshes the third-party info, shows a toast and
            // finishes. 0 shows the waiting dialog; any other
            // value closes it.
            switch (opState) {
                case 1 :
                    ThirdAccountPresenter.getInstance().updateThirdAccountInfo();
                    dismissWaitingFDialog();
                    ToastUtils.showShort(getString(R.string.register_succeed));
                    requireActivity().finish();
                    break;
                case 0 :
                    showWaitingFDialog(false);
                    break;
                default:
                    dismissWaitingFDialog();
                    break;
            }
        });
        viewModel.pwdVisibleMLD.observe(getViewLifecycleOwner(), visible -> {
            // A value of 1 shows plain text and any other value masks it. The cursor is kept at
            // the end after the switch.
            if (visible == 1) {
                binding.etRegisterPassword.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPassword.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            }
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length());
        });
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), state -> {
            // A null value is ignored. A false result clears the cached mobile and shows the error
            // on the phone field. Either result re-evaluates the button.
            if (null != state) {
                if (!state) {
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateState();
            }
        });
    }

    private void listener() {

        // The password field gets two text watchers. mPasswordTextWatcher only sets error text,
        // while registerStateListener refreshes the button.
        binding.etRegisterPassword.addTextChangedListener(mPasswordTextWatcher);
        binding.etRegisterPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.ivPwdToggle.setOnClickListener(v -> {
            // Nothing happens until pwdVisibleMLD holds a value; after that each tap flips 1 and
            // 2, and the observer applies the masking.
            if (viewModel.pwdVisibleMLD.getValue() == null) return;
            viewModel.pwdVisibleMLD.postValue(
                    viewModel.pwdVisibleMLD.getValue() == 1 ? 2 : 1
            );
        });
        binding.btnBinding.setOnClickListener(mOnClickListener);

        /*
         * 监听注册页面的输入框状态，立即更新注册按钮的状态
         **/
        binding.etRegisterPassword.addTextChangedListener(registerStateListener);
        // One watcher instance serves all three fields because updateState reads every field again
        // on each change.
        binding.layoutSmsCode.etPhoneNumber.addTextChangedListener(registerStateListener);
        binding.layoutSmsCode.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.layoutSmsCode.etVerificationCode.addTextChangedListener(registerStateListener);
    }

    private void updateEditPwdState() {
        if (isHidPassword) {
            binding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Moves the cursor to the end of any existing text after the masking changes. A null text
        // skips this step.
        Spannable pwdEditTextSpannable = binding.etRegisterPassword.getText();
        if (pwdEditTextSpannable != null) {
            Selection.setSelection(pwdEditTextSpannable, pwdEditTextSpannable.length());
        }
    }

    private final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        // Acts only when the phone field loses focus. An empty field shows an error and sends no
        // request. Otherwise the number is cached and validated, and the result arrives through
        // validateAccountMLD.
        if (v.getId() == binding.layoutSmsCode.etPhoneNumber.getId() && !hasFocus) {
            if (TextUtils.isEmpty(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim())) {
                showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.phone_tips_empty));
                return;
            }
            String phoneNumber = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            CacheUtil.setCacheMobile(phoneNumber);
            viewModel.validateAccount(phoneNumber);
        }
    };

    private final TextWatcher registerStateListener = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Only edits made while the phone field has focus reset validity. Typing the code or
            // the password therefore keeps a phone number that already passed validation.
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()) {
                viewModel.setAccountValidity(false);
            }
            updateState();
        }
    };

    private final TextWatcher mPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // An empty field leaves any current error unchanged. A password FormatUtil accepts
            // clears the error. One over 12 characters shows the format error, and 6 to 12
            // characters that FormatUtil still rejects show the input hint. Under 6 characters the
            // error is cleared while typing, and the focus listener reports the short length
            // later.
            if (StringUtils.isEmpty(s)) return;
            String password = s.toString();
            boolean pwdValid = FormatUtil.checkPassword(password);
            if (pwdValid) {
                showEditError(binding.etRegisterPassword, null);
            } else if (password.length() >= 6){
                if (!pwdValid && password.length() > 12) {
                    showEditError(binding.etRegisterPassword, getString(R.string.password_tips_format_err));
                } else if (!pwdValid && password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etRegisterPassword, getString(R.string.input_password_tips));
                }
            } else {
                showEditError(binding.etRegisterPassword, null);
            }
        }
    };

    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs only when the password field loses focus and checks the trimmed text. An empty
            // value shows nothing. A rejected value of 6 to 12 characters gets the input hint, and
            // any other length, e.g. 3 or 15, gets the format error.
            if (hasFocus) return;
            if (v == binding.etRegisterPassword) {
                String pwd = binding.etRegisterPassword.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) return;
                if (!FormatUtil.checkPassword(pwd)) {
                    if (pwd.length() >= 6 && pwd.length() <= 12) {
                        showEditError(binding.etRegisterPassword, getString(R.string.input_password_tips));
                    } else {
                        showEditError(binding.etRegisterPassword, getString(R.string.password_tips_format_err));
                    }
                }
            }
        }
    };


    /**
     * 校验账号、验证码及密码，更新绑定按钮状态
     */
    private void updateState() {
        // Phone validity comes from the view model, not from the field text. The code and the
        // password are checked on trimmed text.
        boolean phoneValid = viewModel.isAccountValidity();
        boolean verificationCodeValid = FormatUtil.checkSmsCode(binding.layoutSmsCode.etVerificationCode.getText().toString().trim());
        boolean binding_password = FormatUtil.checkPassword(binding.etRegisterPassword.getText().toString().trim());
        binding.btnBinding.setEnabled(phoneValid && verificationCodeValid && binding_password);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phoneNumber = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            String binding_password = binding.etRegisterPassword.getText().toString().trim();
            String verificationCode = binding.layoutSmsCode.etVerificationCode.getText().toString().trim();
            String thirdUuid = ThirdAccountPresenter.getInstance().getThirdUuid();
            String thirdType = ThirdAccountPresenter.getInstance().getThirdLoginWay();
            // Passes the trimmed inputs, the fixed "CN" argument, and the third-party id and type
            // from the presenter to register. Progress comes back through registerOpStateLiveData.
            viewModel.register(phoneNumber,binding_password,verificationCode,"CN",thirdUuid,thirdType);
        }
    };
}
