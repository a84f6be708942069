/*
 * Declares the data binding type for the crop-photo activity layout, with fields for its container
 * frame, rotate image, bottom bar and the cancel and select texts. All the static inflate and bind
 * methods end up in ViewDataBinding with R.layout.activity_crop_photo. The library maps that
 * layout id to the concrete ActivityCropPhotoBindingImpl. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class ActivityCropPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCropPhotoContainer;

  @NonNull
  public final ImageView ivCropPhotoRotate;

  @NonNull
  public final RelativeLayout rlCropPhotoBottomBar;

  @NonNull
  public final TextView tvCropPhotoCancel;

  @NonNull
  public final TextView tvCropPhotoSelect;

  /**
   * The subclass calls this with the views already found; _localFieldCount is how many observable
   * fields the base class must track, and the crop-photo Impl passes 0.
   */
  protected ActivityCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCropPhotoContainer, ImageView ivCropPhotoRotate,
      RelativeLayout rlCropPhotoBottomBar, TextView tvCropPhotoCancel, TextView tvCropPhotoSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCropPhotoContainer = flCropPhotoContainer;
    this.ivCropPhotoRotate = ivCropPhotoRotate;
    this.rlCropPhotoBottomBar = rlCropPhotoBottomBar;
    this.tvCropPhotoCancel = tvCropPhotoCancel;
    this.tvCropPhotoSelect = tvCropPhotoSelect;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
   * layout params.
   */
  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_crop_photo and returns the binding the library
    // maps to it, typed as this class.
    return ViewDataBinding.<ActivityCropPhotoBinding>inflateInternal(inflater, R.layout.activity_crop_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, with no layout params taken from
    // a parent.
    return ViewDataBinding.<ActivityCropPhotoBinding>inflateInternal(inflater, R.layout.activity_crop_photo, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the binding is built around the existing views
   * instead of inflating new ones.
   */
  public static ActivityCropPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCropPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ActivityCropPhotoBinding)bind(component, view, R.layout.activity_crop_photo);
  }
}
