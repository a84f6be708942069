/*
 * Gives typed access to the views of the item_full_del_history_device row. These are a device
 * image, name, MAC and status labels, a reconnect label with a progress bar, a delete button and
 * the SwipeMenuLayout. The music row binding keeps its swipe container private in its
 * implementation class, but here it is a public field, smlView, so callers can reach it directly.
 * inflate creates the row from R.layout.item_full_del_history_device, and bind wraps a row that
 * already exists. Either way, ViewDataBinding builds the concrete subclass and hands the found
 * views to the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dhf.lib.home.R;

/**
 * Binding for item_full_del_history_device: one history device row with swipe delete.
 */
public abstract class ItemFullDelHistoryDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clItemHistoryDeviceMain;

  @NonNull
  public final ImageView ivItemHistoryDeviceImg;

  /**
   * The binding never changes this bar's visibility. Showing or hiding it, and the matching
   * reconnect label, is up to the caller.
   */
  @NonNull
  public final ProgressBar pbItemHistoryDeviceReconnect;

  @NonNull
  public final SwipeMenuLayout smlView;

  @NonNull
  public final TextView tvItemHistoryDeviceMac;

  @NonNull
  public final TextView tvItemHistoryDeviceName;

  @NonNull
  public final TextView tvItemHistoryDeviceReconnect;

  @NonNull
  public final TextView tvItemHistoryDeviceStatus;

  /**
   * Nine arguments are positional and follow the field order. The four TextViews share a type, so
   * a misplaced one still compiles but puts the MAC, name, reconnect or status text in the wrong
   * view.
   */
  protected ItemFullDelHistoryDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, ConstraintLayout clItemHistoryDeviceMain, ImageView ivItemHistoryDeviceImg, ProgressBar pbItemHistoryDeviceReconnect, SwipeMenuLayout smlView, TextView tvItemHistoryDeviceMac, TextView tvItemHistoryDeviceName, TextView tvItemHistoryDeviceReconnect, TextView tvItemHistoryDeviceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clItemHistoryDeviceMain = clItemHistoryDeviceMain;
    this.ivItemHistoryDeviceImg = ivItemHistoryDeviceImg;
    this.pbItemHistoryDeviceReconnect = pbItemHistoryDeviceReconnect;
    this.smlView = smlView;
    this.tvItemHistoryDeviceMac = tvItemHistoryDeviceMac;
    this.tvItemHistoryDeviceName = tvItemHistoryDeviceName;
    this.tvItemHistoryDeviceReconnect = tvItemHistoryDeviceReconnect;
    this.tvItemHistoryDeviceStatus = tvItemHistoryDeviceStatus;
  }

  @NonNull
  public static ItemFullDelHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFullDelHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the RecyclerView as root with attachToRoot false. The row then takes the
    // list's layout parameters, and the RecyclerView adds the row itself.
    return ViewDataBinding.<ItemFullDelHistoryDeviceBinding>inflateInternal(inflater, R.layout.item_full_del_history_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFullDelHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFullDelHistoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent, so its root gets no layout parameters from a container.
    return ViewDataBinding.<ItemFullDelHistoryDeviceBinding>inflateInternal(inflater, R.layout.item_full_del_history_device, null, false, component);
  }

  /**
   * Wraps a row that is already inflated, without creating new views.
   */
  public static ItemFullDelHistoryDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFullDelHistoryDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view under the item_full_del_history_device
    // layout id, then casts it to this type.
    return (ItemFullDelHistoryDeviceBinding)bind(component, view, R.layout.item_full_del_history_device);
  }
}
