/*
 * Declares the typed view holder for the layout_d12_earbuds_connected layout: ten final view
 * references and a bindable D12HomeViewModel slot, with setting the model left to a concrete
 * subclass. Every static factory funnels into one of two ViewDataBinding calls: inflateInternal
 * for fresh inflation, or bind for an existing view tree. Both calls always use
 * R.layout.layout_d12_earbuds_connected. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(), so callers can use those and leave the deprecated
 * component overloads alone.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.D12HomeViewModel;

public abstract class LayoutD12EarbudsConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clD12AllConnected;

  @NonNull
  public final LinearLayout clD12StorehouseBattery;

  @NonNull
  public final LinearLayout clEarbudsBatteryLeft;

  @NonNull
  public final LinearLayout clEarbudsBatteryRight;

  @NonNull
  public final ImageView ivD12StorehouseBattery;

  @NonNull
  public final ImageView ivEarbudsBatteryLeft;

  @NonNull
  public final ImageView ivEarbudsBatteryRight;

  @NonNull
  public final TextView textD12StorehouseBattery;

  @NonNull
  public final TextView tvEarbudsBatteryLeft;

  @NonNull
  public final TextView tvEarbudsBatteryRight;

  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  /**
   * Receives views the subclass has already located. The order of the view parameters must match
   * the order the subclass passes them, because several share a type and a swap would still
   * compile.
   */
  protected LayoutD12EarbudsConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clD12AllConnected, LinearLayout clD12StorehouseBattery,
      LinearLayout clEarbudsBatteryLeft, LinearLayout clEarbudsBatteryRight,
      ImageView ivD12StorehouseBattery, ImageView ivEarbudsBatteryLeft,
      ImageView ivEarbudsBatteryRight, TextView textD12StorehouseBattery,
      TextView tvEarbudsBatteryLeft, TextView tvEarbudsBatteryRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clD12AllConnected = clD12AllConnected;
    this.clD12StorehouseBattery = clD12StorehouseBattery;
    this.clEarbudsBatteryLeft = clEarbudsBatteryLeft;
    this.clEarbudsBatteryRight = clEarbudsBatteryRight;
    this.ivD12StorehouseBattery = ivD12StorehouseBattery;
    this.ivEarbudsBatteryLeft = ivEarbudsBatteryLeft;
    this.ivEarbudsBatteryRight = ivEarbudsBatteryRight;
    this.textD12StorehouseBattery = textD12StorehouseBattery;
    this.tvEarbudsBatteryLeft = tvEarbudsBatteryLeft;
    this.tvEarbudsBatteryRight = tvEarbudsBatteryRight;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind instead of updating
   * the views right away.
   */
  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  /**
   * Returns null before any model has been set, or after null was passed to the setter.
   */
  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  @NonNull
  public static LayoutD12EarbudsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12EarbudsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutD12EarbudsConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_earbuds_connected, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static LayoutD12EarbudsConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12EarbudsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutD12EarbudsConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_earbuds_connected, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_d12_earbuds_connected instead of inflating a new
   * one.
   */
  @NonNull
  public static LayoutD12EarbudsConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12EarbudsConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutD12EarbudsConnectedBinding)bind(component, view, R.layout.layout_d12_earbuds_connected);
  }
}
