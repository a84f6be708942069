/*
 * Concrete binding for the permission fragment. The public constructor maps the root, the top bar
 * include and the RecyclerView into a three-slot array. The private constructor wraps the top bar
 * view in its own binding, tags the root and schedules a first rebind. setVariable accepts only
 * the permission view model id and stores the value through setPermissionViewModel.
 * executeBindings pushes nothing to the views and only clears the pending flags.
 */
package dhf.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.BR;
import dhf.lib.base.R;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.rv_item, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the top bar's root view, which is wrapped with WebViewTopbarBinding.bind. If
        // that view is absent, layoutTopbar is null instead of an exception being thrown here.
        super(bindingComponent, root, 0
            , bindings[1] != null ? WebViewTopbarBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending. hasPendingBindings stays true until
                // executeBindings resets the value.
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
        boolean variableSet = true;
        // Only this id is recognised. For any other id the value is ignored, and false tells the
        // caller it was not accepted. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.permissionViewModel == variableId) {
            setPermissionViewModel((dhf.lib.base.viewModel.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionViewModel(@Nullable dhf.lib.base.viewModel.PermissionViewModel PermissionViewModel) {
        this.mPermissionViewModel = PermissionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
