/*
 * Abstract data-binding class for the login layout. It holds typed references to the layout's
 * views, an included top-bar binding and a bindable LoginViewModel. The static inflate and bind
 * methods build or look up instances for R.layout.activity_login_dhf, and the generated subclass
 * fills the fields and does the actual binding.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

import dhf.lib.common.viewModule.LoginViewModel;
import dhf.lib.home.databinding.ViewTopbarBinding;

public abstract class ActivityLoginDhfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clChooseContainer;

  @NonNull
  public final ConstraintLayout clLoginContainer;

  @NonNull
  public final ImageView ivTouristLogin;

  @NonNull
  public final FrameLayout launcherContainer;

  /**
   * The included top-bar layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final ImageView tvGoogleLogin;

  @NonNull
  public final TextView tvIdLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvLoginByPassword;

  @NonNull
  public final ImageView tvWechatLogin;

  @NonNull
  public final View viewBaseLine;

  /**
   * Null until setLoginViewModel is called; the subclass stores it there and reads it on each
   * binding pass.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The subclass passes in the views it took from the mapped view array; _localFieldCount is the
   * number of observable slots the base class tracks.
   */
  protected ActivityLoginDhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clChooseContainer, ConstraintLayout clLoginContainer,
      ImageView ivTouristLogin, FrameLayout launcherContainer, ViewTopbarBinding layoutTopbar,
      LinearLayout llLogin, LinearLayout llOtherLogin, ImageView tvGoogleLogin, TextView tvIdLogin,
      TextView tvLoginByCode, TextView tvLoginByPassword, ImageView tvWechatLogin,
      View viewBaseLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChooseContainer = clChooseContainer;
    this.clLoginContainer = clLoginContainer;
    this.ivTouristLogin = ivTouristLogin;
    this.launcherContainer = launcherContainer;
    this.layoutTopbar = layoutTopbar;
    this.llLogin = llLogin;
    this.llOtherLogin = llOtherLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvIdLogin = tvIdLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginByPassword = tvLoginByPassword;
    this.tvWechatLogin = tvWechatLogin;
    this.viewBaseLine = viewBaseLine;
  }

  /**
   * Implementations store the model and schedule a rebind, so the tab styling follows the new
   * model's login mode.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below inflates the layout by resource id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login_dhf under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginDhfBinding>inflateInternal(inflater, R.layout.activity_login_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller has to add the root view itself.
    return ViewDataBinding.<ActivityLoginDhfBinding>inflateInternal(inflater, R.layout.activity_login_dhf, null, false, component);
  }

  public static ActivityLoginDhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginDhfBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already-inflated view for this layout id and casts it to this
    // type.
    return (ActivityLoginDhfBinding)bind(component, view, R.layout.activity_login_dhf);
  }
}
