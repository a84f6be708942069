/*
 * Exposes the three views of the dialog_heart_scope layout (a close image, a RecyclerView and a
 * title text) as final fields, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which carry the
 * layout id into ViewDataBinding. ViewDataBinding then builds the instance, so callers hold this
 * abstract type but receive a concrete subclass tied to the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;

public abstract class DialogHeartScopeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heartClose;

  @NonNull
  public final RecyclerView heartRecycle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already located; the local field count is handed to
   * ViewDataBinding, which sizes its observed-field tracking by it.
   */
  protected DialogHeartScopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heartClose, RecyclerView heartRecycle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartClose = heartClose;
    this.heartRecycle = heartRecycle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<DialogHeartScopeBinding>inflateInternal(inflater, R.layout.dialog_heart_scope, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHeartScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned layout is detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<DialogHeartScopeBinding>inflateInternal(inflater, R.layout.dialog_heart_scope, null, false, component);
  }

  public static DialogHeartScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogHeartScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view was inflated from
    // dialog_heart_scope.
    return (DialogHeartScopeBinding)bind(component, view, R.layout.dialog_heart_scope);
  }
}
