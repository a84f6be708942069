/*
 * Creates the third-account binding from an inflated view. mapBindings fills four slots from the
 * id table, slot 1 is wrapped as the top-bar binding, slots 2 and 3 are cast to LinearLayout, and
 * the root's tag is replaced by this binding. With no variables, setVariable accepts any id, and
 * executeBindings just clears the single dirty bit set by invalidateAll.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

public class FragmentThirdAccountBindingImpl extends FragmentThirdAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.ll_existing_account, 2);
        sViewsWithIds.put(R.id.ll_create_account, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentThirdAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentThirdAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the create-account layout before the existing-account one, the reverse
        // of the slot order, so llCreateAccount reads bindings[3] and llExistingAccount reads
        // bindings[2].
        super(bindingComponent, root, 0
            , bindings[1] != null ? ViewTopbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until the rebind requested next runs
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing, as this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the only bit and updates no view, since nothing in this binding depends on
            // data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
