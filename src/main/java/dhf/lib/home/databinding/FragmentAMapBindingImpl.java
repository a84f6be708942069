/*
 * Concrete binding for fragment_a_map: it finds the map view under a FrameLayout root and stores a
 * SearchDeviceViewModel passed in by name or by setter. The public constructor scans the root into
 * a two-slot array and the private constructor casts the slots. setVariable routes
 * BR.searchDeviceViewModel to the setter and rejects any other id. The dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_a_map: one map view.
 */
public class FragmentAMapBindingImpl extends FragmentAMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The only mapped id is R.id.mv_a_map, in slot 1, so bindings[1] becomes mvAMap and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mv_a_map, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root FrameLayout plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending pass so the first executePendingBindings reaches
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout marks a full refresh with 0x2 rather than 0x1; hasPendingBindings
                // only checks for a nonzero value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For example, setVariable(BR.searchDeviceViewModel, vm) stores vm and returns true; any
        // other id stores nothing and returns false. A value of the wrong type for that id fails
        // at the cast.
        boolean variableSet = true;
        if (dhf.lib.home.BR.searchDeviceViewModel == variableId) {
            setSearchDeviceViewModel((dhf.lib.home.viewModel.SearchDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchDeviceViewModel(@Nullable dhf.lib.home.viewModel.SearchDeviceViewModel SearchDeviceViewModel) {
        // Only stores the reference; it sets no flag and requests no rebind.
        this.mSearchDeviceViewModel = SearchDeviceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions depend on the view model, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
