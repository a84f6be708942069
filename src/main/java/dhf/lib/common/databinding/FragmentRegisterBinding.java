/*
 * Holds typed references to the views of the fragment_register layout and one bindable
 * LoginViewModel slot. Among the views are a button, a password field with its visibility toggle,
 * and a custom UserAgreementView. There are also two nested bindings: one for the SMS-code layout
 * and one for the top bar. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for fragment_register, using
 * DataBindingUtil's default component unless one is given. The concrete subclass implements
 * setLoginViewModel and the logic that derives view state from the model.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final EditText etRegisterPassword;

  /**
   * The toggle whose drawable the subclass switches according to the view model's
   * password-visibility LiveData.
   */
  @NonNull
  public final ImageView ivPwdToggle;

  /**
   * A binding object rather than a view; it has its own view model and pending-binding state,
   * which the subclass drives.
   */
  @NonNull
  public final LayoutGetSmsCodeNewBinding layoutSmsCode;

  /**
   * Also a nested binding, but built by id from a plain view rather than through an include.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * A view class from this library's ui package, exposed for callers to configure.
   */
  @NonNull
  public final UserAgreementView userAgreementView;

  /**
   * Returned by getLoginViewModel; the subclass reads its smsCodeViewModel and pwdVisibleMLD
   * fields when binding.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Arguments are stored unchanged; the two binding-typed parameters are already constructed when
   * they arrive.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding,
      EditText etRegisterPassword,
      ImageView ivPwdToggle,
      LayoutGetSmsCodeNewBinding layoutSmsCode,
      ViewTopbarBinding layoutTopbar,
      UserAgreementView userAgreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.etRegisterPassword = etRegisterPassword;
    this.ivPwdToggle = ivPwdToggle;
    this.layoutSmsCode = layoutSmsCode;
    this.layoutTopbar = layoutTopbar;
    this.userAgreementView = userAgreementView;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment, so the root view is returned detached and without container
    // layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_register view tree in a binding instead of inflating it again.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
