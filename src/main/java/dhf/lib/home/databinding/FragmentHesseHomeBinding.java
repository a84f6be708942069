/*
 * Exposes the views of the fragment_hesse_home layout, including the binding of an included
 * storehouse-connected layout, along with four bindable values: a Boolean showChargingOta, an
 * HNSSEHomeViewModel, a versions string and a D12Device. Instances come from the static inflate
 * and bind factories. Each factory routes to ViewDataBinding with this layout's id, so the runtime
 * builds the concrete subclass and fills the final fields through the protected constructor. Each
 * value is set through an abstract setter implemented by that subclass, and the getters return
 * whatever was last stored, possibly null.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.viewModel.HNSSEHomeViewModel;

  /**
   * Abstract so that the layout-specific subclass holds the dirty tracking and binding code, while
   * callers use only these fields and accessors.
   */
  @SuppressWarnings("unchecked")
public abstract class FragmentHesseHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnBoxCommer;

  @NonNull
  public final ConstraintLayout btnIvCompart;

  @NonNull
  public final ConstraintLayout btnIvMusic;

  @NonNull
  public final ConstraintLayout clModifyName;

  @NonNull
  public final LinearLayout clMusic;

  @NonNull
  public final ConstraintLayout clScreenProtection;

  @NonNull
  public final ImageView ivBgBoxCommer;

  @NonNull
  public final ImageView ivEarbuds;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivNameBack;

  @NonNull
  public final ImageView ivScreenProtection;

  @NonNull
  public final ImageView ivScreenProtectionBack;

  @NonNull
  public final ImageView ivStorehouseUpdateHint;

  /**
   * A nested binding rather than a view: its own views and variables are reached through it, and
   * the subclass forwards the view model, the lifecycle owner and invalidation to it.
   */
  @NonNull
  public final LayoutHesseStorehouseConnectedBinding layoutHesseStorehouseConnected;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvFirmwareVersions;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScreenProtection;

  @NonNull
  public final TextView tvTitleBoxCommer;

  @NonNull
  public final TextView tvTitleBoxNew;

  @NonNull
  public final TextView tvTitleMusic;

  /**
   * Boxed, so it can be null; the subclass treats null like false when choosing the update hint's
   * visibility.
   */
  @Bindable
  protected Boolean mShowChargingOta;

  /**
   * Supplies the displayed device name and is also passed on to the included layout's binding.
   */
  @Bindable
  protected HNSSEHomeViewModel mHessEHomeViewModel;

  /**
   * Shown as the firmware version text.
   */
  @Bindable
  protected String mVersions;

  /**
   * The subclass setter stores this without marking anything dirty, so setting it alone causes no
   * rebind.
   */
  @Bindable
  protected D12Device mMHESSEDevice;

  /**
   * The runtime supplies every view from its mapped bindings array; _localFieldCount tells the
   * base class how many observable slots to reserve, and each argument is kept unchanged in its
   * final field.
   */
  protected FragmentHesseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBoxCommer, ConstraintLayout btnIvCompart, ConstraintLayout btnIvMusic,
      ConstraintLayout clModifyName, LinearLayout clMusic, ConstraintLayout clScreenProtection,
      ImageView ivBgBoxCommer, ImageView ivEarbuds, ImageView ivName, ImageView ivNameBack,
      ImageView ivScreenProtection, ImageView ivScreenProtectionBack,
      ImageView ivStorehouseUpdateHint,
      LayoutHesseStorehouseConnectedBinding layoutHesseStorehouseConnected, TextView tvDeviceName,
      TextView tvEditName, TextView tvFirmwareVersions, TextView tvName,
      TextView tvScreenProtection, TextView tvTitleBoxCommer, TextView tvTitleBoxNew,
      TextView tvTitleMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxCommer = btnBoxCommer;
    this.btnIvCompart = btnIvCompart;
    this.btnIvMusic = btnIvMusic;
    this.clModifyName = clModifyName;
    this.clMusic = clMusic;
    this.clScreenProtection = clScreenProtection;
    this.ivBgBoxCommer = ivBgBoxCommer;
    this.ivEarbuds = ivEarbuds;
    this.ivName = ivName;
    this.ivNameBack = ivNameBack;
    this.ivScreenProtection = ivScreenProtection;
    this.ivScreenProtectionBack = ivScreenProtectionBack;
    this.ivStorehouseUpdateHint = ivStorehouseUpdateHint;
    this.layoutHesseStorehouseConnected = layoutHesseStorehouseConnected;
    this.tvDeviceName = tvDeviceName;
    this.tvEditName = tvEditName;
    this.tvFirmwareVersions = tvFirmwareVersions;
    this.tvName = tvName;
    this.tvScreenProtection = tvScreenProtection;
    this.tvTitleBoxCommer = tvTitleBoxCommer;
    this.tvTitleBoxNew = tvTitleBoxNew;
    this.tvTitleMusic = tvTitleMusic;
  }

  /**
   * The subclass records the value, marks its bit dirty and schedules a rebind, which updates the
   * update hint's visibility.
   */
  public abstract void setShowChargingOta(@Nullable Boolean showChargingOta);

  @Nullable
  public Boolean getShowChargingOta() {
    return mShowChargingOta;
  }

  public abstract void setHessEHomeViewModel(@Nullable HNSSEHomeViewModel hessEHomeViewModel);

  @Nullable
  public HNSSEHomeViewModel getHessEHomeViewModel() {
    return mHessEHomeViewModel;
  }

  public abstract void setVersions(@Nullable String versions);

  @Nullable
  public String getVersions() {
    return mVersions;
  }

  public abstract void setMHESSEDevice(@Nullable D12Device mHESSEDevice);

  @Nullable
  public D12Device getMHESSEDevice() {
    return mMHESSEDevice;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHesseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHesseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHesseHomeBinding>inflateInternal(inflater, R.layout.fragment_hesse_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentHesseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHesseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHesseHomeBinding>inflateInternal(inflater, R.layout.fragment_hesse_home, null, false, component);
  }

  /**
   * Returns the binding for a view tree already inflated from fragment_hesse_home, under the
   * default component.
   */
  @NonNull
  public static FragmentHesseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHesseHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHesseHomeBinding)bind(component, view, R.layout.fragment_hesse_home);
  }
}
