/*
 * Abstract data-binding class for R.layout.fragment_wallpaper_detail. It stores final references
 * to the layout's views, including a nested top bar binding, plus one bindable
 * PopupWindowViewModel. The setter is abstract and must be supplied by a subclass. Callers create
 * instances through inflate or bind, which resolve every view once, and then set the view model.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeleteWallpaper;

  @NonNull
  public final TextView btnPublishWallpaper;

  /**
   * A TextView here, unlike the ConstraintLayout field of the same name in
   * FragmentVipMemberBinding.
   */
  @NonNull
  public final TextView btnWallpaperDetailState;

  @NonNull
  public final ConstraintLayout clWallpaper;

  /**
   * The declared type is LinearLayout, not ConstraintLayout, so casts and layout params must match
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout clWallpaperInfo;

  /**
   * Declared as a TextView, so only TextView APIs apply to it.
   */
  @NonNull
  public final TextView ivLoding;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RoundCornerCacheImgView ivWallpaperImg;

  @NonNull
  public final ImageView ivWallpaperShare;

  /**
   * Nested binding of the included top bar; its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llWallpaperPreview;

  @NonNull
  public final ProgressBar pbDialDetail;

  @NonNull
  public final TextView tvTestThemeId;

  @NonNull
  public final TextView tvTestUrl;

  @NonNull
  public final TextView tvTestUrl2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final TextView tvWallpaperAuthor;

  @NonNull
  public final TextView tvWallpaperDate;

  @NonNull
  public final TextView tvWallpaperShare;

  @NonNull
  public final TextView tvWallpaperTag;

  /**
   * Holds the value last passed to setPopupWindowViewModel and stays null until it is set.
   */
  @Bindable
  protected PopupWindowViewModel mPopupWindowViewModel;

  /**
   * Views arrive already resolved from the inflated layout and are assigned once, so these final
   * fields never change for this binding's lifetime.
   */
  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDeleteWallpaper, TextView btnPublishWallpaper,
      TextView btnWallpaperDetailState, ConstraintLayout clWallpaper,
      LinearLayout clWallpaperInfo, TextView ivLoding, ImageView ivPreview,
      RoundCornerCacheImgView ivWallpaperImg, ImageView ivWallpaperShare,
      ViewTopbarBinding layoutTopbar, LinearLayout llWallpaperPreview, ProgressBar pbDialDetail,
      TextView tvTestThemeId, TextView tvTestUrl, TextView tvTestUrl2, TextView tvTitle,
      TextView tvVipTag, TextView tvWallpaperAuthor, TextView tvWallpaperDate,
      TextView tvWallpaperShare, TextView tvWallpaperTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteWallpaper = btnDeleteWallpaper;
    this.btnPublishWallpaper = btnPublishWallpaper;
    this.btnWallpaperDetailState = btnWallpaperDetailState;
    this.clWallpaper = clWallpaper;
    this.clWallpaperInfo = clWallpaperInfo;
    this.ivLoding = ivLoding;
    this.ivPreview = ivPreview;
    this.ivWallpaperImg = ivWallpaperImg;
    this.ivWallpaperShare = ivWallpaperShare;
    this.layoutTopbar = layoutTopbar;
    this.llWallpaperPreview = llWallpaperPreview;
    this.pbDialDetail = pbDialDetail;
    this.tvTestThemeId = tvTestThemeId;
    this.tvTestUrl = tvTestUrl;
    this.tvTestUrl2 = tvTestUrl2;
    this.tvTitle = tvTitle;
    this.tvVipTag = tvVipTag;
    this.tvWallpaperAuthor = tvWallpaperAuthor;
    this.tvWallpaperDate = tvWallpaperDate;
    this.tvWallpaperShare = tvWallpaperShare;
    this.tvWallpaperTag = tvWallpaperTag;
  }

  /**
   * Implemented by a concrete subclass; getPopupWindowViewModel returns whatever that
   * implementation last stored in mPopupWindowViewModel.
   */
  public abstract void setPopupWindowViewModel(@Nullable PopupWindowViewModel popupWindowViewModel);

  @Nullable
  public PopupWindowViewModel getPopupWindowViewModel() {
    return mPopupWindowViewModel;
  }

  /**
   * Inflates the layout with the default binding component and attaches it to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes an explicit component to inflateInternal for this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is not attached and the caller must add it.
   */
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_wallpaper_detail instead of inflating a new one;
   * the base bind result is cast to this class.
   */
  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWallpaperDetailBinding)bind(component, view, R.layout.fragment_wallpaper_detail);
  }
}
