/*
 * Holds the view references and a bindable DeviceSettingViewModel slot for the device colour
 * layout, plus static factories that inflate it or attach to it. The inflate overloads funnel into
 * inflateInternal with the fragment_modify_color resource, and the bind overloads go into the base
 * bind for the same resource. The subclass fills the fields and implements
 * setDeviceSettingViewModel; the getter here just returns the stored model.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentModifyColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDeviceColor;

  @NonNull
  public final TextView chooseDeviceColorHint;

  /**
   * Holds a binding for the included top bar, not the bar's view itself.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rlDeviceColors;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  protected FragmentModifyColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseDeviceColor, TextView chooseDeviceColorHint, ViewTopbarBinding layoutTopbar,
      RecyclerView rlDeviceColors, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDeviceColor = chooseDeviceColor;
    this.chooseDeviceColorHint = chooseDeviceColorHint;
    this.layoutTopbar = layoutTopbar;
    this.rlDeviceColors = rlDeviceColors;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setDeviceSettingViewModel(
      @Nullable DeviceSettingViewModel deviceSettingViewModel);

  /**
   * Returns null when no model has been set.
   */
  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentModifyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyColorBinding>inflateInternal(inflater, R.layout.fragment_modify_color, parent, attachToParent, component);
  }

  /**
   * Creates the root without a parent, so it gets no parent layout params and must be attached by
   * the caller.
   */
  @NonNull
  public static FragmentModifyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyColorBinding>inflateInternal(inflater, R.layout.fragment_modify_color, null, false, component);
  }

  public static FragmentModifyColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding that was made for
    // fragment_modify_color.
    return (FragmentModifyColorBinding)bind(component, view, R.layout.fragment_modify_color);
  }
}
