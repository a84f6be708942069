/*
 * Declares the data-binding holder for the music-list dialog: six public view references that a
 * concrete subclass fills in through the protected constructor. Those views are two ImageViews, a
 * status row with its icon and text, a title and a RecyclerView. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_music_list, and both bind overloads wrap an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component.
 * No binding variables are declared, so the class only gives typed view access.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.R;

public abstract class DialogMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView musicDeleteAll;

  @NonNull
  public final ImageView musicStatusIv;

  @NonNull
  public final LinearLayoutCompat musicStatusRel;

  @NonNull
  public final TextView musicStatusTv;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Subclasses pass views already located in the layout. _localFieldCount is the number of
   * observable fields the binding tracks, and DialogMusicListBindingImpl passes 0.
   */
  protected DialogMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView musicDeleteAll, ImageView musicStatusIv, LinearLayoutCompat musicStatusRel,
      TextView musicStatusTv, TextView musicTitle, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicDeleteAll = musicDeleteAll;
    this.musicStatusIv = musicStatusIv;
    this.musicStatusRel = musicStatusRel;
    this.musicStatusTv = musicStatusTv;
    this.musicTitle = musicTitle;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding in one step; with
    // attachToParent true the root is added to parent.
    return ViewDataBinding.<DialogMusicListBinding>inflateInternal(inflater, R.layout.dialog_music_list, parent, attachToParent, component);
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DialogMusicListBinding>inflateInternal(inflater, R.layout.dialog_music_list, null, false, component);
  }

  public static DialogMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_music_list, whose layout ID selects this
    // binding type.
    return (DialogMusicListBinding)bind(component, view, R.layout.dialog_music_list);
  }
}
