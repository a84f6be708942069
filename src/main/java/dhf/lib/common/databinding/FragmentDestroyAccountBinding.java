package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.LoginViewModel;

/**
 * Declares the views of fragment_destroy_account that have ids; subclasses supply
 * setLoginViewModel.
 */
public abstract class FragmentDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * This is the binding of the included SMS-code layout, which owns and rebinds its own views.
   */
  @NonNull
  public final LayoutGetSmsCodeNewBinding layoutSmsCode;

  @NonNull
  public final ViewTopbarBinding viewTopbar;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observables the subclass will register.
   */
  protected FragmentDestroyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, LayoutGetSmsCodeNewBinding layoutSmsCode,
      ViewTopbarBinding viewTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutSmsCode = layoutSmsCode;
    this.viewTopbar = viewTopbar;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on fragment_destroy_account always inflating to a subclass of this type.
    return (FragmentDestroyAccountBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the root is neither attached nor sized against a container.
    return (FragmentDestroyAccountBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDestroyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other bind method that receives DataBindingComponent instance instead.
   */
  @Deprecated
  @NonNull
  public static FragmentDestroyAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_destroy_account, or the cast fails.
    return (FragmentDestroyAccountBinding)bind(bindingComponent, view, R.layout.fragment_destroy_account);
  }
}
