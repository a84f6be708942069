/*
 * Declares the view handles and the bindable LoginViewModel for the fragment_binding_by_register
 * layout, and leaves the setter to a concrete subclass that marks bindings dirty. The static
 * inflate and bind methods fill in the default DataBindingComponent when none is given. They then
 * pass the layout id to ViewDataBinding, which builds the binding and returns it cast to this
 * type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentBindingByRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final ConstraintLayout clRegisterPassword;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final ImageView ivPwdToggle;

  /**
   * The SMS-code area is a nested binding rather than a plain view, so its own variables and
   * rebinds are driven through this object.
   */
  @NonNull
  public final LayoutGetSmsCodeNewBinding layoutSmsCode;

  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * Written by the subclass setter. getLoginViewModel returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected FragmentBindingByRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBinding, ConstraintLayout clRegisterPassword,
      EditText etRegisterPassword, ImageView ivPwdToggle, LayoutGetSmsCodeNewBinding layoutSmsCode,
      ViewTopbarBinding layoutTopbar) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // by slot number.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.clRegisterPassword = clRegisterPassword;
    this.etRegisterPassword = etRegisterPassword;
    this.ivPwdToggle = ivPwdToggle;
    this.layoutSmsCode = layoutSmsCode;
    this.layoutTopbar = layoutTopbar;
  }

  /**
   * The shown subclass stores the model, flags it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentBindingByRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the app-wide default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBindingByRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the layout id resolves to a subclass of this type; otherwise a
    // ClassCastException is thrown here.
    return (FragmentBindingByRegisterBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_binding_by_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBindingByRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBindingByRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, so the caller must add the root view itself.
    return (FragmentBindingByRegisterBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_binding_by_register, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBindingByRegisterBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_binding_by_register layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other bind method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBindingByRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentBindingByRegisterBinding)bind(bindingComponent, view, R.layout.fragment_binding_by_register);
  }
}
