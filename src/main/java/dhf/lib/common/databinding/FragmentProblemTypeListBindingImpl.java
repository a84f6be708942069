/*
 * Concrete binding for fragment_problem_type_list. mapBindings fills a three-slot array: the root,
 * the RecyclerView at 1 and the top-bar view at 2, which is wrapped in its own binding. A dirty
 * mask under this object's lock records that the view model was set (0x1) or that everything was
 * invalidated (0x2). executeBindings clears it without writing to any view, and onFieldChange
 * never reports a change, since no field is observed.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentProblemTypeListBindingImpl extends FragmentProblemTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No IncludedLayouts entry; the top bar is located by its id like an ordinary view and
        // bound in the constructor.
        sIncludes = null;
        // Note the order: the RecyclerView takes index 1 and the top bar index 2, the reverse of
        // the other top-bar layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_problem_type, 1);
        sViewsWithIds.put(R.id.view_topbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProblemTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProblemTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes a ViewTopbarBinding only if found; 0 local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[2] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag ties the root view to this binding.
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so only flag 1 (the invalidate bit) remains pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask, including the initial all-ones value, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised variable id yields false and changes nothing; the cast fails for a value
        // of the wrong type.
        boolean variableSet = true;
        if (BR.problemTypeListViewModel == variableId) {
            setProblemTypeListViewModel((dhf.lib.common.viewModule.ProblemTypeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemTypeListViewModel(@Nullable dhf.lib.common.viewModule.ProblemTypeListViewModel ProblemTypeListViewModel) {
        this.mProblemTypeListViewModel = ProblemTypeListViewModel;
        synchronized(this) {
            // Flag 0 marks the view model as replaced without clearing other pending bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(BR.problemTypeListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the zero local fields passed to the parent constructor, so the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problemTypeListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
