/*
 * Declares the typed view references for the earbuds device-info layout, along with the static
 * entry points that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Both bind overloads fetch the
 * binding for a view already inflated from that layout. The concrete subclass supplies the views
 * through the protected constructor, and no bindable variables are declared here.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class FragmentLxearbudsDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clHistoryDeviceContainer;

  @NonNull
  public final ImageView ivHistoryDeviceProduct;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameValue;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacAddressValue;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Holds a binding object for the included top bar, not the bar's view itself.
   */
  @NonNull
  public final ViewTopbarBinding viewTopbar;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored exactly as given, in the order in which the subclass casts them from its mapped
   * array.
   */
  protected FragmentLxearbudsDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeviceInfo,
      ConstraintLayout clHistoryDeviceContainer, ImageView ivHistoryDeviceProduct, View line1,
      View line2, TextView tvDelete, TextView tvDeviceName, TextView tvDeviceNameValue,
      TextView tvMacAddress, TextView tvMacAddressValue, TextView tvReconnect, TextView tvUnbind,
      TextView tvVersion, TextView tvVersionValue, ViewTopbarBinding viewTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceInfo = clDeviceInfo;
    this.clHistoryDeviceContainer = clHistoryDeviceContainer;
    this.ivHistoryDeviceProduct = ivHistoryDeviceProduct;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvMacAddress = tvMacAddress;
    this.tvMacAddressValue = tvMacAddressValue;
    this.tvReconnect = tvReconnect;
    this.tvUnbind = tvUnbind;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
    this.viewTopbar = viewTopbar;
  }

  /**
   * The default component comes from DataBindingUtil. Passing a parent gives the inflated root its
   * layout params; with attachToParent true, the root is also added to that parent.
   */
  @NonNull
  public static FragmentLxearbudsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLxearbudsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLxearbudsDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_lxearbuds_device_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentLxearbudsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLxearbudsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLxearbudsDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_lxearbuds_device_info, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_lxearbuds_device_info. The cast assumes that the binding
   * returned for that layout is of this type.
   */
  public static FragmentLxearbudsDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLxearbudsDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLxearbudsDeviceInfoBinding)bind(component, view, R.layout.fragment_lxearbuds_device_info);
  }
}
