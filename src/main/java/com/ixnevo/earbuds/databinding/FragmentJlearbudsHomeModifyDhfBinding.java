/*
 * Abstract binding for the JL earbuds home layout: it holds final references to the views in that
 * layout and three bindable values (a view model, a versions string and an OTA flag), each with a
 * getter. Subclasses implement the setters, which decide how a new value reaches the views. Static
 * inflate and bind factories resolve the layout fragment_jlearbuds_home_modify_dhf. The plain
 * overloads fill in the default component, then call the deprecated overloads, which take an
 * explicit component.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

public abstract class FragmentJlearbudsHomeModifyDhfBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAnc;

    @NonNull
    public final FrameLayout flBattery;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ConstraintLayout ivAncOff;

    @NonNull
    public final ImageView ivAncOffValue;

    @NonNull
    public final ConstraintLayout ivAncOn;

    @NonNull
    public final ImageView ivAncOnValue;

    @NonNull
    public final ConstraintLayout ivAncTrans;

    @NonNull
    public final ImageView ivAncTransValue;

    @NonNull
    public final ImageView ivBigLogo;

    @NonNull
    public final ImageView ivEarbudsUpdateHint;

    @NonNull
    public final LinearLayout keySetRel;

    @NonNull
    public final ImageView modeGameIcon;

    @NonNull
    public final TextView modeGameTv;

    @NonNull
    public final ConstraintLayout modeIcon;

    @NonNull
    public final ImageView modeMusicIcon;

    @NonNull
    public final TextView modeMusicTv;

    @NonNull
    public final TextView modeTitle;

    @NonNull
    public final LinearLayout musicModeRel;

    @NonNull
    public final SwitchButton musicSwitchSb;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final TextView tvAncOff;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvFirmwareVersions;

    @Bindable
    protected JLearbudsHomeViewModel mJlearbudsHomeViewModel;

    @Bindable
    protected String mVersions;

    @Bindable
    protected Boolean mShowEarbudsOta;

    /**
     * Each view parameter is stored unchanged in the field of the same name; the subclass decides
     * which view goes into which parameter, so the argument order must follow this signature.
     */
    protected FragmentJlearbudsHomeModifyDhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAnc, FrameLayout flBattery, FrameLayout flBottom, ConstraintLayout ivAncOff,
        ImageView ivAncOffValue, ConstraintLayout ivAncOn, ImageView ivAncOnValue, ConstraintLayout ivAncTrans,
        ImageView ivAncTransValue, ImageView ivBigLogo, ImageView ivEarbudsUpdateHint, LinearLayout keySetRel,
        ImageView modeGameIcon, TextView modeGameTv, ConstraintLayout modeIcon, ImageView modeMusicIcon,
        TextView modeMusicTv, TextView modeTitle, LinearLayout musicModeRel, SwitchButton musicSwitchSb,
        RecyclerView rvFunction, TextView tvAncOff, TextView tvDeviceName, TextView tvFirmwareVersions) {
        // The local field count tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAnc = clAnc;
        this.flBattery = flBattery;
        this.flBottom = flBottom;
        this.ivAncOff = ivAncOff;
        this.ivAncOffValue = ivAncOffValue;
        this.ivAncOn = ivAncOn;
        this.ivAncOnValue = ivAncOnValue;
        this.ivAncTrans = ivAncTrans;
        this.ivAncTransValue = ivAncTransValue;
        this.ivBigLogo = ivBigLogo;
        this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
        this.keySetRel = keySetRel;
        this.modeGameIcon = modeGameIcon;
        this.modeGameTv = modeGameTv;
        this.modeIcon = modeIcon;
        this.modeMusicIcon = modeMusicIcon;
        this.modeMusicTv = modeMusicTv;
        this.modeTitle = modeTitle;
        this.musicModeRel = musicModeRel;
        this.musicSwitchSb = musicSwitchSb;
        this.rvFunction = rvFunction;
        this.tvAncOff = tvAncOff;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmwareVersions = tvFirmwareVersions;
    }

    /**
     * Implemented by the subclass, which decides whether setting this value triggers a rebind.
     */
    public abstract void setJlearbudsHomeViewModel(@Nullable JLearbudsHomeViewModel jlearbudsHomeViewModel);
    @Nullable
    public JLearbudsHomeViewModel getJlearbudsHomeViewModel() {
        return mJlearbudsHomeViewModel;
    }

    public abstract void setVersions(@Nullable String versions);
    @Nullable
    public String getVersions() {
        return mVersions;
    }

    public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);
    @Nullable
    public Boolean getShowEarbudsOta() {
        return mShowEarbudsOta;
    }

    @NonNull
    public static FragmentJlearbudsHomeModifyDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJlearbudsHomeModifyDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for it; if root is non-null
        // and attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<FragmentJlearbudsHomeModifyDhfBinding>inflateInternal(inflater, com.ixnevo.earbuds.R.layout.fragment_jlearbuds_home_modify_dhf, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentJlearbudsHomeModifyDhfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJlearbudsHomeModifyDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentJlearbudsHomeModifyDhfBinding>inflateInternal(inflater, com.ixnevo.earbuds.R.layout.fragment_jlearbuds_home_modify_dhf, null, false, component);
    }
    @NonNull
    public static FragmentJlearbudsHomeModifyDhfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJlearbudsHomeModifyDhfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // fragment_jlearbuds_home_modify_dhf.
        return (FragmentJlearbudsHomeModifyDhfBinding)bind(component, view, com.ixnevo.earbuds.R.layout.fragment_jlearbuds_home_modify_dhf);
    }
}
