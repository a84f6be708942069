/*
 * Declares the ten views of the dialog_load_resource layout as public final fields: a
 * ConstraintLayout, two ImageViews, two LinearLayouts, a NumberProgressBar and four TextViews.
 * Static factories either inflate the layout or attach to an existing view through
 * ViewDataBinding. The overloads without a component take DataBindingUtil's default and forward to
 * the deprecated ones, which carry the layout id. Callers hold this abstract type, while the
 * object returned is the concrete subclass ViewDataBinding builds for the layout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.ui.NumberProgressBar;

public abstract class DialogLoadResourceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoadSuccess;

  @NonNull
  public final ImageView ivLoadClose;

  @NonNull
  public final ImageView ivLoadFail;

  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NumberProgressBar npbLoading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLoadFail;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass picks each view
   * from its slot, so swapping two arguments of the same type would silently swap the fields.
   */
  protected DialogLoadResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoadSuccess, ImageView ivLoadClose, ImageView ivLoadFail,
      LinearLayout llLoadFail, LinearLayout llLoading, NumberProgressBar npbLoading,
      TextView tvHint, TextView tvLoadFail, TextView tvRetry, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoadSuccess = clLoadSuccess;
    this.ivLoadClose = ivLoadClose;
    this.ivLoadFail = ivLoadFail;
    this.llLoadFail = llLoadFail;
    this.llLoading = llLoading;
    this.npbLoading = npbLoading;
    this.tvHint = tvHint;
    this.tvLoadFail = tvLoadFail;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLoadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogLoadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<DialogLoadResourceBinding>inflateInternal(inflater, R.layout.dialog_load_resource, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogLoadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned layout is detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<DialogLoadResourceBinding>inflateInternal(inflater, R.layout.dialog_load_resource, null, false, component);
  }

  public static DialogLoadResourceBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogLoadResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view was inflated from
    // dialog_load_resource.
    return (DialogLoadResourceBinding)bind(component, view, R.layout.dialog_load_resource);
  }
}
