/*
 * Abstract data-binding base for the blood oxygen heart-rate layout: it holds twelve view
 * references and the bindable BloodOxyViewModel variable. The concrete subclass supplies the views
 * through the protected constructor and implements the setter that marks bindings dirty. The
 * static inflate and bind factories all reach ViewDataBinding, with the overloads lacking a
 * component using the default from DataBindingUtil.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.home.R;
import dhf.lib.home.ui.CalenderSelectorView;
import dhf.lib.home.viewModel.BloodOxyViewModel;

public abstract class FragmentHeartBloodOxyBinding extends ViewDataBinding {

    @NonNull
    public final TextView clickSend;
    @NonNull
    public final FrameLayout flChartsParent;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final CalenderSelectorView layoutCalenderSelector;
    @NonNull
    public final RecyclerView rvHeartRateAnalysis;
    @NonNull
    public final TextView scopeTv;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHeartRateRange;
    @NonNull
    public final TextView tvHeartRateUnit;
    @NonNull
    public final TextView tvStop;
    @NonNull
    public final LinearLayout tvTestData;
    @NonNull
    public final ViewPager2 vpHealthDetail;
    /**
     * Set only by the subclass setter; until then getBloodOxyViewModel returns null and the bound
     * text views show nothing from it.
     */
    @Bindable
    protected BloodOxyViewModel mBloodOxyViewModel;

    /**
     * Parameter order must match the subclass's super call argument for argument; _localFieldCount
     * tells the base how many observable slots the subclass will register.
     */
    protected FragmentHeartBloodOxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView clickSend, @NonNull FrameLayout flChartsParent,
            @NonNull FrameLayout fragmentContainer,
            @NonNull CalenderSelectorView layoutCalenderSelector,
            @NonNull RecyclerView rvHeartRateAnalysis, @NonNull TextView scopeTv,
            @NonNull TextView tvDate, @NonNull TextView tvHeartRateRange,
            @NonNull TextView tvHeartRateUnit, @NonNull TextView tvStop,
            @NonNull LinearLayout tvTestData, @NonNull ViewPager2 vpHealthDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickSend = clickSend;
        this.flChartsParent = flChartsParent;
        this.fragmentContainer = fragmentContainer;
        this.layoutCalenderSelector = layoutCalenderSelector;
        this.rvHeartRateAnalysis = rvHeartRateAnalysis;
        this.scopeTv = scopeTv;
        this.tvDate = tvDate;
        this.tvHeartRateRange = tvHeartRateRange;
        this.tvHeartRateUnit = tvHeartRateUnit;
        this.tvStop = tvStop;
        this.tvTestData = tvTestData;
        this.vpHealthDetail = vpHealthDetail;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind so both LiveData-backed
     * text views refresh.
     */
    public abstract void setBloodOxyViewModel(@Nullable BloodOxyViewModel bloodOxyViewModel);

    @Nullable
    public BloodOxyViewModel getBloodOxyViewModel() {
        return mBloodOxyViewModel;
    }

    @NonNull
    public static FragmentHeartBloodOxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, which may be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeartBloodOxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding from it in one step; the
        // generic type only fixes the return type.
        return ViewDataBinding.<FragmentHeartBloodOxyBinding>inflateInternal(inflater, R.layout.fragment_heart_blood_oxy, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHeartBloodOxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeartBloodOxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller is responsible for adding the root
        // to a container.
        return ViewDataBinding.<FragmentHeartBloodOxyBinding>inflateInternal(inflater, R.layout.fragment_heart_blood_oxy, null, false, component);
    }

    public static FragmentHeartBloodOxyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartBloodOxyBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view of this layout; the cast assumes the
        // layout id maps to this binding type.
        return (FragmentHeartBloodOxyBinding) bind(component, view, R.layout.fragment_heart_blood_oxy);
    }
}
