/*
 * Declares the binding type for the fragment_web_ybq layout. It holds an included top bar binding
 * and two RecyclerViews as final fields, assigned once in the constructor. Each static inflate and
 * bind overload reaches the base class with this layout id.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.R;

import dhf.lib.home.databinding.ViewTopbarBinding;

public abstract class FragmentWebYbqBinding extends ViewDataBinding {

    /**
     * Binding of the included top bar, so its own views are reached through it.
     */
    @NonNull
    public final ViewTopbarBinding layoutTopbar;
    @NonNull
    public final RecyclerView webAbout;
    @NonNull
    public final RecyclerView webAboutCard;

    /**
     * Subclasses pass the three views in this order, after the base-class arguments.
     */
    protected FragmentWebYbqBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewTopbarBinding layoutTopbar, RecyclerView webAbout, RecyclerView webAboutCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTopbar = layoutTopbar;
        this.webAbout = webAbout;
        this.webAboutCard = webAboutCard;
    }
    @NonNull
    public static FragmentWebYbqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebYbqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentWebYbqBinding>inflateInternal(inflater, R.layout.fragment_web_ybq, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebYbqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebYbqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root has none until the caller adds it.
        return ViewDataBinding.<FragmentWebYbqBinding>inflateInternal(inflater, R.layout.fragment_web_ybq, null, false, component);
    }
    public static FragmentWebYbqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebYbqBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_web_ybq.
        return (FragmentWebYbqBinding)bind(component, view, R.layout.fragment_web_ybq);
    }
}
