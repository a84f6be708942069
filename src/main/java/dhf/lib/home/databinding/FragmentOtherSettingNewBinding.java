/*
 * Declares the device settings screen's views as public final fields. There are eight
 * ConstraintLayout rows, for ear detection, factory reset, light, mic, color, name, OTA and work
 * mode, each with an icon and a title. Some rows also carry an arrow and a value text, and there
 * is a SwitchButton for ear detection and an included top bar. A DeviceSettingViewModel slot holds
 * the bound model. Static factories inflate fragment_other_setting_new or wrap an existing view
 * through ViewDataBinding, using DataBindingUtil's default component when none is passed.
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

public abstract class FragmentOtherSettingNewBinding extends ViewDataBinding {
    /**
     * These are the row containers, one per setting. Each row's icon and title fields below share
     * its name suffix.
     */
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
    public final ConstraintLayout clWorkMode;
    /**
     * These are the row icons, one per row container above.
     */
    @NonNull
    public final ImageView ivEarDetection;
    @NonNull
    public final ImageView ivFactoryReset;
    @NonNull
    public final ImageView ivLightSetting;
    @NonNull
    public final ImageView ivMic;
    /**
     * Only the mic, name and work mode rows have an arrow image.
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
    public final ImageView ivWorkMode;
    @NonNull
    public final ImageView ivWorkModeArrow;
    /**
     * The top bar arrives as its own binding rather than as a view, so its inner views are reached
     * through it.
     */
    @NonNull
    public final ViewTopbarBinding layoutTopbar;
    /**
     * Ear detection is the only row with a switch.
     */
    @NonNull
    public final SwitchButton sbEarDetection;
    @NonNull
    public final TextView tvEarDetection;
    @NonNull
    public final TextView tvFactoryReset;
    @NonNull
    public final TextView tvLightSetting;
    @NonNull
    public final TextView tvMic;
    /**
     * Value texts exist only for the mic, name and work mode rows, the same rows that have arrows.
     */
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
    public final TextView tvWorkMode;
    @NonNull
    public final TextView tvWorkModeValue;
    /**
     * The subclass's setter assigns this field and getDeviceSettingViewModel returns it; it is
     * null until a model is set.
     */
    @Bindable
    protected DeviceSettingViewModel mDeviceSettingViewModel;

    /**
     * Thirty-two view arguments are stored by position. Many share a type, so two swapped
     * arguments of the same type still compile but end up in the wrong fields.
     */
    protected FragmentOtherSettingNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clEarDetection, ConstraintLayout clFactoryReset,
        ConstraintLayout clLightSetting, ConstraintLayout clMic, ConstraintLayout clModifyColor,
        ConstraintLayout clModifyName, ConstraintLayout clOta, ConstraintLayout clWorkMode,
        ImageView ivEarDetection, ImageView ivFactoryReset, ImageView ivLightSetting,
        ImageView ivMic, ImageView ivMicArrow, ImageView ivModifyColor, ImageView ivModifyName,
        ImageView ivModifyNameArrow, ImageView ivOta, ImageView ivWorkMode,
        ImageView ivWorkModeArrow, ViewTopbarBinding layoutTopbar, SwitchButton sbEarDetection,
        TextView tvEarDetection, TextView tvFactoryReset, TextView tvLightSetting, TextView tvMic,
        TextView tvMicValue, TextView tvModifyColor, TextView tvModifyName,
        TextView tvModifyNameValue, TextView tvOta, TextView tvWorkMode, TextView tvWorkModeValue) {
        // The count of observed local fields goes to ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEarDetection = clEarDetection;
        this.clFactoryReset = clFactoryReset;
        this.clLightSetting = clLightSetting;
        this.clMic = clMic;
        this.clModifyColor = clModifyColor;
        this.clModifyName = clModifyName;
        this.clOta = clOta;
        this.clWorkMode = clWorkMode;
        this.ivEarDetection = ivEarDetection;
        this.ivFactoryReset = ivFactoryReset;
        this.ivLightSetting = ivLightSetting;
        this.ivMic = ivMic;
        this.ivMicArrow = ivMicArrow;
        this.ivModifyColor = ivModifyColor;
        this.ivModifyName = ivModifyName;
        this.ivModifyNameArrow = ivModifyNameArrow;
        this.ivOta = ivOta;
        this.ivWorkMode = ivWorkMode;
        this.ivWorkModeArrow = ivWorkModeArrow;
        this.layoutTopbar = layoutTopbar;
        this.sbEarDetection = sbEarDetection;
        this.tvEarDetection = tvEarDetection;
        this.tvFactoryReset = tvFactoryReset;
        this.tvLightSetting = tvLightSetting;
        this.tvMic = tvMic;
        this.tvMicValue = tvMicValue;
        this.tvModifyColor = tvModifyColor;
        this.tvModifyName = tvModifyName;
        this.tvModifyNameValue = tvModifyNameValue;
        this.tvOta = tvOta;
        this.tvWorkMode = tvWorkMode;
        this.tvWorkModeValue = tvWorkModeValue;
    }

    /**
     * Each subclass decides what storing the model triggers.
     */
    public abstract void setDeviceSettingViewModel(
            @Nullable DeviceSettingViewModel deviceSettingViewModel);

    @Nullable
    public DeviceSettingViewModel getDeviceSettingViewModel() {
        return mDeviceSettingViewModel;
    }

    @NonNull
    public static FragmentOtherSettingNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters; with true, the
        // inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOtherSettingNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // This deprecated overload takes an explicit component instead of the default one.
        return ViewDataBinding.<FragmentOtherSettingNewBinding>inflateInternal(inflater, R.layout.fragment_other_setting_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtherSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the layout's root gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOtherSettingNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means the result is neither attached nor sized by a parent.
        return ViewDataBinding.<FragmentOtherSettingNewBinding>inflateInternal(inflater, R.layout.fragment_other_setting_new, null, false, component);
    }

    public static FragmentOtherSettingNewBinding bind(@NonNull View view) {
        // This wraps an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtherSettingNewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This binds with the fragment_other_setting_new layout id and casts the result to this
        // type.
        return (FragmentOtherSettingNewBinding)bind(component, view, R.layout.fragment_other_setting_new);
    }
}
