/*
 * Abstract data binding for view_user_agreement that holds cbAgree and tvAgreement;
 * ViewUserAgreementBindingImpl extends it. It declares no variables. Its static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.view_user_agreement, and the ones
 * without a component use DataBindingUtil's default.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

/**
 * Check box and agreement text of UserAgreementView, which inflates this layout into itself.
 */
public abstract class ViewUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreement;

  protected ViewUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree,
      TextView tvAgreement) {
    // The view fields arrive already located by the subclass from its mapBindings result.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through; when it is true, the layout is added to root as part of
    // inflation.
    return ViewDataBinding.<ViewUserAgreementBinding>inflateInternal(inflater, R.layout.view_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ViewUserAgreementBinding>inflateInternal(inflater, R.layout.view_user_agreement, null, false, component);
  }

  @NonNull
  public static ViewUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of view_user_agreement, cast to this type.
    return (ViewUserAgreementBinding)bind(component, view, R.layout.view_user_agreement);
  }
}
