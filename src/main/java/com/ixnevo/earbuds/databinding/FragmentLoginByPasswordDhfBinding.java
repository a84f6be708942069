/*
 * Declares the view references and bindable inputs of a password login layout, along with the
 * static entry points that inflate it or bind it to an existing view. Callers get an instance
 * through inflate or bind, then supply a phone number and a LoginViewModel through the abstract
 * setters. FragmentLoginByPasswordDhfBindingImpl implements those setters to mark dirty bits and
 * schedule view updates. The public view fields are final and set once in the constructor.
 */
package com.ixnevo.earbuds.databinding;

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

import com.ixnevo.earbuds.R;

import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentLoginByPasswordDhfBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnTourist;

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

  @NonNull
  public final TextView tvAccountRegister;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final UserAgreementView userAgreementView;

  /**
   * Holds the last value passed to setPhoneNumber; the getter returns it as stored, and the
   * implementing class reads it when binding.
   */
  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks;
   * FragmentLoginByPasswordDhfBindingImpl passes 1, for pwdVisibleMLD.
   */
  protected FragmentLoginByPasswordDhfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnTourist, ConstraintLayout clPassword,
      ConstraintLayout clPhoneNumber, EditText etPassword, EditText etPhoneNumber,
      ImageView ivPhoneNumberToggle, ImageView ivPwdToggle, TextView tvAccountRegister,
      TextView tvForgotPassword, UserAgreementView userAgreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnTourist = btnTourist;
    this.clPassword = clPassword;
    this.clPhoneNumber = clPhoneNumber;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhoneNumberToggle = ivPhoneNumberToggle;
    this.ivPwdToggle = ivPwdToggle;
    this.tvAccountRegister = tvAccountRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.userAgreementView = userAgreementView;
  }

  /**
   * Implementations store the value in mPhoneNumber and request a rebind, so the views change
   * later rather than during this call.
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
   * Uses the default binding component from DataBindingUtil and inflates with no parent, so the
   * result is not attached to any view group.
   */
  @NonNull
  public static FragmentLoginByPasswordDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByPasswordDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because R.layout.fragment_login_by_password_dhf resolves to this binding
    // type.
    return (FragmentLoginByPasswordDhfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_by_password_dhf, null, false, component);
  }

  @NonNull
  public static FragmentLoginByPasswordDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginByPasswordDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginByPasswordDhfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_by_password_dhf, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, again with the
   * default component.
   */
  public static FragmentLoginByPasswordDhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginByPasswordDhfBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginByPasswordDhfBinding)bind(component, view, R.layout.fragment_login_by_password_dhf);
  }
}
