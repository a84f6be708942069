/*
 * Gives typed access to the four views of the dialog_switch layout: a close icon, an enable switch
 * and two text views. The static inflate and bind methods create a binding for that layout or
 * attach one to an existing view. Each non-deprecated overload only adds DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes the layout id to ViewDataBinding.
 * The subclass hands the found views to the protected constructor, so the fields are set once and
 * never change.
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

import dhf.lib.base.ui.SwitchButton;

import dhf.lib.home.R;

/**
 * Binding for dialog_switch: title, content, an enable switch and a close icon.
 */
public abstract class DialogSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton sbEnable;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete subclass calls this; _localFieldCount goes straight to ViewDataBinding, and
   * the subclass passes 0.
   */
  protected DialogSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, SwitchButton sbEnable, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sbEnable = sbEnable;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, or null
    // if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchBinding>inflateInternal(inflater, R.layout.dialog_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<DialogSwitchBinding>inflateInternal(inflater, R.layout.dialog_switch, null, false, component);
  }

  public static DialogSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding class for the view; the cast
    // narrows its result to this type.
    return (DialogSwitchBinding)bind(component, view, R.layout.dialog_switch);
  }
}
