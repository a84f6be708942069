/*
 * Gives typed access to the views of the fragment_glasses_photo_setting layout and provides the
 * static entry points that create or attach that access. Each inflate or bind overload ends in a
 * ViewDataBinding call carrying the same layout id, and the data binding library then builds the
 * concrete subclass that resolves the views and passes them to the protected constructor. After
 * construction the fields stay fixed for the life of the binding, so callers read views directly
 * instead of looking them up by id.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;

public abstract class FragmentGlassesPhotoSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included top bar layout rather than a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RelativeLayout rlPicWatermark;

  @NonNull
  public final SwitchButton sbAutoSave;

  @NonNull
  public final SwitchButton sbPictureWatermark;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The subclass resolves every view before calling this, and the fields are final, so they cannot
   * be swapped later; _localFieldCount is the number of observable fields the base class must
   * track.
   */
  protected FragmentGlassesPhotoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTopbarBinding layoutTopbar, RelativeLayout rlPicWatermark,
      SwitchButton sbAutoSave, SwitchButton sbPictureWatermark, TextView tvTitle1,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.rlPicWatermark = rlPicWatermark;
    this.sbAutoSave = sbAutoSave;
    this.sbPictureWatermark = sbPictureWatermark;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static FragmentGlassesPhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlassesPhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot true also adds
    // the inflated view to root.
    return ViewDataBinding.<FragmentGlassesPhotoSettingBinding>inflateInternal(inflater, R.layout.fragment_glasses_photo_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGlassesPhotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlassesPhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes from XML are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentGlassesPhotoSettingBinding>inflateInternal(inflater, R.layout.fragment_glasses_photo_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which must be the root of
   * fragment_glasses_photo_setting for the library to accept it.
   */
  public static FragmentGlassesPhotoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlassesPhotoSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout id.
    return (FragmentGlassesPhotoSettingBinding)bind(component, view, R.layout.fragment_glasses_photo_setting);
  }
}
