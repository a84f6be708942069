/*
 * Typed view holder for the fragment_d12_home layout. It keeps final references to the layout's
 * containers, images and text views, plus nested bindings for five included layouts. It has five
 * bindable variables: a home view model, a D12Device, a Context and two nullable Boolean flags.
 * Each variable has a public getter that returns the stored field and an abstract setter, so only
 * a subclass decides how setting a variable affects the views. The inflate overloads use
 * ViewDataBinding.inflateInternal, bind wraps an existing view, and the overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.home.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.viewModel.D12HomeViewModel;

public abstract class FragmentD12HomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnBox;

  @NonNull
  public final ConstraintLayout btnBoxCommer;

  @NonNull
  public final ConstraintLayout btnIvCompart;

  @NonNull
  public final ConstraintLayout btnIvMusic;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivBgBox;

  @NonNull
  public final ImageView ivBgBoxCommer;

  @NonNull
  public final ImageView ivConnectAnim;

  @NonNull
  public final ImageView ivD12Earbuds;

  @NonNull
  public final ImageView ivD12StorehouseConnect;

  @NonNull
  public final ImageView ivEarbudsUpdateHint;

  @NonNull
  public final ImageView ivMusicManagement;

  @NonNull
  public final ImageView ivOnlyStorehouse;

  @NonNull
  public final ImageView ivStorehouseUpdateHint;

  /**
   * This field and the four after it hold nested bindings for included layouts, so the child views
   * of each one are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutAncModelBinding layoutAncModel;

  @NonNull
  public final LayoutD12AllConnectedBinding layoutD12AllConnected;

  @NonNull
  public final LayoutD12EarbudsConnectedBinding layoutD12EarbudsConnected;

  @NonNull
  public final LayoutD12StorehouseConnectedBinding layoutD12StorehouseConnected;

  @NonNull
  public final LayoutHomeBottomOneBinding layoutHomeBottomOne;

  @NonNull
  public final LinearLayout llFirmwareVersions;

  @NonNull
  public final LinearLayout llStorehouseFirmwareVersions;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlOnlyStorehouse;

  @NonNull
  public final TextView tvD12StorehouseConnect;

  @NonNull
  public final TextView tvD12StorehouseNotConnect;

  @NonNull
  public final TextView tvD12StorehouseNotEarbuds;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersions;

  @NonNull
  public final TextView tvStorehouseFirmwareVersions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBox;

  @NonNull
  public final TextView tvTitleBoxCommer;

  @NonNull
  public final TextView tvTitleBoxNew;

  @NonNull
  public final TextView tvTitleMusic;

  /**
   * Null until the subclass setter stores a view model; getD12HomeViewModel returns it unchanged.
   */
  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  /**
   * Null until a device is stored; getMD12Device returns it as is.
   */
  @Bindable
  protected D12Device mMD12Device;

  /**
   * Kept apart from the root view's context; getContext returns only what was set here, and null
   * before that.
   */
  @Bindable
  protected Context mContext;

  /**
   * Boxed and nullable, so the getter can return null as well as true or false; any reader must
   * handle null before unboxing.
   */
  @Bindable
  protected Boolean mShowEarbudsOta;

  /**
   * Nullable in the same way as mShowEarbudsOta, with the same need to handle null before
   * unboxing.
   */
  @Bindable
  protected Boolean mShowChargingOta;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking. The view arguments are
   * stored unchanged in the fields of the same names. Many share a type, so a call with two of
   * them reordered still compiles but wires the wrong views.
   */
  protected FragmentD12HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBox, ConstraintLayout btnBoxCommer, ConstraintLayout btnIvCompart,
      ConstraintLayout btnIvMusic, ConstraintLayout clDevice, ImageView ivBgBox,
      ImageView ivBgBoxCommer, ImageView ivConnectAnim, ImageView ivD12Earbuds,
      ImageView ivD12StorehouseConnect, ImageView ivEarbudsUpdateHint, ImageView ivMusicManagement,
      ImageView ivOnlyStorehouse, ImageView ivStorehouseUpdateHint, LayoutAncModelBinding layoutAncModel,
      LayoutD12AllConnectedBinding layoutD12AllConnected,
      LayoutD12EarbudsConnectedBinding layoutD12EarbudsConnected,
      LayoutD12StorehouseConnectedBinding layoutD12StorehouseConnected,
      LayoutHomeBottomOneBinding layoutHomeBottomOne, LinearLayout llFirmwareVersions,
      LinearLayout llStorehouseFirmwareVersions, RelativeLayout rlCheck,
      RelativeLayout rlOnlyStorehouse, TextView tvD12StorehouseConnect,
      TextView tvD12StorehouseNotConnect, TextView tvD12StorehouseNotEarbuds, TextView tvDeviceName,
      TextView tvFirmwareVersions, TextView tvStorehouseFirmwareVersions, TextView tvTitle,
      TextView tvTitleBox, TextView tvTitleBoxCommer, TextView tvTitleBoxNew, TextView tvTitleMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBox = btnBox;
    this.btnBoxCommer = btnBoxCommer;
    this.btnIvCompart = btnIvCompart;
    this.btnIvMusic = btnIvMusic;
    this.clDevice = clDevice;
    this.ivBgBox = ivBgBox;
    this.ivBgBoxCommer = ivBgBoxCommer;
    this.ivConnectAnim = ivConnectAnim;
    this.ivD12Earbuds = ivD12Earbuds;
    this.ivD12StorehouseConnect = ivD12StorehouseConnect;
    this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
    this.ivMusicManagement = ivMusicManagement;
    this.ivOnlyStorehouse = ivOnlyStorehouse;
    this.ivStorehouseUpdateHint = ivStorehouseUpdateHint;
    this.layoutAncModel = layoutAncModel;
    this.layoutD12AllConnected = layoutD12AllConnected;
    this.layoutD12EarbudsConnected = layoutD12EarbudsConnected;
    this.layoutD12StorehouseConnected = layoutD12StorehouseConnected;
    this.layoutHomeBottomOne = layoutHomeBottomOne;
    this.llFirmwareVersions = llFirmwareVersions;
    this.llStorehouseFirmwareVersions = llStorehouseFirmwareVersions;
    this.rlCheck = rlCheck;
    this.rlOnlyStorehouse = rlOnlyStorehouse;
    this.tvD12StorehouseConnect = tvD12StorehouseConnect;
    this.tvD12StorehouseNotConnect = tvD12StorehouseNotConnect;
    this.tvD12StorehouseNotEarbuds = tvD12StorehouseNotEarbuds;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersions = tvFirmwareVersions;
    this.tvStorehouseFirmwareVersions = tvStorehouseFirmwareVersions;
    this.tvTitle = tvTitle;
    this.tvTitleBox = tvTitleBox;
    this.tvTitleBoxCommer = tvTitleBoxCommer;
    this.tvTitleBoxNew = tvTitleBoxNew;
    this.tvTitleMusic = tvTitleMusic;
  }

  /**
   * The setters are abstract here, so what a set does, such as marking dirty flags or requesting a
   * rebind, is defined by the subclass.
   */
  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  /**
   * Accepts null, like every setter in this class.
   */
  public abstract void setMD12Device(@Nullable D12Device mD12Device);

  @Nullable
  public D12Device getMD12Device() {
    return mMD12Device;
  }

  public abstract void setContext(@Nullable Context context);

  /**
   * Returns the stored Context, which may differ from the one the views were inflated with.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Takes a boxed Boolean, so callers can pass null to mean neither true nor false.
   */
  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  @Nullable
  public Boolean getShowEarbudsOta() {
    // Returns the field without unboxing, so a stored null comes back as null.
    return mShowEarbudsOta;
  }

  public abstract void setShowChargingOta(@Nullable Boolean showChargingOta);

  @Nullable
  public Boolean getShowChargingOta() {
    // Same as getShowEarbudsOta: null passes through unchanged.
    return mShowChargingOta;
  }

  @NonNull
  public static FragmentD12HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD12HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated layout is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentD12HomeBinding>inflateInternal(inflater, R.layout.fragment_d12_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentD12HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD12HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a view hierarchy that is not attached to any
    // parent.
    return ViewDataBinding.<FragmentD12HomeBinding>inflateInternal(inflater, R.layout.fragment_d12_home, null, false, component);
  }

  public static FragmentD12HomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_d12_home; it returns a binding rather than
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentD12HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_d12_home, the layout id passed to bind.
    return (FragmentD12HomeBinding)bind(component, view, R.layout.fragment_d12_home);
  }
}
