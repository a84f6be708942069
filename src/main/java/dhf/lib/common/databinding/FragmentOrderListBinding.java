/*
 * Gives typed access to the order-list layout: an included empty-state binding, a top-bar binding
 * and the RecyclerView for items. It declares no bindable variables. The inflate and bind
 * factories hand R.layout.fragment_order_list to ViewDataBinding, which builds
 * FragmentOrderListBindingImpl.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  /**
   * A full data binding of its own, whose pending work the implementation runs inside its own
   * binding pass.
   */
  @NonNull
  public final LayoutEmptyWallpaperBinding layoutEmptyWallpaper;

  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * No expression in this binding sets its content.
   */
  @NonNull
  public final RecyclerView rvItems;

  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyWallpaperBinding layoutEmptyWallpaper,
      ViewTopbarBinding layoutTopbar,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyWallpaper = layoutEmptyWallpaper;
    this.layoutTopbar = layoutTopbar;
    this.rvItems = rvItems;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_list.
   */
  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
