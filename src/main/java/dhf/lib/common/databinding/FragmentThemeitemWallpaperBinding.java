/*
 * Exposes the wallpaper-list screen's views as typed fields, including an included empty-state
 * binding and a refresh layout with its header and footer, along with static ways to create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_themeitem_wallpaper; the shorter ones fill in
 * DataBindingUtil.getDefaultComponent(). The bind methods wrap a view that was inflated elsewhere.
 * The fields are final and set once in the constructor, which only a subclass can call.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dhf.lib.common.R;
import dhf.lib.base.ui.ViewPager2RecycleView;

public abstract class FragmentThemeitemWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyWallpaperBinding layoutEmptyWallpaper;

  @NonNull
  public final ViewPager2RecycleView rvItems;

  @NonNull
  public final BallPulseFooter smartFooter;

  @NonNull
  public final MaterialHeader smartHeader;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected FragmentThemeitemWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyWallpaperBinding layoutEmptyWallpaper,
      ViewPager2RecycleView rvItems, BallPulseFooter smartFooter, MaterialHeader smartHeader,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    // layoutEmptyWallpaper holds a nested binding object, not a View; its views are reached
    // through that binding's own fields and getRoot().
    this.layoutEmptyWallpaper = layoutEmptyWallpaper;
    this.rvItems = rvItems;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentThemeitemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeitemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout params for the returned
    // root.
    return ViewDataBinding.<FragmentThemeitemWallpaperBinding>inflateInternal(inflater, R.layout.fragment_themeitem_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeitemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeitemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeitemWallpaperBinding>inflateInternal(inflater, R.layout.fragment_themeitem_wallpaper, null, false, component);
  }

  public static FragmentThemeitemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeitemWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view tree inflated from fragment_themeitem_wallpaper, since the cast assumes
    // that layout.
    return (FragmentThemeitemWallpaperBinding)bind(component, view, R.layout.fragment_themeitem_wallpaper);
  }
}
