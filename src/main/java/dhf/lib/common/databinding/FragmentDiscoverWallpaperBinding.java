/*
 * Gives typed access to the views of the fragment_discover_wallpaper layout and holds its one
 * bindable variable, a PopupWindowViewModel. The views are a RecyclerView, two ImageViews and a
 * ViewPager2. The static inflate methods build the layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated; both return a concrete subclass that implements
 * the setter. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public abstract class FragmentDiscoverWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final ImageView tvThemeLeft;

  @NonNull
  public final ImageView tvThemeRight;

  @NonNull
  public final ViewPager2 vp2DiscoverWallpaperContainer;

  /**
   * Holds whatever model the subclass setter last stored, and the getter returns it as is; it
   * stays null until setPopupWindowViewModel is called.
   */
  @Bindable
  protected PopupWindowViewModel mPopupWindowViewModel;

  protected FragmentDiscoverWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvItem, ImageView tvThemeLeft, ImageView tvThemeRight,
      ViewPager2 vp2DiscoverWallpaperContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvThemeLeft = tvThemeLeft;
    this.tvThemeRight = tvThemeRight;
    this.vp2DiscoverWallpaperContainer = vp2DiscoverWallpaperContainer;
  }

  /**
   * Abstract so the concrete binding chooses whether changing the model must schedule a rebind.
   */
  public abstract void setPopupWindowViewModel(@Nullable PopupWindowViewModel popupWindowViewModel);

  @Nullable
  public PopupWindowViewModel getPopupWindowViewModel() {
    return mPopupWindowViewModel;
  }

  @NonNull
  public static FragmentDiscoverWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout parameters to the inflated view, and the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentDiscoverWallpaperBinding>inflateInternal(inflater, R.layout.fragment_discover_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view with no parent layout parameters
    // applied.
    return ViewDataBinding.<FragmentDiscoverWallpaperBinding>inflateInternal(inflater, R.layout.fragment_discover_wallpaper, null, false, component);
  }

  public static FragmentDiscoverWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and this cast holds only for a view inflated from
    // fragment_discover_wallpaper.
    return (FragmentDiscoverWallpaperBinding)bind(component, view, R.layout.fragment_discover_wallpaper);
  }
}
