/*
 * Declares the data-binding holder for layout_d12_all_connected. It exposes ten view fields and
 * one bindable D12HomeViewModel variable. The static inflate and bind methods hand the layout id
 * to ViewDataBinding's internals, which pick the generated concrete subclass. That subclass
 * implements the setter and copies view-model strings into three of the TextViews. Overloads
 * without a component argument use DataBindingUtil's default component.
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

/**
 * This class is abstract and has only a protected constructor, so instances come from the static
 * factories, which return the generated implementation.
 */
public abstract class LayoutD12AllConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clD12AllConnected;

  @NonNull
  public final LinearLayout clD12Storehouse;

  @NonNull
  public final LinearLayout clEarbudsBatteryLeft;

  @NonNull
  public final LinearLayout clEarbudsBatteryRight;

  @NonNull
  public final ImageView ivD12Storehouse;

  @NonNull
  public final ImageView ivEarbudsBatteryLeft;

  @NonNull
  public final ImageView ivEarbudsBatteryRight;

  @NonNull
  public final TextView tvEarbudsBatteryLeft;

  @NonNull
  public final TextView tvEarbudsBatteryRight;

  @NonNull
  public final TextView tvStorehouseBattery;

  /**
   * This is the current view model, or null before one is set. Only the subclass's setter assigns
   * it, and that setter also schedules a rebind.
   */
  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  protected LayoutD12AllConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clD12AllConnected, LinearLayout clD12Storehouse,
      LinearLayout clEarbudsBatteryLeft, LinearLayout clEarbudsBatteryRight,
      ImageView ivD12Storehouse, ImageView ivEarbudsBatteryLeft, ImageView ivEarbudsBatteryRight,
      TextView tvEarbudsBatteryLeft, TextView tvEarbudsBatteryRight,
      TextView tvStorehouseBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clD12AllConnected = clD12AllConnected;
    this.clD12Storehouse = clD12Storehouse;
    this.clEarbudsBatteryLeft = clEarbudsBatteryLeft;
    this.clEarbudsBatteryRight = clEarbudsBatteryRight;
    this.ivD12Storehouse = ivD12Storehouse;
    this.ivEarbudsBatteryLeft = ivEarbudsBatteryLeft;
    this.ivEarbudsBatteryRight = ivEarbudsBatteryRight;
    this.tvEarbudsBatteryLeft = tvEarbudsBatteryLeft;
    this.tvEarbudsBatteryRight = tvEarbudsBatteryRight;
    this.tvStorehouseBattery = tvStorehouseBattery;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind. Passing null is
   * allowed and leaves the bound TextViews with null text on the next pass.
   */
  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  @NonNull
  public static LayoutD12AllConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the component-taking overload with the default component, so the only
    // difference between the two is which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutD12AllConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that layout, typed
    // by the explicit type argument.
    return ViewDataBinding.<LayoutD12AllConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_all_connected, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutD12AllConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutD12AllConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the view is inflated standalone; callers must add getRoot()
    // to a hierarchy themselves.
    return ViewDataBinding.<LayoutD12AllConnectedBinding>inflateInternal(inflater, R.layout.layout_d12_all_connected, null, false, component);
  }

  public static LayoutD12AllConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutD12AllConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view by layout id. The cast assumes the view came from
    // layout_d12_all_connected; any other layout gives a different binding type.
    return (LayoutD12AllConnectedBinding)bind(component, view, R.layout.layout_d12_all_connected);
  }
}
