/*
 * Declares the data-binding holder for the one-click dialog: a close ImageView and five TextViews
 * (cancel, completion, confirm, tips, title) that a concrete subclass supplies. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.dialog_one_click, and both bind
 * overloads wrap a view already inflated from that layout. Forms without a component use
 * DataBindingUtil's default. No binding variables are declared.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;

public abstract class DialogOneClickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * DialogOneClickBindingImpl supplies the views and passes 0 as _localFieldCount, since no
   * observable fields are tracked.
   */
  protected DialogOneClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvCompletion, TextView tvConfirm,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvCompletion = tvCompletion;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, inflateInternal adds the root to parent.
    return ViewDataBinding.<DialogOneClickBinding>inflateInternal(inflater, R.layout.dialog_one_click, parent, attachToParent, component);
  }

  @NonNull
  public static DialogOneClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<DialogOneClickBinding>inflateInternal(inflater, R.layout.dialog_one_click, null, false, component);
  }

  public static DialogOneClickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from dialog_one_click, because the layout ID picks the
    // binding class.
    return (DialogOneClickBinding)bind(component, view, R.layout.dialog_one_click);
  }
}
