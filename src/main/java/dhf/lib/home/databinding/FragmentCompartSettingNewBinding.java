/*
 * Typed view holder for the fragment_compart_setting_new layout. Its protected constructor stores
 * one final reference per view, plus a nested binding for the included top bar. It also has a
 * single bindable view-model slot whose setter is left to subclasses. The inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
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

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentCompartSettingNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFactoryReset;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clModifyColor;

  @NonNull
  public final ConstraintLayout clOta;

  @NonNull
  public final ConstraintLayout clScreenProtection;

  @NonNull
  public final ConstraintLayout clStorehouseName;

  @NonNull
  public final ImageView ivFactoryReset;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final TextView ivMessageText;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMicArrow;

  @NonNull
  public final ImageView ivModifyColor;

  @NonNull
  public final ImageView ivOta;

  @NonNull
  public final ImageView ivScreenProtection;

  @NonNull
  public final ImageView ivStorehouseName;

  @NonNull
  public final ImageView ivStorehouseNameArrow;

  /**
   * Nested binding for the included top-bar layout, so that layout's own views are reached through
   * its fields rather than through a plain View.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvFactoryReset;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvMicValue;

  @NonNull
  public final TextView tvModifyColor;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvScreenProtection;

  @NonNull
  public final TextView tvStorehouseName;

  @NonNull
  public final TextView tvStorehouseNameValue;

  /**
   * Starts as null; the getter returns whatever a subclass last stored here.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   * Each view argument is stored unchanged in the field of the same name. Many parameters share a
   * type, so a call that swaps two of them still compiles but wires the wrong views to the fields.
   */
  protected FragmentCompartSettingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFactoryReset, ConstraintLayout clMessage,
      ConstraintLayout clMic, ConstraintLayout clModifyColor, ConstraintLayout clOta,
      ConstraintLayout clScreenProtection, ConstraintLayout clStorehouseName, ImageView ivFactoryReset,
      ImageView ivMessageImage, TextView ivMessageText, ImageView ivMic, ImageView ivMicArrow,
      ImageView ivModifyColor, ImageView ivOta, ImageView ivScreenProtection,
      ImageView ivStorehouseName, ImageView ivStorehouseNameArrow, ViewTopbarBinding layoutTopbar,
      TextView tvFactoryReset, TextView tvMic, TextView tvMicValue, TextView tvModifyColor,
      TextView tvOta, TextView tvScreenProtection, TextView tvStorehouseName,
      TextView tvStorehouseNameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFactoryReset = clFactoryReset;
    this.clMessage = clMessage;
    this.clMic = clMic;
    this.clModifyColor = clModifyColor;
    this.clOta = clOta;
    this.clScreenProtection = clScreenProtection;
    this.clStorehouseName = clStorehouseName;
    this.ivFactoryReset = ivFactoryReset;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageText = ivMessageText;
    this.ivMic = ivMic;
    this.ivMicArrow = ivMicArrow;
    this.ivModifyColor = ivModifyColor;
    this.ivOta = ivOta;
    this.ivScreenProtection = ivScreenProtection;
    this.ivStorehouseName = ivStorehouseName;
    this.ivStorehouseNameArrow = ivStorehouseNameArrow;
    this.layoutTopbar = layoutTopbar;
    this.tvFactoryReset = tvFactoryReset;
    this.tvMic = tvMic;
    this.tvMicValue = tvMicValue;
    this.tvModifyColor = tvModifyColor;
    this.tvOta = tvOta;
    this.tvScreenProtection = tvScreenProtection;
    this.tvStorehouseName = tvStorehouseName;
    this.tvStorehouseNameValue = tvStorehouseNameValue;
  }

  /**
   * Abstract, so the subclass decides how a new view model is stored and whether it triggers a
   * rebind.
   */
  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentCompartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated layout is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentCompartSettingNewBinding>inflateInternal(inflater, R.layout.fragment_compart_setting_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompartSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompartSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a view hierarchy that is not attached to any
    // parent.
    return ViewDataBinding.<FragmentCompartSettingNewBinding>inflateInternal(inflater, R.layout.fragment_compart_setting_new, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it returns a binding instead of inflating again.
   */
  public static FragmentCompartSettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompartSettingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from fragment_compart_setting_new, the layout id handed to
    // bind.
    return (FragmentCompartSettingNewBinding)bind(component, view, R.layout.fragment_compart_setting_new);
  }
}
