/*
 * Lets a user link the third-party account held by ThirdAccountPresenter to an existing account by
 * entering a phone number or email and a password. Text watchers and a focus listener feed
 * LoginViewModel. Leaving the account field sends the number for remote validation. The reply in
 * validateAccountMLD, together with a local 6 to 12 character password check, decides through
 * updateLoginState whether the bind button is enabled. Pressing the button calls loginByAccount,
 * whose progress arrives in loginMsgMutableLiveData to show or dismiss the waiting dialog and, on
 * success, open the home activity and finish.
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

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentBindingByPasswordBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.viewModule.LoginViewModel;
import dhf.lib.common.weixin.ThirdAccountPresenter;

public class BindingByPasswordFragment extends MyBaseFragment<FragmentBindingByPasswordBinding, LoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        return R.layout.fragment_binding_by_password;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        viewModel.setAccountHint(binding.etPhoneNumber);
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.login_by_account);
        // The back arrow opens ThirdAccountFragment in a new container and finishes this activity,
        // so pressing back there does not return here.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            startContainerActivity(ThirdAccountFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        initUI();
        listener();
        // Runs after the listeners are attached, so the button starts enabled only if the view
        // model already marks the account valid and the password field holds 6 to 12 trimmed
        // characters.
        updateLoginState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginMsgMutableLiveData.observe(getViewLifecycleOwner(), loginMsg -> {
            KLog.d("用户登录", "current loginMsg.getState() " + loginMsg.getState());
            // State 1 means a request is in progress. State 2 is success, which refreshes the
            // third-party account info, opens the home activity and finishes this one. Every other
            // state only closes the waiting dialog.
            switch (loginMsg.getState()) {
                case 1:
                    showWaitingFDialog(false);
                    break;
                case 2:
                    ThirdAccountPresenter.getInstance().updateThirdAccountInfo();
                    dismissWaitingFDialog();
                    viewModel.toHomeActivity();
                    requireActivity().finish();
                    // falls through
                default:
                    dismissWaitingFDialog();
                    break;
            }
        });
        viewModel.pwdVisibleMLD.observe(getViewLifecycleOwner(), visible -> {
            // A value of 1 shows the password as plain text and any other value masks it. The
            // cursor is then moved to the end so typing continues after the existing characters.
            if (visible == 1) {
                binding.etPassword.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPassword.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            }
            binding.etPassword.setSelection(binding.etPassword.length());
        });
        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), state -> {
            // A null value is ignored. A false result clears the cached mobile and shows the error
            // on the field. Either result re-evaluates the button.
            if (null != state) {
                if (!state) {
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateLoginState();
            }
        });
    }

    private void initUI() {
        // Prefills the field from the cached input number, the same value usernameTextWatcher
        // compares against to keep an earlier validation.
        binding.setPhoneNumber(viewModel.getCacheInputNumber());
    }

    private void listener() {
        binding.tvSwitchWay.setOnClickListener(v -> {
            startContainerActivity(BindingByCodeFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        binding.ivPwdToggle.setOnClickListener(v -> {
            // Nothing happens until pwdVisibleMLD holds a value; after that each tap flips 1 and
            // 2, e.g. 1 becomes 2 and the observer masks the field. postValue hands the change to
            // the observer on the main thread.
            if (viewModel.pwdVisibleMLD.getValue() == null) return;
            viewModel.pwdVisibleMLD.postValue(
                    viewModel.pwdVisibleMLD.getValue() == 1 ? 2 : 1);
        });
        binding.ivPhoneNumberToggle.setOnClickListener(v -> {
            // Clears the field only while the clear icon is visible. Emptying the text also fires
            // usernameTextWatcher, which marks the account invalid.
            if (v.getVisibility() == View.VISIBLE) {
                CacheUtil.setCacheMobile("");
                binding.etPhoneNumber.setText("");
                updateLoginState();
            }
        });
        binding.etPhoneNumber.addTextChangedListener(usernameTextWatcher);
        binding.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        binding.etPassword.addTextChangedListener(passwordTextWatcher);
        binding.btnBinding.setOnClickListener(v -> {
            // Both inputs are trimmed, matching the trimmed password that updateLoginState checks.
            // The third-party id and type come from the presenter singleton, so the login links
            // that account.
            String phoneOrEmail = binding.etPhoneNumber.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();
            String thirdUuid = ThirdAccountPresenter.getInstance().getThirdUuid();
            String thirdType = ThirdAccountPresenter.getInstance().getThirdLoginWay();
            viewModel.loginByAccount(phoneOrEmail, password, thirdUuid, thirdType);
        });
    }

    /**
     * 校验账号及密码，判断是否可以登录，更新登录按钮状态
     */
    private void updateLoginState() {
        // Account validity is not recomputed here. It is whatever the view model last stored:
        // edits set it false, and validateAccount updates it.
        boolean usernameValid = viewModel.isAccountValidity();
        boolean passwordValid = checkPassword(binding.etPassword.getText().toString().trim());

        binding.btnBinding.setEnabled(usernameValid && passwordValid);
    }

    /**
     * EditText输入文字监听器，判断账号是否合法
     */
    private final TextWatcher usernameTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the current validity when the field still holds the cached number, e.g. right
            // after prefilling. Any other text, including an empty field, marks the account
            // invalid until the field loses focus and is validated again.
            if (null != s && s.length() > 0 && viewModel.getCacheInputNumber().equals(s.toString())) {
                return;
            }
            viewModel.setAccountValidity(false);
            updateLoginState();
        }
    };

    private final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        // Acts only when the account field loses focus. An empty field shows an error and sends no
        // request. Otherwise the number is cached and sent for validation, and the answer arrives
        // through validateAccountMLD.
        if (v.getId() == binding.etPhoneNumber.getId() && !hasFocus) {
            // 此时处于焦点丢失的状态
            if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
                showEditError(binding.etPhoneNumber, getString(R.string.phone_tips_empty));
            } else {
                String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
                CacheUtil.setCacheMobile(phoneNumber);
                viewModel.validateAccount(phoneNumber);
            }
        }
    };

    /**
     * EditText输入文字监听器，判断密码是否合法
     */
    private final TextWatcher passwordTextWatcher = new CustomTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) return;
            String password = s.toString();
            // Checks the untrimmed text. A valid length clears the error, an empty field asks for
            // a password, and any other length, e.g. 5 or 13 characters, shows the format error.
            boolean pwdValid = checkPassword(password);
            if (pwdValid) {
                showEditError(binding.etPassword, null);
            } else if (password.length() == 0){
                showEditError(binding.etPassword, getString(R.string.password_tips_empty));
            } else {
                showEditError(binding.etPassword, getString(R.string.password_tips_format_err));
            }
            updateLoginState();
        }
    };

    /**
     * 显示错误信息
     */
    private void showEditError(EditText editText, String errContent) {
        // A null message clears any error shown on the field.
        if (editText == null) return;
        editText.setError(errContent);
    }

    /**
     * 校验密码
     * @return true：密码符合条件|false：密码不符合条件
     */
    private boolean checkPassword(String password) {
        if (password == null) return false;
        // Accepts 6 to 12 characters inclusive: 6 and 12 pass, 5 and 13 fail, and null fails.
        return password.length() >= 6 && password.length() <= 12;
    }
}
