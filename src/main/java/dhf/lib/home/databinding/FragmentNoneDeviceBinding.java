/*
 * Declares the no-device screen's views that callers reach directly and a NoneDeviceViewModel
 * slot. Static factories either inflate fragment_none_device or wrap a view that is already
 * inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The overloads without a component pass DataBindingUtil's default component. The subclass
 * supplies the view references through the protected constructor and implements the model setter.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.NoneDeviceViewModel;

public abstract class FragmentNoneDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView aiTextIcon;
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final RecyclerView rvDeviceList;
    @NonNull
    public final RecyclerView rvIconList;
    @NonNull
    public final RecyclerView rvTransList;
    @NonNull
    public final LinearLayout transRel;
    /**
     * The subclass's setter assigns this field and getNoneDeviceViewModel returns it; it is null
     * until a model is set.
     */
    @Bindable
    protected NoneDeviceViewModel mNoneDeviceViewModel;

    /**
     * The view references arrive by position and are final, so each one is fixed for the life of
     * the binding.
     */
    protected FragmentNoneDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView aiTextIcon, BannerViewPager banner, RecyclerView rvDeviceList,
        RecyclerView rvIconList, RecyclerView rvTransList, LinearLayout transRel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiTextIcon = aiTextIcon;
        this.banner = banner;
        this.rvDeviceList = rvDeviceList;
        this.rvIconList = rvIconList;
        this.rvTransList = rvTransList;
        this.transRel = transRel;
    }

    /**
     * Each subclass decides what storing the model triggers.
     */
    public abstract void setNoneDeviceViewModel(@Nullable NoneDeviceViewModel noneDeviceViewModel);

    @Nullable
    public NoneDeviceViewModel getNoneDeviceViewModel() {
        return mNoneDeviceViewModel;
    }

    @NonNull
    public static FragmentNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters; with true, the
        // inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // This deprecated overload takes an explicit component instead of the default one.
        return ViewDataBinding.<FragmentNoneDeviceBinding>inflateInternal(inflater, R.layout.fragment_none_device, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This inflates with no parent, so the layout's root gets no parent layout parameters and
        // is not attached anywhere.
        return ViewDataBinding.<FragmentNoneDeviceBinding>inflateInternal(inflater, R.layout.fragment_none_device, null, false, component);
    }

    public static FragmentNoneDeviceBinding bind(@NonNull View view) {
        // This wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoneDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type for the fragment_none_device layout id.
        return (FragmentNoneDeviceBinding)bind(component, view, R.layout.fragment_none_device);
    }
}
