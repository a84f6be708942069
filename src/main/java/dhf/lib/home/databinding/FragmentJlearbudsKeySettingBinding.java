/*
 * Typed binding for fragment_jlearbuds_key_setting. It holds public references to the layout's
 * ID'd views, a nested binding for the top bar and a bindable DeviceSettingViewModel. The static
 * inflate and bind methods build an instance from the layout resource or from an existing view
 * tree through ViewDataBinding. The abstract setter is left to a subclass, which decides whether a
 * new model reaches any view.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.ElasticScrollView;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentJlearbudsKeySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickReste;

  @NonNull
  public final ImageView ivBigLogo;

  /**
   * This is the binding of an included layout, not a view; the top bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rvDeviceSettingsKeyList;

  @NonNull
  public final ElasticScrollView scrollable;

  /**
   * Holds the model last passed to the subclass setter; the getter returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * Fields are filled in parameter order. _localFieldCount tells the base class how many
   * observable slots the subclass uses.
   */
  protected FragmentJlearbudsKeySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clickReste, ImageView ivBigLogo,
      ViewTopbarBinding layoutTopbar, RecyclerView rvDeviceSettingsKeyList,
      ElasticScrollView scrollable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickReste = clickReste;
    this.ivBigLogo = ivBigLogo;
    this.layoutTopbar = layoutTopbar;
    this.rvDeviceSettingsKeyList = rvDeviceSettingsKeyList;
    this.scrollable = scrollable;
  }

  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil's default component. When attachToRoot
   * is true, the inflated root is added to root.
   */
  @NonNull
  public static FragmentJlearbudsKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJlearbudsKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsKeySettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_key_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static FragmentJlearbudsKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJlearbudsKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsKeySettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_key_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout. The result is cast to this class for
   * R.layout.fragment_jlearbuds_key_setting.
   */
  public static FragmentJlearbudsKeySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJlearbudsKeySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJlearbudsKeySettingBinding)bind(component, view, R.layout.fragment_jlearbuds_key_setting);
  }
}
