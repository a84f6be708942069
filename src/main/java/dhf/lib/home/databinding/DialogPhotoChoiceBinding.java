/*
 * Exposes the five views of the dialog_photo_choice layout, one ImageView and four TextViews, as
 * final fields, and provides static factories that inflate the layout or attach to a view already
 * inflated from it. The factories without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * ViewDataBinding constructs the concrete subclass tied to that layout, so this abstract type is
 * only what callers see.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class DialogPhotoChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvClearCurrentEffect;

  @NonNull
  public final TextView tvPhotoChoiceTitle;

  @NonNull
  public final TextView tvSelectFromTheAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Arguments come in alphabetical field order; four are TextViews, so the subclass must keep each
   * slot in its matching position or fields would silently swap.
   */
  protected DialogPhotoChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvClearCurrentEffect, TextView tvPhotoChoiceTitle,
      TextView tvSelectFromTheAlbum, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvClearCurrentEffect = tvClearCurrentEffect;
    this.tvPhotoChoiceTitle = tvPhotoChoiceTitle;
    this.tvSelectFromTheAlbum = tvSelectFromTheAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<DialogPhotoChoiceBinding>inflateInternal(inflater, R.layout.dialog_photo_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogPhotoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned layout is detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<DialogPhotoChoiceBinding>inflateInternal(inflater, R.layout.dialog_photo_choice, null, false, component);
  }

  public static DialogPhotoChoiceBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogPhotoChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view was inflated from
    // dialog_photo_choice.
    return (DialogPhotoChoiceBinding)bind(component, view, R.layout.dialog_photo_choice);
  }
}
