/*
 * Runs the account-cancellation screen: the cached phone number is filled in and locked, the user
 * types the SMS code, and confirming sends number and code to the view model. The view model then
 * reports progress through a state LiveData, and each state shows or dismisses a waiting dialog,
 * with logout on success. Other observers keep a device count, pass the device history list on,
 * and react to the phone-validity result by clearing the cached number and showing an error. The
 * validity check itself starts from a focus listener when the phone field loses focus with text in
 * it.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentDestroyAccountBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.viewModule.LoginViewModel;

public class DestroyAccountFragment extends SmsCodeFragment<FragmentDestroyAccountBinding, LoginViewModel> {
    /**
     * When focus leaves a non-empty phone field, the trimmed number is cached first and then
     * checked by the view model; an empty field only shows an error.
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        if (view.getId() == this.binding.layoutSmsCode.etPhoneNumber.getId() && !hasFocus) {
            if (TextUtils.isEmpty(this.binding.layoutSmsCode.etPhoneNumber.getText().toString().trim())) {
                showEditError(this.binding.layoutSmsCode.etPhoneNumber, getString(R.string.phone_tips_empty));
                return;
            }
            String phone = this.binding.layoutSmsCode.etPhoneNumber.getText().toString().trim();
            CacheUtil.setCacheMobile(phone);
            this.viewModel.validateAccount(phone);
        }
    };
    /**
     * Number of entries in the last device history list received; a null list leaves the old
     * count.
     */
    private int deviceSum;
    private WaitingDialog waitingDialog;
    /**
     * Typing in the focused phone field marks the account as not yet valid, so a changed number
     * must pass validation again.
     */
    private final TextWatcher buttonStateListener = new CustomTextWatcher() {
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (binding.layoutSmsCode.etPhoneNumber.isFocused()) {
                viewModel.setAccountValidity(false);
            }
            updateState();
        }
    };

    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_destroy_account;
    }

    public int initVariableId() {
        return BR.loginViewModel;
    }

    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        this.binding.viewTopbar.tvTopbarTitle.setText(getString(R.string.cancel_account));
        this.binding.viewTopbar.tvTopbarLeft.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                requireActivity().finish();
            }
        });
        this.viewModel.codeType = "DESTORY";
        this.binding.layoutSmsCode.setPhoneNumber(CacheUtil.getCacheMobile());
        // The field cannot take focus, so the number sent on confirm stays the cached one.
        this.binding.layoutSmsCode.etPhoneNumber.setFocusable(false);
        this.binding.btnConfirm.setOnClickListener(view -> {
            // Only checks that a code was typed; whether it is correct is left to the request.
            if (!TextUtils.isEmpty(this.binding.layoutSmsCode.etVerificationCode.getText())) {
                destroyAccount();
                return;
            }
            ToastUtils.showShort(getString(R.string.error_code_200404));
        });
    }

    public void initViewObservable() {
        super.initViewObservable();
        // 0: request started, 1: account destroyed, 2: request failed
        this.viewModel.destroyOpStateLiveData.observe(getViewLifecycleOwner(), state -> {
            int opState = state;
            if (opState == 0) {
                // The dialog is created on first use and reused on later requests.
                if (this.waitingDialog == null) {
                    this.waitingDialog = new WaitingDialog();
                }
                this.waitingDialog.show(getChildFragmentManager(), this.waitingDialog.getClass().getCanonicalName());
            } else if (opState == 1) {
                ToastUtils.showShort(getString(R.string.cancel_account_success));
                // After a successful cancellation the user is logged out and the waiting dialog is
                // closed.
                this.viewModel.logout();
                if (this.waitingDialog != null) {
                    this.waitingDialog.dismiss();
                }
            } else if (opState == 2 && this.waitingDialog != null) {
                this.waitingDialog.dismiss();
            }
        });
        this.viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                this.deviceSum = list.size();
            }
            // The list is handed to the view model even when null; only the count skips nulls.
            this.viewModel.setCommonDevices(list);
        });
        this.viewModel.validateAccountMLD.observe(getViewLifecycleOwner(), valid -> {
            if (valid != null) {
                // An invalid account clears the cached mobile number, so it is not filled in again
                // next time.
                if (!valid.booleanValue()) {
                    CacheUtil.setCacheMobile("");
                    showEditError(this.binding.layoutSmsCode.etPhoneNumber, getString(R.string.error_code_201017));
                }
                updateState();
            }
        });
    }

    /**
     * Does nothing here; the text watcher and the validity observer call it after each change.
     */
    public void updateState() {
    }

    private void destroyAccount() {
        // Both the number and the code are trimmed before the request.
        this.viewModel.destroyAccount(this.binding.layoutSmsCode.etPhoneNumber.getText().toString().trim(), this.binding.layoutSmsCode.etVerificationCode.getText().toString().trim());
    }
}
