/*
 * Declares the view handles for the LED settings layout (a RecyclerView of functions and a nested
 * top bar binding) and a bindable DeviceSettingViewModel. Static inflate and bind overloads pass
 * R.layout.fragment_led_setting to the data binding library, which builds the concrete subclass.
 * That subclass supplies the views to the constructor and implements the view-model setter.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

/**
 * Binding for fragment_led_setting: top bar and the LED function list.
 */
public abstract class FragmentLedSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLedSettingsFunc;

  /**
   * A nested binding rather than a raw view, so top bar children are reached through its own
   * fields.
   */
  @NonNull
  public final ViewTopbarBinding topbar;

  /**
   * Written only by the concrete subclass's setter and read back by the getter; null until set.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * Stores the views found by the subclass; the local field count tells the base class how many
   * observable fields to track.
   */
  protected FragmentLedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLedSettingsFunc, ViewTopbarBinding topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLedSettingsFunc = rvLedSettingsFunc;
    this.topbar = topbar;
  }

  /**
   * Abstract so the concrete subclass decides how a new model reaches the views.
   */
  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<FragmentLedSettingBinding>inflateInternal(inflater, R.layout.fragment_led_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view.
    return ViewDataBinding.<FragmentLedSettingBinding>inflateInternal(inflater, R.layout.fragment_led_setting, null, false, component);
  }

  public static FragmentLedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_led_setting; the library result is cast to this type.
    return (FragmentLedSettingBinding)bind(component, view, R.layout.fragment_led_setting);
  }
}
