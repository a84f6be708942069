/*
 * Declares the phone and code inputs, the phone toggle image and the send text view of the SMS
 * code layout, together with two bindable variables: a phone number string and an
 * SmsCodeViewModel. Views are fixed by the protected constructor; the variables live in protected
 * fields written by subclass implementations of the abstract setters and read back by the getters,
 * which return null until set. The inflate and bind factories either build the layout or attach to
 * an existing hierarchy, the component-less ones delegating with
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.SmsCodeViewModel;

/**
 * Phone number, code and send button of the SMS-code include. phoneNumber is bound both ways
 * to etPhoneNumber; the clear toggle shows while it is not empty.
 */
public abstract class LayoutGetSmsCodeNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivPhoneNumberToggle;

  @NonNull
  public final TextView tvSendSms;

  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected SmsCodeViewModel mSmsCodeViewModel;

  protected LayoutGetSmsCodeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneNumber,
      EditText etVerificationCode,
      ImageView ivPhoneNumberToggle,
      TextView tvSendSms) {
    // The four views are assigned once here and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivPhoneNumberToggle = ivPhoneNumberToggle;
    this.tvSendSms = tvSendSms;
  }

  /**
   * Accepts any string, including null or empty; no format check happens at this level.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mSmsCodeViewModel.
   */
  public abstract void setSmsCodeViewModel(@Nullable SmsCodeViewModel smsCodeViewModel);

  @Nullable
  public SmsCodeViewModel getSmsCodeViewModel() {
    return mSmsCodeViewModel;
  }

  @NonNull
  public static LayoutGetSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGetSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root before the binding is returned.
    return ViewDataBinding.<LayoutGetSmsCodeNewBinding>inflateInternal(inflater, R.layout.layout_get_sms_code_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGetSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGetSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the caller attaches the root view and it gets no container layout params.
    return ViewDataBinding.<LayoutGetSmsCodeNewBinding>inflateInternal(inflater, R.layout.layout_get_sms_code_new, null, false, component);
  }

  @NonNull
  public static LayoutGetSmsCodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGetSmsCodeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing hierarchy under view is mapped rather than inflated, and the result is cast to
    // this type.
    return (LayoutGetSmsCodeNewBinding)bind(component, view, R.layout.layout_get_sms_code_new);
  }
}
