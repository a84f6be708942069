/*
 * Declares the typed view fields and the historyDevice variable for the item_menu_list
 * data-binding layout: a ConstraintLayout root holding an image and a device-name text view. The
 * static inflate and bind overloads all finish in a ViewDataBinding helper called with
 * R.layout.item_menu_list, and the library maps that ID to the concrete subclass. Overloads
 * without a component use DataBindingUtil's default component. The subclass's setHistoryDevice
 * writes mHistoryDevice, and getHistoryDevice returns it.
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

import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.home.R;

public abstract class ItemMenuListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemHistoryDeviceMain;

  @NonNull
  public final ImageView ivItemHistoryDeviceImg;

  @NonNull
  public final TextView tvItemHistoryDeviceName;

  @Bindable
  protected HistoryDevice mHistoryDevice;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ItemMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemHistoryDeviceMain, ImageView ivItemHistoryDeviceImg,
      TextView tvItemHistoryDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemHistoryDeviceMain = clItemHistoryDeviceMain;
    this.ivItemHistoryDeviceImg = ivItemHistoryDeviceImg;
    this.tvItemHistoryDeviceName = tvItemHistoryDeviceName;
  }

  /**
   * Left abstract; the concrete subclass stores the device directly.
   */
  public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);

  @Nullable
  public HistoryDevice getHistoryDevice() {
    return mHistoryDevice;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the attachToRoot choice are handled by the library, which then creates the
    // binding for item_menu_list.
    return ViewDataBinding.<ItemMenuListBinding>inflateInternal(inflater, R.layout.item_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root because no parent is passed.
    return ViewDataBinding.<ItemMenuListBinding>inflateInternal(inflater, R.layout.item_menu_list, null, false, component);
  }

  public static ItemMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_menu_list, since the layout ID selects the
    // binding class.
    return (ItemMenuListBinding)bind(component, view, R.layout.item_menu_list);
  }
}
