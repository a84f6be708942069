/*
 * Exposes the views of the fragment_sound_box_dail layout as final typed fields, including one
 * CircleImageView from the base UI package. It declares no bindable variables, so callers use it
 * only to reach views after inflation. Instances come from the static inflate overloads, which
 * inflate that layout through ViewDataBinding, or from bind on a view already inflated from it.
 * The short overloads delegate to the deprecated ones with DataBindingUtil's default component.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.home.R;

public abstract class FragmentSoundBoxDailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addRel;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final ImageView imageIconSquare;

  @NonNull
  public final RelativeLayout rlImgIcon;

  @NonNull
  public final RelativeLayout rlImgSquare;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final LinearLayout updateRel;

  @NonNull
  public final TextView updateTv;

  /**
   * Takes the views in alphabetical field order and stores each one once in a final field. Every
   * parameter is expected to be a found view, since the fields are marked non-null.
   */
  protected FragmentSoundBoxDailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addRel, ImageView backIcon, CircleImageView imageIcon,
      ImageView imageIconSquare, RelativeLayout rlImgIcon, RelativeLayout rlImgSquare,
      RelativeLayout titleBar, TextView titleName, ImageView updateIv, LinearLayout updateRel,
      TextView updateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRel = addRel;
    this.backIcon = backIcon;
    this.imageIcon = imageIcon;
    this.imageIconSquare = imageIconSquare;
    this.rlImgIcon = rlImgIcon;
    this.rlImgSquare = rlImgSquare;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.updateIv = updateIv;
    this.updateRel = updateRel;
    this.updateTv = updateTv;
  }

  @NonNull
  public static FragmentSoundBoxDailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so when none was set it matches calling
    // the deprecated overload with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxDailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sound_box_dail with the given parent. When attachToRoot is false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<FragmentSoundBoxDailBinding>inflateInternal(inflater, R.layout.fragment_sound_box_dail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundBoxDailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxDailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no container layout parameters until the
    // caller adds it to one.
    return ViewDataBinding.<FragmentSoundBoxDailBinding>inflateInternal(inflater, R.layout.fragment_sound_box_dail, null, false, component);
  }

  public static FragmentSoundBoxDailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundBoxDailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_sound_box_dail without inflating again. The cast
    // assumes the base lookup returns a binding for this layout.
    return (FragmentSoundBoxDailBinding)bind(component, view, R.layout.fragment_sound_box_dail);
  }
}
