/*
 * Drives the password reset screen: the user enters a phone number, an SMS code and a new password
 * twice, then confirms to call the view model's forgetPassword. Listeners on the inputs show
 * inline errors as the user types or leaves a field, and leaving the phone field sends the number
 * for account validation, whose result comes back through validateAccountMLD. Two flags decide
 * whether each password field is masked and are applied by the matching update method. The
 * observed forgetOpStateLiveData opens and closes a waiting dialog and, on success, shows a toast
 * and finishes the activity.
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
import android.widget.TextView;

import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentForgetPasswordBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.LoginViewModel;

public class ForgetPasswordFragment extends SmsCodeFragment<FragmentForgetPasswordBinding, LoginViewModel> {

    /**
     * Created on the first state 0 and reused for every later request, so repeated submits never
     * stack dialogs.
     */
    private WaitingDialog waitingDialog;
    /**
     * True means the new-password field is masked; it starts true, so the field is hidden until
     * its toggle is clicked.
     */
    private boolean isHidPassword = true;
    /**
     * Same as isHidPassword, but for the confirmation field.
     */
    private boolean isVerifyHidPassword = true;

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), binding.topView);
        StatusBarUtil.darkMode(requireActivity());
        // Both password fields share one text watcher and one focus listener; each handler checks
        // which field is focused or was passed in to pick where the error goes.
        binding.etForgetPassword.addTextChangedListener(mPasswordTextWatcher);
        binding.etForgetPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.ivForgetHidePassword.setOnClickListener(mOnClickListener);
        binding.ivVerifyHidePassword.setOnClickListener(mOnClickListener);
        binding.btnConfirm.setOnClickListener(mOnClickListener);
        binding.layoutSmsCode.etPhoneNumber.addTextChangedListener(buttonStateListener);
        binding.layoutSmsCode.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.layoutSmsCode.etVerificationCode.addTextChangedListener(buttonStateListener);
        binding.etVerifyPassword.addTextChangedListener(mPasswordTextWatcher);
        binding.etVerifyPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        // Set after super.initData() and before the first state refresh.
        viewModel.codeType = "FORGOT";
        // Applies the initial flag values, so both password fields open masked with the show
        // label.
        updateEditPwdState();
        updateVerifyEditPwdState();
        updateState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.forgetOpStateLiveData.observe(getViewLifecycleOwner(), state -> {
            // 0 opens the waiting dialog, 1 means success and 2 means failure or done; any other
            // value is ignored.
            switch (state) {
                case 0:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), waitingDialog.getClass().getCanonicalName());
                    break;
                // No break here: after the toast and finish() control falls into case 2, so the
                // waiting dialog is also dismissed on success.
                case 1:
                    ToastUtils.showShort(getString(R.string.reset_password_success));
                    requireActivity().finish();
                case 2:
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }
        });
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), isValidity -> {
            // A null value is skipped, so only explicit true or false results are handled.
            if (isValidity != null) {
                if (!isValidity) {
                    // A rejected number is removed from the cache that the phone focus listener
                    // filled.
                    CacheUtil.setCacheMobile("");
                    this.showEditError(binding.layoutSmsCode.etPhoneNumber,
                            getString(R.string.error_code_201017));
                }
                updateState();
            }
        });
    }

    /**
     * Acts only when the phone field loses focus: an empty number shows an inline error; otherwise
     * the trimmed number is cached and sent for validation, and the answer arrives in
     * validateAccountMLD.
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, isFocus) -> {
        if (view.getId() == binding.layoutSmsCode.etPhoneNumber.getId() && !isFocus) {
            if (TextUtils.isEmpty(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim())) {
                showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.phone_tips_empty));
            } else {
                String phone = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
                CacheUtil.setCacheMobile(phone);
                viewModel.validateAccount(phone);
            }
        }
    };

    private final TextWatcher buttonStateListener = new CustomTextWatcher() {
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Edits made while the phone field has focus mark the account as not validated;
            // validation is asked for again when the field loses focus.
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()){
                viewModel.setAccountValidity(false);
            }
            updateState();
        }
    };

    private void updateState() {
    }

    private final TextWatcher mPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Checks run in order and the first match wins. Over 12 characters shows the format
            // error. A failing checkPassword with a length of 7 to 11 shows the password hint. A
            // confirmation at least as long as the password but different, typed while focused,
            // shows the mismatch error. Anything else clears the error. Example: "abcdefghijklm"
            // (13 characters) gets the format error before checkPassword is consulted.
            if (s == null) return;
            String password = s.toString();
            boolean check = FormatUtil.checkPassword(password);
            if (password.length() > 12) {
                // The error goes to the new-password field if it has focus, otherwise to the
                // confirmation field.
                showEditError(binding.etForgetPassword.isFocused() ? binding.etForgetPassword : binding.etVerifyPassword,
                        getString(R.string.password_tips_format_err));
            } else if (!check && password.length() > 6 && password.length() < 12) {
                showEditError(binding.etForgetPassword.isFocused() ? binding.etForgetPassword : binding.etVerifyPassword,
                        getString(R.string.input_password_tips));
            } else if (verifyPassword() && !passwordConsistency() && binding.etVerifyPassword.isFocused()) {
                showEditError(binding.etVerifyPassword, getString(R.string.verify_password_fail));
            } else {
                showEditError(binding.etForgetPassword.isFocused() ? binding.etForgetPassword : binding.etVerifyPassword,
                        null);
            }
            updateState();
        }
    };

    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean isFocus) {
            // Only focus loss is checked, so a field is judged when the user leaves it, not while
            // they are in it.
            if (isFocus){
                return;
            }
            if (view == binding.etForgetPassword){
                String pwd = binding.etForgetPassword.getText().toString().trim();
                if (!FormatUtil.checkPassword(pwd)){
                    // A failing password outside 6 to 12 characters gets the format error; one
                    // inside that range gets the general password hint.
                    if (!(pwd.length() >= 6 && pwd.length() <= 12)){
                        showEditError(binding.etForgetPassword,getString(R.string.password_tips_format_err));
                    } else {
                        showEditError(binding.etForgetPassword,getString(R.string.input_password_tips));
                    }
                }
            }else if (view == binding.etVerifyPassword){
                if (!passwordConsistency()) {
                    showEditError(binding.etVerifyPassword, getString(R.string.verify_password_fail));
                }
            }
        }
    };

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This if is not joined to the next by else, so a click on the first toggle also runs
            // the checks below, which do not match that view.
            if (view == binding.ivForgetHidePassword) {
                isHidPassword = !isHidPassword;
                updateEditPwdState();
            }
            if (view == binding.ivVerifyHidePassword) {
                isVerifyHidPassword = !isVerifyHidPassword;
                updateVerifyEditPwdState();
            } else if (view == binding.btnConfirm) {
                // Confirm checks run in order (phone, code, password, match, agreement checkbox),
                // and the first failure shows a toast and returns without sending anything.
                if (TextUtils.equals(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim(), "")) {
                    ToastUtils.showShort(viewModel.getAccountHintStringResId());
                    return;
                }
                if (TextUtils.equals(binding.layoutSmsCode.etVerificationCode.getText().toString().trim(), "")) {
                    ToastUtils.showShort(getString(R.string.input_verification_code));
                    return;
                }
                if (TextUtils.equals(binding.etForgetPassword.getText().toString().trim(), "")) {
                    ToastUtils.showShort(getString(R.string.input_password_tips));
                    return;
                }
                // Compares trimmed text, so the passwords "abc123 " and "abc123" count as equal.
                if (!TextUtils.equals(binding.etForgetPassword.getText().toString().trim(),
                        binding.etVerifyPassword.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.verify_same));
                    return;
                }
                if (!binding.userAgreementView.isChecked()){
                    ToastUtils.showShort(getString(R.string.check_user_privacy));
                    return;
                }

                String phone = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
                String pwd = binding.etForgetPassword.getText().toString().trim();
                String verificationCode = binding.layoutSmsCode.etVerificationCode.getText().toString().trim();
                // Sends the trimmed values; progress and result come back through
                // forgetOpStateLiveData.
                viewModel.forgetPassword(phone, pwd, verificationCode);
            }
        }
    };

    /**
     * Applies isHidPassword to the new-password field: icon, masking method and the label text,
     * which reads show while masked and hide while visible.
     */
    private void updateEditPwdState() {
        if (isHidPassword) {
            binding.ivForgetHidePassword.setImageResource(R.drawable.log_on_icon_password_default);// 设置图片
            binding.etForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 显示的是密文
        } else {
            binding.ivForgetHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示的是密码
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_forget_hide_password)).setText(isHidPassword ? R.string.show : R.string.hide);

        // Puts the cursor at the end of the text after the masking method is changed.
        Editable etable = binding.etForgetPassword.getText();
        if (etable != null) {
            Selection.setSelection((Spannable) etable, etable.length());
        }
    }

    /**
     * Same as updateEditPwdState, but driven by isVerifyHidPassword for the confirmation field and
     * its own icon and label.
     */
    private void updateVerifyEditPwdState() {
        if (isVerifyHidPassword) {
            binding.ivVerifyHidePassword.setImageResource(R.drawable.log_on_icon_password_default);// 设置图片
            binding.etVerifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 显示的是密文
        } else {
            binding.ivVerifyHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etVerifyPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示的是密码
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_verify_hide_password)).setText(isVerifyHidPassword ? R.string.show : R.string.hide);

        Editable etable = binding.etVerifyPassword.getText();
        if (etable != null) {
            Selection.setSelection((Spannable) etable, etable.length());
        }
    }

    /**
     * Compares the two fields after trimming; two empty fields count as consistent.
     */
    private boolean passwordConsistency() {
        return binding.etVerifyPassword.getText().toString().trim().equals(
                binding.etForgetPassword.getText().toString().trim());
    }

    /**
     * True once the confirmation has at least as many trimmed characters as the new password; used
     * to hold back the mismatch error until then.
     */
    private boolean verifyPassword() {
        return binding.etVerifyPassword.getText().toString().trim().length() >=
                binding.etForgetPassword.getText().toString().trim().length();
    }
}
