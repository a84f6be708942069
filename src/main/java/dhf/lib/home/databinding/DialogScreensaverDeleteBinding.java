/*
 * Abstract data-binding class for the dialog_screensaver_delete layout. It exposes six views by
 * field: two arrow images, a list, a confirm text and two size texts. Each static inflate or bind
 * overload passes this layout's id to ViewDataBinding, and the short overloads supply
 * DataBindingUtil's default component.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;

/**
 * Binding for dialog_screensaver_delete: a screensaver grid with left/right arrows, sizes and a confirm button.
 */
public abstract class DialogScreensaverDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectLeft;

  @NonNull
  public final ImageView ivSelectRight;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTransmitSize;

  @NonNull
  public final TextView tvWatchSysLeftSize;

  /**
   * The concrete binding calls this with the views it has already resolved from the layout. A
   * local field count of 0 means no observable fields are tracked.
   */
  protected DialogScreensaverDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelectLeft, ImageView ivSelectRight, RecyclerView rvSelect, TextView tvConfirm, TextView tvTransmitSize, TextView tvWatchSysLeftSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectLeft = ivSelectLeft;
    this.ivSelectRight = ivSelectRight;
    this.rvSelect = rvSelect;
    this.tvConfirm = tvConfirm;
    this.tvTransmitSize = tvTransmitSize;
    this.tvWatchSysLeftSize = tvWatchSysLeftSize;
  }

  @NonNull
  public static DialogScreensaverDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogScreensaverDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding that matches it.
    return ViewDataBinding.<DialogScreensaverDeleteBinding>inflateInternal(inflater, R.layout.dialog_screensaver_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScreensaverDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogScreensaverDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<DialogScreensaverDeleteBinding>inflateInternal(inflater, R.layout.dialog_screensaver_delete, null, false, component);
  }

  public static DialogScreensaverDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogScreensaverDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call for this layout's id to this class.
    return (DialogScreensaverDeleteBinding)bind(component, view, R.layout.dialog_screensaver_delete);
  }
}
