/*
 * Exposes the views of the fragment_binding_by_password layout, covering the phone number and
 * password inputs with their toggle icons, the action button and the switch-way text. It holds two
 * bindable values, a LoginViewModel and a phone number String. A concrete subclass implements both
 * setters, and each getter returns its stored field, which is null until set. The overloads
 * without a component pass DataBindingUtil's default component to the forms that take one, which
 * return the binding ViewDataBinding produces for this layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentBindingByPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPhoneNumberToggle;

  @NonNull
  public final ImageView ivPwdToggle;

  /**
   * This is the only view field marked Nullable; it may be absent when the layout has no topbar
   * view.
   */
  @Nullable
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvSwitchWay;

  /**
   * Stored through setLoginViewModel; the getter returns null until that setter runs.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Kept apart from the view model so callers can supply the phone number on its own through
   * setPhoneNumber.
   */
  @Bindable
  protected String mPhoneNumber;

  /**
   * Stores each view reference as given; _localFieldCount tells the base class how many observable
   * fields it watches.
   */
  protected FragmentBindingByPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBinding, ConstraintLayout clPassword,
      ConstraintLayout clPhoneNumber, EditText etPassword, EditText etPhoneNumber,
      ImageView ivPhoneNumberToggle, ImageView ivPwdToggle, ViewTopbarBinding layoutTopbar,
      TextView tvSwitchWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.clPassword = clPassword;
    this.clPhoneNumber = clPhoneNumber;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhoneNumberToggle = ivPhoneNumberToggle;
    this.ivPwdToggle = ivPwdToggle;
    this.layoutTopbar = layoutTopbar;
    this.tvSwitchWay = tvSwitchWay;
  }

  /**
   * Left abstract so the concrete binding can store the value and schedule its own rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Also abstract, for the same reason: the concrete binding decides how a new phone number is
   * stored and applied.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  @NonNull
  public static FragmentBindingByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this call behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view
    // comes back unattached.
    return ViewDataBinding.<FragmentBindingByPasswordBinding>inflateInternal(inflater, R.layout.fragment_binding_by_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the returned view has no parent until the caller adds it.
    return ViewDataBinding.<FragmentBindingByPasswordBinding>inflateInternal(inflater, R.layout.fragment_binding_by_password, null, false, component);
  }

  @NonNull
  public static FragmentBindingByPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingByPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated fragment_binding_by_password view; the cast depends on the layout
    // id mapping to this type.
    return (FragmentBindingByPasswordBinding)bind(component, view, R.layout.fragment_binding_by_password);
  }
}
