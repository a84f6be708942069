/*
 * Gives typed access to the views of the fragment_d12_home_new layout and to the five values the
 * layout is bound to: two Boolean update hints, a D12Device, a Context and a D12HomeViewModel. The
 * static inflate and bind methods all lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. The object they return is
 * FragmentD12HomeNewBindingImpl, which supplies the abstract setters. Each setter stores its value
 * in a protected @Bindable field that the matching getter reads back. The subclass then recomputes
 * the views from those fields on its next binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.viewModel.D12HomeViewModel;

public abstract class FragmentD12HomeNewBinding extends ViewDataBinding {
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
  public final RecyclerView homeListBootomView;

  @NonNull
  public final RecyclerView homeListHorizontal;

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
   * Included layouts are exposed as their own binding objects rather than as plain views, so their
   * inner widgets are reached through these fields and not through this class.
   */
  @NonNull
  public final LayoutAncModelNewBinding layoutAncModel;

  @NonNull
  public final LayoutBatteryAllNewBinding layoutD12AllConnected;

  /**
   * Unlike the two includes above, this nested binding is created by calling
   * LayoutHomeBottomOneBinding.bind on a view the subclass finds by id. The subclass passes null
   * for it when that view is missing from the inflated tree.
   */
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
   * These backing fields hold the bound variables. Each stays null until its setter is called, and
   * the getters below return them unchanged without reading any view.
   */
  @Bindable
  protected Boolean mShowChargingOta;

  @Bindable
  protected Boolean mShowEarbudsOta;

  @Bindable
  protected D12Device mMD12Device;

  @Bindable
  protected Context mContext;

  @Bindable
  protected D12HomeViewModel mD12HomeViewModel;

  /**
   * The constructor only stores views that the subclass has already found in the inflated tree; it
   * does no lookup of its own. The superclass uses _localFieldCount to size its tracking of
   * observed local fields, and the subclass passes 2 for its two child bindings.
   */
  protected FragmentD12HomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBox, ConstraintLayout btnBoxCommer, ConstraintLayout btnIvCompart,
      ConstraintLayout btnIvMusic, ConstraintLayout clDevice, RecyclerView homeListBootomView,
      RecyclerView homeListHorizontal, ImageView ivBgBox, ImageView ivBgBoxCommer,
      ImageView ivConnectAnim, ImageView ivD12Earbuds, ImageView ivD12StorehouseConnect,
      ImageView ivEarbudsUpdateHint, ImageView ivMusicManagement, ImageView ivOnlyStorehouse,
      ImageView ivStorehouseUpdateHint, LayoutAncModelNewBinding layoutAncModel,
      LayoutBatteryAllNewBinding layoutD12AllConnected, LayoutHomeBottomOneBinding layoutHomeBottomOne,
      LinearLayout llFirmwareVersions, LinearLayout llStorehouseFirmwareVersions,
      RelativeLayout rlCheck, RelativeLayout rlOnlyStorehouse, TextView tvD12StorehouseConnect,
      TextView tvD12StorehouseNotConnect, TextView tvD12StorehouseNotEarbuds, TextView tvDeviceName,
      TextView tvFirmwareVersions, TextView tvStorehouseFirmwareVersions, TextView tvTitle,
      TextView tvTitleBox, TextView tvTitleBoxCommer, TextView tvTitleBoxNew, TextView tvTitleMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBox = btnBox;
    this.btnBoxCommer = btnBoxCommer;
    this.btnIvCompart = btnIvCompart;
    this.btnIvMusic = btnIvMusic;
    this.clDevice = clDevice;
    this.homeListBootomView = homeListBootomView;
    this.homeListHorizontal = homeListHorizontal;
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
   * The subclass implements this setter. Besides storing the value, it marks it dirty and
   * schedules a rebind, so writing mShowChargingOta directly would leave the views unchanged.
   */
  public abstract void setShowChargingOta(@Nullable Boolean showChargingOta);

  /**
   * This getter returns the last value handed to setShowChargingOta, or null if none was set yet.
   */
  @Nullable
  public Boolean getShowChargingOta() {
    return mShowChargingOta;
  }

  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  @Nullable
  public Boolean getShowEarbudsOta() {
    return mShowEarbudsOta;
  }

  /**
   * The same pattern holds for the device, context and view model: the abstract setter triggers
   * the view update, and the getter only echoes the stored field.
   */
  public abstract void setMD12Device(@Nullable D12Device mD12Device);

  @Nullable
  public D12Device getMD12Device() {
    return mMD12Device;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setD12HomeViewModel(@Nullable D12HomeViewModel d12HomeViewModel);

  @Nullable
  public D12HomeViewModel getD12HomeViewModel() {
    return mD12HomeViewModel;
  }

  /**
   * This overload uses the default binding component and no parent. The inflated root is therefore
   * not attached, and it gets no layout params from a parent.
   */
  @NonNull
  public static FragmentD12HomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentD12HomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets the caller choose the binding component. The two non-deprecated
   * inflate methods reach it or its sibling by passing DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentD12HomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentD12HomeNewBinding>inflateInternal(inflater, R.layout.fragment_d12_home_new, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentD12HomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentD12HomeNewBinding>inflateInternal(inflater, R.layout.fragment_d12_home_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_d12_home_new. It relies on the default
   * component, just as the plain inflate overloads do.
   */
  public static FragmentD12HomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentD12HomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id and returns a general binding, which is narrowed
    // to this type here.
    return (FragmentD12HomeNewBinding)bind(component, view, R.layout.fragment_d12_home_new);
  }
}
