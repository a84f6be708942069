/*
 * Gives typed access to four views of the fragment_official_wallpaper layout: a RecyclerView, two
 * ImageViews and a ViewPager2. It also holds a nullable PopupWindowViewModel. The static inflate
 * and bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_official_wallpaper, and use DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass finds the views, passes them through the protected
 * constructor and implements the setter.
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

public abstract class FragmentOfficialWallpaperBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final ImageView tvThemeLeft;

  @NonNull
  public final ImageView tvThemeRight;

  /**
   * The binding holds only the pager; its adapter has to be set by the caller.
   */
  @NonNull
  public final ViewPager2 vp2OfficialWallpaperContainer;

  /**
   * Stays null until the subclass setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  protected PopupWindowViewModel mPopupWindowViewModel;

  /**
   * Stores the four views by position after forwarding the component, root and local field count
   * to ViewDataBinding. A subclass must pass them in exactly this order.
   */
  protected FragmentOfficialWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvItem, ImageView tvThemeLeft, ImageView tvThemeRight,
      ViewPager2 vp2OfficialWallpaperContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvThemeLeft = tvThemeLeft;
    this.tvThemeRight = tvThemeRight;
    this.vp2OfficialWallpaperContainer = vp2OfficialWallpaperContainer;
  }

  public abstract void setPopupWindowViewModel(@Nullable PopupWindowViewModel popupWindowViewModel);

  @Nullable
  public PopupWindowViewModel getPopupWindowViewModel() {
    return mPopupWindowViewModel;
  }

  @NonNull
  public static FragmentOfficialWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, passing root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentOfficialWallpaperBinding>inflateInternal(inflater, R.layout.fragment_official_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent.
    return ViewDataBinding.<FragmentOfficialWallpaperBinding>inflateInternal(inflater, R.layout.fragment_official_wallpaper, null, false, component);
  }

  @NonNull
  public static FragmentOfficialWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_official_wallpaper, the
    // layout id passed to ViewDataBinding.bind.
    return (FragmentOfficialWallpaperBinding)bind(component, view, R.layout.fragment_official_wallpaper);
  }
}
