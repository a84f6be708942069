/*
 * Gives typed access to the eleven views of the fragment_sound_box_photo layout, and provides
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The data binding runtime returns the concrete subclass, which fills the final view fields once
 * through the protected constructor. The class declares no bindable variables, so callers use it
 * only to reach views.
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
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.home.R;

public abstract class FragmentSoundBoxPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView editCancer;

  /**
   * This is the only field typed with a project widget, CircleImageView from the base library, so
   * the layout view must be that class or the cast in the subclass fails.
   */
  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final ImageView imageIconSquare;

  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final RelativeLayout rlImgIcon;

  @NonNull
  public final RelativeLayout rlImgSquare;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final LinearLayout updateRel;

  @NonNull
  public final TextView updateTv;

  /**
   * Receives views the subclass has already looked up, in declaration order. _localFieldCount goes
   * straight to ViewDataBinding and is 0 from FragmentSoundBoxPhotoBindingImpl, so no observable
   * fields are watched.
   */
  protected FragmentSoundBoxPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView editCancer, CircleImageView imageIcon,
      ImageView imageIconSquare, RecyclerView photoRecycle, RelativeLayout rlImgIcon,
      RelativeLayout rlImgSquare, TextView titleName, ImageView updateIv, LinearLayout updateRel,
      TextView updateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.editCancer = editCancer;
    this.imageIcon = imageIcon;
    this.imageIconSquare = imageIconSquare;
    this.photoRecycle = photoRecycle;
    this.rlImgIcon = rlImgIcon;
    this.rlImgSquare = rlImgSquare;
    this.titleName = titleName;
    this.updateIv = updateIv;
    this.updateRel = updateRel;
    this.updateTv = updateTv;
  }

  @NonNull
  public static FragmentSoundBoxPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated variant lets the caller pass its own binding component instead of the default
    // one.
    return ViewDataBinding.<FragmentSoundBoxPhotoBinding>inflateInternal(inflater, R.layout.fragment_sound_box_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundBoxPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentSoundBoxPhotoBinding>inflateInternal(inflater, R.layout.fragment_sound_box_photo, null, false, component);
  }

  public static FragmentSoundBoxPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundBoxPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_sound_box_photo, because the runtime matches it
    // by layout id and the cast assumes the returned binding is this type.
    return (FragmentSoundBoxPhotoBinding)bind(component, view, R.layout.fragment_sound_box_photo);
  }
}
