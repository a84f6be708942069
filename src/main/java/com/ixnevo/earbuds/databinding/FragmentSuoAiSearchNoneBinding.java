/*
 * Declares the binding type for the fragment_suo_ai_search_none layout, which holds one bindable
 * view model and no view fields. Every static inflate and bind overload ends in a base-class call
 * with this layout id, and the concrete subclass supplies the setter.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

import dhf.lib.home.viewModel.NoneDeviceViewModel;

public abstract class FragmentSuoAiSearchNoneBinding extends ViewDataBinding {

    /**
     * Set through the subclass setter and read back by the getter; it may be null.
     */
    @Bindable
    protected NoneDeviceViewModel mNoneDeviceViewModel;

    /**
     * The local field count tells the base class how many observable fields the subclass watches.
     */
    protected FragmentSuoAiSearchNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementing class decides whether setting the model updates any view.
     */
    public abstract void setNoneDeviceViewModel(@Nullable NoneDeviceViewModel noneDeviceViewModel);
    public NoneDeviceViewModel getNoneDeviceViewModel() {
        return mNoneDeviceViewModel;
    }
    @NonNull
    public static FragmentSuoAiSearchNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSuoAiSearchNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentSuoAiSearchNoneBinding>inflateInternal(inflater, R.layout.fragment_suo_ai_search_none, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSuoAiSearchNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSuoAiSearchNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the view is inflated detached, with no parent layout params
        // applied.
        return ViewDataBinding.<FragmentSuoAiSearchNoneBinding>inflateInternal(inflater, R.layout.fragment_suo_ai_search_none, null, false, component);
    }
    public static FragmentSuoAiSearchNoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSuoAiSearchNoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (FragmentSuoAiSearchNoneBinding)bind(component, view, R.layout.fragment_suo_ai_search_none);
    }
}
