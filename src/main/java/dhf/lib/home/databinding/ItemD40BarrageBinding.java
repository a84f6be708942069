/*
 * Holds typed references to one swipeable list row of the d40 barrage list and to the
 * HistoryDevice bound to that row. The inflate overloads build the row from
 * R.layout.item_d40_barrage, and bind wraps an existing one. ViewDataBinding creates the concrete
 * subclass, which fills the four final view fields once through the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;

public abstract class ItemD40BarrageBinding extends ViewDataBinding {
  /**
   * The delete button in the row.
   */
  @NonNull
  public final Button itemDelete;

  /**
   * Typed as a plain View because it is only a divider line.
   */
  @NonNull
  public final View itemLine;

  /**
   * A SwitchButton from the base library.
   */
  @NonNull
  public final SwitchButton itemSwitch;

  @NonNull
  public final TextView itemText;

  /**
   * Reached through setVariable with BR.historyDevice and read back by getHistoryDevice.
   */
  @Bindable
  protected HistoryDevice mHistoryDevice;

  /**
   * Subclasses pass the views already found in the row, in parameter order.
   */
  protected ItemD40BarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button itemDelete, View itemLine, SwitchButton itemSwitch, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDelete = itemDelete;
    this.itemLine = itemLine;
    this.itemSwitch = itemSwitch;
    this.itemText = itemText;
  }

  /**
   * The subclass implements storage of the device.
   */
  public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);

  @Nullable
  public HistoryDevice getHistoryDevice() {
    return mHistoryDevice;
  }

  @NonNull
  public static ItemD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a list adapter, attachToRoot is normally false, so the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemD40BarrageBinding>inflateInternal(inflater, R.layout.item_d40_barrage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemD40BarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container resolves the layout parameters.
    return ViewDataBinding.<ItemD40BarrageBinding>inflateInternal(inflater, R.layout.item_d40_barrage, null, false, component);
  }

  public static ItemD40BarrageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemD40BarrageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from item_d40_barrage.
    return (ItemD40BarrageBinding)bind(component, view, R.layout.item_d40_barrage);
  }
}
