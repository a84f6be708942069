/*
 * Declares the binding type for the tourist-login dialog layout. It holds the three text views and
 * offers static factories that either inflate the layout or bind an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the dialog_tourist_login layout id. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;

public abstract class DialogTouristLoginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  /**
   * The views arrive already located. This constructor only stores them after the base class
   * records the root and the local field count.
   */
  protected DialogTouristLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static DialogTouristLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTouristLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With a null root, nothing
    // is attached.
    return ViewDataBinding.<DialogTouristLoginBinding>inflateInternal(inflater, R.layout.dialog_tourist_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTouristLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTouristLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTouristLoginBinding>inflateInternal(inflater, R.layout.dialog_tourist_login, null, false, component);
  }

  public static DialogTouristLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTouristLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (DialogTouristLoginBinding)bind(component, view, R.layout.dialog_tourist_login);
  }
}
