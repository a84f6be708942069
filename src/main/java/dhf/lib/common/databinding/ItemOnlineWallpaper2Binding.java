/*
 * Connects the item_online_wallpaper2 list item layout to its image, title text and VIP tag views,
 * and to four bindable values: title, position, url and a click callback. Callers get an instance
 * from inflate or bind, which hand this layout's resource id to ViewDataBinding or
 * DataBindingUtil. The concrete subclass implements the setters and decides when views are
 * refreshed. The getters return whatever the subclass setters last stored.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.common.R;
import dhf.lib.common.adapter.OnlineWallpaperItemAdapter2;

public abstract class ItemOnlineWallpaper2Binding extends ViewDataBinding {
  @NonNull
  public final RoundCornerCacheImgView ivItemWallpaperImg;

  @NonNull
  public final TextView tvItemWallpaperTitle;

  @NonNull
  public final TextView tvVipTag;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mUrl;

  @Bindable
  protected OnlineWallpaperItemAdapter2.ItemClickCallback mClick;

  /**
   * The subclass looks up the views and passes them in; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ItemOnlineWallpaper2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerCacheImgView ivItemWallpaperImg, TextView tvItemWallpaperTitle, TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemWallpaperImg = ivItemWallpaperImg;
    this.tvItemWallpaperTitle = tvItemWallpaperTitle;
    this.tvVipTag = tvVipTag;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setClick(@Nullable OnlineWallpaperItemAdapter2.ItemClickCallback click);

  @Nullable
  public OnlineWallpaperItemAdapter2.ItemClickCallback getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ItemOnlineWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * it, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ItemOnlineWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineWallpaper2Binding>inflateInternal(inflater, R.layout.item_online_wallpaper2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the call below ends with a null root and attachToRoot false.
   */
  @NonNull
  public static ItemOnlineWallpaper2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineWallpaper2Binding>inflateInternal(inflater, R.layout.item_online_wallpaper2, null, false, component);
  }

  /**
   * The view must already have been inflated from item_online_wallpaper2.
   */
  public static ItemOnlineWallpaper2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineWallpaper2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because this layout id maps to this binding type; a view from another layout
    // would not produce one.
    return (ItemOnlineWallpaper2Binding)bind(component, view, R.layout.item_online_wallpaper2);
  }
}
