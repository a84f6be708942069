/*
 * Typed binding for fragment_jlearbuds_other_setting. It exposes the layout's ID'd views and a
 * bindable DeviceSettingViewModel: ten ConstraintLayout containers, ImageView icons and arrows,
 * TextView labels and value texts, two SwitchButton toggles, and a nested top-bar binding. Callers
 * create it through the static inflate or bind methods, which resolve the layout resource through
 * ViewDataBinding and return the binding typed as this class. A subclass supplies the views to the
 * constructor and implements the model setter.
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

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentJlearbudsOtherSettingBinding extends ViewDataBinding {
  /**
   * The cl fields are ten ConstraintLayout containers. Each shares a suffix with the iv and tv
   * fields below, for example clMic with ivMic, ivMicArrow, tvMic and tvMicValue.
   */
  @NonNull
  public final ConstraintLayout cl3dModel;

  @NonNull
  public final ConstraintLayout clEarDetection;

  @NonNull
  public final ConstraintLayout clFactoryReset;

  @NonNull
  public final ConstraintLayout clLightSetting;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clModifyColor;

  @NonNull
  public final ConstraintLayout clModifyName;

  @NonNull
  public final ConstraintLayout clOta;

  @NonNull
  public final ConstraintLayout clToolsName;

  @NonNull
  public final ConstraintLayout clWorkMode;

  @NonNull
  public final ImageView iv3dModel;

  @NonNull
  public final ImageView ivEarDetection;

  @NonNull
  public final ImageView ivFactoryReset;

  @NonNull
  public final ImageView ivLightSetting;

  @NonNull
  public final ImageView ivMic;

  /**
   * Four suffixes (Mic, ModifyName, ToolsName, WorkMode) have an extra arrow image. Mic,
   * ModifyName and WorkMode also have a Value text view, while ToolsName has none.
   */
  @NonNull
  public final ImageView ivMicArrow;

  @NonNull
  public final ImageView ivModifyColor;

  @NonNull
  public final ImageView ivModifyName;

  @NonNull
  public final ImageView ivModifyNameArrow;

  @NonNull
  public final ImageView ivOta;

  @NonNull
  public final ImageView ivToolsName;

  @NonNull
  public final ImageView ivToolsNameArrow;

  @NonNull
  public final ImageView ivWorkMode;

  @NonNull
  public final ImageView ivWorkModeArrow;

  /**
   * This is the binding of the included top bar rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * These are the layout's only two toggle controls, both SwitchButton from dhf.lib.base.ui.
   */
  @NonNull
  public final SwitchButton sb3dModelEnable;

  @NonNull
  public final SwitchButton sbEarDetection;

  @NonNull
  public final TextView tv3dModel;

  @NonNull
  public final TextView tvEarDetection;

  @NonNull
  public final TextView tvFactoryReset;

  @NonNull
  public final TextView tvLightSetting;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvMicValue;

  @NonNull
  public final TextView tvModifyColor;

  @NonNull
  public final TextView tvModifyName;

  @NonNull
  public final TextView tvModifyNameValue;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvToolsName;

  @NonNull
  public final TextView tvWorkMode;

  @NonNull
  public final TextView tvWorkModeValue;

  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * Parameters arrive in the same order as the fields, grouped by type and sorted by name. A
   * subclass that swaps two parameters of the same type still compiles, but the wrong view ends up
   * in each field.
   */
  protected FragmentJlearbudsOtherSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl3dModel, ConstraintLayout clEarDetection,
      ConstraintLayout clFactoryReset, ConstraintLayout clLightSetting, ConstraintLayout clMic,
      ConstraintLayout clModifyColor, ConstraintLayout clModifyName, ConstraintLayout clOta,
      ConstraintLayout clToolsName, ConstraintLayout clWorkMode, ImageView iv3dModel,
      ImageView ivEarDetection, ImageView ivFactoryReset, ImageView ivLightSetting, ImageView ivMic,
      ImageView ivMicArrow, ImageView ivModifyColor, ImageView ivModifyName,
      ImageView ivModifyNameArrow, ImageView ivOta, ImageView ivToolsName,
      ImageView ivToolsNameArrow, ImageView ivWorkMode, ImageView ivWorkModeArrow,
      ViewTopbarBinding layoutTopbar, SwitchButton sb3dModelEnable, SwitchButton sbEarDetection,
      TextView tv3dModel, TextView tvEarDetection, TextView tvFactoryReset, TextView tvLightSetting,
      TextView tvMic, TextView tvMicValue, TextView tvModifyColor, TextView tvModifyName,
      TextView tvModifyNameValue, TextView tvOta, TextView tvToolsName, TextView tvWorkMode,
      TextView tvWorkModeValue) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl3dModel = cl3dModel;
    this.clEarDetection = clEarDetection;
    this.clFactoryReset = clFactoryReset;
    this.clLightSetting = clLightSetting;
    this.clMic = clMic;
    this.clModifyColor = clModifyColor;
    this.clModifyName = clModifyName;
    this.clOta = clOta;
    this.clToolsName = clToolsName;
    this.clWorkMode = clWorkMode;
    this.iv3dModel = iv3dModel;
    this.ivEarDetection = ivEarDetection;
    this.ivFactoryReset = ivFactoryReset;
    this.ivLightSetting = ivLightSetting;
    this.ivMic = ivMic;
    this.ivMicArrow = ivMicArrow;
    this.ivModifyColor = ivModifyColor;
    this.ivModifyName = ivModifyName;
    this.ivModifyNameArrow = ivModifyNameArrow;
    this.ivOta = ivOta;
    this.ivToolsName = ivToolsName;
    this.ivToolsNameArrow = ivToolsNameArrow;
    this.ivWorkMode = ivWorkMode;
    this.ivWorkModeArrow = ivWorkModeArrow;
    this.layoutTopbar = layoutTopbar;
    this.sb3dModelEnable = sb3dModelEnable;
    this.sbEarDetection = sbEarDetection;
    this.tv3dModel = tv3dModel;
    this.tvEarDetection = tvEarDetection;
    this.tvFactoryReset = tvFactoryReset;
    this.tvLightSetting = tvLightSetting;
    this.tvMic = tvMic;
    this.tvMicValue = tvMicValue;
    this.tvModifyColor = tvModifyColor;
    this.tvModifyName = tvModifyName;
    this.tvModifyNameValue = tvModifyNameValue;
    this.tvOta = tvOta;
    this.tvToolsName = tvToolsName;
    this.tvWorkMode = tvWorkMode;
    this.tvWorkModeValue = tvWorkModeValue;
  }

  /**
   * The subclass decides whether setting the model only stores it or also schedules a rebind.
   */
  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated root is
   * added to root.
   */
  @NonNull
  public static FragmentJlearbudsOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal unchanged, along with this layout's
   * resource id.
   */
  @NonNull
  @Deprecated
  public static FragmentJlearbudsOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_other_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJlearbudsOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentJlearbudsOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_other_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FragmentJlearbudsOtherSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJlearbudsOtherSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_jlearbuds_other_setting on the given view and
    // casts it to this class.
    return (FragmentJlearbudsOtherSettingBinding)bind(component, view, R.layout.fragment_jlearbuds_other_setting);
  }
}
