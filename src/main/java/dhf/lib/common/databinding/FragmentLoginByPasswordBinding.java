/*
 * Gives typed access to the views of the fragment_login_by_password layout and to two bindable
 * values: a phone number string and a LoginViewModel. The static inflate and bind factories pass
 * the layout id to ViewDataBinding, which builds the concrete FragmentLoginByPasswordBindingImpl.
 * The setters are abstract so that implementation can mark its dirty flags and schedule a rebind.
 * The getters return the protected fields it writes.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentLoginByPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginOneKey;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPhoneNumberToggle;

  @NonNull
  public final ImageView ivPwdToggle;

  @NonNull
  public final TextView tvAccountRegister;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final UserAgreementView userAgreementView;

  /**
   * Written only through setPhoneNumber. executeBindings reads it to fill etPhoneNumber and to
   * decide whether ivPhoneNumberToggle is visible.
   */
  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount sizes the table of observed values the binding keeps. The implementation
   * passes 1, for the view model's password-visibility LiveData.
   */
  protected FragmentLoginByPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      Button btnLoginOneKey,
      EditText etPassword,
      EditText etPhoneNumber,
      ImageView ivPhoneNumberToggle,
      ImageView ivPwdToggle,
      TextView tvAccountRegister,
      TextView tvForgotPassword,
      UserAgreementView userAgreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginOneKey = btnLoginOneKey;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhoneNumberToggle = ivPhoneNumberToggle;
    this.ivPwdToggle = ivPwdToggle;
    this.tvAccountRegister = tvAccountRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.userAgreementView = userAgreementView;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginByPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_by_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is never attached and its root has no parent to resolve
   * layout parameters against.
   */
  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginByPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_by_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_login_by_password instead of inflating a new one.
   */
  @NonNull
  public static FragmentLoginByPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginByPasswordBinding)bind(component, view, R.layout.fragment_login_by_password);
  }
}
