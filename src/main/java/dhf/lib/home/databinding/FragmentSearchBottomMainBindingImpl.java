/*
 * Concrete binding for fragment_search_bottom_main. It finds the six named views through an
 * id-to-slot table, hands them to the parent constructor and tracks pending work in a single dirty
 * flag. The model variable is only stored, and executeBindings just clears the flag, so the model
 * updates no view here.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchBottomMainModel;

public class FragmentSearchBottomMainBindingImpl extends FragmentSearchBottomMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 come from this table, and slot 0 is the root LinearLayout, so the array
        // length passed to mapBindings is 7.
        sViewsWithIds.put(R.id.rel_search_left_btn, 1);
        sViewsWithIds.put(R.id.ic_search_left_btn, 2);
        sViewsWithIds.put(R.id.tv_not_connected, 3);
        sViewsWithIds.put(R.id.ic_search_right_btn, 4);
        sViewsWithIds.put(R.id.btnToMaps, 5);
        sViewsWithIds.put(R.id.tv_navigation, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSearchBottomMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBottomMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root sits in a private field because the parent declares no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here. Any nonzero value makes hasPendingBindings return
                // true until the next pass.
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
        // Only the model's BR id is accepted; any other id returns false. A value of the wrong
        // type makes the cast throw.
        if (BR.SearchBottomMainModel == variableId) {
            setSearchBottomMainModel((SearchBottomMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchBottomMainModel(@Nullable SearchBottomMainModel SearchBottomMainModel) {
        // Stores only: no dirty bit and no rebind, since no expression in this layout reads the
        // model.
        this.mSearchBottomMainModel = SearchBottomMainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag under the lock is the whole pass, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
