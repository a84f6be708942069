/*
 * Declares the abstract data-binding holder for the layout_hesse_storehouse_connected layout. It
 * keeps final references to seven of the layout's views and one bindable view-model slot. Its
 * static inflate and bind factories hand the layout id to the data-binding library, which builds
 * the concrete subclass. Callers inflate or bind first, then call setHesseHomeViewModel; the
 * subclass stores the model in mHesseHomeViewModel and schedules the rebind that fills the views.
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
import dhf.lib.home.viewModel.HNSSEHomeViewModel;

public abstract class LayoutHesseStorehouseConnectedBinding extends ViewDataBinding {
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
   * Null until setHesseHomeViewModel is called; the subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  protected HNSSEHomeViewModel mHesseHomeViewModel;

  /**
   * The subclass resolves every view from the inflated tree and passes it here; _localFieldCount
   * goes to ViewDataBinding unchanged and gives how many observable fields the binding tracks.
   */
  protected LayoutHesseStorehouseConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clD12AllConnected, LinearLayout clD12StorehouseBattery,
      LinearLayout clEarbudsBatteryLeft, ImageView ivD12StorehouseBattery,
      ImageView ivEarbudsBatteryLeft, TextView textD12StorehouseBattery,
      TextView tvEarbudsBatteryLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clD12AllConnected = clD12AllConnected;
    this.clD12StorehouseBattery = clD12StorehouseBattery;
    this.clEarbudsBatteryLeft = clEarbudsBatteryLeft;
    this.ivD12StorehouseBattery = ivD12StorehouseBattery;
    this.ivEarbudsBatteryLeft = ivEarbudsBatteryLeft;
    this.textD12StorehouseBattery = textD12StorehouseBattery;
    this.tvEarbudsBatteryLeft = tvEarbudsBatteryLeft;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted and leaves the bound
   * text empty on the next pass.
   */
  public abstract void setHesseHomeViewModel(@Nullable HNSSEHomeViewModel hesseHomeViewModel);

  @Nullable
  public HNSSEHomeViewModel getHesseHomeViewModel() {
    return mHesseHomeViewModel;
  }

  @NonNull
  public static LayoutHesseStorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; attachToRoot true adds the view to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHesseStorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHesseStorehouseConnectedBinding>inflateInternal(inflater, R.layout.layout_hesse_storehouse_connected, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHesseStorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left unattached and its XML layout parameters are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHesseStorehouseConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHesseStorehouseConnectedBinding>inflateInternal(inflater, R.layout.layout_hesse_storehouse_connected, null, false, component);
  }

  public static LayoutHesseStorehouseConnectedBinding bind(@NonNull View view) {
    // The view must come from layout_hesse_storehouse_connected; the default component supplies
    // any binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHesseStorehouseConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view; the cast holds because
    // that layout id maps to this binding type.
    return (LayoutHesseStorehouseConnectedBinding)bind(component, view, R.layout.layout_hesse_storehouse_connected);
  }
}
