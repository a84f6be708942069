/*
 * Abstract binding for fragment_login_by_code. It holds two buttons, two text views, a
 * UserAgreementView and the included SMS code layout as a LayoutGetSmsCodeNewBinding, plus one
 * bindable LoginViewModel. The concrete subclass fills the fields and implements
 * setLoginViewModel. The static inflate and bind factories reach it through ViewDataBinding using
 * R.layout.fragment_login_by_code, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentLoginByCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginOneKey;

  /**
   * A child binding rather than a view; its own variable is set during this binding's rebinds.
   */
  @NonNull
  public final LayoutGetSmsCodeNewBinding layoutSmsCode;

  @NonNull
  public final TextView tvAccountRegister;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * A custom view from dhf.lib.common.ui, mapped by id like the plain widgets.
   */
  @NonNull
  public final UserAgreementView userAgreementView;

  /**
   * Read by the subclass at rebind time. When it is null, the child's SMS model is set to null.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected FragmentLoginByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      Button btnLoginOneKey,
      LayoutGetSmsCodeNewBinding layoutSmsCode,
      TextView tvAccountRegister,
      TextView tvForgotPassword,
      UserAgreementView userAgreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginOneKey = btnLoginOneKey;
    this.layoutSmsCode = layoutSmsCode;
    this.tvAccountRegister = tvAccountRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.userAgreementView = userAgreementView;
  }

  /**
   * Implementations pass the model's smsCodeViewModel into layoutSmsCode on the next rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  /**
   * Returns the last value passed to setLoginViewModel, or null if none has been set.
   */
  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding comes back with views already mapped; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<FragmentLoginByCodeBinding>inflateInternal(inflater, R.layout.fragment_login_by_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is detached and its XML layout params are not applied.
    return ViewDataBinding.<FragmentLoginByCodeBinding>inflateInternal(inflater, R.layout.fragment_login_by_code, null, false, component);
  }

  @NonNull
  public static FragmentLoginByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_login_by_code.
    return (FragmentLoginByCodeBinding)bind(component, view, R.layout.fragment_login_by_code);
  }
}
