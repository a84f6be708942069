/*
 * Declares the views and the OldPopupWindowViewModel variable of the older wallpaper detail
 * layout, plus static factories to inflate that layout or bind an existing view. The seven view
 * fields are filled once by the protected constructor and never reassigned; the view model lives
 * in a mutable field that subclasses write through setPopupWindowViewModel and
 * getPopupWindowViewModel reads back. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated overloads, which give the
 * layout id to ViewDataBinding.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.OldPopupWindowViewModel;

public abstract class FragmentWallpaperDetailOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeleteWallpaper;

  @NonNull
  public final TextView btnWallpaperDetailState;

  @NonNull
  public final ImageView ivWallpaperImg;

  /**
   * Binding of the included top bar, so its views are reached one level deeper.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final ProgressBar pbDialDetail;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OldPopupWindowViewModel mPopupWindowViewModel;

  protected FragmentWallpaperDetailOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDeleteWallpaper,
      TextView btnWallpaperDetailState,
      ImageView ivWallpaperImg,
      ViewTopbarBinding layoutTopbar,
      ProgressBar pbDialDetail,
      TextView tvPreview,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteWallpaper = btnDeleteWallpaper;
    this.btnWallpaperDetailState = btnWallpaperDetailState;
    this.ivWallpaperImg = ivWallpaperImg;
    this.layoutTopbar = layoutTopbar;
    this.pbDialDetail = pbDialDetail;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  /**
   * FragmentWallpaperDetailOldBindingImpl implements this and also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setPopupWindowViewModel(@Nullable OldPopupWindowViewModel popupWindowViewModel);

  @Nullable
  public OldPopupWindowViewModel getPopupWindowViewModel() {
    // Returns null until a model is set, and again after null is set.
    return mPopupWindowViewModel;
  }

  @NonNull
  public static FragmentWallpaperDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before returning.
    return ViewDataBinding.<FragmentWallpaperDetailOldBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpaperDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailOldBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail_old, null, false, component);
  }

  @NonNull
  public static FragmentWallpaperDetailOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing hierarchy under view is mapped without inflating and the result cast to this
    // type.
    return (FragmentWallpaperDetailOldBinding)bind(component, view, R.layout.fragment_wallpaper_detail_old);
  }
}
