/*
 * Concrete binding for fragment_ai_device that resolves its nine views once from the root and
 * computes nothing afterwards. The public constructor runs mapBindings over a ten-slot array, and
 * the private constructor casts slots 1 to 9 into the parent's fields and keeps slot 0 as the root
 * ConstraintLayout. The only state that changes is the dirty-flag word, which invalidateAll sets
 * to 0x1, hasPendingBindings reads and executeBindings clears.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_ai_device: activation code input, the bound device name/MAC and the connect button.
 */
public class FragmentAiDeviceBindingImpl extends FragmentAiDeviceBinding  {

    /**
     * The layout includes nothing, so null is passed as the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered in the same order as the parent constructor's parameters. For example,
        // R.id.connect_code_edit maps to 5, so bindings[5] is cast to the EditText stored in
        // connectCodeEdit, and R.id.scan_icon maps to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.bluetooth_mac, 2);
        sViewsWithIds.put(R.id.bluetooth_name, 3);
        sViewsWithIds.put(R.id.change_icon, 4);
        sViewsWithIds.put(R.id.connect_code_edit, 5);
        sViewsWithIds.put(R.id.connect_rel, 6);
        sViewsWithIds.put(R.id.connect_tv, 7);
        sViewsWithIds.put(R.id.not_connect_rel, 8);
        sViewsWithIds.put(R.id.scan_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAiDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at index 0 and the nine mapped ids at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAiDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type used in the layout for that id, otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag was cleared first, and setRootTag then records this binding on the root.
        setRootTag(root);
        // The binding starts with a pending pass, so hasPendingBindings returns true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as invalidateAll and executeBindings, so the value read here is
        // never a half-finished update.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions or variables, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
