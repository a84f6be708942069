/*
 * Declares the typed view holder for layout_d12_storehouse_connected: seven final view references,
 * one bindable D12HomeViewModel slot, and an abstract setter supplied by a concrete subclass. The
 * static inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with R.layout.layout_d12_storehouse_connected. The overloads without
 * a component fill it in from DataBindingUtil.getDefaultComponent(). The field set matches the
 * earbuds variant minus the right-earbud views.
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

public abstract class LayoutD12StorehouseConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clD12AllConnected;

  @NonNull
  public final LinearLayout clD12StorehouseBattery;

  @NonNull
  public final LinearLayout clEarbudsBatteryLeft;

  @NonNull
  public final ImageView ivD12StorehouseBattery;

  @NonNull
  public final ImageView ivEarbudsBatteryLeft;

  @NonNull
  public final TextView textD12StorehouseBattery;

  @NonNull
  public final TextView tvEarbudsBatteryLeft;

  /**
   * Holds the model the subclass reads on its next binding pass; it is null until the setter runs.
   */
  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  /**
   * The subclass passes the located views in exactly this order. Two LinearLayout, two ImageView
   * and two TextView parameters share types, so a swapped argument would not be caught at compile
   * time.
   */
  protected LayoutD12StorehouseConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clD12AllConnected,
      LinearLayout clD12StorehouseBattery, LinearLayout clEarbudsBatteryLeft,
      ImageView ivD12StorehouseBattery, ImageView ivEarbudsBatteryLeft,
      TextView textD12StorehouseBattery, TextView tvEarbudsBatteryLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clD12AllConnected = clD12AllConnected;
    this.clD12StorehouseBattery = clD12StorehouseBattery;
    this.clEarbudsBatteryLeft = clEarbudsBatteryLeft;
    this.ivD12StorehouseBattery = ivD12StorehouseBattery;
    this.ivEarbudsBatteryLeft = ivEarbudsBatteryLeft;
    this.textD12StorehouseBattery = textD12StorehouseBattery;
    this.tvEarbudsBatteryLeft = tvEarbudsBatteryLeft;
  }

  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  /**
   * May return null if no model has been set.
   */
  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  @NonNull
  public static LayoutD12StorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so attaching follows LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12StorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutD12StorehouseConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_storehouse_connected, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, which leaves the root detached.
   */
  @NonNull
  public static LayoutD12StorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12StorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutD12StorehouseConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_storehouse_connected, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout.
   */
  @NonNull
  public static LayoutD12StorehouseConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutD12StorehouseConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutD12StorehouseConnectedBinding)bind(component, view, R.layout.layout_d12_storehouse_connected);
  }
}
