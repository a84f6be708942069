/*
 * Abstract data-binding class for the item_permission_info layout. It holds the container, switch
 * and title views, plus a bindable PermissionInfoBean that a subclass turns into view state.
 * Callers get an instance from the static factories, which either inflate the layout or bind an
 * existing view. Each factory ends in ViewDataBinding's inflateInternal or bind, using either the
 * default component or one the caller supplies. setInfo is abstract, so the subclass decides how a
 * new bean reaches the views; getInfo only returns the last bean stored.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.ui.SwitchButton;

public abstract class ItemPermissionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SwitchButton sbEnable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setInfo; until then it is null, and getInfo returns null.
   */
  @Bindable
  protected PermissionInfoBean mInfo;

  /**
   * The views arrive already located by the subclass, which casts them out of its mapped bindings
   * array; none are looked up here.
   */
  protected ItemPermissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, SwitchButton sbEnable, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.sbEnable = sbEnable;
    this.tvTitle = tvTitle;
  }

  public abstract void setInfo(@Nullable PermissionInfoBean info);

  @Nullable
  public PermissionInfoBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_permission_info under the given root and returns the binding
    // created for that tree.
    return ViewDataBinding.<ItemPermissionInfoBinding>inflateInternal(inflater, R.layout.item_permission_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that has no parent layout
    // params.
    return ViewDataBinding.<ItemPermissionInfoBinding>inflateInternal(inflater, R.layout.item_permission_info, null, false, component);
  }

  public static ItemPermissionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_permission_info, so the binding
    // produced for it is this type.
    return (ItemPermissionInfoBinding)bind(component, view, R.layout.item_permission_info);
  }
}
