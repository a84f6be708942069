/*
 * Abstract binding for the activity_login layout. It exposes the views with ids, including
 * layoutTopbar as the nested binding of an included layout, and holds a bindable LoginViewModel.
 * setLoginViewModel is abstract and left to the implementation, and getLoginViewModel returns
 * whatever was last set, or null. The static inflate and bind overloads work as in the other
 * bindings: without a component they use DataBindingUtil's default component.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTouristLogin;

  @NonNull
  public final FrameLayout launcherContainer;

  /**
   * This is a binding object for the included top bar rather than a plain View, so the top bar's
   * own fields are reached through it.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final ImageView tvGoogleLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvLoginByPassword;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView tvWechatLogin;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTouristLogin,
      FrameLayout launcherContainer,
      ViewTopbarBinding layoutTopbar,
      LinearLayout llOtherLogin,
      ImageView tvGoogleLogin,
      TextView tvLoginByCode,
      TextView tvLoginByPassword,
      TextView tvSkip,
      ImageView tvWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTouristLogin = ivTouristLogin;
    this.launcherContainer = launcherContainer;
    this.layoutTopbar = layoutTopbar;
    this.llOtherLogin = llOtherLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginByPassword = tvLoginByPassword;
    this.tvSkip = tvSkip;
    this.tvWechatLogin = tvWechatLogin;
  }

  /**
   * The implementation stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding created for its root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view through the layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
