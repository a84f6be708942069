/*
 * Base data binding for the item_popup_window_theme layout, exposing its root ConstraintLayout,
 * name text and underline text. It declares no bindable variables, so callers set view content
 * directly through these fields. inflate and bind create instances by passing this layout's id to
 * ViewDataBinding and DataBindingUtil; the concrete subclass does the view lookup and rebinding.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

public abstract class ItemPopupWindowThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clThemeItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnderline;

  /**
   * The subclass passes the views in after mapping them; _localFieldCount goes to ViewDataBinding
   * for observable field tracking.
   */
  protected ItemPopupWindowThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clThemeItem, TextView tvName, TextView tvUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clThemeItem = clThemeItem;
    this.tvName = tvName;
    this.tvUnderline = tvUnderline;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ItemPopupWindowThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout params, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  @Deprecated
  public static ItemPopupWindowThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupWindowThemeBinding>inflateInternal(inflater, R.layout.item_popup_window_theme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: null root and attachToRoot false.
   */
  @NonNull
  public static ItemPopupWindowThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupWindowThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopupWindowThemeBinding>inflateInternal(inflater, R.layout.item_popup_window_theme, null, false, component);
  }

  /**
   * The view must have been inflated from item_popup_window_theme.
   */
  public static ItemPopupWindowThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupWindowThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type.
    return (ItemPopupWindowThemeBinding)bind(component, view, R.layout.item_popup_window_theme);
  }
}
