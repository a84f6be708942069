/*
 * Lets a user change their password by typing the old password, a new one and a confirmation into
 * three masked fields. Per-field text watchers and a shared focus listener set inline errors. They
 * choose the message from the text length (under 6, 6 to 12, over 12) and from
 * FormatUtil.checkPassword. One shared watcher enables the confirm button only when all three pass
 * and the last two match. Confirm repeats those checks with toasts, then hands both passwords to
 * ModifyPwdViewModel.modifyPassword, whose modifyOpStateLiveData drives a waiting dialog and, on
 * success, a toast followed by logout.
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
import android.widget.EditText;
import android.widget.TextView;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentModifyPasswordBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.viewModule.ModifyPwdViewModel;

public class ModifyPasswordFragment extends MyBaseFragment<FragmentModifyPasswordBinding, ModifyPwdViewModel> {
    /**
     * Created lazily on the first state 0 and reused afterwards, so repeated submits show the same
     * dialog instance.
     */
    private WaitingDialog waitingDialog;
    /**
     * True means the old-password field is masked; the three flags all start true, so initData's
     * update calls open every field masked.
     */
    private boolean isOldHidPassword = true;
    private boolean isNewHidPassword = true;
    private boolean isVerifyHidPassword = true;

    /**
     * One instance is attached to all three fields, so an edit in any field re-evaluates the whole
     * form, not just the edited field.
     */
    private final TextWatcher buttonStateListener = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Comparison uses trimmed text, so "abc123 " and "abc123" count as a match here; the
            // button stays disabled on an empty field unless checkPassword accepts an empty
            // string.
            boolean enable = FormatUtil.checkPassword(binding.etOldPassword.getText().toString().trim())
                    && FormatUtil.checkPassword(binding.etNewPassword.getText().toString().trim())
                    && FormatUtil.checkPassword(binding.etVerifyPassword.getText().toString().trim())
                    && binding.etVerifyPassword.getText().toString().trim().equals(
                    binding.etNewPassword.getText().toString().trim()
            );
            binding.btnConfirm.setEnabled(enable);
        }
    };
    /**
     * Reacts to raw, untrimmed text on every keystroke, unlike the focus listener and the submit
     * checks, which trim first.
     */
    private final TextWatcher mOldPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            boolean isValid = FormatUtil.checkPassword(password);
            // Short input under 6 characters is not flagged while typing: for "abc" (length 3,
            // invalid) the error is cleared, leaving the complaint to focus loss or submit.
            if (isValid || password.length() < 6) {
                showEditError(binding.etOldPassword, null);
            } else {
                // An invalid value longer than 12 characters, e.g. 15, gets the format error; an
                // invalid one of 6 to 12, e.g. 8, gets the input tips message instead.
                if (!isValid && password.length() > 12) {
                    showEditError(binding.etOldPassword, getString(R.string.password_tips_format_err));
                } else if (!isValid && password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etOldPassword, getString(R.string.input_password_tips));
                }
            }
        }
    };
    /**
     * Same length rules as the old-password watcher, applied to the new-password field.
     */
    private final TextWatcher mNewPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            boolean isValid = FormatUtil.checkPassword(password);
            if (isValid || password.length() < 6) {
                showEditError(binding.etNewPassword, null);
            } else {
                if (!isValid && password.length() > 12) {
                    showEditError(binding.etNewPassword, getString(R.string.password_tips_format_err));
                } else if (!isValid && password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etNewPassword, getString(R.string.input_password_tips));
                } else if (!binding.etVerifyPassword.getText().toString().trim().equals(
                        binding.etNewPassword.getText().toString().trim())) {
                    showEditError(binding.etNewPassword, getString(R.string.verify_same));
                }
            }
        }
    };
    /**
     * Validates the confirmation field and, once it passes checkPassword, also compares it with
     * the new password.
     */
    private final TextWatcher mVerifyPasswordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            boolean isValid = FormatUtil.checkPassword(password);
            if (isValid || password.length() < 6) {
                // A confirmation that passes checkPassword but differs from the trimmed new
                // password gets the mismatch error; the return skips the line that would clear it.
                if (isValid && !password.trim().equals(binding.etNewPassword.getText().toString().trim())) {
                    showEditError(binding.etVerifyPassword, getString(R.string.verify_same));
                    return;
                }
                showEditError(binding.etVerifyPassword, null);
            } else {
                if (!isValid && password.length() > 12) {
                    showEditError(binding.etVerifyPassword, getString(R.string.password_tips_format_err));
                } else if (!isValid && password.length() >= 6 && password.length() <= 12) {
                    showEditError(binding.etVerifyPassword, getString(R.string.input_password_tips));
                } else if (!binding.etVerifyPassword.getText().toString().trim().equals(
                        binding.etNewPassword.getText().toString().trim())) {
                    showEditError(binding.etVerifyPassword, getString(R.string.verify_same));
                }
            }
        }
    };
    /**
     * Shared by all three fields; identity checks against the bound views pick which field lost
     * focus.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only focus loss is handled. Unlike the text watchers, a too-short value such as
            // "abc" falls into the else branch here and gets the format error, and a valid value
            // leaves any existing error untouched.
            if (!hasFocus) {
                if (v == binding.etOldPassword) {
                    String password = binding.etOldPassword.getText().toString().trim();
                    if (!FormatUtil.checkPassword(password)) {
                        if (password.length() >= 6 && password.length() <= 12) {
                            showEditError(binding.etOldPassword, getString(R.string.input_password_tips));
                        } else {
                            showEditError(binding.etOldPassword, getString(R.string.password_tips_format_err));
                        }
                    }
                } else if (v == binding.etNewPassword) {
                    String password = binding.etNewPassword.getText().toString().trim();
                    if (!FormatUtil.checkPassword(password)) {
                        if (password.length() >= 6 && password.length() <= 12) {
                            showEditError(binding.etNewPassword, getString(R.string.input_password_tips));
                        } else {
                            showEditError(binding.etNewPassword, getString(R.string.password_tips_format_err));
                        }
                    }
                } else if (v == binding.etVerifyPassword) {
                    String password = binding.etVerifyPassword.getText().toString().trim();
                    if (!FormatUtil.checkPassword(password)) {
                        if (password.length() >= 6 && password.length() <= 12) {
                            showEditError(binding.etVerifyPassword, getString(R.string.input_password_tips));
                        } else {
                            showEditError(binding.etVerifyPassword, getString(R.string.password_tips_format_err));
                        }
                    }
                }
            }
        }
    };
    /**
     * Shared by the three eye icons and the confirm button, dispatching on view identity.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.ivOldHidePassword) {
                // Flip first, then apply, so the update method reads the new flag value.
                isOldHidPassword = !isOldHidPassword;
                updateOldEditPwdState();
            } else if (v == binding.ivNewHidePassword) {
                isNewHidPassword = !isNewHidPassword;
                updateNewEditPwdState();
            } else if (v == binding.ivVerifyHidePassword) {
                isVerifyHidPassword = !isVerifyHidPassword;
                updateVerifyEditPwdState();
            } else if (v == binding.btnConfirm) {
                String oldPassword = binding.etOldPassword.getText().toString().trim();
                String newPassword = binding.etNewPassword.getText().toString().trim();
                String verifyPassword = binding.etVerifyPassword.getText().toString().trim();

                // The old password is checked first, then the new one, then the match, with a
                // return after each, so only the first problem is toasted.
                if (!FormatUtil.checkPassword(oldPassword)) {
                    if (oldPassword.length() >= 6 && oldPassword.length() <= 12) {
                        ToastUtils.showShort(getString(R.string.input_password_tips));
                    } else {
                        ToastUtils.showShort(getString(R.string.password_tips_format_err));
                    }
                    return;
                }

                if (!FormatUtil.checkPassword(newPassword)) {
                    if (newPassword.length() >= 6 && newPassword.length() <= 12) {
                        ToastUtils.showShort(getString(R.string.input_password_tips));
                    } else {
                        ToastUtils.showShort(getString(R.string.password_tips_format_err));
                    }
                    return;
                }

                // TextUtils.equals compares the already-trimmed strings, matching the trimmed
                // comparison the button-state watcher uses.
                if (!TextUtils.equals(newPassword, verifyPassword)) {
                    ToastUtils.showShort(getString(R.string.verify_same));
                    return;
                }

                // Only the view model is called here; the dialog, success toast and logout follow
                // from modifyOpStateLiveData in initViewObservable.
                viewModel.modifyPassword(oldPassword,newPassword);
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_modify_password;
    }

    @Override
    public int initVariableId() {
        return BR.modifyPwdViewModel;
    }


    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.modify_pwd));
        // Delegates to the activity's back handling rather than finishing it, unlike
        // MyFeedbackFragment's top bar.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());

        // Applies the initial all-masked state to icons, labels and transformation methods before
        // any listener is attached.
        updateOldEditPwdState();
        updateNewEditPwdState();
        updateVerifyEditPwdState();

        binding.ivOldHidePassword.setOnClickListener(mOnClickListener);
        binding.ivNewHidePassword.setOnClickListener(mOnClickListener);
        binding.ivVerifyHidePassword.setOnClickListener(mOnClickListener);

        binding.etOldPassword.addTextChangedListener(mOldPasswordTextWatcher);
        binding.etNewPassword.addTextChangedListener(mNewPasswordTextWatcher);
        binding.etVerifyPassword.addTextChangedListener(mVerifyPasswordTextWatcher);
        // Added after the per-field watchers, so for each edit the inline error is set before the
        // button state is recomputed.
        binding.etOldPassword.addTextChangedListener(buttonStateListener);
        binding.etNewPassword.addTextChangedListener(buttonStateListener);
        binding.etVerifyPassword.addTextChangedListener(buttonStateListener);
        binding.etOldPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etNewPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etVerifyPassword.setOnFocusChangeListener(mOnFocusChangeListener);

        binding.btnConfirm.setOnClickListener(mOnClickListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed; values other than 0, 1 and 2 are ignored.
        viewModel.modifyOpStateLiveData.observe(getViewLifecycleOwner(),opState ->{
            switch (opState){
                case 0:
                    if( waitingDialog == null ){
                        waitingDialog = new WaitingDialog();
                    }
                    // The dialog's canonical class name serves as its fragment tag in the child
                    // fragment manager.
                    waitingDialog.show(getChildFragmentManager(),waitingDialog.getClass().getCanonicalName());
                    break;
                case 1:
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    // Success dismisses the dialog, toasts, then calls viewModel.logout(), so the
                    // user leaves this screen through the view model rather than through
                    // navigation here.
                    ToastUtils.showShort(R.string.modify_success);
                    viewModel.logout();
                    break;
                case 2:
                    // State 2 only dismisses the dialog; no message is shown from this fragment.
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }
        });

    }


    /**
     * Passing null clears the field's error indicator; a null field is ignored.
     */
    private void showEditError(EditText editText, String error) {
        if (editText == null) {
            return;
        }
        editText.setError(error);
    }

    /**
     * Applies isOldHidPassword to the icon, the label and the transformation method of the
     * old-password field.
     */
    private void updateOldEditPwdState() {
        if (isOldHidPassword) {
            binding.ivOldHidePassword.setImageResource(R.drawable.log_on_icon_password_default);
            binding.etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.ivOldHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_old_hide_password)).setText(isOldHidPassword ? R.string.show : R.string.hide);
        // Changing the transformation method can move the cursor, so the selection is reset to the
        // end of the text.
        Spannable spanText = binding.etOldPassword.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * Same steps as updateOldEditPwdState, driven by isNewHidPassword for the new-password field.
     */
    private void updateNewEditPwdState() {
        if (isNewHidPassword) {
            binding.ivNewHidePassword.setImageResource(R.drawable.log_on_icon_password_default);
            binding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.ivNewHidePassword.setImageResource(R.drawable.log_on_icon_password_selected);
            binding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        ((TextView) binding.getRoot().findViewById(R.id.tv_new_hide_password)).setText(isNewHidPassword ? R.string.show : R.string.hide);
        Spannable spanText = binding.etNewPassword.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }


    /**
     * Same steps as updateOldEditPwdState, driven by isVerifyHidPassword for the confirmation
     * field.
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
        Spannable spanText = binding.etVerifyPassword.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }
}
