/*
 * Declares the typed view handles for the common device layout (permission tips panel and text,
 * connection name, safety icon, MAC text, record entry and transfer list) and a bindable Boolean
 * permission flag. Static inflate and bind overloads all end in the data binding library's
 * inflateInternal or bind with R.layout.fragment_common_device, and the library supplies the
 * concrete subclass that fills the constructor arguments. The overloads without a component
 * argument forward the default component from DataBindingUtil.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;

/**
 * Binding for fragment_common_device: permission tips, connected device name/MAC, record entry and the function list.
 */
public abstract class FragmentCommonDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPermissionTips;

  @NonNull
  public final TextView connectName;

  @NonNull
  public final ImageView ivSafety;

  @NonNull
  public final TextView macName;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final RecyclerView rvTransList;

  @NonNull
  public final TextView tvPermissionTips;

  /**
   * Boxed Boolean, so it holds three states: true, false, or null before any value is set. The
   * getter returns it as is.
   */
  @Bindable
  protected Boolean mHadAllPermission;

  /**
   * Called by the concrete subclass with views already found in the inflated tree; each is stored
   * in a public final field so callers can reach views without findViewById.
   */
  protected FragmentCommonDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPermissionTips, TextView connectName, ImageView ivSafety, TextView macName, TextView recordTv, RecyclerView rvTransList, TextView tvPermissionTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPermissionTips = clPermissionTips;
    this.connectName = connectName;
    this.ivSafety = ivSafety;
    this.macName = macName;
    this.recordTv = recordTv;
    this.rvTransList = rvTransList;
    this.tvPermissionTips = tvPermissionTips;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the flag leads to a
   * rebind.
   */
  public abstract void setHadAllPermission(@Nullable Boolean hadAllPermission);

  @Nullable
  public Boolean getHadAllPermission() {
    return mHadAllPermission;
  }

  @NonNull
  public static FragmentCommonDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the two overloads behave the same when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentCommonDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters, and the caller must add the view itself.
    return ViewDataBinding.<FragmentCommonDeviceBinding>inflateInternal(inflater, R.layout.fragment_common_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentCommonDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the root element are not resolved against
    // any container.
    return ViewDataBinding.<FragmentCommonDeviceBinding>inflateInternal(inflater, R.layout.fragment_common_device, null, false, component);
  }

  public static FragmentCommonDeviceBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_common_device layout for the binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCommonDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library method returns the general ViewDataBinding type.
    return (FragmentCommonDeviceBinding)bind(component, view, R.layout.fragment_common_device);
  }
}
