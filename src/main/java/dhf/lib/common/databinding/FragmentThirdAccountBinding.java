/*
 * Gives typed access to the third-account screen's top-bar binding and its two account-option
 * layouts. Static inflate and bind methods all resolve to R.layout.fragment_third_account. The
 * three-argument and one-argument inflate forms supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal; bind instead
 * wraps an existing view.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

public abstract class FragmentThirdAccountBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llCreateAccount;

  @NonNull
  public final LinearLayout llExistingAccount;

  protected FragmentThirdAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar, LinearLayout llCreateAccount,
      LinearLayout llExistingAccount) {
    // The view fields are final and assigned only here, so a binding keeps the same view
    // references for its whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.llCreateAccount = llCreateAccount;
    this.llExistingAccount = llExistingAccount;
  }

  @NonNull
  public static FragmentThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdAccountBinding>inflateInternal(inflater, R.layout.fragment_third_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentThirdAccountBinding>inflateInternal(inflater, R.layout.fragment_third_account, null, false, component);
  }

  public static FragmentThirdAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_third_account.
    return (FragmentThirdAccountBinding)bind(component, view, R.layout.fragment_third_account);
  }
}
