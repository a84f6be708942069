/*
 * Declares the typed view fields and the view-model slot for a battery layout that shows left,
 * right and storehouse levels, and leaves the binding logic to a generated subclass. Each inflate
 * and bind factory goes through the data binding library with the layout_battery_all_new resource.
 * The library creates that subclass and passes the matched views into the constructor. Callers
 * then give a D12HomeViewModel to setD12HomeViewModel, which fills in the three battery texts.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.ui.EllipseProgressBar;
import dhf.lib.home.viewModel.D12HomeViewModel;

public abstract class LayoutBatteryAllNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final ImageView ivBatteryStorehouse;

  @NonNull
  public final ConstraintLayout left;

  @NonNull
  public final EllipseProgressBar progressLeft;

  @NonNull
  public final EllipseProgressBar progressRight;

  @NonNull
  public final EllipseProgressBar progressStorehouse;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final ConstraintLayout storehouse;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRightValue;

  @NonNull
  public final TextView tvBatteryStorehouseValue;

  /**
   * Set only through the subclass's setD12HomeViewModel, so getD12HomeViewModel returns null until
   * that has been called.
   */
  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  /**
   * Receives views the subclass has already located, and the argument order must match the order
   * in which the subclass passes them.
   */
  protected LayoutBatteryAllNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatteryLeft, ImageView ivBatteryRight, ImageView ivBatteryStorehouse,
      ConstraintLayout left, EllipseProgressBar progressLeft, EllipseProgressBar progressRight,
      EllipseProgressBar progressStorehouse, ConstraintLayout right, ConstraintLayout storehouse,
      TextView tvBatteryLeftValue, TextView tvBatteryRightValue,
      TextView tvBatteryStorehouseValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.ivBatteryStorehouse = ivBatteryStorehouse;
    this.left = left;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.progressStorehouse = progressStorehouse;
    this.right = right;
    this.storehouse = storehouse;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRightValue = tvBatteryRightValue;
    this.tvBatteryStorehouseValue = tvBatteryStorehouseValue;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  @NonNull
  public static LayoutBatteryAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding. With attachToRoot
    // false, the new view is not added to root.
    return ViewDataBinding.<LayoutBatteryAllNewBinding>inflateInternal(inflater, R.layout.layout_battery_all_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryAllNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it somewhere.
    return ViewDataBinding.<LayoutBatteryAllNewBinding>inflateInternal(inflater, R.layout.layout_battery_all_new, null, false, component);
  }

  public static LayoutBatteryAllNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatteryAllNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from layout_battery_all_new instead of inflating a
    // new one.
    return (LayoutBatteryAllNewBinding)bind(component, view, R.layout.layout_battery_all_new);
  }
}
