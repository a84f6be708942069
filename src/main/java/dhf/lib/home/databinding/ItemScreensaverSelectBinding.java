/*
 * Declares the binding for the screensaver selection item: two image views and a nullable isCircle
 * flag that a subclass applies to the layout. Every static inflate and bind overload resolves to
 * the item_screensaver_select layout. They use the default binding component unless the caller
 * gives one.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.home.R;

public abstract class ItemScreensaverSelectBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerCacheImgView ivSelect;

  @NonNull
  public final CircleImageView ivSelectCircle;

  @Bindable
  protected Boolean mIsCircle;

  protected ItemScreensaverSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerCacheImgView ivSelect, CircleImageView ivSelectCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivSelectCircle = ivSelectCircle;
  }

  /**
   * The implementation stores the flag and schedules a rebind; the views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setIsCircle(@Nullable Boolean isCircle);

  @Nullable
  public Boolean getIsCircle() {
    return mIsCircle;
  }

  @NonNull
  public static ItemScreensaverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot are passed through unchanged to the inflation done by
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreensaverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreensaverSelectBinding>inflateInternal(inflater, R.layout.item_screensaver_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreensaverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreensaverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScreensaverSelectBinding>inflateInternal(inflater, R.layout.item_screensaver_select, null, false, component);
  }

  public static ItemScreensaverSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreensaverSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type, so the view should
    // come from item_screensaver_select.
    return (ItemScreensaverSelectBinding)bind(component, view, R.layout.item_screensaver_select);
  }
}
