/*
 * Gives typed access to the views of the item_full_del_bt_device_music row. These are a main
 * ConstraintLayout with name and number labels, plus delete and top buttons. Callers get an
 * instance from inflate, which builds the row from R.layout.item_full_del_bt_device_music, or from
 * bind, which wraps an existing row. ViewDataBinding then creates the concrete subclass, whose
 * SwipeMenuLayout root is not exposed here.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_full_del_bt_device_music: one device music row with swipe delete / top buttons.
 */
public abstract class ItemFullDelBtDeviceMusicBinding extends ViewDataBinding {
  /**
   * The binding sets no listener on this button or on btnTop, so their click handling comes from
   * the caller.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final ConstraintLayout clItemMusicMain;

  @NonNull
  public final TextView tvItemMusicName;

  @NonNull
  public final TextView tvItemMusicNum;

  /**
   * Arguments are positional and follow the field order. The two Buttons share a type, as do the
   * two TextViews, so swapping either pair still compiles but wires the wrong views.
   */
  protected ItemFullDelBtDeviceMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, Button btnTop, ConstraintLayout clItemMusicMain, TextView tvItemMusicName, TextView tvItemMusicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
    this.clItemMusicMain = clItemMusicMain;
    this.tvItemMusicName = tvItemMusicName;
    this.tvItemMusicNum = tvItemMusicNum;
  }

  @NonNull
  public static ItemFullDelBtDeviceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFullDelBtDeviceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, root is usually the RecyclerView with attachToRoot false. The row then gets
    // the list's layout parameters, and the RecyclerView adds the row itself.
    return ViewDataBinding.<ItemFullDelBtDeviceMusicBinding>inflateInternal(inflater, R.layout.item_full_del_bt_device_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFullDelBtDeviceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFullDelBtDeviceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemFullDelBtDeviceMusicBinding>inflateInternal(inflater, R.layout.item_full_del_bt_device_music, null, false, component);
  }

  /**
   * Wraps an already inflated row instead of creating new views.
   */
  public static ItemFullDelBtDeviceMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFullDelBtDeviceMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFullDelBtDeviceMusicBinding)bind(component, view, R.layout.item_full_del_bt_device_music);
  }
}
