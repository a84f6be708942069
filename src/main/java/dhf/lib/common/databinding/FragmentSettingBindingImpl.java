/*
 * Connects the settings layout's views to FragmentSettingBinding and records when the
 * SettingViewModel changes. mapBindings collects the root plus seven tagged views into an
 * eight-slot array. The private constructor passes those views to the parent, wrapping slot 1 as a
 * ViewTopbarBinding. setSettingViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings clears both bits, which hasPendingBindings reports on.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_topbar sits in slot 1 and is later wrapped as an included binding. The six text
        // views fill slots 2 to 7 in the same order as the parent constructor's parameters.
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.tv_cancel_account, 2);
        sViewsWithIds.put(R.id.tv_clear_cache, 3);
        sViewsWithIds.put(R.id.tv_config, 4);
        sViewsWithIds.put(R.id.tv_logout, 5);
        sViewsWithIds.put(R.id.tv_modify_pwd, 6);
        sViewsWithIds.put(R.id.tv_translate, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 counts slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included top bar's root, wrapped by ViewTopbarBinding.bind. If mapBindings
        // found no such view, the field receives null rather than failing.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-rebind request comes after all fields are set, so the first pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, the flag that stands for binding
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, for example 0x2 after construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.settingViewModel returns false without changing the model.
        if (BR.settingViewModel == variableId) {
            setSettingViewModel((dhf.lib.common.viewModule.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable dhf.lib.common.viewModule.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            // A later setter call only adds bit 0x1. For example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is queued, so they see the new value through
        // getSettingViewModel.
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to match and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock with the setters, so no bit set concurrently
            // is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
