/*
 * Exposes typed references to the views of the fragment_jlearbuds_compart_setting layout,
 * including a nested ViewTopbarBinding for the included top bar, plus one bindable
 * DeviceSettingViewModel variable. The static inflate and bind factories go through
 * ViewDataBinding with that layout id, and the resolved subclass fills the final view fields once
 * through the protected constructor. The view model is written by the subclass's setter, which is
 * declared abstract here, and read back by the getter. That field is the only state the two share.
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

public abstract class FragmentJlearbudsCompartSettingBinding extends ViewDataBinding {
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

  /**
   * ivMessageText is declared as a TextView despite its prefix, so code that handles the iv fields
   * as ImageViews must not cast this one.
   */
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
   * layoutTopbar is a binding object, not a view. It wraps the included top bar, and its views are
   * reached as layoutTopbar's own fields.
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
   * Backing field for the one bindable variable. It is null until setDeviceSettingViewModel runs,
   * and the subclass writes it directly.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * Stores 26 references as given: 25 views plus layoutTopbar, which is a binding built over the
   * included top bar rather than a raw view.
   */
  protected FragmentJlearbudsCompartSettingBinding(Object _bindingComponent, View _root,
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
   * Implemented by the subclass. setVariable also routes through it when a caller passes the
   * variable by its BR id.
   */
  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentJlearbudsCompartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJlearbudsCompartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsCompartSettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_compart_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJlearbudsCompartSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML root's layout params are not
    // resolved against a container and the caller must add the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJlearbudsCompartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsCompartSettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_compart_setting, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by
   * R.layout.fragment_jlearbuds_compart_setting and the result is cast to this type.
   */
  public static FragmentJlearbudsCompartSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJlearbudsCompartSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJlearbudsCompartSettingBinding)bind(component, view, R.layout.fragment_jlearbuds_compart_setting);
  }
}
