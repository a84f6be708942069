/*
 * Declares the typed view fields and the historyDevice variable for the item_menu_device_list
 * data-binding layout: a ConstraintLayout root with an image and two text views. Every static
 * inflate and bind overload ends in a ViewDataBinding helper that is given
 * R.layout.item_menu_device_list. The data-binding library uses that layout ID to choose the
 * concrete subclass. The overloads without a component argument pass DataBindingUtil's default
 * component. The bound HistoryDevice is kept in mHistoryDevice, which getHistoryDevice returns and
 * the subclass's setHistoryDevice writes.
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

public abstract class ItemMenuDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemHistoryDeviceMain;

  @NonNull
  public final ImageView ivItemHistoryDeviceImg;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemName;

  @Bindable
  protected HistoryDevice mHistoryDevice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemMenuDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemHistoryDeviceMain, ImageView ivItemHistoryDeviceImg,
      TextView tvItemHint, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemHistoryDeviceMain = clItemHistoryDeviceMain;
    this.ivItemHistoryDeviceImg = ivItemHistoryDeviceImg;
    this.tvItemHint = tvItemHint;
    this.tvItemName = tvItemName;
  }

  /**
   * Abstract so the concrete subclass decides how storing the variable affects pending bindings.
   */
  public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);

  @Nullable
  public HistoryDevice getHistoryDevice() {
    return mHistoryDevice;
  }

  @NonNull
  public static ItemMenuDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; attachToRoot is handled
    // by the library here, unlike the manual addView in the plain view bindings.
    return ViewDataBinding.<ItemMenuDeviceListBinding>inflateInternal(inflater, R.layout.item_menu_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ItemMenuDeviceListBinding>inflateInternal(inflater, R.layout.item_menu_device_list, null, false, component);
  }

  public static ItemMenuDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_menu_device_list; the layout ID tells the
    // library which binding class to build for it.
    return (ItemMenuDeviceListBinding)bind(component, view, R.layout.item_menu_device_list);
  }
}
