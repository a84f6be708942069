/*
 * Binding class for the fragment_language_set layout. It keeps final references to a RecyclerView
 * of items and a nested top-bar binding, and it declares no bindable variables. The static inflate
 * and bind factories resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_language_set. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;

public abstract class FragmentLanguageSetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvItems;

    /**
     * A binding object for the top bar, not a View. Its child views are reached through this
     * object.
     */
    @NonNull
    public final ViewTopbarBinding viewTopbar;

    /**
     * The subclass passes a local field count of 0, because there is nothing to observe.
     */
    protected FragmentLanguageSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvItems, ViewTopbarBinding viewTopbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvItems = rvItems;
        this.viewTopbar = viewTopbar;
    }

    @NonNull
    public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLanguageSetBinding>inflateInternal(inflater, R.layout.fragment_language_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back unattached.
        return ViewDataBinding.<FragmentLanguageSetBinding>inflateInternal(inflater, R.layout.fragment_language_set, null, false, component);
    }

    @NonNull
    public static FragmentLanguageSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLanguageSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_language_set inflation for the cast to hold.
        return (FragmentLanguageSetBinding)bind(component, view, R.layout.fragment_language_set);
    }
}
