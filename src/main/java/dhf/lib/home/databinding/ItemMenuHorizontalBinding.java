/*
 * Declares the typed view fields and the historyDevice variable for the item_menu_horizontal
 * data-binding layout: a ConstraintLayout root containing an image and one hint text view. Each
 * static inflate and bind overload reaches a ViewDataBinding helper with
 * R.layout.item_menu_horizontal, and the library uses that ID to pick the concrete subclass to
 * build. Overloads that take no component fall back to DataBindingUtil's default one.
 * mHistoryDevice holds the device last set through the subclass, and getHistoryDevice reads it
 * back.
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

public abstract class ItemMenuHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemHistoryDeviceMain;

  @NonNull
  public final ImageView ivItemHistoryDeviceImg;

  @NonNull
  public final TextView tvItemHint;

  @Bindable
  protected HistoryDevice mHistoryDevice;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected ItemMenuHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemHistoryDeviceMain, ImageView ivItemHistoryDeviceImg,
      TextView tvItemHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemHistoryDeviceMain = clItemHistoryDeviceMain;
    this.ivItemHistoryDeviceImg = ivItemHistoryDeviceImg;
    this.tvItemHint = tvItemHint;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);

  @Nullable
  public HistoryDevice getHistoryDevice() {
    return mHistoryDevice;
  }

  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; callers that do not supply one reach this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_menu_horizontal and applies attachToRoot itself, then builds the
    // binding for the resulting root.
    return ViewDataBinding.<ItemMenuHorizontalBinding>inflateInternal(inflater, R.layout.item_menu_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<ItemMenuHorizontalBinding>inflateInternal(inflater, R.layout.item_menu_horizontal, null, false, component);
  }

  public static ItemMenuHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_menu_horizontal; the layout ID decides which
    // binding class the library creates.
    return (ItemMenuHorizontalBinding)bind(component, view, R.layout.item_menu_horizontal);
  }
}
