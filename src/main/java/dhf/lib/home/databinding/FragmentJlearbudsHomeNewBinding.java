/*
 * Declares the typed view fields, bindable variables and inflate/bind factories for the
 * fragment_jlearbuds_home_new layout. The constructor stores views that a subclass has already
 * looked up. The three setters are abstract, so a subclass does the dirty-flag and rebind work,
 * while the getters here only return the protected fields. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

/**
 * Each view field is final and set once by the constructor; callers reach the layout's views
 * through these fields instead of calling findViewById.
 */
public abstract class FragmentJlearbudsHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAnc;
    @NonNull
    public final FrameLayout flBattery;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final RecyclerView homeListHorizontal;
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
    public final RecyclerView rvFunction;
    @NonNull
    public final TextView tvAncOff;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvFirmwareVersions;
    /**
     * Written only through the abstract setters, which a subclass must implement so that each
     * write also schedules a rebind.
     */
    @Bindable
    protected Boolean mShowEarbudsOta;
    @Bindable
    protected String mVersions;
    @Bindable
    protected JLearbudsHomeViewModel mJlearbudsHomeViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks; the views must
     * arrive in this parameter order.
     */
    protected FragmentJlearbudsHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAnc
        , FrameLayout flBattery
        , FrameLayout flBottom
        , RecyclerView homeListHorizontal
        , ConstraintLayout ivAncOff
        , ImageView ivAncOffValue
        , ConstraintLayout ivAncOn
        , ImageView ivAncOnValue
        , ConstraintLayout ivAncTrans
        , ImageView ivAncTransValue
        , ImageView ivBigLogo
        , ImageView ivEarbudsUpdateHint
        , RecyclerView rvFunction
        , TextView tvAncOff
        , TextView tvDeviceName
        , TextView tvFirmwareVersions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAnc = clAnc;
        this.flBattery = flBattery;
        this.flBottom = flBottom;
        this.homeListHorizontal = homeListHorizontal;
        this.ivAncOff = ivAncOff;
        this.ivAncOffValue = ivAncOffValue;
        this.ivAncOn = ivAncOn;
        this.ivAncOnValue = ivAncOnValue;
        this.ivAncTrans = ivAncTrans;
        this.ivAncTransValue = ivAncTransValue;
        this.ivBigLogo = ivBigLogo;
        this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
        this.rvFunction = rvFunction;
        this.tvAncOff = tvAncOff;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmwareVersions = tvFirmwareVersions;
    }

    /**
     * Implementations are expected to store the value in mShowEarbudsOta and request a rebind;
     * null is allowed.
     */
    public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

    @Nullable
    public Boolean getShowEarbudsOta() {
        return mShowEarbudsOta;
    }

    public abstract void setVersions(@Nullable String versions);

    @Nullable
    public String getVersions() {
        return mVersions;
    }

    public abstract void setJlearbudsHomeViewModel(
        @Nullable JLearbudsHomeViewModel jlearbudsHomeViewModel);

    @Nullable
    public JLearbudsHomeViewModel getJlearbudsHomeViewModel() {
        return mJlearbudsHomeViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static FragmentJlearbudsHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJlearbudsHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding that data binding
        // creates for it, cast to this type.
        return ViewDataBinding.<FragmentJlearbudsHomeNewBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentJlearbudsHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJlearbudsHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so no parent layout params are applied and
        // the caller must add the root view itself.
        return ViewDataBinding.<FragmentJlearbudsHomeNewBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_home_new, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from this layout, using the default binding
     * component.
     */
    public static FragmentJlearbudsHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJlearbudsHomeNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_jlearbuds_home_new, since the
        // layout id is passed along with the view.
        return (FragmentJlearbudsHomeNewBinding)bind(component, view, R.layout.fragment_jlearbuds_home_new);
    }
}
