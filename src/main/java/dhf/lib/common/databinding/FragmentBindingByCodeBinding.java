/*
 * Exposes the views of the fragment_binding_by_code layout, including the included SMS code layout
 * as its own binding, and holds one bindable LoginViewModel. The overloads without a component
 * pass DataBindingUtil's default component to the forms that take one. Those forms return the
 * binding ViewDataBinding produces for this layout id, and a concrete subclass implements
 * setLoginViewModel.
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
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentBindingByCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  /**
   * This is a nested binding for the included layout rather than a plain view, and it is NonNull,
   * unlike layoutTopbar.
   */
  @NonNull
  public final LayoutGetSmsCodeNewBinding layoutSmsCode;

  @Nullable
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvSwitchWay;

  /**
   * Stored through the subclass's setLoginViewModel; the getter returns null until that setter has
   * run.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The subclass passes 1 as _localFieldCount so the base class can watch the nested SMS code
   * binding.
   */
  protected FragmentBindingByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, LayoutGetSmsCodeNewBinding layoutSmsCode,
      ViewTopbarBinding layoutTopbar, TextView tvSwitchWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.layoutSmsCode = layoutSmsCode;
    this.layoutTopbar = layoutTopbar;
    this.tvSwitchWay = tvSwitchWay;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentBindingByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view
    // comes back unattached.
    return ViewDataBinding.<FragmentBindingByCodeBinding>inflateInternal(inflater, R.layout.fragment_binding_by_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the caller must place the returned view itself.
    return ViewDataBinding.<FragmentBindingByCodeBinding>inflateInternal(inflater, R.layout.fragment_binding_by_code, null, false, component);
  }

  @NonNull
  public static FragmentBindingByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_binding_by_code view; the cast depends on the layout id
    // mapping to this type.
    return (FragmentBindingByCodeBinding)bind(component, view, R.layout.fragment_binding_by_code);
  }
}
