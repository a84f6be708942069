/*
 * Connects the noise-list layout to its binding. At construction, mapBindings walks the inflated
 * root and fills a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2 are the
 * views whose ids appear in the static map. The private constructor hands the refresh layout and
 * the list to the parent. A single long of dirty bits, guarded by synchronizing on the instance,
 * records whether a rebind is owed: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. The white-noise view model is stored but never read while binding.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.WhiteNoiseViewModel;

public class FragmentTabNoiseListBindingImpl extends FragmentTabNoiseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array, so swipe lands in bindings[1] and noise_list in
        // bindings[2]; the 3 passed to mapBindings must stay one more than the highest slot.
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.noise_list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTabNoiseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabNoiseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were there with 0x2 alone, so hasPendingBindings reports
                // true until executeBindings zeroes the field.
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
        if (BR.whiteNoiseViewModel == variableId) {
            // A non-null value of another type under this id throws ClassCastException; null is
            // accepted and stored.
            setWhiteNoiseViewModel((WhiteNoiseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWhiteNoiseViewModel(@Nullable WhiteNoiseViewModel WhiteNoiseViewModel) {
        this.mWhiteNoiseViewModel = WhiteNoiseViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bits and updates no view, so the stored view model has no visible
            // effect through this binding.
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
