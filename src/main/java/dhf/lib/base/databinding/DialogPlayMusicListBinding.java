/*
 * Declares the data-binding holder for the play-music-list dialog. It holds fourteen public view
 * references, supplied through the protected constructor, and five bindable properties whose
 * setters are abstract and whose getters return the protected fields. Callers inflate or bind the
 * dialog_play_music_list layout through the static methods, then push state through the setters.
 * Forms without a component argument use DataBindingUtil's default. Each field starts null until
 * its setter is implemented and called by a subclass.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.R;

public abstract class DialogPlayMusicListBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView moreMusicText;

  @NonNull
  public final ImageView musicDeleteAll;

  @NonNull
  public final ImageView musicStatusIv;

  @NonNull
  public final LinearLayoutCompat musicStatusRel;

  @NonNull
  public final TextView musicStatusTv;

  /**
   * This musicTitle is a HorizontalScrollView, unlike the TextView of the same name in
   * DialogMusicListBinding.
   */
  @NonNull
  public final HorizontalScrollView musicTitle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  protected Integer mSelectType;

  @Bindable
  protected String mMusicString;

  @Bindable
  protected String mNoiseString;

  /**
   * Boxed Boolean: null is distinct from false, and unboxing a null value throws a
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsSelectAiMusic;

  @Bindable
  protected Boolean mIsEmptyMusic;

  /**
   * Arguments arrive in alphabetical field order, which the subclass must match when passing its
   * located views.
   */
  protected DialogPlayMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView moreMusicText, ImageView musicDeleteAll, ImageView musicStatusIv,
      LinearLayoutCompat musicStatusRel, TextView musicStatusTv, HorizontalScrollView musicTitle,
      ImageView next, ImageView play, ImageView pre, RecyclerView recycler, TextView tvMusic,
      TextView tvNoise, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.moreMusicText = moreMusicText;
    this.musicDeleteAll = musicDeleteAll;
    this.musicStatusIv = musicStatusIv;
    this.musicStatusRel = musicStatusRel;
    this.musicStatusTv = musicStatusTv;
    this.musicTitle = musicTitle;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.recycler = recycler;
    this.tvMusic = tvMusic;
    this.tvNoise = tvNoise;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract, so the subclass decides how a new value is stored and applied to the views.
   */
  public abstract void setSelectType(@Nullable Integer selectType);

  @Nullable
  public Integer getSelectType() {
    // Returns null until a value has been stored.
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

  public abstract void setIsSelectAiMusic(@Nullable Boolean isSelectAiMusic);

  @Nullable
  public Boolean getIsSelectAiMusic() {
    return mIsSelectAiMusic;
  }

  public abstract void setIsEmptyMusic(@Nullable Boolean isEmptyMusic);

  @Nullable
  public Boolean getIsEmptyMusic() {
    return mIsEmptyMusic;
  }

  @NonNull
  public static DialogPlayMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates and builds the binding together; with attachToParent true the root
    // joins parent.
    return ViewDataBinding.<DialogPlayMusicListBinding>inflateInternal(inflater, R.layout.dialog_play_music_list, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPlayMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogPlayMusicListBinding>inflateInternal(inflater, R.layout.dialog_play_music_list, null, false, component);
  }

  public static DialogPlayMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_play_music_list, since that layout ID
    // determines the binding type.
    return (DialogPlayMusicListBinding)bind(component, view, R.layout.dialog_play_music_list);
  }
}
