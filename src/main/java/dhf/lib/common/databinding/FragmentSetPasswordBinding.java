/*
 * Holds typed references to the views of the fragment_set_password layout and one bindable
 * LoginViewModel slot. The views are a confirm button, two password fields and the two toggle
 * images beside them, plus a top view held only as a plain View. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * fragment_set_password, using DataBindingUtil's default component unless one is given. The setter
 * is abstract, so a subclass decides how setting the model marks the binding for rebinding.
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
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * First password field; the toggle image ivForgetHidePassword sits next to it in field order.
   */
  @NonNull
  public final EditText etForgetPassword;

  /**
   * Second password field, paired in the same way with ivVerifyHidePassword.
   */
  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ImageView ivForgetHidePassword;

  @NonNull
  public final ImageView ivVerifyHidePassword;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * Returned by getLoginViewModel; it changes only through the subclass's implementation of
   * setLoginViewModel.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Each view argument is stored unchanged in its public final field, including a null one.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText etForgetPassword,
      EditText etVerifyPassword,
      ImageView ivForgetHidePassword,
      ImageView ivVerifyHidePassword,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etForgetPassword = etForgetPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.ivForgetHidePassword = ivForgetHidePassword;
    this.ivVerifyHidePassword = ivVerifyHidePassword;
    this.topView = topView;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_set_password tree instead of inflating a new one.
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
