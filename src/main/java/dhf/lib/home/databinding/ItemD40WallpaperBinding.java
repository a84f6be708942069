/*
 * Holds typed references to the icon and text of one d40 wallpaper list item, together with the
 * HistoryDevice bound to it. The inflate overloads create the item from
 * R.layout.item_d40_wallpaper, and bind wraps an existing tree. ViewDataBinding builds the
 * concrete subclass, which hands the found views to the protected constructor, where they are
 * fixed for the binding's lifetime.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.home.R;

/**
 * d40壁纸列表项布局
 */
public abstract class ItemD40WallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * Set through setVariable with the matching BR id and returned by getHistoryDevice.
   */
  @Bindable
  protected HistoryDevice mHistoryDevice;

  /**
   * Views arrive in parameter order, icon first and then text.
   */
  protected ItemD40WallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  /**
   * The subclass decides how the device is stored.
   */
  public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);

  @Nullable
  public HistoryDevice getHistoryDevice() {
    return mHistoryDevice;
  }

  @NonNull
  public static ItemD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the item.
    return ViewDataBinding.<ItemD40WallpaperBinding>inflateInternal(inflater, R.layout.item_d40_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemD40WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item's layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemD40WallpaperBinding>inflateInternal(inflater, R.layout.item_d40_wallpaper, null, false, component);
  }

  public static ItemD40WallpaperBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemD40WallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from item_d40_wallpaper.
    return (ItemD40WallpaperBinding)bind(component, view, R.layout.item_d40_wallpaper);
  }
}
