/*
 * Declares the three text columns of one range row, tvTitle1 to tvTitle3, and the ways to create
 * the binding for item_heart_scope. The inflate overloads without a component argument pass the
 * default data binding component to their deprecated twins, which call inflateInternal with the
 * layout id. bind does the same for an already inflated view. The fields are final and are set
 * only by the constructor that subclasses call.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_heart_scope: one row of three range columns.
 */
public abstract class ItemHeartScopeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * _localFieldCount is the number of observable local fields, passed on to ViewDataBinding. The
   * three text views come already resolved from the subclass in column order.
   */
  protected ItemHeartScopeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @NonNull
  public static ItemHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. False uses root only for layout parameters, which
    // suits a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeartScopeBinding>inflateInternal(inflater, R.layout.item_heart_scope, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeartScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemHeartScopeBinding>inflateInternal(inflater, R.layout.item_heart_scope, null, false, component);
  }

  public static ItemHeartScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemHeartScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_heart_scope layout.
    return (ItemHeartScopeBinding)bind(component, view, R.layout.item_heart_scope);
  }
}
