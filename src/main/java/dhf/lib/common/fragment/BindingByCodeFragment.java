/*
 * Links a third-party account to a phone number by SMS code. Moving focus away from the phone
 * field caches the number and asks the view model to validate it, and validateAccountMLD then
 * shows an error or updates the bind button. The bind button is enabled only when the view model
 * reports a valid account and the code passes FormatUtil.checkSmsCode, and updateLoginState
 * recomputes this after each edit, clear or validation result. Pressing bind sends the phone
 * number, code, third-party uuid and login way to loginBySmsCode, and loginMsgMutableLiveData
 * drives the waiting dialog and the move to the home screen.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentBindingByCodeBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.LoginViewModel;
import dhf.lib.common.weixin.ThirdAccountPresenter;

public class BindingByCodeFragment extends SmsCodeFragment<FragmentBindingByCodeBinding, LoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_binding_by_code;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        // The cached number is shown here without a check; initUI sets it again and enables
        // sending only when it passes validation.
        binding.layoutSmsCode.setPhoneNumber(viewModel.getCacheInputNumber());
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.login_by_verification_code);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> {
            startContainerActivity(ThirdAccountFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        initUI();
        listener();
        viewModel.codeType = "LOGIN";
        // Sets the initial bind button state from the account validity the view model already
        // holds.
        updateLoginState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginMsgMutableLiveData.observe(getViewLifecycleOwner(), loginMsg -> {
            KLog.d("用户登录", "current loginMsg.getState() " + loginMsg.getState());
            // State 1 shows the waiting dialog; state 2 refreshes third-party account info, goes
            // to the home activity and closes this one.
            switch (loginMsg.getState()) {
                case 1:
                    showWaitingFDialog(false);
                    break;
                case 2: {
                    ThirdAccountPresenter.getInstance().updateThirdAccountInfo();
                    dismissWaitingFDialog();
                    viewModel.toHomeActivity();
                    requireActivity().finish();
                    // 继续执行 default
                }
                // Every other state, and state 2 by falling through, closes the waiting dialog.
                default:
                    dismissWaitingFDialog();
            }
        });


        viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), validAccount -> {
            // A null result is ignored; a false one clears the cached number and marks the phone
            // field with an error, and both non-null cases recompute the bind button.
            if (validAccount != null) {
                if (!validAccount) {
                    //设置下次保存默认的号码为空
                    CacheUtil.setCacheMobile("");
                    showEditError(binding.layoutSmsCode.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateLoginState();
            }
        });

    }

    /**
     * 初始化界面数据
     */
    private void initUI() {
        String phoneNumber = viewModel.getCacheInputNumber();
        // Sending a code is enabled only when a cached number exists and passes
        // validAccountNumber; otherwise it starts disabled.
        if (!TextUtils.isEmpty(phoneNumber) && viewModel.validAccountNumber(phoneNumber)) {
            binding.layoutSmsCode.setPhoneNumber(phoneNumber);
            binding.layoutSmsCode.tvSendSms.setEnabled(true);
        } else {
            binding.layoutSmsCode.tvSendSms.setEnabled(false);
        }
    }

    /**
     * 添加点击监听事件
     */
    private void listener() {
        binding.tvSwitchWay.setOnClickListener(view -> {
            //跳转到密码登陆页面
            startContainerActivity(BindingByPasswordFragment.class.getCanonicalName());
            requireActivity().finish();
        });
        binding.layoutSmsCode.etPhoneNumber.addTextChangedListener(loginBtnStatusListener);
        binding.layoutSmsCode.etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        // Clearing the number resets the cache, the field and the account validity together, so
        // the bind button turns off.
        binding.layoutSmsCode.ivPhoneNumberToggle.setOnClickListener(view -> {
            CacheUtil.setCacheMobile("");
            binding.layoutSmsCode.etPhoneNumber.setText("");
            viewModel.setAccountValidity(false);
            updateLoginState();
        });
        binding.layoutSmsCode.etVerificationCode.addTextChangedListener(loginBtnStatusListener);
        binding.btnBinding.setOnClickListener(view -> {
            // Both inputs are trimmed, so surrounding spaces are not sent to loginBySmsCode.
            String phoneNumber = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            String code = binding.layoutSmsCode.etVerificationCode.getText().toString().trim();
            String thirdUuid = ThirdAccountPresenter.getInstance().getThirdUuid();
            String thirdLoginWay = ThirdAccountPresenter.getInstance().getThirdLoginWay();
            viewModel.loginBySmsCode(phoneNumber, code, thirdUuid, thirdLoginWay);
        });
    }

    /**
     * Only the phone field losing focus counts: the typed number is cached first and then
     * validated, and the result arrives through validateAccountMLD.
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        if (view.getId() == binding.layoutSmsCode.etPhoneNumber.getId() && !hasFocus) {
            String inputNumber = binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            //保存输入的号码
            CacheUtil.setCacheMobile(inputNumber);
            viewModel.validateAccount(inputNumber);
        }
    };
    /**
     * 自定义TextWatch
     */
    private final TextWatcher loginBtnStatusListener = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // While the phone field has focus, any edit that does not equal the cached number
            // marks the account invalid; for example, with "123" cached, typing "1234" disables
            // binding until focus leaves and validation passes, while typing back to "123" returns
            // early and keeps the current state.
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()) {
                if (editable != null && editable.length() > 0 && viewModel.getCacheInputNumber().equals(editable.toString())) {
                    return;
                }
                viewModel.setAccountValidity(false);
            }
            updateLoginState();
        }
    };

    private void updateLoginState() {
        // The account validity comes from the view model, and the code is checked by
        // FormatUtil.checkSmsCode on the trimmed input; both must hold to enable binding.
        boolean isMatch = viewModel.isAccountValidity() && FormatUtil.checkSmsCode(binding.layoutSmsCode.etVerificationCode.getText().toString().trim());
        binding.btnBinding.setEnabled(isMatch);
    }
}
