/*
 * Declares the settings screen binding: seven public view fields, one of them a ViewTopbarBinding
 * for the included top bar, plus a SettingViewModel slot that a subclass fills through the
 * abstract setter. Every static inflate and bind method resolves to R.layout.fragment_setting. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers reach views
 * through the final fields and the model through getSettingViewModel.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvTranslate;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar,
      TextView tvCancelAccount,
      TextView tvClearCache,
      TextView tvConfig,
      TextView tvLogout,
      TextView tvModifyPwd,
      TextView tvTranslate) {
    // _localFieldCount is how many observable fields the subclass tracks; the settings
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvClearCache = tvClearCache;
    this.tvConfig = tvConfig;
    this.tvLogout = tvLogout;
    this.tvModifyPwd = tvModifyPwd;
    this.tvTranslate = tvTranslate;
  }

  /**
   * The implementation stores the value in mSettingViewModel, marks it dirty and requests a
   * rebind.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    // Returns null until a model has been set.
    return mSettingViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns the binding the library
    // creates for it, cast to this type.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached, and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_setting layout, because the result is cast to this
    // binding type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
