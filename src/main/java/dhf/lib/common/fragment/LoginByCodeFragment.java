/*
 * Logs in with a phone number and SMS code, building on SmsCodeFragment for the code field layout.
 * When the phone field loses focus, the number is cached and the account is validated. An invalid
 * answer on validateAccountMLD clears the cache and marks the field. The login button requires the
 * user agreement, then calls quick registration or SMS login depending on the inherited result
 * field. loginMsgMutableLiveData drives a waiting dialog and the move to the home screen.
 * LoginActivity-specific features act only when that activity is the host.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dhf.lib.base.DhfApp;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.activity.LoginActivity;
import dhf.lib.common.databinding.FragmentLoginByCodeBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public class LoginByCodeFragment extends SmsCodeFragment<FragmentLoginByCodeBinding, LoginViewModel> {

    private WaitingDialog waitingDialog;

    /**
     * Acts only on the phone field losing focus. An empty trimmed value shows an error; anything
     * else is cached and sent for validation.
     */
    private final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        if (v.getId() == binding.layoutSmsCode.etPhoneNumber.getId()) {
            if (!hasFocus) {//失去焦点时回调
                if (TextUtils.isEmpty(binding.layoutSmsCode.etPhoneNumber.getText().toString().trim())) {
                    showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.phone_tips_empty));
                } else {
                    String phoneNum = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
                    CacheUtil.setCacheMobile(phoneNum);
                    viewModel.validateAccount(phoneNum);
                }
            }
        }
    };

    /**
     * Shared by the phone and code fields. While the phone field has focus, any edit marks the
     * account invalid unless the text exactly equals the cached input number, so retyping the same
     * number keeps an earlier validation.
     */
    private TextWatcher loginBtnStatusListener = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()) {
                if (editable != null && editable.length() > 0 && viewModel.getCacheInputNumber().equals(editable.toString())) {
                    return;
                }
                viewModel.setAccountValidity(false);
            }
            updateLoginState();
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_by_code;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Prefills the phone field with the cached number.
        binding.layoutSmsCode.setPhoneNumber(viewModel.getCacheInputNumber());
        // Clears both the cached mobile and the field, and acts only while the toggle is visible.
        binding.layoutSmsCode.ivPhoneNumberToggle.setOnClickListener(v -> {
            if (v.getVisibility() == View.VISIBLE) {
                CacheUtil.setCacheMobile("");
                binding.layoutSmsCode.etPhoneNumber.setText("");
                updateLoginState();
            }
        });
        binding.layoutSmsCode.etPhoneNumber.addTextChangedListener(loginBtnStatusListener);
        binding.layoutSmsCode.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.layoutSmsCode.etVerificationCode.addTextChangedListener(loginBtnStatusListener);
        binding.btnLogin.setOnClickListener(v -> {
            if (!isUserServiceChecked()) {
                ToastUtils.showShort(getString(R.string.check_user_privacy));
                return;
            }
            String phoneNumber = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            String verificationCode = binding.layoutSmsCode.etVerificationCode.getText().toString().trim();

            // result is inherited from SmsCodeFragment. "1" sends a quick registration; null or
            // any other value logs in by SMS code.
            if (null != result && result.equals("1")) {
                viewModel.quickRegistration(phoneNumber, verificationCode);
            } else {
                viewModel.loginBySmsCode(phoneNumber, verificationCode);
            }
        });

        // Observed with the fragment itself as owner. On true it opens SetPasswordFragment and
        // finishes the host activity.
        viewModel.IsQuickRegisterMLD.observe(this, isQuickRegister -> {
            if (isQuickRegister) {
                startContainerActivity(SetPasswordFragment.class.getCanonicalName());
                requireActivity().finish();
            }
        });

        binding.tvAccountRegister.setOnClickListener(v -> toRegisterFragment());
        binding.tvForgotPassword.setOnClickListener(v -> toResetPassword());
        // The LoginActivity calls below are skipped in other hosts, such as the app's own login screen.
        binding.userAgreementView.setListener(new UserAgreementView.UserAgreementViewListenerImpl() {
            @Override
            public void onAgree(boolean isAgreed) {
                super.onAgree(isAgreed);
                if (requireActivity() instanceof LoginActivity)
                    ((LoginActivity) requireActivity()).setUserServiceChecked(isAgreed);
            }
        });
        viewModel.codeType = "LOGIN";
        updateLoginState();

        //显示一键登录m
        if (requireActivity() instanceof LoginActivity && ((LoginActivity) requireActivity()).isGoogle()) {
            binding.btnLoginOneKey.setVisibility(View.GONE);
        }

        binding.btnLoginOneKey.setOnClickListener(v -> {
            // Delegates the permission request to LoginActivity; in any other host the click does
            // nothing.
            if (requireActivity() instanceof LoginActivity) ((LoginActivity) requireActivity()).requestPermission();
        });
        // The one-key button stays visible only when the view model returns a non-empty telephone
        // number for the device.
        boolean hasPhone = !TextUtils.isEmpty(viewModel.getTelephoneNumber(requireActivity()));
        binding.btnLoginOneKey.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginMsgMutableLiveData.observe(getViewLifecycleOwner(), loginMsg -> {
            // state 1 shows the waiting dialog, state 2 opens the home screen; 0, 2 and 3 close the dialog
            switch (loginMsg.getState()) {
                case 1:
                    // The dialog is created once and reused for later state-1 messages.
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                // No break here, so after starting the home screen control falls into the dismiss
                // branch.
                case 2:
                    toHomeActivity();
                case 0:
                case 3:
                    if (waitingDialog != null)
                        waitingDialog.dismiss();
                    break;
            }
        });
        // Null is ignored. False clears the cached mobile and shows the error. Any non-null value
        // refreshes the login state.
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), valid -> {
            if (valid != null) {
                if (!valid) {
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateLoginState();
            }
        });
    }

    private void updateLoginState() {
    }

    public Boolean isUserServiceChecked() {
        return binding.userAgreementView.isChecked();
    }

    /**
     * Finishing the current activity keeps the back button from returning to the login screen.
     */
    private void toHomeActivity() {
        startActivity(DhfApp.homeActivity);
        getActivity().finish();
    }

    /**
     * 跳转到注册fragment
     */
    private void toRegisterFragment() {
        startContainerActivity(RegisterFragment.class.getCanonicalName());
    }

    /**
     * Opens ForgetPasswordFragment in the container activity without finishing this screen.
     */
    private void toResetPassword() {
        startContainerActivity(ForgetPasswordFragment.class.getCanonicalName());
    }

}
