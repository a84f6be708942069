/*
 * Abstract data-binding class for the view_player layout. It exposes fourteen views and three
 * bindable values: a selection type and two strings. The subclass implements the three setters and
 * decides how each value updates the views. The getters return whatever was last stored, or null
 * before any set. The static inflate and bind methods build an instance from the layout or from an
 * existing view, delegating to ViewDataBinding with the default component or one the caller
 * supplies.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;
import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.MusicPlayView;

public abstract class ViewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMusicClose;

  @NonNull
  public final ImageView ivMusicFloat;

  @NonNull
  public final LinearLayoutCompat musicBottom;

  @NonNull
  public final LinearLayoutCompat musicFloatRel;

  @NonNull
  public final CircleImageView musicImg;

  @NonNull
  public final ImageView musicList;

  @NonNull
  public final TextView musicMarquee;

  @NonNull
  public final MusicPlayView musicPlay;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvPhone;

  /**
   * Boxed so it can be null; the subclass unboxes null as 0 when it picks styles and visibility.
   */
  @Bindable
  protected Integer mSelectType;

  /**
   * Text that the subclass puts into tvMusic.
   */
  @Bindable
  protected String mMusicString;

  /**
   * Text that the subclass puts into tvNoise.
   */
  @Bindable
  protected String mNoiseString;

  /**
   * The subclass passes views in exactly this parameter order from its bindings array. Many
   * parameters share a type, so a swapped argument still compiles and silently wires the wrong
   * view.
   */
  protected ViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMusicClose, ImageView ivMusicFloat, LinearLayoutCompat musicBottom,
      LinearLayoutCompat musicFloatRel, CircleImageView musicImg, ImageView musicList,
      TextView musicMarquee, MusicPlayView musicPlay, ImageView next, ImageView play, ImageView pre,
      TextView tvMusic, TextView tvNoise, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusicClose = ivMusicClose;
    this.ivMusicFloat = ivMusicFloat;
    this.musicBottom = musicBottom;
    this.musicFloatRel = musicFloatRel;
    this.musicImg = musicImg;
    this.musicList = musicList;
    this.musicMarquee = musicMarquee;
    this.musicPlay = musicPlay;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.tvMusic = tvMusic;
    this.tvNoise = tvNoise;
    this.tvPhone = tvPhone;
  }

  public abstract void setSelectType(@Nullable Integer selectType);

  @Nullable
  public Integer getSelectType() {
    return mSelectType;
  }

  public abstract void setMusicString(@Nullable String musicString);

  @Nullable
  public String getMusicString() {
    return mMusicString;
  }

  public abstract void setNoiseString(@Nullable String noiseString);

  @Nullable
  public String getNoiseString() {
    return mNoiseString;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_player under the given root and returns the binding for the
    // resulting tree.
    return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached tree without parent layout params.
    return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, null, false, component);
  }

  public static ViewPlayerBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_player.
    return (ViewPlayerBinding)bind(component, view, R.layout.view_player);
  }
}
