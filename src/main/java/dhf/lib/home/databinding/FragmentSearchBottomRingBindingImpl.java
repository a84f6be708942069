/*
 * Concrete binding for fragment_search_bottom_ring. It finds the nine named child views through an
 * id-to-slot table, passes them and the root to the parent constructor, and tracks pending work in
 * one dirty flag. The model variable is only stored, and executeBindings merely clears the flag,
 * so no view changes in response to the model.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchBottomRingModel;

public class FragmentSearchBottomRingBindingImpl extends FragmentSearchBottomRingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each group of three slots holds a container, an image and a text view (1-3 left, 4-6
        // middle, 7-9 right). Slot 0 is the root, so the array length is 10.
        sViewsWithIds.put(R.id.rel_ring_left, 1);
        sViewsWithIds.put(R.id.btn_ring_left, 2);
        sViewsWithIds.put(R.id.tv_ring_left, 3);
        sViewsWithIds.put(R.id.rel_ring_middle, 4);
        sViewsWithIds.put(R.id.btn_ring_middle, 5);
        sViewsWithIds.put(R.id.tv_ring_middle, 6);
        sViewsWithIds.put(R.id.rel_ring_right, 7);
        sViewsWithIds.put(R.id.btn_ring_right, 8);
        sViewsWithIds.put(R.id.tv_ring_right, 9);
    }

    public FragmentSearchBottomRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBottomRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as flRing, so the root FrameLayout doubles as a public field and
        // needs no private root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag the root carried while the slots were being looked up.
        this.flRing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit used. Any nonzero value counts as pending work for
                // hasPendingBindings.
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
        // Unknown ids return false. A model of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.SearchBottomRingModel == variableId) {
            setSearchBottomRingModel((SearchBottomRingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchBottomRingModel(@Nullable SearchBottomRingModel SearchBottomRingModel) {
        // Stores the reference only, with no dirty bit or rebind, because no view reads the model.
        this.mSearchBottomRingModel = SearchBottomRingModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag under the lock completes the pass, and hasPendingBindings then
            // returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
