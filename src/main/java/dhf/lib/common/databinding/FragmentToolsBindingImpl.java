/*
 * Maps the tools layout's root and seven tagged views into FragmentToolsBinding and tracks changes
 * to its ToolsViewModel. mapBindings fills an eight-slot array, and the private constructor casts
 * slots 1 to 7 into the parent's fields in order. setToolsViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings clears both under the lock,
 * and hasPendingBindings reports whether any remain.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's parameter order. For example,
        // tb_tools_header is slot 4 and is cast to TabLayout. Slot 0 stays for the root.
        sViewsWithIds.put(R.id.iv_gif_icon, 1);
        sViewsWithIds.put(R.id.ll_reset, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tb_tools_header, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_topbar_left, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 counts the root slot plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no included sub-layout, so every slot is a direct cast with no null
        // check.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll is called last so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending model bit in favour of a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.toolsViewModel is accepted; other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.toolsViewModel == variableId) {
            setToolsViewModel((dhf.lib.common.viewModule.ToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolsViewModel(@Nullable dhf.lib.common.viewModule.ToolsViewModel ToolsViewModel) {
        this.mToolsViewModel = ToolsViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, 0x2 after construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then the rebind is queued.
        notifyPropertyChanged(BR.toolsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked block, so a concurrent setter's bit is never
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
