/*
 * Concrete binding for fragment_feedback_processed. The constructor maps a two-slot array, with
 * the root ConstraintLayout at 0 and the RecyclerView at 1, then tags the root and invalidates
 * everything. State lives in the mDirtyFlags mask, where 0x1 marks the model as set and 0x2 means
 * full refresh. setHelpAndFeedbackViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings clears them without touching any view.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentFeedbackProcessedBindingImpl extends FragmentFeedbackProcessedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id mapping; it gets slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.rv_feedback_processed, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeedbackProcessedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 matches the root plus the single id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackProcessedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask rather than ORing into it, because a full
                // refresh covers the per-variable bit.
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
        // Any other variable id returns false, for example an id that belongs to a different
        // layout.
        if (BR.helpAndFeedbackViewModel == variableId) {
            setHelpAndFeedbackViewModel((dhf.lib.common.viewModule.HelpAndFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpAndFeedbackViewModel(@Nullable dhf.lib.common.viewModule.HelpAndFeedbackViewModel HelpAndFeedbackViewModel) {
        this.mHelpAndFeedbackViewModel = HelpAndFeedbackViewModel;
        synchronized(this) {
            // Bit 0x1 per the flag mapping below, set under the same lock that executeBindings
            // uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.helpAndFeedbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because the local field count passed to super is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed as one step under the lock, so bits set by concurrent
        // setters are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpAndFeedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
