/*
 * Declares the data binding for the permission fragment layout. It exposes the included top bar
 * binding and a RecyclerView, and carries one bindable variable, a PermissionViewModel. The static
 * inflate and bind factories all resolve to ViewDataBinding.inflateInternal or bind with the
 * fragment_permission layout id. They use DataBindingUtil's default component unless one is
 * passed. Storing the view model is left to the concrete subclass through setPermissionViewModel.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPermissionBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected dhf.lib.base.viewModel.PermissionViewModel mPermissionViewModel;

    /**
     * The top bar is a binding object rather than a view, so callers reach its views through it.
     */
    @NonNull
    public final WebViewTopbarBinding layoutTopbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItem;
    protected FragmentPermissionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , WebViewTopbarBinding layoutTopbar
        , androidx.recyclerview.widget.RecyclerView rvItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTopbar = layoutTopbar;
        this.rvItem = rvItem;
    }

    public dhf.lib.base.viewModel.PermissionViewModel getPermissionViewModel() {
        return mPermissionViewModel;
    }

    /**
     * Concrete bindings implement this. The implementation in this package also reaches it from
     * setVariable when the id is BR.permissionViewModel.
     */
    public abstract void setPermissionViewModel(@Nullable dhf.lib.base.viewModel.PermissionViewModel permissionViewModel);
    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, dhf.lib.base.R.layout.fragment_permission, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, dhf.lib.base.R.layout.fragment_permission, null, false, component);
    }
    public static FragmentPermissionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPermissionBinding)bind(component, view, dhf.lib.base.R.layout.fragment_permission);
    }
}
