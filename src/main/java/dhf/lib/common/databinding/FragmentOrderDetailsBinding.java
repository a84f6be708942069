/*
 * Gives typed access to the order-details layout's sync button, top-bar binding and five text
 * views. It also holds three bindable values: a Context, an OrderViewModel and an
 * OrderDetailsBean. The static inflate and bind factories pass R.layout.fragment_order_details to
 * ViewDataBinding, which returns FragmentOrderDetailsBindingImpl. That class implements the
 * abstract setters, and the getters return the protected fields it writes.
 */
package dhf.lib.common.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.OrderViewModel;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSyncOrder;

  /**
   * Holds a binding, not a plain view. The implementation builds it with ViewTopbarBinding.bind on
   * the view it finds by id.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * The amount and status texts need it. While it is null, those two views are set to null text.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected OrderViewModel mOrderViewModel;

  /**
   * Source of all five text views. While it is null, every one of them is cleared on the next
   * pass.
   */
  @Bindable
  protected OrderDetailsBean mOrderDetails;

  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSyncOrder,
      ViewTopbarBinding layoutTopbar,
      TextView tvCreatedAt,
      TextView tvMemberName,
      TextView tvOrderAmount,
      TextView tvOrderCode,
      TextView tvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSyncOrder = btnSyncOrder;
    this.layoutTopbar = layoutTopbar;
    this.tvCreatedAt = tvCreatedAt;
    this.tvMemberName = tvMemberName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderStatus = tvOrderStatus;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  /**
   * Implementations mark the details dirty and request a rebind, so the texts change on the next
   * binding pass.
   */
  public abstract void setOrderDetails(@Nullable OrderDetailsBean orderDetails);

  @Nullable
  public OrderDetailsBean getOrderDetails() {
    return mOrderDetails;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_details.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
