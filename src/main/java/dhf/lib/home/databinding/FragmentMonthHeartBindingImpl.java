/*
 * Concrete binding for the month heart layout. rv_day gets slot 1 of the two-entry array that
 * mapBindings fills, with slot 0 holding the root, and the constructor passes it to the
 * superclass. A HeartViewModel can be set through setVariable or setHeartViewModel. The dirty flag
 * only records a pending rebind, which executeBindings clears without updating any view.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentMonthHeartBindingImpl extends FragmentMonthHeartBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rv_day, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentMonthHeartBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private FragmentMonthHeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view.
        // invalidateAll runs last, so the all-ones value from the field initialiser becomes 0x2.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.heartViewModel is accepted; other ids return false and leave the model
        // unchanged.
        if (BR.heartViewModel == variableId) {
            setHeartViewModel((dhf.lib.home.viewModel.HeartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeartViewModel(@androidx.annotation.Nullable dhf.lib.home.viewModel.HeartViewModel HeartViewModel) {
        this.mHeartViewModel = HeartViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag to 0 under the same lock that invalidateAll uses, so hasPendingBindings
        // returns false until the next invalidate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
