/*
 * Concrete binding for the help-and-feedback screen. It maps the inflated tree into five slots and
 * hands the casts to the base constructor. The top bar is built from slot 1 with
 * ViewTopbarBinding.bind, or is null when slot 1 is absent. No binding expressions exist here, so
 * executeBindings does nothing but clear the dirty mask. The view-model setter only records the
 * model.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;

public class FragmentHelpAndFeedbackBindingImpl extends FragmentHelpAndFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because no include here carries its own data-binding variables. The
        // top bar is handled by hand in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dhf.lib.common.R.id.layout_topbar, 1);
        sViewsWithIds.put(dhf.lib.common.R.id.tv_title, 2);
        sViewsWithIds.put(dhf.lib.common.R.id.rv_common_problem_list, 3);
        sViewsWithIds.put(dhf.lib.common.R.id.iv_feedback, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHelpAndFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the ConstraintLayout root, and 1 to 4 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHelpAndFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves onFieldChange with no cases to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            // the top bar is a plain included view, bound through its own binding class
            , (bindings[1] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit used. Any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
        if (BR.helpAndFeedbackViewModel == variableId) {
            setHelpAndFeedbackViewModel((dhf.lib.common.viewModule.HelpAndFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHelpAndFeedbackViewModel(@Nullable dhf.lib.common.viewModule.HelpAndFeedbackViewModel HelpAndFeedbackViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings writes nothing to the views either.
        this.mHelpAndFeedbackViewModel = HelpAndFeedbackViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
