/*
 * Runs a screen where the user enters a password twice, validates both fields as they are typed
 * and when they lose focus, and then calls `viewModel.registerOneClock` with the cached mobile
 * number. Two text watchers and a focus listener set or clear inline errors, one per field. A
 * third watcher on both fields enables the confirm button only when both entries pass
 * `FormatUtil.checkPassword` and match after trimming. One click listener handles both visibility
 * toggles and the confirm button. An observer of `registerOpStateLiveData` shows or hides a
 * waiting dialog and leaves the screen when the state is 1.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentSetPasswordBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.LoginViewModel;

public class SetPasswordFragment extends MyBaseFragment<FragmentSetPasswordBinding, LoginViewModel> {

    /**
     * Each field has its own visibility flag, so the two fields are toggled independently; both
     * start masked.
     */
    private boolean isHidPassword = true; //是否隐藏密码 初始值为隐藏状态
    private boolean isVerifyHidPassword = true;
    /**
     * Created on the first state-0 event and reused afterwards, so repeated requests do not stack
     * new dialog instances.
     */
    private WaitingDialog waitingDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_set_password;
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

        binding.etForgetPassword.addTextChangedListener(mPasswordTextWatcher);
        binding.etForgetPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etForgetPassword.addTextChangedListener(buttonStateListener);
        binding.ivForgetHidePassword.setOnClickListener(mOnClickListener);

        binding.ivVerifyHidePassword.setOnClickListener(mOnClickListener);
        binding.btnConfirm.setOnClickListener(mOnClickListener);
        binding.etVerifyPassword.addTextChangedListener(mVerifyPasswordTextWatcher);
        binding.etVerifyPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etVerifyPassword.addTextChangedListener(buttonStateListener);

        viewModel.codeType = "LOGIN";

        // Applies the initial masked state, so the icons, labels and transformation match the
        // flags before any click.
        updateEditPwdState();
        updateVerifyEditPwdState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 注册一键账号操作状态监听
        viewModel.registerOpStateLiveData.observe(getViewLifecycleOwner(), opState -> {
            // State 0 opens the waiting dialog. States 1 and 2 both close it. Only state 1 also
            // shows the success toast, finishes the host activity and moves to the home activity;
            // other values are ignored.
            switch (opState) {
                case 2:
                case 1:
                    if (opState == 1) {
                        ToastUtils.showShort(getString(R.string.register_succeed));
                        requireActivity().finish();
                        viewModel.toHomeActivity();
                    }
                    // 关闭对话框
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
                case 0:
                    // 打开对话框
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), waitingDialog.getClass().getCanonicalName());
                    break;
            }
        });
    }

    /**
     * Syncs the first field's icon, show/hide label and transformation with `isHidPassword`. The
     * label reads "show" while the text is masked.
     */
    private void updateEditPwdState() {
        if (isHidPassword) {
            binding.ivForgetHidePassword.setImageResource(R.drawable.log_on_icon_password_default);
            binding.etForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.ivForgetHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_forget_hide_password)).setText(isHidPassword ? R.string.show : R.string.hide);
        // Moves the cursor to the end of the text, so it stays after the last character when the
        // transformation changes.
        Spannable text = binding.etForgetPassword.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Mirrors `updateEditPwdState` for the confirmation field, driven by `isVerifyHidPassword`.
     */
    private void updateVerifyEditPwdState() {
        if (isVerifyHidPassword) {
            binding.ivVerifyHidePassword.setImageResource(R.drawable.log_on_icon_password_default);
            binding.etVerifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.ivVerifyHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etVerifyPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_verify_hide_password)).setText(isVerifyHidPassword ? R.string.show : R.string.hide);
        Spannable text = binding.etVerifyPassword.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * A null message clears any error already shown on the field.
     */
    private void showEditError(EditText editText, String errorMsg) {
        if (editText == null) {
            return;
        }
        editText.setError(errorMsg);
    }

    /**
     * Live validation of the first field. It uses the untrimmed text, while the focus and button
     * checks trim first.
     */
    private final TextWatcher mPasswordTextWatcher = new CustomTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            boolean isFormat = FormatUtil.checkPassword(password);
            // Text shorter than 6 characters gets no error while it is being typed. For example,
            // "abc" clears the error, so the user is not warned mid-entry; the blur check reports
            // it instead.
            if (isFormat || password.length() < 6) {
                showEditError(binding.etForgetPassword, null);
                return;
            }
            // Invalid text longer than 12 gets the format error. Invalid text of 6 to 12
            // characters gets the input hint instead.
            if (!isFormat && password.length() > 12) {
                showEditError(binding.etForgetPassword,
                        getString(R.string.password_tips_format_err));
                return;
            } else if (!isFormat && password.length() >= 6 && password.length() <= 12) {
                showEditError(binding.etForgetPassword,
                        getString(R.string.input_password_tips));
                return;
            }
        }
    };

    /**
     * Live validation of the confirmation field. It adds a mismatch check against the first
     * field's trimmed text.
     */
    private final TextWatcher mVerifyPasswordTextWatcher = new CustomTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            boolean isFormat = FormatUtil.checkPassword(password);
            // For a well-formed entry that differs from the first field, the mismatch message
            // wins. For example, a valid first password and a confirmation differing by one
            // character shows `verify_same`. Short or matching input clears the error.
            if (isFormat || password.length() < 6) {
                String firstPassword = binding.etForgetPassword.getText().toString().trim();
                if (isFormat && !firstPassword.equals(password.trim())) {
                    showEditError(binding.etVerifyPassword, getString(R.string.verify_same));
                    return;
                }
                showEditError(binding.etVerifyPassword, null);
                return;
            }

            // Invalid input follows the same length split as the first field: more than 12
            // characters gets the format error, and 6 to 12 characters gets the input hint.
            if (!isFormat && password.length() > 12) {
                showEditError(binding.etVerifyPassword,
                        getString(R.string.password_tips_format_err));
                return;
            } else if (!isFormat && password.length() >= 6 && password.length() <= 12) {
                showEditError(binding.etVerifyPassword, getString(R.string.input_password_tips));
                return;
            } else {
                String firstPassword = binding.etForgetPassword.getText().toString().trim();
                String verifyPassword = binding.etVerifyPassword.getText().toString().trim();
                if (!firstPassword.equals(verifyPassword)) {
                    showEditError(binding.etVerifyPassword, getString(R.string.verify_same));
                    return;
                }
            }
        }
    };

    /**
     * Shared by both fields and acts only when focus leaves. A valid value returns without
     * touching the existing error.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                return;
            }
            // 密码输入框失焦
            if (v == binding.etForgetPassword) {
                String password = binding.etForgetPassword.getText().toString().trim();
                boolean isFormat = FormatUtil.checkPassword(password);
                if (isFormat) {
                    return;
                }
                // Unlike the typing watchers, a blur also flags text shorter than 6. For example,
                // "abc" gets the format error, 6 to 12 invalid characters get the input hint, and
                // more than 12 gets the format error.
                if (password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etForgetPassword, getString(R.string.input_password_tips));
                    return;
                } else {
                    showEditError(binding.etForgetPassword, getString(R.string.password_tips_format_err));
                    return;
                }

            } else if (v == binding.etVerifyPassword) {
                String password = binding.etVerifyPassword.getText().toString().trim();
                boolean isFormat = FormatUtil.checkPassword(password);
                if (isFormat) {
                    return;
                }
                if (password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etVerifyPassword, getString(R.string.input_password_tips));
                    return;
                } else {
                    showEditError(binding.etVerifyPassword, getString(R.string.password_tips_format_err));
                    return;
                }
            }
        }
    };

    /**
     * Attached to both fields, so a change to either one recomputes the button state from both
     * current values.
     */
    private final TextWatcher buttonStateListener = new CustomTextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Both trimmed entries must pass `checkPassword` and be equal. For example, two valid
            // but different passwords leave the button disabled.
            boolean isRegister = FormatUtil.checkPassword(binding.etForgetPassword.getText().toString().trim())
                    && FormatUtil.checkPassword(binding.etVerifyPassword.getText().toString().trim());
            boolean isConsistent = binding.etVerifyPassword.getText().toString().trim().
                    equals(binding.etForgetPassword.getText().toString().trim());
            binding.btnConfirm.setEnabled(isRegister && isConsistent);
        }
    };

    /**
     * One listener for both eye icons and the confirm button, told apart by comparing the clicked
     * view with the binding fields.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.ivForgetHidePassword) {
                isHidPassword = !isHidPassword;
                updateEditPwdState();
            }

            if (v == binding.ivVerifyHidePassword) {
                isVerifyHidPassword = !isVerifyHidPassword;
                updateVerifyEditPwdState();
            } else if (v == binding.btnConfirm) {
                // Only the first field's trimmed text is sent. The confirm button is enabled only
                // when it equals the confirmation field.
                String cacheMobile = CacheUtil.getCacheMobile();
                String password = binding.etForgetPassword.getText().toString().trim();
                viewModel.registerOneClock(cacheMobile, password);
            }
        }
    };

}
