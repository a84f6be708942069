/*
 * Abstract binding for the activity_crop_video layout. It exposes five views as final fields that
 * the subclass constructor fills. The static inflate overloads create the layout, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component; the deprecated overloads take one explicitly.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.video.CropVideoView;
import dhf.lib.common.ui.video.CutView;

public abstract class ActivityCropVideoBinding extends ViewDataBinding {
  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCropPhotoCancel;

  @NonNull
  public final TextView tvCropPhotoSelect;

  @NonNull
  public final CropVideoView videoView;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ActivityCropVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutView cutView,
      ImageView imageView,
      TextView tvCropPhotoCancel,
      TextView tvCropPhotoSelect,
      CropVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutView = cutView;
    this.imageView = imageView;
    this.tvCropPhotoCancel = tvCropPhotoCancel;
    this.tvCropPhotoSelect = tvCropPhotoSelect;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for its root.
    return ViewDataBinding.<ActivityCropVideoBinding>inflateInternal(inflater, R.layout.activity_crop_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityCropVideoBinding>inflateInternal(inflater, R.layout.activity_crop_video, null, false, component);
  }

  @NonNull
  public static ActivityCropVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the layout id for a view that has already been inflated.
    return (ActivityCropVideoBinding)bind(component, view, R.layout.activity_crop_video);
  }
}
