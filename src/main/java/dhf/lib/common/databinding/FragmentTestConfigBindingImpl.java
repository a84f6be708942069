/*
 * Builds the test-config binding from an inflated view. mapBindings fills a seven-slot array from
 * the id map, the top-bar slot is wrapped with ViewTopbarBinding.bind, and the other slots are
 * cast and passed to the parent constructor. This binding holds no variables, so setVariable
 * accepts every id without storing anything. executeBindings only clears the dirty bit that
 * invalidateAll set.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.common.R;

public class FragmentTestConfigBindingImpl extends FragmentTestConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.sb_use_test_server, 2);
        sViewsWithIds.put(R.id.tv_enable_scan_designated_device, 3);
        sViewsWithIds.put(R.id.sb_enable_scan_designated_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        // Slots 1 to 6 are numbered in this order, but the parent constructor takes its arguments
        // in a different order, so sbEnableScanDesignatedDevice reads bindings[4] and
        // sbUseTestServer reads bindings[2]; a change on either side needs the other checked.
        sViewsWithIds.put(R.id.tie_device_name, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTestConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTestConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When no view with layout_topbar was found, the slot is null and layoutTopbar is set to
        // null rather than calling bind.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ViewTopbarBinding.bind((View) bindings[1]) : null
            , (SwitchButton) bindings[4]
            , (SwitchButton) bindings[2]
            , (TextInputEditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; setting it makes hasPendingBindings
                // true until the next executeBindings.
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
            // Returns true for any variableId and ignores the variable, since there is no field to
            // store it in.
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
