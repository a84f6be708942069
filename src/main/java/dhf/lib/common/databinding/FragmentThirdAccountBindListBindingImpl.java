/*
 * Builds the bind-list binding from an inflated view. mapBindings fills four slots; the two
 * included layouts are found by id and wrapped through their own static bind methods, and the
 * RecyclerView is cast directly. setVariable routes BR.bindViewModel to setBindViewModel, which
 * only stores the reference. Nothing in executeBindings reads that reference, so setting it
 * triggers no rebind, and the dirty bits change only through invalidateAll and executeBindings.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.ThirdAccountBindViewModel;

public class FragmentThirdAccountBindListBindingImpl extends FragmentThirdAccountBindListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_wallpaper, 1);
        sViewsWithIds.put(R.id.layout_topbar, 2);
        // Slot numbers here match the bindings indexes used in the private constructor;
        // mapBindings is told 4 so slots 0 to 3 exist.
        sViewsWithIds.put(R.id.rl_bind_list, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentThirdAccountBindListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentThirdAccountBindListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot, when the id was not found, leaves the included binding null instead of
        // calling bind on it.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutEmptyFeedbackBinding.bind((View) bindings[1]) : null
            , bindings[2] != null ? ViewTopbarBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, replacing any earlier value.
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
        if (BR.bindViewModel == variableId) {
            // A non-null value of another type throws ClassCastException; any other id returns
            // false so the caller knows the variable was not taken.
            setBindViewModel((ThirdAccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindViewModel(@Nullable ThirdAccountBindViewModel BindViewModel) {
        this.mBindViewModel = BindViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
